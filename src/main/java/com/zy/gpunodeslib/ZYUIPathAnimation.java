/*
 * Configures a native position animation that moves along a Bezier path. setPath builds a
 * temporary native path, hands it to the animation and releases its local handle. The other
 * setters pass alignment, start and end alignment points, a timing curve and a normalize length
 * straight to ZYNativeLib for the handle from getAnimation(). PathAlignment and TimeFuncType group
 * the int constants meant for setPathAlignTo and setPathTimeFuncType. Every call runs
 * synchronously on the caller's thread; nothing here is queued.
 */
package com.zy.gpunodeslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZYUIPathAnimation extends ZYUIBaseAnimation {

    public ZYUIPathAnimation() {
        super();
    }


    @Override
    public long createBaseAnimation() {
        // Type tag 2 marks a path animation, against 0 for property and 3 for keyframe.
        _baseType = 2;
        return  ZYNativeLib.createZYPositionAnimation();
    }

    @Override
    public void autoRelease() {
        super.autoRelease();
    }

    @Override
    public long autoFetch() {
        return super.autoFetch();
    }

    @Override
    public boolean isAutoRelease() {
        return super.isAutoRelease();
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Expects a PathAlignment constant, but because the annotation has SOURCE retention, nothing
     * checks the value at runtime and any int reaches the native call.
     */
    public void setPathAlignTo(@PathAlignment int align){
        ZYNativeLib.positionAnimationSetAlignTo(getAnimation(), align);
    }
    /**
     * The arrays and numPoints go to the native path constructor unchanged, with no length check
     * on the Java side.
     */
    public void setPath(float[] controlPoints, float[] transPoints, int numPoints, boolean closed){
        long handle = ZYNativeLib.createZYBezierPath(controlPoints,transPoints,numPoints,closed);
        ZYNativeLib.positionAnimationSetPath(getAnimation(),handle);
        // The local path handle is released right after being set, so this method keeps no
        // reference to the path.
        ZYNativeLib.ZYRelease(handle);
    }

    /**
     * The point is passed as given; whether it takes effect alongside setPathAlignTo is decided
     * natively.
     */
    public void setPathAlignToStart(float x, float y){
        ZYNativeLib.positionAnimationSetAlignToStartPoint(getAnimation(), x, y);
    }
    public void setPathAlignToEnd(float x, float y){
        ZYNativeLib.positionAnimationSetAlignToEndPoint(getAnimation(), x, y);
    }
    /**
     * Expects a TimeFuncType code from 0 to 36, or None (-1); as with alignment, nothing checks
     * the value before the native call.
     */
    public void setPathTimeFuncType(@TimeFuncType int type){
        ZYNativeLib.positionAnimationSetPathTimeFuncType(getAnimation(), type);
    }
    public void setPathNormalizeLength(float length){
        ZYNativeLib.positionAnimationSetPathNormalizeLength(getAnimation(), length);
    }

    /**
     * SOURCE retention keeps these annotations out of class files, so they only help compile-time
     * checks; the constants inside stay usable as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PathAlignment {
        int PathAlignNone      = 0x00;
        int PathAlignToStart   = 0x01;
        int PathAlignToEnd     = 0x02;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeFuncType {
        int Linear                     = 0;
        //sine
        int Sine_EaseIn                = 1;
        int Sine_EaseOut               = 2;
        int Sine_EaseInOut             = 3;

        //quad
        int Quad_EaseIn                = 4;
        int Quad_EaseOut               = 5;
        int Quad_EaseInOut             = 6;

        //cubic
        int Cubic_EaseIn               = 7;
        int Cubic_EaseOut              = 8;
        int Cubic_EaseInOut            = 9;

        //quart
        int Quart_EaseIn               = 10;
        int Quart_EaseOut              = 11;
        int Quart_EaseInOut            = 12;

        //quint
        int Quint_EaseIn               = 13;
        int Quint_EaseOut              = 14;
        int Quint_EaseInOut            = 15;

        //expo
        int Expo_EaseIn                = 16;
        int Expo_EaseOut               = 17;
        int Expo_EaseInOut             = 18;

        //circ
        int Circ_EaseIn                = 19;
        int Circ_EaseOut               = 20;
        int Circ_EaseInOut             = 21;

        //elastic
        int Elastic_EaseIn             = 22;
        int Elastic_EaseOut            = 23;
        int Elastic_EaseInOut          = 24;

        //back
        int Back_EaseIn                = 25;
        int Back_EaseOut               = 26;
        int Back_EaseInOut             = 27;

        //bounce
        int Bounce_EaseIn              = 28;
        int Bounce_EaseOut             = 29;
        int Bounce_EaseInOut           = 30;

        /**
         * Codes 31 to 36 continue the numbering past the thirty easing variants above them.
         */
        int SpringEase                  = 31;
        int BounceDrop                  = 32;
        int SinCurveLoop                = 33;
        int SinBounce                   = 34;
        int SpringLeft                  = 35;
        int SpringOut                   = 36;

        /**
         * None is -1, outside the 0–36 range used by every other code.
         */
        int None                        = -1;
    }
}
