/*
 * Holds the settings FieldFinder searches with: a target type, how many matches to skip, strict or
 * subtype matching, and types to ignore, plus the inherited modifier masks and the superclass
 * switch and depth. A Builder fills one product instance, either through its public methods or
 * through invoke, which picks a builder step from a command name and its argument list. Builder
 * steps update static counters that every builder shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldSearchCriteria extends FilterSettings {
    /**
     * Null until set. FieldFilter compares each field's type against it.
     */
    private Class targetType;
    /**
     * Number of matching fields FieldFilter skips before it accepts one, so 0 means the first
     * match is accepted.
     */
    private int depth;
    /**
     * True by default, which means only exact type equality counts as a match.
     */
    private boolean strict;
    /**
     * Exact types whose fields are always rejected, even when they match the target.
     */
    private List<Class> ignoredTypes;

    public FieldSearchCriteria() {
        // The list is created first because the reset steps that follow clear it.
        this.ignoredTypes = new ArrayList();
        super.reset();
        this.targetType = null;
        this.depth = 0;
        this.strict = true;
        this.ignoredTypes.clear();
    }

    @Override
    protected final void reset() {
        super.reset();
        this.targetType = null;
        this.depth = 0;
        this.strict = true;
        this.ignoredTypes.clear();
    }

    public final void setTargetType(Class targetType) {
        this.targetType = targetType;
    }

    public final Class getTargetType() {
        return this.targetType;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final boolean isStrict() {
        return this.strict;
    }

    /**
     * Returns the live list, so a caller's changes alter this criteria.
     */
    public final List<Class> getIgnoredTypes() {
        return this.ignoredTypes;
    }

    /**
     * Every step changes the single product, and build returns that same object. Later builder
     * calls therefore still change criteria that were already built.
     */
    public static final class Builder extends FilterSettings.Builder implements Invokable {
        /**
         * tempIndex and stateCounter are static, so calls on any builder, from any thread, advance
         * the same pair.
         */
        private static int tempIndex = 1;
        private static int stateCounter;
        private static short[] shortData;
        /**
         * keyA, keyB and keyC are offsets that decodeString adds to table indexes, lengths and the
         * first character.
         */
        private static int keyA;
        private static int keyB;
        private static int keyC;
        private static byte[] byteData;
        /**
         * The one instance every builder step writes into.
         */
        private FieldSearchCriteria product = new FieldSearchCriteria();

        static {
            // Filled once at class load, before any decodeString call reads the table.
            byteData = new byte[]{-101, -19, -4, 26, -50, 18, -26, -20, -18, 28, -41, 6, -23, -104, -122, 111, 126, 115, -102, 77, 126, 117, 111, -96, -97, -95, -49, -118, -69, -84, -109, -35, 125, -83, -45, -120, -81, -101, -69, -90, -100, -93, -53, -71, -45, -45, -65, -17, -92, -27, -85, -53, -41, -58, -51, -57, -49, -65, -20, -77, -54, -51, -93, 40, 22, 48, 48, 18, 90, -3, 66, 8, 40, 52, 35, 42, 36, 44, 28, 73, 16, 39, 42, -96, -37, -19, -48, -28, -52, -24, -48, -42, -3, -64, 0, -68, -32, -52, -20, -41, -51, -99, 56, 72, 70, 76, 99, 31, 96, 52, 58, 60, 106, 53, 69, 72, -109, -31, -60, -32, -59, -109, 41, 52, 37, 68};
            keyC = 1193338782;
            keyA = 382937061;
            keyB = 114;
        }

        /**
         * Public setter; the counter updates around it do not affect the returned builder.
         */
        public final Builder withTargetType(Class cls) {
            stateCounter = (tempIndex + 19) % 128;
            int parity = stateCounter % 2;
            this.product.targetType = cls;
            stateCounter = (tempIndex + 11) % 128;
            int afterParity = stateCounter % 2;
            return this;
        }

        /**
         * Private, so it is reached only through invoke.
         */
        private Builder withDepth(int depth) {
            stateCounter = (tempIndex + 53) % 128;
            int parity = stateCounter % 2;
            this.product.depth = depth;
            boolean trap = parity != 0;
            stateCounter = (tempIndex + 103) % 128;
            int afterParity = stateCounter % 2;
            if (!trap) {
                return this;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return this;
        }

        /**
         * Reached through invoke when the index keeps its starting value of 2.
         */
        private Builder withStrict(boolean strict) {
            stateCounter = (tempIndex + 19) % 128;
            int parity = stateCounter % 2;
            this.product.strict = strict;
            if (parity != 0) {
                Object[] objArr = null;
                int length = objArr.length;
                return this;
            }
            return this;
        }

        /**
         * Merges into the existing required modifiers instead of replacing them. An odd stateCounter ANDs, an even
         * one ORs; from tempIndex 1, stateCounter is (1 + 29) % 128 = 30, so the call ORs.
         */
        public final Builder withRequiredModifiers(int modifiers) {
            stateCounter = (tempIndex + 29) % 128;
            int parity = stateCounter % 2;
            this.product.requiredModifiers = parity != 0 ? modifiers & this.product.requiredModifiers : modifiers | this.product.requiredModifiers;
            stateCounter = (tempIndex + 5) % 128;
            int afterParity = stateCounter % 2;
            return this;
        }

        /**
         * For example, calling with Modifier.STATIC and then with Modifier.FINAL leaves both bits
         * excluded.
         */
        public final Builder withExcludedModifiers(int modifiers) {
            stateCounter = (tempIndex + 105) % 128;
            int parity = stateCounter % 2;
            // Excluded modifiers accumulate by OR; only reset clears them.
            this.product.excludedModifiers |= modifiers;
            // Writes tempIndex, so this call changes the counters the next builder step reads.
            tempIndex = (stateCounter + 35) % 128;
            int afterParity = tempIndex % 2;
            if (afterParity == 0) {
                int trap = 11 / 0;
            }
            return this;
        }

        /**
         * Enabling makes getFieldsFor add superclass fields, and count limits how many
         * superclasses are added. A count of -1 never equals the number added, so the walk goes to
         * the root.
         */
        private Builder withEnabledAndCount(boolean enabled, int count) {
            stateCounter = (tempIndex + 103) % 128;
            int parity = stateCounter % 2;
            this.product.enabled = enabled;
            this.product.count = count;
            tempIndex = (stateCounter + 121) % 128;
            if (tempIndex % 2 == 0) {
                int trap = 8 / 0;
            }
            return this;
        }

        /**
         * ArrayList allows duplicates, so adding the same type twice stores it twice.
         */
        private Builder addIgnoredType(Class cls) {
            tempIndex = (stateCounter + 77) % 128;
            if (tempIndex % 2 != 0) {
                this.product.ignoredTypes.add(cls);
                return this;
            }
            this.product.ignoredTypes.add(cls);
            Object[] objArr = null;
            int length = objArr.length;
            return this;
        }

        /**
         * Reached through invoke index 7; clears the product back to its defaults.
         */
        private Builder reset() {
            stateCounter = (tempIndex + 65) % 128;
            int parity = stateCounter % 2;
            if (parity != 0) {
                this.product.reset();
                int trap = 70 / 0;
            } else {
                this.product.reset();
            }
            return this;
        }

        /**
         * Returns the product itself rather than a copy.
         */
        public final FieldSearchCriteria build() {
            tempIndex = (stateCounter + 83) % 128;
            FieldSearchCriteria fieldSearchCriteria = this.product;
            stateCounter = (tempIndex + 69) % 128;
            if (stateCounter % 2 == 0) {
                return fieldSearchCriteria;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return fieldSearchCriteria;
        }

        // Dispatches a builder call by its encoded command name.
        @Override
        public final Object invoke(String name, List<Object> args, Callback callback) {
            int next = tempIndex + 65;
            stateCounter = next % 128;
            // Starting index used when a branch leaves it unchanged; it maps to withStrict.
            int index = 2;
            if (next % 2 == 0) {
                // The hash picks a candidate case, and equals against the decoded name then
                // confirms it, so a different name that shares the hash still gets -1.
                switch (name.hashCode()) {
                    case -1347544616:
                        // Each case rebuilds its expected name with decodeString. The arguments
                        // are computed from platform calls every time invoke runs, and intern
                        // returns the pooled copy of the result.
                        if (!name.equals(decodeString((byte) View.MeasureSpec.makeMeasureSpec(0, 0), (short) (86 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), -1193338667 - View.resolveSizeAndState(0, 0, 0), -115 - View.resolveSize(0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 382937038).intern())) {
                            index = -1;
                        }
                        break;
                    case -923635536: {
                        float pointLength = PointF.length(0.0f, 0.0f);
                        index = name.equals(decodeString((byte) (-1 - android.os.Process.getGidForName("")), (short) (9 - View.MeasureSpec.getSize(0)), TextUtils.indexOf("", "", 0, 0) - 1193338667, View.getDefaultSize(0, 0) - 115, -382937061 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1)).intern()) ? 0 : -1;
                        break;
                    }
                    case -216533736: {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodeString((byte) KeyEvent.normalizeMetaState(0), (short) (-118 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)), -1193338667 - Color.alpha(0), KeyEvent.normalizeMetaState(0) - 115, -382937048 - View.combineMeasuredStates(0, 0)).intern())) {
                            stateCounter = (tempIndex + 79) % 128;
                            index = 1;
                        } else {
                            index = -1;
                        }
                        break;
                    }
                    case 94094958:
                        if (name.equals(decodeString((byte) (ViewConfiguration.getFadingEdgeLength() >> 16), (short) (Color.red(0) - 49), -1193338685 - android.os.Process.getGidForName(""), -16777331 - Color.rgb(0, 0, 0), Color.red(0) - 382936940).intern())) {
                            stateCounter = (tempIndex + 57) % 128;
                            index = 8;
                        } else {
                            index = -1;
                        }
                        break;
                    case 108404047:
                        if (name.equals(decodeString((byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), (short) (46 - (KeyEvent.getMaxKeyCode() >> 16)), -1193338668 - TextUtils.indexOf("", ""), Drawable.resolveOpacity(0, 0) - 115, -382936945 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                            tempIndex = (stateCounter + 101) % 128;
                            index = tempIndex % 2 == 0 ? 76 : 7;
                        } else {
                            index = -1;
                        }
                        break;
                    case 387034026: {
                        long timeout = ViewConfiguration.getZoomControlsTimeout();
                        if (name.equals(decodeString((byte) KeyEvent.normalizeMetaState(0), (short) ((ViewConfiguration.getTouchSlop() >> 8) + 37), (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1193338668, -115 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0, 0) - 382936978).intern())) {
                            stateCounter = (tempIndex + 47) % 128;
                            if (stateCounter % 2 == 0) {
                                index = 5;
                            }
                        } else {
                            index = -1;
                        }
                        break;
                    }
                    case 391966482: {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        index = name.equals(decodeString((byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), (short) (54 - Color.red(0)), -1193338685 - (android.os.Process.myTid() >> 22), -114 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1), Color.blue(0) - 382937020).intern()) ? 3 : -1;
                        break;
                    }
                    case 1067445448: {
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        index = name.equals(decodeString((byte) (MotionEvent.axisFromString("") + 1), (short) (KeyEvent.keyCodeFromString("") - 69), (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) - 1193338685, -115 - TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionChild(0L) - 382936959).intern()) ? 6 : -1;
                        break;
                    }
                    case 1423210564:
                        index = name.equals(decodeString((byte) Color.argb(0, 0, 0, 0), (short) (ExpandableListView.getPackedPositionGroup(0L) - 39), -1193338685 - (KeyEvent.getMaxKeyCode() >> 16), AndroidCharacter.getMirror('0') - 163, -382936999 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()) ? 4 : -1;
                        break;
                    // An unknown hash gives index -1, which the second switch turns into a null
                    // result.
                    default:
                        index = -1;
                        break;
                }
                // Maps the index to a builder step. argument reads the element at the given
                // position of args as the given type.
                switch (index) {
                    case 0:
                        return withTargetType(argument(args, 0, Class.class));
                    case 1:
                        return withDepth(argument(args, 0, Integer.class).intValue());
                    case 2:
                        return withStrict(argument(args, 0, Boolean.class).booleanValue());
                    case 3:
                        return withRequiredModifiers(argument(args, 0, Integer.class).intValue());
                    case 4:
                        return withExcludedModifiers(argument(args, 0, Integer.class).intValue());
                    case 5:
                        // With args [true], count becomes -1 and the superclass walk goes to the
                        // root; with [true, 2], two superclasses are added.
                        return withEnabledAndCount(argument(args, 0, Boolean.class).booleanValue(), args.size() > 1 ? argument(args, 1, Integer.class).intValue() : -1);
                    case 6:
                        return addIgnoredType(argument(args, 0, Class.class));
                    case 7:
                        return reset();
                    case 8:
                        return build();
                    // Unknown names return null instead of the builder, so callers cannot chain
                    // after them.
                    default:
                        return null;
                }
            }
            name.hashCode();
            Object[] objArr = null;
            int length = objArr.length;
            return null;
        }

        // Decodes an encoded string from the byte table.
        private static String decodeString(byte key, short delta, int firstChar, int lengthBase, int tableIndex) {
            String result;
            synchronized (DeltaDecodeState.lock) {
                StringBuilder builder = new StringBuilder();
                // If keyB + lengthBase is -1, the length is read from the table instead; a length of
                // 0 or less yields an empty string.
                int length = keyB + lengthBase;
                boolean fromTable = length == -1;
                if (fromTable) {
                    if (byteData != null) {
                        // The stored length is narrowed to byte, so it ranges from -128 to 127,
                        // and a non-positive result gives an empty string.
                        length = (byte) (byteData[keyA + tableIndex] + keyB);
                    } else {
                        length = (short) (shortData[keyA + tableIndex] + keyB);
                    }
                }
                if (length > 0) {
                    // For a length of 3 given directly, reading starts at keyA + tableIndex + 1
                    // and moves down to keyA + tableIndex. When the length came from the table,
                    // the start moves up by one, so the entry that held the length is not read as
                    // a character.
                    DeltaDecodeState.position = ((tableIndex + length) - 2) + keyA;
                    if (fromTable) {
                        DeltaDecodeState.position++;
                    }
                    DeltaDecodeState.key = key;
                    DeltaDecodeState.current = (char) (keyC + firstChar);
                    builder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    // Starts at 1 because the first character is already appended, so a length of
                    // 1 yields only that character.
                    for (DeltaDecodeState.count = 1; DeltaDecodeState.count < length; DeltaDecodeState.count++) {
                        if (byteData != null) {
                            DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (byteData[DeltaDecodeState.position--] + delta) ^ DeltaDecodeState.key));
                        } else {
                            DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (shortData[DeltaDecodeState.position--] + delta) ^ DeltaDecodeState.key));
                        }
                        builder.append(DeltaDecodeState.current);
                        DeltaDecodeState.previous = DeltaDecodeState.current;
                    }
                }
                result = builder.toString();
            }
            return result;
        }
    }
}
