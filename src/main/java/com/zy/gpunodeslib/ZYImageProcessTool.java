/*
 * Connects Java callers to a native GPU image-processing library through handles. Callers create
 * an environment handle and pass it, along with texture ids or native framebuffer handles, into
 * native calls. Those calls return int arrays, new framebuffer handles or Bitmaps. Most public
 * wrappers do one of three things before the native call: turn Pair<String, ZYValue> varargs into
 * parallel name and long arrays, pack up to seven resource framebuffer handles from a
 * ZYGPUResPacked, or bracket the call with environmentSaveStates and environmentRestoreStates. The
 * constants at the end supply the effect names, parameter key strings and integer modes those
 * calls take.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.util.Pair;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All members are static and the class has no fields, so all state is carried in the long and int
 * handles callers pass in and get back; the release methods below take those same handle types.
 */
public class ZYImageProcessTool {
    // 创建处理环境
    public native static long createProcessEnviroment();
    // 释放处理环境
    public native static void releaseProcessEnviroment(long envLong);
    /**
     * The wrappers in this class call this immediately before a single native render call and call
     * environmentRestoreStates immediately after it, both on the same envLong; keep that order
     * when adding another bracketed wrapper.
     */
    public native static void environmentSaveStates(long envLong);
    /**
     * Called only after a matching environmentSaveStates on the same envLong, as done in
     * applyFilterSaveState, histogramProcess and paradeScopeProcess.
     */
    public native static void environmentRestoreStates(long envLong);

    // 保存在本地的可编译执行的filter已经做了编译，编译后的program在process环境中，process环境用完就清空了
    // 运行时先通过createProcessEnviroment()新建一个环境，将程序编译到此环境中运行，下次使用社需再编译一次（看底层缓存命中率）
    // 程序编译到环境后可以开关GPU环境，但是addprogram后不能release环境，不然已经编译的都不存在了
    public native static String compileAddProgram(long envLong, String programid, String vSource, String fSource);

    // 释放Effect的纹理或者FBo
    public native static void releaseFramebuffer(long framebuffer, boolean fromTexture);
    /**
     * Takes an int texture id, the same type the texture-input methods accept, unlike
     * releaseFramebuffer which takes a long handle.
     */
    public native static void releaseTexture(int textureId);

    // 原始绑定在Activity上的FBO 纹理输入
    private native static int[] textureApplyEffectToTexture(long envLong, int texture, boolean isOESTuxture,
                                                           int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                                           String effectname, String[] paramNames, long[] values);

    /**
     * Takes the effect's single parameter as one int color instead of name and value arrays, so
     * callers use it directly with no Pair packing.
     */
    public native static int[] textureApplySingleColorEffectToTexture(long envLong, int texture, boolean isOESTuxture,
                                                                      int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                                                      String effectname, int color);

    /**
     * Private target of framebufferApplyEffect; paramNames and values are parallel arrays, and
     * both are null when the caller gave no parameters.
     */
    private native static int[] framebufferApplyEffectToTexture(long envLong, long framebufferid, String effectname,
                                                               String[] paramNames, long[] values);

    /**
     * Applies a named effect to an existing native framebuffer. The varargs are packed so that
     * paramNames[i] pairs with values[i], and the handles pass through unchanged. With a null or
     * empty varargs array, both arrays go to the native call as null, not as empty arrays.
     */
    public static int[] framebufferApplyEffect(long envLong, long framebufferid, String effectname,
                                               Pair<String, ZYValue>... params) {
        // nCnt is the running write index shared by both arrays during packing.
        int nCnt = 0;
        String[] paramNames = null;
        long[] values = null;
        if(params != null && params.length > 0) {
            nCnt = 0;
            paramNames = new String[params.length];
            values = new long[params.length];

            for(Pair<String, ZYValue> p: params) {
                // nCnt is incremented after the name is stored, so nCnt-1 on the next line is the
                // same slot. For example, ("factor", a) and ("x", b) give paramNames [factor, x]
                // and values [a.autoFetch(), b.autoFetch()]. A null Pair or a null second throws
                // NullPointerException here, before any native work starts.
                paramNames[nCnt++] = p.first;
                values[nCnt-1] = p.second.autoFetch();
            }
        }

        return framebufferApplyEffectToTexture(envLong, framebufferid, effectname, paramNames, values);
    }

