/*
 * Holds the live-video screen's settings as LiveData and keeps CameraEffectHelper's effects in
 * step with them. Toggle, cycle, start and stop methods apply or remove an effect, then republish
 * the changed value, often by mutating the held settings object in place. Peak focus, monochrome,
 * the false-colour recording flag, zoom, gain and the LUT selection exclude one another: each of
 * their starters calls stopAllFeatures before enabling its own effect. refreshRecordingState
 * derives transmitting from whether any feature or overlay is active. prepareOpenTransmission,
 * closeTransmission and setSaveFpvState allow only certain transitions, and setting VT_STATE_CLOSE
 * runs resetOnClose, which clears effects, overlays and touch focus.
 */
package app.videocontrol;

import android.graphics.RectF;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import camera.filter.CameraEffectHelper;

import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.videotransmission.VideoTransmissionScale;
import com.dorratec.videotransmission.param.AssistConfig;
import com.dorratec.videotransmission.param.HighlightConfig;
import com.dorratec.videotransmission.param.IntPoint;
import com.dorratec.videotransmission.param.LabeledValue;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.MonochromeModel;
import com.dorratec.videotransmission.param.PeakFocusModel;
import com.dorratec.videotransmission.param.PeakFocusSettings;
import com.dorratec.videotransmission.param.PictureCrop;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.SelectionState;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.VideoTransmissionState;

import java.util.Objects;

public class VideoTransmissionViewModel2 extends ViewModel {

    /**
     * Each getter wraps its value in Objects.requireNonNull, so none of these fields may be given
     * null, or the next getter call throws NullPointerException.
     */
    public MutableLiveData<VideoTransmissionState> videoTransmissionState = new MutableLiveData<>(VideoTransmissionState.VT_STATE_CLOSE);
    public MutableLiveData<SaveFpvState> saveFpvState = new MutableLiveData<>(SaveFpvState.SAVE_FPV_STATE_CLOSE);
    public MutableLiveData<VideoTransmissionScale> videoTransmissionScale = new MutableLiveData<>(VideoTransmissionScale.SCALE_EXPAND);

    /**
     * Derived flag rewritten by refreshRecordingState after most feature changes; a value set
     * directly through setTransmitting lasts only until the next refresh.
     */
    public MutableLiveData<Boolean> transmitting = new MutableLiveData<>(false);
    /**
     * True while the false-colour threshold effect is on; startFpvSave and stopFpvSave keep it in
     * step with CameraEffectHelper, and isRecording reads it.
     */
    public MutableLiveData<Boolean> recordingEnabled = new MutableLiveData<>(false);


    /**
     * Advanced by cycleImageReaderType, which wraps round after VECTER_OSCILLOSCOPE.
     */
    public MutableLiveData<ImageReaderType> imageReaderType = new MutableLiveData<>(ImageReaderType.HISTOGRAM);

    public MutableLiveData<TouchFocusMode> touchFocusMode = new MutableLiveData<>(TouchFocusMode.TOUCH_OFF);
    /**
     * The settings objects in these fields are mutable; methods change them in place and call
     * setValue with the same instance so observers still get notified.
     */
    public MutableLiveData<HighlightConfig> gainParams = new MutableLiveData<>(new HighlightConfig());
    public MutableLiveData<AuxiliaryLineMode> auxiliaryLineMode = new MutableLiveData<>(AuxiliaryLineMode.GRID_NONE);
    public MutableLiveData<SafetyBox> safetyBox = new MutableLiveData<>(SafetyBox.PERCENT_100);
    public MutableLiveData<GuideFrame> guideFrame = new MutableLiveData<>(GuideFrame.GUIDE_NONE);
    public MutableLiveData<Mirror> mirror = new MutableLiveData<>(Mirror.DIRECTION_NONE);
    public MutableLiveData<PictureCrop> pictureScaleParams = new MutableLiveData<>(new PictureCrop());
    public MutableLiveData<MonochromeModel> monochromeModel = new MutableLiveData<>(MonochromeModel.NONE);
    public MutableLiveData<AssistConfig> zoomParams = new MutableLiveData<>(new AssistConfig());
    public MutableLiveData<PeakFocusSettings> peakFocusParams = new MutableLiveData<>(new PeakFocusSettings());

