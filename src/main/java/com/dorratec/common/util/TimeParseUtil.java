/*
 * Formats microsecond durations as "mm:ss" or "mm:ss.cc" through one private formatter, whose
 * public wrappers choose the rounding mode and whether hundredths are shown. It also converts
 * microseconds to float seconds through NumUtil.
 */
package com.dorratec.common.util;

import java.math.RoundingMode;

/**
 * 时间解析
 *
 */

public class TimeParseUtil {

    /**
     * 入参单位是微秒
     * 时间格式解析：00:01，四舍五入
     * @param duration
     * @return
     */
    public static String timeParse(long duration) {
        return timeParse(duration, RoundingMode.HALF_UP,false);
    }

    /**
     * 入参单位是微秒
     * 时间格式解析：00:01，向下取整
     * @param duration
     * @return
     */
    public static String timeParseFloor(long duration) {
        return timeParse(duration, RoundingMode.FLOOR,false);
    }

    /**
     * 入参单位是微秒
     * 时间格式解析：00:01.50，向下取整
     * @param duration 微秒
     * @return
     */
    public static String timeParseMill(long duration) {
        return timeParse(duration, RoundingMode.FLOOR,true);
    }
    /**
     * 总共播放时间时间计算
     * 时间单位：微秒
     */
    private static String timeParse(long duration, RoundingMode roundingMode, boolean showMill) {
        // Microseconds are truncated to whole milliseconds here. minute and second1 then split
        // that value into whole minutes and the milliseconds left within that minute.
        long second = duration / 1000;
        long  minute =  second / 60000;
        long  second1 =  second % 60000;
        long secondValue = 0;
        switch (roundingMode){
            case FLOOR:
                secondValue = (long) Math.floor((1.0 * second1 / 1000));
                break;
            case CEILING:
                secondValue = (long) Math.ceil((1.0 * second1 / 1000));
                break;
            default:
                secondValue = Math.round((1.0 * second1 / 1000));
                break;
        }
        // Rounding can reach 60, so it is carried into the minute: 59,600,000 µs gives 59,600 ms,
        // HALF_UP makes that 60, and the result is 01:00 rather than 00:60.
        if (secondValue==60){
            secondValue=0;
            minute++;
        }
        // Minutes are never wrapped into hours, so 75 minutes prints as 75:00.
        String mTime = ((minute < 10) ? "0" + minute : minute) + ":";
        mTime = (secondValue < 10) ? mTime + "0" + secondValue : mTime + secondValue;
        if (showMill){
            mTime = mTime + ".";
            // Hundredths of a second are truncated from the millisecond remainder: 1,234,567 µs
            // becomes 1234 ms, which prints as 00:01.23.
            long millValue =  (second%1000 /10);
            mTime = (millValue < 10) ? mTime + "0" + millValue : mTime + millValue;
        }
        return mTime;
    }

    /**
     * 微秒转秒
     * @param usTime
     * @return
     */
    public static float microsecondToSeconds(long usTime, int limit) {
        return NumUtil.dealNum(usTime*0.000001f,limit);

    }
}
