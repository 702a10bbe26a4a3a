/*
 * Decides whether a field accessor qualifies by combining an optional type test with an optional
 * chained command. The Builder fills a single MethodMatcher instance, and each type setter
 * replaces the one set before it. Only the last call among assignableFrom, exactType and
 * instanceOf therefore takes effect. accepts runs the type test first and stops if it fails. If a
 * chain is set, accepts then runs it and returns the chain's isAllowed verdict.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class MethodMatcher {
    private TypeMatcher typeMatcher;
    private CommandFunction chain;

    /**
     * With neither a type matcher nor a chain set, every accessor is accepted.
     */
    public final boolean accepts(FieldAccessor accessor, Environment env, CallContext callContext, List<Object> params) {
        if (typeMatcher != null && !typeMatcher.matches(accessor)) {
            return false;
        }
        if (chain != null) {
            // Copies params so the caller's list is left unchanged, then inserts the accessor at
            // index 0 so the chain receives it as its first argument; for params [a, b] the chain
            // gets [accessor, a, b].
            List<Object> args = new ArrayList<>(params);
            args.add(0, accessor);
            return chain.apply(env, callContext, args).isAllowed();
        }
        return true;
    }

    public static final class Builder {
        /**
         * build returns this same instance rather than a copy, so calling a setter after build
         * still changes the matcher that was already returned.
         */
        private MethodMatcher target = new MethodMatcher();

        public final Builder assignableFrom(Class<?> type) {
            target.typeMatcher = new AssignableTypeMatcher(type);
            return this;
        }

        public final Builder exactType(Class<?> type) {
            target.typeMatcher = new ExactTypeMatcher(type);
            return this;
        }

        public final Builder instanceOf(Class<?> type) {
            target.typeMatcher = new InstanceMatcher(type);
            return this;
        }

        public final Builder setChain(CommandFunction chain) {
            target.chain = chain;
            return this;
        }

        public final MethodMatcher build() {
            return target;
        }
    }

    /**
     * Tests the runtime class of the value the accessor currently holds rather than the field's
     * declared type, so a null value never matches.
     */
    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class<?> type) {
            super(type);
        }

        @Override
        final boolean matches(FieldAccessor accessor) {
            return getType().isInstance(accessor.getValue());
        }
    }

    /**
     * Tests the field's declared type, which matches when it is the configured class or a subclass
     * or implementation of it; for a configured List, a field declared as ArrayList matches.
     */
    static final class AssignableTypeMatcher extends TypeMatcher {
        AssignableTypeMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(FieldAccessor accessor) {
            return getType().isAssignableFrom(accessor.getField().getType());
        }
    }

    /**
     * Requires the field's declared type to equal the configured class exactly, so a subclass or
     * implementation of it does not match.
     */
    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(FieldAccessor accessor) {
            return getType().equals(accessor.getField().getType());
        }
    }

    static abstract class TypeMatcher {
        private Class<?> type;

        TypeMatcher(Class<?> type) {
            this.type = type;
        }

        final Class<?> getType() {
            return type;
        }

        abstract boolean matches(FieldAccessor accessor);
    }
}