    /**
     * Holds the LUT selection: applyFocusConfig stores a new enabled state with its config, and
     * stopStabilizer clears only the enabled flag, keeping the config.
     */
    public MutableLiveData<SelectionState> focusParams = new MutableLiveData<>(new SelectionState());

    public MutableLiveData<IntPoint> resolution = new MutableLiveData<>(new IntPoint(1920, 1080));

    public MutableLiveData<Boolean> audioEnabled = new MutableLiveData<>(true);

    /**
     * Unboxes the audio flag, which starts as true, though resetAllFeatures turns it off.
     */
    public boolean isAudioEnabled() {
        return getAudioEnabled();
    }

    @Deprecated
    @NonNull
    public Boolean getAudioEnabled() {
        return Objects.requireNonNull(getAudioEnabledLive().getValue());
    }

    public LiveData<Boolean> getAudioEnabledLive() {
        return audioEnabled;
    }

    public boolean isTransmitting() {
        return getTransmitting();
    }

    @NonNull
    public ImageReaderType getImageReaderType() {
        return Objects.requireNonNull(getImageReaderTypeLive().getValue());
    }

    /**
     * Transmitting becomes true if any listed effect or overlay is active and false only when all
     * are off; audio, touch focus, resolution and the image reader type are not consulted.
     * Example: with only a guide frame set, isGuideFrameSet is true, so transmitting becomes true.
     */
    public void refreshRecordingState() {
        if (!isAuxiliaryLineActive()
                && !isSafetyBoxSet()
                && !isGuideFrameSet()
                && !isRecording()
                && !isGainEnabled()
                && !isZoomEnabled()
                && !isMirrorSet()
                && !isPictureScaleZoomed()
                && !isMonochromeSet()
                && !isPeakFocusEnabled()
                && !isStabilizerEnabled()) {
            setTransmitting(false);
        } else {
            setTransmitting(true);
        }
    }

    /**
     * Returns every camera effect and overlay to its default and turns audio off; stop calls that
     * do not refresh on their own are covered by the final refreshRecordingState.
     */
    public void resetAllFeatures() {
        stopMirror();
        stopPictureScale();
        stopFpvSave();
        stopZoom();
        stopGain();
        stopMonochrome();
        stopPeakFocus();
        stopStabilizer();
        setAudioEnabled(false);
        setGuideFrame(GuideFrame.GUIDE_NONE);
        setSafetyBox(SafetyBox.PERCENT_100);
        setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
        refreshRecordingState();
    }

    /**
     * Enabling goes through startZoom, which first stops the other exclusive features, so turning
     * zoom on can turn off peak focus, gain, monochrome and the rest.
     */
    public void toggleZoom() {
        if (getZoomParams().isEnabled()) {
            stopZoom();
        } else {
            startZoom();
        }
        refreshRecordingState();
    }

    public boolean isZoomEnabled() {
        AssistConfig params = getZoomParams();
        return params.isEnabled();
    }


    /**
     * A no-op when peak focus is already off, which lets stopAllFeatures call it unconditionally;
     * it does not refresh transmitting.
     */
    public void stopPeakFocus() {
        PeakFocusSettings params = getPeakFocusParams();
        if (!isPeakFocusEnabled()) return;
        CameraEffectHelper.disableFocusPeaking();
        params.setEnabled(false);
        peakFocusParams.setValue(params);
    }

    /**
     * Removes the LUT and clears the enabled flag while keeping the stored config; unlike the
     * other stop methods it refreshes transmitting itself, so stopAllFeatures triggers a refresh
     * partway through.
     */
    public void stopStabilizer() {
        if (!isStabilizerEnabled()) return;
        CameraEffectHelper.removeLut();
        SelectionState params = getFocusParams();
        params.setEnabled(false);
        focusParams.setValue(params);
        refreshRecordingState();
    }

    public boolean isMirrorSet() {
        return getMirror() != Mirror.DIRECTION_NONE;
    }

