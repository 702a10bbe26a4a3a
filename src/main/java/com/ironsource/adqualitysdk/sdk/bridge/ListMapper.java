/*
 * Applies a script CommandFunction to each element of a list: map collects each call's value, and
 * filter keeps the elements whose call returns true. Both read args as (list, function, optional
 * CallContext, extra args), put the current element into the extra args for each call, and run the
 * function in the given context's environment or the caller's own. On an exception inside the try
 * they log under the caller's tag and return the input list unchanged. The static counter and mask
 * are rewritten along the way, and they pick branches in filter and invokeMap.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper extends BaseCommand {
    private static int counter = 1;
    private static int mask;
    private static int salt;
    private static long seed;
    private static char key = '\u547c';

    public final Object map(CallContext callContext, List<Object> args) {
        List results;
        CommandFunction function;
        CallContext targetContext;
        // Read before the try so the input list can be returned on failure; an exception from this
        // call is not caught here.
        List items = getArg(args, 0, List.class);
        try {
            function = getArg(args, 1, CommandFunction.class);
            List callArgs = new ArrayList();
            // With a CallContext at index 2 it is used and extra args start at 3; otherwise extra
            // args start at 2 and the caller's context is used. With only two arguments there are
            // no extra args.
            if ((args.size() > 2) == true) {
                // The ternary yields 21 exactly when index 2 holds a CallContext, so the test
                // passes only then.
                if ((hasArgOf(args, 2, CallContext.class) ? (char) 21 : '=') != '=') {
                    counter = (mask + 109) % 128;
                    targetContext = getArg(args, 2, CallContext.class);
                    if (args.size() > 3) {
                        callArgs = sliceArgs(args, 3);
                    }
                } else {
                    callArgs = sliceArgs(args, 2);
                    targetContext = callContext;
                }
            } else {
                targetContext = callContext;
            }
            results = new ArrayList();
            int i = 0;
            while ((i < items.size() ? '9' : '\r') == '9') {
                // Example: items [a, b] and extra args [x] give calls f(a, x) then f(b, x);
                // removing index 0 after each call puts callArgs back to [x], so callArgs must
                // accept add and remove.
                callArgs.add(0, items.get(i));
                results.add(function.execute(CallContext.getEnvironment(targetContext), targetContext, callArgs).getValue());
                callArgs.remove(0);
                i++;
            }
        } catch (Exception e) {
            // Partial results are dropped and the input list is returned as is.
            String tag = callContext.getTag();
            int shift = TextUtils.indexOf("", '0', 0) - 693961516;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            DebugLogger.logError(tag,
                    decode(shift, (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), "\0\0\0\0", "", "")
                            .intern(), e);
            return items;
        }
        mask = (counter + 35) % 128;
        return results;
    }

    public final Object invokeMap(CallContext callContext, List<Object> args) {
        // Runs map only for its side effects and discards its result.
        counter = (mask + 93) % 128;
        map(callContext, args);
        int next = mask + 59;
        counter = next % 128;
        // mask decides the outcome: mask 0 gives 59, odd, so null is returned; mask 1 gives 60,
        // even, so throw null raises a NullPointerException.
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    public final Object filter(CallContext callContext, List<Object> args) {
        Exception e;
        List items = getArg(args, 0, List.class);
        try {
            CommandFunction function = getArg(args, 1, CommandFunction.class);
            List callArgs = new ArrayList();
            int i = 1;
            // i becomes 0 when there are more than two arguments, so the (i ^ 1) == 1 test selects
            // the branch that inspects index 2.
            if ((args.size() > 2) == true) {
                i = 0;
            } else {
                i = 1;
            }
            CallContext targetContext;
            if ((i ^ 1) == 1) {
                // The ternary yields 1 only when index 2 is not a CallContext; then extra args
                // start at 2 and the caller's context runs the function.
                if ((hasArgOf(args, 2, CallContext.class) ? '0' : 1) == 1) {
                    callArgs = sliceArgs(args, 2);
                    targetContext = callContext;
                } else {
                    CallContext givenContext = getArg(args, 2, CallContext.class);
                    if (args.size() > 3) {
                        callArgs = sliceArgs(args, 3);
                        targetContext = givenContext;
                    } else {
                        targetContext = givenContext;
                    }
                }
            } else {
                targetContext = callContext;
            }
            List matches = new ArrayList();
            int index = 0;
            while ((index < items.size() ? 21 : 17) == 21) {
                // filter never changes mask, so parity is the same for every element of one call:
                // mask 0 gives counter 21, odd, and the element goes in at position 0; mask 1
                // gives 22, even, and it goes in at position 1.
                counter = (mask + 21) % 128;
                int parity = counter % 2;
                if (parity == 0) {
                    // Inserting at position 1 needs at least one extra argument already in
                    // callArgs; with none, add throws and the catch returns the input list.
                    callArgs.add(1, items.get(index));
                    if (function.execute(CallContext.getEnvironment(targetContext), targetContext, callArgs).asBoolean()) {
                        matches.add(items.get(index));
                    }
                } else {
                    callArgs.add(0, items.get(index));
                    // A true result yields 19, which differs from the quote character, so the
                    // element is kept.
                    if ((function.execute(CallContext.getEnvironment(targetContext), targetContext, callArgs).asBoolean() ? (char) 19 : '\'') != '\'') {
                        matches.add(items.get(index));
                    }
                }
                // In the odd-parity branch this removes the element just inserted, restoring
                // callArgs for the next element.
                callArgs.remove(0);
                index++;
                counter = (mask + 117) % 128;
            }
            // Matches keep the input order.
            return matches;
        } catch (Exception caught) {
            e = caught;
        }
        DebugLogger.logError(callContext.getTag(),
                decode(ExpandableListView.getPackedPositionGroup(0L), (char) (18521 - Color.alpha(0)), "\0\0\0\0", "", "")
                        .intern(), e);
        return items;
    }

    // Decodes an obfuscated string from its key material and encoded characters.
    private static String decode(int shift, char mixin, String stateKey, String factorKey, String data) {
        // Empty or null data returns before either key is read.
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] factorChars = factorKey != null ? factorKey.toCharArray() : null;
        char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
        String decoded;
        // DecodeState.index and lastChar are shared static fields, so the lock keeps concurrent
        // calls from overwriting each other's loop state.
        synchronized (DecodeState.lock) {
            // Both key arrays are cloned, leaving the callers' strings unchanged; with non-empty
            // data each must hold at least four characters, since positions up to 3 are read and
            // written.
            char[] factors = factorChars.clone();
            char[] state = stateChars.clone();
            factors[0] = (char) (mixin ^ factors[0]);
            state[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int next = (DecodeState.index + 2) % 4;
                int target = (DecodeState.index + 3) % 4;
                // Each step derives a new value from the current factor and the state two
                // positions ahead, using multiplier 32718 modulo 65535, and feeds it back into the
                // arrays.
                DecodeState.lastChar = (char) ((factors[DecodeState.index % 4] * 32718 + state[next]) % 65535);
                state[target] = (char) ((factors[target] * 32718 + state[next]) / 65535);
                factors[target] = DecodeState.lastChar;
                int position = DecodeState.index;
                char encoded = dataChars[DecodeState.index];
                // Each output character XORs the updated factor with the input character and the
                // static seed, salt and key.
                result[position] = (char) (int) (factors[target] ^ encoded ^ seed ^ salt ^ key);
                DecodeState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
