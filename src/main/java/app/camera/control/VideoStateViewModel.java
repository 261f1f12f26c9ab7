/*
 * Mirrors video transmission status from device state events into LiveData fields for the UI.
 * onEvent copies each non-null part of a StateInfoData into its matching field and derives
 * videoTransEnable from whether the state string is exactly "Enable". On disconnect,
 * onConnectChanged sets the enable flag, state string, device info and resolution back to null
 * until new events arrive.
 */
package app.camera.control;

import android.text.TextUtils;
import android.util.Size;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.LiveDataSetter;
import logging2.Logger2;
import remote.connect.EventObserver;
import com.dorratec.remoteprotocol.data.StateInfoData;

/**
 * 视频传输状态
 */
public class VideoStateViewModel extends EventObserver {

    // 是否可以图传
    public MutableLiveData<Boolean> videoTransEnable = new MutableLiveData<>();

    // Enable / Disable
    public MutableLiveData<String> videoTransState = new MutableLiveData<>();

    // 设备信息
    public MutableLiveData<String> deviceInfo = new MutableLiveData<>();

    // 当前视频分辨率
    public MutableLiveData<Size> videoSize = new MutableLiveData<>();

    // 额外信息
    public MutableLiveData<String> extraInfo = new MutableLiveData<>();

    public VideoStateViewModel(boolean isConnected) {
        super(isConnected);
    }

    @Override
    public void onConnectChanged(boolean isConnected) {
        // Only a disconnect acts here; after a reconnect the cleared fields stay null until the
        // next onEvent.
        if(!isConnected){
            // 未连接，重置状态
            LiveDataSetter.update(videoTransEnable, null);
            LiveDataSetter.update(deviceInfo, null);
            LiveDataSetter.update(videoTransState, null);
            LiveDataSetter.update(videoSize, null);
        }
    }

    @Override
    public void onEvent(StateInfoData stateInfoData) {
        // These locals shadow the fields of the same name, which is why the updates below write
        // through this.
        String deviceInfo = stateInfoData.getCameraDirection();
        String videoTransState = stateInfoData.getVideoTransState();
        Size videoSize = stateInfoData.getVideoTransResolution();
        String extraInfo = stateInfoData.getPhoneOrientation();

        // Each field is updated only when its part is present, so an event carrying only a
        // resolution keeps the earlier device info, state and extra info.
        if(deviceInfo != null) {
            LiveDataSetter.update(this.deviceInfo, deviceInfo);
        }

        if(videoTransState != null) {
            // The comparison is exact and case-sensitive: "Enable" gives true, while "Disable",
            // "enable" or any other text gives false.
            boolean isEnable = TextUtils.equals("Enable", videoTransState);
            Logger2.log("收到图传是否可用, videoTransEnable: %s, videoTransState: %s", isEnable, videoTransState);
            // The raw string and the derived flag are updated together in this branch, so they
            // stay in step.
            LiveDataSetter.update(this.videoTransState, videoTransState);
            // 图传是否可用状态
            LiveDataSetter.update(this.videoTransEnable, isEnable);
        }

        if(videoSize != null) {
            LiveDataSetter.update(this.videoSize, videoSize);
        }

        if(extraInfo != null){
            LiveDataSetter.update(this.extraInfo, extraInfo);
        }
    }

    /**
     * 获取设备信息
     */
    public LiveData<String> getDeviceInfo() {
        return deviceInfo;
    }

    // 获取额外信息
    public LiveData<String> getExtraInfo() {
        return extraInfo;
    }

    // 当前视频分辨率
    public LiveData<Size> getVideoSize() {
        return videoSize;
    }

    // 是否可以图传
    public LiveData<Boolean> getVideoTransEnable() {
        return videoTransEnable;
    }

    // Enable / Disable
    public LiveData<String> getVideoTransState() {
        return videoTransState;
    }

    // 是否可以图传
    public boolean isVideoTransEnabled() {
        // Reads the string field rather than videoTransEnable; TextUtils.equals returns false
        // against null, so this is false before any state event and after a disconnect.
        return TextUtils.equals("Enable", videoTransState.getValue());
    }
}
