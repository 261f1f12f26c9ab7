package app.parse;

import androidx.annotation.Nullable;

/**
 * <b>描述</b>： float 功能
 */
public final class FloatUtils {
    /**
     * Public, but it throws on every call, so the class stays static-only.
     */
    public FloatUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Parse input string using {@link Float#parseFloat(String)}, but catches
     * exceptions.
     */
    public static float parseFloat(String input) {
        return parseFloatOrDefault(input, 0.0f);
    }

    /**
     * Parse input string using {@link Float#parseFloat(String)}, but catches
     * exceptions and returns default value.
     */
    public static float parseFloatOrDefault(String input, float default2) {
        try {
            // Values beyond float range become Infinity instead of default2, for example "1e40".
            // Leading and trailing spaces are trimmed.
            return input != null ? Float.parseFloat(input) : default2;
        } catch (NumberFormatException e) {
            return default2;
        }
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static float unboxFloat(@Nullable Float a) {
        return a != null ? a : 0.0f;
    }

    /**
     * Avoids {@link NullPointerException} when unboxing.
     */
    public static float unboxFloatOrDefault(@Nullable Float a, float default2) {
        return a != null ? a : default2;
    }
}
