package app.parse;

public final class StringUtils {
    public StringUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Compares two strings where one may be null. Will be equal if both are null.
     */
    public static boolean equalsNullSafe(String o1, String o2) {
        // Two nulls count as equal.
        if (o1 == null && o2 == null) {
            return true;
        }
        // Null against non-null is false in either order, because equals(null) is false.
        return o1 != null && o1.equals(o2);
    }

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isNullOrEmpty(String str) {
        // A whitespace-only string counts as not empty.
        if (str == null || str.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
