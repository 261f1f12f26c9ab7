package com.dorratec.common.util;

import java.util.Locale;

public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, with the given digits after the
     * point: 1536 with precision 1 gives "1.5KB", 0 gives "0.0B".
     */
    public static String formatBytesWithPrecision(long bytes, int precision) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%." + precision + "f%s", value, units[unit]);
    }
}
