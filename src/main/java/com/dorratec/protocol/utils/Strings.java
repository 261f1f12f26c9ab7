/*
 * Converts between strings and UTF-8 bytes and offers small text checks.
 */
package com.dorratec.protocol.utils;

import java.nio.charset.StandardCharsets;

/**
 * 字符串与UTF-8字节的转换
 */
public class Strings {

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String newString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String newString(byte[] data, int offset, int length) {
        return new String(data, offset, length, StandardCharsets.UTF_8);
    }

    /**
     * Only null and "" count as empty; whitespace counts as content.
     */
    public static boolean hasContent(String text) {
        return text != null && !text.isEmpty();
    }

    public static String[] split(String text, char separator) {
        // The separator is quoted so characters such as '.' or '|' split literally; trailing empty
        // pieces are dropped, so "a|b||" gives [a, b].
        return text.split(java.util.regex.Pattern.quote(String.valueOf(separator)));
    }
}
