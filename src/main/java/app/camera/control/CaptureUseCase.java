/*
 * Tracks capture mode, follow mode, capture state and elapsed recording time from device state
 * reports, and answers whether a photo or a recording may start now. onEvent parses each string
 * field through the enum parsers; a null parse result leaves the current mode or state untouched.
 * A change into NORMAL clears the duration, and any report with a record start time recomputes the
 * duration from the local clock. On disconnect the mode and duration are cleared and the state
 * falls back to NORMAL.
 */
package app.camera.control;

import app.livedata.LiveDataSetter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.remote.logic.data.CaptureFollowMode;
import com.dorratec.remote.logic.data.CaptureMode;
import com.dorratec.remote.logic.data.CaptureState;
import com.dorratec.remote.logic.data.Lens;

import com.dorratec.remoteprotocol.data.StateInfoData;

import remote.connect.EventObserver;

import camera.remote.CameraClient;

public class CaptureUseCase extends EventObserver {
    /**
     * <p>录制模式</p>
     */
    public MutableLiveData<CaptureMode> captureMode;
    /**
     * <p>跟随模式</p>
     */
    public MutableLiveData<CaptureFollowMode> followMode;
    /**
     * <p>录制状态</p>
     */
    public MutableLiveData<CaptureState> captureState;
    /**
     * <p>录制时间, 毫秒级</p>
     */
    public MutableLiveData<Long> captureDuration;

    /**
     * Follow mode starts as NONE and capture state as NORMAL, so isCapturing is false before any
     * report.
     */
    public CaptureUseCase(@NonNull boolean initiallyConnected) {
        super(initiallyConnected);
        this.captureMode = new MutableLiveData<>();
        this.followMode = new MutableLiveData<>(CaptureFollowMode.NONE);
        this.captureState = new MutableLiveData<>(CaptureState.NORMAL);
        this.captureDuration = new MutableLiveData<>();
    }

    @Override
    public void onConnectChanged(boolean connected) {
        if (!connected) {
            // followMode is not reset here and keeps its last value across a disconnect.
            LiveDataSetter.setValueOnMainOrExecute(captureMode, null);
            LiveDataSetter.setValueOnMainOrExecute(captureState, CaptureState.NORMAL);
            LiveDataSetter.setValueOnMainOrExecute(captureDuration, null);
        }
    }

    @Override
    public void onEvent(StateInfoData event) {
        final String captureState = event.getPhoneCaptureState();
        final String captureMode = event.getPhoneMode();
        final Long startTime = event.getCurrentRecordDuration();
        final Long durationRealTime = (Long) event.getTimeLapseParams().get("compoundDurationRealTime");
        final String followShootState = event.getFollowModeValue();

        if (captureMode != null) {
            final CaptureMode mode = parseCaptureMode(captureMode);
            if (mode != null) {
                LiveDataSetter.setValueIfChanged(this.captureMode, mode);
            }
        }
        if (followShootState != null) {
            CaptureFollowMode followMode = parseFollowMode(followShootState);
            // Unlike mode and state, the parsed follow mode is stored even when the parser returns
            // null.
            LiveDataSetter.setValueIfChanged(this.followMode, followMode);
        }
        if (captureState != null) {
            CaptureState state = parseCaptureState(captureState);
            // 有变化, 才更新状态
            if (state != null && LiveDataSetter.setValueIfChanged(this.captureState, state)) {
                // Reached only when the state really changed, so the reset below runs on a
                // transition into NORMAL, not on each report that repeats it.
                switch (state) {
                    case NORMAL:
                        // 停止时重置录制时间
                        LiveDataSetter.setValueIfChanged(this.captureDuration, null);
                        break;
                    default:
                        break;
                }
            }
        }

        if (startTime != null) {
            // The reported value is subtracted from the wall clock, so a value taken 5000 ms ago
            // gives 5000; this runs after the NORMAL reset, so a report with both still sets a
            // duration.
            final long duration = System.currentTimeMillis() - startTime;
            LiveDataSetter.setValueIfChanged(this.captureDuration, duration);
        }
    }

    public boolean isSupported() {
        return true;
    }

    public boolean canCapture(boolean isStacam) {
        final CaptureMode mode = captureMode.getValue();
        // With no mode known yet, neither capture nor recording is allowed.
        if (null == mode) return false;
        if (isStacam) {
            // On Stacam any mode may capture as long as nothing is being recorded.
            return !isCapturing();
        } else {
            // For other devices slow motion and unknown modes never capture, photo mode captures
            // even while recording, and every other mode needs recording to be idle.
            return switch (mode) {
                case SLOW_MOTION, UNKNOWN -> // 慢动作不支持
                        false;
                case PHOTO -> // 允许录制中拍照
                        true;
                default -> !isCapturing();
            };
        }
    }

    public boolean canRecord(boolean isStacam) {
        final CaptureMode mode = captureMode.getValue();
        if (null == mode) return false;
        if (isStacam) {
            // Stacam allows recording in every known mode; other devices only in video, slow
            // motion and photo.
            return true;
        } else {
            return switch (mode) {
                case VIDEO, SLOW_MOTION,
                        PHOTO -> true;
                default -> false;
            };
        }
    }

    @Nullable
    public CaptureMode getCurrentCaptureMode() {
        return captureMode.getValue();
    }

    /**
     * <p>录制模式</p>
     *
     * @return 录制模式LiveData
     */
    public LiveData<CaptureMode> getCaptureMode() {
        return captureMode;
    }

    /**
     * <p>录制状态</p>
     *
     * @return 录制状态
     */
    public LiveData<CaptureState> getCaptureState() {
        return captureState;
    }

    public LiveData<Long> getCaptureDuration() {
        return captureDuration;
    }

    public boolean isCapturing() {
        // Only CAPTURING counts; null or any other state reads as not capturing.
        return CaptureState.CAPTURING == captureState.getValue();
    }

    public void observeLens(Consumer<Lens> onLoad) {
        // Switches the camera; the device's reply names the lens now in use.
        CameraClient.SingletonHolder.getInstance().switchCamera((msg, reply) -> {
            final String lensModel = reply.getLens();
            // A null callback or an empty lens name means the caller hears nothing for that
            // switch.
            if (onLoad != null && !TextUtils.isEmpty(lensModel)) {
                onLoad.accept(Lens.translate(lensModel));
            }
        });
    }

    /**
     * <p>解析跟随模式</p>
     *
     * @param followShootState 状态
     * @return 跟随模式
     */
    public CaptureFollowMode parseFollowMode(String followShootState) {
        return CaptureFollowMode.to(followShootState);
    }

    /**
     * 解析录制模式
     *
     * @param phoneMode 状态
     * @return 录制模式
     */
    public CaptureMode parseCaptureMode(String phoneMode) {
        return CaptureMode.to(phoneMode);
    }


    /**
     * 录制状态解析
     *
     * @param phoneCaptureState 状态
     * @return 录制状态
     */
    public CaptureState parseCaptureState(String phoneCaptureState) {
        return CaptureState.to(phoneCaptureState);
    }

}
