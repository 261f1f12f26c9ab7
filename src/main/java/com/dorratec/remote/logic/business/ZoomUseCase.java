/*
 * Turns camera zoom state from incoming StateInfoData into LiveData for a zoom slider, and turns
 * slider positions back into zoom commands sent through ClientServiceApi. handleStateInfoData
 * normalises the total and available zoom arrays and caches them in the m-fields so it can detect
 * changes. It then derives an evenly spaced percent position for each total zoom point, and the
 * percent span that the available range covers. The slider works with an integer progress from 0
 * to getMaxProgress(), which ValueRangeUtils maps to zoom between the percent array and the total
 * zoom array. A disconnect clears the cached arrays, so the next state message rebuilds every
 * derived value.
 */
package com.dorratec.remote.logic.business;

import android.util.Range;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.business.base.StateInfoDataUseCase;
import com.dorratec.remote.util.ValueRangeUtils;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Arrays;

import timber.log.Timber;

public class ZoomUseCase extends StateInfoDataUseCase {
    /**
     * 相机放大
     */
    private final MutableLiveData<Float> mZoomLiveData = new MutableLiveData<>(0.0f);
    /**
     * 总量程
     */
    private final MutableLiveData<float[]> mTotalZoomRangeArrayLiveData = new MutableLiveData<>();
    /**
     * 可用的量程
     */
    private final MutableLiveData<float[]> mAvailableZoomRangeArrayLiveData = new MutableLiveData<>();
    /**
     * 总量程的上限到下限的范围
     */
    private final MutableLiveData<Range<Float>> mTotalZoomRangeLiveData = new MutableLiveData<>();
    /**
     * 可用量程的上限到下限的范围
     */
    private final MutableLiveData<Range<Float>> mAvailableZoomRangeLiveData = new MutableLiveData<>();

    /**
     * 缩放百分比数组 0~1
     */
    private final MutableLiveData<float[]> mZoomPointPercentProgressArrayLiveData = new MutableLiveData<>();
    /**
     * 缩放上限到下限的百分比 0~1
     */
    private final MutableLiveData<Range<Float>> mZoomPercentProgressRangeLiveData = new MutableLiveData<>();

    /**
     * 是否接收相机放大倍数数据的变化
     */
    private boolean mReceiveZoom = true;
    /**
     * Cached copies of the last published ranges. setZoom clamps against mAvailableZoomRange and
     * does nothing while it is null.
     */
    private Range<Float> mTotalZoomRange;
    private Range<Float> mAvailableZoomRange;
    private Range<Float> mZoomPercentProgressRange;
    /**
     * 缩放倍数小点百分比
     */
    private float[] mZoomPointPercentProgressArray;
    /**
     * The last normalised arrays, compared with each new message so LiveData is rebuilt only when
     * they differ. They also feed the progress and zoom conversions.
     */
    private float[] mTotalZoomRangeArray;
    private float[] mAvailableZoomRangeArray;

    public ZoomUseCase(boolean isSetConnectState) {
        super(isSetConnectState);
    }

    /**
     * 将可用缩放倍率范围转换为百分比的范围
     *
     * @param availableRange 可用缩放倍率范围
     * @return 缩放百分比范围
     */
    private Range<Float> translateZoomProgressRange(Range<Float> availableRange) {
        // Both ends go from zoom to progress to percent, so the result is quantised to
        // thousandths. This reads mTotalZoomRangeArray and mZoomPointPercentProgressArray, which
        // handleStateInfoData fills before calling here.
        float lower = getPercentProgress(zoomToProgress(availableRange.getLower()));
        float upper = getPercentProgress(zoomToProgress(availableRange.getUpper()));
        Timber.d("mZoomProgressRangeLiveData, lower:%s, upper:%s", lower, upper);
        return new Range<>(lower, upper);
    }

    /**
     * 假设传入的数组为[0.1, 1, 4, 5, 6, 8]，转换后数组为[0, 0.2, 0.4, 0.6, 0.8, 1]
     *
     * @param values 缩放倍率数组
     */
    private float[] translateZoomPointProgressArray(float[] values) {
        int size = values.length;
        float[] progressArray = new float[size];
        int lastIndex = size - 1;
        // With three zoom points such as [0.5, 1.0, 4.0], lastIndex is 2, so the points land at 0
        // and 0.2 and then jump to 1. The gap before the final point is wider whenever there are
        // fewer than six points.
        for (int i = 0; i < progressArray.length; i++) {
            //以Math.max(lastIndex, 5)进行均匀划分，最后一个点固定为1
            progressArray[i] = i == lastIndex ? 1 : i * 1f / Math.max(lastIndex, 5);
        }
        Timber.d("mZoomPointProgressArrayLiveData: %s", Arrays.toString(progressArray));
        return progressArray;
    }

