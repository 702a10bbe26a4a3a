/*
 * Runs a script function later as a task, handing the task itself to the script as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CommandTask extends Task {

    CommandTask(List args, CommandFunction command, Environment environment, CallContext context) {
        this.args = args;
        this.command = command;
        this.environment = environment;
        this.context = context;
    }

    @Override
    public final void execute() {
        // The task goes in at index 0 so the script sees it before the caller's arguments, and is
        // removed again after the call.
        args.add(0, this);
        command.execute(environment, context, args);
        args.remove(0);
    }

    private CommandFunction command;
    private Environment environment;
    private CallContext context;
    private List args;
}
