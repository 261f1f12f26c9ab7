/*
 * Hosts a single 3D map sticker inside a GPU display view backed by its own ZYVideoEditor. Every
 * constructor runs initProjection. That method creates the editor, installs a listener that mostly
 * logs events, sets the editor as the projection, turns off handlers and dynamic selection, and
 * adds a locked map sticker that it selects in front. onLayout then gives the editor the render
 * size and recenters and resizes the map to fit the view. setSphereMap and setHalfMap push the
 * bitmap and the half-map flag to the sticker, and onDestroy releases the editor and drops the
 * sticker reference.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.ByteBuffer;

public class ZYMapScenes extends ZYGPUDisplayView {

    private final static String TAG = "ZYSphereScenes";

    /**
     * Created in initProjection and set to null in onDestroy; onLayout and setSphereMap check it
     * for null before use.
     */
    ZYVideoEditor mVideoEditor = null;
    ZY3DSticker mMapSticker = null;
    public boolean mHalfMap = false;

    public ZYMapScenes(Context context) {
        super(context);
        initProjection(context);
    }

    public ZYMapScenes(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProjection(context);
    }

    public ZYMapScenes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProjection(context);
    }

    public ZYMapScenes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initProjection(context);
    }

    /**
     * Runs from every constructor. The editor must exist before setProjection, and the map sticker
     * is added to that same editor.
     */
    private void initProjection(Context context) {
        mVideoEditor = new ZYVideoEditor(context,false);
        mVideoEditor.setGPUViewListener(new ZYGPUViewListener() {
            @Override
            public void GPUViewInitializedDone() {
                Log.d(TAG, "----- init Done -----");
            }

            @Override
            public void applyCustomFilterDone(int actionIndex, Bitmap proccessedBitmap) {

            }

            @Override
            public void applyFilterDone(int actionIndex, ZYVideo resource) {

            }

            @Override
            public void outputProgress(float progress, float outputTimelineDuration) {

            }

            @Override
            public void outputDidEnded(int ouputFlag) {
                Log.d(TAG, "output done flag=" + ouputFlag);
            }

            @Override
            public void videoWillStartInTransition(ZYVideo video, float targetTransPercent) {
                Log.d(TAG, "===video will start in transition===");
            }

            @Override
            public void videoStartedInTransition(ZYVideo video, float targetTransPercet) {
                Log.d(TAG, "===video started in transition===");
            }

            @Override
            public void videoEndedInTransition(ZYVideo video, float targetTransPercent) {
                Log.d(TAG, "===video ended in transition===");
            }

            @Override
            public void videoWillStartOutTransition(ZYVideo video, float targetTransPercent) {
                Log.d(TAG, "===video will start out transition===");
            }

            @Override
            public void videoStartedOutTransition(ZYVideo video, float targetTransPercent) {
                Log.d(TAG, "===video started out transition===");
            }

            @Override
            public void videoEndedOutTransition(ZYVideo video, float targetTransPercent) {
                Log.d(TAG, "===video ended out transition===");
            }

            @Override
            public void videoRemoved(ZYVideo video, float removedTimelineTime) {
                Log.d(TAG, "===video removed===");
            }

            @Override
            public void videoStarted(ZYVideo video, float leftTransitionAlpha) {
                Log.d(TAG, "===video started===");
            }

            @Override
            public void videoEnded(ZYVideo video, float rigthTransitionAlpha) {
                Log.d("Main", "===video ended===");
            }

            // 投影平面即将销毁
            @Override
            public void projectionWillEnding(float transitionPercent) {
                Log.d(TAG, "===projection will ending===");
            }

            @Override
            public void stickerOnClicked(ZYSticker sticker) {

            }

            @Override
            public void stickerOnDoubleClicked(ZYSticker sticker) {
                Log.d(TAG, "double click on sticker");
            }

            @Override
            public void stickerOnLongPress(ZYSticker sticker) {
                Log.d(TAG, "long press on sticker");
                // While a sticker is long-pressed, the editor's timeline is disabled;
                // stickerOnLongPressEnded turns it back on.
                mVideoEditor.setEnableTimeline(false);
            }

            @Override
            public void stickerOnLongPressMove(ZYSticker sticker, MotionEvent motionEvent) {

            }

            @Override
            public void stickerOnLongPressEnded(ZYSticker sticker) {
                Log.d(TAG, "long press on sticker ended");
                mVideoEditor.setEnableTimeline(true);
            }

            @Override
            public void stickerOnRemoved(ZYSticker sticker) {
                Log.d(TAG, "sticker be removed");
            }

            @Override
            public void stickerOnMoving(ZYSticker sticker, PointF translation) {

            }

            @Override
            public void stickerOnScaling(ZYSticker sticker, PointF scale, float rotation, float horizontalMirror) {

            }

            @Override
            public void stickerOnTouchDown(ZYSticker sticker) {

            }

            @Override
            public void stickerOnTouchUp(ZYSticker sticker) {

            }

            @Override
            public void viewOnClicked(MotionEvent motionEvent) {
                Log.d("Main", "---view on click");
            }

            @Override
            public void viewOnDoubleClicked(MotionEvent motionEvent) {

            }

            @Override
            public void viewOnLongPress(MotionEvent motionEvent) {

            }

            @Override
            public void viewOnLongPressMove(MotionEvent motionEvent) {

            }

            @Override
            public void viewOnLongPressEnd(MotionEvent motionEvent) {
                isLockTouch();
            }

            @Override
            public boolean viewOnTouchDown(MotionEvent motionEvent, int lastActiveStickerType, ZYSticker lastActiveSticker, ZYStickerHandler stickerHandler) {
                // The three view touch hooks return true for every event and do no sticker
                // handling themselves.
                return true;
            }

            @Override
            public boolean viewOnTouchMove(MotionEvent motionEvent, int lastActiveStickerType, ZYSticker lastActiveSticker, ZYStickerHandler stickerHandler) {
                return true;
            }

            @Override
            public boolean viewOnTouchUp(MotionEvent motionEvent, int lastActiveStickerType, ZYSticker lastActiveSticker, ZYStickerHandler stickerHandler) {
                return true;
            }

            @Override
            public void viewOnBlankClicked(MotionEvent motionEvent) {
                Log.d("Main", "click on blank");
            }

            @Override
            public void viewOnBlankDoubleClicked(MotionEvent motionEvent) {
                Log.d(TAG, "double click on blank");
            }

            @Override
            public void viewOnBlankLongPress(MotionEvent motionEvent) {
                Log.d(TAG, "long press on blank");
            }

            @Override
            public void viewOnBlankLongPressMove(MotionEvent motionEvent) {

            }

            @Override
            public void viewOnBlankLongPressEnded(MotionEvent motionEvent) {
                Log.d(TAG, "long press on blank ended");
            }

            @Override
            public void viewOnBlankTouchDown(MotionEvent motionEvent) {

            }

            @Override
            public void viewOnBlankTouchMove(MotionEvent motionEvent) {

            }

            @Override
            public void viewOnBlankTouchUp(MotionEvent motionEvent) {

            }

            @Override
            public byte[] requirePixelsFrameAtTime(ZYVideo videoResource, int[] outputSize, float requireTimeInOutputTimeline) {
                // No external frames or output buffers are supplied, and outputData discards what
                // it receives.
                return null;
            }

            @Override
            public void releaseRequirePixelsFrame(ZYVideo videoResource, byte[] pixelsResources, float requireTimeInOutputTimeline) {

            }

            @Override
            public ByteBuffer requireOutputPixelBuffer(int width, int height, int stride, int pixelFormat) {
                return null;
            }

            @Override
            public void outputData(ByteBuffer outputBuffer, int width, int height, int stride, int pixelFormat, float timeStamp, boolean shouldDestroy) {

            }

            @Override
            public void gpuviewDestroyDone() {
                Log.d(TAG, "----- destroy done");
            }
        });
        // The editor becomes this view's projection before the view and sticker settings below are
        // applied.
        setProjection(mVideoEditor);

        // 设置背景色
         setBackgroundColor(0xff000000);

        // 不需要显示隐藏事件监听 handler
         hiddenHandlers();

        // 不需要动态选择 sticker 功能
        setDynamicSelect(false);

        // 构建 map Sticker
        mMapSticker = new ZY3DSticker(new RectF(0, 0, 0, 0));
        // The sticker starts with an empty rect and no bitmap; onLayout later gives it a center
        // and radius, and setSphereMap supplies the image.
        mMapSticker.setMap(null, 0);
        mMapSticker.lock();

        mVideoEditor.addSticker(mMapSticker);

        // Selected only after addSticker, so the editor already holds the sticker when it is
        // selected.
        selectFrontSticker(mMapSticker);
    }

     @Override
     public void onDestroy() {
        // The editor is released only once: after it is set to null, later calls skip this block,
        // though super.onDestroy still runs each time.
        super.onDestroy();

        if(mVideoEditor != null) {
            // Dropping the sticker reference makes a later setSphereMap build a new one, which
            // then has no editor to join.
            mMapSticker = null;
            mVideoEditor.onDestroy();
            mVideoEditor = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Destruction also runs when the object is collected; if onDestroy was already called,
        // only super.onDestroy repeats.
        onDestroy();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mVideoEditor != null) {
            mVideoEditor.setRenderSize(right-left, bottom-top);
        }

        if (mMapSticker != null) {
            int width = right - left;
            int height = bottom - top;
            mMapSticker.setCenter(width / 2f, height / 2f);
            // The map radius is 40% of the shorter side: a 1080x1920 layout gives center (540,
            // 960) and radius 1080 * 0.8 / 2 = 432.
            float size = Math.min(width, height) * 0.8f / 2.f;
            mMapSticker.setMapSize(size);
        }
    }

    public void setHalfMap(boolean bHalf) {
        mHalfMap = bHalf;
        // The flag is stored even when no sticker exists, so a sticker rebuilt by setSphereMap can
        // apply it.
        if (mMapSticker != null)
            mMapSticker.setHalfMap(bHalf);
    }

    public void setSphereMap(Bitmap map) {
        // mMapSticker is built in initProjection, so this branch runs once the reference has been
        // cleared, as onDestroy does.
        if (mMapSticker == null) {
            int width = getWidth();
            int height = getHeight();
            // The sticker is a centered square 10 pixels smaller than the shorter side, clamped at
            // 0. For 1080x1920 it is 1070 wide with rect (5, 425, 1075, 1495), and the radius is
            // 432, as in onLayout.
            int stickerWidth = Math.min(width, height) - 10;
            stickerWidth = Math.max(stickerWidth, 0);

            int stickerHeight = stickerWidth;
            float radius = Math.min(width, height) * 0.8f / 2.f;
            mMapSticker = new ZY3DSticker(new RectF((width-stickerWidth)/2.0f,
                    (height-stickerHeight)/2.0f,
                    (width+stickerWidth)/2.0f,
                    (height+stickerHeight)/2.0f));
            // Same setup order as initProjection: empty map, radius, lock, then add and select.
            mMapSticker.setMap(null, 0);
            mMapSticker.setMapSize(radius);
            mMapSticker.lock();

            if (mVideoEditor != null)
                mVideoEditor.addSticker(mMapSticker);

            selectFrontSticker(mMapSticker);
            // Only a true flag is pushed to the new sticker.
            if (mHalfMap)
                mMapSticker.setHalfMap(mHalfMap);
        }

        // Runs whether or not the sticker was rebuilt; index 0 is passed, as in the empty-map
        // calls above.
        mMapSticker.setMap(map, 0);
    }
}
