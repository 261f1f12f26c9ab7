/*
 * Compares three device identifiers to tell whether this phone is the one controlling the remote
 * device: the client key from the local current device, the server key from the connected device,
 * and the remote key reported in each state update as the controlling device id. keysMatch is true
 * when the controller is this client, and keysDiffer is true when the controller is not the
 * connected device. Both are recomputed after each state report and on reconnection, and cleared
 * on disconnect.
 */
package app.camera.control;

import app.livedata.LiveDataSetter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import camera.remote.CameraClient;

import logging2.Logger2;

import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Optional;

import remote.connect.EventObserver;

/**
 * <p>设备信息用例</p>
 */
public class DeviceInfoUseCase extends EventObserver {
    /**
     * <p>服务端设备</p>
     * <p>即连接上的设备</p>
     */
    @Nullable
    public DeviceInfoData serverDevice;
    /**
     * <p>服务端设备key</p>
     */
    @Nullable
    public String serverKey;
    /**
     * <p>客户端设备</p>
     */
    @Nullable
    public DeviceInfoData clientDevice;
    /**
     * <p>客户端设备key</p>
     */
    @Nullable
    public String clientKey;
    /**
     * <p>远程设备key</p>
     */
    @Nullable
    public String remoteKey;

    /**
     * <p>远程设备与服务端设备是否不匹配</p>
     */
    public MutableLiveData<Boolean> keysDiffer;
    /**
     * <p>客户端设备与远程设备是否匹配</p>
     */
    public MutableLiveData<Boolean> keysMatch;

    public DeviceInfoUseCase(boolean connected) {
        super(connected);
        // Both flags start without a value, so isKeysMatch and isKeysDiffer read false until all
        // three keys are known.
        this.keysMatch = new MutableLiveData<>();
        this.keysDiffer = new MutableLiveData<>();
        loadDevices(CameraClient.SingletonHolder.getInstance());
    }

    @Override
    public void onConnectChanged(boolean connected) {
        if (!connected) {
            // The client and remote keys survive a disconnect; only the server side is cleared.
            serverDevice = null;
            serverKey = null;
            LiveDataSetter.setValueIfChanged(keysMatch, null);
            LiveDataSetter.setValueIfChanged(keysDiffer, null);
        } else {
            // Devices are reloaded before recomputing, since the connected device may differ after
            // a reconnect.
            loadDevices(CameraClient.SingletonHolder.getInstance());
            updateKeyState();
        }
    }

    @Override
    public void onEvent(StateInfoData stateInfoData) {
        this.remoteKey = stateInfoData.getControlDeviceId();
        stateInfoData.getStateRelationship();
        // Recomputed with the new remote key; a report without a controlling id makes the key
        // empty, so the update is skipped.
        updateKeyState();
    }

    /**
     * <p>key是否不匹配</p>
     *
     * @return 不匹配
     */
    public LiveData<Boolean> getKeysDiffer() {
        return keysDiffer;
    }

    /**
     * <p>key是否匹配</p>
     *
     * @return 匹配
     */
    public LiveData<Boolean> getKeysMatch() {
        return keysMatch;
    }

    public boolean isKeysMatch() {
        return Optional.ofNullable(keysMatch.getValue()).orElse(false);
    }

    /**
     * <p>读取设备</p>
     *
     * @param deviceManager 设备管理
     */
    public final void loadDevices(CameraClient deviceManager) {
        clientDevice = deviceManager.getCurrentDevice();
        serverDevice = deviceManager.getDevice();
        // A null client device leaves clientKey at its earlier value rather than clearing it; the
        // same holds for serverKey below.
        if (clientDevice != null) {
            clientKey = clientDevice.getDeviceId();
        }
        if (serverDevice != null) {
            serverKey = serverDevice.getDeviceId();
        }
        Logger2.info("服务端设备: %s", this.serverDevice);
        Logger2.info("客户端设备: %s", this.clientDevice);
    }

    /**
     * <p>是否不匹配</p>
     *
     * @return 不匹配
     */
    public boolean isKeysDiffer() {
        return Optional.ofNullable(keysDiffer.getValue()).orElse(false);
    }

    /**
     * <p>更新key状态</p>
     */
    public final void updateKeyState() {
        // Any null or empty key leaves both flags as they were, so a partial set of keys never
        // produces a verdict.
        if (TextUtils.isEmpty(remoteKey) || TextUtils.isEmpty(clientKey) || TextUtils.isEmpty(serverKey)) {
            return;
        }
        // Example: client "A", remote "A", server "B" gives keysMatch true and keysDiffer true.
        final boolean keysMatch = TextUtils.equals(clientKey, remoteKey);
        final boolean keysDiffer = !TextUtils.equals(remoteKey, serverKey);
        LiveDataSetter.setValueIfChanged(this.keysMatch, keysMatch);
        LiveDataSetter.setValueIfChanged(this.keysDiffer, keysDiffer);
    }
}