    /**
     * Applies a named effect to a texture input, using the same packing as framebufferApplyEffect.
     * Only the native call is timed with ZYNativeLib.ZYGetCPUTime, and the difference is logged
     * through ResourcesUtils.pprintln under the tag ZYImageProcessTool. The returned array comes
     * straight from textureApplyEffectToTexture.
     */
    public static int[] applyFilter(long envLong, int texture, boolean isOESTuxture, int nTexWidth, int nTexHeight,
                                    float[] matrix, int rotation, float scale, String filterName, Pair<String, ZYValue>... params) {
        int nCnt = 0;
        String[] paramNames = null;
        long[] values = null;
        if(params != null && params.length > 0) {
            nCnt = 0;
            paramNames = new String[params.length];
            values = new long[params.length];

            for(Pair<String, ZYValue> p: params) {
                paramNames[nCnt++] = p.first;
                values[nCnt-1] = p.second.autoFetch();
            }
        }

        // The timer starts after packing, so autoFetch calls are not part of the logged figure.
        double dTime = ZYNativeLib.ZYGetCPUTime();
        int[] result = textureApplyEffectToTexture(envLong, texture, isOESTuxture, nTexWidth, nTexHeight,
                matrix, rotation, scale, filterName, paramNames, values);
        double dTime2 = ZYNativeLib.ZYGetCPUTime();
        ResourcesUtils.pprintln("ZYImageProcessTool", "----applyFilter time=" + (dTime2 - dTime));

        return result;
    }

    /**
     * Same as applyFilter except that the native call is bracketed by environmentSaveStates and
     * environmentRestoreStates on envLong. The logged time includes the save and restore calls,
     * because both sit between the two timer reads. The log message text is identical to
     * applyFilter's.
     */
    public static int[] applyFilterSaveState(long envLong, int texture, boolean isOESTuxture, int nTexWidth, int nTexHeight,
                                             float[] matrix, int rotation, float scale, String filterName, Pair<String, ZYValue>... params) {
        int nCnt = 0;
        String[] paramNames = null;
        long[] values = null;
        if(params != null && params.length > 0) {
            nCnt = 0;
            paramNames = new String[params.length];
            values = new long[params.length];

            for(Pair<String, ZYValue> p: params) {
                paramNames[nCnt++] = p.first;
                values[nCnt-1] = p.second.autoFetch();
            }
        }

        double dTime = ZYNativeLib.ZYGetCPUTime();
        // Save must come before the render call and restore after it on the same handle, so that
        // the pair wraps exactly this one effect.
        environmentSaveStates(envLong);
        int[] result = textureApplyEffectToTexture(envLong, texture, isOESTuxture, nTexWidth, nTexHeight,
                matrix, rotation, scale, filterName, paramNames, values);
        environmentRestoreStates(envLong);
        double dTime2 = ZYNativeLib.ZYGetCPUTime();
        ResourcesUtils.pprintln("ZYImageProcessTool", "----applyFilter time=" + (dTime2 - dTime));

        return result;
    }

    /**
     * Variant of applyFilter with no timing, no logging and no state save or restore; it packs the
     * parameters the same way and calls the same native method.
     */
    public static int[] textureApplyEffect(long envLong, int texture, boolean isOESTuxture,
                                           int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                           String effectname, Pair<String, ZYValue>... values) {
        int nCnt = 0;
        String[] paramNames = null;
        long[] paramValues = null;
        if(values != null && values.length > 0) {
            nCnt = 0;
            paramNames = new String[values.length];
            paramValues = new long[values.length];

            for(Pair<String, ZYValue> p: values) {
                paramNames[nCnt++] = p.first;
                paramValues[nCnt-1] = p.second.autoFetch();
            }
        }

        return textureApplyEffectToTexture(envLong, texture, isOESTuxture, nTexWidth, nTexHeight,
                matrix, rotation, scale, effectname, paramNames, paramValues);
    }

    /**
     * Private target of textureApplyFilter; the effect is identified by a long filter handle
     * instead of an effect name string.
     */
    private native static int[] textureApplyFilterToTexture(long envLong, int texture, boolean isOESTuxture,
                                                            int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                                            long filter, String[] paramNames, long[] values);

