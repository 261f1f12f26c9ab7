/*
 * Declares the callbacks a view node answers to: visibility, removal, frame, center, scale, angle
 * and timeline changes; setting, applying, starting and ending an animation and restoring state;
 * UI refresh; release of a native drawable handle; time updates; and a query for whether the
 * animation has ended at a given time.
 */
package com.zy.gpunodeslib;

import android.graphics.RectF;

public interface ZYUIStickerDelegate {
    void viewNodeSetHidden(boolean hidden);
    void viewNodeRemoveFromSuperView();
    void viewNodeInvalidateFrame(RectF frame);
    void viewNodeSetFrame(RectF frame);
    void viewNodeSetCenter(float x, float y);
    void viewNodeSetScale(float scale);
    void viewNodeSetAngle(float angle);
    void viewNodeSetTimeline(float startTime, float duration);

    //animation
    void viewNodeSetAnimation(long animation);
    void viewNodeApplyAnimation();
    void viewNodeRestoreState();
    void viewNodeStartAnimation();
    void viewNodeEndAnimation();

    void viewNodeUIUpdate();
    void viewNodeRelease(long drawable);

    //动画时间轴相关
    void viewNodeUpdateAnimationTime(float time);
    void viewNodeUpdateTime(float time);

    boolean viewNodeIsAnimationEndAtTime(float time);
}
