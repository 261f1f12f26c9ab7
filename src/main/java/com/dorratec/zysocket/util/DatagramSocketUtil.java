/*
 * Static helpers for callbacks from socket threads: one skips a null error callback, the other
 * queues work on the main looper.
 */
package com.dorratec.zysocket.util;

import android.os.Handler;
import android.os.Looper;

import com.dorratec.zysocket.callback.OnErrorCallback;

/**
 * 回调工具：错误通知和切换到主线程
 */
public class DatagramSocketUtil {

    /**
     * Bound to the main looper when the class loads, so postMain works from any thread. Posted
     * runnables run in the order they were posted.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 通知错误，callback为null时忽略
     */
    public static void notifyError(String from, Throwable throwable, int code, OnErrorCallback callback) {
        if (callback != null) {
            callback.onError(from, throwable, code);
        }
    }

    /**
     * 在主线程执行
     */
    public static void postMain(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
