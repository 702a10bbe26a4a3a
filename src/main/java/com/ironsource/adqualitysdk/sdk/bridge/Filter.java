/*
 * Holds one configured field search. Its Builder gathers settings in a scratch Filter, and create
 * copies them, together with the given predicate, argument names and index, into a fresh Filter.
 * Later setter calls therefore leave filters that already exist unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A field search of a script (built by FilterTemplate): the predicate a field must pass, the names of
// the script's arguments, the argument index and the search settings; ObjectReflector runs it.
public final class Filter {
    private FieldPredicate predicate;
    private List<String> argNames;
    private int index;
    private int count;
    private int maxValue;
    private boolean required;
    private int offset;
    private int flags;
    private boolean optional;
    private int level;
    private boolean negated;
    private int minValue;
    private boolean inverted;
    private boolean strict;
    private CommandFunction chain;

    public final FieldPredicate getPredicate() {
        return this.predicate;
    }

    public final int getIndex() {
        return this.index;
    }

    public static final class Builder {
        /**
         * Scratch holder for settings that is never handed out itself; any setting left unset
         * keeps the Java default of 0, false or null.
         */
        private Filter settings = new Filter();

        /**
         * argNames and chain are stored by reference, so every filter made here shares the
         * caller's list and the same function object.
         */
        public final Filter create(FieldPredicate predicate, List<String> argNames, int index) {
            Filter filter = new Filter();
            Filter s = this.settings;
            filter.predicate = predicate;
            filter.argNames = argNames;
            filter.index = index;
            filter.count = s.count;
            filter.maxValue = s.maxValue;
            filter.required = s.required;
            filter.offset = s.offset;
            filter.flags = s.flags;
            filter.optional = s.optional;
            filter.level = s.level;
            filter.negated = s.negated;
            filter.minValue = s.minValue;
            filter.inverted = s.inverted;
            filter.strict = s.strict;
            filter.chain = s.chain;
            return filter;
        }

        /**
         * Each setter returns the same Builder for chaining, and its value applies only to filters
         * created afterwards.
         */
        public final Builder setCount(int value) { settings.count = value; return this; }
        public final Builder setMaxValue(int value) { settings.maxValue = value; return this; }
        public final Builder setRequired(boolean value) { settings.required = value; return this; }
        public final Builder setOffset(int value) { settings.offset = value; return this; }
        public final Builder setFlags(int value) { settings.flags = value; return this; }
        public final Builder setOptional(boolean value) { settings.optional = value; return this; }
        public final Builder setLevel(int value) { settings.level = value; return this; }
        public final Builder setNegated(boolean value) { settings.negated = value; return this; }
        public final Builder setMinValue(int value) { settings.minValue = value; return this; }
        public final Builder setInverted(boolean value) { settings.inverted = value; return this; }
        public final Builder setStrict(boolean value) { settings.strict = value; return this; }
        public final Builder setChain(CommandFunction value) { settings.chain = value; return this; }
    }
}