    /**
     * Resets the input rotation only when a mirror direction is set and does not refresh
     * transmitting; resetAllFeatures does that afterwards.
     */
    public void stopMirror() {
        Mirror value = getMirror();
        if (value != Mirror.DIRECTION_NONE) {
            CameraEffectHelper.resetInputRotation();
            mirror.setValue(Mirror.DIRECTION_NONE);
        }
    }

    /**
     * Advances to the next mirror direction and applies the matching input rotation before
     * publishing through setMirror, which refreshes transmitting; mirror is an overlay and does
     * not stop the exclusive features.
     */
    public void cycleMirror() {
        Mirror value = Mirror.next(getMirror());

        switch (value) {
            case DIRECTION_NONE:
                CameraEffectHelper.resetInputRotation();
                break;
            case DIRECTION_LEFT_RIGHT://水平镜像
                CameraEffectHelper.setInputRotation(4);
                break;
            case DIRECTION_UP_DOWN: //垂直镜像
                CameraEffectHelper.setInputRotation(3);
                break;
            case DIRECTION_UP_DOWN_LEFT_RIGHT:
                CameraEffectHelper.setInputRotation(7);
                break;
        }
        setMirror(value);
    }

    public boolean isMonochromeSet() {
        return getMonochromeModel() != MonochromeModel.NONE;
    }

    /**
     * A no-op when no colour is set; otherwise disables colour effects and publishes NONE without
     * refreshing transmitting.
     */
    public void stopMonochrome() {
        if (!isMonochromeSet()) return;
        CameraEffectHelper.disableColorEffects();
        monochromeModel.setValue(MonochromeModel.NONE);
    }


    public boolean isPictureScaleZoomed() {
        PictureCrop pictureCrop = getPictureScaleParams();
        return pictureCrop.getScale() != PictureScale.SCALE_X1;
    }

    /**
     * Only when zoomed: resets the scale rectangle in the effect helper and publishes a fresh
     * default PictureCrop, dropping the old rectangle.
     */
    public void stopPictureScale() {
        PictureCrop rect = getPictureScaleParams();
        if (rect.getScale() != PictureScale.SCALE_X1) {
            camera.filter.CameraEffectHelper.resetScaleRect();
            pictureScaleParams.setValue(new PictureCrop());
        }
    }

    /**
     * Once the scale is SCALE_X4 the next toggle resets to the unzoomed crop; any other scale
     * advances one step through cyclePictureScale, and transmitting is refreshed either way.
     */
    public void togglePictureScale() {
        PictureCrop rect = getPictureScaleParams();
        if (rect.getScale() == PictureScale.SCALE_X4) {
            stopPictureScale();
        } else {
            cyclePictureScale();
        }
        refreshRecordingState();
    }

    public void togglePeakFocus() {
        boolean flag = isPeakFocusEnabled();
        if (flag) {
            stopPeakFocus();
        } else {
            startPeakFocus();
        }
        refreshRecordingState();
    }

    public boolean isPeakFocusEnabled() {
        PeakFocusSettings params = getPeakFocusParams();
        return params.isEnabled();
    }

    /**
     * Turns off the false-colour threshold and clears recordingEnabled only when it is set;
     * transmitting is left for the caller to refresh.
     */
    public void stopFpvSave() {
        if (getRecordingEnabled()) {
            CameraEffectHelper.disableFalseColorThresh();
            recordingEnabled.setValue(false);
        }
    }

    /**
     * Returns touch focus to TOUCH_OFF; touch focus is not one of the conditions behind
     * transmitting, so no refresh follows.
     */
    public void resetTouchFocus() {
        TouchFocusMode value = getTouchFocusMode();
        if (value != TouchFocusMode.TOUCH_OFF) {//恢复焦点
            setTouchFocusMode(TouchFocusMode.TOUCH_OFF);
        }
    }

    /**
     * Advances the guide frame; setGuideFrame publishes it and refreshes transmitting only when
     * the value changes.
     */
    public void cycleGuideFrame() {
        setGuideFrame(GuideFrame.next(getGuideFrame()));
    }

    public boolean isGuideFrameSet() {
        return getGuideFrame() != GuideFrame.GUIDE_NONE;
    }

