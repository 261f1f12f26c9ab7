/*
 * Holds client connection listeners and relays connection events to them. Each send method posts
 * one task through DatagramSocketUtil.postMain, and that task walks the list and calls the
 * matching hook on every listener. The list is copy-on-write, so adding or removing a listener
 * while a posted task runs does not disturb that run.
 */
package com.dorratec.remotetransmitter.callback.connection;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.zysocket.util.DatagramSocketUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fan-out list of client connection listeners; each notification iterates a snapshot. Duplicates are kept, so a
 * listener added twice is notified twice.
 */
public class ClientConnectionCallbackList {
    private final List<OnClientConnectionCallback> mCallbackList = new CopyOnWriteArrayList<>();

    public ClientConnectionCallbackList() {
    }

    /**
     * A null listener is ignored rather than stored.
     */
    public void addOnConnectionCallback(OnClientConnectionCallback callback) {
        if (callback == null) {
            return;
        }
        mCallbackList.add(callback);
    }

    public void removeOnConnectionCallback(OnClientConnectionCallback callback) {
        if (callback == null) {
            return;
        }
        // Only the first matching entry is removed, so a listener added twice stays registered
        // once.
        mCallbackList.remove(callback);
    }

    public void clear() {
        mCallbackList.clear();
    }

    public void sendOnConnectAgree() {
        // The list is read when the posted task runs, not when this method is called, so a
        // listener added in between is still notified.
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(OnClientConnectionCallback::onConnectAgree));
    }

    public void sendOnConnectReject(String reason) {
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> callback.onConnectReject(reason)));
    }


    public void sendOnActionTimeout(ZYEnumDefine.ConnectAction action) {
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> callback.onActionTimeout(action)));
    }

    public void sendOnDisConnect() {
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(OnClientConnectionCallback::onDisConnect));
    }

    public void sendOnError(String from, Throwable e, int code) {
        // Errors are routed through DatagramSocketUtil.notifyError for each listener instead of
        // calling onError directly.
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> DatagramSocketUtil.notifyError(from, e, code, callback)));
    }
}
