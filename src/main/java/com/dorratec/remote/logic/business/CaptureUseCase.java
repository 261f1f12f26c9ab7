/*
 * Turns StateInfoData into the remote's capture view: the current mode, the capture state and a
 * recording time, each held as LiveData. Checks built on these tell the UI whether zoom, camera
 * switching and movement are allowed. Mode and state strings are mapped through CaptureMode.to and
 * CaptureState.to, and strings that map to null are ignored. On disconnect, all three values are
 * reset.
 */
package com.dorratec.remote.logic.business;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.remote.logic.business.base.StateInfoDataUseCase;
import com.dorratec.remote.logic.data.CaptureMode;
import com.dorratec.remote.logic.data.CaptureState;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Map;

public class CaptureUseCase extends StateInfoDataUseCase {
    private MutableLiveData<CaptureMode> mCaptureModeLiveData = new MutableLiveData<>();
    /**
     * Starts at NORMAL, so isRecoding is false before any state arrives.
     */
    private MutableLiveData<CaptureState> mCaptureStateLiveData = new MutableLiveData<>(CaptureState.NORMAL);
    private MutableLiveData<Long> mCaptureTimeLiveData = new MutableLiveData<>();

    public CaptureUseCase(boolean isClientUseCase) {
        super(isClientUseCase);
    }

    @Override
    protected void handleStateInfoData(StateInfoData stateInfoData) {
        Long captureTime;

        String captureStateString = stateInfoData.getPhoneCaptureState();
        String captureModeString = stateInfoData.getPhoneMode();
        Long currentRecordDuration = stateInfoData.getCurrentRecordDuration();
        Map<String, Object> timeLapseParams = stateInfoData.getTimeLapseParams();
        captureTime = (Long) timeLapseParams.get("compoundDurationRealTime");

        if (captureModeString != null) {
            CaptureMode captureMode = toCaptureMode(captureModeString);
            if (captureMode != null) {
                LiveDataHelper.setChangeValue(mCaptureModeLiveData, captureMode);
            }
        }

        if (captureStateString != null) {
            CaptureState captureState = toCaptureState(captureStateString);
            // The switch runs only when setChangeValue returns true, so the time is cleared only
            // on that path for a NORMAL state.
            if (captureState != null && LiveDataHelper.setChangeValue(mCaptureStateLiveData, captureState)) {

                switch (captureState) {
                    case NORMAL:
                        LiveDataHelper.setChangeValue(mCaptureTimeLiveData, null);
                        break;
                }
            }
        }

        // This runs after the NORMAL reset, so a message carrying both a NORMAL state and a
        // duration ends with the time set. The field is subtracted from the current epoch millis:
        // with now at 1,000,000 and a value of 400,000, the time becomes 600,000.
        if(currentRecordDuration != null) {
            long between = System.currentTimeMillis() - currentRecordDuration;
            LiveDataHelper.setChangeValue(mCaptureTimeLiveData, between);
        }
    }

    public CaptureState toCaptureState(String value) {
        return CaptureState.to(value);
    }

    public CaptureMode toCaptureMode(String value) {
        return CaptureMode.to(value);
    }

    public CaptureMode getCaptureMode() {
        return mCaptureModeLiveData.getValue();
    }

    public LiveData<CaptureMode> getCaptureModeLiveData() {
        return mCaptureModeLiveData;
    }

    public LiveData<CaptureState> getCaptureStateLiveData() {
        return mCaptureStateLiveData;
    }

    public LiveData<Long> getCaptureTimeLiveData() {
        return mCaptureTimeLiveData;
    }

    /**
     * A null state counts as not recording.
     */
    public boolean isRecoding() {
        return CaptureState.CAPTURING == mCaptureStateLiveData.getValue();
    }

    /**
     * Only PHOTO, VIDEO and SLOW_MOTION allow zoom. Any other mode, or no mode yet, gives false.
     */
    public boolean canZoom() {
        CaptureMode captureMode = mCaptureModeLiveData.getValue();

        if (captureMode != null) {
            switch (captureMode) {
                case PHOTO:
                case VIDEO:
                case SLOW_MOTION:
                    return true;
                default:
                    return false;
            }
        }

        return false;
    }

    public boolean canSwitchCamera() {
        CaptureMode captureMode = mCaptureModeLiveData.getValue();

        if (captureMode != null) {

            // For example, VIDEO mode while CAPTURING gives false, and VIDEO while NORMAL gives
            // true. With no mode known, the method falls through to false.
            switch (captureMode) {
                // 慢动作 暂不支持切换摄像头
                case SLOW_MOTION:
                    // 未知模式 暂不支持切换摄像头
                case UNKNOWN:
                    return false;

                // 拍照可以随时切换
                case PHOTO:
                    return true;

                // 其余录像类模式，需要判断当前录像状态
                default:
                    return !isRecoding();
            }
        }

        return false;
    }

    public boolean canMove() {
        // Movement is allowed in every mode and state.
        return true;
    }

    @Override
    protected void handleConnectState(boolean connected) {
        // Only a disconnect resets the values. A connect leaves them as they are until the next
        // StateInfoData arrives.
        if (!connected) {
            // 未连接时，重置状态
            LiveDataHelper.setValue(mCaptureModeLiveData, null);
            LiveDataHelper.setValue(mCaptureStateLiveData, CaptureState.NORMAL);
            LiveDataHelper.setValue(mCaptureTimeLiveData, null);
        }
    }
}
