/*
 * Wraps a native value handle that ZYNativeLib creates from an int, float, point, rect, color, 3D
 * point or string. Each constructor records its ZYValueType code in _type and stores the handle in
 * _value. autoFetch passes the handle to ZYOnce and moves it into _once, and from then on getNode
 * returns _once. finalize calls release, which frees only what is still in _value.
 */
package com.zy.gpucamera;

import android.graphics.PointF;
import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZYValue {

    /**
     * Holds the handle after autoFetch has passed it to ZYOnce; zero until then.
     */
    private long _once = 0;
    /**
     * Handle returned by a ZYNativeLib create call; release and autoFetch both reset it to 0.
     */
    private long _value = 0;
    /**
     * Private and only ever set to true, so autoFetch moves the handle whenever _value is
     * non-zero.
     */
    private boolean _autoRelease = true;

    /**
     * Defaults to TypeFloat; every constructor overwrites it with the code for the kind of value
     * it built.
     */
    public  int _type = ZYValueType.TypeFloat;

    public ZYValue(int value) {
        _type = ZYValueType.TypeInteger;
        _value = ZYNativeLib.createZYValueWithInteger(value);
    }

    public ZYValue(float value) {
        _type = ZYValueType.TypeFloat;
        _value = ZYNativeLib.createZYValueWithFloat(value);
    }

    public ZYValue(PointF value) {
        _type = ZYValueType.TypePoint;
        _value = ZYNativeLib.createZYValueWithPoint(value.x,value.y);
    }

    public ZYValue(float x, float y) {
        _type = ZYValueType.TypePoint;
        _value = ZYNativeLib.createZYValueWithPoint(x,y);
    }

    //RectF 为left top right bottom，这里需要的是　left top width height,需要进行转换
    public ZYValue(RectF rectF) {
        float left = rectF.left;
        float top = rectF.top;
        // Example: RectF(10, 20, 110, 70) becomes left 10, top 20, width 100, height 50.
        float width = rectF.right - rectF.left;
        float height = rectF.bottom - rectF.top;
        _type = ZYValueType.TypeRect;
        _value = ZYNativeLib.createZYValueWithRect(left,top,width,height);
    }

    /**
     * Alpha comes first, and the four components are passed to the native call unchanged.
     */
    public ZYValue(float a, float r, float g, float b) {
        _type = ZYValueType.TypeColor;
        _value = ZYNativeLib.createZYValueWithColor(a,r,g,b);
    }

    /**
     * Mutable holder; only its x, y and z at construction time are copied into the native value.
     */
    public static class Point3F {

        public Point3F(float xx,float yy, float zz) {
            x = xx;
            y = yy;
            z = zz;
        }

        public static Point3F pointWith3F(float xx,float yy, float zz) {
            return new Point3F(xx,yy,zz);
        }

        public float x = 0;
        public float y = 0;
        public float z = 0;
    }

    public ZYValue(Point3F value) {
        _type = ZYValueType.TypePoint3F;
        _value = ZYNativeLib.createZYValueWith3FPoint(value.x,value.y, value.z);
    }

    public ZYValue(float x, float y,float z) {
        _type = ZYValueType.TypePoint3F;
        _value = ZYNativeLib.createZYValueWith3FPoint(x,y,z);
    }

    public ZYValue(String value) {
        _type = ZYValueType.TypeString;
        _value = ZYNativeLib.createZYValueWithString(value);
    }

    public static ZYValue valueWithInt(int value) {
        return new ZYValue(value);
    }

    public static ZYValue valueWithFloat(float value) {
        return new ZYValue(value);
    }

    public static ZYValue valueWithPoint(PointF value) {
        return new ZYValue(value);
    }

    public static ZYValue valueWithTwoFloat(float x, float y) {
        return new ZYValue(x, y);
    }

    public static ZYValue valueWithRect(RectF value) {
        return new ZYValue(value);
    }

    public static ZYValue valueWithColor(float a, float r, float g, float b) {
        return new ZYValue(a, r, g, b);
    }

    public static ZYValue valueWithPoint3F(Point3F value) {
        return new ZYValue(value);
    }

    public static ZYValue valueWith3F(float x, float y,float z) {
        return new ZYValue(x, y, z);
    }


    public static ZYValue valueWithString(String value) {
        return new ZYValue(value);
    }

    /**
     * SOURCE retention keeps the annotation out of class files, so the codes are used as plain
     * ints; no constructor here sets TypeSize, TypeData or TypeObject.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ZYValueType{
        int TypeFloat = 0;
        int TypeInteger = 1;
        int TypePoint = 2;
        int TypeSize = 3;
        int TypeRect = 4;
        int TypeColor = 5;
        int TypeData = 6;
        int TypeString = 7;
        int TypeObject = 8;
        int TypePoint3F = 9;
    }

    /**
     * Frees whatever is in _value and zeroes it; after autoFetch that is 0, because the handle has
     * moved to _once.
     */
    private void release() {
        ZYNativeLib.ZYRelease(_value);
        _value = 0;
    }

    public void autoRelease() {
        _autoRelease = true;
    }

    public boolean isAutoRelease() {
        return _autoRelease;
    }

    public long getNode() {
        // Returns the moved handle first, so callers get the same node before and after autoFetch.
        if (_once != 0) {
            return  _once;
        }
        return _value;
    }

    // Hands the native value over to a one-shot reference so release() no longer frees it
    public long autoFetch() {
        if (_autoRelease &&_value != 0) {
            ZYNativeLib.ZYOnce(_value);
            _once = _value;
            _value = 0;
        }
        // Example: a new value with handle H returns H from the first call after ZYOnce(H); a
        // second call skips the transfer and returns H again from _once.
        if (_once == 0) {
            return _value;
        }
        return _once;
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }
}
