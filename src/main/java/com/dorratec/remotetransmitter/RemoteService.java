/*
 * Holds the shared lifecycle of a remote link. init records the application context and a SERVER
 * or CLIENT mode, start builds the matching RemoteServer or RemoteClient into mService, and stop
 * clears it and drops it. Calls that forward to mService check assertNull first, so before start
 * or after stop they return without doing anything. Device info and Wi-Fi questions go to
 * RemoteServices using the stored context.
 */
package com.dorratec.remotetransmitter;

import android.app.Application;
import android.content.Context;

import com.dorratec.common.util.NetUtil;
import com.dorratec.remoteprotocol.ProtocolInfoManager;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.message.RemoteSimpleMessage;

class RemoteService {
    protected IRemoteService mService;
    protected Constant.RemoteMode mMode;
    protected Context mApplicationContext;

    /**
     * Any mode other than SERVER or CLIENT, null included, throws IllegalArgumentException before
     * any field is set.
     */
    public void init(Application application, Constant.RemoteMode mode) {
        if (mode != Constant.RemoteMode.SERVER && mode != Constant.RemoteMode.CLIENT) {
            throw new IllegalArgumentException("error mode," + mode);
        }
        this.mApplicationContext = application.getApplicationContext();
        this.mMode = mode;
        ProtocolInfoManager.getInstance().parseVersionInfo(null);
    }

    /**
     * Must follow init: while mMode is still null, the switch throws NullPointerException.
     */
    public void start() {
        switch (mMode) {
            case SERVER:
                mService = new RemoteServer(mApplicationContext);
                break;
            case CLIENT:
                mService = new RemoteClient(mApplicationContext);
                break;
            default:
                break;
        }
    }


    public <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessage(RemoteReceiveData<T, X> data) {
        if (assertNull()) return;
        mService.replyMessage(data, null);
    }


    public <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessageError(RemoteReceiveData<T, X> data) {
        if (assertNull()) return;
        mService.replyMessageError(data, null);
    }

    public void stop() {
        if (assertNull()) return;
        mService.clear();
        if (mService != null) {
            mService = null;
        }
    }

    public DeviceInfoData readDeviceInfo() {
        return RemoteServices.readDeviceInfo(mApplicationContext);
    }

    public boolean shouldInterceptWifiChange() {
        return RemoteServices.shouldInterceptWifiChange(mApplicationContext);
    }

    /**
     * Worked cases: on Wi-Fi that is itself a hotspot network, false; on other Wi-Fi, true; off
     * Wi-Fi, true only while the local hotspot is disabled.
     */
    protected boolean isMutilCast() {
        boolean state;
        boolean isWifiNet = NetUtil.isWifiNet();
        boolean isHotspot = NetUtil.isHotspotWifi(mApplicationContext);
        boolean isHotspotEnable = NetUtil.isHotspotEnable(mApplicationContext);

        if (isWifiNet) {
            state = !isHotspot;
        } else {
            state = !isHotspotEnable;
        }

        return state;
    }

    protected boolean assertNull() {
        return mService == null;
    }

}
