package app.parse;

import androidx.annotation.Nullable;

/**
 * <b>描述</b>： double 类型工具类
 */
public final class DoubleUtils {
    /**
     * Public, but it throws on every call, so the class stays static-only.
     */
    public DoubleUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Parse input string using {@link Double#parseDouble(String)}, but catches
     * exceptions.
     */
    public static double parseDouble(String input) {
        return parseDoubleOrDefault(input, 0D);
    }

    /**
     * Parse input string using {@link Double#parseDouble(String)}, but catches
     * exceptions and returns default value.
     */
    public static double parseDoubleOrDefault(String input, double default2) {
        try {
            // parseDouble trims spaces and accepts "NaN", "Infinity" and a d/f suffix. For example
            // " 1.5d " gives 1.5, and none of these fall back to default2.
            return input != null ? Double.parseDouble(input) : default2;
        } catch (NumberFormatException e) {
            return default2;
        }
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static double unboxDouble(@Nullable Double a) {
        return a != null ? a : 0D;
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static double unboxDoubleOrDefault(@Nullable Double a, double default2) {
        return a != null ? a : default2;
    }
}
