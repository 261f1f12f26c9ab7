/*
 * Holds a native animation that groups base animations and hands its handle over once. autoFetch
 * calls ZYNativeLib.ZYOnce on the handle, moves it from _node_animation to _once_animation and
 * returns it; later calls return that same handle. getAnimation and the time setters use whichever
 * handle is set, so they work before and after the hand-over. finalize queues release only while
 * _node_animation is still nonzero.
 */
package com.zy.gpunodeslib;

import java.util.ArrayList;
import java.util.List;

public class ZYUIAnimation {

    private long _once_animation=0;
    private long _node_animation=0;
    /**
     * Set true in the initializer, the constructor and autoRelease, and never false in this class,
     * so the check in autoFetch always passes.
     */
    private boolean _autoRelease=true;
    public List<ZYUIBaseAnimation> baseAnimations = new ArrayList<>();

    public ZYUIAnimation() {
        _node_animation = ZYNativeLib.createZYAnimation();
        _autoRelease=true;
    }

    public void addBaseAnimation(ZYUIBaseAnimation animation){
        if (animation==null){
            return;
        }
        baseAnimations.add(animation);
        // The base animation's handle is handed over by its own autoFetch, while the Java object
        // stays in the list for getBaseAnimationWithType.
        ZYNativeLib.animationAddBaseAnimation(_node_animation,animation.autoFetch());
    }

    public long autoFetch(){
        if (_autoRelease && _node_animation!=0){
            ZYNativeLib.ZYOnce(_node_animation);
            _once_animation=_node_animation;
            _node_animation=0;
        }
        return _once_animation!=0 ? _once_animation : _node_animation;
    }

    public void autoRelease() {
        _autoRelease = true;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (_node_animation!=0){
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        }
    }

    public long getAnimation() {
        return _once_animation!=0 ? _once_animation : _node_animation;
    }

    public ZYUIBaseAnimation getBaseAnimationWithType(int type){
        // Linear search by _baseType; with duplicates the first one added wins, and no match
        // returns null.
        for (ZYUIBaseAnimation animation : baseAnimations) {
            if (animation._baseType==type){
                return animation;
            }
        }
        return null;
    }

    public boolean isAutoRelease() {
        return _autoRelease;
    }

    public void release(){
        // Frees only the handle still in _node_animation; a handle moved to _once_animation by
        // autoFetch is not released here.
        ZYNativeLib.ZYRelease(_node_animation);
        _node_animation=0;
    }

    public void setDiscreteTimeWithDefault() {
        ZYNativeLib.animationSetDiscreteTimeWithDefault(getAnimation());
    }

    public void setDiscreteTimeWithLinear() {
        ZYNativeLib.animationSetDiscreteTimeWithLinear(getAnimation());
    }

    public void setDiscreteTimeWithSinFunc(int repeatCount, float amplitude, float Home) {
        ZYNativeLib.animationSetDiscreteTimeWithSinFunc(getAnimation(),repeatCount, amplitude, Home);
    }

    public void setDiscreteTimeWithSmoothCoeffDuration(float duration, float coeff, float slope) {
        ZYNativeLib.animationSetDiscreteTimeWithSmoothCoeffDuration(getAnimation(),duration, coeff, slope);
    }

    public void setDiscreteTimeWithSmoothConstDuration(float duration, float coeff, float slope) {
        ZYNativeLib.animationSetDiscreteTimeWithSmoothConstDuration(getAnimation(),duration, coeff, slope);
    }

    public void setDiscreteTimeWithSmoothFunc(float duration, float coeff) {
        ZYNativeLib.animationSetDiscreteTimeWithSmoothFunc(getAnimation(),duration, coeff);
    }
}