    /**
     * Applies an existing filter handle, such as one returned by createFilterWithName, to a
     * texture input. The varargs carry per-call parameters and are packed into parallel arrays as
     * in the other wrappers, with null arrays when none are given.
     */
    public static int[] textureApplyFilter(long envLong, int texture, boolean isOESTuxture,
                                           int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                           long filter, Pair<String, ZYValue>... values) {
        int nCnt = 0;
        String[] paramNames = null;
        long[] paramValues = null;
        if(values != null && values.length > 0) {
            nCnt = 0;
            paramNames = new String[values.length];
            paramValues = new long[values.length];

            for(Pair<String, ZYValue> p: values) {
                paramNames[nCnt++] = p.first;
                paramValues[nCnt-1] = p.second.autoFetch();
            }
        }

        return textureApplyFilterToTexture(envLong, texture, isOESTuxture, nTexWidth, nTexHeight,
                matrix, rotation, scale, filter, paramNames, paramValues);
    }

    /**
     * Private target of createFilterWithName; the returned long is the same kind of handle that
     * textureApplyFilter, framebufferApplyFilter, filterSetParams and releaseFilter take.
     */
    private native static long createFilter(long envLong, String name, String[] paramNames, long[] values);

    /**
     * Private array form of filterSetParams; the public varargs overload below forwards to it.
     */
    private native static void filterSetParams(long filterid, String[] paramNames, long[] values);

    public native static void releaseFilter(long filterid);

    /**
     * Creates a filter in the given environment from an effect name, with initial parameters
     * packed into parallel arrays. The returned handle is what releaseFilter accepts.
     */
    public static long createFilterWithName(long envLong, String name, Pair<String, ZYValue>... params) {
        int nCnt = 0;
        String[] paramNames = null;
        long[] values = null;
        if(params != null && params.length > 0) {
            nCnt = 0;
            paramNames = new String[params.length];
            values = new long[params.length];

            for(Pair<String, ZYValue> p: params) {
                paramNames[nCnt++] = p.first;
                values[nCnt-1] = p.second.autoFetch();
            }
        }

        return createFilter(envLong, name, paramNames, values);
    }

    /**
     * Changes parameters on an existing filter handle, using the same packing and null-array rules
     * as the other wrappers.
     */
    public static void filterSetParams(long filter, Pair<String, ZYValue>... params) {
        int nCnt = 0;
        String[] paramNames = null;
        long[] values = null;
        if(params != null && params.length > 0) {
            nCnt = 0;
            paramNames = new String[params.length];
            values = new long[params.length];

            for(Pair<String, ZYValue> p: params) {
                paramNames[nCnt++] = p.first;
                values[nCnt-1] = p.second.autoFetch();
            }
        }

        // Java resolves this call to the private (long, String[], long[]) overload, because the
        // arguments match it exactly and cannot match Pair varargs.
        filterSetParams(filter, paramNames, values);
    }

    /**
     * Turns a texture input into a native framebuffer handle, the long type accepted by
     * framebufferRotationWithMode, framebufferScale, framebufferApplyFilter and the framebuffer
     * scope methods.
     */
    public native static long textureToFramebuffer(long envLong, int texture, boolean bOES, int nWidth, int nHeight, float[] fVertexMatrix, int rotation, float scale);
    // 对纹理镜像和旋转
    public native static long framebufferRotationWithMode(long envLong, long framebuffer, int rotationMode);
    // 对纹理缩放
    public native static long framebufferScale(long envLong, long framebuffer, float scale);
    // 对纹理镜像和旋转
    public native static long framebufferRotationAndScale(long envLong, long framebuffer, int rotationMode, float scale);

    // Framebuffer aplly filter
    private native static int[] framebufferApplyFilterToTexture(long envLong, long framebufferLong, long filter,
                                                                String[] paramNames, long[] values);

