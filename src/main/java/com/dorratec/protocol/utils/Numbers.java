/*
 * Parses trimmed text as an int, falling back to 0.
 */
package com.dorratec.protocol.utils;

public class Numbers {

    /**
     * @return 0 when the text is not a number
     */
    public static int parseInt(String text) {
        try {
            // Null, non-numeric and out-of-range text such as "3000000000" all return 0, the same
            // as "0".
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
