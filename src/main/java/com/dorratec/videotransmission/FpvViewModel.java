/*
 * Holds the live state of a video-transmission preview screen as one LiveData per setting: link
 * state, recording state, overlays, image effects, zoom, mirror and analysis mode. It keeps native
 * rendering in step through static FilterHelper calls. Views observe the read-only getters, and
 * every write goes through a change, open, close or next method. These methods return early when
 * nothing changes, call FilterHelper where the setting has a native side, then set the LiveData.
 * Focus peaking, monochrome, pseudo-colour, highlight, zebra and LUT are mutually exclusive
 * because each open path first runs closeAllEffect, and checkState then recomputes the single
 * filter flag.
 */
package com.dorratec.videotransmission;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.exfilter.FilterHelper;
import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.videotransmission.param.HighLightParams;
import com.dorratec.videotransmission.param.LutParam;
import com.dorratec.videotransmission.param.LutViewParams;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.MonochromeModel;
import com.dorratec.videotransmission.param.PeakFocusModel;
import com.dorratec.videotransmission.param.PeakFocusParams;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.PictureScaleParams;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.VideoParams;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.videotransmission.param.ZebraParams;

import java.util.Objects;

/**
 * Every field starts with a non-null default, and the non-null readers depend on that: storing
 * null in any of them makes the matching reader throw NullPointerException. Writes use setValue,
 * so the mutating methods must run on the main thread, as LiveData requires. The zebra, highlight,
 * focus-peak, picture-scale and LUT parameter objects are changed in place and then set again, and
 * setting them again is what makes observers receive the change.
 */
public class FpvViewModel extends ViewModel {
    /**
     * 图传总开关
     */
    protected MutableLiveData<VideoTransmissionState> mVTStateLiveData = new MutableLiveData<>(VideoTransmissionState.VT_STATE_CLOSE);
    /**
     * fpv录像
     */
    protected MutableLiveData<SaveFpvState> mSaveFpvLiveData = new MutableLiveData<>(SaveFpvState.SAVE_FPV_STATE_CLOSE);

    /**
     * 图传页面缩放
     */
    protected MutableLiveData<VideoTransmissionScale> mVTScaleLiveData = new MutableLiveData<>(VideoTransmissionScale.SCALE_EXPAND);
    /**
     * 触摸对焦
     */
    protected MutableLiveData<TouchFocusMode> mTouchFocusLiveData = new MutableLiveData<>(TouchFocusMode.TOUCH_OFF);

    /**
     * 辅助线模式
     */
    protected MutableLiveData<AuxiliaryLineMode> mAuxiliaryLineLiveData = new MutableLiveData<>(AuxiliaryLineMode.GRID_NONE);

    /**
     * 安全框
     */
    protected MutableLiveData<SafetyBox> mSafetyBoxMutableLiveData = new MutableLiveData<>(SafetyBox.PERCENT_100);

    /**
     * 引导框
     */
    protected MutableLiveData<GuideFrame> mGuideFrameMutableLiveData = new MutableLiveData<>(GuideFrame.GUIDE_NONE);

    /**
     * 伪色
     */
    protected MutableLiveData<Boolean> mColorMutableLiveData = new MutableLiveData<>(false);

    /**
     * 斑马线
     */
    protected MutableLiveData<ZebraParams> mZebraMutableLiveData = new MutableLiveData<>(new ZebraParams());

    /**
     * 镜像
     */
    protected MutableLiveData<Mirror> mMirrorMutableLiveData = new MutableLiveData<>(Mirror.DIRECTION_NONE);

    /**
     * 纯亮
     */
    protected MutableLiveData<Boolean> mBrightnessMutableLiveData = new MutableLiveData<>(true);

    /**
     * 图片缩放
     */
    protected MutableLiveData<PictureScaleParams> mPictureScaleMutableLiveData = new MutableLiveData<>(new PictureScaleParams());

    /**
     * 单色预览
     */
    protected MutableLiveData<MonochromeModel> mMonochromeModelLiveData = new MutableLiveData<>(MonochromeModel.NONE);

    /**
     * 高光提示
     */
    protected MutableLiveData<HighLightParams> mHighLightMutableLiveData = new MutableLiveData<>(new HighLightParams());

    /**
     * 峰值对焦
     */
    protected MutableLiveData<PeakFocusParams> mPeakFocusParamLiveData = new MutableLiveData<>(new PeakFocusParams());

    /**
     * fpv视频比例
     */
    protected MutableLiveData<VideoParams> mVideoParamsMutableLiveData = new MutableLiveData<>(new VideoParams(1920,1080));

