/*
 * Drives image adjustments on the shared camera editor held in ZYCameraEditorUtils.cameraEditor:
 * input flip, scale rect, 3D LUT, and a set of named overlay effects. Effect open calls select a
 * name with setCameraEffect and then write any parameters through setCameraEffectValue, while the
 * separate setters rewrite one parameter while the effect stays on. Effect close calls go through
 * closeEffect, which clears the effect only when the editor's current effect name matches, so
 * closing one effect leaves a different one that replaced it untouched. Colors arrive as packed
 * ARGB ints and are split into 0..1 floats by the colorA/R/G/B helpers.
 */
package com.dorratec.exfilter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYCameraEditorUtils;
import com.zy.gpunodeslib.ZYValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Static helpers that drive the shared ZYCameraEditorUtils.cameraEditor. Methods that check for a null
 * editor return without doing anything, so calls made before an editor exists are dropped rather
 * than queued.
 */
public class FilterHelper {

    private static final String TAG = FilterHelper.class.getSimpleName();

    /**
     * Flip codes passed unchanged to setInputRotation; closeFlip writes 0, the NoRotation value,
     * to undo any of them.
     */
    public static final int NoRotation = 0;
    public static final int VerticalFlip = 3;
    public static final int HorizontalFlip = 4;
    public static final int Rotation180Texture = 7;