    public void toggleGain() {
        if (getGainParams().isEnabled()) {
            stopGain();
        } else {
            startGain();
        }
        refreshRecordingState();
    }

    public boolean isGainEnabled() {
        HighlightConfig params = getGainParams();
        return params.isEnabled();
    }

    /**
     * Advances the safety box; setSafetyBox publishes and refreshes transmitting only on change.
     */
    public void cycleSafetyBox() {
        setSafetyBox(SafetyBox.next(getSafetyBox()));
    }

    public boolean isSafetyBoxSet() {
        return getSafetyBox() != SafetyBox.PERCENT_100;
    }

    /**
     * Steps to the next colour model. Reaching NONE removes the colour effect. A colour goes
     * through setMonochromeModel, which stops all exclusive features, the current colour among
     * them, before applying the new one. Example: moving from BLUE to RED first passes through
     * NONE inside stopAllFeatures.
     */
    public void cycleMonochromeModel() {
        MonochromeModel monochromeModel = MonochromeModel.next(getMonochromeModel());
        switch (monochromeModel) {
            case NONE:
                stopMonochrome();
                break;
            case BLUE:
            case RED:
            case GREEN:
            case GRAY:
                setMonochromeModel(monochromeModel);
                break;
        }
        refreshRecordingState();
    }

    public boolean isAuxiliaryLineActive() {
        return getAuxiliaryLineMode() != AuxiliaryLineMode.GRID_NONE;
    }

    public boolean isRecording() {
        return getRecordingEnabled();
    }

    public boolean isStabilizerEnabled() {
        SelectionState params = getFocusParams();
        return params.isEnabled();
    }

    /**
     * Turns off highlight clipping and marks zoom disabled while keeping the threshold, so the
     * next startZoom reuses it.
     */
    public void stopZoom() {
        AssistConfig params = getZoomParams();
        if (params.isEnabled()) {
            CameraEffectHelper.disableHighlightClipping();
            params.setEnabled(false);
            zoomParams.setValue(params);
        }
    }

    /**
     * Returns early if already on; otherwise stops the exclusive features and enables focus
     * peaking with the stored model colour and level, so earlier choices are reused.
     */
    public void startPeakFocus() {
        PeakFocusSettings params = getPeakFocusParams();
        if (isPeakFocusEnabled()) return;
        stopAllFeatures();
        CameraEffectHelper.enableFocusPeaking(params.getModel().getColor(), params.getLevel());
        params.setEnabled(true);
        peakFocusParams.setValue(params);
    }

    /**
     * Disables zebra and keeps the threshold for the next startGain; transmitting is not refreshed
     * here.
     */
    public void stopGain() {
        HighlightConfig gbp = getGainParams();
        if (gbp.isEnabled()) {
            CameraEffectHelper.disableZebra();
            gbp.setEnabled(false);
            gainParams.setValue(gbp);
        }
    }

    /**
     * Stops only the mutually exclusive effects; mirror, picture scale and the overlay modes are
     * left alone. Each stop is a no-op when its feature is already off.
     */
    public void stopAllFeatures() {
        stopPeakFocus();
        stopMonochrome();
        stopFpvSave();
        stopZoom();
        stopGain();
        stopStabilizer();
    }

    /**
     * No already-on guard: if the effect is on, stopAllFeatures turns it off and this turns it
     * back on. Callers refresh transmitting themselves, as setRecording does.
     */
    public void startFpvSave() {
        stopAllFeatures();
        CameraEffectHelper.enableFalseColorThresh();
        recordingEnabled.setValue(true);
    }

    /**
     * Like startFpvSave it has no already-on guard; it enables highlight clipping at the stored
     * threshold, then publishes the enabled params.
     */
    public void startZoom() {
        stopAllFeatures();
        AssistConfig gbp = getZoomParams();
        CameraEffectHelper.enableHighlightClipping(gbp.getThreshold());
        gbp.setEnabled(true);
        zoomParams.setValue(gbp);
    }

    public void startGain() {
        stopAllFeatures();
        HighlightConfig gbp = getGainParams();
        CameraEffectHelper.enableZebra(gbp.getThreshold());
        gbp.setEnabled(true);
        gainParams.setValue(gbp);
    }