    /**
     * fpv滤镜效果
     */
    protected MutableLiveData<Boolean> mFilterMutableLiveData = new MutableLiveData<>(false);

    /**
     * lut滤镜效果
     */
    protected MutableLiveData<LutViewParams> mLutViewParamsMutableLiveData = new MutableLiveData<>(new LutViewParams());

    /**
     * 图像分析模式
     */
    protected MutableLiveData<ImageReaderType> mImageReaderTypeLiveData = new MutableLiveData<>(ImageReaderType.HISTOGRAM);

    /**
     * Returns the field typed as LiveData so observers cannot write it; the same pattern repeats
     * for every getter down to the image-reader type.
     */
    public LiveData<AuxiliaryLineMode> getAuxiliaryLineLiveData() {
        return mAuxiliaryLineLiveData;
    }

    public LiveData<SafetyBox> getSafetyBoxMutableLiveData() {
        return  mSafetyBoxMutableLiveData;
    }

    public LiveData<GuideFrame> getGuideFrameMutableLiveData() {
        return  mGuideFrameMutableLiveData;
    }

    public LiveData<Boolean> getColorMutableLiveData() {
        return  mColorMutableLiveData;
    }

    public LiveData<ZebraParams> getZebraMutableLiveData() {
        return mZebraMutableLiveData;
    }

    public LiveData<LutViewParams> getLutViewParamsMutableLiveData() {
        return mLutViewParamsMutableLiveData;
    }

    public LiveData<Mirror> getMirrorMutableLiveData() {
        return mMirrorMutableLiveData;
    }

    public LiveData<Boolean> getBrightnessMutableLiveData() {
        return mBrightnessMutableLiveData;
    }

    public LiveData<PictureScaleParams> getPictureScaleMutableLiveData() {
        return mPictureScaleMutableLiveData;
    }

    public LiveData<TouchFocusMode> getTouchFocusLiveData() {
        return mTouchFocusLiveData;
    }

    public LiveData<VideoTransmissionState> getVTStateLiveData() {
        return mVTStateLiveData;
    }

    public LiveData<VideoTransmissionScale> getVTScaleLiveData() {
        return mVTScaleLiveData;
    }

    public LiveData<MonochromeModel> getMonochromeModelLiveData() {
        return mMonochromeModelLiveData;
    }

    public LiveData<HighLightParams> getHighLightMutableLiveData() {
        return mHighLightMutableLiveData;
    }

    public LiveData<PeakFocusParams> getPeakFocusParamLiveData() {
        return mPeakFocusParamLiveData;
    }

    public LiveData<VideoParams> getVideoParamsMutableLiveData() {
        return mVideoParamsMutableLiveData;
    }

    public LiveData<Boolean> getFilterMutableLiveData() {
        return mFilterMutableLiveData;
    }

    public LiveData<SaveFpvState> getSaveFpvLiveData() {
        return mSaveFpvLiveData;
    }

    public LiveData<ImageReaderType> getImageReaderTypeLiveData() {
        return mImageReaderTypeLiveData;
    }

    /**
     * Reads the current value and fails fast with NullPointerException if it is null; all readers
     * below share this pattern, and because getValue hands back the stored object, mutating a
     * returned parameter object changes state without notifying observers until it is set again.
     */
    @NonNull
    public VideoTransmissionState getVTState() {
        return Objects.requireNonNull(getVTStateLiveData().getValue());
    }

    @NonNull
    public SaveFpvState getFpvState() {
        return Objects.requireNonNull(getSaveFpvLiveData().getValue());
    }

    @NonNull
    public VideoTransmissionScale getVTScale() {
        return Objects.requireNonNull(getVTScaleLiveData().getValue());
    }

    @NonNull
    public AuxiliaryLineMode getAuxiliaryLineMode() {
        return Objects.requireNonNull(getAuxiliaryLineLiveData().getValue());
    }

    @NonNull
    public SafetyBox getSafetyBox() {
        return Objects.requireNonNull(getSafetyBoxMutableLiveData().getValue());
    }

    @NonNull
    public GuideFrame getGuideFrame() {
        return Objects.requireNonNull(getGuideFrameMutableLiveData().getValue());
    }

    @NonNull
    public Boolean getColorState() {
        return Objects.requireNonNull(getColorMutableLiveData().getValue());
    }

    @NonNull
    public ZebraParams getZebraState() {
        return Objects.requireNonNull(getZebraMutableLiveData().getValue());
    }

