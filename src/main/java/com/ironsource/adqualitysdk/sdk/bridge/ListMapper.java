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

    public final Object map(CallContext callContext, List<Object> list) {
        List callFunction;
        CommandFunction commandFunction;
        CallContext callContext2;
        List list2 = getArg(list, 0, List.class);
        try {
            commandFunction = getArg(list, 1, CommandFunction.class);
            List arrayList = new ArrayList();
            if ((list.size() > 2) == true) {
                if ((hasArgOf(list, 2, CallContext.class) ? (char) 21 : '=') != '=') {
                    counter = (mask + 109) % 128;
                    callContext2 = getArg(list, 2, CallContext.class);
                    if (list.size() > 3) {
                        arrayList = sliceArgs(list, 3);
                    }
                } else {
                    arrayList = sliceArgs(list, 2);
                    callContext2 = callContext;
                }
            } else {
                callContext2 = callContext;
            }
            callFunction = new ArrayList();
            int i = 0;
            while ((i < list2.size() ? '9' : '\r') == '9') {
                arrayList.add(0, list2.get(i));
                callFunction.add(commandFunction.execute(CallContext.getContext(callContext2), callContext2, arrayList).getValue());
                arrayList.remove(0);
                i++;
            }
        } catch (Exception e) {
            String tag = callContext.getTag();
            int shift = TextUtils.indexOf("", '0', 0) - 693961516;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            DebugLogger.logError(tag,
                    decode(shift, (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), "\0\0\0\0", "", "")
                            .intern(), e);
            return list2;
        }
        mask = (counter + 35) % 128;
        return callFunction;
    }

    public final Object invokeMap(CallContext callContext, List<Object> list) {
        counter = (mask + 93) % 128;
        map(callContext, list);
        int next = mask + 59;
        counter = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    public final Object filter(CallContext callContext, List<Object> list) {
        Exception e;
        List list2 = getArg(list, 0, List.class);
        try {
            CommandFunction commandFunction = getArg(list, 1, CommandFunction.class);
            List arrayList2 = new ArrayList();
            int i = 1;
            if ((list.size() > 2) == true) {
                i = 0;
            } else {
                i = 1;
            }
            CallContext callContext4;
            if ((i ^ 1) == 1) {
                if ((hasArgOf(list, 2, CallContext.class) ? '0' : 1) == 1) {
                    arrayList2 = sliceArgs(list, 2);
                    callContext4 = callContext;
                } else {
                    CallContext callContext5 = getArg(list, 2, CallContext.class);
                    if (list.size() > 3) {
                        arrayList2 = sliceArgs(list, 3);
                        callContext4 = callContext5;
                    } else {
                        callContext4 = callContext5;
                    }
                }
            } else {
                callContext4 = callContext;
            }
            List arrayList3 = new ArrayList();
            int i2 = 0;
            while ((i2 < list2.size() ? 21 : 17) == 21) {
                counter = (mask + 21) % 128;
                int i3 = counter % 2;
                if (i3 == 0) {
                    arrayList2.add(1, list2.get(i2));
                    if (commandFunction.execute(CallContext.getContext(callContext4), callContext4, arrayList2).asBoolean()) {
                        arrayList3.add(list2.get(i2));
                    }
                } else {
                    arrayList2.add(0, list2.get(i2));
                    if ((commandFunction.execute(CallContext.getContext(callContext4), callContext4, arrayList2).asBoolean() ? (char) 19 : '\'') != '\'') {
                        arrayList3.add(list2.get(i2));
                    }
                }
                arrayList2.remove(0);
                i2++;
                counter = (mask + 117) % 128;
            }
            return arrayList3;
        } catch (Exception e2) {
            e = e2;
        }
        DebugLogger.logError(callContext.getTag(),
                decode(ExpandableListView.getPackedPositionGroup(0L), (char) (18521 - Color.alpha(0)), "\0\0\0\0", "", "")
                        .intern(), e);
        return list2;
    }

    // Decodes an obfuscated string from its key material and encoded characters.
    private static String decode(int shift, char mixin, String stateKey, String factorKey, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] factorChars = factorKey != null ? factorKey.toCharArray() : null;
        char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
        String decoded;
        synchronized (DecodeState.lock) {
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
                DecodeState.lastChar = (char) ((factors[DecodeState.index % 4] * 32718 + state[next]) % 65535);
                state[target] = (char) ((factors[target] * 32718 + state[next]) / 65535);
                factors[target] = DecodeState.lastChar;
                int position = DecodeState.index;
                char encoded = dataChars[DecodeState.index];
                result[position] = (char) (int) (factors[target] ^ encoded ^ seed ^ salt ^ key);
                DecodeState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
