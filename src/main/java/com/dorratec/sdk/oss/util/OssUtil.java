/*
 * Builds file names from each word followed by a hyphen, then the formatted current time, then the
 * suffix; for example words "img", 7 and suffix ".png" give "img-7-", the timestamp, then ".png".
 */
package com.dorratec.sdk.oss.util;

import androidx.annotation.NonNull;

import com.dorratec.common.util.TimeUtils;

public class OssUtil {
    private OssUtil() {

    }

    private static String currentTimestamp() {
        return TimeUtils.formatTimestamp(System.currentTimeMillis());
    }

    public static String generateOssFileName(@NonNull String suffix, Object... words) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object word : words) {
            stringBuilder.append(word).append("-");
        }
        return stringBuilder.append(currentTimestamp()).append(suffix).toString();
    }
}
