/*
 * Feeds frames written to an input Surface through a native link filter into an output Surface.
 * initInputSurface, run through ZYUtils.waitGLEvent, creates a GL texture, a SurfaceTexture and
 * Surface on it, a frame listener and the link filter. setFilter and addFilter queue chain changes
 * as GL events, and setOutputSurface wraps the target in a ZYRecordSurface. Each frame goes
 * through updateTexImage, the transform matrix and then the native input call, using the size from
 * setInputSize.
 */
package com.zy.gpunodeslib;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

public class ZYSurfaceToSurfaceFilter {

    private long _filterLink=0;
    private int[] textureID = new int[1];
    private SurfaceTexture mInputTexture = null;
    private Surface mInputSurface=null;
    private boolean mFrameAvailable = false;
    private float[] mInputTransformMatrix=new float[16];
    private int mInputWidth=0;
    private int mInputHeight=0;
    private String mFilterName =null;

    private static native void nativeSurfaceToSurfaceFitlerInputTexture(long filterLink, int textureID, int width, int height, float[] transformMatrix, double timestamp);

    public ZYSurfaceToSurfaceFilter() {
        initInputSurface();
    }
    public ZYSurfaceToSurfaceFilter(String filterName) {
        initInputSurface();
        setFilter(filterName);
    }

    public ZYSurfaceToSurfaceFilter(String filterName, Surface surface) {
        initInputSurface();
        setFilter(filterName);
        setOutputSurface(surface);
    }

    private void initInputSurface(){
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                if (ZYUtils.gpuCore!=null){
                    ZYUtils.gpuCore.makeCurrent();
                }
                ZYNativeLib.ZYGenTexture(textureID,1);
                mInputTexture=new SurfaceTexture(textureID[0]);
                mInputSurface=new Surface(mInputTexture);
                mInputTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        // Only a frame arriving while the flag is false gets queued here, with its
                        // timestamp turned from nanoseconds into milliseconds, e.g. 33,000,000
                        // becomes 33.0; after that the flag stays true and newFrameAtTime drives
                        // the updates.
                        if (!mFrameAvailable){
                            long timestamp=surfaceTexture.getTimestamp();
                            ZYUtils.queueGLEvent(new Runnable() {
                                @Override
                                public void run() {
                                    updateFrameAtTime((double) (timestamp / 1e6));
                                }
                            });
                            mFrameAvailable=true;
                        }
                    }
                });
                _filterLink= ZYGPUFilter.nativeCreateLinkFilter();
            }
        });
    }

    private void updateFrameAtTime(double time){
        // mInputSurface is null after release, so later updates are skipped; a throwing
        // updateTexImage also ends the update before the native call.
        if (mInputSurface!=null) {
            ResourcesUtils.pprintln("ZYSurfaceToSurfacFilter", " update frame at time "+time);
            try {
                mInputTexture.updateTexImage();
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
            ZYUtils.glMakeCurrent();
            mInputTexture.getTransformMatrix(mInputTransformMatrix);
            nativeSurfaceToSurfaceFitlerInputTexture(_filterLink,textureID[0],mInputWidth,mInputHeight,mInputTransformMatrix,time);
            ZYUtils.glMakeCurrent();
        }
    }

    public void addFilter(String filterName){
        // The event reads _filterLink when it runs, and nothing is queued while the link is 0,
        // before creation or after release.
        if (_filterLink!=0) {
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYGPUFilter.nativeLinkFilterAddFilter(_filterLink, filterName);
                }
            });
        }
    }

    public Surface getInputSurface() {
        // After release has nulled the surface, this runs the whole setup again, including a new
        // link filter.
        if (mInputSurface==null){
            initInputSurface();
        }
        return mInputSurface;
    }

    public void newFrameAtTime(final double time){
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                // If no frame has set the flag yet, this call only sets it; otherwise it updates
                // using the caller's time rather than a frame timestamp.
                if (mFrameAvailable){
                    updateFrameAtTime(time);
                }
                mFrameAvailable=true;
            }
        });
    }

    public void release(){
        // The link is copied and zeroed before queuing, so the GL event frees that exact link
        // while addFilter and setFilter already see 0. The input surface and texture are released
        // here on the calling thread, the output surface in the queued event.
        final long filter = _filterLink;
        _filterLink=0;
        ZYUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYGPUFilter.nativeFilterReleaseSurfaceTarget(filter);
                ZYNativeLib.ZYRelease(filter);
                if (mOutputSurface != null){
                    mOutputSurface.release();
                    mOutputSurface=null;
                }
            }
        });
        if (mInputSurface!=null){
            mInputSurface.release();
            GLES20.glDeleteTextures(1, textureID, 0);
            mInputSurface=null;
            mInputTexture=null;
            textureID[0]=0;
        }
    }

    public void setFilter(final String filterName){
        mFilterName = filterName;
        if (_filterLink!=0){
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYGPUFilter.nativeLinkFilterSetFilter(_filterLink,filterName);
                }
            });
        }
    }

    public void setInputSize(int width,int height){
        mInputWidth=width;
        mInputHeight=height;
        // Before the texture exists only the fields change; they still reach the native call on
        // each frame.
        if (mInputTexture!=null){
            mInputTexture.setDefaultBufferSize(mInputWidth,mInputHeight);
        }
    }

    private ZYRecordSurface mOutputSurface=null;

    public void setOutputSurface(Surface surface){
        // A null surface is ignored and any earlier output is kept; unlike the three-argument
        // version, this sets no output size and does not call startRecord.
        if (surface !=null){
            mOutputSurface= ZYRecordSurface.recordSurfaceWithRenderAndSurface(null,surface);
            ZYGPUFilter.nativeFilterSetSurfaceTarget(_filterLink,mOutputSurface);
        }
    }

    public void setOutputSurface(Surface surface,int width,int height) {
        if (surface !=null){
            mOutputSurface= ZYRecordSurface.recordSurfaceWithRenderAndSurface(null,surface);
            mOutputSurface.setOutputSize(width,height);
            mOutputSurface.startRecord();
            ZYGPUFilter.nativeFilterSetSurfaceTarget(_filterLink,mOutputSurface);
        }
    }
}