    /**
     * Framebuffer-input counterpart of textureApplyFilter: it takes a framebuffer handle and a
     * filter handle, and packs the varargs the same way.
     */
    public static int[] framebufferApplyFilter(long envLong, long framebufferLong, long filter,
                                               Pair<String, ZYValue>... params) {
        int nCnt = 0;
        String[] paramNames = null;
        long[] values = null;
        if(params != null && params.length > 0) {
            nCnt = 0;
            paramNames = new String[params.length];
            values = new long[params.length];

            for(Pair<String, ZYValue> p: params) {
                paramNames[nCnt++] = p.first;
                values[nCnt-1] = p.second.autoFetch();
            }
        }

        return framebufferApplyFilterToTexture(envLong, framebufferLong, filter, paramNames, values);
    }

    public static int[] vectorScopeProcess(long envLong, int texture, boolean isOESTuxture,
                                           int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                           int resType, int bWithGrid, String drawBackground) {
        return null;
    }

    /**
     * Private target of framebufferToVectorScope; offscreenBuffers is either null or the
     * seven-slot handle array built there.
     */
    private native static long framebufferToVectorScopeFramebuffer(long envLong, int width, int height, long[] offscreenBuffers);
    /**
     * Private target of rgbaToVectorScopeBitmap, which passes its pixel array, width, height,
     * rowBytes and format through unchanged.
     */
    private native static Bitmap imageToVectorScopeBitmap(int[] image, int nWidth, int nHeight,
                                                          int rowBytes, int format, long[] offscreenBuffers);
    /**
     * Private target of rgbaToVectorScopeFramebuffer; its arguments are the same as for
     * imageToVectorScopeBitmap, but it returns a framebuffer handle.
     */
    private native static long imageToVectorScopeFramebuffer(int[] image, int nWidth, int nHeight,
                                                             int rowBytes, int format,
                                                             long[] offscreenBuffers);

    public native static Bitmap framebufferToVectorScopeBitmap(long envLong, long offscreenFramebuffer,
                                                               int nWidth, int nHeight, int[] offscreenTextures);

    public native static int[] framebufferToVectorScopeTexture(long envLong, long offscreenFramebuffer,
                                                               int nWidth, int nHeight, int[] offscreenTextures);

    /**
     * Texture-input vector scope calls take offscreenTextures as an int array, not the long handle
     * array that the Java wrappers below build from ZYGPUResPacked.
     */
    public native static Bitmap textureToVectorScopeBitmap(long envLong, int texture, boolean isOESTuxture,
                                                           int nTexWidth, int nTexHeight, float[] matrix,
                                                           int rotation, float scale, int resType, int bWithGrid, int[] offscreenTextures);

    public native static int[] textureToVectorScopeTexture(long envLong, int texture, boolean isOESTuxture,
                                                           int nTexWidth, int nTexHeight, float[] matrix,
                                                           int rotation, float scale, int resType, int bWithGrid, int[] offscreenTextures);

    /**
     * Renders a vector scope from a framebuffer. Framebuffer handles from resMgr are packed into a
     * seven-slot array, and the new native handle is wrapped in a ZYFramebuffer. When resMgr is
     * null or holds no resources, the slot array stays null.
     */
    public static ZYFramebuffer framebufferToVectorScope(ZYFramebuffer framebuffer, int nTexWidth,
                                                         int nTexHeight, ZYGPUResPacked resMgr) {
        long[] textures = null;
        if(resMgr != null && resMgr.getResCount() > 0) {
            // Seven slots, the same count as the VectorOscilloscopeSpecColor constants 0 to 6.
            textures = new long[7];
            for(int n=0;n<7;n++) {
                textures[n] = 0;
                // Indices at or above getResCount stay 0. For example, with three resources, slots
                // 0 to 2 get their handles (or 0 where the resource is null) and slots 3 to 6 stay
                // 0.
                if(n < resMgr.getResCount()) {
                    ZYFramebuffer res = resMgr.getFramebufferWithIndex(n);
                    if(null != res) {
                        textures[n] = res.getNativeFramebuffer();
                    }
                }
            }
        }

        // The source framebuffer's native handle is passed as the first argument, followed by the
        // scope size and the slot array.
        long framebuffer2 = framebufferToVectorScopeFramebuffer(framebuffer.getNativeFramebuffer(),
                nTexWidth, nTexHeight, textures);
        return new ZYFramebuffer(framebuffer2);
    }