    /**
     * Publishes and refreshes transmitting only when the value differs, although audio is not
     * among the conditions refreshRecordingState checks.
     */
    public void setAudioEnabled(Boolean enabled) {
        if (getAudioEnabled() != enabled) {
            audioEnabled.setValue(enabled);
            refreshRecordingState();
        }
    }

    /**
     * Ignored while peak focus is off or the level is exactly equal, so a level given while
     * disabled is dropped rather than stored; otherwise the edge strength is applied before the
     * level is stored.
     */
    public void setPeakFocusLevel(float level) {
        PeakFocusSettings params = getPeakFocusParams();
        if (!isPeakFocusEnabled() || params.getLevel() == level) return;
        CameraEffectHelper.setEdgeStrength(level);
        params.setLevel(level);
        peakFocusParams.setValue(params);
    }

    /**
     * Same guard as setPeakFocusLevel: only a different model while peak focus is on updates the
     * edge colour and the stored model.
     */
    public void setPeakFocusModel(PeakFocusModel model) {
        PeakFocusSettings params = getPeakFocusParams();
        if (!isPeakFocusEnabled() || params.getModel() == model) return;
        CameraEffectHelper.setEdgeColor(model.getColor());
        params.setModel(model);
        peakFocusParams.setValue(params);
    }

    /**
     * Ignores NONE and the current model. Otherwise stopAllFeatures runs first, which also clears
     * any previous colour, then the single colour is applied; transmitting is refreshed by
     * cycleMonochromeModel, not here.
     */
    public void setMonochromeModel(MonochromeModel model) {
        if (model == MonochromeModel.NONE || getMonochromeModel() == model) return;
        stopAllFeatures();
        CameraEffectHelper.setSingleColor(model.getColor());
        monochromeModel.setValue(model);
    }

    /**
     * Publishes and refreshes only; the input rotation is applied by cycleMirror and stopMirror,
     * not by this method.
     */
    public void setMirror(Mirror mirror) {
        if (getMirror() != mirror) {
            this.mirror.setValue(mirror);
            refreshRecordingState();
        }
    }

    /**
     * Acts only while zoom is on and the factor differs: the threshold goes to the effect helper,
     * then into the params; a factor given while zoom is off is dropped.
     */
    public void setZoom(float factor) {
        AssistConfig params = getZoomParams();
        if (!params.isEnabled() || params.getThreshold() == factor) return;
        CameraEffectHelper.setThresholds(factor);
        params.setThreshold(factor);
        zoomParams.setValue(params);
    }

    /**
     * Same guard as setZoom, for the gain threshold, which is sent through setThresholdsUnchecked.
     */
    public void setGainValue(float factor) {
        HighlightConfig params = getGainParams();
        if (!params.isEnabled() || params.getThreshold() == factor) return;
        CameraEffectHelper.setThresholdsUnchecked(factor);
        params.setThreshold(factor);
        gainParams.setValue(params);
    }


    /**
     * enable must be non-null, since the if unboxes it. A change starts or stops the false-colour
     * effect and then refreshes transmitting.
     */
    public void setRecording(Boolean enable) {
        if (getRecordingEnabled() != enable) {
            if (enable) {
                startFpvSave();
            } else {
                stopFpvSave();
            }
            refreshRecordingState();
        }
    }

    /**
     * Only publishes, without a refresh, because refreshRecordingState itself calls this.
     */
    public void setTransmitting(Boolean enable) {
        if (getTransmitting() != enable) {
            transmitting.setValue(enable);
        }
    }

    /**
     * For current code c and last code n (VECTER_OSCILLOSCOPE's), the next code is (c + 1) % (n +
     * 1), so c = n wraps to 0; getValue maps the code back to a type.
     */
    public void cycleImageReaderType() {
        int nextCode = (getImageReaderType().getCode() + 1) % (ImageReaderType.VECTER_OSCILLOSCOPE.getCode() + 1);
        imageReaderType.setValue(ImageReaderType.getValue(nextCode));
    }