    @Override
    protected void handleStateInfoData(StateInfoData data) {
        Float currentZoom = data.getCameraCurrentZoom();
        // Each array comes back null unless the message holds at least two values whose last is
        // above its first. A missing total falls back to the available array.
        float[] totalZoom = translateData(data.getTotalCameraZoomRange());
        float[] availableZoom = translateData(data.getAvailableCameraZoomRange());
        if (totalZoom == null) totalZoom = availableZoom;
        //availableZoom换为[1.0, 5.0]或者[0.5, 1.0, 4.0]
        if (availableZoom != null) {
            // The cached total array starts null and is cleared on disconnect, so the first
            // message after connecting always counts as changed.
            boolean totalChanged = !Arrays.equals(totalZoom, mTotalZoomRangeArray);
            if (totalChanged) {
                mTotalZoomRangeArray = totalZoom;
                mTotalZoomRange = getRange(mTotalZoomRangeArray);

                mZoomPointPercentProgressArray =
                        translateZoomPointProgressArray(mTotalZoomRangeArray);

                LiveDataHelper.setChangeValue(mTotalZoomRangeArrayLiveData,
                        mTotalZoomRangeArray);
                LiveDataHelper.setChangeValue(mTotalZoomRangeLiveData,
                        mTotalZoomRange);
                LiveDataHelper.setChangeValue(mZoomPointPercentProgressArrayLiveData,
                        mZoomPointPercentProgressArray);
            }
            // A new total array changes the percent mapping, so the available percent span is
            // recomputed even when the available array itself is the same.
            if (totalChanged || !Arrays.equals(availableZoom, mAvailableZoomRangeArray)) {
                mAvailableZoomRangeArray = availableZoom;
                mAvailableZoomRange = getRange(mAvailableZoomRangeArray);

                mZoomPercentProgressRange = translateZoomProgressRange(mAvailableZoomRange);

                LiveDataHelper.setChangeValue(mAvailableZoomRangeArrayLiveData,
                        mAvailableZoomRangeArray);
                LiveDataHelper.setChangeValue(mAvailableZoomRangeLiveData,
                        mAvailableZoomRange);
                LiveDataHelper.setChangeValue(mZoomPercentProgressRangeLiveData,
                        mZoomPercentProgressRange);
            }
        }
        // The zoom value is pushed only while setReceiveZoom has not turned it off; it is on by
        // default. Range updates above continue either way.
        if (currentZoom != null
                && mReceiveZoom) {
            LiveDataHelper.setChangeValue(mZoomLiveData, currentZoom);
        }
    }

    /**
     * Reduces a zoom list to its first and last values, adding 1.0 between them when the span
     * strictly crosses 1.0. For example, [0.5, 2, 10] becomes [0.5, 1.0, 10], while [1.0, 5.0]
     * stays [1.0, 5.0]. Fewer than two values, or a last value not above the first, gives null.
     */
    private float[] translateData(float[] preZoom) {
        if (preZoom == null) return null;
        float[] curZoom = null;
        if (preZoom.length >= 2) {
            float lower = preZoom[0];
            float upper = preZoom[preZoom.length - 1];
            if (upper > lower) {
                // 范围跨过1.0倍时插入1.0
                if (upper <= 1.0f || lower >= 1.0f) {
                    curZoom = new float[]{lower, upper};
                } else {
                    curZoom = new float[]{lower, 1.0f, upper};
                }
            }
        }
        Timber.d("translateData, pre: %s, cur: %s", preZoom, curZoom);
        return curZoom;
    }

    /**
     * Expects a non-empty array; the range runs from its first element to its last.
     */
    private Range<Float> getRange(float[] value) {
        return new Range<>(value[0], value[value.length - 1]);
    }

    @Override
    protected void handleConnectState(boolean isConnected) {
        // Nulling the cached arrays forces the next state message to republish all ranges. A
        // connect event changes nothing here.
        if (!isConnected) {
            mTotalZoomRangeArray = null;
            mAvailableZoomRangeArray = null;
            mTotalZoomRange = null;
            mAvailableZoomRange = null;
            LiveDataHelper.setChangeValue(mZoomLiveData, null);
            LiveDataHelper.setChangeValue(mTotalZoomRangeArrayLiveData, null);
            LiveDataHelper.setChangeValue(mAvailableZoomRangeArrayLiveData, null);
            LiveDataHelper.setChangeValue(mTotalZoomRangeLiveData, null);
            LiveDataHelper.setChangeValue(mAvailableZoomRangeLiveData, null);
        }
    }

    public MutableLiveData<Float> getZoomLiveData() {
        return mZoomLiveData;
    }

    public MutableLiveData<float[]> getTotalZoomRangeArrayLiveData() {
        return mTotalZoomRangeArrayLiveData;
    }

    public MutableLiveData<float[]> getAvailableZoomRangeArrayLiveData() {
        return mAvailableZoomRangeArrayLiveData;
    }

    public MutableLiveData<Range<Float>> getTotalZoomRangeLiveData() {
        return mTotalZoomRangeLiveData;
    }

    public MutableLiveData<Range<Float>> getAvailableZoomRangeLiveData() {
        return mAvailableZoomRangeLiveData;
    }

    public LiveData<float[]> getZoomPointPercentProgressArrayLiveData() {
        return mZoomPointPercentProgressArrayLiveData;
    }

