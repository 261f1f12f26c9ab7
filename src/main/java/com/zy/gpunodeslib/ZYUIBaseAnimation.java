/*
 * Base for Java handles on native base animations, using the same one-time hand-over as the group
 * animation: autoFetch calls ZYNativeLib.ZYOnce and moves the handle from _node_base_animation to
 * _once_animation. The constructor gets its handle from createBaseAnimation, which subclasses
 * override, and setAnimation can swap it later. Each setter stores the value in its public field
 * and sends it to native through getAnimation, so writing the public fields directly changes only
 * the Java copy.
 */
package com.zy.gpunodeslib;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZYUIBaseAnimation {

    private long _once_animation=0;
    private long _node_base_animation=0;
    private boolean _autoRelease=true;
    public float startTime =0;
    public float duration =0;
    public int timeFuncType=0;
    public int repeatCount=0;
    public float repeatDuration =0;
    public boolean removedOnCompletion =false;
    public boolean autoreverses =false;
    /**
     * Set by a subclass's createBaseAnimation during construction, otherwise left at -1; the group
     * animation searches by this value.
     */
    public int _baseType=ZYBaseAnimationType.ZYBaseAnimationTypeUnknown;

    @IntDef({ZYBaseAnimationType.ZYBaseAnimationTypeUnknown,
            ZYBaseAnimationType.ZYBaseAnimationTypeProperty,
            ZYBaseAnimationType.ZYBaseAnimationTypeGif,
            ZYBaseAnimationType.ZYBaseAnimationTypePath,
            ZYBaseAnimationType.ZYBaseAnimationTypeKeyframe
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ZYBaseAnimationType {
        int ZYBaseAnimationTypeUnknown = -1;
        int ZYBaseAnimationTypeProperty = 0;
        int ZYBaseAnimationTypeGif = 1;
        int ZYBaseAnimationTypePath = 2;
        int ZYBaseAnimationTypeKeyframe = 3;
    }

    public ZYUIBaseAnimation() {
        _node_base_animation=createBaseAnimation();
        _autoRelease=true;
    }

    public long autoFetch(){
        if (_autoRelease && _node_base_animation!=0){
            ZYNativeLib.ZYOnce(_node_base_animation);
            _once_animation=_node_base_animation;
            _node_base_animation=0;
        }
        return _once_animation!=0 ? _once_animation : _node_base_animation;
    }

    public void autoRelease() {
        _autoRelease = true;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Release is queued only if autoFetch never handed the handle over.
        if (_node_base_animation!=0){
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        }
    }

    public long getAnimation() {
        return _once_animation!=0 ? _once_animation : _node_base_animation;
    }

    public boolean isAutoRelease() {
        return _autoRelease;
    }

    public void release(){
        ZYNativeLib.ZYRelease(_node_base_animation);
        _node_base_animation=0;
    }

    public void setAnimation(long animation) {
        // An owned handle is released before replacement unless it is the same one: holding A,
        // setAnimation(B) frees A and keeps B, while setAnimation(A) frees nothing.
        // _once_animation is cleared without being released, so getAnimation then returns the new
        // handle.
        if (_node_base_animation!=0 && _node_base_animation!=animation){
            ZYNativeLib.ZYRelease(_node_base_animation);
            _node_base_animation=0;
        }
        _once_animation=0;
        this._node_base_animation = animation;
    }

    public void setAutoreverses(boolean autoreverses) {
        this.autoreverses = autoreverses;
        ZYNativeLib.baseAnimationSetAutoreverses(getAnimation(),autoreverses);
    }

    public void setDuration(float duration) {
        this.duration = duration;
        ZYNativeLib.baseAnimationSetDuration(getAnimation(),duration);
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        ZYNativeLib.baseAnimationSetRepeatCount(getAnimation(),repeatCount);
    }

    public void setRepeatDuration(float repeatDuration) {
        this.repeatDuration = repeatDuration;
        ZYNativeLib.baseAnimationSetRepeatDuration(getAnimation(),repeatDuration);
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
        ZYNativeLib.baseAnimationSetStartTime(getAnimation(),startTime);
    }

    public void setTimeFuncType(int timeFuncType) {
        this.timeFuncType = timeFuncType;
        ZYNativeLib.baseAnimationSetTimeFuncType(getAnimation(),timeFuncType);
    }

    public long createBaseAnimation() {
        // Returns no node, so a plain instance reports 0 from getAnimation and autoFetch until
        // setAnimation supplies one.
        return 0;
    }
}