    public void setGuideFrame(GuideFrame frame) {
        if (getGuideFrame() != frame) {
            guideFrame.setValue(frame);
            refreshRecordingState();
        }
    }


    /**
     * Publishes a colour model without touching the camera effect or stopping other features,
     * unlike setMonochromeModel, and it also accepts NONE.
     */
    public void setMonochromeValue(MonochromeModel value) {
        if (getMonochromeModel() != value) {
            monochromeModel.setValue(value);
        }
    }

    public void setSafetyBox(SafetyBox box) {
        if (getSafetyBox() != box) {
            safetyBox.setValue(box);
            refreshRecordingState();
        }
    }

    public void setAuxiliaryLineMode(AuxiliaryLineMode mode) {
        if (getAuxiliaryLineMode() != mode) {
            auxiliaryLineMode.setValue(mode);
            refreshRecordingState();
        }
    }

    public void setTouchFocusMode(TouchFocusMode value) {
        if (getTouchFocusMode() != value) {
            touchFocusMode.setValue(value);
        }
    }

    /**
     * A null config is ignored. Otherwise the exclusive features stop, the config value is loaded
     * as a 3D LUT, and a new enabled SelectionState replaces the previous one.
     */
    public void applyFocusConfig(LabeledValue config) {
        if (config == null) {
            return;
        }
        stopAllFeatures();
        CameraEffectHelper.set3dLut(config.getValue());
        focusParams.setValue(new SelectionState(true, config));
        refreshRecordingState();
    }

    /**
     * Compares with equals, so an equal but distinct IntPoint is not republished.
     */
    public void setResolution(IntPoint point) {
        if (!getResolution().equals(point)) {
            resolution.setValue(point);
        }
    }

    /**
     * Builds the next crop from the next scale and the current rectangle. scalePictureRect resizes
     * that rectangle about its centre before the effect helper receives it and the crop is
     * published.
     */
    public void cyclePictureScale() {
        PictureCrop pictureCrop = getPictureScaleParams();
        PictureCrop rect = new PictureCrop();
        rect.scale = PictureScale.next(pictureCrop.getScale());
        rect.rect = pictureCrop.getRect();
        rect = scalePictureRect(pictureCrop, rect);
        camera.filter.CameraEffectHelper.setScaleRect(rect.getRect());
        pictureScaleParams.setValue(rect);

    }

    /**
     * Changes only the stored scale on the existing crop; the rectangle and the effect helper stay
     * as they are.
     */
    public void setPictureScale(PictureScale scale) {
        PictureCrop pictureCrop = getPictureScaleParams();
        if (pictureCrop.getScale() != scale) {
            pictureCrop.setScale(scale);
            pictureScaleParams.setValue(pictureCrop);
        }
    }

    /**
     * Always applies and publishes, even for an unchanged rectangle, and keeps the current scale.
     */
    public void setPictureRect(RectF rectF) {
        PictureCrop pictureCrop = getPictureScaleParams();
        camera.filter.CameraEffectHelper.setScaleRect(rectF);
        pictureCrop.setRect(rectF);
        pictureScaleParams.setValue(pictureCrop);
    }


    /**
     * Resizes the rectangle about its centre by the ratio of old to new scale code. The int code
     * is cast before dividing so the ratio keeps its fraction, and newCode is returned with its
     * rectangle changed in place. Example: old code 1, new code 2 gives 0.5, so left 0, right 100
     * becomes left 25, right 75.
     */
    public PictureCrop scalePictureRect(PictureCrop oldCode, PictureCrop newCode) {
        float scale = (float) oldCode.getScale().getCode() / newCode.getScale().getCode();
        RectF oldRect = oldCode.getRect();
        RectF newRect = newCode.getRect();

        // both crops may share one RectF, so the old bounds are read before writing
        float left = oldRect.left;
        float top = oldRect.top;
        float width = oldRect.right - left;
        float height = oldRect.bottom - top;
        newRect.left = left + width * (1 - scale) / 2;
        newRect.top = top + height * (1 - scale) / 2;
        newRect.right = newRect.left + width * scale;
        newRect.bottom = newRect.top + height * scale;
        return newCode;
    }