    @NonNull
    public Mirror getMirror() {
        return Objects.requireNonNull(getMirrorMutableLiveData().getValue());
    }

    @Deprecated
    @NonNull
    public Boolean getBrightnessState() {
        return Objects.requireNonNull(getBrightnessMutableLiveData().getValue());
    }

    @NonNull
    public PictureScaleParams getPictureScale() {
        return Objects.requireNonNull(getPictureScaleMutableLiveData().getValue());
    }

    @NonNull
    public TouchFocusMode getTouchFocusMode() {
        return Objects.requireNonNull(getTouchFocusLiveData().getValue());
    }

    @NonNull
    public MonochromeModel getMonochromeModel() {
        return Objects.requireNonNull(getMonochromeModelLiveData().getValue());
    }

    @NonNull
    public HighLightParams getHighLightState() {
        return Objects.requireNonNull(getHighLightMutableLiveData().getValue());
    }

    @NonNull
    public PeakFocusParams getPeakFocusParam() {
        return Objects.requireNonNull(getPeakFocusParamLiveData().getValue());
    }

    @NonNull
    public VideoParams getVideoParam() {
        return Objects.requireNonNull(getVideoParamsMutableLiveData().getValue());
    }

    @NonNull
    public LutViewParams getLutViewParams() {
        return Objects.requireNonNull(getLutViewParamsMutableLiveData().getValue());
    }

    @NonNull
    public Boolean getFilterState() {
        return Objects.requireNonNull(getFilterMutableLiveData().getValue());
    }

    @NonNull
    public ImageReaderType getImageReaderType() {
        return Objects.requireNonNull(getImageReaderTypeLiveData().getValue());
    }

    /**
     * True only in the fully open state; PREPARE_OPEN and PREPARE_CLOSE both count as not
     * transmitting.
     */
    public boolean isVT() {
        return (getVTState()) == VideoTransmissionState.VT_STATE_OPEN;
    }

    /**
     * Stores the state even when it equals the current one, and only CLOSE triggers the teardown;
     * the prepare states set by startVT and stopVT do not, so teardown waits until CLOSE itself is
     * passed here.
     */
    public void changeState(VideoTransmissionState state) {
        mVTStateLiveData.setValue(state);
        if(state == VideoTransmissionState.VT_STATE_CLOSE) {
            stopAllFpvFunction();
        }
    }

    /**
     * 图传断开后关闭所有fpv功能
     */
    protected void stopAllFpvFunction() {
        // Recording is asked to prepare-close rather than forced to CLOSE, so the transition rules
        // in changeSaveFpvState still apply; touch focus is switched off next, and then every
        // image function and overlay is reset.
        stopSaveFpv();
        stopTouchFocus();
        closeFilterFunction();
    }

    public void changeVideoParams(VideoParams params) {
        // Skips the update when the new params are equal by equals, so observers are not notified
        // with an unchanged aspect ratio; no FilterHelper call or filter-flag refresh happens
        // here.
        if(!getVideoParam().equals(params)) {//值不变时不用改动视频比例
            mVideoParamsMutableLiveData.setValue(params);
        }
    }

    /**
     * Only the view scale changes; it has no part in the filter flag, so checkState is not called.
     */
    public void changeScale(VideoTransmissionScale scale) {
        if (getVTScale() == scale) {
            return;
        }
        mVTScaleLiveData.setValue(scale);
    }

    /**
     * Touch focus is stored without any FilterHelper call or filter-flag refresh; stopTouchFocus
     * routes through here to switch it off.
     */
    public void changeTouchFocus(TouchFocusMode touchFocusMode) {
        if (getTouchFocusMode() == touchFocusMode) {
            return;
        }
        mTouchFocusLiveData.setValue(touchFocusMode);
    }

    /**
     * An overlay setting with no native side: only the state changes, then checkState turns the
     * filter flag on for any mode other than GRID_NONE.
     */
    public void changeAuxiliaryLineMode(AuxiliaryLineMode mode) {
        if (getAuxiliaryLineMode() == mode) {
            return;
        }
        mAuxiliaryLineLiveData.setValue(mode);
        checkState();
    }

    /**
     * Same overlay pattern as the grid: PERCENT_100 counts as off, any other box turns the filter
     * flag on.
     */
    public void changeSafetyBox(SafetyBox box) {
        if (getSafetyBox() == box) {
            return;
        }
        mSafetyBoxMutableLiveData.setValue(box);
        checkState();
    }

