/*
 * Server-side singleton facade over the RemoteService lifecycle: once init and start have created
 * mService, it forwards broadcasting, connection handling and state-info sync to it. Every method
 * first checks assertNull. When no service exists, it returns, or yields false or an empty map.
 * Calls aimed at one client by IP, except agreeConnect and rejectConnect, also require
 * isConnected(ip) and are ignored otherwise.
 */
package com.dorratec.remotetransmitter;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.message.RemoteStateInfoMessage;
import com.dorratec.remotetransmitter.callback.OnBroadcastCallback;
import com.dorratec.remotetransmitter.callback.OnEventCallback;
import com.dorratec.remotetransmitter.callback.connection.OnServerConnectionCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnServerStateInfoCallback;

import java.util.Collections;
import java.util.Map;

public class ServerService extends RemoteService {

    /**
     * The instance is created once, when ServiceHolder is first loaded by this call, and class
     * initialisation yields a single instance across threads.
     */
    public static ServerService getInstance() {
        return ServiceHolder.INSTANCE;
    }


    //--------------与客户端连接相关----------------------
    public void broadcast(int broadcastDelay, OnBroadcastCallback onBroadcastCallback) {
        if (assertNull()) return;
        // The scan port and false are fixed here; callers only choose the delay and the callback.
        mService.broadcast(Constant.BROADCAST_SCAN_PORT, broadcastDelay, false, onBroadcastCallback);
    }


    public boolean isBroadcasting() {
        return !assertNull() && mService.isBroadcasting();
    }


    public void addConnectCallback(OnServerConnectionCallback connectCallback) {
        if (assertNull()) return;
        mService.addConnectCallback(connectCallback);
    }

    public void removeConnectCallback(OnServerConnectionCallback connectCallback) {
        if (assertNull()) return;
        mService.removeConnectCallback(connectCallback);
    }

    public void waitConnect() {
        if (assertNull()) return;
        mService.waitConnect();
    }

    public void stopBroadcast() {
        if (assertNull()) return;
        mService.stopBroadcast();
    }

    /**
     * Unlike disConnect, agree and reject are sent without an isConnected check; only reject
     * carries a message text, while agree passes null.
     */
    public void agreeConnect(String ip) {
        if (assertNull()) return;
        mService.sendConnectAction(ip, ZYEnumDefine.ConnectAction.ConnectActionAgree, null);
    }

    public void rejectConnect(String ip, String msg) {
        if (assertNull()) return;
        mService.sendConnectAction(ip, ZYEnumDefine.ConnectAction.ConnectActionReject, msg);
    }

    public void disConnect(String ip) {
        // An unknown or already disconnected IP is ignored without sending anything.
        if (assertNull() || (!isConnected(ip))) return;
        mService.sendConnectAction(ip, ZYEnumDefine.ConnectAction.ConnectActionDisconnect, null);
    }

    public boolean isConnected(String ip) {
        return !assertNull() && mService.isConnected(ip);
    }

    public void stopConnect() {
        if (assertNull()) return;
        mService.stopConnect();
    }

    public Map<String, DeviceInfoData> getConnectList() {
        // Before start or after stop this returns an immutable empty map, not null.
        return assertNull() ? Collections.emptyMap() : mService.getConnectedList();
    }
    //--------------与客户端连接相关------------------------


    //--------------与事件/数据同步相关----------------------

    public void setOnEventCallback(OnEventCallback callback) {
        if (assertNull()) return;
        mService.setEventCallback(callback);
    }

    public void setOnStateInfoCallback(OnServerStateInfoCallback callback) {
        if (assertNull()) return;
        mService.setOnStateInfoCallback(callback);
    }

    public void notifyStateInfo(String ip, StateInfoData data) {
        if (assertNull() || (!isConnected(ip))) return;
        // setActionType overwrites the field on the caller's object, so an instance reused for
        // another call keeps whichever action type was set last.
        data.setActionType(ZYEnumDefine.EventTypeAction.EventTypeActionNoti);
        // Notifications pass false and no received message; the two reply methods pass true and
        // the request being answered.
        mService.sendStateInfo(ip, data, false, null, null);
    }

    public void replyStateInfoWrite(String ip, RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> msg, StateInfoData data) {
        if (assertNull() || (!isConnected(ip))) return;
        // Write and read replies differ only in the action type stamped on data.
        data.setActionType(ZYEnumDefine.EventTypeAction.EventTypeActionWrite);
        mService.sendStateInfo(ip, data, true, msg, null);
    }

    public void replyStateInfoRead(String ip, RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> msg, StateInfoData data) {
        if (assertNull() || (!isConnected(ip))) return;
        data.setActionType(ZYEnumDefine.EventTypeAction.EventTypeActionRead);
        mService.sendStateInfo(ip, data, true, msg, null);
    }
    //--------------与事件/数据同步相关-----------------------


    private static class ServiceHolder {
        private static final ServerService INSTANCE = new ServerService();
    }
}
