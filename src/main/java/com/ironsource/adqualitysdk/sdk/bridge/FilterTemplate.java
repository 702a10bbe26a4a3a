/*
 * Collects, through commands called by name, the settings of a field search and the type tests of
 * its MethodMatcher. Builder.invoke turns a command name into a command number in two steps: it
 * narrows by hash code, then checks equality with a name built at run time. A second switch
 * applies that number to the Filter.Builder settings or the MethodMatcher.Builder and returns the
 * Builder for further commands. Command 15 builds the matcher and returns the template, whose
 * createFilter then makes filters from the settings gathered. The two decode helpers build the
 * comparison names and share static working state under locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

// A script's field search as its Builder left it: creates the Filter for a predicate and holds the
// MethodMatcher that the predicate asks.
public class FilterTemplate {
    /**
     * Shared with the Builder, so setter commands still change these settings after finish, and
     * each createFilter copies whatever they hold at that moment.
     */
    private Filter.Builder filterBuilder;
    private List<String> argNames;
    private int index;
    /**
     * Null until the Builder's finish command runs; createFilter does not use it.
     */
    private MethodMatcher matcher;

    /**
     * Each call returns a new Filter carrying this template's argument names and index.
     */
    public final Filter createFilter(FieldPredicate predicate) {
        return filterBuilder.create(predicate, argNames, index);
    }

    public final MethodMatcher getMatcher() {
        return matcher;
    }

    public static final class Builder extends BaseCommand implements Invokable {
        /**
         * Static, so these counters are shared by every Builder instance and thread without a
         * lock; three command branches read one counter, store into the other, and use the stored
         * value to pick between two command numbers.
         */
        private static int stateIndex = 1;
        private static int stateCounter = 0;
        /**
         * Subtracted from each character in decode.
         */
        private static int keyOffset = 184;
        /**
         * Width of the square grid that decodeAlt reads keyTable as.
         */
        private static char keyChar = 6;
        private static char[] keyTable = {};

        private FilterTemplate template;
        private MethodMatcher.Builder matcherBuilder;

        public Builder(List<String> argNames, int index) {
            this.template = new FilterTemplate();
            this.template.filterBuilder = new Filter.Builder();
            this.template.argNames = argNames;
            this.template.index = index;
            this.matcherBuilder = new MethodMatcher.Builder();
        }

        /**
         * Builds the matcher from the type tests gathered so far and returns the same template the
         * Builder keeps; calling it again replaces the matcher, and the counter updates do not
         * change the result.
         */
        private FilterTemplate finish() {
            stateIndex = (stateCounter + 19) % 128;
            this.template.matcher = this.matcherBuilder.build();
            stateIndex = (stateCounter + 91) % 128;
            return this.template;
        }

        // Maps the command name to a command number, then applies it to the builders.
        @Override
        public final Object invoke(String func, List<Object> args, Callback callback) {
            // Hash codes only narrow the candidates: each case still compares with equals, since
            // distinct strings can share a hash, and sets -1 when the text differs.
            int hashCode = func.hashCode();
            // The start value 5 survives only in the -213689933 branch, which can break before
            // assigning; that is the sole path to setOptional.
            int command = 5;
            int one = 1;
            switch (hashCode) {
                case -1930334554: {
                    float length = PointF.length(0.0F, 0.0F);
                    // The decode arguments come from platform calls made on every invocation, so
                    // the comparison string is rebuilt and interned each time.
                    if (func.equals(decodeAlt((byte) (42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            "",
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15).intern())) {
                        command = 7;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -1826216039:
                    if ((func.equals(decode(KeyEvent.normalizeMetaState(0) + 2, View.resolveSize(0, 0) + 10, true,
                            (byte) KeyEvent.getModifierMetaStateMask() + 291,
                            "").intern()) ? 62 : 2) != 2) {
                        // Reached on a match, where equality yields 62 rather than 2.
                        command = 12;
                        break;
                    }
                    command = -1;
                    break;
                case -994397843: {
                    if (func.equals(decodeAlt((byte) (View.getDefaultSize(0, 0) + 15),
                            "",
                            18 - Color.blue(0)).intern())) {
                        int step = stateIndex + 55;
                        stateCounter = step % 128;
                        // Example: stateIndex 1 gives step 56, which is even, so the command is 6
                        // and stateCounter becomes 56; stateIndex 2 gives 57, which is odd, so the
                        // command is 100, which no case below handles, and invoke returns null.
                        command = step % 2 != 0 ? 100 : 6;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -941967812: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if ((func.equals(decodeAlt((byte) (121
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            "",
                            18 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 94 : 84) != 94) {
                        // A mismatch gives 84, which differs from 94, so the command is -1; a
                        // match skips to command 3.
                        command = -1;
                        break;
                    }
                    command = 3;
                    break;
                }
                case -770599694: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (func.equals(decode((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                            + 1, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19, false,
                            283 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            "").intern())) {
                        int step = stateIndex + 111;
                        stateCounter = step % 128;
                        command = 0;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -235079533:
                    if (func.equals(decodeAlt((byte) (39 - View.getDefaultSize(0, 0)),
                            "",
                            (ViewConfiguration.getScrollBarSize() >> 8) + 18).intern())) {
                        command = 10;
                        break;
                    }
                    command = -1;
                    break;
                case -213689933: {
                    if ((func.equals(decode(2 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 23, true,
                            TextUtils.indexOf("", "", 0, 0) + 287,
                            "").intern()) ? 1 : 0) != 0) {
                        int step = stateIndex + 77;
                        stateCounter = step % 128;
                        // Example: stateIndex 1 gives step 78, which is even, so the value is 1
                        // and the break keeps command 5 (setOptional); an odd step such as 79
                        // gives 0 and command 4 (setFlags).
                        if ((step % 2 != 0 ? 0 : one) != 0) {
                            break;
                        }
                        command = 4;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 94094958:
                    if (func.equals(decodeAlt((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 103),
                            "", (KeyEvent.getMaxKeyCode() >> 16) + 5).intern())) {
                        command = 15;
                        break;
                    }
                    command = -1;
                    break;
                case 841006591: {
                    if (func.equals(decode(TextUtils.lastIndexOf("", '0', 0) + 4, 25 - Drawable.resolveOpacity(0, 0), false,
                            285 - MotionEvent.axisFromString(""),
                            "").intern())) {
                        int step = stateCounter + 79;
                        stateIndex = step % 128;
                        command = 8;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 902024524:
                    if (func.equals(decodeAlt((byte) (72 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            "",
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10).intern())) {
                        command = 13;
                        break;
                    }
                    command = -1;
                    break;
                case 923334616: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if ((func.equals(decodeAlt((byte) (86 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            "",
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 16).intern()) ? 0 : one) != 0) {
                        // Reached on a mismatch; the test is inverted, so a match yields 0 and
                        // skips to command 14.
                        command = -1;
                        break;
                    }
                    command = 14;
                    break;
                }
                case 1080975014: {
                    byte shiftKey = (byte) (107 - (ViewConfiguration.getTapTimeout() >> 16));
                    float minVolume = AudioTrack.getMinVolume();
                    if (func.equals(decodeAlt(shiftKey,
                            "",
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22).intern())) {
                        command = 9;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 1083215325: {
                    if (func.equals(decode(16 - ExpandableListView.getPackedPositionType(0L),
                            16 - TextUtils.getOffsetBefore("", 0), false, View.resolveSize(0, 0) + 286,
                            "").intern())) {
                        int step = stateCounter + 39;
                        stateIndex = step % 128;
                        // Example: stateCounter 0 gives step 39, which is odd, so the command is
                        // 11 and stateIndex becomes 39; an even step gives 53, which the second
                        // switch does not handle, so null is returned.
                        command = step % 2 == 0 ? 53 : 11;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 1202614773:
                    if (func.equals(decodeAlt((byte) (23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                            "",
                            KeyEvent.keyCodeFromString("") + 21).intern())) {
                        command = 2;
                        break;
                    }
                    command = -1;
                    break;
                case 1689765750:
                    if (func.equals(decodeAlt((byte) (99 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            "",
                            28 - Drawable.resolveOpacity(0, 0)).intern())) {
                        // Same command number as the odd path of the -213689933 branch, so two
                        // names can reach setFlags.
                        command = 4;
                        break;
                    }
                    command = -1;
                    break;
                case 1766229249: {
                    if ((func.equals(decodeAlt((byte) (TextUtils.getOffsetBefore("", 0) + 61),
                            "",
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 26).intern()) ? 1 : 0) != 0) {
                        int step = stateCounter + 17;
                        stateIndex = step % 128;
                        command = 1;
                        break;
                    }
                    command = -1;
                    break;
                }
                default:
                    command = -1;
                    break;
            }

            // Setter commands return this Builder so calls can be chained; each reads args entry 0
            // through getArg with the type it expects.
            switch (command) {
                case 0:
                    this.template.filterBuilder.setCount(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 1:
                    this.template.filterBuilder.setMaxValue(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 2:
                    this.template.filterBuilder.setRequired(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    this.template.filterBuilder.setOffset(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 4:
                    this.template.filterBuilder.setFlags(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 5:
                    this.template.filterBuilder.setOptional(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    this.template.filterBuilder.setLevel(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 7:
                    this.template.filterBuilder.setNegated(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    this.template.filterBuilder.setMinValue(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 9:
                    this.template.filterBuilder.setInverted(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    this.template.filterBuilder.setStrict(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 11:
                    this.matcherBuilder.assignableFrom(getArg(args, 0, Class.class));
                    return this;
                case 12:
                    this.matcherBuilder.instanceOf(getArg(args, 0, Class.class));
                    return this;
                case 13:
                    this.matcherBuilder.exactType(getArg(args, 0, Class.class));
                    return this;
                case 14: {
                    // One CommandFunction goes to both the matcher and the filter settings, so
                    // both refer to the same object.
                    CommandFunction function = getArg(args, 0, CommandFunction.class);
                    this.matcherBuilder.setChain(function);
                    this.template.filterBuilder.setChain(function);
                    return this;
                }
                case 15:
                    // Only this command returns the FilterTemplate instead of the Builder.
                    return this.finish();
                default:
                    // Unmatched names (-1) and unhandled numbers give null rather than an
                    // exception.
                    return null;
            }
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decode(int startPosition, int cryptLength, boolean toReverse, int seed, String key) {
            // A null or empty key yields an empty string before any shared state is touched.
            if (key == null || key.isEmpty()) return "";
            char[] chars;
            if (key != null) {
                chars = key.toCharArray();
            } else {
                chars = null;
            }
            char[] keyC = chars;
            // ArrayDecodeState keeps static working fields, and the lock stops concurrent decodes
            // from overwriting each other's index and shift.
            synchronized (ArrayDecodeState.lock) {
                // key must have at least cryptLength characters, or the read below throws
                // ArrayIndexOutOfBoundsException.
                char[] decoded = new char[cryptLength];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < cryptLength) {
                    ArrayDecodeState.current = keyC[ArrayDecodeState.index];
                    // The arithmetic is on 16-bit chars, so sums and differences wrap modulo
                    // 65536.
                    decoded[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + seed);
                    decoded[ArrayDecodeState.index] -= keyOffset;
                    ArrayDecodeState.index++;
                }
                // Rotates left by startPosition, which must not exceed cryptLength. Example:
                // cryptLength 5 with shift 2 turns positions [0 1 2 3 4] into [2 3 4 0 1], moving
                // the first two to the end.
                if (startPosition > 0) {
                    ArrayDecodeState.shift = startPosition;
                    char[] dest = new char[cryptLength];
                    System.arraycopy(decoded, 0, dest, 0, cryptLength);
                    System.arraycopy(dest, 0, decoded, cryptLength - ArrayDecodeState.shift, ArrayDecodeState.shift);
                    System.arraycopy(dest, ArrayDecodeState.shift, decoded, 0, cryptLength - ArrayDecodeState.shift);
                }
                // Reversal comes after rotation; continuing the example, [2 3 4 0 1] becomes [1 0
                // 4 3 2].
                if (toReverse) {
                    char[] messageChar = new char[cryptLength];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < cryptLength) {
                        messageChar[ArrayDecodeState.index] = decoded[(cryptLength - ArrayDecodeState.index) - 1];
                        ArrayDecodeState.index++;
                    }
                    decoded = messageChar;
                }
                return new String(decoded);
            }
        }

        // Decodes an obfuscated string pairwise through the key table.
        private static String decodeAlt(byte offset, String key, int seed) {
            // With an empty key table the method returns an empty string without reading key.
            if (keyTable.length == 0) return "";
            char[] keyC;
            if (key != null) {
                keyC = key.toCharArray();
            } else {
                keyC = null;
            }
            // CharPairDecodeState keeps static working fields, and the lock stops concurrent
            // decodes from sharing them.
            synchronized (CharPairDecodeState.lock) {
                char[] plain = keyTable;
                char xor = keyChar;
                // seed is the output length, so key must hold at least that many characters.
                char[] decoded = new char[seed];
                // An odd length decodes its last character alone by subtracting offset, leaving an
                // even count for the pair loop.
                if (seed % 2 != 0) {
                    seed--;
                    decoded[seed] = (char) (keyC[seed] - offset);
                }
                if (seed > 1) {
                    CharPairDecodeState.index = 0;
                    while (CharPairDecodeState.index < seed) {
                        CharPairDecodeState.first = keyC[CharPairDecodeState.index];
                        CharPairDecodeState.second = keyC[CharPairDecodeState.index + 1];
                        // Two equal characters are decoded by subtracting offset from each,
                        // without using the table.
                        if (CharPairDecodeState.first == CharPairDecodeState.second) {
                            decoded[CharPairDecodeState.index] = (char) (CharPairDecodeState.first - offset);
                            decoded[CharPairDecodeState.index + 1] = (char) (CharPairDecodeState.second - offset);
                        } else {
                            // Each character is split into a row and a column of a square grid
                            // whose width is keyChar.
                            CharPairDecodeState.firstRow = CharPairDecodeState.first / xor;
                            CharPairDecodeState.firstColumn = CharPairDecodeState.first % xor;
                            CharPairDecodeState.secondRow = CharPairDecodeState.second / xor;
                            CharPairDecodeState.secondColumn = CharPairDecodeState.second % xor;
                            // Same column: both rows move up one, wrapping from 0 to width-1.
                            // Example with width 5: chars 7 and 12 give (1,2) and (2,2), so the
                            // rows become 0 and 1 and the table indexes 2 and 7.
                            if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                                CharPairDecodeState.firstRow = ((CharPairDecodeState.firstRow + xor) - 1) % xor;
                                CharPairDecodeState.secondRow = ((CharPairDecodeState.secondRow + xor) - 1) % xor;
                                int messageCharLow = (CharPairDecodeState.firstRow * xor) + CharPairDecodeState.firstColumn;
                                int messageCharHigh = (CharPairDecodeState.secondRow * xor) + CharPairDecodeState.secondColumn;
                                decoded[CharPairDecodeState.index] = plain[messageCharLow];
                                decoded[CharPairDecodeState.index + 1] = plain[messageCharHigh];
                            } else {
                                // Same row: both columns move left one, with wrap. Example with
                                // width 5: chars 6 and 8 give (1,1) and (1,3), so the columns
                                // become 0 and 2 and the indexes 5 and 7.
                                if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                                    CharPairDecodeState.firstColumn = ((CharPairDecodeState.firstColumn + xor) - 1) % xor;
                                    CharPairDecodeState.secondColumn = ((CharPairDecodeState.secondColumn + xor) - 1) % xor;
                                    int messageCharLow = (CharPairDecodeState.firstRow * xor) + CharPairDecodeState.firstColumn;
                                    int messageCharHigh = (CharPairDecodeState.secondRow * xor) + CharPairDecodeState.secondColumn;
                                    decoded[CharPairDecodeState.index] = plain[messageCharLow];
                                    decoded[CharPairDecodeState.index + 1] = plain[messageCharHigh];
                                } else {
                                    // Otherwise each character takes the other's column within its
                                    // own row. Example with width 5: chars 7 (1,2) and 14 (2,4)
                                    // map to indexes 9 and 12.
                                    int messageCharLow = (CharPairDecodeState.firstRow * xor) + CharPairDecodeState.secondColumn;
                                    int messageCharHigh = (CharPairDecodeState.secondRow * xor) + CharPairDecodeState.firstColumn;
                                    decoded[CharPairDecodeState.index] = plain[messageCharLow];
                                    decoded[CharPairDecodeState.index + 1] = plain[messageCharHigh];
                                }
                            }
                        }
                        // Advances by two because each pass writes a pair of characters.
                        CharPairDecodeState.index += 2;
                    }
                }
                return new String(decoded);
            }
        }
    }
}