    /**
     * Another path to a scope Bitmap, through ZYNativeLib: null is passed as the slot array when
     * resMgr is null or empty. Otherwise indices 0 to 6 are all queried without bounding by
     * getResCount, and a null resource leaves its slot 0.
     */
    public static Bitmap framebufferToVectorOscilloscopeBitmapCorrectWithRes(ZYFramebuffer framebuffer,
                                                                             float scale, int nTexWidth,
                                                                             int nTexHeight, ZYGPUResPacked resMgr) {
        if(resMgr == null || resMgr.getResCount() <= 0) {
            return ZYNativeLib.framebufferToVectorScopeBitmapCorrectWithRes(framebuffer.getNativeFramebuffer(), scale,
                    nTexWidth, nTexHeight, null);
        }

        long[] textures = new long[7];
        // Unlike the other packing loops, there is no i < getResCount check, so
        // getFramebufferWithIndex is called for every index from 0 to 6.
        for(int i=0;i<7;i++) {
            textures[i] = 0;
            ZYFramebuffer res = resMgr.getFramebufferWithIndex(i);
            if(null != res) {
                textures[i] = res.getNativeFramebuffer();
            }
        }

        return ZYNativeLib.framebufferToVectorScopeBitmapCorrectWithRes(framebuffer.getNativeFramebuffer(), scale, nTexWidth,
                nTexHeight, textures);
    }

    /**
     * Thin delegate to ZYNativeLib that unwraps the framebuffer handle; the colors array is passed
     * through as given.
     */
    public static Bitmap framebufferToOscilloscopeBitmapWithComponentAndColors(ZYFramebuffer framebuffer, int nWidth,
                                                                               int nHeight, int[] colors) {
        return ZYNativeLib.framebufferToScopeBitmapWithComponentAndColors(framebuffer.getNativeFramebuffer(), nWidth,
                nHeight, colors);
    }

    /**
     * Builds a vector scope Bitmap from an int pixel array. The seven-slot packing is the same as
     * in framebufferToVectorScope, bounded by getResCount, and the slot array is null when resMgr
     * is null or empty.
     */
    public static Bitmap rgbaToVectorScopeBitmap(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                 int format, ZYGPUResPacked resMgr) {
        long[] textures = null;
        if(resMgr != null && resMgr.getResCount() > 0) {
            textures = new long[7];
            for(int i=0;i<7;i++) {
                textures[i] = 0;
                if(i < resMgr.getResCount()) {
                    ZYFramebuffer res = resMgr.getFramebufferWithIndex(i);
                    if(null != res) {
                        textures[i] = res.getNativeFramebuffer();
                    }
                }
            }
        }

        return imageToVectorScopeBitmap(rgbaData, nWidth, nHeight, rowBytes, format, textures);
    }

    /**
     * Same packing as rgbaToVectorScopeBitmap, but the native call returns a framebuffer handle,
     * which is wrapped in a new ZYFramebuffer.
     */
    public static ZYFramebuffer rgbaToVectorScopeFramebuffer(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                 int format, ZYGPUResPacked resMgr) {
        long[] textures = null;
        if(resMgr != null && resMgr.getResCount() > 0) {
            textures = new long[7];
            for(int i=0;i<7;i++) {
                textures[i] = 0;
                if(i < resMgr.getResCount()) {
                    ZYFramebuffer res = resMgr.getFramebufferWithIndex(i);
                    if(null != res) {
                        textures[i] = res.getNativeFramebuffer();
                    }
                }
            }
        }

        long framebuffer = imageToVectorScopeFramebuffer(rgbaData, nWidth, nHeight, rowBytes, format, textures);
        return new ZYFramebuffer(framebuffer);
    }

    /**
     * Private target of framebufferToHistogram; it takes only the framebuffer handle, with no
     * environment handle.
     */
    private native static long framebufferToHistogramFramebuffer(long framebufferid, int nScopeTextureWidth,
                                                                 int nScopeTextureHeight, int[] rgbaChannelLineColor, int[] scopeBgColor,
                                                                 boolean ignoreZeroBin);
    /**
     * Private target of rgbaToHistogramBitmap, with pixel layout and color arrays passed through
     * unchanged.
     */
    private native static Bitmap imageToHistogramBitmap(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                        int format, int[] rgbaChannelLineColor, int[] scopeBgColor);
    private native static long imageToHistogramFramebuffer(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                           int format,
                                                           int[] rgbaChannelLineColor, int[] scopeBgColor);

