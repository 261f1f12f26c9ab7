/*
 * Holds the preview's effect and overlay settings as LiveData; each getter unwraps the value with
 * Objects.requireNonNull, and effect changes go to CameraEffectHelper before the new state is
 * published. Six effects (lock, zoom, crop, monochrome, peak focus, colour params) are mutually
 * exclusive because each of their enable methods first calls disableAllEffects. The overlayEnabled
 * flag is derived: refreshOverlayState recomputes it from the has/is predicates after toggles and
 * overlay setters. Settings objects are changed in place and set again so that observers fire.
 * LiveData.setValue must run on the main thread, so any call here that changes state must too.
 */
package app.videocontrol;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.videotransmission.param.AssistConfig;
import com.dorratec.videotransmission.param.HighlightConfig;
import com.dorratec.videotransmission.param.LabeledValue;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.MonochromeModel;
import com.dorratec.videotransmission.param.PeakFocusModel;
import com.dorratec.videotransmission.param.PeakFocusSettings;
import com.dorratec.videotransmission.param.PictureCrop;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.SelectionState;
import com.dorratec.videotransmission.param.TouchFocusMode;

import camera.filter.CameraEffectHelper;

import java.util.Objects;

public class SettingsStore {

    // 聚焦相关
    public MutableLiveData<TouchFocusMode> touchFocusMode = new MutableLiveData<>(TouchFocusMode.TOUCH_OFF);
    // 锁定
    public MutableLiveData<Boolean> lockEnabled = new MutableLiveData<>(false);
    // 裁切
    public MutableLiveData<HighlightConfig> cropSettings = new MutableLiveData<>(new HighlightConfig());
    // 镜像
    public MutableLiveData<Mirror> mirror = new MutableLiveData<>(Mirror.DIRECTION_NONE);
    // 防抖
    public MutableLiveData<Boolean> stabilizationEnabled = new MutableLiveData<>(true);
    // 画幅
    public MutableLiveData<PictureCrop> pictureScaleSettings = new MutableLiveData<>(new PictureCrop());
    // 单色
    public MutableLiveData<MonochromeModel> monochromeModel = new MutableLiveData<>(MonochromeModel.NONE);
    // 变焦
    public MutableLiveData<AssistConfig> zoomSettings = new MutableLiveData<>(new AssistConfig());
    // 峰值对焦
    public MutableLiveData<PeakFocusSettings> peakFocusSettings = new MutableLiveData<>(new PeakFocusSettings());
    // 取色调色
    public MutableLiveData<SelectionState> colorParams = new MutableLiveData<>(new SelectionState());

    // ============== 特殊功能 ==============
    // 辅助线模式
    public MutableLiveData<AuxiliaryLineMode> auxiliaryLineMode = new MutableLiveData<>(AuxiliaryLineMode.GRID_NONE);
    // 安全框
    public MutableLiveData<SafetyBox> safetyBox = new MutableLiveData<>(SafetyBox.PERCENT_100);
    // 内容引导
    public MutableLiveData<GuideFrame> guideFrame = new MutableLiveData<>(GuideFrame.GUIDE_NONE);
    // 是否有任一效果开启
    public MutableLiveData<Boolean> overlayEnabled = new MutableLiveData<>(false);
    // 图表
    public MutableLiveData<ImageReaderType> imageReaderType = new MutableLiveData<>(ImageReaderType.HISTOGRAM);

    // ============== getter 辅助函数 ==============

    public LiveData<TouchFocusMode> getTouchFocusModeData() {
        return touchFocusMode;
    }

    @NonNull
    public TouchFocusMode getTouchFocusMode() {
        // Throws NullPointerException if the LiveData holds null. Every field starts non-null, so
        // this only happens after a setter was given null. The other plain getters below work the
        // same way.
        return Objects.requireNonNull(getTouchFocusModeData().getValue());
    }

    /**
     * Publishes only on a real change, so observers are not told again about the current mode.
     * Touch focus does not feed overlayEnabled, so no refresh follows.
     */
    public void setTouchFocusMode(TouchFocusMode value) {
        if (getTouchFocusMode() != value) {
            touchFocusMode.setValue(value);
        }
    }

    /**
     * Returns touch focus to TOUCH_OFF. This guard repeats the one inside setTouchFocusMode.
     */
    public void resetTouchFocus() {
        if (getTouchFocusMode() != TouchFocusMode.TOUCH_OFF) {
            setTouchFocusMode(TouchFocusMode.TOUCH_OFF);
        }
    }

