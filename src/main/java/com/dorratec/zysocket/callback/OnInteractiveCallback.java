/*
 * Adds no-op session start and completion hooks to the error callback.
 */
package com.dorratec.zysocket.callback;

public interface OnInteractiveCallback extends OnErrorCallback {

    /**
     * 会话初始化
     */
    default void onStart() {

    }

    /**
     * 会话结束
     */
    default void onCompleted() {

    }

}
