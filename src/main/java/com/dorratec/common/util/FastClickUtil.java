/*
 * Debounces clicks with a single static timestamp shared by all callers.
 */
package com.dorratec.common.util;

/**
 * 防止快速<strong>连续</strong>点击
 * Prevent fast click[Debounce/防抖]
 */
public class FastClickUtil {
    private static long lastClickTime;

    public static void updateLastClickTime(long addTime) {
        lastClickTime = System.currentTimeMillis() + addTime;
    }

    public static void updateLastClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static boolean isFastDoubleClick(long period) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        // A click within period ms of the last accepted one, e.g. 300 ms with the default 500,
        // returns true and leaves the timestamp unchanged. In every other case the time is
        // recorded and false is returned. That includes a gap of 0 and a timestamp pushed into the
        // future by updateLastClickTime(addTime).
        if ((0 < timeD) && (timeD < period)) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
