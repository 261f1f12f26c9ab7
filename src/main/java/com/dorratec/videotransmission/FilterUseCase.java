/*
 * Keeps the current state of each video filter and overlay in LiveData and pairs most state
 * changes with calls into FilterHelper. Observers read the LiveData accessors, while callers
 * change state through the change, open and close methods; the plain getters unwrap the current
 * values and throw if one is null. Frame effects (pseudo color, zebra, highlight, focus peaking,
 * monochrome and LUT) are kept exclusive on their open paths, because each of those first runs
 * closeAllEffect. After most changes checkState recomputes one flag that reports whether any
 * filter or overlay is still active.
 */
package com.dorratec.videotransmission;

import android.graphics.RectF;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.ZebraParams;

import java.util.Objects;

/**
 * 描述:滤镜数据管理
 */
public class FilterUseCase {

  /**
   * The getters in this block hand out each MutableLiveData typed as LiveData, so holders of the
   * returned reference see values but are not given the setter.
   */
  public LiveData<AuxiliaryLineMode> getAuxiliaryLineLiveData() {
    return mAuxiliaryLineLiveData;
  }

  public LiveData<SafetyBox> getSafetyBoxLiveData() {
    return mSafetyBoxMutableLiveData;
  }

  public LiveData<GuideFrame> getGuideFrameLiveData() {
    return mGuideFrameMutableLiveData;
  }

  public LiveData<Boolean> getColorLiveData() {
    return mColorMutableLiveData;
  }

  public LiveData<ZebraParams> getZebraLiveData() {
    return mZebraMutableLiveData;
  }

  public LiveData<LutViewParams> getLutViewParamsLiveData() {
    return mLutViewParamsMutableLiveData;
  }

  public LiveData<Mirror> getMirrorLiveData() {
    return mMirrorMutableLiveData;
  }


  public LiveData<Boolean> getBrightnessLiveData() {
    return mBrightnessMutableLiveData;
  }

  public LiveData<PictureScaleParams> getPictureScaleLiveData() {
    return mPictureScaleMutableLiveData;
  }

  public LiveData<TouchFocusMode> getTouchFocusLiveData() {
    return mTouchFocusLiveData;
  }


  public LiveData<MonochromeModel> getMonochromeModelLiveData() {
    return mMonochromeModelLiveData;
  }

  public LiveData<HighLightParams> getHighLightLiveData() {
    return mHighLightMutableLiveData;
  }

  public LiveData<PeakFocusParams> getPeakFocusParamLiveData() {
    return mPeakFocusParamLiveData;
  }

  public LiveData<Boolean> getFilterLiveData() {
    return mFilterMutableLiveData;
  }

  public LiveData<ImageReaderType> getImageReaderTypeLiveData() {
    return mImageReaderTypeLiveData;
  }

  /**
   * Every field starts with a default value, so the requireNonNull getters succeed before any
   * change. All fields are protected, so a subclass that sets one directly skips the FilterHelper
   * calls and checkState that the change methods perform.
   */
  protected MutableLiveData<TouchFocusMode> mTouchFocusLiveData = new MutableLiveData<>(TouchFocusMode.TOUCH_OFF);
  /**
   * 辅助线
   */
  protected MutableLiveData<AuxiliaryLineMode> mAuxiliaryLineLiveData = new MutableLiveData<>(AuxiliaryLineMode.GRID_NONE);
  /**
   * 安全框
   */
  protected MutableLiveData<SafetyBox> mSafetyBoxMutableLiveData = new MutableLiveData<>(SafetyBox.PERCENT_100);
  /**
   * 斑马纹
   */
  protected MutableLiveData<ZebraParams> mZebraMutableLiveData = new MutableLiveData<>(new ZebraParams());

  /**
   * 导演框
   */
  protected MutableLiveData<GuideFrame> mGuideFrameMutableLiveData = new MutableLiveData<>(GuideFrame.GUIDE_NONE);

  /**
   * lut
   */
  protected MutableLiveData<LutViewParams> mLutViewParamsMutableLiveData = new MutableLiveData<>(new LutViewParams());

