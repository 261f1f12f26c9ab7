/*
 * Drives a GPU camera pipeline. Both constructors bind to a shared render core and, on its GPU
 * thread, create a native projection handle that every later native call receives through
 * getProjection. Camera frames arrive on the SurfaceTexture behind getInputSurface. Each frame is
 * latched on the GPU thread, copied to the source-duplicate record targets, and then fed to the
 * native projection with its transform matrix and a millisecond timestamp. A second input surface,
 * paired with a capture surface, renders single frames for stills, while startRecording and
 * stopRecording switch native recording on and off. Effect, LUT and rotation setters keep the
 * value locally and forward it on the GPU thread; onDestroy tears everything down.
 */
package com.zy.gpucamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 编辑器对象
 */
public class ZYCameraEditor implements ZYProjection {

    /**
     * Set to true by onPause and back to false by onResume.
     */
    private boolean mPausing = false;

    /** gpu渲染对象 */
    private ZYGPUCore _render = null;
    /** 渲染对象图层的native指针 */
    private long _nodeProjection = 0; //* editor的api是对于这个对象进行操作

    /**
     * Public so callers can read the context; onDestroy sets it to null.
     */
    public Context mContext = null;

    /**
     * Lets a task on the GPU thread pass a boolean back to the calling thread. Each user resets it
     * to false before queuing, so if the task does not run, the caller gets false.
     */
    private boolean _nativeBooleanReturn = false;

    /**
     * While this is true, onFrameAvailable still latches each camera frame with updateTexImage, so
     * the producer's buffers are freed, but it neither records nor renders the frame. stop() and
     * start() toggle it.
     */
    private boolean mStop = false;

    /** 标志当前projection是否已销毁 */
    private boolean _destroyFlag = false;

    /**
     * 从相机输入数据后，同时输出数据的其他目标
     */
    private List<ZYRecordSurface> sourceDupTargets = new CopyOnWriteArrayList<ZYRecordSurface>();

    //* render size
    private int renderWidth = 0;
    /**
     * Size handed to the native side for every input frame. With cameraAutoSwapDimension it is the
     * preview size with width and height swapped.
     */
    private int renderHeight = 0;

    //* display size
    private int displayWidth = 0;
    /**
     * Filled in by setDisplaySize. getDisplaySize falls back to it only when no display is
     * attached.
     */
    private int displayHeight = 0;

    //* input stream size
    private int previewWidth = 0;
    /**
     * Buffer size of the camera SurfaceTexture and the native output resolution. With auto-swap
     * the larger side is always the width.
     */
    private int previewHeight = 0;

    //* display
    private ZYGPUDisplay mDisplay = null;

    //* record surface
    private ZYRecordSurface mRecordSurface = null;

    /** projection is allow output buffer */
    private boolean _allowOutput = false;

    /**
     * 4x4 transform read from the SurfaceTexture for each frame. The preview path and the capture
     * path both overwrite it, and both run on the GPU thread.
     */
    private float[] mCameraTransformMatrix = new float[16];

    /**
     * One-element array so ZYGenTexture can write the generated texture name into it; 0 means no
     * texture exists.
     */
    private int[] inputTextureID = {0};
    private SurfaceTexture mInputSurfaceTexture = null;
    private Surface mInputSurface = null;
    /**
     * Timestamp of the latest preview or bitmap frame, in milliseconds. reflush re-renders at this
     * time.
     */
    private float cameraTime = 0;

    /**
     * Texture name for the still-capture input surface, written the same way as inputTextureID.
     */
    private int[] captureInputTextureID = {0};
    private SurfaceTexture mCaptureInputSurfaceTexture = null;
    private Surface mCaptureInputSurface = null;

    /**
     * Target for still captures. Frames on the capture input surface are rendered only while this
     * is non-null.
     */
    private ZYCaptureSurface mCaptureSurface = null;
    /**
     * Millisecond timestamp of the latest capture-input frame, derived the same way as cameraTime.
     */
    private float captureTime = 0;

    /**
     * Set to true when a capture frame starts rendering; finishCapturing sets it back to false.
     */
    private boolean mFrameOnCapturing = false;

    /**
     * Reset to 0 each time a camera frame becomes available.
     */
    private int mDropCount = 0;

    /** 当前正在使用的lut名字和强度 */
    public String _lutName = null;
    /**
     * Always within [0,1] once setLutStrength has run. remove3dLut resets it to 1, and set3dLut
     * re-applies it to the native side.
     */
    public float _lutStrength = 1;
    /** 当前正在使用的滤镜名字 */
    public String _effectName = null;

    /** 当前编辑器的旋转角度 */
    public int _rotation = 0;

    /**
     * This field and the three below hold the last value passed to the matching setter. Only the
     * surface rotation is read again, in the camera-frame path.
     */
    public int _intputRotation = 0;
    public int _recordRotation = 0;
    public int _captureRotation = 0;
    public int _surfaceRotation = 0;

    /**
     * Normalized rectangle; the default (0,0)-(1,1) covers the whole frame.
     */
    public RectF _scaleRect = new RectF(0, 0, 1, 1);

    //* when init with surfaceSize, dimension for render will auto swap.
    public boolean cameraAutoSwapDimension = true;

    /**
     * Incremented once for each camera texture or bitmap frame handed on by the frame paths.
     */
    private long _inputFrameCount = 0;

    /** 使用全局渲染核心初始化 */
    public ZYCameraEditor(Context context) {
        // Sets up the GPU environment and registers this editor before any state is touched. The
        // registration is repeated at the end, once the native projection exists.
        super();

        ZYUIUtils.CreateGPUEnviroment();
        ZYUIUtils.openCameraEditor(this);

        mContext = context;

        // These static fields back the static getters further down, so a second editor overwrites
        // the values of the first, and onDestroy clears them for all editors.
        ZYCameraEditor.nativeContext = context;
        ZYCameraEditor.mPackageName = context.getPackageName();
        ZYCameraEditor.mApkPath = context.getApplicationInfo().sourceDir;
        ResourcesUtils.InitResourcesUtils(context);
        ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

        //* 初始化渲染核心
        _render = ZYUtils.gpuCore;

        //* 初始化常驻的input纹理, 此时为0号占位
        inputTextureID[0] = 0;

        // When the window behind the core is updated with a non-null view, the last camera frame
        // is re-rendered through reflush.
        _render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {

            @Override
            public void surfaceDidUpdated(Object view) {
                ResourcesUtils.pprintln("ZYCameraEditor", "-----window did updated.");
                if (view != null) {
                    reflush();
                }
            }
        });

