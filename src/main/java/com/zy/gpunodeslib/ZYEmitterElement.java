/*
 * A Java-side handle to one native emitter element: every getter and setter forwards straight to
 * the matching ZYNativeLib function with the stored handle, and no property is cached in Java.
 * Implementing ZYAction.ZYActionTarget lets actions target the same native object through
 * getNativeTarget. setNode must be called before any property method, because until then every
 * call passes a handle of 0. Values go through with no clamping or checks on the Java side.
 */
package com.zy.gpunodeslib;

import android.util.SizeF;

public class ZYEmitterElement implements ZYAction.ZYActionTarget {
    /**
     * Native handle shared by every method here; it stays 0 until setNode is called. No method in
     * this class frees it.
     */
    private long _node = 0;

    @Override
    public long getNativeTarget() {
        return _node;
    }

    /**
     * Can be called again to rebind the wrapper; every later call then reads or writes the new
     * element.
     */
    public void setNode(long node) {
        this._node = node;
    }

    public float getLifeTime() {
        return ZYNativeLib.emitterElementGetLifeTime(_node);
    }

    public void setLifeTime(float lifeTime) {
        ZYNativeLib.emitterElementSetLifeTime(_node, lifeTime);
    }

    public float getCurrentTime() {
        return ZYNativeLib.emitterElementGetCurrentTime(_node);
    }

    public void setCurrentTime(float currentTime) {
        ZYNativeLib.emitterElementSetCurrentTime(_node, currentTime);
    }

    public float getX() {
        return ZYNativeLib.emitterElementGetX(_node);
    }

    public float getY() {
        return ZYNativeLib.emitterElementGetY(_node);
    }

    public float getZ() {
        return ZYNativeLib.emitterElementGetZ(_node);
    }

    public void setX(float x) {
        ZYNativeLib.emitterElementSetX(_node, x);
    }

    public void setY(float y) {
        ZYNativeLib.emitterElementSetY(_node, y);
    }

    public void setZ(float z) {
        ZYNativeLib.emitterElementSetZ(_node, z);
    }

    /**
     * Sets all three coordinates in one native call rather than through three separate setX, setY
     * and setZ calls.
     */
    public void setXYZ(float x, float y, float z) {
        ZYNativeLib.emitterElementSetXYZ(_node, x, y, z);
    }

    /**
     * Each speed getter and setter reads or writes its own native value; the Java side does no
     * integration with the matching position, angle, alpha or colour.
     */
    public float getXSpeed() {
        return ZYNativeLib.emitterElementGetXSpeed(_node);
    }

    public float getYSpeed() {
        return ZYNativeLib.emitterElementGetYSpeed(_node);
    }

    public float getZSpeed() {
        return ZYNativeLib.emitterElementGetZSpeed(_node);
    }

    public void setXSpeed(float xSpeed) {
        ZYNativeLib.emitterElementSetXSpeed(_node, xSpeed);
    }

    public void setYSpeed(float ySpeed) {
        ZYNativeLib.emitterElementSetYSpeed(_node, ySpeed);
    }

    public void setZSpeed(float zSpeed) {
        ZYNativeLib.emitterElementSetZSpeed(_node, zSpeed);
    }

    public float getAngle() {
        return ZYNativeLib.emitterElementGetAngle(_node);
    }

    public float getRotateSpeed() {
        return ZYNativeLib.emitterElementGetRotateSpeed(_node);
    }

    public void setAngle(float angle) {
        ZYNativeLib.emitterElementSetAngle(_node, angle);
    }

    public void setRotateSpeed(float rotateSpeed) {
        ZYNativeLib.emitterElementSetRotateSpeed(_node, rotateSpeed);
    }

    public float getAngleX() {
        return ZYNativeLib.emitterElementGetAngleX(_node);
    }

    public float getAngleY() {
        return ZYNativeLib.emitterElementGetAngleY(_node);
    }

    public float getRotateXSpeed() {
        return ZYNativeLib.emitterElementGetRotateXSpeed(_node);
    }

    public float getRotateYSpeed() {
        return ZYNativeLib.emitterElementGetRotateYSpeed(_node);
    }

    public void setAngleX(float angleX) {
        ZYNativeLib.emitterElementSetAngleX(_node, angleX);
    }