    public LiveData<Boolean> getLockEnabledData() {
        return lockEnabled;
    }

    @NonNull
    public Boolean getLockEnabled() {
        return Objects.requireNonNull(getLockEnabledData().getValue());
    }

    /**
     * Turning lock on goes through enableLock, which first switches off the other exclusive
     * effects. enableLock and disableLock leave the overlay flag alone, so it is recomputed here
     * afterwards.
     */
    public void setLockEnabled(Boolean enabled) {
        if (getLockEnabled() != enabled) {
            if (enabled) {
                enableLock();
            } else {
                disableLock();
            }
            refreshOverlayState();
        }
    }

    public LiveData<AuxiliaryLineMode> getAuxiliaryLineModeData() {
        return auxiliaryLineMode;
    }

    @NonNull
    public AuxiliaryLineMode getAuxiliaryLineMode() {
        return Objects.requireNonNull(getAuxiliaryLineModeData().getValue());
    }

    /**
     * The grid, safety box and guide frame each count toward overlayEnabled, so their setters
     * refresh it, but only when the value actually changed.
     */
    public void setAuxiliaryLineMode(AuxiliaryLineMode value) {
        if (getAuxiliaryLineMode() != value) {
            auxiliaryLineMode.setValue(value);
            refreshOverlayState();
        }
    }

    public LiveData<SafetyBox> getSafetyBoxData() {
        return safetyBox;
    }

    @NonNull
    public SafetyBox getSafetyBox() {
        return Objects.requireNonNull(getSafetyBoxData().getValue());
    }

    public void setSafetyBox(SafetyBox value) {
        if (getSafetyBox() != value) {
            safetyBox.setValue(value);
            refreshOverlayState();
        }
    }

    public LiveData<GuideFrame> getGuideFrameData() {
        return guideFrame;
    }

    @NonNull
    public GuideFrame getGuideFrame() {
        return Objects.requireNonNull(getGuideFrameData().getValue());
    }

    public void setGuideFrame(GuideFrame value) {
        if (getGuideFrame() != value) {
            guideFrame.setValue(value);
            refreshOverlayState();
        }
    }

    public LiveData<HighlightConfig> getCropSettingsData() {
        return cropSettings;
    }

    @NonNull
    public HighlightConfig getCropSettings() {
        return Objects.requireNonNull(getCropSettingsData().getValue());
    }

    public LiveData<Mirror> getMirrorData() {
        return mirror;
    }

    @NonNull
    public Mirror getMirror() {
        return Objects.requireNonNull(getMirrorData().getValue());
    }

    public LiveData<Boolean> getStabilizationEnabledData() {
        return stabilizationEnabled;
    }

    /**
     * isStabilizationEnabled and setStabilizationEnabled still read through this getter.
     */
    @Deprecated
    @NonNull
    public Boolean getStabilizationEnabled() {
        return Objects.requireNonNull(getStabilizationEnabledData().getValue());
    }

    public LiveData<PictureCrop> getPictureScaleSettingsData() {
        return pictureScaleSettings;
    }

    @NonNull
    public PictureCrop getPictureScaleSettings() {
        return Objects.requireNonNull(getPictureScaleSettingsData().getValue());
    }

    public LiveData<MonochromeModel> getMonochromeModelData() {
        return monochromeModel;
    }

    @NonNull
    public MonochromeModel getMonochromeModel() {
        return Objects.requireNonNull(getMonochromeModelData().getValue());
    }

    public LiveData<AssistConfig> getZoomSettingsData() {
        return zoomSettings;
    }

    @NonNull
    public AssistConfig getZoomSettings() {
        return Objects.requireNonNull(getZoomSettingsData().getValue());
    }

    public LiveData<PeakFocusSettings> getPeakFocusSettingsData() {
        return peakFocusSettings;
    }

    @NonNull
    public PeakFocusSettings getPeakFocusSettings() {
        return Objects.requireNonNull(getPeakFocusSettingsData().getValue());
    }

    public LiveData<SelectionState> getColorParamsData() {
        return colorParams;
    }

    @NonNull
    public SelectionState getColorParams() {
        return Objects.requireNonNull(getColorParamsData().getValue());
    }

    public LiveData<Boolean> getOverlayEnabledData() {
        return overlayEnabled;
    }

    @NonNull
    public Boolean getOverlayEnabled() {
        return Objects.requireNonNull(getOverlayEnabledData().getValue());
    }

