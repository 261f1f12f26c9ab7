/*
 * Wraps a GPU camera editor and GL view, and can tap the editor's source into a record surface
 * that feeds an image reader for histogram or oscilloscope display. The constructor builds the
 * editor and view once; resume and pause start and stop a background handler thread and reopen or
 * close the tap from the stored preview size, skip interval and open flag. The image reader is
 * created on the current handler, so the thread is started before any reopen. release stops the
 * thread, destroys view and editor, and tears down the GPU environment.
 */
package com.dorratec.exfilter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.dorratec.exfilter.module.ImageReaderType;
import com.zy.gpunodeslib.HistogramImageReader;
import com.zy.gpunodeslib.ResourcesUtils;
import com.zy.gpunodeslib.ZYCameraEditor;
import com.zy.gpunodeslib.ZYCameraImageReader;
import com.zy.gpunodeslib.ZYGLViewImp;
import com.zy.gpunodeslib.ZYRecordSurface;
import com.zy.gpunodeslib.ZYUIUtils;

import logging2.Logger2;
import com.dorratec.exfilter.decorate.ImageReaderListener;

public class FilterManager implements LifecycleObserver {
    public ZYCameraEditor cameraEditor;
    public ZYGLViewImp glView = null;
    public Handler handler;
    public HandlerThread handlerThread;
    /**
     * Last non-negative interval given to openOscilloscope; reused when resume reopens with -1.
     */
    public int skipInterval = 0;
    /**
     * Last positive view size given to openOscilloscope; used when a call passes -1 or 0.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Whether resume should reopen the tap: set only when openOscilloscope is asked to, cleared
     * only by closeOscilloscope(true), so pause keeps it.
     */
    public boolean oscilloscopeOpen = false;
    public ZYCameraImageReader cameraImageReader;
    public ZYRecordSurface recordSurface;
    /**
     * Must be set before openOscilloscope creates a reader, since that path calls it with no null
     * check.
     */
    public ImageReaderListener framebufferListener = null;
    public TextureView textureView;

    public FilterManager(Context context) {
        initialize(context);
    }

    public final void addAssetFolder(@NonNull String folderName) {
        ResourcesUtils.addAssetImageFolder(folderName);
    }

    /**
     * @param updateOscilloscopeState 是否更新 oscilloscopeOpen 的状态
     */
    public void closeOscilloscope(boolean updateOscilloscopeState) {
        // The reader and record surface are created and cleared together here, so a non-null
        // reader means the surface exists too.
        if (cameraEditor != null && cameraImageReader != null) {
            // Surface is stopped and released, both editor targets removed, and the reader closed
            // last.
            recordSurface.stopRecord();
            recordSurface.release();
            cameraEditor.removeSourceDupTarget(cameraImageReader.getSurface());
            cameraEditor.removeSourceDupRecordSurface(recordSurface);
            recordSurface = null;
            cameraImageReader.close();
            cameraImageReader = null;
            // pause passes false so the flag survives and resume can reopen the same display.
            if (updateOscilloscopeState) {
                this.oscilloscopeOpen = false;
            }
        }
    }

    public final void initEditor(Context context) {

        // Runs once; later calls do nothing while the editor exists, and resources are set up
        // before the editor is built.
        if (cameraEditor == null) {
            ResourcesUtils.InitResourcesUtils(context.getApplicationContext());

            setupResources();

            // Built with the application context, so the editor keeps no reference to the context
            // passed in.
            cameraEditor = new ZYCameraEditor(context.getApplicationContext());
            cameraEditor.cameraAutoSwapDimension = false;
            glView = new ZYGLViewImp();
        }
    }

    public final void setupResources() {
        ResourcesUtils.setEnablePrint(false);
        addAssetFolder("images");
        addAssetFolder("cubes");

    }

    public final boolean isOscilloscopeOpen() {
        return oscilloscopeOpen;
    }

    public void initialize(Context context) {
        //初始化GPU编辑器资源库
        initEditor(context);
    }

    public void pause() {
        if (cameraEditor != null)
            cameraEditor.onPause();
        // Closes the tap but leaves the open flag set, then stops the thread the reader ran on.
        if (oscilloscopeOpen) {
            closeOscilloscope(false);
        }
        stopBackgroundThread();
    }

    public void resume() {
        if (cameraEditor != null)
            cameraEditor.onResume();
        // Thread comes first because openOscilloscope hands handler to the new reader.
        startBackgroundThread();

        if (oscilloscopeOpen) {
            // -1 values make openOscilloscope reuse stored size and interval; false leaves the
            // already-set flag alone, and null type keeps the listener's current type.
            openOscilloscope(-1, -1, false, null, -1);
        }
    }

