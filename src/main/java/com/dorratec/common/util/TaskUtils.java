package com.dorratec.common.util;

public final class TaskUtils {

    private TaskUtils() {
    }

    /** Told when a piece of work has finished. */
    public interface OnCompleteListener {
        void onComplete();
    }
}
