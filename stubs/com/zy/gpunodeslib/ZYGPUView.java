// Stand-in for the gpunodes GPU filter library, whose native part is absent, written from its callers.
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the gpunodes library's video-editing display view. Its editing and drawing run in
 * the absent native renderer, so it shows an empty view, holds no projection (0), no videos and no
 * stickers, and runs GPU events on the shared core (or at once when there is none).
 */
public class ZYGPUView extends RelativeLayout implements ZYGPURender {
    public boolean starting = false;
    public int transitionConnectMode = 0;

    public ZYGPUView(Context context) {
        super(context);
    }

    public ZYGPUView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getProjection() {
        return 0;
    }

    public Rect getRect() {
        return new Rect(getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    public void addGPUEvent(Runnable event) {
        ZYUtils.queueGLEvent(event);
    }

    @Override
    public void waitGPUEvent(Runnable event) {
        ZYUtils.waitGLEvent(event);
    }

    public void waitGLPendingEvents() {
        ZYUtils.waitGLPendingEvents();
    }

    public void setNeedDisplay() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestRender() {
    }

    public boolean containSticker(ZYSticker sticker) {
        return false;
    }

    public void bringStickerToFront(ZYSticker sticker) {
    }

    public void dropSticker(ZYSticker sticker) {
    }

    public void lockSticker(ZYSticker sticker) {
    }

    public void removeMosaicSticker(ZYMosaicSticker sticker) {
    }

    public List<ZYVideo> currentVideos() {
        return new ArrayList<>();
    }

    public List<ZYVideo> videosForTime(float time) {
        return new ArrayList<>();
    }

    public boolean isTimelineEnable() {
        return false;
    }

    public boolean isVideoCurrent(ZYVideo video) {
        return false;
    }

    public float getVideoBaseTime(ZYVideo video) {
        return 0;
    }

    public float getVideoNativeBaseTime(ZYVideo video) {
        return 0;
    }

    public void prepareInputAtTime(float time) {
    }

    public void reflushVideo() {
    }

    public void removeVideo(ZYVideo video) {
    }

    public void removeVideoFilter(ZYVideo video) {
    }

    public void resetVideoTime(ZYVideo video, float startTime, float endTime) {
    }

    public void seekVideoAtTime(ZYVideo video, float time) {
    }

    public void setVideoCropRect(ZYVideo video, float x, float y, float width, float height) {
    }

    public void setVideoExposureTone(ZYVideo video, float exposure, float highlights, float shadows, float contrast, float warmth) {
    }

    public void setVideoFilterParam(ZYVideo video, String key, ZYValue value) {
    }

    public void setVideoFilterParamForEffect(ZYVideo video, String effect, String key, ZYValue value) {
    }

    public void setVideoFilterWithEffectGroupDescription(ZYVideo video, int group, String description) {
    }

    public void setVideoFilterWithEffectName(ZYVideo video, int group, String effectName) {
    }

    public void setVideoLut(ZYVideo video, int group, String lutName, int tableSize, float strength) {
    }

    public void setVideoLutStrength(ZYVideo video, float strength) {
    }

    public void setVideoTransition(ZYVideo video, String in, String out) {
    }

    public void setVideoTransitionDuration(ZYVideo video, float duration) {
    }
}