    /**
     * In this class only refreshOverlayState writes this flag. Unchanged values are skipped, so
     * observers see only transitions.
     */
    public void setOverlayEnabled(Boolean value) {
        if (getOverlayEnabled() != value) {
            overlayEnabled.setValue(value);
        }
    }

    public boolean isOverlayEnabled() {
        return getOverlayEnabled();
    }

    public LiveData<ImageReaderType> getImageReaderTypeData() {
        return imageReaderType;
    }

    @NonNull
    public ImageReaderType getImageReaderType() {
        return Objects.requireNonNull(getImageReaderTypeData().getValue());
    }

    /**
     * There is no change check, so setting the current type still notifies observers. The chart
     * type plays no part in overlayEnabled.
     */
    public void setImageReaderType(ImageReaderType value) {
        imageReaderType.setValue(value);
    }

    // 任意状态变更 - 聚合
    public void refreshOverlayState() {
        // Stabilization, touch focus and chart type are not consulted. Example: with everything at
        // defaults except mirror set to DIRECTION_UP_DOWN, only hasMirror is true and the flag
        // becomes true. Clearing the mirror and refreshing sets it back to false.
        if (hasAuxiliaryLine()
                || hasSafetyBox()
                || hasGuideFrame()
                || isLockEnabled()
                || isCropEnabled()
                || isZoomEnabled()
                || hasMirror()
                || hasPictureScale()
                || hasMonochrome()
                || isPeakFocusEnabled()
                || isColorParamsEnabled()
        ) {
            setOverlayEnabled(true);
        } else {
            setOverlayEnabled(false);
        }
    }

    /**
     * Does not refresh overlayEnabled; callers such as togglePeakFocus do that afterwards.
     */
    public void disablePeakFocus() {
        PeakFocusSettings settings = getPeakFocusSettings();
        if (!isPeakFocusEnabled()) {
            return;
        }
        CameraEffectHelper.disableFocusPeaking();
        settings.setEnabled(false);
        peakFocusSettings.setValue(settings);
    }

    /**
     * Turns off the six exclusive effects but leaves mirror, picture scale and the overlay guides
     * as they are. Callers that need overlayEnabled current must refresh it themselves afterwards.
     */
    public void disableAllEffects() {
        disablePeakFocus();
        clearMonochrome();
        disableLock();
        disableZoom();
        disableCrop();
        disableColorParams();
    }

    /**
     * Touch focus mode and the chart type are left as they are.
     */
    public void resetToDefaults() {
        // Mirror and picture scale are cleared explicitly because disableAllEffects does not cover
        // them. Of the calls before the last four, only disableColorParams refreshes
        // overlayEnabled, and only when color params were on. The flag is recomputed once more at
        // the end.
        clearMirror();
        resetPictureScale();
        disableLock();
        disableZoom();
        disableCrop();
        clearMonochrome();
        disablePeakFocus();
        disableColorParams();
        // Stabilization goes back to on, the value the field starts out with.
        setStabilizationEnabled(true);
        setGuideFrame(GuideFrame.GUIDE_NONE);
        setSafetyBox(SafetyBox.PERCENT_100);
        setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
        refreshOverlayState();
    }

    // ==== 镜像
    public boolean isStabilizationEnabled() {
        return getStabilizationEnabled();
    }

    public void setStabilizationEnabled(Boolean value) {
        if (getStabilizationEnabled() != value) {
            stabilizationEnabled.setValue(value);
            refreshOverlayState();
        }
    }

    public boolean hasMirror() {
        return Mirror.DIRECTION_NONE != getMirror();
    }

    /**
     * Resets the helper's input rotation along with the state, but does not refresh
     * overlayEnabled.
     */
    public void clearMirror() {
        if (getMirror() != Mirror.DIRECTION_NONE) {
            CameraEffectHelper.resetInputRotation();
            this.mirror.setValue(Mirror.DIRECTION_NONE);
        }
    }

    /**
     * Takes the next direction from Mirror.next and sends the helper the input-rotation code tied
     * to it, or resets the rotation for DIRECTION_NONE. setMirror then publishes the direction and
     * refreshes the overlay flag. Mirroring is not one of the exclusive effects, so other effects
     * stay on.
     */
    public void cycleMirror() {
        Mirror mirror = Mirror.next(getMirror());
        switch (mirror) {
            case DIRECTION_LEFT_RIGHT:
                CameraEffectHelper.setInputRotation(4);
                break;
            case DIRECTION_UP_DOWN_LEFT_RIGHT:
                CameraEffectHelper.setInputRotation(7);
                break;
            case DIRECTION_UP_DOWN:
                CameraEffectHelper.setInputRotation(3);
                break;
            case DIRECTION_NONE:
                CameraEffectHelper.resetInputRotation();
                break;
        }
        setMirror(mirror);
    }