    public native static Bitmap framebufferToHistogramBitmap(long envLong, long offscreenFramebuffer,
                                                             int nScopeTextureWidth, int nScopeTextureHeight,
                                                             int[] rgbaChannelLineColor, int[] scopeBgColor);

    /**
     * Texture-result histogram from a framebuffer; ignoreZeroBin is forwarded as given.
     */
    public native static int[] framebufferToHistogramTexture(long envLong, long offscreenFramebuffer, int nScopeTextureWidth, int nScopeTextureHeight, int[] rgbaChannelLineColor, int[] scopeBgColor, boolean ignoreZeroBin);



    public native static Bitmap textureToHistogramBitmap(long envLong, int texture, boolean isOESTuxture,
                                                         int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                                         int nScopeTextureWidth, int nScopeTextureHeight, int[] rgbaChannelLineColor, int[] scopeBgColor);

    /**
     * Native target of histogramProcess, which wraps it in a save and restore of the environment
     * states.
     */
    public native static int[] textureToHistogramTexture(long envLong, int texture, boolean isOESTuxture,
                                                         int nTexWidth, int nTexHeight, float[] matrix, int rotation, float scale,
                                                         int nScopeTextureWidth, int nScopeTextureHeight, int[] rgbaChannelLineColor, int[] scopeBgColor, boolean ignoreZeroBin);

    /**
     * Draws a histogram of a texture input into a texture: nWidth and nHeight become the scope
     * texture size, and the native call is bracketed by environmentSaveStates and
     * environmentRestoreStates on envLong.
     */
    public static int[] histogramProcess(long envLong, int texture, boolean isOESTuxture, int nTexWidth, int nTexHeight,
                                         float[] matrix, int rotation, float scale, int nWidth, int nHeight, int[] rgbaChannelColor,
                                         int[] scopeBgColor, boolean ignoreZeroBin) {
        environmentSaveStates(envLong);
        int[] result = textureToHistogramTexture(envLong, texture, isOESTuxture, nTexWidth, nTexHeight,
                matrix, rotation, scale, nWidth, nHeight, rgbaChannelColor, scopeBgColor, ignoreZeroBin);
        environmentRestoreStates(envLong);

        return result;
    }

    /**
     * Overload that takes a ZYFramebuffer and calls ZYNativeLib.framebufferToHistogramBitmap with
     * its native handle; unlike the native overload in this class, it takes no environment handle.
     */
    public static Bitmap framebufferToHistogramBitmap(ZYFramebuffer framebuffer,
                                                      int nScopeTextureWidth, int nScopeTextureHeight,
                                                      int[] rgbaChannelLineColor, int[] scopeBgColor) {
        return ZYNativeLib.framebufferToHistogramBitmap(framebuffer.getNativeFramebuffer(), nScopeTextureWidth,
                nScopeTextureHeight, rgbaChannelLineColor, scopeBgColor);
    }

    /**
     * Direct wrapper; lineColorRGBAChannelOrder is passed as the channel line color array with no
     * reordering here.
     */
    public static Bitmap rgbaToHistogramBitmap(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                               int format,
                                               int[] lineColorRGBAChannelOrder, int[] scopeBgColor) {
        return imageToHistogramBitmap(rgbaData, nWidth, nHeight, rowBytes, format, lineColorRGBAChannelOrder, scopeBgColor);
    }



    /**
     * Wraps the histogram framebuffer handle returned by the native call in a new ZYFramebuffer.
     */
    public static ZYFramebuffer framebufferToHistogram(ZYFramebuffer framebuffer, int nScopeTextureWidth,
                                                       int nScopeTextureHeight, int[] rgbaChannelLineColor,
                                                       int[] scopeBgColor, boolean ignoreZeroBin) {
        long framebufferid = framebufferToHistogramFramebuffer(framebuffer.getNativeFramebuffer(), nScopeTextureWidth,
                nScopeTextureHeight, rgbaChannelLineColor, scopeBgColor, ignoreZeroBin);
        return new ZYFramebuffer(framebufferid);
    }

