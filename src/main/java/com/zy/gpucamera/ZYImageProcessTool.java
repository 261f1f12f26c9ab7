/*
 * Renders histogram, parade-scope and vector-scope images through native routines. The source is
 * either a ZYFramebuffer's native handle or an int pixel array with row and pixel strides. Results
 * come back as a new ZYFramebuffer wrapping the returned native handle, or as a Bitmap. The
 * vector-scope paths flatten a ZYGPUResPacked into a seven-slot array of native framebuffer
 * handles before the native call. The two annotations only group int constants, since SOURCE
 * retention keeps them out of compiled classes.
 */
package com.zy.gpucamera;

import android.graphics.Bitmap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZYImageProcessTool {

    /**
     * Plain int codes 0 to 7; nothing in this class checks that an int argument is one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WaveType {
        int Gray = 0;
        int Red = 1;
        int Green = 2;
        int Blue = 3;
        int RGB = 4;
        int RGBGray = 5;
        int RGBPacked = 6;
        int RGBGrayPacked = 7;
    }

    /**
     * Seven codes, 0 to 6, the same count as the resource arrays built by the vector-scope methods
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VectorOscilloscopeSpecColor {
        int Red = 0;
        int Green = 1;
        int Blue = 2;
        int Cyan = 3;
        int Magenta = 4;
        int Yellow = 5;
        int Ruler = 6;
    }

    /**
     * The source must be non-null, since its native handle is read before the native call. The
     * returned handle is wrapped in a fresh ZYFramebuffer on every call.
     */
    public static ZYFramebuffer framebufferToHistogram(ZYFramebuffer framebuffer, int width, int height, int[] colors, int[] scaleColor) {
        long nativeHistogram = framebufferToHistogramFramebuffer(framebuffer.getNativeFramebuffer(), width, height, colors, scaleColor);
        return new ZYFramebuffer(nativeHistogram);
    }

    public static ZYFramebuffer framebufferToParadeScope(ZYFramebuffer framebuffer, int width, int height, int[] colors) {
        long nativeParadeScope = framebufferToParadeScopeFramebuffer(framebuffer.getNativeFramebuffer(), width, height, colors);
        return new ZYFramebuffer(nativeParadeScope);
    }

    public static ZYFramebuffer framebufferToVectorScope(ZYFramebuffer framebuffer, int width, int height, ZYGPUResPacked resourcePacked) {
        // Stays null when resourcePacked is null or holds no resources, so the native call then
        // receives null rather than an array of zeros.
        long[] realResArr = null;

        if (resourcePacked != null && resourcePacked.getResCount() > 0) {
            // Slots below getResCount get the handle of the framebuffer at that index, or 0 when
            // that framebuffer is null. Slots at or above the count stay 0. Example: count 3 with
            // index 1 null gives [h0, 0, h2, 0, 0, 0, 0]. With a count above seven, only the first
            // seven are read.
            realResArr = new long[7];

            for (int i = 0; i < realResArr.length; i++) {
                realResArr[i] = 0;
                if (i >= resourcePacked.getResCount())
                    continue;
                ZYFramebuffer localFrambuffer = resourcePacked.getFramebufferWithIndex(i);
                if (localFrambuffer != null)
                    realResArr[i] = localFrambuffer.getNativeFramebuffer();
            }
        }

        long nativeVectorScope = framebufferToVectorScopeFramebuffer(framebuffer.getNativeFramebuffer(), width, height, realResArr);
        return new ZYFramebuffer(nativeVectorScope);
    }

    /**
     * Passes the caller's pixel array, dimensions and strides straight to native code; the strides
     * describe how the array's pixels are laid out.
     */
    public static ZYFramebuffer rgbaToHistogramFramebuffer(int[] rgba, int width, int height, int rowStride, int pixelStride, int[] colors, int[] scaleColor) {
        long nativeHistogram = imageToHistogramFramebuffer(rgba, width, height, rowStride, pixelStride, colors, scaleColor);
        return new ZYFramebuffer(nativeHistogram);
    }

    public static ZYFramebuffer rgbaToParadeScopeFramebuffer(int[] rgba, int width, int height, int rowStride, int pixelStride, int[] colors) {
        long nativeParadeScope = imageToParadeScopeFramebuffer(rgba, width, height, rowStride, pixelStride, colors);
        return new ZYFramebuffer(nativeParadeScope);
    }

    /**
     * Builds the resource array exactly as framebufferToVectorScope does, then renders from the
     * pixel array instead of a framebuffer handle.
     */
    public static ZYFramebuffer rgbaToVectorScopeFramebuffer(int[] rgba, int width, int height, int rowStride, int pixelStride, ZYGPUResPacked resourcePacked) {
        long[] realResArr = null;

        if (resourcePacked != null && resourcePacked.getResCount() > 0) {
            realResArr = new long[7];

            for (int i = 0; i < realResArr.length; i++) {
                realResArr[i] = 0;
                if (i >= resourcePacked.getResCount())
                    continue;
                ZYFramebuffer localFrambuffer = resourcePacked.getFramebufferWithIndex(i);
                if (localFrambuffer != null)
                    realResArr[i] = localFrambuffer.getNativeFramebuffer();
            }
        }

        long nativeVectorScope = imageToVectorScopeFramebuffer(rgba, width, height, rowStride, pixelStride, realResArr);
        return new ZYFramebuffer(nativeVectorScope);
    }

    /**
     * Bitmap access
     */
    public static Bitmap framebufferToHistogramBitmap(ZYFramebuffer framebuffer, int width, int height, int[] colors, int[] scaleColor) {
        // Goes through ZYNativeLib rather than this class's own natives and returns the Bitmap it
        // produces, without creating a framebuffer wrapper.
        return ZYNativeLib.framebufferToHistogramBitmap(framebuffer.getNativeFramebuffer(), width, height, colors, scaleColor);
    }

    /**
     * Forwards component, clearColor and oscilloscopeColors unchanged; their meaning is decided by
     * the native side.
     */
    public static Bitmap framebufferToOscilloscopeBitmapWithComponentAndColors(ZYFramebuffer framebuffer, int component, int clearColor, int[] oscilloscopeColors) {
        return ZYNativeLib.framebufferToScopeBitmapWithComponentAndColors(framebuffer.getNativeFramebuffer(), component, clearColor, oscilloscopeColors);
    }

    public static Bitmap framebufferToVectorOscilloscopeBitmapCorrectWithRes(
            ZYFramebuffer framebuffer,
            float collectDivider,
            int width,
            int height,
            ZYGPUResPacked resourcePacked
    ) {
        // This loop requests all seven indices from getFramebufferWithIndex without comparing
        // against getResCount. A slot stays 0 only when that call returns null.
        long[] renderResources = null;

        if (resourcePacked != null && resourcePacked.getResCount() > 0) {
            renderResources = new long[7];
            for (int i = 0; i < renderResources.length; i++) {
                renderResources[i] = 0;
                ZYFramebuffer frame = resourcePacked.getFramebufferWithIndex(i);
                if (frame != null)
                    renderResources[i] = frame.getNativeFramebuffer();
            }
        }

        return ZYNativeLib.framebufferToVectorScopeBitmapCorrectWithRes(
                framebuffer.getNativeFramebuffer(),
                collectDivider,
                width,
                height,
                renderResources);
    }

    /**
     * Thin wrapper over the private native call, with arguments passed through unchanged.
     */
    public static Bitmap rgbaToHistogramBitmap(int[] buffer, int width, int height, int rowStride, int pixelStride, int[] colors, int[] scaleColor) {
        return imageToHistogramBitmap(buffer, width, height, rowStride, pixelStride, colors, scaleColor);
    }

    public static Bitmap rgbaToParadeScopeBitmap(int[] buffer, int width, int height, int rowStride, int pixelStride, int[] colors) {
        return imageToParadeScopeBitmap(buffer, width, height, rowStride, pixelStride, colors);
    }

    /**
     * Builds the same seven-slot array as the framebuffer variants, with the index check nested
     * instead of using continue.
     */
    public static Bitmap rgbaToVectorScopeBitmap(int[] buffer, int width, int height, int rowStride, int pixelStride, ZYGPUResPacked resourcePacked) {
        long[] renderResources = null;

        if (resourcePacked != null && resourcePacked.getResCount() > 0) {
            renderResources = new long[7];
            for (int i = 0; i < renderResources.length; i++) {
                renderResources[i] = 0;
                if (i < resourcePacked.getResCount()) {
                    ZYFramebuffer frame = resourcePacked.getFramebufferWithIndex(i);
                    if (frame != null)
                        renderResources[i] = frame.getNativeFramebuffer();
                }
            }
        }

        return imageToVectorScopeBitmap(buffer, width, height, rowStride, pixelStride, renderResources);
    }

    /**
     * hostFB is the native handle taken from a ZYFramebuffer. The returned long is wrapped by the
     * public callers.
     */
    private static native long framebufferToHistogramFramebuffer(long hostFB, int width, int height, int[] colors, int[] scaleColor);

    private static native long framebufferToParadeScopeFramebuffer(long hostFB, int width, int heigth, int[] colors);

    private static native long framebufferToVectorScopeFramebuffer(long hostFB, int width, int height, long[] resources);

    private static native long imageToHistogramFramebuffer(int[] buffer, int width, int height, int rowStride, int pixelStride, int[] colors, int[] scaleColor);

    private static native long imageToParadeScopeFramebuffer(int[] buffer, int width, int height, int rowStride, int pixelStride, int[] colors);

    private static native long imageToVectorScopeFramebuffer(int[] buffer, int width, int height, int rowStride, int pixelStride, long[] resources);

    /**
     * Unlike the framebuffer natives above, these three return a Bitmap directly, which the public
     * wrappers hand back as is.
     */
    private static native Bitmap imageToHistogramBitmap(int[] buffer, int width, int height, int rowStride, int pixelStride, int[] colors, int[] scaleColor);

    private static native Bitmap imageToParadeScopeBitmap(int[] buffer, int width, int height, int rowStride, int pixelStride, int[] colors);

    private static native Bitmap imageToVectorScopeBitmap(int[] buffer, int width, int height, int rowStride, int pixelStride, long[] resources);
}