    public void setMirror(Mirror value) {
        if (getMirror() != value) {
            mirror.setValue(value);
            refreshOverlayState();
        }
    }

    // ==== 画幅
    public boolean hasPictureScale() {
        return getPictureScaleSettings().getScale() != PictureScale.SCALE_X1;
    }

    /**
     * Replaces the settings with a new PictureCrop instead of changing the old one, and does not
     * refresh overlayEnabled.
     */
    public void resetPictureScale() {
        if (getPictureScaleSettings().getScale() != PictureScale.SCALE_X1) {
            CameraEffectHelper.resetScaleRect();
            pictureScaleSettings.setValue(new PictureCrop());
        }
    }

    /**
     * SCALE_X4 is the last step, so from there the scale wraps back through resetPictureScale. Any
     * other scale advances one step.
     */
    public void cyclePictureScale() {
        if (getPictureScaleSettings().getScale() == PictureScale.SCALE_X4) {
            resetPictureScale();
        } else {
            stepPictureScale();
        }
        refreshOverlayState();
    }

    /**
     * The next settings get the current crop rectangle and the following scale.
     * computeScaledRegion then rewrites that rectangle around its centre, and the result goes both
     * to the helper and to the LiveData.
     */
    public void stepPictureScale() {
        PictureCrop origin = getPictureScaleSettings();
        PictureCrop next = new PictureCrop();
        next.scale = PictureScale.next(origin.getScale());
        next.crop = origin.getCrop();
        PictureCrop updated = computeScaledRegion(origin, next);
        CameraEffectHelper.setScaleRect(updated.getCrop());
        pictureScaleSettings.setValue(updated);
    }

    /**
     * Changes the current PictureCrop and publishes the same instance again. The helper's scale
     * rectangle and overlayEnabled are not updated here.
     */
    public void setPictureScale(PictureScale value) {
        PictureCrop old = getPictureScaleSettings();
        if (old.getScale() != value) {
            old.setScale(value);
            pictureScaleSettings.setValue(old);
        }
    }

    /**
     * Sends the rectangle to the helper and stores it on every call, even when it has not changed.
     */
    public void setPictureCrop(RectF value) {
        PictureCrop old = getPictureScaleSettings();
        CameraEffectHelper.setScaleRect(value);
        old.setCrop(value);
        pictureScaleSettings.setValue(old);
    }

    /**
     * Scales the origin rectangle about its centre by the ratio of the two scale codes and writes
     * the result into target's rectangle, then returns target. target's old rectangle values are
     * overwritten, not read. Example: if origin's code were 1 and target's 2, the ratio is 0.5.
     * For (0,0,1,1) the offset is (1-0.5)*1/2 = 0.25, so the region becomes (0.25,0.25,0.75,0.75),
     * still centred at 0.5.
     */
    public PictureCrop computeScaledRegion(PictureCrop origin, PictureCrop target) {
        float scale = 1.0f * origin.getScale().getCode() / target.getScale().getCode();
        RectF originRegion = origin.getCrop();
        RectF targetRegion = target.getCrop();

        float left = originRegion.left;
        float top = originRegion.top;
        float right = originRegion.right;
        float bottom = originRegion.bottom;

        float width = right - left;
        float height = bottom - top;
        float offsetXRatio = (1 - scale) * width / 2.0f;
        float offsetYRatio = (1 - scale) * height / 2.0f;

        left += offsetXRatio;
        top += offsetYRatio;
        right = left + width * scale;
        bottom = top + height * scale;

        targetRegion.left = left;
        targetRegion.top = top;
        targetRegion.right = right;
        targetRegion.bottom = bottom;

        return target;
    }

    // ==== 辅助线
    public boolean hasAuxiliaryLine() {
        return getAuxiliaryLineMode() != AuxiliaryLineMode.GRID_NONE;
    }

    public void cycleAuxiliaryLineMode() {
        // Steps the grid mode by code and wraps it modulo the number of modes, which needs codes
        // to run from 0 to length-1. For example, with four modes, code 3 goes to (3+1)%4 = 0.
        setAuxiliaryLineMode(AuxiliaryLineMode.get((getAuxiliaryLineMode().getCode() + 1) % AuxiliaryLineMode.getAll().length));
    }