    /**
     * Takes whatever SafetyBox.next returns for the current box and applies it through
     * changeSafetyBox, so the filter flag is refreshed too.
     */
    public void changeNextSafetyBox() {
        SafetyBox box = SafetyBox.next(getSafetyBox());
        changeSafetyBox(box);
    }

    /**
     * Same overlay pattern: GUIDE_NONE counts as off, any other frame turns the filter flag on.
     */
    public void changeGuideFrame(GuideFrame guideFrame) {
        if (getGuideFrame() == guideFrame) {
            return;
        }
        mGuideFrameMutableLiveData.setValue(guideFrame);
        checkState();
    }

    public void changeNextGuideFrame() {
        GuideFrame frame = GuideFrame.next(getGuideFrame());
        changeGuideFrame(frame);
    }

    /**
     * Stores the model only, without FilterHelper or checkState; nextMonochromeModel is the path
     * that also drives the native effect and the filter flag.
     */
    public void changeMonochromeModel(MonochromeModel monochromeModel) {
        if (getMonochromeModel() == monochromeModel) {
            return;
        }
        mMonochromeModelLiveData.setValue(monochromeModel);
    }

    /**
     * Routes to openColor or closeColor and then refreshes the filter flag; the if unboxes
     * showColor, so a null argument throws there.
     */
    public void changeColorState(Boolean showColor) {
        if (getColorState() == showColor) {
            return;
        }
        if (showColor) {
            openColor();
        } else {
            closeColor();
        }
        checkState();
    }

    /**
     * closeAllEffect runs first so pseudo-colour replaces whatever effect was active; the state
     * flag is set only after the native effect has been opened.
     */
    protected void openColor() {
        closeAllEffect();
        FilterHelper.openPseudoColorEffect();
        mColorMutableLiveData.setValue(true);
    }

    /**
     * Returning when colour is already off lets closeAllEffect and closeFilterFunction call this
     * blindly without extra FilterHelper calls.
     */
    protected void closeColor() {
        if (!getColorState()) {
            return;
        }
        FilterHelper.closePseudoColorEffect();
        mColorMutableLiveData.setValue(false);
    }

    /**
     * Toggles zebra from its stored open flag and then refreshes the filter flag.
     */
    public void changeZebraState() {
        if (getZebraState().isOpen()) {
            closeZebra();
        } else {
            openZebra();
        }
        checkState();
    }

    /**
     * Reopens with the stored threshold, so a threshold set earlier survives closing and
     * reopening; the same ZebraParams object is marked open and set again to notify observers.
     */
    protected void openZebra() {
        closeAllEffect();
        ZebraParams zebraParams = getZebraState();
        FilterHelper.openZebraEffect(zebraParams.getThreshold());
        zebraParams.setOpen(true);
        mZebraMutableLiveData.setValue(zebraParams);
    }

    protected void closeZebra() {
        ZebraParams zebraParams = getZebraState();
        if (!zebraParams.isOpen()) {
            return;
        }
        FilterHelper.closeZebraEffect();
        zebraParams.setOpen(false);
        mZebraMutableLiveData.setValue(zebraParams);
    }

    /**
     * Ignored while zebra is off, so a value chosen then is not kept; the equality test is exact
     * float comparison, so only a bit-identical threshold is skipped and any other value is pushed
     * to FilterHelper and stored.
     */
    public void changeZebraThreshold(float thresh) {
        ZebraParams zebraParams = getZebraState();
        if (!zebraParams.isOpen()) {
            return;
        }
        if (zebraParams.getThreshold() == thresh) {
            return;
        }
        FilterHelper.setZebraThreshold(thresh);
        zebraParams.setThreshold(thresh);
        mZebraMutableLiveData.setValue(zebraParams);
    }

    /**
     * Updates only the stored direction; changeNextMirror applies the native flip before calling
     * this, so a direct call leaves FilterHelper's flip as it was.
     */
    public void changeMirror(Mirror mirror) {
        if (getMirror() == mirror) {
            return;
        }
        mMirrorMutableLiveData.setValue(mirror);
        checkState();
    }

    /**
     * Works out the next direction, applies it natively with the flip code each case passes, or
     * closeFlip for DIRECTION_NONE, then stores it through changeMirror; a direction not listed in
     * the switch is stored without any FilterHelper call.
     */
    public void changeNextMirror() {
        Mirror mirror = Mirror.next(getMirror());
        switch (mirror) {
            case DIRECTION_UP_DOWN:
                FilterHelper.openFlip(3);
                break;
            case DIRECTION_LEFT_RIGHT:
                FilterHelper.openFlip(4);
                break;
            case DIRECTION_UP_DOWN_LEFT_RIGHT:
                FilterHelper.openFlip(7);
                break;
            case DIRECTION_NONE:
                FilterHelper.closeFlip();
                break;
        }
        changeMirror(mirror);
    }

