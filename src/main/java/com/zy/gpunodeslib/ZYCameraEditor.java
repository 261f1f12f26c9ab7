/*
 * Wraps a native camera-processing projection and feeds it frames from camera surfaces owned by
 * this object. A camera writes into the Surface from getInputSurface; each frame is latched on the
 * GPU thread, copied to the duplicate record targets, then passed with its transform matrix and
 * millisecond timestamp into the native projection, which applies the LUT, effect and filters set
 * through this object. A second input surface routes single frames to a capture surface instead of
 * the display. Almost every native call is wrapped in a task run on the render's GPU thread,
 * either queued with addGPUEvent or handed to waitGPUEvent, so fields written by callers are read
 * later on that thread. The expected order is construct, set display or render size, get the input
 * surface, configure effects and recording, and call onDestroy last, after which _render is null.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZYCameraEditor implements ZYProjection {
    /**
     * Effect names passed as effectName to setCameraEffect, setCameraEffectAndParams and
     * setCameraEffectAndValue.
     */
    static public final String ImageLut3dEffectName = "lut3d";
    static public final String ZebraEffectName = "Zebra"; //斑马
    static public final String HighlightClippingEffectName = "HighlightClipping"; //高光指示
    static public final String FalseColorThreshEffectName = "FalseColorThresh"; //假彩色
    static public final String FocusPeakingEffectName = "FocusPeaking"; //峰值对焦
    static public final String ImageCurveEffectName = "LutCurve"; //曲线
    static public final String ChannelColorEffectName = "ChannelColor"; //通道
    //single color
    static public final String SingleColorEffectName = "SingleColor"; //单色
    static public final String DoubleMixEffectName = "doublemix"; //双色
    static public final String DoubleMaxEffectName = "doublemax"; //双色


    /**
     * These source-retention annotation types hold no behaviour; they only group the string keys
     * of each effect's parameters, used as paramName or as Pair.first when setting values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ZebraParams {
        static public final String thresholds = "thresholds";
        static public final String useGrayColor = "useGrayColor";
        static public final String quadDimension = "quadDimension";
        static public final String inputImageTexture2 = "inputImageTexture2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HighlightClippingParams {
        static public final String thresholds = "thresholds";
        static public final String useGrayColor = "useGrayColor";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusPeakingParams {
        static public final String edgeStrength = "edgeStrength";
        static public final String edgeColor = "edgeColor";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FalseColorThreshParams {
        static public final String thresholds = "thresholds";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageCurveParams {
        static public final String inputImageTexture2 = "inputImageTexture2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SingleColorParams {
        static public final String color = "color";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelColorParams {
        static public final String rgbaAjustment = "rgbaAdjustment";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DoubleMixParams {
        static public final String factor = "factor";
    }

    /**
     * Receives editorInitDone on the GPU thread once the native projection exists, when the
     * two-argument constructor is given a callback.
     */
    public interface CameraCallBack {
        void editorInitDone();
    }

    /**
     * Set by onPause and cleared by onResume; the frame callback reads it but rendering does not
     * depend on it in this code.
     */
    private boolean mPausing = false;
    private ZYGPUCore _render = null;
    /**
     * Native handle of the projection; 0 until the constructor's GPU task has run and again after
     * onDestroy, and every native call receives it through getProjection.
     */
    private long _nodeProjection = 0;
    public Context mContext = null;
    /**
     * Written on the GPU thread by set3dLut and read back on the caller's thread after the wait.
     */
    private boolean _nativeBooleanReturn = false;
    private boolean mStop = false;
    private boolean _destroyFlag = false;
    private CameraCallBack mInitCallBack = null;
    /**
     * A copy-on-write list because it is iterated on the frame-callback thread and the GPU thread
     * while targets are added or removed, and copy-on-write iteration works on a snapshot instead
     * of failing.
     */
    private List<ZYRecordSurface> sourceDupTargets = new CopyOnWriteArrayList<>(); //记录输入源

    /**
     * Java-side mirror of the filters sent to the native projection, used by removeFilterWithTag
     * to find filters by tag.
     */
    private List<ZYGPUFilter> filters = new ArrayList<>();
    private int renderWidth = 0;
    private int renderHeight = 0;
    private int displayWidth = 0;
    private int displayHeight = 0;
    /**
     * Size of the camera buffers; with cameraAutoSwapDimension it is always landscape while
     * renderWidth and renderHeight hold the swapped portrait size.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    private ZYGPUDisplay mDisplay = null;
    private ZYRecordSurface mRecordSurface = null;
    private boolean _allowOutput = false;

    //run on gpu thread
    private float[] mCameraTransformMatrix = new float[16];
    /**
     * One-element arrays so ZYGenTexture can write the generated texture name into them; 0 means
     * no texture.
     */
    private int[] inputTextureID = new int[1];
    private SurfaceTexture mInputSurfaceTexture = null;
    private Surface mInputSurface = null;
    /**
     * Timestamp of the latest camera frame in milliseconds, also reused by reflush to redraw at
     * that time.
     */
    private float cameraTime = 0;

    /**
     * Separate texture, SurfaceTexture and Surface for still capture, so capture frames never mix
     * with the preview stream.
     */
    private int[] captureInputTextureID = new int[1];
    private SurfaceTexture mCaptureInputSurfaceTexture = null;
    private Surface mCaptureInputSurface = null;
    private ZYCaptureSurface mCaptureSurface = null;
    private float captureTime = 0;
    /**
     * Set to true while a capture frame is being processed and cleared by finishCapturing.
     */
    private boolean mFrameOnCapturing = false;
    private int mDropCount = 0;
    /**
     * Static, so shared by every instance: the last constructed editor sets them and onDestroy
     * clears them; the private static getters below read them.
     */
    private static Context nativeContext;
    private static String mPackageName;
    private static String mApkPath;

    /**
     * Cached display density; 0 means not yet read.
     */
    private static float dpiScale = 0;

    public String _lutName = null;
    public float _lutStrength = 1;
    public String _effectName = null;
    public int _rotation = 0;
    public int _intputRotation = 0;
    public int _recordRotation = 0;
    public int _captureRotation = 0;
    public int _surfaceRotation = 0;
    /**
     * Normalized rect where (0,0,1,1) covers the whole frame; setScaleRect turns it into origin
     * plus width and height.
     */
    public RectF _scaleRect = new RectF(0, 0, 1, 1); //normalized rect
    /**
     * When true, setRenderSize forces a landscape preview size and a swapped portrait render size,
     * and renderSizeShouldChanged reports it.
     */
    public boolean cameraAutoSwapDimension = true;
    private long _inputFrameCount = 0;

    /**
     * Sets up the GPU environment, stores the context for native use, and creates the native
     * projection on the GPU thread through waitGPUEvent.
     */
    public ZYCameraEditor(@NonNull Context ctx) {
        ZYCameraEditorUtils.CreateGPUEnviroment();
        ZYCameraEditorUtils.openCameraEditor(this);
        this.mContext = ctx;
        nativeContext = ctx;
        mPackageName = ctx.getPackageName();
        mApkPath = ctx.getApplicationInfo().sourceDir;
        ResourcesUtils.InitResourcesUtils(mContext);
        ZYNativeLib.ZYSetNativeContext(ctx, ctx.getAssets());

        //link to gpu render
        _render = ZYUtils.gpuCore;
        inputTextureID[0] = 0;

        // In this constructor a non-null surface update also triggers a reflush, so the last frame
        // is redrawn on the new window.
        this._render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {
            @Override
            public void surfaceDidUpdated(Object o) {
                ResourcesUtils.pprintln("ZYCameraEditor", "-----window did updated.");
                if (o != null) {
                    reflush();
                }
            }
        });

        // Creates the projection, registers this editor with it and sets record type 1;
        // getProjection returns 0 until this task has run.
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                _nodeProjection = ZYNativeLib.createCameraEditor();
                ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYCameraEditor.this);
                ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
            }
        });
        ZYCameraEditorUtils.openCameraEditor(this);
    }

    /**
     * @param ctx  context
     * @param back init gpu callback
     */
    public ZYCameraEditor(@NonNull Context ctx, CameraCallBack back) {
        // Same setup as the one-argument constructor, except that window updates only log and
        // projection creation can run asynchronously.
        ZYCameraEditorUtils.CreateGPUEnviroment();
        ZYCameraEditorUtils.openCameraEditor(this);
        this.mContext = ctx;
        nativeContext = ctx;
        mPackageName = ctx.getPackageName();
        mApkPath = ctx.getApplicationInfo().sourceDir;
        ResourcesUtils.InitResourcesUtils(mContext);
        ZYNativeLib.ZYSetNativeContext(ctx, ctx.getAssets());

        //link to gpu render
        _render = ZYUtils.gpuCore;
        inputTextureID[0] = 0;

        this._render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {
            @Override
            public void surfaceDidUpdated(Object o) {
                ResourcesUtils.pprintln("ZYCameraEditor", "-----window did updated.");
            }
        });
        mInitCallBack = back;
        // With a callback the creation is only queued and the constructor returns at once, so
        // callers must wait for editorInitDone before using the projection; without one it is
        // handed to waitGPUEvent as in the other constructor.
        if (mInitCallBack != null) {
            _render.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                    _nodeProjection = ZYNativeLib.createCameraEditor();
                    ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYCameraEditor.this);
                    ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
                    mInitCallBack.editorInitDone();
                }
            });
        } else {
            _render.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    _nodeProjection = ZYNativeLib.createCameraEditor();
                    ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYCameraEditor.this);
                    ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
                }
            });
        }
        ZYCameraEditorUtils.openCameraEditor(this);
    }

    /**
     * Always returns null; no view is created here.
     */
    static private Object createGPUView(int x, int y, int w, int h) {
        return null;
    }

    static private String getGPUNodesPackageName() {
        return mPackageName;
    }

    static private String getAssetsPath() {
        return mApkPath;
    }

    /**
     * Reads density once from the stored context and caches it; before any context exists it
     * returns 1.0 without caching, so a later call can still pick up the real value.
     */
    static private float getDPI() {
        if (dpiScale == 0) {
            if (nativeContext != null) {
                dpiScale = nativeContext.getResources().getDisplayMetrics().density;
                return dpiScale;
            }
            return 1.0f;
        }
        return dpiScale;
    }

    private float getScaleFactor() {
        return 1.0f;
    }

    private void resizeWithFrame(int x, int y, int w, int h) {
        ResourcesUtils.pprintln("ZYVideoEditor", "resizeWithFrame");
    }


    @Override
    public long getProjection() {
        return this._nodeProjection;
    }

    @Override
    public Size getRenderSize() {
        return new Size(renderWidth, renderHeight);
    }

    public int getWidth() {
        return this.renderWidth;
    }

    public int getHeight() {
        return this.renderHeight;
    }

    public int getPreviewWidth() {
        return this.previewWidth;
    }

    public int getPreviewHeight() {
        return this.previewHeight;
    }

    /**
     * Chooses the attached display's surface size first, then the size from setDisplaySize if both
     * are non-zero, and otherwise falls back to the render size.
     */
    @Override
    public Size getDisplaySize() {
        if (mDisplay != null) {
            return mDisplay.getSurfaceSize();
        }
        if (this.displayWidth != 0 && this.displayHeight != 0) {
            return new Size(displayWidth, displayHeight);
        }
        return new Size(this.renderWidth, this.renderHeight);
    }

    /**
     * Only toggles mStop; frames still arrive while stopped but are latched and dropped in the
     * frame callback.
     */
    public void start() {
        mStop = false;
    }

    public void stop() {
        mStop = true;
    }

    /**
     * Builds {x, y, width, height} with origin 0,0 and the current display size, e.g. a 1080x2340
     * display gives [0,0,1080,2340].
     */
    private int[] getFrame() {
        int frameRect[] = new int[4]; //x,y,width,height
        frameRect[0] = 0;
        frameRect[1] = 0;
        frameRect[2] = getDisplaySize().getWidth();
        frameRect[3] = getDisplaySize().getHeight();

        ResourcesUtils.pprintln("ZYVideoEditor", "frame[" + frameRect[0] + "," + frameRect[1] + "," + frameRect[2] + "," + frameRect[3] + "]");
        return frameRect;
    }

    /**
     * Always {1, 1}, meaning no extra scaling.
     */
    private float[] getSizeScaleFactor() {
        return new float[]{1, 1};
    }

    @Override
    public ZYGPUCore getRender() {
        return _render;
    }

    @Override
    public boolean isDestroyed() {
        return _destroyFlag;
    }

    @Override
    public boolean renderSizeShouldChanged() {
        return this.cameraAutoSwapDimension;
    }

    /**
     * Registers this editor again and makes its native projection current on the GPU thread.
     */
    @Override
    public void makeCurrent() {
        ZYCameraEditorUtils.openCameraEditor(this);
        this.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.nodeProjectionMakeCurrent(getProjection());
            }
        });
    }

    /**
     * The Java list changes at once, while the native node is added later on the GPU thread, so
     * the two can differ until that task runs.
     */
    public void addFilter(ZYGPUFilter filter) {
        filters.add(filter);
        _render.addGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorAddFilter(getProjection(), filter.getNode());
            }
        });
    }

    public void removeFilter(ZYGPUFilter filter) {
        filters.remove(filter);
        this._render.addGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorRemoveFilter(getProjection(), filter.getNode());
            }
        });
    }

    /**
     * Iterates a copy because removeFilter removes from filters, and changing an ArrayList while
     * iterating it throws ConcurrentModificationException; every filter with the tag is removed,
     * not just the first.
     */
    public void removeFilterWithTag(int tag) {
        final ArrayList<ZYGPUFilter> rmList = new ArrayList<ZYGPUFilter>();
        rmList.addAll(filters);
        for (ZYGPUFilter filter : rmList) {
            if (filter.tag == tag) {
                removeFilter(filter);
            }
        }
        rmList.clear();
    }

    public void addFilterWithTag(ZYGPUFilter filter, int tag) {
        filter.setTag(tag);
        addFilter(filter);
    }

    /**
     * The render size adopts the display size only while either render dimension is still 0, so an
     * explicit setRenderSize is never overwritten here.
     */
    @Override
    public void setDisplaySize(int width, int height) {
        this.displayWidth = width;
        this.displayHeight = height;
        if (this.renderWidth == 0 || this.renderHeight == 0) {
            this.renderWidth = width;
            this.renderHeight = height;
        }
    }

    /**
     * With auto swap, 1920x1080 or 1080x1920 both give preview 1920x1080 and render 1080x1920;
     * without it all four values equal the arguments.
     */
    @Override
    public void setRenderSize(int width, int height) {
        if (cameraAutoSwapDimension) {
            this.previewWidth = Math.max(width, height);
            this.previewHeight = Math.min(width, height);
            this.renderWidth = this.previewHeight;
            this.renderHeight = this.previewWidth;
        } else {
            this.previewWidth = width;
            this.previewHeight = height;
            this.renderWidth = width;
            this.renderHeight = height;
        }
        // The native output resolution uses the preview size, not the swapped render size.
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.ZYSetOutputResolution(null, previewWidth, previewHeight);
            }
        });

        // Keeps an already created input SurfaceTexture in step with the new preview size; one
        // created later picks it up in getInputSurface.
        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
        }
    }

    /**
     * When the editor has been destroyed the task is only logged and never runs.
     */
    @Override
    public void addGPUEvent(Runnable runnable) {
        //run on main thread or other thread
        if (_render != null) {
            _render.addGPUEvent(runnable);
        } else {
            ResourcesUtils.pprintln("ZYCameraEditor", "===error:camera editor has been destroyed.");
        }

    }

    @Override
    public void waitGPUEvent(Runnable runnable) {
        //run on main thread or other thread
        if (_render != null) {
            _render.waitGPUEvent(runnable);
        } else {
            ResourcesUtils.pprintln("ZYCameraEditor", "===error:camera editor has been destroyed.");
        }

    }

    /**
     * Reusing the same Surface does nothing; a different Surface releases the old record surface
     * on the calling thread and builds the new one on the GPU thread.
     */
    public void initRecordSurface(final Surface surface) {
        if (surface == null) {
            throw new NullPointerException("ERROR: Record surface is null.");
        }
        if (mRecordSurface == null) {
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    mRecordSurface = new ZYRecordSurface(surface);
                    // _presentRealTime is set to false on every record surface this class creates.
                    mRecordSurface._presentRealTime = false;
                }
            });
        } else {
            if (surface != mRecordSurface.getSurface()) {
                if (mRecordSurface != null) {
                    mRecordSurface.release();
                    mRecordSurface = null;
                }
                waitGPUEvent(new Runnable() {
                    @Override
                    public void run() {
                        mRecordSurface = new ZYRecordSurface(surface);
                        mRecordSurface._presentRealTime = false;
                    }
                });
            }
        }
    }

    public void releaseRecordSurface() {
        if (mRecordSurface != null) {
            mRecordSurface.release();
            mRecordSurface = null;
        }
    }

    /**
     * Creates the input texture, SurfaceTexture and Surface once and returns the same Surface on
     * later calls until releaseInputSurface.
     */
    public Surface getInputSurface() {

        if (_render == null) {
            throw new NullPointerException("ERROR: get inputSurface before GPU not init.");
        }
        if (mInputSurface == null) {
            inputTextureID[0] = 0;
            _render.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ResourcesUtils.pprintln("ZYCameraEditor", "create input texture ...");
                    _render.makeCurrent();
                    // Texture generation needs the render's GL context current, hence makeCurrent
                    // first; a texture name of 0 means generation failed.
                    ZYNativeLib.ZYGenTexture(inputTextureID, 1);

                    if (inputTextureID[0] != 0) {
                        mInputSurfaceTexture = new SurfaceTexture(inputTextureID[0]);
                        if (previewWidth > 0 && previewHeight > 0) {
                            mInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
                        }
                        mInputSurface = new Surface(mInputSurfaceTexture);
                    } else {
                        ResourcesUtils.pprintln("ZYCameraEditor", "----ERROR: create texture failded.");
                    }
                }
            });

            // The listener is attached after the creation task, so this line expects
            // mInputSurfaceTexture to have been set by the time waitGPUEvent returns.
            mInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
                    // When stopped, the frame is latched and thrown away right here rather than on
                    // the GPU queue, and any exception from that is ignored.
                    if (mStop) {
                        try {
                            mInputSurfaceTexture.updateTexImage();
                        } catch (Exception ex) {
                        }
                        return;
                    }

                    ResourcesUtils.pprintln("ZYCameraEditor", "------frame on available");
                    boolean pausing = mPausing;
                    // If _render was cleared, the shared ZYUtils.gpuCore is tried again; with
                    // neither the frame is ignored.
                    if (_render == null) {
                        _render = ZYUtils.gpuCore;
                        if (_render == null) {
                            ResourcesUtils.pprintln("ZYCameraEditor", "ERROR: render is null, ZYCameraEditor has been destroyed?");
                            return;
                        }
                    }
                    mDropCount = 0;

                    // Checked once here before posting: if any duplicate target cannot record,
                    // every target skips this frame, and each target is checked again on the GPU
                    // thread.
                    boolean didCanRecord = true;
                    for (ZYRecordSurface svf : sourceDupTargets) {
                        if (!svf.canRecord()) {
                            didCanRecord = false;
                        }
                    }
                    final boolean fCanRecord = didCanRecord;

                    _render.addGPUEvent(new Runnable() {
                        @Override
                        public void run() {
                            if (mInputSurfaceTexture != null) {
                                _render.makeCurrent();

                                // updateTexImage can throw, for example with no buffer queued; the
                                // frame is then dropped before the matrix and timestamp are read,
                                // so their previous values stay.
                                try {
                                    mInputSurfaceTexture.updateTexImage();
                                } catch (Exception ex) {
                                    //e.g. Can't call updateTexImage when buffer count is zero
                                    return;
                                }

                                // mCameraTransformMatrix is also overwritten by the capture path;
                                // both writers run on the GPU thread.
                                mInputSurfaceTexture.getTransformMatrix(mCameraTransformMatrix);
                                long t = mInputSurfaceTexture.getTimestamp();
                                // SurfaceTexture timestamps are in nanoseconds, so 33,366,000 ns
                                // becomes 33.366 ms.
                                cameraTime = t / 1000000f; //毫秒


                                for (ZYRecordSurface svf : sourceDupTargets) {

                                    if (svf.canRecord() && fCanRecord) {
                                        // A target with no output size set records at the preview
                                        // size, e.g. sWidth 0 with a 1920x1080 preview records
                                        // 1920 wide.
                                        int recordWidth = svf.sWidth == 0 ? previewWidth : svf.sWidth;
                                        int recordHeight = svf.sHeight == 0 ? previewHeight : svf.sHeight;

                                        svf.recordCameraTexture(inputTextureID[0], recordWidth, recordHeight, mCameraTransformMatrix,
                                                _surfaceRotation, cameraTime);
                                    } else {
                                        svf.skipFrame();
                                    }
                                }

                                ResourcesUtils.pprintln("ZYCameraEditor", "----update texture width=" + renderWidth + " height=" + renderHeight);
                                //设置输入
                                ZYNativeLib.cameraEditorSetInputMatrix(getProjection(), mCameraTransformMatrix);
                                double cputime1 = ZYNativeLib.ZYGetCPUTime();
                                // The native input gets the render size, which under auto swap is
                                // the portrait size, e.g. 1080x1920 for a 1920x1080 preview, while
                                // duplicate targets received the preview size.
                                ZYNativeLib.cameraEditorInputTexture(getProjection(), inputTextureID[0], renderWidth, renderHeight, cameraTime);
                                double cputime2 = ZYNativeLib.ZYGetCPUTime();
                                boolean ii = isRecording();
                                ResourcesUtils.pprintln("ZYCamera", "consue time=" + (cputime2 - cputime1) + ", allow=" + ii);
                                _inputFrameCount++;
                            }
                        }
                    });
                }
            });

            // Reapplies the preview size after the listener is attached; it was also applied
            // during creation if known then.
            if (previewWidth > 0 && previewHeight > 0) {
                mInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
            }
        }

        return mInputSurface;
    }

    /**
     * Mirrors getInputSurface for still capture: one texture and Surface, created once and reused
     * until releaseCaptureInputSurface.
     */
    public Surface getCaptureInputSurface() {

        if (_render == null) {
            throw new NullPointerException("ERROR: get inputSurface before GPU not init.");
        }
        if (mCaptureInputSurface == null) {
            captureInputTextureID[0] = 0;
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {

                    _render.makeCurrent();
                    ZYNativeLib.ZYGenTexture(captureInputTextureID, 1);
                    if (captureInputTextureID[0] > 0) {
                        mCaptureInputSurfaceTexture = new SurfaceTexture(captureInputTextureID[0]);
                        if (previewWidth > 0 && previewHeight > 0) {
                            mCaptureInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
                        }
                        mCaptureInputSurface = new Surface(mCaptureInputSurfaceTexture);
                    } else {
                        ResourcesUtils.pprintln("ZYCameraEditor", "----ERROR: create capture texture failded.");
                    }
                }
            });

            mCaptureInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
                    ResourcesUtils.pprintln("ZYCameraEditor", "------capture frame on available");
                    // The first task only logs; the second does the capture work, and both run in
                    // queue order on the GPU thread.
                    addGPUEvent(new Runnable() {
                        @Override
                        public void run() {
                            ResourcesUtils.pprintln("ZYCameraEditor", "-----prepare filter capture picture.");
                        }
                    });

                    addGPUEvent(new Runnable() {
                        @Override
                        public void run() {
                            // Without a capture surface the capture frame is neither latched nor
                            // processed.
                            if (mCaptureInputSurfaceTexture != null && mCaptureSurface != null) {
                                mFrameOnCapturing = true;
                                _render.makeCurrent();

                                try {
                                    mCaptureInputSurfaceTexture.updateTexImage();
                                } catch (Exception ex) {

                                    return;
                                }

                                mCaptureInputSurfaceTexture.getTransformMatrix(mCameraTransformMatrix);
                                long t = mCaptureInputSurfaceTexture.getTimestamp();
                                captureTime = t / 1000000f; //毫秒

                                // The capture surface is made current before the frame is pushed,
                                // so the native output goes to it, with capture enabled and
                                // display off for this frame only.
                                mCaptureSurface.makeCurrent();
                                ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
                                ZYNativeLib.cameraEditorAllowCapture(getProjection(), true);
                                ZYNativeLib.nodeProjectionDisplay(getProjection(), false);
                                //设置输入
                                ZYNativeLib.cameraEditorSetInputMatrix(getProjection(), mCameraTransformMatrix);
                                ZYNativeLib.cameraEditorInputTexture(getProjection(), captureInputTextureID[0], renderWidth, renderHeight, captureTime);

                                // Restores the render's own context and then undoes the capture
                                // settings, so following preview frames draw to the display again.
                                remakeCurrent();
                                ZYNativeLib.cameraEditorAllowCapture(getProjection(), false);
                                ZYNativeLib.nodeProjectionDisplay(getProjection(), true);
                            }
                        }
                    });


                }
            });
        }
        return mCaptureInputSurface;
    }

    private void finishCapturing() {
        mFrameOnCapturing = false;
        ResourcesUtils.pprintln("ZYCameraEditor", "-----finish capture pic.");
    }

    /**
     * An existing capture surface backed by a Surface is released and replaced by one with no
     * Surface that reports through the listener; an existing Surface-less one is kept as is,
     * listener unchanged.
     */
    public void initCaptureSurfaceWithListener(ZYRecordSurface.ImageReadingListener listener) {
        if (mCaptureSurface != null) {
            if (mCaptureSurface.getSurface() != null) {
                mCaptureSurface.release();
                mCaptureSurface = null;
            }
        }
        if (mCaptureSurface == null) {
            mCaptureSurface = ZYCaptureSurface.captureSurfaceWithSurface(null);
            mCaptureSurface.readingListener = listener;
        }
    }

    /**
     * Same replace-or-reuse rule as initRecordSurface, applied to the capture surface.
     */
    public void initCaptureSurfaceWithSurface(final Surface surface) {
        if (surface == null) {
            throw new NullPointerException("ERROR: Capture surface is null.");
        }
        if (mCaptureSurface == null) {
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    mCaptureSurface = new ZYCaptureSurface(surface);
                    mCaptureSurface._presentRealTime = false;
                }
            });
        } else {
            if (surface != mCaptureSurface.getSurface()) {
                if (mCaptureSurface != null) {
                    mCaptureSurface.release();
                    mCaptureSurface = null;
                }

                waitGPUEvent(new Runnable() {
                    @Override
                    public void run() {
                        mCaptureSurface = new ZYCaptureSurface(surface);
                        mCaptureSurface._presentRealTime = false;

                    }
                });
            }
        }
    }

    public void releaseCaptureSurface() {
        if (mCaptureSurface != null) {
            mCaptureSurface.release();
            mCaptureSurface = null;
        }
    }


    /**
     * Detaching the listener first stops new frames from posting work to the GPU queue before the
     * SurfaceTexture is released.
     */
    public void releaseInputSurface() {
        if (mInputSurface != null) {
            mInputSurfaceTexture.setOnFrameAvailableListener(null);
            // The texture name is cleared on the GPU thread, where the frame tasks read it.
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    inputTextureID[0] = 0;
                }
            });
            mInputSurface.release();
            mInputSurfaceTexture.release();
            mInputSurface = null;
            mInputSurfaceTexture = null;
        }
    }

    /**
     * Unlike the preview input, this also deletes the GL texture on the GPU thread before
     * releasing the Surface and SurfaceTexture.
     */
    public void releaseCaptureInputSurface() {
        if (mCaptureInputSurface != null) {
            mCaptureInputSurfaceTexture.setOnFrameAvailableListener(null);
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    GLES20.glDeleteTextures(1, captureInputTextureID, 0);
                    captureInputTextureID[0] = 0;
                }
            });
            mCaptureInputSurface.release();
            mCaptureInputSurfaceTexture.release();
            mCaptureInputSurface = null;
            mCaptureInputSurfaceTexture = null;
        }
    }


    public boolean hasRecordSurface() {
        return mRecordSurface != null;
    }

    /**
     * throw null raises a NullPointerException, so callers should check hasRecordSurface first.
     */
    public ZYRecordSurface getRecordSurface() {
        if (mRecordSurface == null) {
            ResourcesUtils.pprintln("ZYVideoEditor", "ERROR: Record surface has not created");
            throw null;
        }
        return mRecordSurface;
    }

    public ZYCaptureSurface getCaptureSurface() {
        return mCaptureSurface;
    }

    private boolean getIsDataOutputRegister() {
        return false;
    }

    /**
     * Resumes the render core, then queues a reflush to redraw the last frame.
     */
    @Override
    public void onResume() {
        ZYGPUCore core = getRender();
        if (core != null) {
            core.onResume();
        }
        mPausing = false;

        reflush();
    }

    @Override
    public void onPause() {
        ZYGPUCore core = getRender();
        if (core != null) {
            core.onPause();
        }
        mPausing = true;
    }

    /**
     * Tears down in an order that keeps _render alive while the release methods still queue GPU
     * work.
     */
    @Override
    public void onDestroy() {
        // A second call, or a call after the render is gone, returns at once.
        if (_destroyFlag || _render == null) return;
        releaseInputSurface();
        releaseCaptureInputSurface();
        releaseCaptureSurface();
        releaseRecordSurface();

        // Detaching the GL renderer stops window-update callbacks from queuing reflushes on a
        // closing editor.
        ZYGPUCore core = getRender();
        if (core != null) {
            core.setGLRenderer(null);
        }
        ZYCameraEditorUtils.closeCameraEditor(this);
        ZYAsynTask.close();

        // Clears the shared static context data, so the private static getters return null or the
        // default density path afterwards.
        mPackageName = null;
        mApkPath = null;
        nativeContext = null;
        mContext = null;


        // GPU-side teardown: stop and release every duplicate target, stop the view and destroy
        // the native projection, then zero the handle.
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                for (ZYRecordSurface svf : sourceDupTargets) {
                    svf.stopRecord();
                    svf.gpuThreadRelease();
                }

                sourceDupTargets.clear();
                ZYNativeLib.ZYGPUViewStop(null);
                ZYNativeLib.nodeProjectionDestroy(_nodeProjection);
                _nodeProjection = 0;
                ResourcesUtils.pprintln("ZYCameraEditor", "====== GPUNodes native destory done =====");
            }
        });

        // From here addGPUEvent and waitGPUEvent only log; methods that call _render directly must
        // not be used after this.
        _render = null;
        _destroyFlag = true;
        ResourcesUtils.pprintln("ZYCameraEditor", "====== ZYCameraEditor destory done =====");
    }

    /**
     * Returns the native result, which the GPU task writes and this thread reads after the wait;
     * the current _lutStrength is reapplied with the new LUT.
     */
    public boolean set3dLut(final String lutname) {
        _lutName = lutname;
        _nativeBooleanReturn = false;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                _nativeBooleanReturn = ZYNativeLib.cameraEditorSet3DLut(getProjection(), lutname);
                ZYNativeLib.cameraEditorSetLutStrength(getProjection(), _lutStrength);
            }
        });

        return _nativeBooleanReturn;
    }

    /**
     * Clears the LUT by passing null and resets strength to 1, so a later set3dLut starts at full
     * strength.
     */
    public void remove3dLut() {
        _lutName = null;
        _lutStrength = 1;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSet3DLut(getProjection(), null);
                ZYNativeLib.cameraEditorSetLutStrength(getProjection(), _lutStrength);
            }
        });
    }

    public void setCameraEffect(final String effectName) {
        _effectName = effectName;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(getProjection(), effectName);
            }
        });
    }

    /**
     * params may be null or empty; each pair's second value must be non-null since its node is
     * read, and the values are applied after the effect is selected.
     */
    public void setCameraEffectAndParams(@NonNull final String effectName, final Pair<String, ZYValue>... params) {
        _effectName = effectName;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(getProjection(), effectName);
                if (params != null && params.length > 0) {
                    for (Pair<String, ZYValue> parm : params) {
                        ZYNativeLib.cameraEditorSetEffectParamValue(getProjection(), parm.first, parm.second.getNode());
                    }
                }
            }
        });
    }

    /**
     * Applies to whatever effect is currently selected on the native side.
     */
    public void setCameraEffectValue(final String paramName, final ZYValue value) {
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffectParamValue(getProjection(), paramName, value.getNode());
            }
        });
    }

    public void setCameraEffectInputBuffer(final String paramName, final long buffer) {
        Log.d("TAG", "setCameraEffectInputBuffer: " + buffer);
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffectBufferParam(getProjection(), paramName, buffer);
            }
        });
    }

    public void setCameraEffectInputImage(final String paramName, final Bitmap bitmap, final boolean repeatMode) {
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffectImageParam(getProjection(), paramName, bitmap, repeatMode);
            }
        });
    }

    /**
     * Selects the effect and sets one parameter in a single GPU task, so no frame sees the new
     * effect without the value.
     */
    public void setCameraEffectAndValue(final String effectName, final String paramName, final ZYValue value) {
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(_nodeProjection, effectName);
                ZYNativeLib.cameraEditorSetEffectParamValue(getProjection(), paramName, value.getNode());
            }
        });
    }

    /**
     * Runs on the caller's thread rather than the GPU thread; before the projection exists it logs
     * and still calls native with handle 0.
     */
    public float getEffectParamFloatValue(final String paramName) {
        if (getProjection() == 0) {
            ResourcesUtils.pprintln("ZYCameraEditor", "-----ERROR: get effect params value too early before projection created.");
        }
        return ZYNativeLib.cameraEditorGetEffectParamFloatValue(getProjection(), paramName);
    }

    public void removeCameraEffect() {
        _effectName = null;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(getProjection(), null);
            }
        });
    }

    /**
     * Clamps to [0, 1], e.g. -0.5 becomes 0 and 1.3 becomes 1.
     */
    public void setLutStrength(float strength) {
        if (strength < 0) {
            strength = 0;
        } else if (strength > 1.0f) {
            strength = 1.0f;
        }
        _lutStrength = strength;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetLutStrength(getProjection(), _lutStrength);
            }
        });
    }

    /**
     * Wraps the bitmap in a framebuffer and records it into the duplicate targets instead of the
     * camera texture; the native projection is not fed here.
     */
    public void inputImage(final Bitmap bitmap) {
        final ZYFramebuffer imageFb = new ZYFramebuffer(bitmap);

        boolean didCanRecord = true;
        for (ZYRecordSurface svf : sourceDupTargets) {
            if (!svf.canRecord()) {
                didCanRecord = false;
            }
        }
        final boolean fCanRecord = didCanRecord;

        // Runs only when the input SurfaceTexture exists, whose timestamp supplies cameraTime; the
        // framebuffer is released at the end of that task.
        _render.addGPUEvent(new Runnable() {
            @Override
            public void run() {
                if (mInputSurfaceTexture != null) {
                    _render.makeCurrent();
                    long t = mInputSurfaceTexture.getTimestamp();
                    cameraTime = t / 1000000f; //毫秒

                    double cputime1 = ZYNativeLib.ZYGetCPUTime();
                    for (ZYRecordSurface svf : sourceDupTargets) {
                        if (svf.canRecord() && fCanRecord) {
                            int recordWidth = svf.sWidth == 0 ? previewWidth : svf.sWidth;
                            int recordHeight = svf.sHeight == 0 ? previewHeight : svf.sHeight;
                            svf.recordFramebuffer(imageFb);
                        } else {
                            svf.skipFrame();
                        }
                    }

                    double cputime2 = ZYNativeLib.ZYGetCPUTime();
                    boolean ii = isRecording();
                    ResourcesUtils.pprintln("ZYCamera", "consue time=" + (cputime2 - cputime1) + ", allow=" + ii);
                    _inputFrameCount++;
                    imageFb.release();
                }
            }
        });
    }

    public void setCaptureRotation(final int rotation) {
        this._captureRotation = rotation;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetCaptureRotation(getProjection(), rotation);
            }
        });
    }

    public void setInputRotation(final int rotation) {
        this._intputRotation = rotation;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetInputRotation(getProjection(), rotation);
            }
        });
    }

    public void setRecordRotation(final int rotation) {
        this._recordRotation = rotation;
        this._render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetRecordRotation(getProjection(), rotation);
            }
        });
    }

    /**
     * Only stored; the frame callback passes it to each duplicate target.
     */
    public void setSurfaceRotation(final int rotation) {
        this._surfaceRotation = rotation;
    }

    /**
     * Synchronized so concurrent start calls do not interleave surface setup; the record surface
     * is started before native recording and display are enabled.
     */
    public void startRecording(final Surface surface) {
        synchronized (this) {
            _render.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
                }
            });
            initRecordSurface(surface);

            if (mRecordSurface != null) {
                mRecordSurface.startRecord();
            }

            this.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.cameraEditorAllowRecord(getProjection(), true);
                    ZYNativeLib.nodeProjectionDisplay(getProjection(), true);
                }
            });
        }
    }

    /**
     * The record surface is stopped first, then native recording is turned off on the GPU thread.
     */
    public void stopRecording() {
        if (this.mRecordSurface != null) {
            this.mRecordSurface.stopRecord();
        }

        this.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorAllowRecord(getProjection(), false);
            }
        });
    }

    /**
     * The list is read later on the GPU thread; null clears the rects by sending a null array.
     */
    public void updateFaces(final List<RectF> facesRect) {
        //update faces region
        _render.addGPUEvent(new Runnable() {
            @Override
            public void run() {
                RectF[] rects = null;
                if (facesRect != null) {
                    rects = new RectF[facesRect.size()];
                    facesRect.toArray(rects);
                }

                ZYNativeLib.cameraEditorDrawRects(getProjection(), rects);
            }
        });
    }

    /**
     * Renders again with the last camera timestamp without needing a new camera frame.
     */
    @Override
    public void reflush() {
        _render.addGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorReflush(getProjection(), cameraTime); //更新
            }
        });
    }

    public void remakeCurrent() {
        if (_render != null) {
            _render.makeCurrent();
        }
    }

    @Override
    public Size getNativeFrameSize() {
        return null;
    }

    /**
     * Same as setRenderSize, so the swap rule applies.
     */
    public void setPreviewSize(int width, int height) {
        setRenderSize(width, height);
    }

    @Override
    public void uiInvalidate() {

    }

    public void makeRecord() {
        if (mRecordSurface != null) {
            mRecordSurface.makeCurrent();
        }
    }

    @Override
    public boolean isStarting() {
        return false;
    }

    @Override
    public void requestRender() {
        ZYGPUCore core = getRender();
        if (core != null) {
            core.requestRender();
        }
    }

    /**
     * True only while a record surface exists and has been started.
     */
    public boolean isRecording() {
        return mRecordSurface != null && mRecordSurface.mStartRecord;
    }

    /**
     * Runs on the caller's thread; e.g. rect (0.25, 0.25, 0.75, 0.75) sends origin 0.25, 0.25 with
     * width and height 0.5.
     */
    public void setScaleRect(RectF rect) {
        _scaleRect = rect;
        ZYNativeLib.cameraEditorSetScaleRect(getProjection(), rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
    }

    @Override
    public boolean isAllowDataOutput() {
        return false;
    }

    /**
     * With a render, swaps buffers directly; otherwise asks for a render.
     */
    public void setNeedDisplay() {
        ResourcesUtils.pprintln("ZYCameraEditor", "setNeedDisplay");
        if (_render != null) {
            _render.swapBuffers();
        } else {
            requestRender();
        }
    }

    @Override
    public ZYGPUDisplay getDisplay() {
        return mDisplay;
    }

    /**
     * A null view detaches the display; the editor is registered with the projection again either
     * way.
     */
    @Override
    public void setDisplay(ZYGPUDisplay view) {
        if (mRecordSurface != null && view != null) {
            ResourcesUtils.pprintln("ZYCameraEditor", "WARNING: set displayView when record data.");
        }
        mDisplay = view;
        if (mDisplay != null) {
            mDisplay.setProjection(this); //委托重绘
            Size size = mDisplay.getSurfaceSize();
            ResourcesUtils.pprintln("ZYVideoEditor", "setDisplay surface size [" + size.getWidth() + "," + size.getHeight() + "]");
        }

        _render.setDisplayView(mDisplay);
        _render.addGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.nodeProjectionSetEditor(getProjection(), ZYCameraEditor.this);
            }
        });
        // The display size is adopted, and the render size follows it only when still unset, so an
        // earlier setRenderSize wins.
        if (view != null) {
            Size size = view.getSurfaceSize();
            if (size != null) {
                setDisplaySize(size.getWidth(), size.getHeight());
                if (renderWidth == 0 || renderHeight == 0) {
                    setRenderSize(size.getWidth(), size.getHeight());
                }
            }
        }
    }

    @Override
    public void displayViewOnResize(int width, int height) {

    }

    /**
     * add record target
     */
    public void addSourceDupTarget(final Surface surface) {
        // Duplicates are detected by Surface identity; the check runs here but the add happens on
        // the GPU thread.
        for (ZYRecordSurface svf : sourceDupTargets) {
            if (svf.getSurface() == surface) {
                return;
            }
        }
        // The new target is started before it is added, so the next frame can record into it.
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYRecordSurface r = new ZYRecordSurface(surface);
                r.startRecord();
                sourceDupTargets.add(r);
            }
        });
    }

    /**
     * add record target
     */
    public void addSourceDupTarget(final Surface surface, final int w, final int h) {
        // For a Surface already registered only its output size changes.
        for (ZYRecordSurface svf : sourceDupTargets) {
            if (svf.getSurface() == surface) {
                svf.setOutputSize(w, h);
                return;
            }
        }
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYRecordSurface r = new ZYRecordSurface(surface);
                r.startRecord();
                r.setOutputSize(w, h);
                sourceDupTargets.add(r);
            }
        });
    }

    /**
     * Adds a prepared surface as is, without starting it, and allows the same surface to be added
     * again.
     */
    public void addSourceDupRecordSurface(ZYRecordSurface surface) {
        if (surface != null) {
            sourceDupTargets.add(surface);
        }
    }

    /**
     * An empty list returns at once; otherwise the first target with this Surface is removed,
     * stopped and released on the GPU thread.
     */
    public void removeSourceDupTarget(final Surface surface) {
        if (sourceDupTargets.size() == 0) {
            return;
        }

        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < sourceDupTargets.size(); i++) {
                    ZYRecordSurface r = sourceDupTargets.get(i);
                    if (r.getSurface() == surface) {
                        sourceDupTargets.remove(i);
                        r.stopRecord();
                        r.gpuThreadRelease();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Starts only the first target found for this Surface; an unknown Surface is ignored.
     */
    public void startSourceDupTarget(final Surface surface) {
        for (ZYRecordSurface svf : sourceDupTargets) {
            if (svf.getSurface() == surface) {
                svf.startRecord();
                break;
            }
        }
    }

    /**
     * Stops recording into the target but keeps it registered, so frames reach it as skipped
     * frames.
     */
    public void stopSourceDupTarget(final Surface surface) {
        for (ZYRecordSurface svf : sourceDupTargets) {
            if (svf.getSurface() == surface) {
                svf.stopRecord();
                break;
            }
        }
    }

    /**
     * Removes without stopping or releasing; the caller keeps ownership.
     */
    public void removeSourceDupRecordSurface(ZYRecordSurface surface) {
        sourceDupTargets.remove(surface);
    }

    /**
     * Returns null when no target uses this Surface.
     */
    public ZYRecordSurface getSourceDupRecordSurface(Surface surface) {
        for (ZYRecordSurface svf : sourceDupTargets) {
            if (svf.getSurface() == surface) {
                return svf;
            }
        }
        return null;
    }

}
