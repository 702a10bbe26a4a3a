/*
 * Holds the criteria that ClassDescriptor's matcher applies to candidate methods, plus a Builder
 * that fills them in when driven by name. The Builder's setters are private, so invoke is their
 * only caller: it narrows the function name by string hash, confirms it with equals against a
 * string from one of the two table-lookup helpers, then calls the chosen setter with arguments
 * from params. Every setter changes one MethodFilter that the builder owns and returns the builder
 * for chaining, and build returns that same instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class MethodFilter extends FilterSettings
{
    /**
     * null means any return type.
     */
    private Class returnType;

    /**
     * null means any parameters; otherwise they are compared exactly, in order.
     */
    private List<Class> paramTypes;

    /**
     * true needs an equal return type; false only needs returnType to be assignable from it.
     */
    private boolean exactReturn;

    private List<Class> excludedReturnTypes = new ArrayList<Class>();

    /**
     * Number of methods that pass every check to skip before the matcher accepts one.
     */
    private int depth;

    /**
     * -1 means any number of parameters.
     */
    private int paramCount;

    public MethodFilter()
    {
        reset();
    }

    /**
     * Restores match-anything defaults. The excluded list is cleared in place, so a list already
     * taken from getExcludedReturnTypes is emptied too.
     */
    @Override
    protected final void reset()
    {
        super.reset();
        returnType = null;
        depth = 0;
        exactReturn = true;
        excludedReturnTypes.clear();
        paramTypes = null;
        paramCount = -1;
    }

    public final Class getReturnType()
    {
        return returnType;
    }

    public final int getDepth()
    {
        return depth;
    }

    public final boolean isExactReturn()
    {
        return exactReturn;
    }

    public final List<Class> getExcludedReturnTypes()
    {
        // Returns the live list, not a copy.
        return excludedReturnTypes;
    }

    public final List<Class> getParamTypes()
    {
        return paramTypes;
    }

    public final int getParamCount()
    {
        return paramCount;
    }

    public static final class Builder extends FilterSettings.Builder implements Invokable
    {
        /**
         * Tables and switches read by the two string helpers below; decodeBytes is checked before
         * decodeChars.
         */
        private static char[] xorTable = {};
        private static long xorKey = -7576959692622110331L;
        private static boolean decodeChars = true;
        private static boolean decodeBytes = true;
        private static int charOffset = 177;
        private static char[] charTable = {};

        private MethodFilter filter;

        /**
         * The filter exists from the start and build returns it, so builder calls made after build
         * still change the built filter.
         */
        public Builder()
        {
            filter = new MethodFilter();
        }

        private MethodFilter.Builder setReturnType(final Class returnType)
        {
            filter.returnType = returnType;
            return this;
        }

        private MethodFilter.Builder setDepth(final int depth)
        {
            filter.depth = depth;
            return this;
        }

        private MethodFilter.Builder setExactReturn(final boolean strict)
        {
            filter.exactReturn = strict;
            return this;
        }

        /**
         * Bits add up with OR: calling with 1 and then with 8 leaves 9 required.
         */
        private MethodFilter.Builder setRequiredModifiers(final int modifiers)
        {
            filter.requiredModifiers |= modifiers;
            return this;
        }

        /**
         * Accumulates with OR in the same way as the required bits.
         */
        private MethodFilter.Builder setExcludedModifiers(final int modifiers)
        {
            filter.excludedModifiers |= modifiers;
            return this;
        }

        /**
         * enabled makes ClassDescriptor walk superclasses, and count caps how many it walks.
         */
        private MethodFilter.Builder setStaticFilter(final boolean ignoreStatic, final int count)
        {
            filter.enabled = ignoreStatic;
            filter.count = count;
            return this;
        }

        private MethodFilter.Builder addExcludedReturnType(final Class excludedType)
        {
            filter.excludedReturnTypes.add(excludedType);
            return this;
        }


        private MethodFilter.Builder setParamTypes(final List<Class> paramTypes)
        {
            filter.paramTypes = paramTypes;
            return this;
        }

        private MethodFilter.Builder setParamCount(final int paramCount)
        {
            filter.paramCount = paramCount;
            return this;
        }

        /**
         * Clears the same filter in place; it does not create a new one.
         */
        private MethodFilter.Builder reset()
        {
            filter.reset();
            return this;
        }

        /**
         * Returns the live filter, not a copy.
         */
        private MethodFilter build()
        {
            return filter;
        }

        /**
         * Two-step dispatch: the first switch narrows by hashCode and confirms with equals, so a
         * name that only shares the hash gets -1; the second switch calls the setter. Unknown
         * names return null, and every path returns on the first pass of the loop.
         */
        @Override
        public final Object invoke(String function, List<Object> params, Callback callback)
        {
            while (true)
            {
                int index;
                switch (function.hashCode())
                {
                    case -2020212392:
                        index = function.equals(decodeXor((ViewConfiguration.getWindowTouchSlop() >> 8) + 21,
                                View.resolveSize(0, 0) + 58, (char) View.combineMeasuredStates(0, 0)).intern()) ? 8 : -1;
                        break;
                    case -600792781:
                        index = function.equals(decodeReversed(126 - TextUtils.lastIndexOf("", '0', 0, 0), null, null,
                                "").intern()) ? 3 : -1;
                        break;
                    case 94094958:
                    {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        index = function.equals(decodeReversed((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null,
                                null, "").intern()) ? 10 : -1;
                        break;
                    }
                    case 108404047:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5;
                        int offset = TextUtils.indexOf("", '0', 0) + 80;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        index = function.equals(decodeXor(length, offset,
                                (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))).intern()) ? 9 : -1;
                        break;
                    }
                    case 132643084:
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        index = function.equals(decodeReversed(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null,
                                "").intern()) ? 2 : -1;
                        break;
                    }
                    case 200590504:
                        index = function.equals(decodeReversed(MotionEvent.axisFromString("") + 128, null, null,
                                "").intern()) ? 4 : -1;
                        break;
                    case 387034026:
                        index = function.equals(decodeXor(18 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (AndroidCharacter.getMirror('0') + 22430)).intern()) ? 7 : -1;
                        break;
                    case 391966482:
                        index = function.equals(decodeReversed((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null,
                                "").intern()) ? 5 : -1;
                        break;
                    case 393987200:
                        index = function.equals(decodeXor(TextUtils.indexOf("", '0') + 20,
                                ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 26534)).intern()) ? 0 : -1;
                        break;
                    case 1423210564:
                        index = function.equals(decodeXor(20 - TextUtils.indexOf("", '0', 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 19,
                                (char) (22414 - AndroidCharacter.getMirror('0'))).intern()) ? 6 : -1;
                        break;
                    case 1773646829:
                        index = function.equals(decodeReversed((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, null,
                                "").intern()) ? 1 : -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                // Integer and Boolean arguments are unboxed into the int and boolean setters, so a
                // null there throws NullPointerException.
                switch (index)
                {
                    case 0:
                        return setReturnType(getArg(params, 0, Class.class));
                    case 1:
                        return setParamTypes(getArg(params, 0, List.class));
                    case 2:
                        return setParamCount(getArg(params, 0, Integer.class));
                    case 3:
                        return setDepth(getArg(params, 0, Integer.class));
                    case 4:
                        return setExactReturn(getArg(params, 0, Boolean.class));
                    case 5:
                        return setRequiredModifiers(getArg(params, 0, Integer.class));
                    case 6:
                        return setExcludedModifiers(getArg(params, 0, Integer.class));
                    case 7:
                        // The second argument is optional; without it count is -1, which
                        // ClassDescriptor treats as no depth limit.
                        return setStaticFilter(getArg(params, 0, Boolean.class), params.size() > 1 ? getArg(params, 1, Integer.class) : -1);
                    case 8:
                        return addExcludedReturnType(getArg(params, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        // Decodes a string from the xor table.
        private static String decodeXor(int length, int offset, char key)
        {
            // An empty table returns at once, before the lock is taken.
            if (xorTable.length == 0) return "";
            String result;
            // The loop index lives in shared static state, so this lock serialises all callers.
            synchronized (SharedState.lock)
            {
                char[] chars = new char[length];
                SharedState.index = 0;
                while (SharedState.index < length)
                {
                    // Each char mixes the table entry at index + offset with index times xorKey
                    // and with key, truncated to 16 bits; at index 0 the middle term is 0, so the
                    // char is just table[offset] ^ key.
                    chars[SharedState.index] = (char) (int) (xorTable[SharedState.index + offset] ^ SharedState.index * xorKey ^ key);
                    SharedState.index++;
                }
                result = new String(chars);
            }
            return result;
        }

        // Decodes a string by looking up its input, read backwards, in the char table.
        private static String decodeReversed(int shift, int[] codes, String chars, String bytes)
        {
            if (charTable.length == 0) return "";
            try
            {
                byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
                char[] charInput = chars != null ? chars.toCharArray() : null;
                String result;
                // Length and index are shared static fields, hence the lock.
                synchronized (DecodeBuffer.lock)
                {
                    char[] table = charTable;
                    int offset = Builder.charOffset;
                    // The input is chosen by flag: bytes when decodeBytes is set, else chars when
                    // decodeChars is set, else codes; the other inputs are ignored.
                    if (decodeBytes)
                    {
                        char[] out = new char[DecodeBuffer.length = byteInput.length];
                        DecodeBuffer.index = 0;
                        while (DecodeBuffer.index < DecodeBuffer.length)
                        {
                            // Input is read last to first, so for three elements out[0] comes from
                            // element 2. The byte path adds shift to the lookup index, the other
                            // two paths subtract it, and every looked-up char is lowered by
                            // charOffset.
                            out[DecodeBuffer.index] = (char) (table[byteInput[DecodeBuffer.length - 1 - DecodeBuffer.index] + shift] - offset);
                            DecodeBuffer.index++;
                        }
                        return new String(out);
                    }
                    if (decodeChars)
                    {
                        char[] out = new char[DecodeBuffer.length = charInput.length];
                        DecodeBuffer.index = 0;
                        while (DecodeBuffer.index < DecodeBuffer.length)
                        {
                            out[DecodeBuffer.index] = (char) (table[charInput[DecodeBuffer.length - 1 - DecodeBuffer.index] - shift] - offset);
                            DecodeBuffer.index++;
                        }
                        return new String(out);
                    }
                    char[] out = new char[DecodeBuffer.length = codes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length)
                    {
                        out[DecodeBuffer.index] = (char) (table[codes[DecodeBuffer.length - 1 - DecodeBuffer.index] - shift] - offset);
                        DecodeBuffer.index++;
                    }
                    result = new String(out);
                }
                return result;
            }
            catch (Throwable thrown)
            {
                // Any failure, checked or not, is rethrown unchanged.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            // The cast to T is erased, so a checked throwable gets past the compiler; the
            // RuntimeException return type only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