    /**
     * Writes the LiveData directly and skips checkState; closeFilterFunction, its caller here,
     * refreshes the flag itself at the end.
     */
    public void closeMirror() {
        if(getMirror() != Mirror.DIRECTION_NONE) {
            FilterHelper.closeFlip();
            mMirrorMutableLiveData.setValue(Mirror.DIRECTION_NONE);
        }
    }

    /**
     * Stores the choice and refreshes the filter flag; brightness is not among the conditions
     * checkState tests, so it never turns the flag on by itself.
     */
    public void changeBrightnessState(Boolean useBrightness) {
        if (getBrightnessState() == useBrightness) {
            return;
        }
        mBrightnessMutableLiveData.setValue(useBrightness);
        checkState();
    }

    /**
     * Advances by code modulo one more than the code of VECTER_OSCILLOSCOPE, so codes run from
     * zero up to that code and then wrap to zero; if that code were 2, the sequence would be 0, 1,
     * 2, 0. The code is mapped back through ImageReaderType.getValue, and the filter flag is not
     * touched.
     */
    public void changeNextImageReaderType() {
        int porTypeIndex = getImageReaderType().getCode();
        int curTypeIndex = (porTypeIndex + 1) % (ImageReaderType.VECTER_OSCILLOSCOPE.getCode()+1);
        ImageReaderType type = ImageReaderType.getValue(curTypeIndex);
        mImageReaderTypeLiveData.setValue(type);
    }

    /**
     * Changes the level on the current params object and sets it again; there is no FilterHelper
     * call and no rect resize here, unlike openPictureScale.
     */
    public void changePictureScale(PictureScale scale) {
        PictureScaleParams params = getPictureScale();
        if(params.getPictureScale() != scale) {
            params.setPictureScale(scale);
            mPictureScaleMutableLiveData.setValue(params);
        }
    }

    /**
     * Cycles the zoom: from SCALE_X4 it resets to the unzoomed default, otherwise it steps to the
     * next level around the current rect, then refreshes the filter flag.
     */
    public void changeNextPictureScale() {
        PictureScaleParams params = getPictureScale();
        if(params.getPictureScale() == PictureScale.SCALE_X4) {
            closePictureScale();
        } else {
            openPictureScale();
        }
        checkState();
    }

    /**
     * A fresh params object receives the next level and starts from the current rect; resizeRect
     * writes the resized crop into the rect that the destination returns, and that rect goes to
     * FilterHelper before the new params are published.
     */
    protected void openPictureScale() {
        PictureScaleParams params = getPictureScale();
        PictureScaleParams dstParams = new PictureScaleParams();
        dstParams.setPictureScale(PictureScale.next(params.getPictureScale()));
        dstParams.setRect(params.getRect());
        dstParams = resizeRect(params, dstParams);
        FilterHelper.openScaleRect(dstParams.getRect());
        mPictureScaleMutableLiveData.setValue(dstParams);
    }

    /**
     * At SCALE_X1 there is nothing to close; otherwise the native crop is cleared and a new
     * default params object replaces the old one, which discards the previous rect.
     */
    public void closePictureScale() {
        if (getPictureScale().getPictureScale() == PictureScale.SCALE_X1) {
            return;
        }
        FilterHelper.closeScaleRect();
        mPictureScaleMutableLiveData.setValue(new PictureScaleParams());
    }

    /**
     * Used when the crop area is moved: the native rect is updated at once and the zoom level is
     * kept; rectF is passed on without any bounds check here.
     */
    public void changePictureScaleRectF(RectF rectF) {
        PictureScaleParams params = getPictureScale();
        FilterHelper.openScaleRect(rectF);
        params.setRect(rectF);
        mPictureScaleMutableLiveData.setValue(params);
    }

