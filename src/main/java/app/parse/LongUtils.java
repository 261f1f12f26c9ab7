package app.parse;

import androidx.annotation.Nullable;

public final class LongUtils {
    /**
     * Public, but it throws on every call, so the class stays static-only.
     */
    public LongUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Parse input string using {@link Long#parseLong(String)}, but catches
     * exceptions.
     */
    public static Long parseLong(String input) {
        return parseLongOrDefault(input, 0L);
    }

    /**
     * Parse input string using {@link Long#parseLong(String)}, but catches
     * exceptions and returns default value.
     */
    public static Long parseLongOrDefault(String input, Long default2) {
        // Returns a boxed Long. If default2 is null, then null or unparsable input yields null.
        try {
            return input != null ? Long.parseLong(input) : default2;
        } catch (NumberFormatException e) {
            return default2;
        }
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static Long unboxLong(@Nullable Long a) {
        return a != null ? a : Long.valueOf(0L);
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static Long unboxLongOrDefault(@Nullable Long a, Long default2) {
        return a != null ? a : default2;
    }
}