    public LiveData<Range<Float>> getZoomPercentProgressRangeLiveData() {
        return mZoomPercentProgressRangeLiveData;
    }

    /**
     * When false, handleStateInfoData stops pushing the camera's current zoom into
     * getZoomLiveData(); range updates still happen.
     */
    public void setReceiveZoom(boolean receive) {
        mReceiveZoom = receive;
    }

    /**
     * 设置放大倍数，如果超出最大最小范围，设置为最大最小。
     */
    private void setZoom(float zoom) {
        // Zoom requests are ignored until a state message has supplied an available range.
        if (mAvailableZoomRange == null) return;
        // Out-of-range values snap to the nearer bound, and ties go to the lower one. For a range
        // of [1, 5], 0.2 becomes 1 and 7 becomes 5.
        if (!mAvailableZoomRange.contains(zoom)) {
            //不在范围内，设置为离当前最近的值
            if (Math.abs(zoom - mAvailableZoomRange.getLower()) >
                    Math.abs(zoom - mAvailableZoomRange.getUpper())) {
                zoom = mAvailableZoomRange.getUpper();
            } else {
                zoom = mAvailableZoomRange.getLower();
            }
        }

        // The local LiveData is updated first, and the command goes to ClientServiceApi only when
        // LiveDataHelper.setChangeValue returns true.
        if (LiveDataHelper.setChangeValue(mZoomLiveData, zoom)) {
            ClientServiceApi.getInstance().setZoom(zoom, null);
        }
    }

    /**
     * Divides by getMaxProgress(), so a progress of 250 gives 0.25.
     */
    private float getPercentProgress(int progress) {
        return progress * 1f / getMaxProgress();
    }

    /**
     * Clamps progress into 0 to getMaxProgress() before mapping, so -40 becomes 0 and 1200 becomes
     * 1000. A null zoom from the mapping ends the call without sending anything.
     */
    public void setZoomProgress(int progress) {
        int maxProgress = getMaxProgress();
        progress = progress < 0
                ? 0 : progress > maxProgress
                ? maxProgress : progress;

        Float zoom = progressToZoom(progress);
        if (zoom == null) return;
        setZoom(zoom);
    }


    /**
     * The percent is scaled to progress units, added to the given progress and truncated. For
     * example, 0.05 and 300 give 50 + 300 = 350, which setZoomProgress then clamps and applies.
     */
    public void addZoomProgress(float percentProgress, int progress) {
        float progressP = percentProgress * getMaxProgress();
        progress = (int) (progressP + progress);
        setZoomProgress(progress);
    }

    /**
     * @param progress 缩放进度条的进度
     * @return 返回真实的zoom
     */
    private Float progressToZoom(final int progress) {
        // Uses the cached total and percent arrays, so it depends on handleStateInfoData having
        // filled them.
        return progressToZoom(progress, mTotalZoomRangeArray, mZoomPointPercentProgressArray);
    }

    /**
     *
     * @param totalRangeArray         总量程的数组，例如[1.0,5,11]
     * @param zoomPointPercentArray   zoom对应的百分比数组，例如[0,0.2,1.0]
     * @return 返回真实的zoom
     */
    public Float progressToZoom(final int progress,
                              float[] totalRangeArray,
                              float[] zoomPointPercentArray) {
        // The progress is first turned into a 0 to 1 fraction. ValueRangeUtils then maps that
        // fraction from the percent array onto the matching zoom array.
        return ValueRangeUtils.valueMappingValue(getPercentProgress(progress),
                zoomPointPercentArray,
                totalRangeArray);
    }

    /**
     * @param zoom 当前值
     * @return 返回缩放进度条的进度
     */
    private Integer zoomToProgress(float zoom) {
        return zoomToProgress(zoom, mTotalZoomRangeArray, mZoomPointPercentProgressArray);
    }

    /**
     * @param zoom 当前值
     * @param totalRangeArray         总量程的数组，例如[1.0,5,11]
     * @param zoomPointPercentArray   zoom对应的百分比数组，例如[0,0.2,1.0]
     * @return 返回缩放进度条的进度
     */
    public Integer zoomToProgress(float zoom,
                                  float[] totalRangeArray,
                                  float[] zoomPointPercentArray) {
        // The reverse of progressToZoom: zoom is mapped from the zoom array onto the percent
        // array, then scaled by getMaxProgress() and truncated. A null mapping stays null.
        Float progress = ValueRangeUtils.valueMappingValue(zoom,
                totalRangeArray,
                zoomPointPercentArray);
        return progress == null ? null : (int) (progress * getMaxProgress());
    }

    public boolean hasZoomValue() {
        return getZoomLiveData().getValue() != null;
    }

    /**
     * Checks the percent-range LiveData, which handleStateInfoData sets whenever it publishes an
     * available range.
     */
    public boolean hasZoomRange() {
        return getZoomPercentProgressRangeLiveData().getValue() != null;
    }

    /**
     * Fixed slider resolution, shared by every progress-to-percent and percent-to-progress
     * conversion in this class.
     */
    public int getMaxProgress() {
        return 1000;
    }
}
