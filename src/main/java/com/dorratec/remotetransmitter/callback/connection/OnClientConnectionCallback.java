/*
 * Client-side connection listener with hooks for agree, reject with a message, a ConnectAction
 * timing out and disconnect, plus OnErrorCallback's onError; all of them have empty defaults.
 */
package com.dorratec.remotetransmitter.callback.connection;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.zysocket.callback.OnErrorCallback;

public interface OnClientConnectionCallback extends OnErrorCallback {
    default void onConnectAgree() {
    }

    default void onConnectReject(String msg) {
    }

    default void onActionTimeout(ZYEnumDefine.ConnectAction action) {
    }

    default void onDisConnect() {
    }

    @Override
    default void onError(String from, Throwable e, int code) {
    }
}
