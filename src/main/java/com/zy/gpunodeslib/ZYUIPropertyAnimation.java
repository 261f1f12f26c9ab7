/*
 * Wraps a native property animation for a single property type, one of the AnimationProperty codes
 * for alpha, angle, scale, center or rect. The constructor stores the type and then builds the
 * native node. Initial, from, to and end values are each supplied as a ZYValue, whose handle is
 * taken through autoFetch().
 */
package com.zy.gpunodeslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZYUIPropertyAnimation extends ZYUIBaseAnimation {
    public int propertyType;

    public ZYUIPropertyAnimation(int type){
        super();
        // propertyType is assigned before the call below because createBaseAnimation reads it to
        // choose the native property.
        this.propertyType = type;
        //创建属性动画的Node
        this.setAnimation(this.createBaseAnimation());
    }

    @Override
    public long createBaseAnimation() {
        _baseType = 0;
        return ZYNativeLib.createZYPropertyAnimation(this.propertyType);
    }

    @Override
    public void autoRelease() {
        super.autoRelease();
    }

    @Override
    public boolean isAutoRelease() {
        return super.isAutoRelease();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationProperty{
        /**
         * Codes start at 2 and run to 6.
         */
        int AnimationPropertyTypeAlpha = 2;
        int AnimationPropertyTypeAngle = 3;
        int AnimationPropertyTypeScale = 4;
        int AnimationPropertyTypeCenter = 5;
        int AnimationPropertyTypeRect = 6;
    }


    public void setInitValue(ZYValue value){
        // autoFetch() on an auto-released value hands its handle to ZYOnce, so the same ZYValue
        // can be reused later and still return that handle; a null value throws
        // NullPointerException.
        ZYNativeLib.propertyAnimationSetInitValue(getAnimation(), value.autoFetch());
    }
    public void setFromValue(ZYValue value){
        ZYNativeLib.propertyAnimationSetFromValue(getAnimation(), value.autoFetch());
    }
    public void setToValue(ZYValue value){
        ZYNativeLib.propertyAnimationSetToValue(getAnimation(), value.autoFetch());
    }
    public void setEndValue(ZYValue value){
        ZYNativeLib.propertyAnimationSetEndValue(getAnimation(), value.autoFetch());
    }
}
