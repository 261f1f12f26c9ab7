package app.parse;

import androidx.annotation.Nullable;

/**
 * <b>描述</b>：INT工具类
 */
public final class IntUtils {
    /**
     * Public, but it throws on every call, so the class stays static-only.
     */
    public IntUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Parse input string using {@link Integer#parseInt(String)}, but catches
     * exceptions.
     */
    public static int parseInt(String input) {
        return parseIntOrDefault(input, 0);
    }

    /**
     * Parse input string using {@link Integer#parseInt(String)}, but catches
     * exceptions and returns default value.
     */
    public static int parseIntOrDefault(String input, int default2) {
        try {
            // Overflow such as "2147483648", decimals like "1.0", and surrounding spaces all
            // throw, so they return default2.
            return input != null ? Integer.parseInt(input) : default2;
        } catch (NumberFormatException e) {
            return default2;
        }
    }


    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static int unboxInt(@Nullable Integer a) {
        return a != null ? a : 0;
    }


    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static int unboxIntOrDefault(@Nullable Integer a, int default2) {
        return a != null ? a : default2;
    }
}
