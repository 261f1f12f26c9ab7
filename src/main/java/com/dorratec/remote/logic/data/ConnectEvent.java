package com.dorratec.remote.logic.data;

/**
 * NONE is declared first, so it has ordinal 0. The three CONNECTED_ values differ only in the
 * reply after the link is made.
 */
public enum ConnectEvent {

    /**
     * 无事件
     */
    NONE,

    /**
     * 连接中
     */
    CONNECTING,

    /**
     * 连接失败
     */
    CONNECT_FAIL,

    /**
     * 连接取消
     */
    CONNECT_CANCEL,

    /**
     * 连接成功, 同意连接
     */
    CONNECTED_AGREE,

    /**
     * 连接成功, 拒绝连接
     */
    CONNECTED_REJECT,

    /**
     * 连接成功, 连接超时
     */
    CONNECTED_TIMEOUT,


    ;
}
