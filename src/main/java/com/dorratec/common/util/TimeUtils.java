package com.dorratec.common.util;

/**
 * Date and time conversions under the names the splash and upload code use; see {@link DateTimeUtil}.
 */
public class TimeUtils extends DateTimeUtil {

    /** Milliseconds of a server time such as "2024-05-01T08:00:00.000Z"; 0 when there is none. */
    public static long toUnix(String date) {
        return getTimeZoneMillis(date);
    }

    /** A time as digits only, "yyyyMMddHHmmssSSS", for file names. */
    public static String formatTimestamp(long millis) {
        return formatDate(millis, "yyyyMMddHHmmssSSS");
    }
}