    /**
     * Resizes the rect around its centre by the ratio of the source level's code to the
     * destination level's code and writes the result into the destination's rect, which is also
     * returned. For example, if the destination code is twice the source code, scale is 0.5, and a
     * span from 0 to 100 in x becomes 25 to 75, since 0 + 100 * (1 - 0.5) / 2 = 25 and 25 + 100 *
     * 0.5 = 75.
     */
    protected PictureScaleParams resizeRect(PictureScaleParams paramsSrc, PictureScaleParams paramsDst) {
        float scale = (float) paramsSrc.getPictureScale().getCode() / (float) paramsDst.getPictureScale().getCode();
        RectF srcRF = paramsSrc.getRect();
        RectF dstRF = paramsDst.getRect();
        float w = srcRF.right - srcRF.left;
        float h = srcRF.bottom - srcRF.top;
        dstRF.left = (float) (srcRF.left + w * (1 - scale) / 2);
        dstRF.top = (float) (srcRF.top + h * (1 - scale) / 2);
        dstRF.right = dstRF.left + w * scale;
        dstRF.bottom = dstRF.top + h * scale;
        return paramsDst;
    }

    /**
     * Toggles highlight from its stored open flag and then refreshes the filter flag.
     */
    public void changeHighLightState() {
        if (getHighLightState().isOpen()) {
            closeHighLight();
        } else {
            openHighLight();
        }
        checkState();
    }

    /**
     * Mirrors openZebra: other effects are closed first, then highlight reopens with its stored
     * threshold and the same params object is marked open and set again.
     */
    protected void openHighLight() {
        closeAllEffect();
        HighLightParams highLightParams = getHighLightState();
        FilterHelper.openHighLightEffect(highLightParams.getThreshold());
        highLightParams.setOpen(true);
        mHighLightMutableLiveData.setValue(highLightParams);
    }

    protected void closeHighLight() {
        HighLightParams highLightParams = getHighLightState();
        if (!highLightParams.isOpen()) {
            return;
        }
        FilterHelper.closeHighLightEffect();
        highLightParams.setOpen(false);
        mHighLightMutableLiveData.setValue(highLightParams);
    }

    /**
     * Ignored while highlight is off, and skipped only when the new threshold is exactly equal as
     * a float; otherwise FilterHelper receives it before the state is stored.
     */
    public void changeHighLightThreshold(float thresh) {
        HighLightParams highLightParams = getHighLightState();
        if (!highLightParams.isOpen()) {
            return;
        }
        if (highLightParams.getThreshold() == thresh) {
            return;
        }
        FilterHelper.setHighLightThreshold(thresh);
        highLightParams.setThreshold(thresh);
        mHighLightMutableLiveData.setValue(highLightParams);
    }

    /**
     * Only PREPARE_OPEN or OPEN move to PREPARE_CLOSE; calling this while closed or already
     * closing does nothing, and the teardown in changeState waits until CLOSE is set.
     */
    public void stopVT() {
        if (getVTState() == VideoTransmissionState.VT_STATE_PREPARE_OPEN
                || getVTState() == VideoTransmissionState.VT_STATE_OPEN) {
            changeState(VideoTransmissionState.VT_STATE_PREPARE_CLOSE);
        }
    }

    /**
     * Starting is allowed only from CLOSE, so a repeat call while preparing, open or closing is
     * ignored.
     */
    public void startVT() {
        if (getVTState() == VideoTransmissionState.VT_STATE_CLOSE) {
            changeState(VideoTransmissionState.VT_STATE_PREPARE_OPEN);
        }
    }

    /**
     * Asks for prepare-close rather than CLOSE, so changeSaveFpvState refuses it when recording is
     * already closed for either reason.
     */
    public void stopSaveFpv() {
        changeSaveFpvState(SaveFpvState.SAVE_FPV_STATE_PREPARE_CLOSE);
    }

    public void startSaveFpv() {
        changeSaveFpvState(SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN);
    }