    /**
     * Source-only annotation, so lint can flag ints outside these four codes; nothing checks them
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NoRotation, VerticalFlip, HorizontalFlip, Rotation180Texture})

    public @interface FlipType {}

    public static void openFlip(@FlipType int flipType) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }

        ZYCameraEditorUtils.cameraEditor.setInputRotation(flipType);
    }

    public static void closeFlip() {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        ZYCameraEditorUtils.cameraEditor.setInputRotation(0);
    }

    public static void openScaleRect(RectF rect) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }

        ZYCameraEditorUtils.cameraEditor.setScaleRect(rect);
    }

    public static void closeScaleRect() {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        // Resets by passing a rect spanning 0..1 on both axes rather than clearing it; a new RectF
        // is built on each call.
        ZYCameraEditorUtils.cameraEditor.setScaleRect(new RectF(0f, 0f, 1f, 1f));
    }

    public static void openLut(String lutName) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        // An unknown LUT name is ignored without error and any LUT already set stays active; only
        // names that ResourcesUtils accepts reach set3dLut.
        boolean isValid = isLutValidWithFileName(lutName);
        if (isValid) {
            ZYCameraEditorUtils.cameraEditor.set3dLut(lutName);
        }
    }

    public static void removeLut() {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        ZYCameraEditorUtils.cameraEditor.remove3dLut();
    }

    public static final String HighlightClippingEffectName = "HighlightClipping";

    public static void openHighLightEffect(float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }

        // The effect is switched first and the threshold written after it; the same "thresholds"
        // key is also written by the zebra effect.
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(HighlightClippingEffectName);
        setHighLightThreshold(threshold);
    }

    public static void closeHighLightEffect() {
        closeEffect(HighlightClippingEffectName);
    }

    public static void setHighLightThreshold(float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }

        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("thresholds", ZYValue.valueWithFloat(threshold));
    }

    public static final String ZebraEffectName = "Zebra";
    public static void openZebraEffect(float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(ZebraEffectName);
        // Each open reloads zebra.png from resources, binds it as inputImageTexture2 and sets
        // quadDimension to 4 by 4 before the threshold, so reopening also restores those fixed
        // inputs.
        Bitmap bitmap = ResourcesUtils.getBitmap("zebra.png");
        ZYCameraEditorUtils.cameraEditor.setCameraEffectInputImage("inputImageTexture2", bitmap, true);
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("quadDimension", ZYValue.valueWithTwoFloat(4.0f, 4.0f));
        setZebraThreshold(threshold);
    }

    public static void closeZebraEffect() {
        closeEffect(ZebraEffectName);
    }

    public static void setZebraThreshold(float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("thresholds", ZYValue.valueWithFloat(threshold));
    }

    public static final String FocusPeakingEffectName = "FocusPeaking";

    public static void openFocusPeakEffect(int color, float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(FocusPeakingEffectName);
        setFocusPeakColor(color);
        setFocusPeakThreshold(threshold);
    }

    public static void closeFocusPeakEffect() {
        closeEffect(FocusPeakingEffectName);
    }

    public static void setFocusPeakColor(int color) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        // Splits the ARGB int into four 0..1 floats, keeping the caller's alpha; for example
        // 0xFF336699 gives r 0.2, g 0.4, b 0.6, a 1.0.
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("edgeColor", ZYValue.valueWithColor(colorR(color), colorG(color), colorB(color), colorA(color)));
    }

    public static void setFocusPeakThreshold(float threshold) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("edgeStrength", ZYValue.valueWithFloat(threshold));
    }

    public static final String FalseColorThreshEffectName = "FalseColorThresh";

    public static void openPseudoColorEffect() {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }
        // Takes no parameters; the effect is only selected.
        ZYCameraEditorUtils.cameraEditor.setCameraEffect(FalseColorThreshEffectName);
    }

    public static void closePseudoColorEffect(){
        closeEffect(FalseColorThreshEffectName);
    }

    public static final String ChannelColorEffectName = "ChannelColor";
    public static final String SingleColorEffectName = "SingleColor";

    public static void openMonochromeEffect(int color) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }

        // Only the exact constants Color.BLUE, GREEN and RED take the ChannelColor path, with
        // alpha forced to 1; Color.RED (0xFFFF0000) gives rgbaAdjustment (1, 0, 0, 1). Any other
        // int, even a half-transparent red such as 0x80FF0000, goes to SingleColor with its own
        // alpha.
        switch (color) {
            case Color.BLUE:
            case Color.GREEN:
            case Color.RED:
                ZYCameraEditorUtils.cameraEditor.setCameraEffect(ChannelColorEffectName);
                ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("rgbaAdjustment", ZYValue.valueWithColor(colorR(color), colorG(color), colorB(color), 1f));
                break;
            default:
                ZYCameraEditorUtils.cameraEditor.setCameraEffect(SingleColorEffectName);
                ZYCameraEditorUtils.cameraEditor.setCameraEffectValue("color", ZYValue.valueWithColor(colorR(color), colorG(color), colorB(color), colorA(color)));
                break;
        }
    }

    /**
     * Either name may be active depending on the color last passed to openMonochromeEffect, so
     * both are tried; closeEffect makes the one not in use a no-op.
     */
    public static void closeMonochromeEffect() {
        closeEffect(SingleColorEffectName);
        closeEffect(ChannelColorEffectName);
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({HighlightClippingEffectName, ZebraEffectName, FocusPeakingEffectName, FalseColorThreshEffectName, ChannelColorEffectName, SingleColorEffectName})

    public @interface EffectName {}
    private static void closeEffect(String effectName) {
        if (ZYCameraEditorUtils.cameraEditor == null) {
            return;
        }

        // If the editor's _effectName is null or names another effect, the call returns without
        // changing the editor.
        if (!equalsStr(ZYCameraEditorUtils.cameraEditor._effectName, effectName)) {
            return;
        }

        ZYCameraEditorUtils.cameraEditor.setCameraEffect(null);
    }

    /**
     * Delegates to ResourcesUtils; openLut uses it as its only gate.
     */
    public static boolean isLutValidWithFileName(String lutName) {
        return ResourcesUtils.isLutValidWithFileName(lutName);
    }

    /**
     * Unlike Objects.equals, two nulls count as unequal, which keeps closeEffect from clearing
     * when either name is null.
     */
    private static boolean equalsStr(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return false;
        }
        return s1.equals(s2);
    }

    private static float[] color(int color) {
        float[] colors = new float[4];
        colors[0] = colorR(color);
        colors[1] = colorG(color);
        colors[2] = colorB(color);
        colors[3] = colorA(color);
        return colors;
    }

    /**
     * The arithmetic shift copies the sign bit into the top bits and the 0xff mask drops them;
     * e.g. 0x80FF0000 >> 24 is 0xFFFFFF80, masked to 0x80 = 128, giving about 0.502.
     */
    private static float colorA(int color) {
        return (color >> 24 & 0xff) / 255f;
    }

    private static float colorR(int color) {
        return (color >> 16 & 0xff) / 255f;
    }

    private static float colorG(int color) {
        return (color >> 8 & 0xff) / 255f;
    }

    private static float colorB(int color) {
        return (color & 0xff) / 255f;
    }
}