    /**
     * Pixel-array counterpart of framebufferToHistogram; there is no ignoreZeroBin argument on
     * this path.
     */
    public static ZYFramebuffer rgbaToHistogramFramebuffer(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                           int format, int[] lineColorRGBAChannelOrder, int[] scopeBgColor) {
        long framebufferid = imageToHistogramFramebuffer(rgbaData, nWidth, nHeight, rowBytes, format,
                lineColorRGBAChannelOrder, scopeBgColor);
        return new ZYFramebuffer(framebufferid);
    }

    // Parade scope
    private native static long framebufferToParadeScopeFramebuffer(long framebufferid, int scopeTextureWidth,
                                                                   int scopeTextureHeight, int[] paradeScopeQuadLineColor);
    /**
     * Private target of rgbaToParadeScopeBitmap.
     */
    private native static Bitmap imageToParadeScopeBitmap(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                          int format,
                                                          int[] quadLineColorInRGBAOrder);
    /**
     * Private target of rgbaToParadeScopeFramebuffer.
     */
    private native static long imageToParadeScopeFramebuffer(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                             int format,
                                                             int[] quadLineColorInRGBAOrder);
    public native static Bitmap framebufferToParadeScopeBitmap(long envLong, long offscreenFramebuffer,
                                                               int scopeTextureWidth, int scopeTextureHeight,
                                                               int[] quadLineColorInRGBAOrder);
    public native static int[] framebufferToParadeScopeTexture(long envLong, long framebuffer, int scopeTextureWidth,
                                                               int scopeTextureHeight, int[] quadLineColorInRGBAOrder);
    public native static Bitmap textureToParadeScopeBitmap(long envLong, int texture, boolean isOESTuxture,
                                                           int nTexWidth, int nTexHeight, float[] matrix,
                                                           int rotation, float scale, int scopeWidth, int scopeHeight, int[] spectrumlinecolor);
    public native static int[] textureToParadeScopeTexture(long envLong, int texture, boolean isOESTuxture,
                                                           int nTexWidth, int nTexHeight, float[] matrix,
                                                           int rotation, float scale, int scopeWidth, int scopeHeight, int[] spectrumlinecolor);

    /**
     * Draws a parade scope of a texture input into a texture; scopeWidth and scopeHeight set the
     * output size, and the native call is bracketed by environmentSaveStates and
     * environmentRestoreStates.
     */
    public static int[] paradeScopeProcess(long envLong, int texture, boolean isOESTuxture, int nTexWidth,
                                           int nTexHeight, float[] matrix, int rotation, float scale, int scopeWidth,
                                           int scopeHeight, int[] spectrumlinecolor) {
        environmentSaveStates(envLong);
        int[] result = textureToParadeScopeTexture(envLong, texture, isOESTuxture,nTexWidth, nTexHeight, matrix,
                rotation, scale, scopeWidth, scopeHeight, spectrumlinecolor);
        environmentRestoreStates(envLong);

        return result;
    }

    /**
     * Direct wrapper that forwards every argument unchanged.
     */
    public static Bitmap rgbaToParadeScopeBitmap(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                 int format,
                                                 int[] quadLineColorInRGBAOrder) {
        return imageToParadeScopeBitmap(rgbaData, nWidth, nHeight, rowBytes, format, quadLineColorInRGBAOrder);
    }

    /**
     * Unwraps the source framebuffer, calls the native parade scope, and wraps the resulting
     * handle in a new ZYFramebuffer.
     */
    public static ZYFramebuffer framebufferToParadeScope(ZYFramebuffer framebuffer, int scopeTextureWidth,
                                                         int scopeTextureHeight, int[] quadLineColorInRGBAOrder) {
        long framebufferid = framebufferToParadeScopeFramebuffer(framebuffer.getNativeFramebuffer(), scopeTextureWidth,
                scopeTextureHeight, quadLineColorInRGBAOrder);
        return new ZYFramebuffer(framebufferid);
    }

    /**
     * Pixel-array counterpart of framebufferToParadeScope, returning a new ZYFramebuffer around
     * the native handle.
     */
    public static ZYFramebuffer rgbaToParadeScopeFramebuffer(int[] rgbaData, int nWidth, int nHeight, int rowBytes,
                                                         int format,
                                                           int[] quadLineColorInRGBAOrder) {
        long framebufferid = imageToParadeScopeFramebuffer(rgbaData, nWidth, nHeight, rowBytes, format, quadLineColorInRGBAOrder);
        return new ZYFramebuffer(framebufferid);
    }


