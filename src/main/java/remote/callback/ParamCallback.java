/*
 * Declares one callback per kind of parameter report, each taking a single object that carries
 * that report. None has a default body, so every implementer must provide all of them. Adding a
 * method here breaks each existing implementation until it adds the method too. ScaleItem comes
 * from the item package; the other item types come from camera.ui.item.
 */
package remote.callback;

import camera.ui.item.ClearScreenItem;
import camera.ui.item.ColorInfo;
import camera.ui.item.ColorItem;
import camera.ui.item.ConfirmItem;
import camera.ui.item.ContinuousFocusItem;
import camera.ui.item.ContinuousZoomItem;
import camera.ui.item.ControlInfo;
import camera.ui.item.CustomFunctionItem;
import camera.ui.item.CustomMenuItem;
import camera.ui.item.DownItem;
import camera.ui.item.ExposureItem;
import camera.ui.item.ExposureModeItem;
import camera.ui.item.FlagInfo;
import camera.ui.item.FocusLockItem;
import camera.ui.item.FocusMinusItem;
import camera.ui.item.FocusPlusItem;
import camera.ui.item.FocusStatus;
import camera.ui.item.GenericItem;
import camera.ui.item.LensSwitchItem;
import camera.ui.item.LeftItem;
import camera.ui.item.LevelInfo;
import camera.ui.item.MeteringItem;
import camera.ui.item.ModeInfo;
import camera.ui.item.NextOptionItem;
import camera.ui.item.PeakInfo;
import camera.ui.item.PreviousOptionItem;
import camera.ui.item.RightItem;
import item.ScaleItem;
import camera.ui.item.SceneItem;
import camera.ui.item.ShootModeItem;

public interface ParamCallback {
    void onFocusStatus(FocusStatus focusStatus);

    void onZoomInfo(ClearScreenItem clearScreenItem);

    void onColorInfo(ColorInfo colorInfo);

    void onFrameInfo(DownItem downItem);

    /**
     * onExposureInfo is overloaded, and the static type of the argument at the call site,
     * ExposureItem or PreviousOptionItem, decides which one runs. Implementers must handle both.
     */
    void onExposureInfo(ExposureItem exposureItem);

    void onExposureInfo(PreviousOptionItem previousOptionItem);

    void onMirrorInfo(MeteringItem meteringItem);

    void onPeakInfo(PeakInfo peakInfo);

    void onSizeInfo(FocusPlusItem focusPlusItem);

    void onCropInfo(ContinuousFocusItem continuousFocusItem);

    void onImageInfo(ExposureModeItem exposureModeItem);

    void onMonoInfo(CustomFunctionItem customFunctionItem);

    void onScaleInfo(ScaleItem scaleItem);

    void onStatusInfo(GenericItem genericItem);

    void onGuideInfo(NextOptionItem nextOptionItem);

    void onSafetyInfo(LensSwitchItem lensSwitchItem);

    void onReaderInfo(ConfirmItem confirmItem);

    void onConnectInfo(RightItem rightItem);

    void onLineInfo(ShootModeItem shootModeItem);

    void onModeInfo(ModeInfo modeInfo);

    void onRegionInfo(CustomMenuItem customMenuItem);

    void onTypeInfo(FocusMinusItem focusMinusItem);

    void onThresholdInfo(ColorItem colorItem);

    void onTouchInfo(SceneItem sceneItem);

    void onCropStateInfo(ContinuousZoomItem continuousZoomItem);

    void onLevelInfo(LevelInfo levelInfo);

    void onFlagInfo(FlagInfo flagInfo);

    void onResetInfo(FocusLockItem focusLockItem);

    void onControlInfo(ControlInfo controlInfo);

    void onPresetInfo(LeftItem leftItem);
}
