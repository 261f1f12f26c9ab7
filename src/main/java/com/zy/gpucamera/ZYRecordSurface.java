/*
 * Wraps an output Surface in a private EGL display, context and window surface built from a
 * recordable ES2 config, so that frames drawn into it can be swapped out to the Surface's consumer
 * with presentation timestamps. The factory builds the instance inside the chosen render's
 * waitGPUEvent, so the new context shares objects with the render's context, and then calls
 * startRecord. Frames arrive through updateRecordWithTime (the caller has already drawn with this
 * surface current), recordFramebuffer or recordCameraTexture. Each of these bumps
 * mRecordFrameCount, which canRecord uses together with mStartRecord, the skip interval and tick
 * mode to decide whether a frame is taken. release queues gpuThreadRelease onto the GPU thread to
 * tear down the EGL objects and the Surface.
 */
package com.zy.gpucamera;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ZYRecordSurface implements ZYGPUCore.EglRecordSurface {
    /**
     * Static handoff slot that carries the instance out of the GPU-thread runnable in
     * recordSurfaceWithRenderAndSurface; it is cleared right after being read.
     */
    static ZYRecordSurface kRecordSurface;
    private ZYGPUCore _render = null;
    private Surface mSurface = null;
    private EGLDisplay mEGLDisplay = null;
    private EGLContext mEGLContext = null;
    private EGLSurface mEGLSurface = null;
    /**
     * EGL binding captured in the constructors and saveCurrentRenderState, then rebound and
     * cleared by restoreRenderState.
     */
    private EGLDisplay mSavedEglDisplay = null;
    private EGLSurface mSavedEglDrawSurface = null;
    private EGLSurface mSavedEglReadSurface = null;
    private EGLContext mSavedEglContext = null;
    /**
     * While false, makeCurrent, swapBuffers and setPresentationTime do nothing and canRecord
     * returns false.
     */
    public boolean mStartRecord = false;
    /**
     * Reset to 0 by startRecord and set once to System.nanoTime on the first updateRecordWithTime;
     * 0 means not yet set.
     */
    private long firtTimestamp = 0;
    /**
     * When true, updateRecordWithTime stamps frames with the caller's time; otherwise it uses
     * System.nanoTime, which gives ordered intervals.
     */
    public  boolean _presentRealTime = true;
    /**
     * Counts every frame passed to updateRecordWithTime, recordFramebuffer, recordCameraTexture or
     * skipFrame, and is reset by startRecord; canRecord derives the skip pattern from it.
     */
    private int mRecordFrameCount = 0;
    private int mSkipInterval = 0;
    /**
     * Set together with sWidth/sHeight by setOutputSize, but updateRecordWithTime overwrites only
     * width/height with each frame's size, which sizes the glReadPixels readback.
     */
    private int width = 0;
    private int height = 0;
    public int sWidth = 0;
    public int sHeight = 0;
    /**
     * Picks the paths recordFramebuffer and recordCameraTexture take: keep or hand out a
     * framebuffer, and/or render it into the EGL surface.
     */
    private boolean mIsRecordFramebuffer = false;
    private boolean mIsRecordSurface = true;
    private ZYFramebuffer mLastFramebuffer = null;
    /**
     * In tick mode, a recorded frame sets mTickModeRecordReceived, and canRecord then refuses
     * frames until resumeTickRecord or startRecord clears it.
     */
    private boolean mRecordTickMode = false;
    private boolean mTickModeRecordReceived = false;
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;
    /**
     * drain runs at the start of each updateRecordWithTime, before the timestamp is set and the
     * buffers are swapped.
     */
    public interface EncodeDrainListener{
        void drain();
    }
    /**
     * readType selects what updateRecordWithTime delivers after its readback; ReadNone or any
     * unlisted value still reads the pixels but calls neither callback.
     */
    public interface ImageReadingListener{
        public static final  int ReadNone=0;
        public static final  int ReadBitmap=1;
        public static final  int ReadRGBAPixels=2;
        public static final  int ReadAll=3;
        void readDonePixels(ByteBuffer byteBuffer, int width, int height);
        void readDoneBitmap(Bitmap bitmap, int width, int height);
        int readType();
    }
    /**
     * A false result from hasAvailableFrame only logs a warning; the frame is still stamped and
     * swapped.
     */
    public interface RecordRuntimeListener {
        boolean hasAvailableFrame();
    }

    public EncodeDrainListener listener = null; // 编码器数据输出监听
    public ImageReadingListener readingListener=null;
    public RecordRuntimeListener runtimeListener = null; // 实时片源监听

    public RecordFrameBufferListener recordFrameBufferListener = null;

    public String bitmapDebugRoot = null;
    /**
     * Must run on the thread that can make ZYUtils.gpuCore current; that context is made current
     * first so that eglSetup, which passes the current context as the share context, shares
     * objects with it. A null surface throws NullPointerException.
     */
    public ZYRecordSurface(Surface _surface) {
        if (_surface == null) {
            throw new NullPointerException();
        }
        ResourcesUtils.pprintln("ZYRecordSurface", "create ZYRecordSurface...");
        if (ZYUtils.gpuCore != null) {
            _render = ZYUtils.gpuCore;
            ZYUtils.gpuCore.makeCurrent();
        }
        mSurface = _surface;
        // 保存一下当前绑定的环境，结束后需要重新设置为当前环境
        mSavedEglDisplay = EGL14.eglGetCurrentDisplay();
        mSavedEglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        mSavedEglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        mSavedEglContext = EGL14.eglGetCurrentContext();
        eglSetup();
        // eglSetup never binds the new surface, so this makes the render current again for the
        // caller.
        if (ZYUtils.gpuCore != null) {
            ZYUtils.gpuCore.makeCurrent();
        }
    }

    /**
     * Same sequence as the other constructor but with an explicit render; with a null render
     * nothing is made current first, so the share context is whatever is current on the calling
     * thread.
     */
    public ZYRecordSurface(ZYGPUCore render, Surface _surface) {
        if (_surface == null) {
            throw new NullPointerException();
        }
        ResourcesUtils.pprintln("ZYRecordSurface", "create ZYRecordSurface...");
        if (render != null) {
            _render = render;
            render.makeCurrent();
        }
        mSurface = _surface;
        // 保存一下当前绑定的环境，结束后需要重新设置为当前环境
        mSavedEglDisplay = EGL14.eglGetCurrentDisplay();
        mSavedEglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        mSavedEglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        mSavedEglContext = EGL14.eglGetCurrentContext();
        eglSetup();
        if (_render != null) {
            _render.makeCurrent();
        }
    }

    /**
     * Returns null when both render and ZYUtils.gpuCore are null. Otherwise it builds the instance
     * inside waitGPUEvent on the chosen core and reads kRecordSurface right after, so it depends
     * on that call having run the runnable by then. The result is already started.
     */
    public static ZYRecordSurface recordSurfaceWithRenderAndSurface(final ZYGPUCore render, final Surface surface) {
        if (ZYUtils.gpuCore == null) {
            if (render == null) {
                return null;
            }
        }
        // With no render given, the earlier check guarantees ZYUtils.gpuCore is non-null here.
        if (render == null) {
            ZYUtils.gpuCore.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    kRecordSurface = new ZYRecordSurface(surface);
                }
            });
        }
        else {
            render.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    kRecordSurface = new ZYRecordSurface(render, surface);
                }
            });
        }
        // Starting here lets the returned surface pass canRecord at once.
        if (kRecordSurface != null) {
            kRecordSurface.startRecord();
        }
        // Clearing the static slot keeps a later call from returning this stale instance.
        ZYRecordSurface _tmp = kRecordSurface;
        kRecordSurface = null;
        return _tmp;
    }

    /**
     * Must run on the GPU thread. It unbinds first so the surface and context are no longer
     * current, then destroys them, releases the thread's EGL state and terminates the display. It
     * then drops the saved binding and two listeners, releases the Surface and makes the render
     * current again.
     */
    public void gpuThreadRelease() {
        ResourcesUtils.pprintln("ZYRecordSurface", "release ZYRecordSurface...");
        if (mEGLSurface != null) {// 确保没有正在渲染的内容了，解绑定
            EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            // 销毁EGLSurface
            EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
            // 销毁EGLContext
            EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
            // 重置EGL线程
            EGL14.eglReleaseThread();
            // 终止EGLDisplay
            EGL14.eglTerminate(mEGLDisplay);

            mEGLDisplay = null;
            mEGLContext = null;
            mEGLSurface = null;
        }
        mSavedEglDisplay = null;
        mSavedEglDrawSurface = null;
        mSavedEglReadSurface = null;
        mSavedEglContext = null;
        listener = null;
        runtimeListener = null;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (_render != null) {
            _render.makeCurrent();//切换回之前的环境
            _render = null;
        }
    }

    /**
     * Posts the teardown asynchronously to the render, or else to the global GL queue; when
     * neither exists nothing is released.
     */
    public void release() {
        if (_render != null) {
            // 确保异步执行
            _render.addGPUEvent(new Runnable() {
                @Override
                public void run() {
                    gpuThreadRelease();
                }
            });
        }
        else if(ZYUtils.gpuCore != null) {
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    gpuThreadRelease();
                }
            });
        }
    }

    @Override
    public Surface getSurface() {
        return mSurface;
    }

    /**
     * Failure is only logged, so callers keep drawing into whatever binding remains.
     */
    @Override
    public void makeCurrent() {
        if (!mStartRecord) {
            return;
        }

        if (mEGLSurface != null) {
            if (!EGL14.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext)) {
                ResourcesUtils.expprint("ZYRecordSurface", "Exception: eglMakeCurrent failed!");
            }
        }
    }

    /**
     * Returns false while stopped or after release; otherwise returns the EGL swap result.
     */
    @Override
    public boolean swapBuffers() {
        if (!mStartRecord) {
            return false;
        }
        if (mEGLSurface != null) {
            return EGL14.eglSwapBuffers(mEGLDisplay, mEGLSurface);
        }
        return false;
    }

    @Override
    public void setPresentationTime(long ns) {
        if (!mStartRecord) {
            return;
        }
        if (mEGLSurface != null) {
            if (!EGLExt.eglPresentationTimeANDROID(mEGLDisplay, mEGLSurface, ns)) {
                ResourcesUtils.pprintln("ZYRecordSurface", "eglPresentationTime failed! time=" + ns);
            }
        }
    }

    /**
     * Each step needs the previous one: display, initialize, recordable RGB888 ES2 config,
     * context, then window surface on mSurface. Any failure throws RuntimeException, and only the
     * first matching config is used.
     */
    private void eglSetup() {
        mEGLDisplay =  EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (mEGLDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        // The version array receives the major version at index 0 and the minor at index 1.
        if (!EGL14.eglInitialize(mEGLDisplay, version, 0, version, 1)) {
            mEGLDisplay = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        // 配置EGL参数
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,      // 指定Surface属性为可编码
                EGL14.EGL_NONE
        };

        // 选择EGL配置
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs =new int[1];
        if (!EGL14.eglChooseConfig(mEGLDisplay, attribList, 0, configs, 0, configs.length,
                numConfigs, 0)) {
            throw new RuntimeException("unable to find RGB888+recordable ES2 EGL config");
        }

        // 创建EGLContext
        int[] contextAttrs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, // 指定OpenGL ES版本
                EGL14.EGL_NONE
        };
        // Shares GL objects with the context current at this moment, which is why the constructors
        // make the render current beforehand.
        mEGLContext = EGL14.eglCreateContext(mEGLDisplay, configs[0], EGL14.eglGetCurrentContext(),
                contextAttrs, 0);
        if (mEGLContext == null) {
            throw new RuntimeException("null context");
        }

        // 创建EGLSurface
        int[] surfaceAttrs = {
                EGL14.EGL_NONE
        };
        mEGLSurface = EGL14.eglCreateWindowSurface(mEGLDisplay, configs[0], mSurface, surfaceAttrs, 0);
        if (mEGLSurface == null) {
            throw new RuntimeException("surface was null");
        }
    }


    public void setOutputSize(int width, int height) {
        sWidth = width;
        sHeight = height;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSurfaceWidth() {
        return sWidth;
    }

    public int getSurfaceHeight() {
        return sHeight;
    }

    public void setIsRecordFramebuffer(boolean isRecordFramebuffer) {
        mIsRecordFramebuffer = isRecordFramebuffer;
    }

    public void setIsRecordSurface(boolean isRecordSurface) {
        this.mIsRecordSurface = isRecordSurface;
    }

    public boolean isRecordFramebuffer() {
        return mIsRecordFramebuffer;
    }

    public boolean isRecordSurface() {
        return mIsRecordSurface;
    }

    public void setRecordTickMode(boolean tickMode) {
        mRecordTickMode = tickMode;
    }

    /**
     * Clears the timestamp, tick flag and frame counter so the skip pattern restarts from frame 0.
     */
    public void startRecord() {
        firtTimestamp = 0;
        mStartRecord = true;
        mTickModeRecordReceived = false;
        mRecordFrameCount = 0;
    }

    public void resumeTickRecord() {
        mTickModeRecordReceived = false;
    }

    public void stopRecord() {
        mStartRecord = false;
    }

    /**
     * A frame passes only if the skip pattern allows it, recording is started and tick mode is not
     * waiting. With interval 2 the period is 3: counts 0, 3 and 6 pass, while 1, 2, 4 and 5 are
     * skipped. Count 0 always passes the skip test.
     */
    public boolean canRecord() {
        boolean ret = true;
        if (mSkipInterval > 0 && mRecordFrameCount > 0 && mRecordFrameCount % (mSkipInterval + 1) != 0) {
            ret = false;
        }
        else {
            if (!mStartRecord || (mRecordTickMode && mTickModeRecordReceived)) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Advances the counter without drawing, keeping the skip pattern aligned with frames that were
     * not submitted.
     */
    public void skipFrame() {
        mRecordFrameCount = mRecordFrameCount + 1;
    }

    /**
     * Negative values clamp to 0, which disables skipping.
     */
    public void setSkipInterval(int interval) {
        // 每间隔interval帧保留一帧
        if (interval <= 0) {
            interval = 0;
        }
        mSkipInterval = interval;
    }

    // 需要在已保存环境的情况下调用
    private void updateRecord() {
        if (!canRecord()) {
            return;
        }
        swapBuffers();
        long time = System.nanoTime();
        setPresentationTime(System.nanoTime());
        mRecordFrameCount = mRecordFrameCount + 1;
    }

    // 需要在已保存环境的情况下调用
    public void updateRecordWithTime(float time, int w, int h) {
        width = w;
        height = h;
        canRecord();
        if (firtTimestamp == 0) {
            firtTimestamp = System.nanoTime();
        }
        if (listener != null) {
            listener.drain();
        }
        if (runtimeListener != null) {
            if (!runtimeListener.hasAvailableFrame()) {
                ResourcesUtils.pprintln("ZYRecordSurface", "------WARNING: record has not available video frame input, drop frame.");
            }
        }
        long timestamp =(long)(time * 1000000000f);
        ResourcesUtils.pprintln("ZYRecordSurface", "timestamp=" + timestamp);
        if (_presentRealTime) {
            setPresentationTime(timestamp);// 推流时采用实时时间戳
        }
        else {
            setPresentationTime(System.nanoTime());// 非实时推流时，用此方式得到有序的帧间隔时间戳
        }
        if (mRecordTickMode) {
            mTickModeRecordReceived = true;
        }
        // The readback happens before the swap because the back buffer's contents are undefined
        // after eglSwapBuffers. The buffer holds 4 bytes per RGBA pixel, for example 1280x720
        // gives 3,686,400 bytes, with rows starting at the bottom as GL returns them.
        if (readingListener!=null){
            //分配内存
            ByteBuffer bufferPixels = ByteBuffer.allocate(width*height*4);
            //读取图片像素信息到缓冲区
            GLES20.glReadPixels(0,0,width,height,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,bufferPixels);
            // Sets the position back to 0 so the listener or copyPixelsFromBuffer reads from the
            // first pixel.
            bufferPixels.rewind();

            if (readingListener.readType()==ImageReadingListener.ReadRGBAPixels) {
                readingListener.readDonePixels(bufferPixels,width,height);
            } else if(readingListener.readType()==ImageReadingListener.ReadBitmap){
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                //将缓冲区数据填写到图片中
                bitmap.copyPixelsFromBuffer(bufferPixels);
                readingListener.readDoneBitmap(bitmap,width,height);
            }else if (readingListener.readType()==ImageReadingListener.ReadAll){
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                //将缓冲区数据填写到图片中
                bitmap.copyPixelsFromBuffer(bufferPixels);
                // copyPixelsFromBuffer advanced the position, so it is rewound again before the
                // same buffer goes to readDonePixels.
                bufferPixels.rewind();
                readingListener.readDonePixels(bufferPixels,width,height);
                readingListener.readDoneBitmap(bitmap,width,height);
            }
        }
        // A failed swap is only logged; the frame still counts toward the skip pattern.
        if (!swapBuffers()) {
            ResourcesUtils.pprintln("ZYRecordSurface", "swapbuffer failed! time=" + time);
        }
        mRecordFrameCount = mRecordFrameCount + 1;
    }

    public void saveCurrentRenderState() {
        mSavedEglDisplay = EGL14.eglGetCurrentDisplay();
        mSavedEglDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        mSavedEglReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        mSavedEglContext = EGL14.eglGetCurrentContext();
    }

    /**
     * When _render is set, its makeCurrent runs last, so its binding is the one left current
     * rather than the saved one. The saved fields are cleared either way.
     */
    public void restoreRenderState() {
        if (mSavedEglDrawSurface != null) {
            if (!EGL14.eglMakeCurrent(mSavedEglDisplay, mSavedEglDrawSurface,
                    mSavedEglReadSurface, mSavedEglContext)) {
                ResourcesUtils.expprint("ZYRecordSurface", "Exception: restoreRenderState eglMakeCurrent failed!");
            }
        }
        mSavedEglDisplay = null;
        mSavedEglDrawSurface = null;
        mSavedEglReadSurface = null;
        mSavedEglContext = null;
        if (_render != null) {
            _render.makeCurrent();
        }
    }

    public void setRuntimeListener(RecordRuntimeListener runtimeListener) {
        this.runtimeListener = runtimeListener;
    }

    /**
     * Overwrites any existing file; PNG ignores the quality argument, and I/O errors are only
     * printed.
     */
    private void saveBitmap(Bitmap bitmap, String bitName) {
        File file = new File(bitName);
        if(file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.d("bitmap","已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface RecordFrameBufferListener {
        /**
         * time is in seconds.
         */
        void surfaceDidReceivedFrameBuffer(ZYFramebuffer framebuffer, float time);
    }

    public void setRecordFramebufferListener(RecordFrameBufferListener _recordFrameBufferListener) {
        recordFrameBufferListener = _recordFrameBufferListener;
    }

    public ZYFramebuffer getRecordFramebuffer() {
        return mLastFramebuffer;
    }

    /**
     * Null is ignored. In framebuffer mode the framebuffer becomes mLastFramebuffer and goes to
     * the listener stamped with the current time. In surface mode the native record is queued on
     * the GL thread, so the native handle is read when that event runs, not now.
     */
    public void recordFramebuffer(final ZYFramebuffer framebuffer) {
        if (framebuffer == null) {
            return;
        }
        if (isRecordFramebuffer()) {
            if (mRecordTickMode) {
                mTickModeRecordReceived = true;
            }
            mLastFramebuffer = framebuffer;
            if (recordFrameBufferListener != null) {
                recordFrameBufferListener.surfaceDidReceivedFrameBuffer(framebuffer, (float)System.nanoTime() / 1000000000.0f);
            }
        }
        if (isRecordSurface()) {
            // Captured now so the frame is stamped at submission rather than when the queued GL
            // event runs.
            final long time = System.nanoTime();
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    nativeRecordSurfaceRecordFramebuffer(ZYRecordSurface.this, framebuffer.getNativeFramebuffer(), (float)time / 1000000000.0f);
                }
            });
        }
        mRecordFrameCount = mRecordFrameCount + 1;
    }

    /**
     * Copies the texture, applying the matrix and rotation, into a new native framebuffer and
     * records it synchronously on this thread. In framebuffer mode the previous mLastFramebuffer
     * is released first. A present listener receives the new one and mLastFramebuffer is nulled,
     * so this object will not release it later. Otherwise it is kept until the next call.
     */
    public void recordCameraTexture(int texid, int width, int height, float[] matrix, int rotation, float timestamp) {
        if (isRecordFramebuffer()) {
            if (mLastFramebuffer != null) {
                mLastFramebuffer.release();
                mLastFramebuffer = null;
            }
            long fb = ZYNativeLib.ZYCopyTextureToFramebufferWithRotation(texid, width, height, matrix, rotation);
            mLastFramebuffer = new ZYFramebuffer(fb);
            if (isRecordSurface()) {
                nativeRecordSurfaceRecordFramebuffer(ZYRecordSurface.this, fb, timestamp);
            }
            if (mRecordTickMode) {
                mTickModeRecordReceived = true;
            }
            if (recordFrameBufferListener != null) {
                recordFrameBufferListener.surfaceDidReceivedFrameBuffer(mLastFramebuffer, timestamp);
                mLastFramebuffer = null;
            }
        }
        else {
            // Surface-only mode frees the temporary copy right after recording it; with both modes
            // off, only the counter moves.
            if (isRecordSurface()) {
                long fb = ZYNativeLib.ZYCopyTextureToFramebufferWithRotation(texid, width, height, matrix, rotation);
                nativeRecordSurfaceRecordFramebuffer(ZYRecordSurface.this, fb, timestamp);
                ZYNativeLib.ZYRelease(fb);
            }
        }
        mRecordFrameCount = mRecordFrameCount + 1;
    }

    private static native void nativeRecordSurfaceRecordFramebuffer(ZYRecordSurface recordSurface, long fb, float time);
}
