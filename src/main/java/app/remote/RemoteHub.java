/*
 * Holds the remote mode, application context and transport, and decides which transport exists.
 * init must run before createService, which switches on mode to build a server or client
 * transport; destroyService clears the transport and drops the reference. A null service is the
 * disconnected state that every method needing the transport checks first, here and in
 * RemoteController.
 */
package app.remote;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import session.SessionManager;

import com.dorratec.common.util.NetworkUtils;
import com.dorratec.remotetransmitter.RemoteMode;

import frame.FrameWrapper;

import remote.message.DeviceInfo;
import remote.message.Message2;

import logging.LogUtil;

import java.util.Collections;
import java.util.List;

public class RemoteHub {
    public RemoteMode mode;
    public Context context;
    public RemoteTransport service;

    public boolean isDisconnected() {
        return service == null;
    }

    @NonNull
    public List<DeviceInfo> getDevices() {
        if (isDisconnected()) return Collections.emptyList();
        return service.getDevices();
    }

    public void init(Application a, RemoteMode mode, boolean autoLog) {
        // Only SERVER or CLIENT pass; any other value, null included, throws.
        if (mode != RemoteMode.SERVER && mode != RemoteMode.CLIENT)
            throw new IllegalArgumentException("error mode," + mode);
        this.context = a.getApplicationContext();
        this.mode = mode;
        SessionManager.Holder.INSTANCE.setListener(null);
        if (autoLog) LogUtil.setLevel(0);
        else LogUtil.setLevel(5);
    }

    public boolean isDeviceConnected(@NonNull String deviceId) {
        if (isDisconnected()) return false;
        return service.isDeviceConnected(deviceId);
    }

    public boolean isNetworkBlocked() {
        boolean isRemote = NetworkUtils.isWifiPreferred();
        boolean wifi = NetworkUtils.isWifiConnected(context);
        boolean hotspot = NetworkUtils.isHotspotEnabled(context);

        // With WiFi preferred, the network counts as blocked when WiFi is not connected; otherwise
        // it counts as blocked when the hotspot is off.
        if (isRemote) return !wifi;
        else return !hotspot;
    }

    @Nullable
    public DeviceInfo getLocalDevice() {
        return RemoteUtils.getLocalDevice(context);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T extends Message2, X extends FrameWrapper<T>> void sendRequest(@NonNull DeviceMessage<T, X> request) {
        // Hands the request to the transport's reply with no consumer, so no callback changes the
        // outgoing frame.
        if (isDisconnected()) return;
        service.reply(request, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T extends Message2, X extends FrameWrapper<T>> void replyWithError(@NonNull DeviceMessage<T, X> request) {
        if (isDisconnected()) return;
        service.replyError(request, null);
    }

    public boolean isWifiConnected() {
        return RemoteUtils.isWifiConnected(context);
    }

    public void createService() {
        // A null mode makes this switch throw NullPointerException.
        switch (mode) {
            case SERVER:
                service = new ServerTransport(context);
                break;
            case CLIENT:
                service = new ClientTransport(context);
                break;
        }
    }

    public void destroyService() {
        if (isDisconnected()) return;

        // clear runs while the reference is still held; afterwards isDisconnected reports true.
        service.clear();
        if (service != null) service = null;
    }
}
