package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class JsCommandHandler$5 extends Task {

    JsCommandHandler$5(List list, CommandFunction command, Environment session, CallContext config) {
        this.args = list;
        this.command = command;
        this.session = session;
        this.config = config;
    }

    @Override
    public final void execute() {
        args.add(0, this);
        command.execute(session, config, args);
        args.remove(0);
    }

    private CommandFunction command;
    private Environment session;
    private CallContext config;
    private List args;
}
