package app.parse;

import androidx.annotation.Nullable;

/**
 * <b>描述</b>： boolean 工具类
 */
public final class BooleanUtils {
    /**
     * Public, but it throws on every call, so no instance can exist; use the static methods.
     */
    public BooleanUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Parse input string using {@link Boolean#parseBoolean(String)}, but catches
     * exceptions.
     */
    public static boolean parseBoolean(String input) {
        return parseBooleanOrDefault(input, false);
    }

    /**
     * Parse input string using {@link Boolean#parseBoolean(String)}, but catches
     * exceptions and returns default value.
     */
    public static boolean parseBooleanOrDefault(String input, boolean default2) {
        // Boolean.parseBoolean never throws. Only null input yields default2; any other string
        // except "true" (ignoring case) gives false, not the default.
        try {
            return input != null ? Boolean.parseBoolean(input) : default2;
        } catch (NumberFormatException e) {
            return default2;
        }
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static boolean unboxBoolean(@Nullable Boolean bool) {
        return bool != null ? bool : false;
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static boolean unboxBooleanOrDefault(@Nullable Boolean bool, boolean default2) {
        return bool != null ? bool : default2;
    }
}
