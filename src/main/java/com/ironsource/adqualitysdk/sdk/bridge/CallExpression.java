/*
 * Represents a named call in an interpreted expression tree: it holds a pooled name and an array
 * of argument expressions, evaluates the arguments left to right, then dispatches the call.
 * Dispatch first checks for one reserved name, which logs the first argument under the context's
 * tag and yields an empty Value. Otherwise it tries a CommandFunction bound in the Environment,
 * then a function registered on the CallContext, and finally the context's fallback invoker.
 * Results from the first two paths get setReturned(false), so a return inside the callee is not
 * carried out to the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallExpression extends Expression {
    private static int sequenceA;
    private static int sequenceB = 1;

    /**
     * Interned through StringPool, so equal call names share one String instance.
     */
    private String name;
    private Expression[] arguments;
    private static long seed = 1132160062166019104L;

    /**
     * Copies the list into a fixed array, so later changes to the caller's list do not alter this
     * node.
     */
    public CallExpression(String name, List<Expression> arguments, Reference reference) {
        super(reference);
        this.name = StringPool.intern(name);
        this.arguments = new Expression[arguments.size()];
        arguments.toArray(this.arguments);
    }

    final String getName() {
        int cursor = sequenceA;
        int next = cursor + 1;
        sequenceB = next % 128;
        int check = next % 2;
        String res;
        if (check != 0) {
            res = this.name;
        } else {
            res = this.name;
            try {
                int unused = 6 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return res;
    }

    final Expression[] getArguments() {
        int cursor = sequenceA + 27;
        sequenceB = cursor % 128;
        int check = cursor % 2;
        Expression[] res;
        if (check == 0) {
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            res = this.arguments;
            cursor += 123;
            sequenceA = cursor % 128;
        }
        return res;
    }

    /**
     * Arguments are evaluated before the name is checked, so their side effects happen on every
     * path, including the logging path.
     */
    @Override
    public Value evaluate(Environment environment, CallContext context) {
        int cursor = sequenceB + 77;
        sequenceA = cursor % 128;
        boolean cond;
        List<Object> args;
        if ((cursor % 2 != 0)) {
            args = evaluateArguments(environment, context);
            cond = getName().equals(decodeText("", 63277 - View.MeasureSpec.getMode(0)).intern());
        } else {
            args = evaluateArguments(environment, context);
            cond = getName().equals(decodeText("", View.MeasureSpec.getMode(0) + 63277).intern());
        }
        if (cond) {
            StringBuilder tag = new StringBuilder();
            tag.append(decodeText("", 21211 - View.resolveSize(0, 0)).intern());
            tag.append(context.getTag());
            // The logging path reads args.get(0), so a call with the reserved name and no
            // arguments throws IndexOutOfBoundsException.
            Object firstArg = args.get(0);
            StringBuilder message = new StringBuilder();
            message.append(firstArg);
            AdQualityLog.logErrorInDebug(tag.toString(), message.toString());
            return new Value(null);
        }
        // A missing binding or one that is not a CommandFunction fails inside this try. Any
        // exception thrown by the invoked function itself is caught as well and sends the call on
        // to the context paths below.
        try {
            CommandFunction function = (CommandFunction) environment.lookup(this.getName());
            return function.invoke(environment, context, args).setReturned(false);
        } catch (Exception e) {
            // The context's own function gets the arguments that were already evaluated, so
            // argument expressions never run twice.
            if (context.findFunction(getName()) != null) {
                Value result = context.findFunction(getName()).invoke(environment, context, args).setReturned(false);
                int next = sequenceB + 67;
                sequenceA = next % 128;
                return result;
            }
            FallbackInvoker fallback = context.getFallbackInvoker();
            String name = getName();
            // The invoker and the name are captured before prepareFallback runs. The fallback's
            // raw result is wrapped in a new Value, whose returned flag keeps its default.
            context.prepareFallback();
            return new Value(fallback.call(context, name, args, environment));
        }
    }

    /**
     * Keeps only the unwrapped value of each argument's Value, so break, continue or return flags
     * set on an argument's result are dropped.
     */
    final List<Object> evaluateArguments(Environment environment, CallContext context) {
        List<Object> args = new ArrayList<>();
        Expression[] expressions = arguments;
        int len = expressions.length;
        int cursor = sequenceB + 87;
        sequenceA = cursor % 128;
        int i = 0;
        while (i < len) {
            int next = sequenceB + 51;
            sequenceA = next % 128;
            if (next % 2 != 0) {
                args.add(expressions[i].execute(environment, context).getValue());
                i += 74;
            } else {
                args.add(expressions[i].execute(environment, context).getValue());
                i++;
            }
        }
        return args;
    }

    /**
     * Renders the name, a decoded constant, the formatted arguments and a second decoded constant,
     * all built by describeArgs.
     */
    @Override
    public String toString() {
        int cursor = sequenceB + 93;
        sequenceA = cursor % 128;
        String res = describeArgs(arguments);
        int next = sequenceB + 11;
        sequenceA = next % 128;
        return res;
    }

    /**
     * The array to format is passed in, but the prefix is always this node's own name.
     */
    String describeArgs(Object[] args) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        int axis = MotionEvent.axisFromString("");
        sb.append(decodeText("", 63522 + axis).intern()).append(formatArguments(args));
        sb.append(decodeText("", 23081 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        String res = sb.toString();

        int next = sequenceA + 55;
        sequenceB = next % 128;
        boolean check = next % 2 == 0;
        if (!check) {
            return res;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Equal only to a CallExpression with an equal name and arguments that match element by
     * element under Arrays.equals, which relies on each Expression's equals.
     */
    @Override
    public boolean equals(Object o) {
        int cursor = sequenceB;
        int next = cursor + 63;
        sequenceA = next % 128;
        boolean check = next % 2 != 0;

        if (!check) {
            if (this == o) {
                cursor += 5;
                sequenceA = cursor % 128;
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                CallExpression that = (CallExpression) o;
                if (!this.name.equals(that.name)) {
                    return false;
                }
                return Arrays.equals(this.arguments, that.arguments);
            }
            return false;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Computes 31 * nameHash + Arrays.hashCode(arguments), with nameHash 0 for a null name, so it
     * agrees with equals. For example, nameHash 10 and argsHash 3 give 313.
     */
    @Override
    public int hashCode() {
        int cursor = sequenceA + 81;
        sequenceB = cursor % 128;
        boolean check = cursor % 2 != 0;
        if (check) {
            String name = this.name;
            int hash;
            boolean cond = name == null;
            hash = cond ? 0 : name.hashCode();
            int result = 31 * hash + Arrays.hashCode(this.arguments);
            int next = sequenceB + 21;
            sequenceA = next % 128;
            return result;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(String input, int offset) {
        char[] result = null;
        if (input != null) {
            result = input.toCharArray();
        }
        // The index and key live in shared static state, so the whole loop runs under one lock to
        // keep concurrent calls from interleaving.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = offset;
            char[] out = new char[result.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < result.length) {
                out[XorDecodeState.index] = (char) (int) (result[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ seed);
                XorDecodeState.index += 1;
            }
            return new String(out);
        }
    }
}
