package com.dorratec.zysocket.callback;

/**
 * 为了避免在写第一个交互的回调接口时就把所有接口写死，把错误放在单独的接口里面
 */
public interface OnErrorCallback {

    /**
     * 出现错误时
     *
     * @param ip        出现错误的ip，只有udp的单点接收错误才能真正确定ip，其余为目标ip
     * @param throwable 错误内容
     * @param code      错误码
     */
    default void onError(String ip, Throwable throwable, int code) {
    }

}