    @NonNull
    public Boolean getRecordingEnabled() {
        return Objects.requireNonNull(getRecordingEnabledLive().getValue());
    }

    public LiveData<Boolean> getRecordingEnabledLive() {
        return recordingEnabled;
    }

    @NonNull
    public Boolean getTransmitting() {
        return Objects.requireNonNull(getTransmittingLive().getValue());
    }

    @NonNull
    public PeakFocusSettings getPeakFocusParams() {
        return Objects.requireNonNull(getPeakFocusParamsLive().getValue());
    }

    public LiveData<PeakFocusSettings> getPeakFocusParamsLive() {
        return peakFocusParams;
    }

    public LiveData<HighlightConfig> getGainParamsLive() {
        return gainParams;
    }

    public LiveData<Mirror> getMirrorLive() {
        return mirror;
    }

    @NonNull
    public PictureCrop getPictureScaleParams() {
        return Objects.requireNonNull(getPictureScaleParamsLive().getValue());
    }

    public LiveData<PictureCrop> getPictureScaleParamsLive() {
        return pictureScaleParams;
    }

    @NonNull
    public Mirror getMirror() {
        return Objects.requireNonNull(getMirrorLive().getValue());
    }

    public LiveData<Boolean> getTransmittingLive() {
        return transmitting;
    }

    public LiveData<GuideFrame> getGuideFrameLive() {
        return guideFrame;
    }

    @NonNull
    public GuideFrame getGuideFrame() {
        return Objects.requireNonNull(getGuideFrameLive().getValue());
    }

    @NonNull
    public SelectionState getFocusParams() {
        return Objects.requireNonNull(getFocusParamsLive().getValue());
    }

    public LiveData<SelectionState> getFocusParamsLive() {
        return focusParams;
    }

    @NonNull
    public MonochromeModel getMonochromeModel() {
        return Objects.requireNonNull(getMonochromeModelLive().getValue());
    }

    public LiveData<MonochromeModel> getMonochromeModelLive() {
        return monochromeModel;
    }

    public LiveData<AssistConfig> getZoomParamsLive() {
        return zoomParams;
    }

    @NonNull
    public AssistConfig getZoomParams() {
        return Objects.requireNonNull(getZoomParamsLive().getValue());
    }

    @NonNull
    public SaveFpvState getSaveFpvState() {
        return Objects.requireNonNull(getSaveFpvStateLive().getValue());
    }

    public LiveData<SaveFpvState> getSaveFpvStateLive() {
        return saveFpvState;
    }

    public LiveData<ImageReaderType> getImageReaderTypeLive() {
        return imageReaderType;
    }

    public LiveData<TouchFocusMode> getTouchFocusModeLive() {
        return touchFocusMode;
    }

    @NonNull
    public TouchFocusMode getTouchFocusMode() {
        return Objects.requireNonNull(getTouchFocusModeLive().getValue());
    }

    @NonNull
    public SafetyBox getSafetyBox() {
        return Objects.requireNonNull(getSafetyBoxLive().getValue());
    }

    public LiveData<SafetyBox> getSafetyBoxLive() {
        return safetyBox;
    }


    public LiveData<AuxiliaryLineMode> getAuxiliaryLineModeLive() {
        return auxiliaryLineMode;
    }

    @NonNull
    public AuxiliaryLineMode getAuxiliaryLineMode() {
        return Objects.requireNonNull(getAuxiliaryLineModeLive().getValue());
    }

    @NonNull
    public HighlightConfig getGainParams() {
        return Objects.requireNonNull(getGainParamsLive().getValue());
    }

    @NonNull
    public IntPoint getResolution() {
        return Objects.requireNonNull(getResolutionLive().getValue());
    }

    public LiveData<IntPoint> getResolutionLive() {
        return resolution;
    }

    public LiveData<VideoTransmissionState> getVideoTransmissionStateLive() {
        return videoTransmissionState;
    }

    @NonNull
    public VideoTransmissionState getVideoTransmissionState() {
        return Objects.requireNonNull(getVideoTransmissionStateLive().getValue());
    }

    public LiveData<VideoTransmissionScale> getVideoTransmissionScaleLive() {
        return videoTransmissionScale;
    }

