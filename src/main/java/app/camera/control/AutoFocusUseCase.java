/*
 * Turns device state reports into observable autofocus state for the UI and sends focus commands
 * to the camera. onEvent reads the focus range first and records in focusRangeValid whether it is
 * usable, and only then accepts a focus value, so a report carrying both is applied in that order.
 * Focus coordinates and the lock flag are applied only when the report carries a focus state.
 * setFocusProgress clamps a request to zero through the upper end of the stored range and sends it
 * to the camera only when the stored value changes. Losing the connection clears only the focus
 * progress.
 */
package app.camera.control;

import app.livedata.LiveDataSetter;

import android.util.Range;

import androidx.annotation.FloatRange;
import androidx.lifecycle.MutableLiveData;

import logging2.Logger2;

import remote.connect.EventObserver;

import com.dorratec.remoteprotocol.data.StateInfoData;

import camera.remote.CameraClient;

public class AutoFocusUseCase extends EventObserver {
    /**
     * <p>聚焦进度</p>
     */
    public final MutableLiveData<Float> focusProgress;

    /**
     * <p>聚焦值范围</p>
     * <p>[minValue, maxValue]</p>
     */
    public final MutableLiveData<Range<Float>> focusRange;
    /**
     * <p>聚焦坐标</p>
     * <p>[x, y]</p>
     */
    public final MutableLiveData<float[]> focusCoords;
    /**
     * <p>是否支持聚焦范围</p>
     */
    public final MutableLiveData<Boolean> focusRangeEnabled;
    /**
     * <p>是否启用自动聚焦</p>
     */
    public final MutableLiveData<Boolean> autoFocusEnabled;
    /**
     * <p>是否锁定聚焦</p>
     */
    public final MutableLiveData<Boolean> focusLocked;
    /**
     * <p>聚焦是否可见</p>
     */
    public final MutableLiveData<Boolean> focusVisible;
    /**
     * <p>聚焦范围是否有效</p>
     */
    public boolean focusRangeValid;

    /**
     * focusRangeEnabled, focusLocked and focusVisible start false, while progress, range,
     * coordinates and autoFocusEnabled start without a value.
     */
    public AutoFocusUseCase(boolean initiallyConnected) {
        super(initiallyConnected);
        this.focusProgress = new MutableLiveData<>();
        this.focusRange = new MutableLiveData<>();
        this.focusRangeEnabled = new MutableLiveData<>(false);
        this.focusCoords = new MutableLiveData<>();
        this.focusLocked = new MutableLiveData<>(false);
        this.autoFocusEnabled = new MutableLiveData<>();
        this.focusVisible = new MutableLiveData<>(false);
    }

    @Override
    public void onConnectChanged(boolean connected) {
        // Range, coordinates and lock flags keep their last values until a later report replaces
        // them.
        if (!connected) {
            LiveDataSetter.setValueIfChanged(focusProgress, null);
        }
    }

    @Override
    public void onEvent(StateInfoData stateInfoData) {
        // AF 范围
        if (stateInfoData.hasFocusRange()) {
            float[] focusRange = stateInfoData.getFocusRange();
            // A report that claims a range but gives a null array is treated as two zeros, which
            // counts as unusable because both ends are equal.
            if (focusRange == null) focusRange = new float[2];
            // A range is usable only with at least two entries whose first two differ: [0, 3.7] is
            // usable, while [2, 2] or a one-element array is not.
            final boolean available = (focusRange.length > 1 && focusRange[0] != focusRange[1]);
            // The flag persists between reports, so a later report with a focus value but no range
            // is still accepted if the last range was usable.
            this.focusRangeValid = available;
            LiveDataSetter.setValueOnMainOrExecute(focusRangeEnabled, available);
            if (focusRange.length > 1) {
                // Stored whenever two entries exist, even if unusable, so getMaxProgress can read
                // its upper end.
                LiveDataSetter.setValueIfChanged(this.focusRange, new Range<>(focusRange[0], focusRange[1]));
            }
            Logger2.info("AfUseCase handleStateInfoData, 对焦范围: %s", stateInfoData.getFocusRange());
        }

        // AF
        if (focusRangeValid && stateInfoData.hasFocusValue()) {
            // Skipped entirely while no usable range has been seen, so early focus values are
            // dropped.
            final Float focusVal = stateInfoData.getFocusValue();
            LiveDataSetter.setValueIfChanged(focusProgress, focusVal);
            Logger2.info("AfUseCase handleStateInfoData, 聚焦值: %s", focusVal);
        }

        // AF Lock coords
        final float[] focusCoords = stateInfoData.getFocusCoords();
        final boolean focusLocked = stateInfoData.isFocusLocked();

        if (stateInfoData.hasFocusState()) {
            // Coordinates with fewer than two entries are ignored, but the lock flag below is
            // still applied.
            if (focusCoords != null && focusCoords.length >= 2) {
                LiveDataSetter.setValueIfChanged(this.focusCoords, focusCoords);
                Logger2.info("AfUseCase handleStateInfoData, 坐标点: %s", focusCoords[0] + " " + focusCoords[1]);
            }
            LiveDataSetter.setValueIfChanged(this.focusLocked, focusLocked);
            // autoFocusEnabled is kept as the inverse of the lock flag on every focus state,
            // overwriting any value set through setAutoFocusEnabled.
            LiveDataSetter.setValueOnMainOrPost(autoFocusEnabled, !focusLocked);
            Logger2.info("AfUseCase handleStateInfoData,  是否锁定: %s", focusLocked);
        }
    }