  /**
   * 伪色
   */
  protected MutableLiveData<Boolean> mColorMutableLiveData = new MutableLiveData<>(false);

  /**
   * 镜像
   */
  protected MutableLiveData<Mirror> mMirrorMutableLiveData = new MutableLiveData<>(Mirror.DIRECTION_NONE);

  /**
   * 补光
   */
  protected MutableLiveData<Boolean> mBrightnessMutableLiveData = new MutableLiveData<>(true);

  /**
   * 图传缩放
   */
  protected MutableLiveData<PictureScaleParams> mPictureScaleMutableLiveData = new MutableLiveData<>(new PictureScaleParams());

  /**
   * 黑白(单色)
   */
  protected MutableLiveData<MonochromeModel> mMonochromeModelLiveData = new MutableLiveData<>(MonochromeModel.NONE);

  /**
   * 高光
   */
  protected MutableLiveData<HighLightParams> mHighLightMutableLiveData = new MutableLiveData<>(new HighLightParams());

  /**
   * 峰值对焦
   */
  protected MutableLiveData<PeakFocusParams> mPeakFocusParamLiveData = new MutableLiveData<>(new PeakFocusParams());

  /**
   * 是否开启滤镜
   */
  protected MutableLiveData<Boolean> mFilterMutableLiveData = new MutableLiveData<>(false);

  /**
   * 示波器类型
   */
  protected MutableLiveData<ImageReaderType> mImageReaderTypeLiveData = new MutableLiveData<>(ImageReaderType.HISTOGRAM);

  // ==============================
  // 获取当前参数
  // ==============================

  public AuxiliaryLineMode getAuxiliaryLineMode() {
    // Throws NullPointerException only if the LiveData holds null, which the field defaults rule
    // out until null is stored, for example through setLutViewParams(null) or
    // setImageReaderType(null).
    return Objects.requireNonNull(getAuxiliaryLineLiveData().getValue());
  }

  public SafetyBox getSafetyBox() {
    return Objects.requireNonNull(getSafetyBoxLiveData().getValue());
  }

  public GuideFrame getGuideFrame() {
    return Objects.requireNonNull(getGuideFrameLiveData().getValue());
  }

  public Boolean getColorState() {
    return Objects.requireNonNull(getColorLiveData().getValue());
  }

  public ZebraParams getZebraState() {
    return Objects.requireNonNull(getZebraLiveData().getValue());
  }

  public Mirror getMirror() {
    return Objects.requireNonNull(getMirrorLiveData().getValue());
  }

  /**
   * 已经废弃
   */
  @Deprecated
  public Boolean getBrightnessState() {
    // Reads a flag that starts true; checkState never consults it.
    return Objects.requireNonNull(getBrightnessLiveData().getValue());
  }

  public PictureScaleParams getPictureScale() {
    return Objects.requireNonNull(getPictureScaleLiveData().getValue());
  }

  public TouchFocusMode getTouchFocusMode() {
    return Objects.requireNonNull(getTouchFocusLiveData().getValue());
  }


  public MonochromeModel getMonochromeModel() {
    return Objects.requireNonNull(getMonochromeModelLiveData().getValue());
  }

  public HighLightParams getHighLightState() {
    return Objects.requireNonNull(getHighLightLiveData().getValue());
  }

  public PeakFocusParams getPeakFocusParam() {
    return Objects.requireNonNull(getPeakFocusParamLiveData().getValue());
  }

  public LutViewParams getLutViewParams() {
    return Objects.requireNonNull(getLutViewParamsLiveData().getValue());
  }

  public Boolean getFilterState() {
    return Objects.requireNonNull(getFilterLiveData().getValue());
  }

  public ImageReaderType getImageReaderType() {
    return Objects.requireNonNull(getImageReaderTypeLiveData().getValue());
  }


  // ==============================
  // 辅助线参数
  // ==============================

  public void changeTouchFocus(TouchFocusMode mode) {
    // Writes only on a real change, so a repeated mode does not notify observers; touch focus
    // makes no FilterHelper call and no checkState call, so it never affects the filter flag.
    if (getTouchFocusMode() != mode) {
      mTouchFocusLiveData.setValue(mode);
    }
  }


