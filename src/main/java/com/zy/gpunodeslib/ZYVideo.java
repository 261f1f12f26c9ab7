/*
 * Wraps one native video node: it keeps timing, transition, filter, tone, padding, rotation and
 * pixel-format settings in public fields and forwards each change to the native library, either
 * directly or through ZYUIUtils. The native handle is created by a runnable queued with
 * ZYUIUtils.queueGLEvent, so it may still be zero right after construction. For that reason many
 * methods check getNode() and then either answer from the Java-side fields or queue their native
 * call, so that the handle is read when the runnable runs. Frame input methods hand caller data to
 * a queued native upload. A private static counter, shared by all instances, decides whether a
 * ByteBuffer is copied into an array or passed as a duplicate. close() makes presentation and
 * input calls return early, and recycleNode and releaseNode free the native node together with any
 * attached custom filter.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Implements ZYUIDelegate so the UI utilities can read, replace and recycle the native handle
 * through getNode, setNode and recycleNode.
 */
public class ZYVideo implements ZYUIDelegate {

    @Override
    public long getNode() {
        return _node_handle;
    }

    /**
     * A zero node marks the video as natively removed. When a different non-zero handle is being
     * replaced, the old one is released and the new one stored on the GL queue, so getNode() keeps
     * returning the old handle until that runnable runs. Setting the same handle, or replacing
     * zero, stores it at once on the caller's thread.
     */
    @Override
    public void setNode(long node) {
        if (node == 0) {
            mNativeRemoved = true;
        } else {
            mNativeRemoved = false;
        }
        if (_node_handle != 0 && _node_handle != node) {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.ZYRelease(_node_handle);
                    _node_handle = node;
                }
            });
        }else{
            _node_handle = node;
        }
    }
    /**
     * Native node handle; zero means not created yet or already released. It is written both on
     * the GL queue and on the calling thread.
     */
    private long _node_handle = 0l;
    /**
     * Set by close() and cleared by open(). Presentation and every frame-input method return
     * without queuing work while it is true.
     */
    private boolean _closed = false;
    /**
     * Obtained lazily by getVideoSurface and dropped by releaseVideoSurface; presentation and
     * prepareSeekTime do nothing while it is null.
     */
    private ZYVideoSurface mVideoSurface = null;
    public boolean mNativeRemoved = false;

    public int recordInputCount = 0;

    /**
     * Filter attached through setFilter. Its nativeInUsed flag is true while attached and is
     * cleared when setFilter, setFilterWithEffectName, setLut or removeFilter detaches it.
     */
    public ZYFilter mCustomFilter = null;

    public int videoTag = 0;

    /**
     * Java field initializers have already run when this body executes, so the queued creation
     * uses the default start and end times and null transition names.
     */
    public ZYVideo() {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                _node_handle = ZYNativeLib.createZYVideoWithTime(startTime, endTime, inTransitionName, outTransitionName);
            }
        });
    }

    /**
     * The time range and transition names are stored before creation is queued, because the
     * runnable reads them from the fields. An in transition whose program takes more than one
     * input is dropped to null, as the warning states; the out transition is kept as given.
     */
    public ZYVideo(float start, float end, String inTransition, String outTransition) {
        startTime = start;
        endTime = end;
        inTransitionName = inTransition;
        outTransitionName = outTransition;

        if (inTransitionName != null) {
            int inputs = ZYNativeLib.ZYTransitionInputCountForProgram(inTransitionName);
            if (inputs > 1) {
                ResourcesUtils.pprintln("ZYVideo","Warning! in transition cannot set with two videos's transition ("+inTransitionName+")");
                inTransitionName=null;
            }
        }

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                _node_handle = ZYNativeLib.createZYVideoWithTime(startTime, endTime, inTransitionName, outTransitionName);
            }
        });
    }

    /**
     * Returns 0 because the node comes from the constructor's queued creation, not from a view
     * rect.
     */
    @Override
    public long createViewNodeWithRect(RectF rect) {
        return 0L;
    }

    @Override
    public void uiInit() {
    }

    public float frameRate = 30.0f;

    /**
     * Last time passed to seeking or frame input. It is updated on the caller's thread before the
     * queued native work runs.
     */
    public float currentTime = 0.0f;
    /**
     * Before the node exists, isInTransitionAtTime multiplies this by speed to get the window
     * length in source time.
     */
    public float transitionDuration = 2.5f;
    public String inTransitionName = null;
    public String outTransitionName = null;
    public int paddingMode = VideoPaddingMode.Default;
    public int rotationMode = VideoRotationMode.NoRotaion;

    /**
     * Format sent with uploads that carry no explicit format. setPixelsFormat keeps the native
     * node in step with it.
     */
    public int pixelsFormat = ZYPixelsFormat.PixelsFormatRGBA;
    public int pixelsWidth = 0;
    /**
     * Each input method sets this to the larger of stride and width. The native calls receive the
     * stride argument itself.
     */
    public int pixelsStride = 0;
    public int pixelsHeight = 0;

    public String filterName = null;
    public String lutImageName = null;
    public int currentFilterTag = -2;
    /**
     * setLutStrength keeps this in [0, 1].
     */
    public float lutStrength = 1.0f;
    /**
     * setExposureTone keeps these five values in [-1, 1]; removeExposureTone and reset bring them
     * back to 0.
     */
    public float exposure = 0.0f;
    public float contrast = 0.0f;
    public float saturation = 0.0f;
    public float hue = 0.0f;
    public float temperature = 0.0f;

    /**
     * Holds x1, y1, x2, y2 in the order setCropRect receives them.
     */
    public float[] cropRect = new float[4];

    /**
     * setSpeed replaces values at or below 0.05 with 1.0, which keeps the divisions by speed in
     * the time conversions away from zero.
     */
    public float speed = 1.0f;

    public boolean _ignoreTransition = false;

    /**
     * Source-time range of the clip. realTimeLength and the time conversions below are derived
     * from it.
     */
    public float startTime = 0.0f;
    public float endTime = 5e20f;

    /**
     * Answers false and logs when the node has not been created, instead of calling native code
     * with a zero handle.
     */
    public boolean hasCacheFrame() {
        if (getNode() != 0) {
            return ZYNativeLib.videoHasCacheFrame(getNode());
        }
        ResourcesUtils.pprintln("ZYVideo","-------faild! video node has not been created!------");
        return false;
    }

    public boolean isNativeRemoved() {
        return mNativeRemoved;
    }

    /**
     * Logs a missing node but still delegates, so the caller gets whatever ZYUIUtils reports.
     */
    public float getBaseTime() {
        if (getNode() == 0) {
            ResourcesUtils.pprintln("getBaseTime", "getBaseTime before video native init");
        }
        return ZYUIUtils.getVideoBaseTime(this);
    }

    public float getNativeBaseTime() {
        if (getNode() == 0) {
            ResourcesUtils.pprintln("getNativeBaseTime", "getNativeBaseTime before video native init");
        }
        return ZYUIUtils.getVideoNativeBaseTime(this);
    }

    /**
     * Source length divided by speed; for example start 2, end 8 and speed 2 give 3.
     */
    public float realTimeLength() {
        return (endTime - startTime) / speed;
    }

    /**
     * Maps a global time to source time. With base 10, speed 2 and start 1, a global time of 12
     * gives (12 - 10) * 2 + 1 = 5.
     */
    public float videoTimeAtGlobalTime(float gt) {
        float bt = getBaseTime();
        return (gt - bt) * speed + startTime;
    }

    /**
     * Inverse of videoTimeAtGlobalTime. With the same base 10, speed 2 and start 1, a source time
     * of 5 gives 10 + (5 - 1) / 2 = 12.
     */
    public float globalTimeAtVideoTime(float vt) {
        float bt = getBaseTime();
        return bt + (vt - startTime) / speed;
    }

    /**
     * The transition window bounds here and in the next three methods are computed by ZYUIUtils
     * from this video's state.
     */
    public float inTransitionStartTime() {
        return ZYUIUtils.videoInTransitionStartTime(this);
    }

    public float inTransitionEndTime() {
        return ZYUIUtils.videoInTransitionEndTime(this);
    }

    public float outTransitionStartTime() {
        return ZYUIUtils.videoOutTransitionStartTime(this);
    }

    public float outTransitionEndTime() {
        return ZYUIUtils.videoOutTransitionEndTime(this);
    }

    /**
     * Once the node exists the native side answers. Before that, the answer is inferred from the
     * stored transition names.
     */
    public boolean containTransition() {
        if (getNode() != 0) {
            return ZYNativeLib.videoContainTransition(getNode());
        }
        return (inTransitionName != null || outTransitionName != null);
    }

    public boolean containInTransition() {
        if (getNode() != 0) {
            return ZYNativeLib.videoContainInTransition(getNode());
        }
        return (inTransitionName != null);
    }

    public boolean containOutTransition() {
        if (getNode() != 0) {
            return ZYNativeLib.videoContainOutTransition(getNode());
        }
        return (outTransitionName != null);
    }

    /**
     * Before the node exists, ZYUIUtils decides the answer from this object's fields.
     */
    public boolean isTransitionAtTime(float time) {
        if (getNode() != 0) {
            return ZYNativeLib.videoIsTransitionAtTime(getNode(), time);
        } else {
             return ZYUIUtils.isVideoTransitionAtTime(this,time);

        }
    }

     /**
      * Before the node exists, this tests an open interval from startTime to startTime +
      * transitionDuration * speed. For example, start 1, duration 2.5 and speed 2 give (1, 6), so
      * the times 1 and 6 themselves return false. The local endTime shadows the field.
      */
     public boolean isInTransitionAtTime(float time) {
        if (getNode() != 0) {
            return ZYNativeLib.videoIsInTransitionAtTime(getNode(), time);
        } else {

                if (inTransitionName != null) {
                    float endTime = startTime + transitionDuration*speed;
                    if (time > startTime && time < endTime) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }

        }
    }

     /**
      * Before the node exists, this falls back to the same general check that isTransitionAtTime
      * uses.
      */
     public boolean isOutTransitionAtTime(float time) {
        if (getNode() != 0) {
            return ZYNativeLib.videoIsOutTransitionAtTime(getNode(), time);
        } else {
            return ZYUIUtils.isVideoTransitionAtTime(this,time);

        }

    }

    /**
     * Records currentTime first, then lets ZYUIUtils carry out the seek.
     */
    public void seekAtTime(final float time) {
        currentTime = time;
        ZYUIUtils.seekVideoAtTime(this,time);
    }

    /**
     * Does nothing while closed, or before a surface has been obtained through getVideoSurface.
     */
    public void presentationAtTime(float time) {
        if (_closed) {
            return;
        }
        if (mVideoSurface != null) {
            mVideoSurface.presentationAtTime(time);
        }
    }

    public void presentationAfterDelayTime(float time, float delay) {
        if (_closed) {
            return;
        }
        if (mVideoSurface != null) {
            mVideoSurface.presetationAfterDelayTime(time, delay);
        }
    }

    /**
     * currentTime is only updated when a node exists; otherwise the call is logged and dropped.
     */
    public void signalNewFrameAtTime(final float time) {
        if (getNode() != 0) {
            currentTime = time;
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.videoSignalNewFrameAtTime(getNode(), time);
                }
            });
        } else {
            ResourcesUtils.pprintln("ZYVideo","-------- video node not create -------");
        }
    }

    /**
     * Queued unconditionally. The handle is read when the runnable runs, and the array is passed
     * by reference.
     */
    public void testFormat(final byte[] rgbabuffer, final int width, final int height, final int format, final float time) {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoTestFormat(getNode(), rgbabuffer, width, height, format, time);
            }
        });
    }

    /**
     * The bitmap is passed by reference to the queued runnable, so the caller must keep it valid
     * until the upload runs. Afterwards the shared counter is incremented and the native input
     * count is subtracted for logging; for example, 10 frames submitted with 7 counted natively
     * logs tmpCount 3.
     */
    public void inputBitmap(final Bitmap bitmap, final float time) {
        if (_closed) {
            return;
        }
        currentTime = time;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoPutBitmapAtTime(getNode(), bitmap, time);
            }
        });
        long tmpCount = ++_frameCount - ZYNativeLib.videoInputFrameCount(getNode());
        ResourcesUtils.pprintln("ZYVideo","input frame count="+_frameCount+", tmpCount="+tmpCount);
    }

    /**
     * The array is handed to the queued runnable without a copy, so it must stay unchanged until
     * the upload runs. The byte count passed is the whole array length, and the format is read
     * from pixelsFormat when the runnable runs.
     */
    public void inputFrameWithPixels(final byte[] pixels, final int width, final int stride, final int height, final float time) {
        if (_closed) {
            return;
        }
        if (stride >= width) {
            this.pixelsStride = stride;
        } else {
            this.pixelsStride = width;
        }
        currentTime = time;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoInputBufferWithFormatAtTime(getNode(), pixels, width, stride, height,pixels.length, pixelsFormat, time);
            }
        });
    }

    /**
     * Shared by all instances and never reset in this class. inputBitmap and both ByteBuffer paths
     * increment it, so only the first frame submitted through them, across every video, takes the
     * array-copy branch.
     */
    private static int _frameCount=0;
    /**
     * While the counter is 0, the buffer's contents are copied into a fresh array and sent through
     * inputFrameWithPixels, so the caller may reuse the buffer at once. Later frames queue a
     * duplicate, which shares the content but has its own position and limit, so the data must
     * stay intact until the runnable runs.
     */
    public void inputFrameWithBytebuffer(final ByteBuffer bb, final int width, final int stride, final int height, final float time) {
        if (_closed) {
            return;
        }
        if (stride >= width) {
            this.pixelsStride = stride;
        } else {
            this.pixelsStride = width;
        }
        currentTime = time;

        // Rewinding sets the position to 0, so the copy below covers everything from 0 to the
        // limit.
        bb.rewind();
        if (_frameCount==0) {
            byte[] bufferArr = new byte[bb.limit()-bb.position()];
            bb.get(bufferArr);
            inputFrameWithPixels(bufferArr, width, stride, height, time);
        }else{
            final ByteBuffer duplicate = bb.duplicate();
            duplicate.rewind();
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.videoInputFrameWithBytebuffer(getNode(), duplicate, width, stride, height,duplicate.limit(), pixelsFormat, time);
                }
            });
        }

        long tmpCount = ++_frameCount - ZYNativeLib.videoInputFrameCount(getNode());
        ResourcesUtils.pprintln("ZYVideo","input frame count="+_frameCount+", tmpCount="+tmpCount);
    }

    /**
     * Takes the same two paths as inputFrameWithBytebuffer, with listener callbacks around the
     * upload. On the copy path both callbacks run on the caller's thread, and frameProcessDone
     * receives the original buffer. On the duplicate path both run on the GL queue around the
     * native call, and frameProcessDone receives null with the given index.
     */
    public void inputBytebuffer(final ByteBuffer bb, final int width, final int stride, final int height, final float time, final ZYVideoFrameProcessListerner processListerner, final int index) {
        if (_closed) {
            return;
        }
        if (stride >= width) {
            this.pixelsStride = stride;
        } else {
            this.pixelsStride = width;
        }
        currentTime = time;

        bb.rewind();
        if (_frameCount==0) {
            if (processListerner != null) {
                processListerner.frameWillBeginProcess();
            }
            byte[] bufferArr = new byte[bb.limit()-bb.position()];
            bb.get(bufferArr);
            inputFrameWithPixels(bufferArr, width, stride, height, time);
            if (processListerner != null) {
                processListerner.frameProcessDone(bb, index);
            }
        }else{
            final ByteBuffer duplicate = bb.duplicate();
            duplicate.rewind();
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    if (processListerner != null) {
                        processListerner.frameWillBeginProcess();
                    }
                    ZYNativeLib.videoInputFrameWithBytebuffer(getNode(), duplicate, width, stride, height,duplicate.limit(), pixelsFormat, time);
                    if (processListerner != null) {
                        processListerner.frameProcessDone(null, index);
                    }
                }
            });
        }
        long tmpCount = ++_frameCount - ZYNativeLib.videoInputFrameCount(getNode());
        ResourcesUtils.pprintln("ZYVideo","input frame count="+_frameCount+", tmpCount="+tmpCount);
    }

    /**
     * The format is updated only when it differs, so the format runnable is queued ahead of this
     * upload. The upload itself also passes format explicitly.
     */
    public void inputFrameWithFormat(final byte[] buffer, final int width, final int stride, final int height, final int format, final float time) {
        if (_closed) {
            return;
        }
        if (stride >= width) {
            this.pixelsStride = stride;
        } else {
            this.pixelsStride = width;
        }
        if (pixelsFormat != format) {
            setPixelsFormat(format);
        }
        currentTime = time;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoInputBufferWithFormatAtTime(getNode(), buffer, width, stride, height,buffer.length, format, time);
            }
        });
    }

    /**
     * Unlike the regular input methods, this updates neither currentTime nor the frame counter. It
     * sends the frame through the native advance-input call, and clearAdvanceFrame queues the
     * matching clear.
     */
    public void advanceInputFrameWithPixels(final byte[] buffer, final int width, final int stride, final int height, final float time) {
        if (_closed) {
            return;
        }
        if (stride >= width) {
            this.pixelsStride = stride;
        } else {
            this.pixelsStride = width;
        }
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoAdvanceInputBufferWithFormatAtTime(getNode(), buffer, width, stride, height,buffer.length, pixelsFormat, time);
            }
        });
    }

    /**
     * pixelsFormat equals format after the step below, so the queued call sends the requested
     * format.
     */
    public void advanceInputFrameWithFormat(final byte[] buffer, final int width, final int stride, final int height, final int format, final float time) {
        if (_closed) {
            return;
        }
        if (stride >= width) {
            this.pixelsStride = stride;
        } else {
            this.pixelsStride = width;
        }
        if (pixelsFormat != format) {
            setPixelsFormat(format);
        }
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoAdvanceInputBufferWithFormatAtTime(getNode(), buffer, width, stride, height,buffer.length, pixelsFormat, time);
            }
        });
    }

    /**
     * Like the other advance calls, this leaves currentTime alone. The bitmap must stay valid
     * until the runnable runs.
     */
    public void advanceInputBitmap(final Bitmap bitmap, final float time) {
        if (_closed) {
            return;
        }
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoAdvanceInputBitmapAtTime(getNode(), bitmap, time);
            }
        });
    }

    public void clearAdvanceFrame() {
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoClearAdvanceFrame(getNode());
            }
        });
    }

    /**
     * Removal is delegated entirely to ZYUIUtils.
     */
    public void remove() {
        ZYUIUtils.removeVideo(this);
    }

    /**
     * Releases the custom filter at once on the calling thread. releaseNode is queued only when a
     * handle exists, so nothing native is queued while the handle is still zero.
     */
    @Override
    public void recycleNode() {
        if (mCustomFilter != null) {
            mCustomFilter.nativeInUsed = false;
            mCustomFilter.release();
            mCustomFilter = null;
        }
        if (getNode() != 0) {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    releaseNode();
                }
            });
        }
    }

    /**
     * Clears the handle before ZYRelease, so getNode() returns 0 from this point on. The native
     * call here is not queued itself; recycleNode runs this method from the GL queue.
     */
    public void releaseNode() {
        long node = getNode();
        _node_handle = 0;
        ZYNativeLib.ZYRelease(node);
        if (mCustomFilter != null) {
            mCustomFilter.nativeInUsed = false;
            mCustomFilter.release();
            mCustomFilter = null;
        }
        mNativeRemoved = true;
    }

    /**
     * The next getVideoSurface call obtains a new surface from ZYUIUtils.
     */
    public void releaseVideoSurface() {
        if (mVideoSurface != null) {
            mVideoSurface.release();
            mVideoSurface = null;
        }
    }

    /**
     * Logs a removed video but still proceeds. The surface is created lazily, and the setVideoSize
     * dimensions are applied only if both are positive; later setVideoSize calls resize the cached
     * surface directly.
     */
    public ZYVideoSurface getVideoSurface() {
        if (mNativeRemoved) {
            ResourcesUtils.pprintln("ZYVideo","ERROR: get ZYVideoSurface. video has been removed.");
        }
        if (mVideoSurface == null) {
            mVideoSurface = ZYUIUtils.getVideoSurface(this);
            if (mVideoSurface != null && pixelsWidth > 0 && pixelsHeight > 0){
                mVideoSurface.setSurfaceSize(pixelsWidth,pixelsHeight);
            }
        }
        return mVideoSurface;
    }

    /**
     * Does nothing until a surface has been obtained.
     */
    public void prepareSeekTime() {
        if (mVideoSurface != null) {
            mVideoSurface.prepareSeekTime();
        }
    }

    /**
     * Clears nativeInUsed on the previous filter without releasing it, marks the new one as in
     * use, and passes null through to ZYUIUtils as well.
     */
    public void setFilter(ZYFilter filter) {
        if (mCustomFilter != null) {
            mCustomFilter.nativeInUsed = false;
        }
        mCustomFilter = filter;
        if (mCustomFilter != null) {
            mCustomFilter.nativeInUsed = true;
        }
        ZYUIUtils.setVideoFilter(this, filter);
    }

    /**
     * Detaches the custom filter even when no node exists, but forwards the effect only when one
     * does, so a call made before creation is dropped.
     */
    public void setFilterWithEffectName(int tag, final String effectName) {
        if (mCustomFilter != null) {
            mCustomFilter.nativeInUsed = false;
            mCustomFilter = null;
        }
        if (getNode() != 0) {
            ZYUIUtils.setVideoFilterWithEffectName(this, tag, effectName);
        }
    }

    /**
     * Unlike setFilterWithEffectName, this leaves mCustomFilter attached, and it does nothing
     * before the node exists.
     */
    public void setFilterWithEffectGroupDescription(int tag, final String desc) {
        if (getNode() != 0) {
            ZYUIUtils.setVideoFilterWithEffectGroupDescription(this, tag, desc);
        }
    }

    /**
     * Dropped silently while the handle is zero.
     */
    public void setFilterParamForEffect(String effect, String paramName, ZYValue paramValue) {
        if (getNode() != 0) {
            ZYUIUtils.setVideoFilterParamForEffect(this, effect, paramName, paramValue);
        }
    }

    /**
     * Dropped silently while the handle is zero.
     */
    public void setFilterParam(String paramName, ZYValue paramValue) {
        if (getNode() != 0) {
            ZYUIUtils.setVideoFilterParam(this, paramName, paramValue);
        }
    }

    /**
     * The Java-side detach always happens; the native removal happens only once a node exists.
     */
    public void removeFilter() {
        if (mCustomFilter != null) {
            mCustomFilter.nativeInUsed = false;
            mCustomFilter = null;
        }
        if (getNode() != 0) {
            ZYUIUtils.removeVideoFilter(this);
        }
    }

    /**
     * Detaches the custom filter and forwards the LUT whether or not the node exists yet.
     */
    public void setLut(int tag, String imageName, int type, float lutStrength) {
        if (mCustomFilter != null) {
            mCustomFilter.nativeInUsed = false;
            mCustomFilter = null;
        }
        ZYUIUtils.setVideoLut(this, tag, imageName, type, lutStrength);
    }

    /**
     * Clamps to [0, 1] before storing and forwarding; for example, 1.4 becomes 1.0 and -0.2
     * becomes 0.
     */
    public void setLutStrength(float strength) {
        if (strength < 0) {
            strength = 0.0f;
        }
        if (strength > 1.0) {
            strength = 1.0f;
        }
        lutStrength = strength;
        ZYUIUtils.setVideoLutStrength(this, lutStrength);
    }

    /**
     * Each value is clamped to [-1, 1] and stored, and then the clamped values are forwarded. For
     * example, (1.5, -2, 0.3, 0, 0) becomes (1, -1, 0.3, 0, 0).
     */
    public void setExposureTone(float exposure, float contrast, float saturation, float hue, float temperature) {
        if (exposure < -1.0f) {
            exposure = -1.0f;
        }
        if (exposure > 1.0f) {
            exposure = 1.0f;
        }
        this.exposure = exposure;

        if (contrast < -1.0) {
            contrast = -1.0f;
        }
        if (contrast > 1.0) {
            contrast = 1.0f;
        }
        this.contrast = contrast;

        if (saturation < -1.0) {
            saturation = -1.0f;
        }
        if (saturation > 1.0) {
            saturation = 1.0f;
        }
        this.saturation = saturation;


        if (hue < -1.0) {
            hue = -1.0f;
        }
        if (hue > 1.0) {
            hue = 1.0f;
        }
        this.hue = hue;

        if (temperature < -1.0) {
            temperature = -1.0f;
        }
        if (temperature > 1.0) {
            temperature = 1.0f;
        }
        this.temperature = temperature;

        ZYUIUtils.setVideoExposureTone(this, exposure, contrast, saturation, hue, temperature);
    }

    /**
     * This setter and the next four send the four stored values unchanged together with the new
     * one, because native code takes all five at once.
     */
    public void setExposure(float exposure) {
        float contrast = this.contrast;
        float saturation = this.saturation;
        float hue = this.hue;
        float temperature = this.temperature;
        setExposureTone(exposure, contrast, saturation, hue, temperature);
    }

    public void setContrast(float contrast) {
        float exposure = this.exposure;
        float saturation = this.saturation;
        float hue = this.hue;
        float temperature = this.temperature;
        setExposureTone(exposure, contrast, saturation, hue, temperature);
    }

    public void setSaturation(float saturation) {
        float exposure = this.exposure;
        float contrast = this.contrast;
        float hue = this.hue;
        float temperature = this.temperature;
        setExposureTone(exposure, contrast, saturation, hue, temperature);
    }

    public void setHue(float hue) {
        float exposure = this.exposure;
        float contrast = this.contrast;
        float saturation = this.saturation;
        float temperature = this.temperature;
        setExposureTone(exposure, contrast, saturation, hue, temperature);
    }

    public void setTemperature(float temperature) {
        float exposure = this.exposure;
        float contrast = this.contrast;
        float saturation = this.saturation;
        float hue = this.hue;
        setExposureTone(exposure, contrast, saturation, hue, temperature);
    }

    /**
     * Zeroes all five values through the same clamping and forwarding path.
     */
    public void removeExposureTone() {
        setExposureTone(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * The size is stored so that getVideoSurface can apply it to a surface created later.
     */
    public void setVideoSize(int pixelsWidth, int pixelsHeight) {
        this.pixelsWidth = pixelsWidth;
        this.pixelsHeight = pixelsHeight;
        if (mVideoSurface != null) {
            mVideoSurface.setSurfaceSize(pixelsWidth,pixelsHeight);
        }
    }

    /**
     * The runnable reads pixelsFormat when it runs, so two quick calls both send the latest value.
     */
    public void setPixelsFormat(int format) {
        pixelsFormat = format;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoSetPixelsFormat(getNode(), pixelsFormat);
            }
        });
    }

    /**
     * Applies the same one-input check as the constructor. The log uses the arguments, so a
     * rejected in transition still appears in it, while ZYUIUtils receives the filtered fields.
     */
    public void setTransition(String inTransition, String outTransition) {
        inTransitionName = inTransition;
        outTransitionName = outTransition;
        if (inTransitionName != null) {
            int inputs = ZYNativeLib.ZYTransitionInputCountForProgram(inTransitionName);
            if (inputs > 1) {
                ResourcesUtils.pprintln("ZYVideo","Warning! in transition cannot set with two videos's transition ("+inTransitionName+")");
                inTransitionName = null;
            }
        }
        if (outTransition != null && inTransition != null) {
            ResourcesUtils.pprintln("ZYVideo","setTransition inTransition="+inTransition+" outTransition="+outTransition);
        }else{
            if (outTransition != null) ResourcesUtils.pprintln("ZYVideo","setTransition inTransition=null outTransition="+outTransition);
            else ResourcesUtils.pprintln("ZYVideo","setTransition inTransition="+inTransition+" outTransition=null");
        }
        ZYUIUtils.setVideoTransition(this, inTransitionName, outTransitionName);
    }

    /**
     * Stored for the Java-side in-transition check and forwarded to ZYUIUtils.
     */
    public void setTransitionDuration(float duration) {
        transitionDuration = duration;
        ZYUIUtils.setVideoTransitionDuration(this, duration);
    }

    /**
     * Updates the fields before forwarding, so the time conversions above use the new range right
     * away.
     */
    public void resetTime(float start, float end) {
        this.startTime = start;
        this.endTime = end;
        ZYUIUtils.resetVideoTime(this, start, end);
    }

    /**
     * Goes through waitGLEvent rather than the queueGLEvent used by the other setters.
     */
    public void setIgnoreTransition(final boolean ignore) {
        _ignoreTransition = ignore;
        ZYUIUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoSetIgnoreTransition(getNode(),ignore);
            }
        });
    }

    /**
     * With a node, the native call is made directly on the caller's thread. Otherwise it is
     * queued, so the handle is read when the runnable runs.
     */
    public void setVideoTag(final int tag) {
        videoTag = tag;
        if (getNode() != 0) {
            ZYNativeLib.nodeSetTag(getNode(),tag);
        } else {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.nodeSetTag(getNode(),tag);
                }
            });
        }
    }

    /**
     * ZYUIUtils receives the same four values stored in cropRect.
     */
    public void setCropRect(float x1, float y1, float x2, float y2) {
        cropRect[0] = x1;
        cropRect[1] = y1;
        cropRect[2] = x2;
        cropRect[3] = y2;
        ZYUIUtils.setVideoCropRect(this, x1, y1, x2, y2);
    }

    /**
     * Takes the same direct-or-queued choice as setVideoTag, then asks ZYUIUtils to refresh the
     * video.
     */
    public void setVideoPaddingMode(final int paddingMode) {
        this.paddingMode = paddingMode;
        if (getNode() != 0) {
            ZYNativeLib.videoSetPaddingMode(getNode(),paddingMode);
        }else{
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.videoSetPaddingMode(getNode(),paddingMode);
                }
            });
        }
        ZYUIUtils.reflushVideo();
    }

    /**
     * Always queued, then followed by a refresh.
     */
    public void setVideoRotationMode(final int rotaion) {
        this.rotationMode = rotaion;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.videoSetRotationMode(getNode(),rotaion);
            }
        });
        ZYUIUtils.reflushVideo();
    }

    /**
     * For example, 0.05 or -1 becomes 1.0, while 0.06 is kept. The time range is then reset, so
     * ZYUIUtils recomputes it with the new speed.
     */
    public void setSpeed(float s) {
        speed = s;
        if (s <= 0.05f) {
            speed = 1.0f;
        }
        if (getNode() != 0) {
            ZYNativeLib.videoSetSpeed(getNode(), speed);
        } else {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.videoSetSpeed(getNode(), speed);
                }
            });
        }
        ZYUIUtils.resetVideoTime(this, startTime, endTime);
    }

    /**
     * Restores the default padding, rotation, LUT and tone fields and sends them natively,
     * directly if a node exists and queued otherwise. cropRect, speed, transitions, the tag and
     * mCustomFilter are left as they are.
     */
    public void reset() {
        paddingMode = VideoPaddingMode.Default;
        rotationMode = VideoRotationMode.NoRotaion;
        filterName = null;
        lutImageName = null;
        lutStrength = 1.0f;

        exposure = 0.0f;
        contrast = 0.0f;
        saturation = 0.0f;
        hue = 0.0f;
        temperature = 0.0f;
        if (getNode() != 0) {
            ZYNativeLib.videoSetPaddingMode(getNode(), paddingMode);
            ZYNativeLib.videoSetRotationMode(getNode(), rotationMode);
            ZYNativeLib.videoSetContrastTone(getNode(), exposure, contrast, saturation, hue, temperature);
            ZYNativeLib.videoSetLookupFilter(getNode(), null, 8, 1.0f); //filterName==null的时候，用来关闭lut滤镜
            ZYNativeLib.videoCloseContrastToneFilter(getNode());
            ZYNativeLib.videoCloseLinkFilter(getNode());
        } else {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.videoSetPaddingMode(getNode(), paddingMode);
                    ZYNativeLib.videoSetRotationMode(getNode(), rotationMode);
                    ZYNativeLib.videoSetContrastTone(getNode(), exposure, contrast, saturation, hue, temperature);
                    ZYNativeLib.videoSetLookupFilter(getNode(), null, 8, 1.0f); //filterName==null的时候，用来关闭lut滤镜
                    ZYNativeLib.videoCloseContrastToneFilter(getNode());
                    ZYNativeLib.videoCloseLinkFilter(getNode());
                }
            });
        }
    }

    /**
     * The superclass finalizer runs first, then recycleNode, which queues release only if a handle
     * remains.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        recycleNode();
    }

    /**
     * Lets presentation and frame input through again after close().
     */
    public void open() {
        _closed = false;
    }

    public void close() {
        _closed = true;
    }

    public boolean isClosed() {
        return _closed;
    }

    /**
     * Compile-time-only constant group. Several names share a value: I420, YUV420P and YU12 are
     * all 8, and NV12 and YUV420SP are both 0x10, so the value passed natively cannot tell these
     * aliases apart.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface ZYPixelsFormat {
        static final int PixelsFormatRGBA = 0;
        static final int PixelsFormatARGB = 1;
        static final int PixelsFormatRGB32 = 2;
        static final int PixelsFormatRGB24 = 3;
        static final int PixelsFormatARGB4444 = 4; // xxx: no support
        static final int PixelsFormatRGBA4444 = 5;  // xxx: no support
        static final int PixelsFormatRGB565 = 6;
        static final int PixelsFormatRGB555 = 7; // xxx: no support

        static final int PixelsFormatYUV_I420 = 8;
        static final int PixelsFormatYUV420P = 8; // planar YUV- (plane3: Y U V) YU12
        static final int PixelsFormatYUV420P_YU12 = 8; // planar YUV- (plane3: Y U V) YU12
        static final int PixelsFormatYUV420SP_NV12 = 0x10; // semi-planar YUV- (plane2: Y UV) NV12
        static final int PixelsFormatYUV420SP_NV21 = 0x11; // semi-planar YUV- (plane2: Y VU) NV21

        static final int PixelsFormatYUV422P = 0x9; // planar YUV- (plane3: Y U V)
        static final int PixelsFormatYUV422SP = 0xB; // semi-planar YUV- (plane2: Y UV/Y VU)
        static final int PixelsFormatYUV422I_UYVY = 0xC; // interleaved YUV- (plane1: UYVY)
        static final int PixelsFormatYUV422I_YUYV = 0xD; // interleaved YUV- (plane1: YUYV)
        static final int PixelsFormatYUV444I = 0xE; // interleaved YUV- (plane1: YUVA YUVA)
        static final int PixelsFormatYUV444 = 0xE; // interleaved YUV- (plane1: AYUV)
        static final int PixelsFormatYUV420P_YV12 = 0xF; // planar YUV- (plane3: Y V U) YV12
        static final int PixelsFormatYUV420SP = 0x10; // semi-planar YUV- (plane2: Y UV) NV12

        static final int PixelsFormatAlphaOnly = 0xA; // only Alpha (1byte per pixel)
    }

    /**
     * Default and BlackPad share the value 0, so reset sends the same mode as BlackPad.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface VideoPaddingMode {
        static final int Default = 0;//must be same with VideoPaddingModeBlackPad
        static final int BlackPad = 0;///< 不够的用黑色填充。
        static final int GlassBlur = 1;///< 不够的用视频本身放大模糊填充。
        static final int GreatBlur = 2;///< 不够的用视频本身放大模糊更强烈。
        static final int AspectCrop = 3;///< 看不到的由屏幕裁剪。
    }


    /**
     * The constants are listed out of numeric order: VerticalFlipRotationRight is 5 and
     * HorizontalFlipRotationRight is 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface VideoRotationMode {
        static final int NoRotaion = 0;
        static final int RotationLeft = 1;
        static final int RotationRight = 2;
        static final int VerticalFlip = 3;///< 上下翻转。
        static final int HorizontalFlip = 4;///< 左右翻转。
        static final int HorizontalFlipRotationRight = 6;///< 左右翻转、左转。
        static final int Rotation180degree = 7;///< 旋转180度。
        static final int VerticalFlipRotationRight = 5;///< 上下翻转、左转。
    }

    /**
     * Callbacks used by inputBytebuffer around each upload; the thread they run on and the buffer
     * argument depend on which path was taken.
     */
    public interface ZYVideoFrameProcessListerner {
        void frameWillBeginProcess();
        void frameProcessDone(ByteBuffer bb,int tag);
    }
}
