package com.dorratec.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

public final class PinyinUtil {

    private PinyinUtil() {
    }

    /**
     * The letter a name is listed under: its first letter, or for a Chinese character the first
     * letter of its pinyin, in upper case; "#" for anything else.
     */
    public static String getInitial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) {
            first = pinyin[0].charAt(0);
        }
        String initial = String.valueOf(first).toUpperCase(Locale.ROOT);
        return initial.charAt(0) >= 'A' && initial.charAt(0) <= 'Z' ? initial : "#";
    }
}