    // ==== 安全框
    public boolean hasSafetyBox() {
        return getSafetyBox() != SafetyBox.PERCENT_100;
    }

    public void cycleSafetyBox() {
        setSafetyBox(SafetyBox.next(getSafetyBox()));
    }

    // ==== 引导
    public boolean hasGuideFrame() {
        return getGuideFrame() != GuideFrame.GUIDE_NONE;
    }

    public void cycleGuideFrame() {
        setGuideFrame(GuideFrame.next(getGuideFrame()));
    }

    // ==== 锁定
    public boolean isLockEnabled() {
        return getLockEnabled();
    }

    /**
     * Like the other disable methods, this does nothing when lock is already off and does not
     * refresh the overlay flag.
     */
    public void disableLock() {
        if (getLockEnabled()) {
            CameraEffectHelper.disableFalseColorThresh();
            lockEnabled.setValue(false);
        }
    }

    /**
     * disableAllEffects clears any other exclusive effect, and a lock already on, before the
     * helper's false-colour threshold is turned on.
     */
    public void enableLock() {
        disableAllEffects();
        CameraEffectHelper.enableFalseColorThresh();
        lockEnabled.setValue(true);
    }

    // ==== 变焦
    public boolean isZoomEnabled() {
        return getZoomSettings().isEnabled();
    }

    /**
     * Toggles call enableZoom or disableZoom and then refresh the overlay flag, since neither of
     * those does.
     */
    public void toggleZoom() {
        if (isZoomEnabled()) {
            disableZoom();
        } else {
            enableZoom();
        }
        refreshOverlayState();
    }

    public void disableZoom() {
        AssistConfig settings = getZoomSettings();
        if (!settings.isEnabled()) {
            return;
        }
        CameraEffectHelper.disableHighlightClipping();
        settings.setEnabled(false);
        zoomSettings.setValue(settings);
    }

    /**
     * Reuses the threshold stored in the settings, so the last level set survives turning zoom off
     * and on.
     */
    public void enableZoom() {
        disableAllEffects();
        AssistConfig settings = getZoomSettings();
        CameraEffectHelper.enableHighlightClipping(settings.getThreshold());
        settings.setEnabled(true);
        zoomSettings.setValue(settings);
    }

    /**
     * Ignored while zoom is off and when the value equals the stored threshold exactly. Changes
     * made while zoom is off are lost, not saved for later.
     */
    public void setZoomLevel(float value) {
        AssistConfig settings = getZoomSettings();
        if (!settings.isEnabled() || settings.getThreshold() == value) {
            return;
        }
        CameraEffectHelper.setThresholds(value);
        settings.setThreshold(value);
        zoomSettings.setValue(settings);
    }

    // ==== 裁切
    public boolean isCropEnabled() {
        HighlightConfig config = getCropSettings();
        return config.isEnabled();
    }

    public void toggleCrop() {
        if (isCropEnabled()) {
            disableCrop();
        } else {
            enableCrop();
        }
        refreshOverlayState();
    }

    public void disableCrop() {
        HighlightConfig config = getCropSettings();
        if (!config.isEnabled()) {
            return;
        }
        CameraEffectHelper.disableZebra();
        config.setEnabled(false);
        cropSettings.setValue(config);
    }

    public void enableCrop() {
        disableAllEffects();
        HighlightConfig config = getCropSettings();
        CameraEffectHelper.enableZebra(config.getThreshold());
        config.setEnabled(true);
        cropSettings.setValue(config);
    }


    /**
     * Follows the same rules as setZoomLevel, but sends the value through the helper's
     * setThresholdsUnchecked.
     */
    public void setCropScale(float value) {
        HighlightConfig config = getCropSettings();
        if (!config.isEnabled() || config.getThreshold() == value) {
            return;
        }
        CameraEffectHelper.setThresholdsUnchecked(value);
        config.setThreshold(value);
        cropSettings.setValue(config);
    }

    // ==== 单色
    public boolean hasMonochrome() {
        return getMonochromeModel() != MonochromeModel.NONE;
    }

    /**
     * Only publishes the model. Unlike applyMonochrome, it neither applies the colour through the
     * helper nor refreshes the overlay flag.
     */
    public void setMonochromeModel(MonochromeModel value) {
        if (getMonochromeModel() != value) {
            monochromeModel.setValue(value);
        }
    }