    public static final String DoubleMixEffectName = "doublemix";
    /**
     * SOURCE retention keeps these annotation types out of the class file. The String members of
     * an annotation type are implicitly public static final constants, so callers read them as
     * plain values, such as DoubleMixParams.factor.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DoubleMixParams {
        String factor = "factor";
    }

    /**
     * DoubleMax has no parameter-key holder, so it is applied with no Pair arguments.
     */
    public static final String DoubleMaxEffectName = "doublemax";
    public static final String ChannelColorEffectName = "ChannelColor";
    /**
     * The member is named rgbaAjustment but its value, the key sent to native code, is
     * "rgbaAdjustment".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelColorParams {
        String rgbaAjustment = "rgbaAdjustment";
        String grayAdjust = "grayAdjust";
    }

    public static final String HighlightClippingEffectName = "HighlightClipping";
    /**
     * HighlightClipping shares the thresholds and useGrayColor key strings with Zebra, whose keys
     * add quadDimension and a second input texture.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HighlightClippingParams {
        String thresholds = "thresholds";
        String useGrayColor = "useGrayColor";
    }

    public static final String ZebraEffectName = "Zebra";
    @Retention(RetentionPolicy.SOURCE)
    public @interface ZebraParams {
        // quadDimension 具体看用什么纹理，
        // HighlightClipping用Quad2D目前最大到dimension：2  分割成16个quad，
        // QuadCheckBoard最大到dimension:4，分割成 256个quad 具体参考ZYCheckerBoardTexture类
        String quadDimension = "quadDimension";
        String thresholds = "thresholds";
        String inputImageTexture2 = "inputImageTexture2";
        String useGrayColor = "useGrayColor";
    }

    /**
     * Key for the single color parameter of the SingleColor effect.
     */
    public static final String SingleColorEffectName = "SingleColor";
    @Retention(RetentionPolicy.SOURCE)
    public @interface SingleColorParams {
        String color = "color";
    }

    public static final String FalseColorEffectName = "FalseColor";
    /**
     * FalseColor keys: useGrayColor, plus mapImageTexture for the map texture.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FalseColorParams {
        String useGrayColor = "useGrayColor";
        String mapImageTexture = "mapImageTexture";
    }

    /**
     * The threshold variant of FalseColor takes only a thresholds key.
     */
    public static final String FalseColorThreshEffectName = "FalseColorThresh";
    @Retention(RetentionPolicy.SOURCE)
    public @interface FalseColorThreshParams {
        String thresholds = "thresholds";
    }

    /**
     * Key strings for the FocusPeaking effect's edge color and edge strength.
     */
    public static final String FocusPeakingEffectName = "FocusPeaking";
    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusPeakingParams {
        String edgeColor = "edgeColor";
        String edgeStrength = "edgeStrength";
    }

    /**
     * The string sent as the effect name is "LutCurve", not the constant's name.
     */
    public static final String ImageCurveEffectName = "LutCurve";
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageCurveParams {
        // set by system, u must set set strength by yourself
        String inputImageTexture2 = "inputImageTexture2";
    }

    /**
     * The effect name string is lowercase "lut3d"; key strings are matched as given.
     */
    public static final String Lut3dEffectName = "lut3d";
    @Retention(RetentionPolicy.SOURCE)
    public @interface Lut3dParams {
        String intensity = "intensity";
        // set by system, u must set set strength by yourself
        String lutTexture = "lutTexture";
    }

    // Wave type consts, must be consistent with CPP definition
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
     * Seven values from 0 to 6, the same count as the seven-slot resource arrays packed for the
     * vector scope methods.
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
     * Eight values from 0 to 7. They are plain ints, so nothing in the compiler restricts the
     * rotationMode arguments to these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RotationMode {
        int RotationNone = 0;
        int RotationLeft = 1;
        int RotationRight = 2;
        int RotationVerticalFlip = 3;
        int RotationHorizontalFlip = 4;
        int RotationVerticalFlipAndRight = 5;
        int RotationHorizontalFlipAndRight = 6;
        int Rotation180Degree= 7;
    }
}