  public void changeAuxiliaryLineMode(AuxiliaryLineMode mode) {
    // The overlay modes (this one, safety box and guide frame) are only stored, with no
    // FilterHelper call; checkState then sets the filter flag if any of them differs from its
    // default.
    if (getAuxiliaryLineMode() != mode) {
      mAuxiliaryLineLiveData.setValue(mode);
      checkState();
    }
  }

  public void changeSafetyBox(SafetyBox box) {
    if (getSafetyBox() != box) {
      mSafetyBoxMutableLiveData.setValue(box);
      checkState();
    }
  }

  /**
   * 切换到下一个安全框
   */
  public void changeNextSafetyBox() {
    // SafetyBox.next decides the cycle order; the result goes through changeSafetyBox, so the
    // filter flag is refreshed too.
    changeSafetyBox(SafetyBox.next(getSafetyBox()));
  }

  public void changeGuideFrame(GuideFrame frame) {
    if (getGuideFrame() != frame) {
      mGuideFrameMutableLiveData.setValue(frame);
      checkState();
    }
  }

  /**
   * 切换到下一个导演框
   */
  public void changeNextGuideFrame() {
    // GuideFrame.next decides the cycle order, and changeGuideFrame stores it and refreshes the
    // flag.
    changeGuideFrame(GuideFrame.next(getGuideFrame()));
  }


  // ==============================
  // 单色滤镜
  // ==============================

  public void changeMonochromeModel(MonochromeModel model) {
    // Stores the model without calling FilterHelper or checkState; nextMonochromeModel is the path
    // that also switches the effect.
    if (getMonochromeModel() != model) {
      mMonochromeModelLiveData.setValue(model);
    }
  }

  // ==============================
  // 伪色滤镜
  // ==============================


  public void changeColorState(Boolean enabled) {
    // Opening first closes the other frame effects; closing does nothing when color is already
    // off. Either way checkState then refreshes the filter flag.
    if (getColorState() != enabled) {
      if (enabled) {
        openColor();
      } else {
        closeColor();
      }
      checkState();
    }
  }

  /**
   * closeAllEffect runs before the effect opens so the new effect is the only frame effect left on
   * by the open paths; the closeColor inside it does nothing here because color is still off.
   */
  protected void openColor() {
    //关闭所有滤镜
    closeAllEffect();
    FilterHelper.openPseudoColorEffect();
    mColorMutableLiveData.setValue(true);
  }

  protected void closeColor() {
    //当前伪色开启中
    if (getColorState()) {
      FilterHelper.closePseudoColorEffect();
      mColorMutableLiveData.setValue(false);
    }
  }

  // ==============================
  // 斑马纹滤镜
  // ==============================

  /**
   * 切换斑马纹开启状态
   */
  public void changeZebraState() {
    // Toggles from the stored open flag; the threshold kept in ZebraParams is reused each time
    // zebra is opened again.
    if (getZebraState().isOpen()) {
      closeZebra();
    } else {
      openZebra();
    }
    checkState();
  }

  protected void openZebra() {
    //关闭所有滤镜
    closeAllEffect();
    // The same ZebraParams instance is changed in place and stored again; LiveData.setValue
    // dispatches to observers even when the object is identical, which is what makes the change
    // visible.
    ZebraParams zebraState = getZebraState();
    FilterHelper.openZebraEffect(zebraState.getThreshold());
    zebraState.setOpen(true);
    mZebraMutableLiveData.setValue(zebraState);
  }


  protected void closeZebra() {
    ZebraParams zebraState = getZebraState();
    if (zebraState.isOpen()) {
      FilterHelper.closeZebraEffect();
      zebraState.setOpen(false);
      mZebraMutableLiveData.setValue(zebraState);
    }
  }