    /**
     * Guards the recording state machine. Identical states are ignored; PREPARE_OPEN is refused
     * while OPEN; OPEN is accepted only from PREPARE_OPEN; PREPARE_CLOSE is refused when already
     * closed for either reason; and the two close states do not overwrite each other, so the
     * low-memory reason is kept. For example, from CLOSE a request for OPEN is dropped, while
     * PREPARE_OPEN followed by OPEN succeeds.
     */
    public void changeSaveFpvState(SaveFpvState state) {
        SaveFpvState currentState = getFpvState();
        if(currentState == state) {
            return;
        }
        switch (state){
            case SAVE_FPV_STATE_PREPARE_OPEN:
                if(currentState == SaveFpvState.SAVE_FPV_STATE_OPEN) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_OPEN:
                if(currentState != SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_PREPARE_CLOSE:
                if(currentState == SaveFpvState.SAVE_FPV_STATE_CLOSE ||
                        currentState == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_CLOSE:
                if(currentState == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY:
                if(currentState == SaveFpvState.SAVE_FPV_STATE_CLOSE) {
                    return;
                }
                break;
            // Any state not listed above is accepted without a transition check.
            default:
                break;
        }
        mSaveFpvLiveData.setValue(state);
    }

    /**
     * fpv滤镜效果，默认不开启
     */
    public void changeFilterState(Boolean open) {
        // Stores the aggregate flag that checkState computes; it has no FilterHelper call of its
        // own.
        if (getFilterState() == open) {
            return;
        }
        mFilterMutableLiveData.setValue(open);
    }

    public void stopTouchFocus() {
        // Returning early when already off avoids a second identical check inside
        // changeTouchFocus.
        if (getTouchFocusMode() == TouchFocusMode.TOUCH_OFF) {
            return;
        }
        changeTouchFocus(TouchFocusMode.TOUCH_OFF);
    }

    /** 峰值对焦 */
    public void nextFocusPeakEffect() {
        // Toggles focus peaking from its stored on flag and then refreshes the filter flag.
        if (isFocusPeakEffectOn()) {
            closeFocusPeakEffect();
        } else {
            openFocusPeakEffect();
        }
        checkState();
    }

    /**
     * Returns when already on, so unlike zebra and highlight a repeated open does not close and
     * reopen the effect; otherwise other effects are closed and peaking starts with the stored
     * model's colour and threshold.
     */
    protected void openFocusPeakEffect() {
        PeakFocusParams peakFocusParams = getPeakFocusParam();
        if (isFocusPeakEffectOn()) {
            return;
        }
        closeAllEffect();
        FilterHelper.openFocusPeakEffect(peakFocusParams.getPeakFocusModel().getColor(), peakFocusParams.getThreshold());
        peakFocusParams.setOn(true);
        mPeakFocusParamLiveData.setValue(peakFocusParams);
    }

    protected void closeFocusPeakEffect() {
        PeakFocusParams peakFocusParams = getPeakFocusParam();
        if (!isFocusPeakEffectOn()) {
            return;
        }
        FilterHelper.closeFocusPeakEffect();
        peakFocusParams.setOn(false);
        mPeakFocusParamLiveData.setValue(peakFocusParams);
    }

    public boolean isFocusPeakEffectOn() {
        return getPeakFocusParam().isOn();
    }

    /**
     * Colour changes apply only while peaking is on and the model differs; FilterHelper gets the
     * new colour before the model is stored.
     */
    public void changeColorFocusPeakEffect(PeakFocusModel model) {
        PeakFocusParams peakFocusParams = getPeakFocusParam();
        if (!isFocusPeakEffectOn()) {
            return;
        }
        if(peakFocusParams.getPeakFocusModel() == model) {
            return;
        }
        FilterHelper.setFocusPeakColor(model.getColor());
        peakFocusParams.setPeakFocusModel(model);
        mPeakFocusParamLiveData.setValue(peakFocusParams);
    }

    /**
     * Same rule as the colour change: ignored while off or when the threshold is exactly equal,
     * otherwise pushed natively before it is stored.
     */
    public void changeThresholdFocusPeakEffect(float thresh) {
        PeakFocusParams peakFocusParams = getPeakFocusParam();
        if (!isFocusPeakEffectOn()) {
            return;
        }
        if(peakFocusParams.getThreshold() == thresh) {
            return;
        }
        FilterHelper.setFocusPeakThreshold(thresh);
        peakFocusParams.setThreshold(thresh);
        mPeakFocusParamLiveData.setValue(peakFocusParams);
    }

    /** 单色预览 */
    public void nextMonochromeModel() {
        // The next model decides the action: NONE closes the effect and any colour opens it.
        // Stepping from one colour to another works because closeAllEffect inside
        // openMonochromeEffect turns off the old colour before the new one starts.
        MonochromeModel model = MonochromeModel.next(getMonochromeModel());
        switch (model) {
            case NONE:
                closeMonochromeEffect();
                break;
            case GRAY:
            case RED:
            case GREEN:
            case BLUE:
                openMonochromeEffect(model);
                break;
        }
        checkState();
    }

    protected void openMonochromeEffect(MonochromeModel model) {
        // NONE is not a colour to open, and reopening the current model is skipped; closing is
        // done by closeMonochromeEffect.
        if(model == MonochromeModel.NONE) {
            return;
        }
        if (getMonochromeModel() == model) {
            return;
        }
        closeAllEffect();
        FilterHelper.openMonochromeEffect(model.getColor());
        mMonochromeModelLiveData.setValue(model);
    }

    protected void closeMonochromeEffect() {
        // Returns when no model is active, so closeAllEffect can call this without a needless
        // native close.
        if (!isMonochromeEffectOn()) {
            return;
        }
        FilterHelper.closeMonochromeEffect();
        mMonochromeModelLiveData.setValue(MonochromeModel.NONE);
    }

        public boolean isMonochromeEffectOn() {
        return getMonochromeModel() != MonochromeModel.NONE;
    }

    public void openLutEffect(LutParam param) {
        // A null param is ignored. Otherwise every effect, including a LUT already applied, is
        // closed first, so a new LUT replaces the old one; a new LutViewParams records the param
        // as open, and the filter flag is refreshed.
        if (param == null) {
            return;
        }
        closeAllEffect();
        FilterHelper.openLut(param.getPath());
        mLutViewParamsMutableLiveData.setValue(new LutViewParams(true, param));
        checkState();
    }

    public void closeLutEffect() {
        // Keeps the previous LutParam in the params object and only clears its open flag; this
        // method calls checkState itself, so closeAllEffect also refreshes the filter flag part
        // way through.
        if(!isLutEffectOn()) {
            return;
        }
        FilterHelper.removeLut();
        LutViewParams lutViewParams = getLutViewParams();
        lutViewParams.setOpen(false);
        mLutViewParamsMutableLiveData.setValue(lutViewParams);
        checkState();
    }

    /**
     * lut滤镜效果是否开启
     */
    public boolean isLutEffectOn() {
        return getLutViewParams().isOpen();
    }

    //@Description:关闭所有效果
    protected void closeAllEffect() {
        // Each close method returns early when its effect is already off, so this can be called
        // blindly before any open; mirror, zoom and the overlays are outside this set and stay as
        // they are.
        closeFocusPeakEffect();
        closeMonochromeEffect();
        closeColor();
        closeHighLight();
        closeZebra();
        closeLutEffect();
    }

    //@Description:关闭图像处理的所有功能
    public void closeFilterFunction() {
        // Resets every image function: native effects, mirror and zoom through their close
        // methods, then brightness off and the overlays back to their defaults. The change methods
        // refresh the flag only when they change something, so the final checkState leaves the
        // filter flag false even when nothing was changed above.
        closeMirror();
        closePictureScale();
        closeColor();
        closeHighLight();
        closeZebra();
        closeMonochromeEffect();
        closeFocusPeakEffect();
        closeLutEffect();
        changeBrightnessState(false);
        changeGuideFrame(GuideFrame.GUIDE_NONE);
        changeSafetyBox(SafetyBox.PERCENT_100);
        changeAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
        checkState();
    }

    public boolean isFilterOpen() {
        // Reads the aggregate flag that checkState keeps, rather than testing each setting again.
        return getFilterState();
    }

    protected void checkState() {
        // Sets the filter flag true when any overlay, effect, mirror or zoom is active, and false
        // otherwise; brightness is not tested. changeFilterState skips the write when the flag is
        // unchanged, so observers see only real transitions.
        if (isAuxiliaryLineOpen() ||
                isSafetyBoxOpen() ||
                isGuideFrameOpen() ||
                isColorOpen() ||
                isZebraOpen() ||
                isHighLightOpen() ||
                isMirrorOpen() ||
                isPictureOpen() ||
                isMonochromeEffectOn() ||
                isFocusPeakEffectOn()
                || isLutEffectOn()
        )  {
            changeFilterState(true);
        } else {
            changeFilterState(false);
        }
    }

    protected boolean isAuxiliaryLineOpen() {
        return getAuxiliaryLineMode() != AuxiliaryLineMode.GRID_NONE;
    }

    protected boolean isSafetyBoxOpen() {
        return getSafetyBox() != SafetyBox.PERCENT_100;
    }

    protected boolean isGuideFrameOpen() {
        return getGuideFrame() != GuideFrame.GUIDE_NONE;
    }

    protected boolean isColorOpen() {
        return getColorState();
    }

    protected boolean isZebraOpen() {
        return getZebraState().isOpen();
    }

    protected boolean isHighLightOpen() {
        return getHighLightState().isOpen();
    }

    protected boolean isMirrorOpen() {
        return getMirror() != Mirror.DIRECTION_NONE;
    }

    protected boolean isPictureOpen() {
        // Any zoom level other than SCALE_X1 counts as open, so even the first step of
        // changeNextPictureScale turns the filter flag on.
        return getPictureScale().getPictureScale() != PictureScale.SCALE_X1;
    }

    protected boolean isBrightnessOpen() {
        return getBrightnessState();
    }

}
