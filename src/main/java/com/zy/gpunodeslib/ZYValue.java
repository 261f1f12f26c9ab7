/*
 * Wraps a native value handle made from a float, int, 2D or 3D point, color, rect, byte data,
 * string, matrix or native object, and records its kind in _type. The handle lives in _value until
 * autoFetch(), which, because auto-release is on by default, passes it to ZYNativeLib.ZYOnce,
 * moves it into _once and zeroes _value. finalize() releases only what is still in _value.
 */
package com.zy.gpunodeslib;

import android.graphics.PointF;
import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZYValue {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ZYValueType {
        /**
         * Codes count up from TypeFloat, giving 0 for float through 11 for a 4x4 matrix.
         */
        int TypeFloat       = 0;
        int TypeInteger     = TypeFloat + 1;
        int TypePoint       = TypeFloat + 2;
        int TypeSize        = TypeFloat + 3;
        int TypeRect        = TypeFloat + 4;
        int TypeColor       = TypeFloat + 5;
        int TypeData        = TypeFloat + 6;
        int TypeString      = TypeFloat + 7;
        int TypeObject      = TypeFloat + 8;
        int TypePoint3F     = TypeFloat + 9;
        int TypeMatrix3     = TypeFloat + 10;
        int TypeMatrix4     = TypeFloat + 11;
    }

    /**
     * A plain mutable holder for three floats, used to build TypePoint3F values.
     */
    public static class Point3F{
        public float x,y,z;
        public static Point3F pointWith3F(float x,float y,float z){
            return new Point3F(x,y,z);
        }

        public Point3F(float x,float y,float z){
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
    private long 	_value = 0;
    /**
     * Holds the handle once it has been handed to ZYOnce; 0 until autoFetch() transfers it.
     */
    private long        _once  = 0;
    /**
     * Starts true, and nothing in this class sets it to false, so autoFetch() always transfers the
     * handle.
     */
    private boolean 	_autoRelease = true;

    public int _type = ZYValueType.TypeFloat;

    /**
     * Used by factories that already hold a native handle, so the type is set directly without
     * creating a new value.
     */
    private ZYValue(long handle,@ZYValueType int type)
    {
        _value = handle;
        _type = type;
    }

    public ZYValue(float v){
        _type = ZYValueType.TypeFloat;
        _value = ZYNativeLib.createZYValueWithFloat(v);
    }

    public static ZYValue valueWithFloat(float v){
        return new ZYValue(v);
    }

    public ZYValue(int v){
        _type = ZYValueType.TypeInteger;
        _value = ZYNativeLib.createZYValueWithInteger(v);
    }

    public static ZYValue valueWithInt(int v){
        return new ZYValue(v);
    }

    /**
     * Two floats select the point overload and three floats the Point3F overload, so the argument
     * count decides the value type.
     */
    public ZYValue(float x, float y){
        _type = ZYValueType.TypePoint;
        _value = ZYNativeLib.createZYValueWithPoint(x,y);
    }

    public static ZYValue valueWith3F(float x,float y,float z){
        return new ZYValue(x,y,z);
    }

    public ZYValue(float x, float y ,float z){
        _type = ZYValueType.TypePoint3F;
        _value = ZYNativeLib.createZYValueWith3FPoint(x,y,z);
    }

    public static ZYValue valueWithTwoFloat(float x, float y){
        return new ZYValue(x,y);
    }

    public static ZYValue valueWithNativeObject(long object){
        long handle = ZYNativeLib.createZYValueWithNativeObject(object);
        return new ZYValue(handle,ZYValueType.TypeObject);
    }

    public ZYValue(float r, float g, float b, float a)
    {
        _type = ZYValueType.TypeColor;
        _value = ZYNativeLib.createZYValueWithColor(r, g, b, a);
    }

    public static ZYValue valueWithColor(float r,float g,float b,float a){
        return new ZYValue(r,g,b,a);
    }

    /**
     * Android RectF stores edges, so they become origin plus size: left 10, top 20, right 110,
     * bottom 70 gives x 10, y 20, w 100, h 50. A null rect throws NullPointerException.
     */
    public ZYValue(RectF rect)
    {
        float x,y,w,h;
        x = rect.left;
        y = rect.top;
        w = rect.right - x;
        h = rect.bottom - y;
        _type = ZYValueType.TypeRect;
        _value = ZYNativeLib.createZYValueWithRect(x, y, w, h);
    }

    public static ZYValue valueWithPoint3F(Point3F point3F){
        return new ZYValue(point3F);
    }

    public ZYValue(Point3F point) {
        _type = ZYValueType.TypePoint3F;
        _value = ZYNativeLib.createZYValueWith3FPoint(point.x,point.y,point.z);
    }

    public static ZYValue valueWithRect(RectF rect){
        return new ZYValue(rect);
    }

    public ZYValue(PointF point)
    {
        _type = ZYValueType.TypePoint;
        _value = ZYNativeLib.createZYValueWithPoint(point.x, point.y);
    }

    public static ZYValue valueWithPoint(PointF point){
        return new ZYValue(point);
    }

    public static ZYValue valueWithMatrix3(float[] m){
        long handle = ZYNativeLib.createZYValueWithMatrix3(m);
        return new ZYValue(handle, ZYValueType.TypeMatrix3);
    }

    public static ZYValue valueWithMatrix4(float[] m){
        long handle = ZYNativeLib.createZYValueWithMatrix4(m);
        return new ZYValue(handle, ZYValueType.TypeMatrix4);
    }

    public static ZYValue valueWithIntColor(int iColor){
        // Unpacks an ARGB int; the 0xff mask drops sign extension from the shifts. For 0x80FF0000
        // this gives r 1.0, g 0, b 0 and a 128/255 ≈ 0.502.
        float r = ((iColor >> 16) & 0xff) / 255.f;
        float g = ((iColor >> 8) & 0xff) / 255.f;
        float b = (iColor & 0xff) / 255.f;
        float a = ((iColor >> 24) & 0xff) / 255.f;

        return new ZYValue(r,g,b,a);
    }

    public ZYValue(byte[] data)
    {
        _type = ZYValueType.TypeData;
        // A null array throws NullPointerException at data.length before any native value is
        // created.
        _value = ZYNativeLib.createZYValueWithData(data, data.length);
    }

    public ZYValue(String str)
    {
        _type = ZYValueType.TypeString;
        _value = ZYNativeLib.createZYValueWithString(str);
    }

    public static ZYValue valueWithString(String str){
        return new ZYValue(str);
    }

    /**
     * Returns the current handle without transferring it, preferring _once once autoFetch() has
     * run.
     */
    public long getNode(){
        if(_once != 0){
            return _once;
        }
        return _value;
    }
    //autoRelease时把句柄交给ZYOnce管理，之后一直返回该句柄
    public long autoFetch(){
        if(_autoRelease){
            // First call with handle H: ZYOnce(H), then _once = H and _value = 0, and H is
            // returned. A second call finds _value 0, skips ZYOnce and returns H again.
            if(_value != 0) {
                ZYNativeLib.ZYOnce(_value);
                _once = _value;
                _value = 0;
            }
        }
        if(_once != 0){
            return _once;
        }
        return _value;
    }

    public void autoRelease(){
        _autoRelease = true;
    }

    public boolean isAutoRelease(){
        return _autoRelease;
    }

    private void release(){
        // After autoFetch() this passes 0, leaving the handle in _once to ZYOnce rather than
        // releasing it here.
        ZYNativeLib.ZYRelease(_value);
        _value = 0;
    }
    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }
}
