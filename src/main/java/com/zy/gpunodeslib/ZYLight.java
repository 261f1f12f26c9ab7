/*
 * Adapts the sticker view model to a native light node: view-node callbacks inherited from
 * ZYSticker are forwarded to ZYNativeLib light calls on the handle from getNode(), and subclasses
 * choose which native light is built through createLightNode. Positions arrive in view pixels and
 * are mapped into a world rectangle kept by the native library. That rectangle is set through
 * setLightCoordinateSystem and read back on every center change. Only a frame's center is used,
 * and rotation, scale, alpha, clipping and subview operations are ignored. Visibility follows the
 * timeline when it is enabled.
 */
package com.zy.gpunodeslib;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ZYLight extends ZYSticker {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LightType {
        /**
         * Codes for lightType. The annotation is kept only in source, so at run time these are
         * plain ints.
         */
        int LightTypeUndefined = -1;                 // 未定义
        int LightTypeAmbientLight = 0;               // 环境光
        int LightTypeDirectLight = 1;                // 平行光
        int LightTypePointLight = 2;                 // 点光
        int LightTypeSpotLight = 3;                  // 聚光灯
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LightMode {
        int LightModeNight = 0;              // 黑夜模式
        int LightModeDay = 1;                // 白天模式
    }

    /** 对应底层 light 类型 */
    public int lightType = LightType.LightTypeUndefined;
    /** 灯光模式 */
    public int lightMode = LightMode.LightModeDay;
    public int lightID = 0;
    /** 颜色 */
    public ColorF lightColor = new ColorF(1.0F);
    /** 光强 */
    public float lightStrength = 1;

    public ZYLight(RectF frame) {
        super(frame);
        // Passes the center computed by the superclass constructor through setCenter once more,
        // after this object exists.
        setCenter(_center.x, _center.y);
    }
    
    /** 设置光源渲染的世界坐标系 */
    public static void setLightCoordinateSystem(RectF rect) {
        // Turns the rectangle's edges into origin plus size: left -1, top -1, right 1, bottom 1
        // gives x -1, y -1, width 2, height 2. It is static and takes no node, and every light's
        // center conversion reads it back from the native side.
        float x = rect.left;
        float y = rect.top;
        float width = rect.right - x;
        float height = rect.bottom - y;
        ZYNativeLib.lightSetCoordinateSystem(x, y, width, height);
    }
  
    public abstract long createLightNode(RectF rectF);

    @Override
    public void setBackgroundColor(float r, float g, float b, float a) {
        // light 不需要
    }

    @Override
    public long createViewNodeWithRect(RectF _frame) {
        // Node creation is left to the subclass, which picks the native light kind; the frame is
        // passed through unchanged.
        return createLightNode(_frame);
    }

    @Override
    public void viewNodeUIUpdate() {
        ZYUIUtils.updateSticker(this);
    }
    
    @Override
    public void viewNodeStartAnimation() {
        ZYNativeLib.lightStartAnimation(getNode());
    }

    @Override
    public void viewNodeEndAnimation() {
        ZYNativeLib.lightEndAnimation(getNode());
    }

    @Override
    public boolean viewNodeIsAnimationEndAtTime(float time) {
        return ZYNativeLib.lightIsAnimationEndedAtTime(getNode(), time);
    }

    @Override
    public void viewNodeApplyAnimation() {
        ZYUIUtils.applyUpdateAnimation(this);
    }

    @Override
    public void viewNodeRestoreState() {
        ZYNativeLib.lightEndAnimation(getNode());
    }

    @Override
    public void viewNodeSetFrame(RectF frame) {
        float x = frame.left;
        float y = frame.top;
        float width = frame.right - x;
        float height = frame.bottom - y;
        // Only the frame's center is used. It is scaled from the view bound size into the native
        // world rectangle, so a zero bound width or height gives infinite or NaN coordinates.
        SizeF size = ZYUIUtils.getBoundSize();
        float[] coordinateSystem = new float[4];
        ZYNativeLib.lightGetCoordinateSystem(coordinateSystem);
        float bx = coordinateSystem[0];
        float by = coordinateSystem[1];
        float bw = coordinateSystem[2];
        float bh = coordinateSystem[3];
        // Example: a 100x100 frame at left 490, top 910, in a 1080x1920 bound with system (-1, -1,
        // 2, 2), has center (540, 960), which maps to (0, 0).
        float nx = (x + width / 2) / size.getWidth() * bw + bx; // 将中心点从手机坐标系转换为真实坐标系
        float ny = (y + height / 2) / size.getHeight() * bh + by;
        ZYNativeLib.lightSetCenter(getNode(), nx, ny);
        ZYUIUtils.updateSticker(this);
    }

    @Override
    public void viewNodeSetCenter(float x, float y) {
        SizeF size = ZYUIUtils.getBoundSize();
        float[] coordinateSystem = new float[4];
        ZYNativeLib.lightGetCoordinateSystem(coordinateSystem);
        float bx = coordinateSystem[0];
        float by = coordinateSystem[1];
        float bw = coordinateSystem[2];
        float bh = coordinateSystem[3];
        // Same mapping as viewNodeSetFrame, but x and y are already the center, and no repaint is
        // requested here.
        float nx = x / size.getWidth() * bw + bx; // 将中心点从手机坐标系转换为真实坐标系
        float ny = y / size.getHeight() * bh + by;
        ZYNativeLib.lightSetCenter(getNode(), nx, ny);
    }

    /**
     * Rotation and scale are not passed to the native light; only the center reaches it.
     */
    @Override
    public void viewNodeSetAngle(float angle) {

    }

    @Override
    public void viewNodeSetScale(float scale) {

    }

    @Override
    public void viewNodeSetTimeline(float startTime, float endTime) {
        ZYNativeLib.lightSetTimeline(getNode(), startTime, endTime);
    }

    @Override
    public void viewNodeSetAnimation(long animation) {
        ZYNativeLib.lightSetAnimation(getNode(), animation);
    }

    @Override
    public void viewNodeSetHidden(boolean hidden) {
        ZYNativeLib.lightSetHidden(getNode(), hidden);
    }

    @Override
    public void viewNodeInvalidateFrame(RectF frame) {
        // Repeats the viewNodeSetFrame mapping without calling updateSticker, so the native center
        // changes but no repaint is requested.
        float x = frame.left;
        float y = frame.top;
        float width = frame.right - x;
        float height = frame.bottom - y;
        SizeF size = ZYUIUtils.getBoundSize();
        float[] coordinateSystem = new float[4];
        ZYNativeLib.lightGetCoordinateSystem(coordinateSystem);
        float bx = coordinateSystem[0];
        float by = coordinateSystem[1];
        float bw = coordinateSystem[2];
        float bh = coordinateSystem[3];
        float nx = (x + width / 2) / size.getWidth() * bw + bx; // 将中心点从手机坐标系转换为真实坐标系
        float ny = (y + height / 2) / size.getHeight() * bh + by;
        ZYNativeLib.lightSetCenter(getNode(), nx, ny);
    }

    @Override
    public void viewNodeRemoveFromSuperView() {
        ZYNativeLib.lightRemove(getNode());
        ZYUIUtils.updateSticker(this);
    }

    @Override
    public void setNeedDisplay() {
        ZYUIUtils.updateSticker(this);
    }

    @Override
    public void needDisplay() {
        ZYUIUtils.updateSticker(this);
    }

    @Override
    public boolean isVisible() {
        // With the timeline on, a light is visible only inside [_startTime, _endTime], ends
        // included, and only when not hidden. For example, with start 2 and end 5, time 5 is
        // visible and 5.1 is not. With the timeline off it is visible even when _hidden is set.
        if (ZYUIUtils.isTimelineEnable()) {
            float currentTime = ZYUIUtils.timelineCurrentTime();
            if (currentTime < _startTime || currentTime > _endTime || _hidden) {
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void uiInit() {
        // Set after super.uiInit so that the value 4, which marks a light sticker, replaces
        // whatever the superclass assigned.
        super.uiInit();
        // 光源类型的 sticker
        _type = 4;
    }

    /**
     * Ordering, subview, alpha and clipping calls are no-ops for a light; nothing is stored or
     * sent to the native node.
     */
    @Override
    public void bringToFront() {

    }

    @Override
    public void addSubview(ZYSticker subView) {

    }

    @Override
    public void removeSubview(ZYSticker subView) {

    }

    @Override
    public void removeAllSubviews() {

    }

    @Override
    public void insertSubviewBelowView(ZYSticker subView, ZYSticker siblingSubview) {

    }

    @Override
    public void insertSubviewAboveView(ZYSticker subView, ZYSticker siblingSubview) {

    }

    @Override
    public void insertSubviewAtIndex(ZYSticker subView, int index) {

    }

    @Override
    public void bringSubviewToFront(ZYSticker subView) {

    }

    @Override
    public void setAlpha(float alpha) {

    }

    @Override
    public void setClipToBounds(boolean clipToBounds) {

    }

    /**
     * Plain time updates are ignored; only the animation time below reaches the native light.
     */
    @Override
    public void viewNodeUpdateTime(float time) {

    }

    @Override
    public void viewNodeUpdateAnimationTime(float time) {
        ZYNativeLib.lightAnimationUpdateTime(getNode(), time);
    }

}
