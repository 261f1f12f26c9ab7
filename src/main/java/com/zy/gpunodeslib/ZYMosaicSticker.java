/*
 * Wraps a native mosaic node as a sticker. The constructor creates the node from a frame, and each
 * setter first stores its value in a Java field, then pushes it to the native node, and usually
 * calls ZYUIUtils.reflushMosaic() so the change is redrawn. Position is held three ways at once:
 * _center, _translation and the matrix translation. Every move method updates all three together
 * and then sends the center to the native side. Rotation, scaling, subview and several animation
 * calls are accepted but leave the sticker unchanged.
 */
package com.zy.gpunodeslib;

import android.graphics.PointF;
import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZYMosaicSticker extends ZYSticker
{
    /**
     * Source-retained int constants that choose the mosaic's shape; setRectType sends the chosen
     * value to the native node.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MosaicRectType
    {
        int MosaicRect = 0;
        int MosaicCircle = 1;
    }

    /**
     * Source-retained int constants that choose the blur style; setBlurType sends the chosen value
     * to the native node.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MosaicBlurType
    {
        int MosaicBlurPixellate = 0;
        int MosaicBlurGlassblur = 1;
        int MosaicBlurGreatblur = 2;
    }

    public @MosaicRectType
    int rectType;
    public @MosaicBlurType
    int blurType;        ///>@类型0=像素化
    /**
     * Starts at 1 in the constructor; setStrength pushes a change to the native node.
     */
    public float strength;

    /**
     * For a frame (10,20,110,70) this gives bounds (0,0,100,50), center (60,45), translation
     * (10,20) and a matrix shifted by (10,20). _endTime of Float.MAX_VALUE keeps the sticker
     * inside the timeline at any later time.
     */
    public ZYMosaicSticker(RectF frame)
    {
        _type = 3;
        _angle = 0;
        _scale = 1;
        RectF newfarme = new RectF(0, 0, frame.right - frame.left, frame.bottom - frame.top);
        _bounds = newfarme;
        PointF center = new PointF(frame.left + (frame.right - frame.left) / 2, frame.top + (frame.bottom - frame.top) / 2);
        _center = center;
        PointF translation = new PointF(frame.left, frame.top);
        _translation = translation;
        tag = 0;
        matrix.postTranslate(frame.left, frame.top);
        _startTime = 0;
        _endTime = Float.MAX_VALUE;
        // The native node takes left, top, width and height rather than right and bottom.
        setNode(ZYNativeLib.createZYMosaic(frame.left, frame.top, frame.right - frame.left, frame.bottom - frame.top));
        rectType = MosaicRectType.MosaicRect;
        blurType = MosaicBlurType.MosaicBlurPixellate;
        strength = 1;

    }

    @Override
    public void setHidden(boolean hidden)
    {
        _hidden = hidden;
        ZYNativeLib.mosaicSetHidden(getNode(), hidden);
        ZYUIUtils.reflushMosaic();
    }

    @Override
    public void setAlpha(float alpha) {
        _alpha = alpha;
        ZYNativeLib.mosaicSetAlpha(getNode(), alpha);
        ZYUIUtils.reflushMosaic();
    }

    @Override
    public void setTimeline(float startTime, float endTime)
    {
        _startTime = startTime;
        _endTime = endTime;
        ZYNativeLib.mosaicSetTimeline(getNode(), startTime, endTime);
        ZYUIUtils.reflushMosaic();
    }

    /**
     * The previous animation is released only when a different object replaces it, so passing the
     * same instance again keeps it alive. Passing null sends 0 to clear the native animation.
     */
    @Override
    public void setAnimation(ZYUIAnimation animation)
    {
        if (_animation != null && _animation != animation) {
            _animation.release();
            _animation = null;
        }
        _animation = animation;
        if (_animation != null) {
            ZYNativeLib.mosaicSetAnimation(getNode(), _animation.getAnimation());
        }
        else {
            ZYNativeLib.mosaicSetAnimation(getNode(), 0);
        }
    }

    @Override
    public void startAnimation() {

    }

    @Override
    public void endAnimation()
    {
    }

    public void resetAnimation()
    {
    }


    @Override
    public boolean isContainAnimation()
    {
        return _animation != null ? true : false;
    }

    @Override
    public void setBackgroundColor(float r, float g, float b, float a)
    {

    }

    @Override
    public void setClipToBounds(boolean clipToBounds)
    {
    }


    @Override
    public void setNeedDisplay() {
        ZYUIUtils.reflushMosaic();
    }

    @Override
    public void needDisplay()
    {
        ZYUIUtils.reflushMosaic();
    }

    @Override
    public void addSubview(ZYSticker subview) {

    }

    @Override
    public void removeSubview(ZYSticker subview) {

    }

    @Override
    public void insertSubviewAtIndex(ZYSticker subview, int index) {

    }

    @Override
    public void insertSubviewAboveView(ZYSticker subview, ZYSticker aboveView) {

    }

    @Override
    public void insertSubviewBelowView(ZYSticker subview, ZYSticker belowView) {

    }

    @Override
    public void bringSubviewToFront(ZYSticker subview) {

    }

    public void cancelRunningState()
    {

    }

    private void update(float videoTime) {

    }

    /**
     * Sets _type back to 3 after super.uiInit(), matching the constructor.
     */
    @Override
    public void uiInit()
    {
        super.uiInit();
        _type = 3;
    }

    /**
     * The animation is released before the native mosaic is removed. setNode(0) then leaves later
     * native calls with a 0 handle.
     */
    @Override
    public void recycleNode()
    {
        endAnimation();
        if (_animation != null)
        {
            _animation.release();
            _animation = null;
        }
        ZYUIUtils.removeMosaic(getNode());
        setNode(0);
    }

    @Override
    public void removeFromSuperView()
    {
        ZYUIUtils.removeMosaicSticker(this);
    }

    @Override
    public void bringToFront()
    {

    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public void scale(float scale) {

    }

    @Override
    public void setAngle(float angle) {

    }

    @Override
    public void rotateAngle(float delta) {

    }

    /**
     * Works from the change in center so that _translation and the matrix stay consistent. Moving
     * the center from (60,45) to (70,40) gives a delta of (10,-5), and the translation goes from
     * (10,20) to (20,15).
     */
    @Override
    public void setCenter(float x, float y)
    {
        float detaX = x - _center.x;
        float detaY = y - _center.y;
        _center.x = x;
        _center.y = y;
        _translation.x += detaX;
        _translation.y += detaY;
        matrix.postTranslate(detaX, detaY);
        ZYNativeLib.mosaicSetCenter(getNode(),x,y);
        ZYUIUtils.reflushMosaic();
    }

    /**
     * Replaces the position instead of adding to it: the matrix is reset and angle and scale
     * return to 0 and 1. _bounds keeps its left and top, so it stays origin-based.
     */
    @Override
    public void setFrame(RectF frame) {
        float width = frame.right - frame.left;
        float height = frame.bottom - frame.top;
        _bounds.right = width;
        _bounds.bottom = height;
        _center.x = width / 2 + frame.left;
        _center.y = height / 2 + frame.top;
        _translation.x = frame.left;
        _translation.y = frame.top;
        _angle = 0;
        _scale = 1;
        matrix.reset();
        matrix.postTranslate(frame.left, frame.top);
        ZYNativeLib.mosaicSetRect(getNode(),frame.left, frame.top, width, height);
        ZYUIUtils.reflushMosaic();
    }

    /**
     * Taken from _bounds, so translating the sticker never changes its width or height.
     */
    @Override
    public float getWidth() {
        return _bounds.right - _bounds.left;
    }

    @Override
    public float getHeight() {
        return _bounds.bottom - _bounds.top;
    }

    /**
     * When the timeline is disabled this returns true even if the sticker is hidden or its alpha
     * is near zero. Otherwise, alpha below 0.01 counts as invisible.
     */
    @Override
    public boolean isVisible()
    {
        float timestamp = 0;
        if (ZYUIUtils.isTimelineEnable())
        {
            timestamp = ZYUIUtils.timelineCurrentTime();
            if (timestamp < _startTime || timestamp > _endTime || _hidden || _alpha < 0.01F)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Relative move: each of the three position stores shifts by (x, y), and then the new center
     * goes to the native node.
     */
    @Override
    public void translation(float x, float y)
    {
        _center.x += x;
        _center.y += y;
        _translation.x += x;
        _translation.y += y;
        matrix.postTranslate(x, y);
        ZYNativeLib.mosaicSetCenter(getNode(),_center.x, _center.y);
        ZYUIUtils.reflushMosaic();
    }

    /**
     * Does the same as translation(x, y).
     */
    @Override
    public void move(float x, float y)
    {
        _center.x += x;
        _center.y += y;
        _translation.x += x;
        _translation.y += y;
        matrix.postTranslate(x, y);
        ZYNativeLib.mosaicSetCenter(getNode(),_center.x, _center.y);
        ZYUIUtils.reflushMosaic();
    }

    /**
     * First undoes the old translation in the matrix, then applies the new one. The center is the
     * bounds midpoint plus (x, y), so 100x50 bounds with (30,40) give a center of (80,65).
     */
    @Override
    public void setTranslation(float x, float y)
    {
        matrix.postTranslate(-_translation.x, -_translation.y);
        _translation.x = x;
        _translation.y = y;
        _center.x = _bounds.left + (_bounds.right - _bounds.left) / 2 + x;
        _center.y = _bounds.top + (_bounds.bottom - _bounds.top) / 2 + y;
        matrix.postTranslate(x, y);
        ZYNativeLib.mosaicSetCenter(getNode(),_center.x, _center.y);
        ZYUIUtils.reflushMosaic();
    }

    /**
     * Returns early on an unchanged value, which skips the native call and the redraw.
     */
    public void setRectType(@MosaicRectType int rectType)
    {
        if (this.rectType == rectType){
            return;
        }
        this.rectType = rectType;
        ZYNativeLib.mosaicSetRectType(getNode(),rectType);
        ZYUIUtils.reflushMosaic();
    }

    public void setBlurType(@MosaicBlurType int blurType) {
        if (this.blurType == blurType) {
            return;
        }
        this.blurType = blurType;
        ZYNativeLib.mosaicSetBlurType(getNode(), blurType);
        ZYUIUtils.reflushMosaic();
    }

    /**
     * Uses exact float equality, so any different value, however close, triggers a native update.
     */
    public void setStrength(float strength)
    {
        if (this.strength == strength){
            return;
        }
        this.strength = strength;
        ZYNativeLib.mosaicSetStrength(getNode(),strength);
        ZYUIUtils.reflushMosaic();

    }

    /**
     * Mirrors the tag to the native node; unlike the visual setters, no mosaic refresh follows.
     */
    @Override
    public void setTag(int tag) {
        this.tag = tag;
        ZYNativeLib.ZYSetTag(getNode(),tag);
    }

}