    @NonNull
    public VideoTransmissionScale getVideoTransmissionScale() {
        return Objects.requireNonNull(getVideoTransmissionScaleLive().getValue());
    }

    /**
     * True only in VT_STATE_OPEN; both prepare states count as not open.
     */
    public boolean isTransmissionOpen() {
        return getVideoTransmissionState() == VideoTransmissionState.VT_STATE_OPEN;
    }

    public void prepareOpenTransmission() {
        //只有关闭状态可以准备打开
        if (getVideoTransmissionState() == VideoTransmissionState.VT_STATE_CLOSE)
            setVideoTransmissionState(VideoTransmissionState.VT_STATE_PREPARE_OPEN);
    }

    /**
     * Allowed only from PREPARE_OPEN or OPEN and moves to PREPARE_CLOSE; the reset runs later,
     * when VT_STATE_CLOSE is set through setVideoTransmissionState.
     */
    public void closeTransmission() {
        if (getVideoTransmissionState() != VideoTransmissionState.VT_STATE_PREPARE_OPEN
                && getVideoTransmissionState() != VideoTransmissionState.VT_STATE_OPEN)
            return;
        setVideoTransmissionState(VideoTransmissionState.VT_STATE_PREPARE_CLOSE);
    }

    /**
     * Goes through setSaveFpvState, so it is ignored once saving is closed, whether normally or
     * for low memory.
     */
    public void prepareCloseSaveFpv() {
        setSaveFpvState(SaveFpvState.SAVE_FPV_STATE_PREPARE_CLOSE);

    }

    /**
     * Goes through setSaveFpvState, so it is ignored while saving is already open.
     */
    public void prepareOpenSaveFpv() {
        setSaveFpvState(SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN);
    }

    /**
     * Gates FPV-save transitions: a repeated value is ignored, CLOSE and CLOSE_CASE_LOW_MEMORY
     * never replace each other, PREPARE_CLOSE is refused once closed, OPEN is accepted only from
     * PREPARE_OPEN, and PREPARE_OPEN is refused while OPEN. Example: asking for OPEN while in
     * CLOSE leaves CLOSE.
     */
    public void setSaveFpvState(SaveFpvState saveFpvState) {
        SaveFpvState temp = getSaveFpvState();
        if (temp == saveFpvState) return;
        switch (saveFpvState) {

            case SAVE_FPV_STATE_CLOSE:
                if (temp == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY)
                    return;
                break;
            case SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY:
                if (temp == SaveFpvState.SAVE_FPV_STATE_CLOSE)
                    return;
                break;
            case SAVE_FPV_STATE_PREPARE_CLOSE:
                if (temp == SaveFpvState.SAVE_FPV_STATE_CLOSE ||
                        temp == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY)
                    return;
                break;
            case SAVE_FPV_STATE_OPEN:
                if (temp != SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN)
                    return;
                break;
            case SAVE_FPV_STATE_PREPARE_OPEN:
                if (temp == SaveFpvState.SAVE_FPV_STATE_OPEN)
                    return;
                break;
        }
        this.saveFpvState.setValue(saveFpvState);
    }

    /**
     * Sets the state without any transition check, unlike prepareOpenTransmission and
     * closeTransmission. It publishes first, so observers see CLOSE before the reset values
     * arrive, and setting CLOSE runs resetOnClose each time, even when already closed.
     */
    public void setVideoTransmissionState(VideoTransmissionState state) {
        videoTransmissionState.setValue(state);
        if (state == VideoTransmissionState.VT_STATE_CLOSE) {
            resetOnClose();
        }
    }

    public void setVideoTransmissionScale(VideoTransmissionScale scale) {
        if (getVideoTransmissionScale() != scale)
            videoTransmissionScale.setValue(scale);
    }

    @CallSuper
    public void resetOnClose() {
        // FPV saving moves to PREPARE_CLOSE unless already closed, touch focus returns to off,
        // then effects and overlays reset and transmitting is refreshed.
        prepareCloseSaveFpv();
        resetTouchFocus();
        resetAllFeatures();
    }
}
