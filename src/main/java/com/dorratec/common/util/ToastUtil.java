package com.dorratec.common.util;

/**
 * Toasts under the names the screens use; see {@link Toasts}.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String message) {
        Toasts.show(message);
    }

    /**
     * Shows the message turned to the screen's rotation (0 END, 1 TOP, 2 START, else BOTTOM).
     */
    public static void showRotated(String message, int direction) {
        Toasts.show(message, direction);
    }
}