    /**
     * NONE ends the cycle by clearing the effect; every other model is applied through
     * applyMonochrome.
     */
    public void cycleMonochromeModel() {
        MonochromeModel value = MonochromeModel.next(getMonochromeModel());
        switch (value) {
            case NONE:
                clearMonochrome();
                break;
            case GRAY:
            case RED:
            case BLUE:
            case GREEN:
                applyMonochrome(value);
                break;
        }
        refreshOverlayState();
    }

    public void clearMonochrome() {
        if (!hasMonochrome()) {
            return;
        }
        CameraEffectHelper.disableColorEffects();
        monochromeModel.setValue(MonochromeModel.NONE);
    }

    /**
     * Applying the current model again returns early, so other effects are not turned off for no
     * change. disableAllEffects resets the model to NONE through clearMonochrome before the new
     * one is set.
     */
    public void applyMonochrome(MonochromeModel value) {
        if (value == MonochromeModel.NONE) {
            return;
        }
        if (getMonochromeModel() == value) {
            return;
        }
        disableAllEffects();
        CameraEffectHelper.setSingleColor(value.getColor());
        monochromeModel.setValue(value);
    }

    // ==== 峰值对焦
    public boolean isPeakFocusEnabled() {
        return getPeakFocusSettings().isEnabled();
    }

    public void togglePeakFocus() {
        if (isPeakFocusEnabled()) {
            disablePeakFocus();
        } else {
            enablePeakFocus();
        }
        refreshOverlayState();
    }

    /**
     * Starts the helper with the stored model's colour and intensity, so earlier adjustments carry
     * over.
     */
    public void enablePeakFocus() {
        if (isPeakFocusEnabled()) {
            return;
        }
        disableAllEffects();
        PeakFocusSettings settings = getPeakFocusSettings();
        CameraEffectHelper.enableFocusPeaking(
                settings.getModel().getColor(),
                settings.getIntensity()
        );
        settings.setEnabled(true);
        peakFocusSettings.setValue(settings);
    }

    /**
     * Intensity and colour can only change while peak focus is on; calls made while it is off are
     * dropped.
     */
    public void setPeakFocusThreshold(float value) {
        PeakFocusSettings settings = getPeakFocusSettings();
        if (!isPeakFocusEnabled() || settings.getIntensity() == value) {
            return;
        }
        CameraEffectHelper.setEdgeStrength(value);
        settings.setIntensity(value);
        peakFocusSettings.setValue(settings);
    }

    public void setPeakFocusModel(PeakFocusModel value) {
        PeakFocusSettings settings = getPeakFocusSettings();
        if (!isPeakFocusEnabled() || settings.getModel() == value) {
            return;
        }
        CameraEffectHelper.setEdgeColor(value.getColor());
        settings.setModel(value);
        peakFocusSettings.setValue(settings);
    }

    // ==== 取色调色
    public boolean isColorParamsEnabled() {
        return getColorParams().isSelected();
    }

    public void disableColorParams() {
        // Autoboxing a boolean gives the cached Boolean.TRUE or Boolean.FALSE, so this identity
        // test works as a plain "not enabled" check.
        if (Boolean.TRUE != isColorParamsEnabled()) {
            return;
        }
        CameraEffectHelper.removeLut();
        SelectionState params = getColorParams();
        params.setSelected(false);
        colorParams.setValue(params);
        // This refresh is why disableAllEffects updates overlayEnabled when colour params were on.
        refreshOverlayState();
    }

    /**
     * A null value is ignored. Unlike the other enable paths there is no same-value check: the LUT
     * is sent again and a new SelectionState replaces the old one each time.
     */
    public void applyColorParams(LabeledValue value) {
        if (value == null) {
            return;
        }
        disableAllEffects();
        CameraEffectHelper.set3dLut(value.getValue());
        colorParams.setValue(new SelectionState(true, value));
        refreshOverlayState();
    }

    /**
     * Publishes the state as given, without touching the helper's LUT or the overlay flag.
     */
    public void setColorParams(SelectionState value) {
        colorParams.setValue(value);
    }

    /**
     * Wraps the chart type by code, modulo one past VECTER_OSCILLOSCOPE's code, so that type must
     * have the highest code and codes must start at 0. For example, if its code were 2, code 2
     * goes to (2+1)%3 = 0.
     */
    public void cycleImageReaderType() {
        setImageReaderType(ImageReaderType.getValue(
                (getImageReaderType().getCode() + 1) % (ImageReaderType.VECTER_OSCILLOSCOPE.getCode() + 1)
        ));
    }
}
