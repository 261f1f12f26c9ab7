package app.camera.control;

import android.util.Range;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.LiveDataSetter;

import camera.remote.CameraClient;

import com.dorratec.remote.util.ValueRangeUtils;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Arrays;

import logging2.Logger2;

import remote.connect.EventObserver;

/**
 * <p>变焦用例</p>
 * Turns each state into the zoom value, the zoom range and the 0..1 slider percentages, and maps
 * slider progress (0..getMaxProgress()) back to a zoom, which it sends through CameraClient.
 */
public class ZoomUseCase extends EventObserver {
    /**
     * <p>相机放大倍数</p>
     */
    public final MutableLiveData<Float> zoomFlowLive = new MutableLiveData<>(0.0f);
    /**
     * <p>可用量程的上限到下限的范围</p>
     */
    public final MutableLiveData<Range<Float>> zoomSupported = new MutableLiveData<>();
    /**
     * <p>总量程</p>
     */
    public final MutableLiveData<float[]> totalZoomRangeArray = new MutableLiveData<>();
    /**
     * <p>缩放倍数小点百分比 0~1</p>
     */
    public final MutableLiveData<float[]> zoomPointPercentProgressArray = new MutableLiveData<>();
    /**
     * <p>缩放上限到下限的百分比 0~1</p>
     */
    public final MutableLiveData<Range<Float>> zoomPercentProgressRange = new MutableLiveData<>();

    /**
     * <p>是否接收相机放大倍数数据的变化</p>
     */
    public boolean syncEnabled = true;
    public float[] totalRangeArray;
    public float[] availableRangeArray;
    public Range<Float> availableRange;
    public float[] pointPercentArray;

    public ZoomUseCase(boolean initiallyConnected) {
        super(initiallyConnected);
    }

    @Override
    public void onConnectChanged(boolean connected) {
        // Clearing the cached arrays makes the next state compare as changed after reconnecting.
        if (!connected) {
            totalRangeArray = null;
            availableRangeArray = null;
            availableRange = null;
            LiveDataSetter.setValueIfChanged(zoomFlowLive, null);
            LiveDataSetter.setValueIfChanged(totalZoomRangeArray, null);
            LiveDataSetter.setValueIfChanged(zoomSupported, null);
        }
    }

    @Override
    public void onEvent(StateInfoData data) {
        Float currentZoom = data.getCameraCurrentZoom();
        float[] zoomRange = translateData(data.getAvailableCameraZoomRange());
        if (zoomRange != null) {
            if (!Arrays.equals(zoomRange, totalRangeArray)) {
                totalRangeArray = zoomRange;
                pointPercentArray = translateZoomPointProgressArray(zoomRange);
                LiveDataSetter.setValueIfChanged(totalZoomRangeArray, totalRangeArray);
                LiveDataSetter.setValueIfChanged(zoomPointPercentProgressArray, pointPercentArray);
            }
            if (!Arrays.equals(zoomRange, availableRangeArray)) {
                availableRangeArray = zoomRange;
                availableRange = new Range<>(zoomRange[0], zoomRange[zoomRange.length - 1]);
                // Runs after the total range above, which zoomToProgress maps through.
                LiveDataSetter.setValueIfChanged(zoomSupported, availableRange);
                LiveDataSetter.setValueIfChanged(zoomPercentProgressRange, translateZoomProgressRange(availableRange));
            }
        }
        // While sync is off (the user is zooming) the device's values don't move the slider.
        if (currentZoom != null && syncEnabled) {
            LiveDataSetter.setValueIfChanged(zoomFlowLive, currentZoom);
        }
    }

