package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Base of the native commands: reading the arguments a script passed.
public abstract class BaseCommand {

    // The argument at index when it is of the given type, else null.
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return hasArg(args, index, type) ? type.cast(args.get(index)) : null;
    }

    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T argument(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static boolean hasArg(List<Object> args, int index, Class type) {
        return args != null && index >= 0 && index < args.size() && type.isInstance(args.get(index));
    }

    public static boolean hasArgOf(List<Object> args, int index, Class type) {
        return hasArg(args, index, type);
    }

    // A new list of the arguments from index on.
    public static List<Object> sliceArgs(List<Object> args, int from) {
        return new ArrayList<Object>(args.subList(Math.min(from, args.size()), args.size()));
    }

    public static List<Object> sliceFrom(List<Object> args, int from) {
        return sliceArgs(args, from);
    }
}