    public void openOscilloscope(int viewWidth, int viewHeight, boolean isOpenOscilloscope, @Nullable ImageReaderType type
            , int skipInterval) {
        // A negative value keeps the previous interval.
        if (skipInterval >= 0) {
            this.skipInterval = skipInterval;
        }
        // Positive sizes are stored; otherwise stored ones are used, and if none were ever stored
        // (still 0) nothing is opened.
        if(viewWidth > 0 && viewHeight > 0) {
            this.previewWidth = viewWidth;
            this.previewHeight = viewHeight;
        } else {
            viewWidth = this.previewWidth;
            viewHeight = this.previewHeight;
        }
        if (viewWidth > 0 && viewHeight > 0) {
            if (cameraEditor != null) {
                // A new reader is built only if none exists; otherwise only the listener type is
                // switched.
                if (cameraImageReader == null) {
                    // For a 1080x1920 view this gives 800x1422; that size is only logged and used
                    // to check getReaderSize returns a positive size, while the reader itself is
                    // half the view, here 540x960.
                    Size size = computeOscilloscopeSize(viewWidth, viewHeight);
                    Logger2.log("openOscilloscope, size: %s", size);
                    Size realSize = ZYCameraImageReader.getReaderSize(size.getWidth(), size.getHeight());
                    if (realSize.getWidth() > 0 && realSize.getHeight() > 0) {
                        Logger2.log("openOscilloscope, real size: %s", realSize);
                        // The editor is not touched unless the reported reader size is positive in
                        // both dimensions.
                        this.cameraImageReader =
                                new ZYCameraImageReader(ZYCameraImageReader.CameraImageSource.Others, viewWidth / 2, viewHeight / 2, handler);
                        this.cameraImageReader.setReaderRotationDegree(-90);
                        this.recordSurface = ZYRecordSurface.recordSurfaceWithRenderAndSurface(null, cameraImageReader.getSurface());
                        this.recordSurface.setOutputSize(viewWidth, viewHeight);
                        this.recordSurface.startRecord();
                        this.recordSurface.setSkipInterval(this.skipInterval);
                        this.recordSurface.setIsRecordFramebuffer(true);
                        this.recordSurface.setIsRecordSurface(false);

                        cameraEditor.addSourceDupRecordSurface(recordSurface);

                        // Listener is chosen by type after the surface is already attached to the
                        // editor.
                        this.recordSurface.setRecordFramebufferListener(framebufferListener.getRecordFrameBufferListener(type));
                        // When false, as from resume, the flag keeps whatever value it had.
                        if (isOpenOscilloscope) {
                            this.oscilloscopeOpen = true;
                        }
                    }
                } else if (type != null && framebufferListener != null) {
                    if (recordSurface != null) {
                        this.recordSurface.setRecordFramebufferListener(framebufferListener.getRecordFrameBufferListener(type));
                    } else if (framebufferListener.getImageReaderType() != type) {
                        framebufferListener.setImageReaderType(type);
                    }
                }
            }
        }
    }

    public void release() {
        stopBackgroundThread();
        if (glView != null) {
            glView.onDestroy();
            glView = null;
        }
        if (cameraEditor != null) {
            cameraEditor.onDestroy();
            cameraEditor = null;
        }
        ZYUIUtils.DestroyGPUEnviroment();
    }

    public void setFramebufferListener(ImageReaderListener framebufferListener) {
        this.framebufferListener = framebufferListener;
    }

    public void updateRenderSize(int displayW, int displayH) {
        if (cameraEditor != null) {
            // The editor renders at the histogram reader's adjusted size for the display, not the
            // raw display size.
            Size realSize = HistogramImageReader.getReaderSize(displayW, displayH);
            int width = realSize.getWidth();
            int height = realSize.getHeight();
            cameraEditor.setRenderSize(width, height);
        }
    }

    /**
     * Needs initEditor to have run; with a null textureView nothing is wired and only the editor's
     * input surface is returned.
     */
    public Surface attachPreview(TextureView textureView, TextureView.SurfaceTextureListener surfaceTextureListener) {
        this.textureView = textureView;
        if (textureView != null) {
            glView.setSurfaceTextureListener(surfaceTextureListener);
            this.textureView.setOnFocusChangeListener(glView.getOnFocusChangeListener());
            glView.setTextureView(this.textureView);
            glView.setProjection(cameraEditor);
        }
        return cameraEditor.getInputSurface();
    }

    public final void startBackgroundThread() {
        // Idempotent: a second call while the thread runs keeps the existing thread and handler.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("CameraBackground");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    public final void stopBackgroundThread() {
        if (handlerThread != null) {
            // Lets already-due messages finish, then join waits for the thread to end; fields are
            // cleared only if join completes, so after an interrupt the old thread stays
            // referenced and startBackgroundThread won't create another.
            handlerThread.quitSafely();
            try {
                handlerThread.join();
                handlerThread = null;
                handler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width is fixed at 800 and height keeps the view's aspect ratio, truncated; callers pass only
     * positive sizes.
     */
    public final Size computeOscilloscopeSize(int viewWidth, int viewHeight) {
        final int w = 800;
        final float scale = viewHeight * 1.0f / viewWidth;
        int h = (int) (w * scale);
        return new Size(w, h);
    }
}