        //* GPUNodes
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                //* 创建gpu-nodes引擎
                _nodeProjection = ZYNativeLib.createCameraEditor();
                // Registers this Java object with the new native projection, so the native side
                // can reach the editor.
                ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYCameraEditor.this);
                ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
            }
        });

        // By the time this runs, waitGPUEvent has been asked to create the native projection.
        ZYUIUtils.openCameraEditor(this);
    }

    //* 若有初始化回调，需初始化完成后再执行其他设置操作
    public interface CameraCallBack {
        /**
         * Runs on the GPU thread once the native projection exists. Setters called before this see
         * a projection handle of 0.
         */
        void editorInitDone();
    }

    private CameraCallBack mInitCallBack = null;

    /** init with callback */
    public ZYCameraEditor(Context context, CameraCallBack mCameraInitCallback) {
        // Unlike the other constructor, the window-update callback here only logs. Also, when a
        // callback is given, the native projection is created through addGPUEvent, so the
        // constructor can return while getProjection is still 0.
        super();

        ZYUIUtils.CreateGPUEnviroment();
        ZYUIUtils.openCameraEditor(this);

        mContext = context;

        ZYCameraEditor.nativeContext = context;
        ZYCameraEditor.mPackageName = context.getPackageName();
        ZYCameraEditor.mApkPath = context.getApplicationInfo().sourceDir;
        ResourcesUtils.InitResourcesUtils(context);
        ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

        //* 初始化渲染核心
        _render = ZYUtils.gpuCore;

        //* 初始化常驻的input纹理, 此时为0号占位
        inputTextureID[0] = 0;

        _render.setGLRenderer(new ZYGPUCore.ZYGLRenderer() {

            @Override
            public void surfaceDidUpdated(Object view) {
                ResourcesUtils.pprintln("ZYCameraEditor", "-----window did updated.");
            }
        });

        mInitCallBack = mCameraInitCallback;

        if (mInitCallBack != null) {
            _render.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                    //* 创建gpu-nodes引擎
                    _nodeProjection = ZYNativeLib.createCameraEditor();
                    ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYCameraEditor.this);
                    ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
                    // The callback runs last, after the projection is created and registered, so
                    // it can safely call the setters.
                    mInitCallBack.editorInitDone();
                }
            });
        }else {
            _render.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    //* 创建gpu-nodes引擎
                    _nodeProjection = ZYNativeLib.createCameraEditor();
                    ZYNativeLib.nodeProjectionSetEditor(_nodeProjection, ZYCameraEditor.this);
                    ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
                }
            });
        }

        ZYUIUtils.openCameraEditor(this);
    }

    /** 用于对相机采集出来的原始数据进行旋转 */
    public void setInputRotation(final int rotation) {
        // The value is stored at once on the calling thread; the native call runs through
        // waitGPUEvent.
        _intputRotation = rotation;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetInputRotation(getProjection(), rotation);
            }
        });
    }

    /**
     * 用于对绘制到surface上的画面进行旋转
     */
    public void setSurfaceRotation(int rotation) {
        // No native call is made. The value is only passed to recordCameraTexture for each
        // source-duplicate target, so it rotates those copies and not the main render.
        _surfaceRotation = rotation;
    }

    /** 用于对录像进行旋转 */
    public void setRecordRotation(final int rotation) {
        _recordRotation = rotation;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetRecordRotation(getProjection(), rotation);
            }
        });
    }

    /**
     * 用于对截屏的画面进行旋转
     */
    public void setCaptureRotation(final int rotation) {
        _captureRotation = rotation;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetCaptureRotation(getProjection(), rotation);
            }
        });
    }

    /**
     * 设置3D lut，并应用当前的lut强度
     */
    public boolean set3dLut(final String lutname) {
        // The LUT name is stored before the native call, so _lutName is updated even if the native
        // side rejects the LUT.
        this._lutName = lutname;
        _nativeBooleanReturn = false;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                _nativeBooleanReturn = ZYNativeLib.cameraEditorSet3DLut(getProjection(), lutname);
                // Re-applies the stored strength so the new LUT starts with the strength chosen
                // earlier rather than any native default.
                ZYNativeLib.cameraEditorSetLutStrength(getProjection(), _lutStrength);
            }
        });
        // Returns whatever the GPU task wrote, or false if it never ran. This relies on
        // waitGPUEvent having run the task by the time it returns.
        return _nativeBooleanReturn;
    }

    /** 设置lut强度 */
    public void setLutStrength(float strength) {
        // Clamps the strength to [0,1]; for example, 1.4 becomes 1.0 and -0.2 becomes 0.0.
        if (strength < 0.0f) {
            strength = 0.0f;
        }else if (strength > 1.0f) {
            strength = 1.0f;
        }
        this._lutStrength = strength;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the task runs rather than capturing the argument, so the
                // native side receives the clamped value.
                ZYNativeLib.cameraEditorSetLutStrength(getProjection(), _lutStrength);
            }
        });
    }

    /** 移除当前使用的lut */
    public void remove3dLut() {
        // Clears the name and resets the strength to 1 on the Java side, then sends a null LUT and
        // that strength to the native side.
        this._lutName = null;
        this._lutStrength = 1.0f;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSet3DLut(getProjection(), null);
                ZYNativeLib.cameraEditorSetLutStrength(getProjection(), _lutStrength);
            }
        });
    }

    /**
     * 传入滤镜名称
     * 滤镜名称可以在ZYCameraEditor[Any kind of effect name] 名称下
     * 找到，然后跳转到该滤镜的参数结构下，可以观察到该滤镜的参数名
     */
    public void setCameraEffect(final String effectName) {
        // The name is stored on the calling thread so that _effectName reflects the latest
        // request.
        _effectName = effectName;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(getProjection(), effectName);
            }
        });
    }

    /**
     * 传入参数和ZYValue对象，可以设置滤镜相关的参数效果
     */
    public void setCameraEffectValue(final String paramName, final ZYValue value) {
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                // getNode is called on the GPU thread, so the value object must stay usable until
                // the task runs.
                ZYNativeLib.cameraEditorSetEffectParamValue(getProjection(), paramName, value.getNode());
            }
        });
    }

    /**
     * 设置滤镜及其参数
     * @param effectName   	○ 滤镜名称：滤镜名称可以在ZYCameraEditor[Any kind of effect name] 名称下
     * 找到，然后跳转到该滤镜的参数结构下，可以观察到该滤镜的参数名
     * @param params 	参数名称和参数值
     */
    public void setCameraEffectAndParams(final String effectName, final Pair<String,ZYValue> ... params) {
        // The effect is set first, then each pair is applied in array order. A null or empty
        // varargs array only switches the effect.
        _effectName = effectName;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(getProjection(), effectName);
                if (params != null && params.length > 0) {
                    for (Pair<String, ZYValue> param : params) {
                        ZYNativeLib.cameraEditorSetEffectParamValue(getProjection(), param.first, param.second.getNode());
                    }
                }
            }
        });
    }

    /**
     * 设置滤镜并设置其中一个参数
     * @param effectName 滤镜名称：滤镜名称可以在ZYCameraEditor[Any kind of effect name] 名称下
     * 找到，然后跳转到该滤镜的参数结构下，可以观察到该滤镜的参数名
     * @param paramName 参数的名称
     * @param value ZYValue对象
     */
    public void setCameraEffectAndValue(final String effectName, final String paramName, final ZYValue value) {
        // Sets the effect and one parameter in a single GPU task; _effectName is left unchanged
        // here, unlike in setCameraEffect.
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(_nodeProjection, effectName);
                ZYNativeLib.cameraEditorSetEffectParamValue(getProjection(), paramName, value.getNode());
            }
        });
    }

    /** 获取当前effect参数值，需在projection创建后调用 */
    public float getEffectParamFloatValue(String paramName) {
        // With no projection yet, this only logs a message and still queries the native side with
        // handle 0.
        if (getProjection() == 0) {
            ResourcesUtils.pprintln("ZYCameraEditor", "-----ERROR: get effect params value too early before projection created.");
        }
        // Called directly on the calling thread, not through the GPU queue.
        return ZYNativeLib.cameraEditorGetEffectParamFloatValue(getProjection(), paramName);
    }

    /** 使用给出的bitmap作为原效果的输入图片参数进行混合操作，如ZYCameraEditor.DoubleMixEffectName滤镜
     * 可以混合原图和输入的bitmap获得一个新的滤镜效果
     */
    public void setCameraEffectInputImage(final String paramName, final Bitmap bitmap, final boolean extendMode) {
        // The bitmap is read on the GPU thread, so the caller must not recycle it before
        // waitGPUEvent returns.
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffectImageParam(getProjection(), paramName, bitmap, extendMode);
            }
        });
    }

    /**
     * 移除当前使用的滤镜效果，设null效果参数即可恢复至原画面
     * 移除当前使用的滤镜
     */
    public void removeCameraEffect() {
        // Clears the stored name, then sends a null effect so the native side shows the unfiltered
        // frame.
        _effectName = null;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorSetEffect(getProjection(), null);
            }
        });
    }

    /**
     * Turns the corner form into origin plus size. For example, (0.25,0.25,0.75,0.75) is sent as x
     * 0.25, y 0.25, w 0.5, h 0.5. The call runs on the calling thread, not the GPU queue.
     */
    public void setScaleRect(RectF rect) {
        _scaleRect = rect;
        ZYNativeLib.cameraEditorSetScaleRect(getProjection(), rect.left, rect.top,
                rect.right - rect.left, rect.bottom - rect.top);
    }

    /**
     * Uses the same hand-back pattern as set3dLut and returns the native result, or false if the
     * task did not run.
     */
    public boolean addGLProgram(final String setup, final String fragmShader, final String vexShader) {
        _nativeBooleanReturn = false;
        _render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                _nativeBooleanReturn = ZYNativeLib.cameraEditorAddGLProgram(getProjection(), setup, fragmShader, vexShader);
            }
        });
        return _nativeBooleanReturn;
    }

    /**
     * Adds the surface as given. It neither checks for duplicates nor starts recording; null is
     * ignored.
     */
    public void addSourceDupRecordSurface(ZYRecordSurface surface) {
        if (surface != null) {
            sourceDupTargets.add(surface);
        }
    }

    /**
     * Removes the object from the list without stopping or releasing it.
     */
    public void removeSourceDupRecordSurface(ZYRecordSurface surface) {
        sourceDupTargets.remove(surface);
    }

    /**
     * Targets are matched by Surface identity. If a target already wraps this surface, nothing
     * happens; otherwise a new target is built on the GPU thread and starts recording at once.
     */
    public void addSourceDupTarget(final Surface surface) {
        for (ZYRecordSurface surface1 : sourceDupTargets) {
            if (surface1.getSurface() == surface) {
                return;
            }
        }
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYRecordSurface recordSurface = new ZYRecordSurface(surface);
                recordSurface.startRecord();
                sourceDupTargets.add(recordSurface);
            }
        });
    }

    /**
     * For a surface that is already registered, only its output size is updated. Otherwise a new
     * started target is created with that size.
     */
    public void addSourceDupTarget(final Surface surface, final int width, final int height) {
        for (ZYRecordSurface surface1 : sourceDupTargets) {
            if (surface1.getSurface() == surface) {
                surface1.setOutputSize(width, height);
                return;
            }
        }
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYRecordSurface recordSurface = new ZYRecordSurface(surface);
                recordSurface.startRecord();
                recordSurface.setOutputSize(width, height);
                sourceDupTargets.add(recordSurface);
            }
        });
    }

    /**
     * Stops only the first target that wraps this surface; the target stays in the list and can be
     * restarted.
     */
    public void stopSourceDupTarget(Surface surface) {
        for (ZYRecordSurface surface1 : sourceDupTargets) {
            if (surface1.getSurface() == surface) {
                surface1.stopRecord();
                return;
            }
        }
    }

    /**
     * Restarts the first target that wraps this surface; unknown surfaces are ignored.
     */
    public void startSourceDupTarget(Surface surface) {
        for (ZYRecordSurface surface1 : sourceDupTargets) {
            if (surface1.getSurface() == surface) {
                surface1.startRecord();
                return;
            }
        }
    }

    /**
     * Removal runs on the GPU thread, so it does not overlap the frame loop that records into
     * these targets. Only the first match is stopped and released on that thread.
     */
    public void removeSourceDupTarget(final Surface surface) {
        if (sourceDupTargets.size() == 0) {
            return;
        }
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < sourceDupTargets.size(); i++) {
                    ZYRecordSurface surface1 = sourceDupTargets.get(i);
                    if (surface1.getSurface() == surface) {
                        sourceDupTargets.remove(i);
                        surface1.stopRecord();
                        surface1.gpuThreadRelease();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Returns the first target wrapping this exact Surface, or null if there is none.
     */
    public ZYRecordSurface getSourceDupRecordSurface(Surface surface) {
        for (ZYRecordSurface surface1 : sourceDupTargets) {
            if (surface1.getSurface() == surface) {
                return surface1;
            }
        }
        return null;
    }

    @Override
    public void makeCurrent() {
        // Registers this editor again before making its native projection current on the GPU
        // thread.
        ZYUIUtils.openCameraEditor(this);
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.nodeProjectionMakeCurrent(getProjection());
            }
        });
    }

    @Override
    public long getProjection() {
        return _nodeProjection;
    }

    /**
     * Just delegates to setRenderSize, so the same dimension swapping applies.
     */
    public void setPreviewSize(int width, int height) {
        setRenderSize(width, height);
    }

    @Override
    public void setRenderSize(int width, int height) {

        // Under auto-swap, both setRenderSize(720,1280) and setRenderSize(1280,720) give a preview
        // of 1280x720 and a render size of 720x1280.
        if (cameraAutoSwapDimension) {
            previewWidth = Math.max(width, height);
            previewHeight = Math.min(width, height);
            //* swap dimension
            renderWidth = previewHeight;
            renderHeight = previewWidth;
        }else {
            previewWidth = width;
            previewHeight = height;
            renderWidth = width;
            renderHeight = height;
        }

        // The native output resolution follows the preview size, not the render size.
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.ZYSetOutputResolution(null, previewWidth, previewHeight);
            }
        });

        //* camera texture size;
        if (mInputSurfaceTexture != null) {
            // Keeps an existing camera SurfaceTexture in step; getInputSurface applies the size
            // when it creates one later.
            mInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
        }
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    public Size getRenderSize() {
        // Returns a new Size built from the current render fields.
        return new Size(renderWidth, renderHeight);
    }

    public int getWidth() {
        return renderWidth;
    }

    public int getHeight() {
        return renderHeight;
    }

    @Override
    public void setDisplaySize(int width, int height) {
        // Stores the display size and seeds the render size from it only while either render
        // dimension is still 0.
        displayWidth = width;
        displayHeight = height;

        if (renderWidth == 0 || renderHeight == 0) {
            renderWidth = width;
            renderHeight = height;
        }
    }

    @Override
    public Size getDisplaySize() {
        // Uses the attached display's surface size first, then the stored display size if both
        // sides are non-zero, and finally the render size.
        if (mDisplay != null) {
            return mDisplay.getSurfaceSize();
        }else {
            if (displayWidth != 0 && displayHeight != 0) {
                return new Size(displayWidth, displayHeight);
            }else {
                return new Size(renderWidth, renderHeight);
            }
        }
    }

    @Override
    public void setDisplay(ZYGPUDisplay displaysurface) {
        ZYGPUDisplay preDisplay = mDisplay;

        // Only logs a message; the display is still replaced while recording.
        if (mRecordSurface != null && displaysurface != null) {
            ResourcesUtils.pprintln("ZYCameraEditor", "WARNING: set displayView when record data.");
        }

        //* set display
        mDisplay = displaysurface;
        if (mDisplay != null) {
            mDisplay.setProjection(this);
            Size displaySize = mDisplay.getSurfaceSize();
            ResourcesUtils.pprintln("ZYVideoEditor", "setDisplay surface size [" + displaySize.getWidth() + "," + displaySize.getHeight() + "]");
        }

        //* set display for render core
        _render.setDisplayView(mDisplay);

        // Re-registers the editor with the native projection asynchronously, whether the display
        // was set or cleared.
        _render.addGPUEvent(new Runnable() {

            @Override
            public void run() {
                ZYNativeLib.nodeProjectionSetEditor(getProjection(), ZYCameraEditor.this);
            }
        });

        // With the display cleared, sizes are left as they were.
        if (mDisplay == null) {
            return;
        }

        // The new display's surface size becomes the display size, which also fills in the render
        // size if it is unset.
        Size displaySize = mDisplay.getSurfaceSize();
        if (displaySize != null) {
            setDisplaySize(displaySize.getWidth(), displaySize.getHeight());
            if (renderWidth == 0 || renderHeight == 0) {
                setRenderSize(displaySize.getWidth(), displaySize.getHeight());
            }
        }
    }

    @Override
    public boolean renderSizeShouldChanged() {
        // Reports the auto-swap flag as the answer to whether the render size should change.
        return cameraAutoSwapDimension;
    }

    @Override
    public ZYGPUDisplay getDisplay() {
        return mDisplay;
    }

    /**
     * Resizes of the display view are ignored.
     */
    @Override
    public void displayViewOnResize(int width, int height) {

    }

    @Override
    public ZYGPUCore getRender() {
        return _render;
    }

    @Override
    public void reflush() {
       // Queued without waiting. It re-renders the native projection at the last camera timestamp,
       // so the current filter shows without a new frame.
       _render.addGPUEvent(new Runnable() {
           @Override
           public void run() {
               ZYNativeLib.cameraEditorReflush(getProjection(), cameraTime);
           }
       });
    }

    @Override
    public Size getNativeFrameSize() {
        // Always returns null.
        return null;
    }

    @Override
    public void onDestroy() {

        // Makes repeated calls harmless: the second call returns here. It also returns when no
        // render core exists.
        if (_destroyFlag) {
            return;
        }

        if (_render == null) {
            return;
        }

        //* release surface
        releaseInputSurface();
        // The surfaces are released before _render is cleared, because the release methods queue
        // GPU work through waitGPUEvent, which only logs once _render is null.
        releaseCaptureInputSurface();
        releaseCaptureSurface();
        releaseRecordSurface();

        //* remove render observer
        _render.setGLRenderer(null);

        ZYUIUtils.closeCameraEditor(this);

        ZYAsynTask.close();

        // These statics are shared with any other editor, so destroying one clears them for all.
        mPackageName = null;
        mApkPath = null;

        nativeContext = null;

        mContext = null;

        // Stops and releases every source-duplicate target, stops the native view and destroys the
        // projection, all on the GPU thread; after that, the handle reads 0.
        waitGPUEvent(new Runnable() {
            @Override
            public void run() {

                for (ZYRecordSurface surface1 : sourceDupTargets) {
                    surface1.stopRecord();
                    surface1.gpuThreadRelease();
                }
                sourceDupTargets.clear();

                //* 结束视频编辑引擎
                ZYNativeLib.ZYGPUViewStop(null);

                //* destroy gpu-nodes
                ZYNativeLib.nodeProjectionDestroy(_nodeProjection);
                _nodeProjection = 0;

                ResourcesUtils.pprintln("ZYCameraEditor", "====== GPUNodes native destory done =====");
            }
        });
        // From here on, addGPUEvent and waitGPUEvent only log an error.
        _render = null;
        _destroyFlag = true;

        ResourcesUtils.pprintln("ZYCameraEditor", "====== ZYCameraEditor destory done =====");
    }

    @Override
    public void uiInvalidate() {

    }

    @Override
    public boolean isAllowDataOutput() {
        // Always returns false.
        return false;
    }

    @Override
    public boolean isStarting() {
        // Always returns false.
        return false;
    }

    @Override
    public boolean isDestroyed() {
        return _destroyFlag;
    }

    @Override
    public void addGPUEvent(Runnable runnable) {
        // Queues work without waiting. After onDestroy the runnable is dropped and only a log line
        // is written.
        if (_render != null) {
            _render.addGPUEvent(runnable);
        }else {
            ResourcesUtils.pprintln("ZYCameraEditor", "===error:camera editor has been destroyed.");
        }

    }

    @Override
    public void waitGPUEvent(Runnable runnable) {
        // Same as addGPUEvent, but goes through the core's waitGPUEvent.
        if (_render != null) {
            _render.waitGPUEvent(runnable);
        }else {
            ResourcesUtils.pprintln("ZYCameraEditor", "===error:camera editor has been destroyed.");
        }
    }

    @Override
    public void requestRender() {
        if (_render != null) {
            _render.requestRender();
        }
    }

    @Override
    public void onResume() {
        // Resumes the core, then re-renders the last frame through reflush.
        if (_render != null) {
            _render.onResume();
        }

        mPausing = false;

        reflush();
    }

    @Override
    public void onPause() {
        if (_render != null) {
            _render.onPause();
        }

        mPausing = true;
    }

    /**
     * Takes effect at the next camera frame; see mStop.
     */
    public void stop() {
        mStop = true;
    }

    public void start() {
        mStop = false;
    }

    /**
     * Feeds a bitmap to the source-duplicate targets instead of a camera frame. The frame is only
     * used while the camera SurfaceTexture exists, which also supplies the timestamp.
     */
    public void inputImage(final Bitmap bitmap) {
        final ZYFramebuffer frame = new ZYFramebuffer(bitmap);

        // All or nothing: if any target cannot record, every target skips this frame. For example,
        // with two targets where one is not ready, both call skipFrame.
        boolean didCanRecord = true;
        for (ZYRecordSurface surface : sourceDupTargets) {
            if (!surface.canRecord()) {
                didCanRecord = false;
            }
        }
        final boolean didCanRecord2 = didCanRecord;

        _render.addGPUEvent(new Runnable() {

            @Override
            public void run() {

                if (mInputSurfaceTexture != null) {
                    // The core's context must be current before the framebuffer is read.
                    _render.makeCurrent();

                    long timestamp = mInputSurfaceTexture.getTimestamp();
                    cameraTime = (float)(timestamp / 1000000.0f);

                    //* record data from rgba-buffer
                    final double sTime1 = ZYNativeLib.ZYGetCPUTime();
                    for (ZYRecordSurface surface : sourceDupTargets) {
                        if (surface.canRecord() && didCanRecord2) {

                            int sWidth = surface.sWidth == 0 ? previewWidth : surface.sWidth;
                            final int sHeight = surface.sHeight == 0 ? previewHeight : surface.sHeight;


                            // Each target that can record copies the bitmap framebuffer.
                            surface.recordFramebuffer(frame);
                        } else {
                            surface.skipFrame();
                        }
                    }

                    ResourcesUtils.pprintln("ZYCamera", "consue time=" + (ZYNativeLib.ZYGetCPUTime() - sTime1) + ", allow=" + isRecording());

                    //* count frame
                    _inputFrameCount++;

                    //* delete input data
                    frame.release();
                }
            }
        });
    }

    /**
     * Creates the camera input surface once and returns the cached Surface afterwards.
     */
    public Surface getInputSurface() {

        ZYGPUCore render = _render;
        // Throws if the render core is missing, for example after onDestroy.
        Objects.requireNonNull(render, "ERROR: get inputSurface before GPU not init.");
        if (mInputSurface == null) {

            // Clears the id so that 0 after the task means texture creation failed.
            inputTextureID[0] = 0;
            _render.waitGPUEvent(new Runnable() {
                @Override
                public void run() {

                    ResourcesUtils.pprintln("ZYCameraEditor", "create input texture ...");

                    // The core's GL context is made current before the texture is generated, so
                    // the texture belongs to the context used for later rendering.
                    _render.makeCurrent();

                    //* gen camera texture id
                    ZYNativeLib.ZYGenTexture(inputTextureID, 1);

                    // A 0 name means generation failed; in that case neither the SurfaceTexture
                    // nor the Surface is created.
                    if (inputTextureID[0] != 0) {
                        mInputSurfaceTexture = new SurfaceTexture(inputTextureID[0]);
                        if (previewWidth > 0 && previewHeight > 0) {
                            mInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
                        }

                        //* init with ui surface
                        mInputSurface = new Surface(mInputSurfaceTexture);
                    }else {
                        ResourcesUtils.pprintln("ZYCameraEditor", "----ERROR: create texture failded.");
                    }
                }
            });

            // Installed on the calling thread after waitGPUEvent returns, so this relies on the
            // task having created mInputSurfaceTexture.
            mInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {

                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {

                    // While stopped, the frame is still latched so the producer can keep queuing,
                    // then dropped. Any exception from updateTexImage is ignored.
                    if (mStop) {
                        try {
                            mInputSurfaceTexture.updateTexImage();
                        } catch (Exception e) {

                        }
                        return;
                    }

                    ResourcesUtils.pprintln("ZYCameraEditor", "------frame on available");

                    // Falls back to the global core if this editor lost its renderer; with no core
                    // at all, the frame is ignored.
                    if (_render == null) {
                        _render = ZYUtils.gpuCore;
                        if (_render == null) {
                            ResourcesUtils.pprintln("ZYCameraEditor", "ERROR: render is null, ZYCameraEditor has been destroyed?");
                            return;
                        }
                    }

                    mDropCount = 0;

                    // Whether every target can record is checked on the listener's thread, then
                    // checked again per target on the GPU thread.
                    boolean didCanRecord = true;
                    for (ZYRecordSurface surface : sourceDupTargets) {
                        if (!surface.canRecord()) {
                            didCanRecord = false;
                        }
                    }
                    final boolean didCanRecord2 = didCanRecord;

                    _render.addGPUEvent(new Runnable() {

                        @Override
                        public void run() {

                            // The null check covers releaseInputSurface running between queuing
                            // and execution.
                            if (mInputSurfaceTexture != null) {

                                _render.makeCurrent();
                                try {
                                    // If updateTexImage throws, the frame is dropped without
                                    // recording or rendering.
                                    mInputSurfaceTexture.updateTexImage();
                                }catch (Exception e) {
                                    return;
                                }

                                mInputSurfaceTexture.getTransformMatrix(mCameraTransformMatrix);
                                long timestamp = mInputSurfaceTexture.getTimestamp();
                                // Nanoseconds become milliseconds; for example, 5,000,000,000 ns
                                // gives 5000.0.
                                cameraTime = (float)(timestamp / 1000000.0f);

                                //* record data from camera
                                for (ZYRecordSurface surface : sourceDupTargets) {
                                    if (surface.canRecord() && didCanRecord2) {

                                        // A target with width or height 0 falls back to the
                                        // preview size; for example, sWidth 0 with a 1280x720
                                        // preview records 1280 wide.
                                        int sWidth = surface.sWidth == 0 ? previewWidth : surface.sWidth;
                                        int sHeight = surface.sHeight == 0 ? previewHeight : surface.sHeight;

                                        // The surface rotation is applied only to these copies.
                                        surface.recordCameraTexture(inputTextureID[0], sWidth, sHeight, mCameraTransformMatrix, _surfaceRotation, cameraTime);
                                    } else {
                                        surface.skipFrame();
                                    }
                                }

                                //* update transform from camera
                                ResourcesUtils.pprintln("ZYCameraEditor", "----update texture width=" + renderWidth + " height=" + renderHeight);

                                // The matrix must be set before the texture is handed over,
                                // because the next call renders with it.
                                ZYNativeLib.cameraEditorSetInputMatrix(getProjection(), mCameraTransformMatrix);

                                //* input camera texture data
                                double sTime = ZYNativeLib.ZYGetCPUTime();
                                // The render size, not the preview size, goes with the texture;
                                // under auto-swap, a 1280x720 camera gives 720x1280 here.
                                ZYNativeLib.cameraEditorInputTexture(getProjection(), inputTextureID[0], renderWidth, renderHeight, cameraTime);

                                ResourcesUtils.pprintln("ZYCamera", "consue time=" + (ZYNativeLib.ZYGetCPUTime() - sTime) + ", allow=" + isRecording());

                                //* count frame
                                _inputFrameCount++;
                            }
                        }
                    });
                }
            });

            //* set default preview size
            if (previewWidth > 0 && previewHeight > 0) {
                // Applies the preview size again after the listener is attached, if one is known.
                mInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
            }
        }
        return mInputSurface;
    }

    /**
     * The listener is removed first so no new frames are queued. The texture id is zeroed on the
     * GPU thread before the Surface and SurfaceTexture are released.
     */
    public void releaseInputSurface() {
        if (mInputSurface != null) {

            mInputSurfaceTexture.setOnFrameAvailableListener(null);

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
     * Lazily creates the still-capture input surface, in the same way as getInputSurface but with
     * its own texture.
     */
    public Surface getCaptureInputSurface() {

        Objects.requireNonNull(_render, "ERROR: get inputSurface before GPU not init.");
        if (mCaptureInputSurface == null) {

            captureInputTextureID[0] = 0;
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {

                    _render.makeCurrent();

                    //* gen camera texture id
                    ZYNativeLib.ZYGenTexture(captureInputTextureID, 1);

                    // A positive texture name is treated as success.
                    if (captureInputTextureID[0] > 0) {
                        mCaptureInputSurfaceTexture = new SurfaceTexture(captureInputTextureID[0]);
                        if (previewWidth > 0 && previewHeight > 0) {
                            mCaptureInputSurfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
                        }

                        //* init with ui surface
                        mCaptureInputSurface = new Surface(mCaptureInputSurfaceTexture);
                    }else {
                        ResourcesUtils.pprintln("ZYCameraEditor", "----ERROR: create capture texture failded.");
                    }
                }
            });

            // Installed after waitGPUEvent returns, so it relies on the capture SurfaceTexture
            // existing by then.
            mCaptureInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
                    ResourcesUtils.pprintln("ZYCameraEditor", "------capture frame on available");

                    // This first queued task only writes a log line before the capture task runs.
                    addGPUEvent(new Runnable() {
                        @Override
                        public void run() {
                            ResourcesUtils.pprintln("ZYCameraEditor", "-----prepare filter capture picture.");
                        }
                    });

                    addGPUEvent(new Runnable() {
                        @Override
                        public void run() {

                            // With no capture surface set, the frame is neither latched nor
                            // rendered.
                            if (mCaptureInputSurfaceTexture != null &&
                                    mCaptureSurface != null) {

                                mFrameOnCapturing = true;

                                _render.makeCurrent();
                                try {
                                    mCaptureInputSurfaceTexture.updateTexImage();
                                }catch (Exception e) {
                                    return;
                                }
                                // Shares mCameraTransformMatrix with the preview path; both run on
                                // the GPU thread, one after the other.
                                mCaptureInputSurfaceTexture.getTransformMatrix(mCameraTransformMatrix);
                                long timestamp = mCaptureInputSurfaceTexture.getTimestamp();
                                captureTime = (float)(timestamp / 1000000.0f);

                                // Rendering is redirected to the capture surface's context for
                                // this frame.
                                mCaptureSurface.makeCurrent();

                                ZYNativeLib.ZYGPUViewSetRecordType(null, 1);
                                // Capture is enabled and on-screen display disabled, so this frame
                                // goes only to the capture target.
                                ZYNativeLib.cameraEditorAllowCapture(getProjection(), true);

                                ZYNativeLib.nodeProjectionDisplay(getProjection(), false);

                                ZYNativeLib.cameraEditorSetInputMatrix(getProjection(), mCameraTransformMatrix);

                                // Uses the render size, the same as the preview path.
                                ZYNativeLib.cameraEditorInputTexture(getProjection(), captureInputTextureID[0], renderWidth, renderHeight, captureTime);

                                // The core's context is restored before the flags are reverted, so
                                // later preview frames render to the normal target.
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

    /**
     * Clears the capture-in-progress flag set by the capture path.
     */
    private void finishCapturing() {
        mFrameOnCapturing = false;

        ResourcesUtils.pprintln("ZYCameraEditor", "-----finish capture pic.");
    }

    /**
     * Unlike releaseInputSurface, this also deletes the GL texture on the GPU thread before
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

    /**
     * A capture surface backed by a Surface is replaced by one built with a null surface that
     * reports through the listener. If the existing one already has no Surface, it is kept and its
     * listener is left unchanged.
     */
    public void initCaptureSurfaceWithListener(ZYRecordSurface.ImageReadingListener listener) {
        if (mCaptureSurface != null && mCaptureSurface.getSurface() != null) {
            mCaptureSurface.release();
            mCaptureSurface = null;
        }
        if (mCaptureSurface == null) {
            // Built on the calling thread, not through the GPU queue.
            mCaptureSurface = ZYCaptureSurface.captureSurfaceWithSurface(null);
            mCaptureSurface.readingListener = listener;
        }
    }

    /**
     * Throws on a null surface. Passing the surface already in use changes nothing; a different
     * surface releases the old capture surface and builds a new one on the GPU thread with
     * _presentRealTime off.
     */
    public void initCaptureSurfaceWithSurface(final Surface surface) {
        Objects.requireNonNull(surface);
        if (mCaptureSurface == null) {
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    mCaptureSurface = new ZYCaptureSurface(surface);
                    mCaptureSurface._presentRealTime = false;
                }
            });
        }else if (surface != null && surface != mCaptureSurface.getSurface()) {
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

    /**
     * May be null before initialization or after releaseCaptureSurface.
     */
    public ZYCaptureSurface getCaptureSurface() {
        return mCaptureSurface;
    }

    public void releaseCaptureSurface() {
        if (mCaptureSurface != null) {
            mCaptureSurface.release();
            mCaptureSurface = null;
        }
    }

    /**
     * Follows the same rules as initCaptureSurfaceWithSurface, for the recording target.
     */
    public void initRecordSurface(final Surface surface) {
        Objects.requireNonNull(surface);
        if (mRecordSurface == null) {
            waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    mRecordSurface = new ZYRecordSurface(surface);
                    mRecordSurface._presentRealTime = false;
                }
            });
        }else if (surface != null && surface != mRecordSurface.getSurface()) {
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

    /**
     * Logs a message, then throws NullPointerException when no record surface exists.
     */
    public ZYRecordSurface getRecordSurface() {
        if (mRecordSurface == null) {
            ResourcesUtils.pprintln("ZYVideoEditor", "ERROR: Record surface has not created");
            //* 请先创建record surface
            Objects.requireNonNull(mRecordSurface);
        }
        return mRecordSurface;
    }

    public void releaseRecordSurface() {
        if (mRecordSurface != null) {
            mRecordSurface.release();
            mRecordSurface = null;
        }
    }

    /**
     * Synchronized so that two starts cannot interleave. The order is: set the record type, create
     * or reuse the record surface, start it, then enable native recording with display on.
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

            // Checked because initRecordSurface creates the surface inside a GPU task.
            if (mRecordSurface != null) {
                mRecordSurface.startRecord();
            }

            waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.cameraEditorAllowRecord(getProjection(), true);
                    ZYNativeLib.nodeProjectionDisplay(getProjection(), true);
                }
            });
        }
    }

    /**
     * Stops the Java-side recorder first, then turns native recording off on the GPU thread; the
     * record surface itself is kept.
     */
    public void stopRecording() {
        if (mRecordSurface != null) {
            mRecordSurface.stopRecord();
        }

        waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.cameraEditorAllowRecord(getProjection(), false);
            }
        });
    }

    /** 是否有录制surface */
    public boolean hasRecordSurface() {
        return mRecordSurface != null;
    }

    /** 是否正在录制 */
    public boolean isRecording() {
        // True only while a record surface exists and its start flag is set.
        return mRecordSurface != null && mRecordSurface.mStartRecord;
    }

    /** 切换到录制surface的GL环境 */
    public void makeRecord() {
        // Does nothing when no record surface exists.
        if (mRecordSurface != null) {
            mRecordSurface.makeCurrent();
        }
    }

    /** 切换回渲染核心的GL环境 */
    public void remakeCurrent() {
        // Does nothing after onDestroy has cleared the core.
        if (_render != null) {
            _render.makeCurrent();
        }
    }

    private int[] getFrame() {
        // Builds origin plus display size; for example, a 1080x1920 display gives {0,0,1080,1920}.
        // getDisplaySize is evaluated twice.
        int[] frame = {0, 0, getDisplaySize().getWidth(), getDisplaySize().getHeight()};
        ResourcesUtils.pprintln("ZYVideoEditor", "frame[0,0," + frame[2] + "," + frame[3] + "]");
        return frame;
    }

    private float[] getSizeScaleFactor() {
        // Always returns a scale of 1 on both axes.
        return new float[]{1.0f,1.0f};
    }

    /**
     * Only writes a log line.
     */
    private void resizeWithFrame(int x, int y, int width, int height) {
        ResourcesUtils.pprintln("ZYVideoEditor", "resizeWithFrame");
    }

    public void setNeedDisplay() {
        ResourcesUtils.pprintln("ZYCameraEditor", "setNeedDisplay");
        // Swaps the core's buffers when a core is present.
        if (_render != null) {
            _render.swapBuffers();
        }else {
            requestRender();
        }
    }

    /**
     * These statics are shared by all editors: the constructors set them and onDestroy clears all
     * but dpiScale.
     */
    private static float dpiScale = 0;
    private static Context nativeContext = null;
    private static String mPackageName = null;
    private static String mApkPath = null;

    private static String getGPUNodesPackageName() {
        return mPackageName;
    }

    private static String getAssetsPath() {
        return mApkPath;
    }

    private static float getDPI() {
        // The screen density is cached on the first call made while a context exists; for example,
        // a density of 2.75 is then returned from that point on. Without a context, 1 is returned
        // and nothing is cached.
        if (dpiScale == 0) {
            if (nativeContext != null) {
                dpiScale = nativeContext.getResources().getDisplayMetrics().density;
            }else {
                return 1;
            }
        }
        return dpiScale;
    }

    /**
     * Always returns null.
     */
    private static Object createGPUView(int x, int y, int width, int height) {
        return null;
    }

    private boolean getIsDataOutputRegister() {
        // Always returns false.
        return false;
    }

    private float getScaleFactor() {
        // Always returns 1.
        return 1.0f;
    }

    /** ===================== Constants =========================== */

    public static final String DoubleMixEffectName = "doublemix";
    /**
     * Effect names for setCameraEffect and its variants.
     */
    public static final String ImageCurveEffectName = "LutCurve";
    public static final String SingleColorEffectName = "SingleColor";
    public static final String DoubleMaxEffectName = "doublemax";
    public static final String ChannelColorEffectName = "ChannelColor";
    public static final String FalseColorThreshEffectName = "FalseColorThresh";
    public static final String FocusPeakingEffectName = "FocusPeaking";
    public static final String HighlightClippingEffectName = "HighlightClipping";
    public static final String ZebraEffectName = "Zebra";

    /**
     * These annotation types serve only as namespaces for parameter-name constants. Their fields
     * are implicitly static and final, so they work as plain strings even though SOURCE retention
     * keeps the annotations out of class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DoubleMixParams {
        /**
         * Parameter name for the doublemix effect.
         */
        String factor = "factor";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageCurveParams {
        /**
         * Parameter name for the LutCurve effect's second input image, for use with
         * setCameraEffectInputImage.
         */
        String inputImageTexture2 = "inputImageTexture2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SingleColorParams {
        /**
         * Parameter name for the SingleColor effect.
         */
        String color = "color";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelColorParams {
        /**
         * The constant's name differs in spelling from the string value it holds; code should use
         * the constant.
         */
        String rgbaAjustment = "rgbaAdjustment";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FalseColorThreshParams {
        /**
         * Parameter name for the FalseColorThresh effect.
         */
        String thresholds = "thresholds";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusPeakingParams {
        /**
         * Parameter names for the FocusPeaking effect.
         */
        String edgeStrength = "edgeStrength";
        String edgeColor = "edgeColor";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ZebraParams {
        /**
         * Parameter names for the Zebra effect; the last one takes an image through
         * setCameraEffectInputImage.
         */
        String useGrayColor = "useGrayColor";
        String thresholds = "thresholds";
        String quadDimension = "quadDimension";
        String inputImageTexture2 = "inputImageTexture2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HighlightClippingParams {
        /**
         * Parameter names for the HighlightClipping effect.
         */
        String useGrayColor = "useGrayColor";
        String thresholds = "thresholds";
    }
}
