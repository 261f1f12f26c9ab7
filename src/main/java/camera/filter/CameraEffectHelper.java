/*
 * Static wrappers that switch the shared ZYCameraEditorUtils.cameraEditor between named camera
 * effects and feed each effect its parameters through string keys such as "thresholds",
 * "edgeColor" or "color". The enable methods select an effect by name with setCameraEffect and
 * then set its values. The disable methods clear the effect only when it is the editor's current
 * _effectName. Most public methods return silently when the editor is null. setEdgeColor,
 * setEdgeStrength and setThresholdsUnchecked skip that check and rely on their caller having done
 * it. Colors are packed ARGB ints, split into 0..1 floats by the channel helpers.
 */
package camera.filter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYCameraEditor;
import com.zy.gpunodeslib.ZYCameraEditorUtils;
import com.zy.gpunodeslib.ZYValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraEffectHelper {
    public static final String HIGHLIGHT_CLIPPING = "HighlightClipping";
    public static final String ZEBRA = "Zebra";
    public static final String FOCUS_PEAKING = "FocusPeaking";
    public static final String FALSE_COLOR_THRESH = "FalseColorThresh";
    public static final String SINGLE_COLOR = "SingleColor";
    public static final String CHANNEL_COLOR = "ChannelColor";


    public static final String FILTER_HELPER_NAME = "FilterHelper";

    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_SEVEN = 7;

    /**
     * Value written back by resetInputRotation.
     */
    public static final int INPUT_ROTATION_DEFAULT = 0;

    /**
     * The & 0xFF drops the sign bits that >> copies in when alpha is 0x80 or more; for example
     * 0x80FF0000 gives 128/255, about 0.502.
     */
    public static float alphaOf(@ColorInt int color) {
        return ((color >> 24) & 0xFF) / 255.f;
    }

    /**
     * For 0x80FF0000 this takes byte 0xFF and gives 1.0; the green and blue helpers work the same
     * way on the lower bytes.
     */
    public static float redOf(@ColorInt int color) {
        return ((color >> 16) & 0xFF) / 255.f;
    }

    public static float greenOf(@ColorInt int color) {
        return ((color >> 8) & 0xFF) / 255.f;
    }

    public static float blueOf(@ColorInt int color) {
        return (color & 0xFF) / 255.f;
    }

    /**
     * The output order is red, green, blue, alpha, not the ARGB order of the packed int; for
     * example 0xFF00FF00 gives [0, 1, 0, 1].
     */
    @Size(4)
    public static float[] colorToFloats(@ColorInt int color) {
        return new float[]{
                redOf(color),
                greenOf(color),
                blueOf(color),
                alphaOf(color),
        };
    }

    /**
     * Two nulls compare unequal, so clearEffectIfActive never clears anything when either the
     * editor's effect name or the requested name is null.
     */
    public static boolean equalsSafe(String expect, String actual) {
        if (expect == null || actual == null) return false;
        return expect.equals(actual);
    }

    public static boolean isLutValid(@NonNull String name) {
        return ResourcesUtils.isLutValidWithFileName(name);
    }

    /**
     * Guarded form of setThresholdsUnchecked for callers that have not checked the editor
     * themselves.
     */
    public static void setThresholds(@FloatRange(from = 0, to = 1) float value) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("thresholds", ZYValue.valueWithFloat(value));
    }

    public static void setInputRotation(@RotationDef int rotation) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setInputRotation(rotation);
    }

    /**
     * The null check at the top also covers setEdgeColor and setEdgeStrength, which do not check
     * on their own.
     */
    public static void enableFocusPeaking(@ColorInt int color, float strength) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(FOCUS_PEAKING);
        setEdgeColor(color);
        setEdgeStrength(strength);
    }

    /**
     * Requires a non-null cameraEditor; with none set, this throws NullPointerException instead of
     * returning.
     */
    public static void setEdgeColor(@ColorInt int color) {
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("edgeColor",
                ZYValue.valueWithColor(redOf(color), greenOf(color), blueOf(color), alphaOf(color)));
    }

    public static void setEdgeStrength(@FloatRange(from = 0, to = 1) float strength) {
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("edgeStrength", ZYValue.valueWithFloat(strength));
    }

    public static void enableHighlightClipping(@FloatRange(from = 0, to = 1) float value) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(HIGHLIGHT_CLIPPING);
        setThresholds(value);
    }

    /**
     * Names that ResourcesUtils rejects are dropped without any signal to the caller, and the
     * previous LUT stays in place.
     */
    public static void set3dLut(String lutFileName) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        if (!isLutValid(lutFileName)) return;
        ZYCameraEditorUtils.cameraEditor.set3dLut(lutFileName);
    }

    public static void setSingleColor(@ColorInt int color) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        // The switch compares the whole ARGB int, so only fully opaque pure colors reach the
        // channel branch; half-transparent red 0x80FF0000 falls to default.
        switch (color) {
            // pure blue, green and red use the channel effect, all other colors the single color effect
            case Color.BLUE:
            case Color.GREEN:
            case Color.RED:
                ZYCameraEditorUtils.cameraEditor.setCameraEffect(CHANNEL_COLOR);
                // Alpha is fixed at 1f here. Every matching case is already fully opaque, so this
                // equals alphaOf(color).
                ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("rgbaAdjustment",
                        ZYValue.valueWithColor(redOf(color), greenOf(color), blueOf(color), 1f));
                break;
            default:
                ZYCameraEditorUtils.cameraEditor.setCameraEffect(SINGLE_COLOR);
                ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("color",
                        ZYValue.valueWithColor(redOf(color), greenOf(color), blueOf(color), alphaOf(color)));
                break;
        }
    }

    public static void enableFalseColorThresh() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(FALSE_COLOR_THRESH);
    }

    public static void setScaleRect(RectF rect) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setScaleRect(rect);
    }

    /**
     * Each call loads zebra.png again and binds it as the second input texture with a 4 by 4
     * quadDimension. The threshold then goes through the unchecked setter, because the editor was
     * checked above.
     */
    public static void enableZebra(@FloatRange(from = 0, to = 1) float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(ZEBRA);
        Bitmap bitmap = ResourcesUtils.getBitmap("zebra.png");
        ZYCameraEditorUtils.cameraEditor.setCameraEffectInputImage("inputImageTexture2", bitmap, true);
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("quadDimension", ZYValue.valueWithTwoFloat(4, 4));
        setThresholdsUnchecked(threshold);
    }

    public static void removeLut() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.remove3dLut();
    }

    /**
     * No null check; callers must ensure cameraEditor exists, as enableZebra does.
     */
    public static void setThresholdsUnchecked(@FloatRange(from = 0, to = 1) float value) {
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("thresholds", ZYValue.valueWithFloat(value));
    }

    /**
     * Comparing against the current effect keeps one feature's disable call from turning off a
     * different effect that has since replaced it.
     */
    public static void clearEffectIfActive(String effectName) {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        if (!equalsSafe(ZYCameraEditorUtils.cameraEditor._effectName, effectName)) return;
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(null);
    }

    public static void resetInputRotation() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setInputRotation(INPUT_ROTATION_DEFAULT);
    }

    public static void disableFocusPeaking() {
        clearEffectIfActive(FOCUS_PEAKING);
    }

    public static void disableHighlightClipping() {
        clearEffectIfActive(HIGHLIGHT_CLIPPING);
    }

    /**
     * Both checks run, but at most one can match, because the editor holds a single current effect
     * name.
     */
    public static void disableColorEffects() {
        clearEffectIfActive(SINGLE_COLOR);
        clearEffectIfActive(CHANNEL_COLOR);
    }

    public static void resetScaleRect() {
        if (ZYCameraEditorUtils.cameraEditor == null) return;
        ZYCameraEditorUtils.cameraEditor.setScaleRect(new RectF(0, 0, 1, 1));
    }

    public static void disableZebra() {
        clearEffectIfActive(ZEBRA);
    }

    public static void disableFalseColorThresh() {
        clearEffectIfActive(FALSE_COLOR_THRESH);
    }

    /**
     * Source-retention marker annotations that list no allowed values, so they label parameters
     * without restricting them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RotationDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EffectNameDef {
    }
}