    /**
     * <p>聚焦进度</p>
     *
     * @return 聚焦进度
     */
    public MutableLiveData<Float> getFocusProgress() {
        return focusProgress;
    }

    public MutableLiveData<float[]> getFocusCoords() {
        return focusCoords;
    }

    /**
     * <p>对焦范围</p>
     *
     * @return 对焦Range
     */
    public MutableLiveData<Range<Float>> getFocusRange() {
        return focusRange;
    }

    /**
     * <p>是否可以对焦</p>
     *
     * @return 是否可以对焦
     */
    public MutableLiveData<Boolean> getFocusRangeEnabled() {
        return focusRangeEnabled;
    }

    /**
     * <p>自动对焦</p>
     *
     * @return 是否自动对焦
     */
    public MutableLiveData<Boolean> getAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    /**
     * <p>是否锁定对焦</p>
     *
     * @return 是否锁定对焦
     */
    public MutableLiveData<Boolean> getFocusLocked() {
        return focusLocked;
    }

    /**
     * <p>最大进度值</p>
     * <p>对应传过来的聚焦Range</p>
     *
     * @return 最大进度值
     */
    public float getMaxProgress() {
        // Before any range arrives the maximum defaults to 1; after a range [0, 3.7] it returns
        // 3.7, the upper end rather than the width.
        if (focusRange.getValue() == null) return 1f;
        return (float) focusRange.getValue().getUpper();
    }

    public MutableLiveData<Boolean> getFocusVisible() {
        return focusVisible;
    }

    /**
     * <p>主动设置对焦进度</p>
     *
     * @param progress 聚焦进度[minValue, maxValue]
     */
    public void setFocusProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // Values above the maximum are clamped to it. For example, a max of 3.7
        // stores 3.7.
        if (progress < 0) {
            // Negative requests become 0; with a maximum of 3.7, a request of -0.5 stores 0 and 5
            // stores 3.7.
            progress = 0;
        } else if (progress > getMaxProgress()) progress = getMaxProgress();
        Range<Float> validFocusRange = new Range<>(0f, getMaxProgress());
        // A value still outside [0, max] is replaced by whichever bound is nearer, with a tie
        // going to the lower bound.
        if (!validFocusRange.contains(progress)) {
            // 找距离最近的值
            progress = Math.abs(progress - validFocusRange.getLower()) > Math.abs(progress - validFocusRange.getUpper()) ? validFocusRange.getUpper() : validFocusRange.getLower();
        }
        // The camera is told only when the stored progress changed, so repeating the current value
        // sends no command.
        if (LiveDataSetter.setValueIfChanged(this.focusProgress, progress)) {
            CameraClient.SingletonHolder.getInstance().setAf(progress);
        }
    }

    /**
     * <p>设置锁定聚焦点</p>
     *
     * @param xRatio x轴的比例
     * @param yRatio y轴的比例
     * @param lock   是否锁定
     */
    public void focusAt(@FloatRange(from = 0.0, to = 1.0) float xRatio, @FloatRange(from = 0.0, to = 1.0) float yRatio, boolean lock) {
        // The lock point is sent first and the local lock flag set right after, without waiting
        // for the device's next state report.
        CameraClient.SingletonHolder.getInstance().setLockPoint(xRatio, yRatio, lock);
        updateFocusLocked(lock);
    }

    /**
     * <p>设置自动聚焦</p>
     *
     * @param enabled 是否启用
     */
    public void setAutoFocusEnabled(boolean enabled) {
        // Only local state changes; no command goes to the camera.
        LiveDataSetter.setValueOnMainOrPost(autoFocusEnabled, enabled);
    }

    /**
     * @param locked 是否锁定
     */
    public final void updateFocusLocked(boolean locked) {
        LiveDataSetter.setValueIfChanged(focusLocked, locked);
    }

    public void setFocusVisible(boolean focusVisible) {
        LiveDataSetter.setValueIfChanged(this.focusVisible, focusVisible);
    }
}