  /**
   * 设置斑马纹阈值
   *
   * @param threshold 阈值
   */
  public void changeZebraThreshold(float threshold) {
    // Threshold requests while zebra is closed are dropped, not saved, so the next openZebra uses
    // the last threshold accepted while open, or the ZebraParams default. Exact float equality
    // skips a repeat: sending 0.8 twice calls setZebraThreshold once.
    ZebraParams zebraState = getZebraState();
    //未开启状态不进行阈值设置
    if (!zebraState.isOpen()) return;
    //阈值相同不进行设置
    if (zebraState.getThreshold() == threshold) return;
    FilterHelper.setZebraThreshold(threshold);
    zebraState.setThreshold(threshold);
    mZebraMutableLiveData.setValue(zebraState);

  }

  // ==============================
  // 镜像
  // ==============================
  public void changeMirror(Mirror mirror) {
    // Only stores the direction and refreshes the flag; unlike changeNextMirror it makes no
    // FilterHelper call.
    if (getMirror() != mirror) {
      mMirrorMutableLiveData.setValue(mirror);
      checkState();
    }
  }

  public void changeNextMirror() {
    // Mirror.next picks the following direction; each flipped direction passes its own fixed code
    // to FilterHelper.openFlip and DIRECTION_NONE calls closeFlip, before changeMirror records the
    // direction.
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
    }
    changeMirror(mirror);
  }

  public void closeMirror() {
    // Clears the flip without calling checkState; closeFilterFunction refreshes the flag
    // afterwards.
    if (getMirror() != Mirror.DIRECTION_NONE) {
      FilterHelper.closeFlip();
      mMirrorMutableLiveData.setValue(Mirror.DIRECTION_NONE);
    }
  }


  // ==============================
  // 补光(已废弃)
  // ==============================
  public void changeBrightnessState(Boolean enabled) {
    // Brightness is stored but is not one of the checks in checkState, so this call only
    // recomputes the flag from the other states.
    if (getBrightnessState() != enabled) {
      mBrightnessMutableLiveData.setValue(enabled);
      //开启关闭补光
      checkState();
    }
  }

  // ==============================
  // 示波器
  // ==============================

  /**
   * 切换到下一个示波器
   */
  public void changeNextImageReaderType() {
    // Steps the code by one and wraps with modulo. If VECTER_OSCILLOSCOPE has code N, a type with
    // code N gives (N + 1) % (N + 1) = 0, and a lower code k gives k + 1; ImageReaderType.getValue
    // maps the code back to a type.
    setImageReaderType(ImageReaderType.getValue(
      (getImageReaderType().getCode() + 1) % (ImageReaderType.VECTER_OSCILLOSCOPE.getCode() + 1)
    ));
  }

  // ==============================
  // picture-scale
  //==============================

  /**
   * 设置图传缩放参数(只修改内存,不修改库内状态)
   */
  public void changePictureScale(PictureScale scale) {
    // Changes the stored params in place and republishes them; there is no FilterHelper call and
    // no checkState call.
    PictureScaleParams params = getPictureScale();
    if (params.getPictureScale() != scale) {
      params.setPictureScale(scale);
      mPictureScaleMutableLiveData.setValue(params);
    }
  }

  /**
   * 设置下一个图传缩放参数
   */
  public void changeNextPictureScale() {
    PictureScaleParams params = getPictureScale();
    // Cycles up through the scales and, from SCALE_X4, back to unscaled through closePictureScale,
    // which stores fresh PictureScaleParams.
    if (params.getPictureScale() == PictureScale.SCALE_X4) {
      closePictureScale();
    } else {
      openPictureScale();
    }
    checkState();
  }

  protected void openPictureScale() {
    //获取当前值
    PictureScaleParams scaleParams = getPictureScale();
    //获取下一个scale参数
    PictureScaleParams resultParams = new PictureScaleParams();
    // A new params object takes the next scale and starts from the current rect; resizeRect then
    // recomputes that rect around the current centre before it is sent to
    // FilterHelper.openScaleRect.
    resultParams.setPictureScale(PictureScale.next(scaleParams.getPictureScale()));
    resultParams.setRect(scaleParams.getRect());
    resizeRect(scaleParams, resultParams);
    FilterHelper.openScaleRect(resultParams.getRect());
    mPictureScaleMutableLiveData.setValue(resultParams);

  }

  public void closePictureScale() {
    PictureScaleParams params = getPictureScale();
    // Does nothing at SCALE_X1 and calls no checkState, so callers refresh the flag themselves.
    if (params.getPictureScale() != PictureScale.SCALE_X1) {
      FilterHelper.closeScaleRect();
      mPictureScaleMutableLiveData.setValue(new PictureScaleParams());
    }
  }

  public void changePictureScaleRectF(RectF rectF) {
    // Sends the rect to FilterHelper on every call, whatever the current scale, and stores it on
    // the same params object without calling checkState.
    PictureScaleParams params = getPictureScale();
    FilterHelper.openScaleRect(rectF);
    params.setRect(rectF);
    mPictureScaleMutableLiveData.setValue(params);
  }

  /**
   * rect 重置
   *
   * @param current 当前的rect
   * @param result  结果的rect
   */
  protected PictureScaleParams resizeRect(PictureScaleParams current, PictureScaleParams result) {
    //实际设置倍数
    float times = current.getPictureScale().getCode() / (float) result.getPictureScale().getCode();
    //当前的scale rect
    RectF currentRect = current.getRect();
    //默认结果设置为当前的场景
    RectF resultRect = result.getRect();
    //当前rect的width/height
    float currentWidth = currentRect.right - currentRect.left;
    // Width and height are read before any field of resultRect is written, so the result stays
    // correct even if result and current hold the same RectF.
    float currentHeight = currentRect.bottom - currentRect.top;

    //计算结果rect

    resultRect.left = currentRect.left + (1 - times) * currentWidth / 2.0F;
    // times is the current code over the next code. Moving to a scale whose code is twice as large
    // gives 0.5; for a rect from 0 to 100 wide, left = 0 + (1 - 0.5) * 100 / 2 = 25 and right = 25
    // + 100 * 0.5 = 75, so the centre stays at 50.
    resultRect.top = currentRect.top + (1 - times) * currentHeight / 2.0F;
    resultRect.right = resultRect.left + currentWidth * times;
    resultRect.bottom = resultRect.top + currentHeight * times;
    // Returns the same result object it was given, so the caller's own reference already holds the
    // new rect.
    return result;
  }

  // ==============================
  // High Light Model
  // ==============================

  /**
   * 切换高光开启状态
   */
  public void changeHighLightState() {
    // Follows the zebra toggle pattern: opening closes the other frame effects first and reuses
    // the stored threshold.
    if (getHighLightState().isOpen()) {
      closeHighLight();
    } else {
      openHighLight();
    }
    checkState();
  }

  protected void openHighLight() {
    //关闭所有滤镜
    closeAllEffect();
    // The HighLightParams instance is changed in place and republished, as with zebra.
    HighLightParams highLightParam = getHighLightState();
    FilterHelper.openHighLightEffect(highLightParam.getThreshold());
    highLightParam.setOpen(true);
    mHighLightMutableLiveData.setValue(highLightParam);
  }


  protected void closeHighLight() {
    HighLightParams highLightParam = getHighLightState();
    if (highLightParam.isOpen()) {
      FilterHelper.closeHighLightEffect();
      highLightParam.setOpen(false);
      mHighLightMutableLiveData.setValue(highLightParam);
    }
  }

  /**
   * 设置高光阈值
   *
   * @param threshold 阈值
   */
  public void changeHighLightThreshold(float threshold) {
    // Like zebra, threshold requests are dropped while highlight is closed, and an exactly equal
    // float is skipped.
    HighLightParams highLightParams = getHighLightState();
    //未开启状态不进行阈值设置
    if (!highLightParams.isOpen()) return;
    //阈值相同不进行设置
    if (highLightParams.getThreshold() == threshold) return;

    FilterHelper.setHighLightThreshold(threshold);
    highLightParams.setThreshold(threshold);
    mHighLightMutableLiveData.setValue(highLightParams);
  }

  // ==============================
  // filter param
  // ==============================

  public void changeFilterState(Boolean filterState) {
    // Notifies observers only when the flag changes; checkState calls this on every run.
    if (getFilterState() != filterState) {
      mFilterMutableLiveData.setValue(filterState);
    }
  }

  public void stopTouchFocus() {
    // Delegates to changeTouchFocus, which also skips an unchanged value.
    if (getTouchFocusMode() != TouchFocusMode.TOUCH_OFF) {
      changeTouchFocus(TouchFocusMode.TOUCH_OFF);
    }
  }

  // ==============================
  // focuspeak-model
  // ==============================

  public void nextFocusPeakEffect() {
    // Toggles focus peaking; the open and close helpers each return early if peaking is already in
    // the target state.
    if (isFocusPeakEffectOn()) {
      closeFocusPeakEffect();
    } else {
      openFocusPeakEffect();
    }
    checkState();
  }


  protected void openFocusPeakEffect() {
    // Params are read before closeAllEffect; the closeFocusPeakEffect inside it does nothing here
    // because peaking is still off. FilterHelper gets the color of the current PeakFocusModel and
    // the stored threshold.
    PeakFocusParams peakFocusParam = getPeakFocusParam();
    if (isFocusPeakEffectOn()) {
      return;
    }
    //关闭所有其他的滤镜效果
    closeAllEffect();
    FilterHelper.openFocusPeakEffect(peakFocusParam.getPeakFocusModel().getColor(),
      peakFocusParam.getThreshold());

    peakFocusParam.setOn(true);
    mPeakFocusParamLiveData.setValue(peakFocusParam);
  }

  protected void closeFocusPeakEffect() {
    PeakFocusParams peakFocusParam = getPeakFocusParam();
    if (!isFocusPeakEffectOn()) {
      return;
    }
    FilterHelper.closeFocusPeakEffect();
    peakFocusParam.setOn(false);
    mPeakFocusParamLiveData.setValue(peakFocusParam);
  }

  public boolean isFocusPeakEffectOn() {
    return getPeakFocusParam().isOn();
  }

  public void changeColorFocusPeakEffect(PeakFocusModel peakFocusModel) {
    // Color changes are ignored while peaking is off and when the model is unchanged; otherwise
    // FilterHelper gets the new color and the same params object is updated and republished.
    PeakFocusParams peakFocusParam = getPeakFocusParam();
    if (!isFocusPeakEffectOn()) {
      return;
    }
    if (peakFocusParam.getPeakFocusModel() == peakFocusModel) {
      return;
    }
    FilterHelper.setFocusPeakColor(peakFocusModel.getColor());
    peakFocusParam.setPeakFocusModel(peakFocusModel);
    mPeakFocusParamLiveData.setValue(peakFocusParam);

  }

  public void changeThresholdFocusPeakEffect(float threshold) {
    PeakFocusParams peakFocusParam = getPeakFocusParam();
    if (!isFocusPeakEffectOn()) {
      return;
    }
    // Exact float equality decides a repeat, so only a different threshold reaches FilterHelper.
    if (peakFocusParam.getThreshold() == threshold) {
      return;
    }
    FilterHelper.setFocusPeakThreshold(threshold);
    peakFocusParam.setThreshold(threshold);
    mPeakFocusParamLiveData.setValue(peakFocusParam);
  }


  // ==============================
  // monochrome model
  // ==============================

  public void nextMonochromeModel() {
    // MonochromeModel.next decides the cycle; NONE closes the effect, every colour model opens it,
    // and the flag is then refreshed.
    MonochromeModel model = MonochromeModel.next(getMonochromeModel());
    switch (model) {
      case NONE:
        closeMonochromeEffect();
        break;
      case BLUE:
      case RED:
      case GREEN:
      case GRAY:
        openMonochromeEffect(model);
        break;
    }
    checkState();
  }

  protected void openMonochromeEffect(MonochromeModel model) {
    // NONE is rejected here because closing is closeMonochromeEffect's job, and an unchanged model
    // returns early, so the effect is not reopened.
    if (model == MonochromeModel.NONE) return;
    if (getMonochromeModel() == model) return;
    //关闭所有其他的滤镜效果
    closeAllEffect();
    FilterHelper.openMonochromeEffect(model.getColor());
    mMonochromeModelLiveData.setValue(model);
  }

  protected void closeMonochromeEffect() {
    if (!isMonochromeEffectOn()) return;
    FilterHelper.closeMonochromeEffect();
    mMonochromeModelLiveData.setValue(MonochromeModel.NONE);
  }

  public boolean isMonochromeEffectOn() {
    return getMonochromeModel() != MonochromeModel.NONE;
  }

  // ==============================
  // lut param
  // ==============================

  /**
   * 开启lut
   */
  public void openLutEffect(LutParam lutParam) {
    // A null param is ignored. There is no is-on check, so an active LUT is closed through
    // closeAllEffect and reopened; closeLutEffect inside it runs checkState, so observers can see
    // the flag change twice. The stored params are replaced with new ones marked open.
    if (lutParam == null) return;
    closeAllEffect();
    FilterHelper.openLut(lutParam.getPath());
    mLutViewParamsMutableLiveData.setValue(new LutViewParams(true, lutParam));
    checkState();
  }

  /**
   * 关闭lut
   */
  public void closeLutEffect() {
    if (!isLutEffectOn()) return;
    FilterHelper.removeLut();
    // Keeps the existing LutParam and only clears the open flag, so the last LUT choice stays
    // stored.
    LutViewParams lutViewParams = getLutViewParams();
    lutViewParams.setOpen(false);
    mLutViewParamsMutableLiveData.setValue(lutViewParams);
    checkState();
  }

  public boolean isLutEffectOn() {
    return getLutViewParams().isOpen();
  }

  // ==============================
  // 公共部分
  // ==============================

  /**
   * 关闭所有抽帧的滤镜(用于抽帧滤镜互斥)
   */
  protected void closeAllEffect() {
    // Each close helper returns early when its effect is off, so this acts only on the effects
    // that are on. Mirror, scale and overlays are left alone, unlike in closeFilterFunction.
    closeFocusPeakEffect();
    closeMonochromeEffect();
    closeColor();
    closeHighLight();
    closeZebra();
    closeLutEffect();
  }


  public void closeFilterFunction() {
    // Helpers that change a value may run checkState themselves; the final checkState covers those
    // that don't, namely closeMirror, closePictureScale and the frame-effect closers other than
    // closeLutEffect. Touch focus and the scope type are not reset.
    closeMirror();
    closePictureScale();
    closeColor();
    closeHighLight();
    closeZebra();
    closeMonochromeEffect();
    closeFocusPeakEffect();
    //关闭lut
    closeLutEffect();
    changeBrightnessState(false);
    changeGuideFrame(GuideFrame.GUIDE_NONE);
    changeSafetyBox(SafetyBox.PERCENT_100);
    changeAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
    checkState();

  }

  public boolean isFilterOpen() {
    return getFilterState();
  }

  /**
   * 检查是否处于开启支持滤镜的状态
   */
  protected void checkState() {
    // The flag is true if any overlay, mirror, scale or frame effect differs from its off value.
    // Brightness and touch focus are not checked, so brightness on alone still yields false.
    if (isAuxiliaryLineOpen()
      || isSafetyBoxOpen()
      || isGuideFrameOpen()
      || isColorOpen()
      || isZebraOpen()
      || isHighLightOpen()
      || isMirrorOpen()
      || isPictureOpen()
      || isMonochromeEffectOn()
      || isFocusPeakEffectOn()
      || isLutEffectOn()
    ) {
      // changeFilterState skips unchanged values, so repeated checkState runs do not notify
      // observers again.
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
    return getPictureScale().getPictureScale() != PictureScale.SCALE_X1;
  }

  protected boolean isBrightnessOpen() {
    return getBrightnessState();
  }

  /**
   * 设置示波器类型
   *
   * @param type 示波器的类型
   */
  public void setImageReaderType(ImageReaderType type) {
    // Stores the type without a FilterHelper call or checkState, and stores the same value again
    // when repeated, notifying observers each time.
    mImageReaderTypeLiveData.setValue(type);
  }


  // ==============================
  // lut params
  // ==============================

  public void setLutViewParams(LutViewParams lutParam) {
    // Replaces the LUT params without calling FilterHelper or checkState; isLutEffectOn then
    // reports whatever open flag this object carries.
    mLutViewParamsMutableLiveData.setValue(lutParam);
  }

}
