package com.dorratec.common.util;

/**
 * Date and time conversions under the names the upload code uses; see {@link DateTimeUtil}.
 */
public class TimeUtils extends DateTimeUtil {

    /** A time as digits only, "yyyyMMddHHmmssSSS", for file names. */
    public static String formatTimestamp(long millis) {
        return formatDate(millis, "yyyyMMddHHmmssSSS");
    }
}
