/*
 * Wraps a native keyframe animation whose frames are added from bitmaps or image names and can be
 * cleared in one step. Every call passes the handle from getAnimation() to ZYNativeLib. Bitmap
 * adds and clear() are queued through ZYUIUtils.queueGLEvent, while name-based adds and release()
 * call the native library on the caller's thread.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;

import java.util.List;

public class ZYUIKeyframeAnimation extends ZYUIBaseAnimation {
    /**
     * getAnimation() is read inside the runnable, so the handle used is the one the animation
     * holds when the queued event runs, not when this method is called.
     */
    public void addKeyframeWithBitmap(final Bitmap _bitmap){
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.keyframeAnimationAddKeyFrameWithBitmap(getAnimation(),_bitmap);
            }
        });
    }
    public void addKeyframeWithName(String _imageName){
        // A null name adds nothing and returns quietly.
        if(_imageName == null) return;
        ZYNativeLib.keyframeAnimationAddKeyFrameWithImageName(getAnimation(),_imageName);
    }
    public void addKeyframeWithImageNameArray(List<String> imageNames)
    {
        // A null list adds nothing; otherwise names are added one by one in list order.
        if(imageNames != null){
            for(String name : imageNames){
                ZYNativeLib.keyframeAnimationAddKeyFrameWithImageName(getAnimation(),name);
            }
        }
    }
    public ZYUIKeyframeAnimation() {
        super();
    }

    public void clear(){
        // The handle is captured before queueing, so the event clears the animation that existed
        // at call time.
        final long handle = this.getAnimation();
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.keyframeAnimationClear(handle);
            }
        });
    }
    @Override
    public long createBaseAnimation() {
        // Each subclass tags its kind in _baseType: 0 for property, 2 for path, 3 for keyframe.
        _baseType = 3;
        return ZYNativeLib.createZYKeyframeAnimation();
    }

    @Override
    public void autoRelease() {
        super.autoRelease();
    }

    @Override
    public boolean isAutoRelease() {
        return super.isAutoRelease();
    }

    @Override
    public void release() {
        // Keyframes are cleared directly on the calling thread, unlike clear(), and before
        // super.release() runs.
        ZYNativeLib.keyframeAnimationClear(getAnimation());
        super.release();
    }
}