    /**
     * [0.5, 2, 4] becomes [0.5, 1.0, 4] (1.0 inserted when it lies strictly inside), [1.0, 5.0]
     * stays; null, a single value or a falling range give null.
     */
    public final float[] translateData(float[] preZoom) {
        if (preZoom == null || preZoom.length < 2) return null;
        float lower = preZoom[0];
        float upper = preZoom[preZoom.length - 1];
        if (upper <= lower) return null;
        // 范围跨过1.0倍时插入1.0
        return upper <= 1.0f || lower >= 1.0f ? new float[]{lower, upper} : new float[]{lower, 1.0f, upper};
    }

    /**
     * [0.5, 1, 4] gives [0, 0.2, 1]: points are spaced by 1/max(n-1, 5) and the last one is 1.
     */
    public final float[] translateZoomPointProgressArray(float[] values) {
        float[] progressArray = new float[values.length];
        int lastIndex = values.length - 1;
        for (int i = 0; i < progressArray.length; i++) {
            progressArray[i] = i == lastIndex ? 1 : i * 1f / Math.max(lastIndex, 5);
        }
        return progressArray;
    }

    public final Range<Float> translateZoomProgressRange(Range<Float> range) {
        float lower = getPercentProgress(getZoomProgress(range.getLower(), totalRangeArray, pointPercentArray));
        float upper = getPercentProgress(getZoomProgress(range.getUpper(), totalRangeArray, pointPercentArray));
        return new Range<>(lower, upper);
    }

    public LiveData<Float> getZoomValue() {
        return zoomFlowLive;
    }

    public LiveData<Range<Float>> getZoomRange() {
        return zoomSupported;
    }

    public LiveData<float[]> getTotalZoomRangeArray() {
        return totalZoomRangeArray;
    }

    public LiveData<float[]> getZoomPointPercentProgressArray() {
        return zoomPointPercentProgressArray;
    }

    public LiveData<Range<Float>> getZoomPercentProgressRange() {
        return zoomPercentProgressRange;
    }

    public boolean isZoomFlowEnabled() {
        return zoomFlowLive.getValue() != null;
    }

    public boolean isZoomSupported() {
        return zoomPercentProgressRange.getValue() != null;
    }

    public void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }

    /**
     * 设置放大倍数，超出可用范围时取离它最近的一端
     */
    public final void setZoom(float zoom) {
        // Before the first range arrives, or after a disconnect, the request is dropped.
        if (availableRange == null) return;
        if (!availableRange.contains(zoom)) {
            zoom = Math.abs(zoom - availableRange.getLower()) > Math.abs(zoom - availableRange.getUpper())
                    ? availableRange.getUpper() : availableRange.getLower();
        }
        // The device is told only when the value changes.
        if (LiveDataSetter.setValueIfChanged(zoomFlowLive, zoom)) {
            CameraClient.SingletonHolder.getInstance().setZoom(zoom, null);
        }
    }

    public void setZoomProgress(int progress) {
        progress = Math.max(0, Math.min(progress, getMaxProgress()));
        Float zoom = ValueRangeUtils.valueMappingValue(getPercentProgress(progress), pointPercentArray, totalRangeArray);
        Logger2.debug("setZoomProgress, progress: %s, zoom: %s", progress, zoom);
        if (zoom != null) {
            setZoom(zoom);
        }
    }

    /**
     * The fraction is scaled to slider units and added, then truncated: 0.1 and 20 give 120.
     */
    public void addZoomProgress(float percentProgress, int progress) {
        setZoomProgress((int) (percentProgress * getMaxProgress() + progress));
    }

    /**
     * @return 缩放进度条的进度, or null when the zoom lies outside the arrays
     */
    public Integer getZoomProgress(float zoom, float[] totalRangeArray, float[] zoomPointPercentArray) {
        Float progress = ValueRangeUtils.valueMappingValue(zoom, totalRangeArray, zoomPointPercentArray);
        return progress == null ? null : (int) (progress * getMaxProgress());
    }

    public final float getPercentProgress(int progress) {
        return progress * 1f / getMaxProgress();
    }

    public int getMaxProgress() {
        return 1000;
    }
}