    public void setAngleY(float angleY) {
        ZYNativeLib.emitterElementSetAngleY(_node, angleY);
    }

    public void setRotateXSpeed(float rotateXSpeed) {
        ZYNativeLib.emitterElementSetRotateXSpeed(_node, rotateXSpeed);
    }

    public void setRotateYSpeed(float rotateYSpeed) {
        ZYNativeLib.emitterElementSetRotateYSpeed(_node, rotateYSpeed);
    }

    /**
     * The index is passed through unchecked, so any range limit is up to the native side.
     */
    public int getTextureIndex() {
        return ZYNativeLib.emitterElementGetTextureIndex(_node);
    }

    public void setTextureIndex(int textureIndex) {
        ZYNativeLib.emitterElementSetTextureIndex(_node, textureIndex);
    }

    public float getAlpha() {
        return ZYNativeLib.emitterElementGetAlpha(_node);
    }

    public float getAlphaSpeed() {
        return ZYNativeLib.emitterElementGetAlphaSpeed(_node);
    }

    public void setAlpha(float alpha) {
        ZYNativeLib.emitterElementSetAlpha(_node, alpha);
    }

    public void setAlphaSpeed(float alphaSpeed) {
        ZYNativeLib.emitterElementSetAlphaSpeed(_node, alphaSpeed);
    }

    public float getRed() {
        return ZYNativeLib.emitterElementGetRed(_node);
    }

    public float getGreen() {
        return ZYNativeLib.emitterElementGetGreen(_node);
    }

    public float getBlue() {
        return ZYNativeLib.emitterElementGetBlue(_node);
    }

    public float getRedSpeed() {
        return ZYNativeLib.emitterElementGetRedSpeed(_node);
    }

    public float getGreenSpeed() {
        return ZYNativeLib.emitterElementGetGreenSpeed(_node);
    }

    public float getBlueSpeed() {
        return ZYNativeLib.emitterElementGetBlueSpeed(_node);
    }

    public void setRed(float red) {
        ZYNativeLib.emitterElementSetRed(_node, red);
    }

    public void setGreen(float green) {
        ZYNativeLib.emitterElementSetGreen(_node, green);
    }

    public void setBlue(float blue) {
        ZYNativeLib.emitterElementSetBlue(_node, blue);
    }

    /**
     * Sets all three channels in a single native call, not one call per channel.
     */
    public void setRGB(float red, float green, float blue) {
        ZYNativeLib.emitterElementSetRGB(_node, red, green, blue);
    }

    public void setRedSpeed(float redSpeed) {
        ZYNativeLib.emitterElementSetRedSpeed(_node, redSpeed);
    }

    public void setGreenSpeed(float greenSpeed) {
        ZYNativeLib.emitterElementSetGreenSpeed(_node, greenSpeed);
    }

    public void setBlueSpeed(float blueSpeed) {
        ZYNativeLib.emitterElementSetBlueSpeed(_node, blueSpeed);
    }

    public float getScaleSpeed() {
        return ZYNativeLib.emitterElementGetScaleSpeed(_node);
    }

    public void setScaleSpeed(float scaleSpeed) {
        ZYNativeLib.emitterElementSetScaleSpeed(_node, scaleSpeed);
    }

    /**
     * Width and height are sent together; getSize reads the same pair back.
     */
    public void setSize(float width, float height) {
        ZYNativeLib.emitterElementSetSize(_node, width, height);
    }

    /**
     * A fresh two-float array is allocated on each call; the native side fills index 0 with the
     * width and index 1 with the height, and these are wrapped in a new SizeF.
     */
    public SizeF getSize() {
        float[] size = new float[2];
        ZYNativeLib.emitterElementGetSize(_node, size);
        return new SizeF(size[0], size[1]);
    }

    /**
     * The caller owns and allocates the array, which the native side fills in place; its length is
     * not checked here.
     */
    public void getIndexAndCount(int[] indexAndCount) {
        ZYNativeLib.emitterElementGetIndexAndCount(_node, indexAndCount);
    }

    public int getUserId() {
        return ZYNativeLib.emitterElementGetUserId(_node);
    }

    public void setUserId(int userId) {
        ZYNativeLib.emitterElementSetUserId(_node, userId);
    }
}
