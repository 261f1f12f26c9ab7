package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.nio.ByteBuffer;

/**
 * Every method here is abstract with no default body, so each implementation must supply all of
 * them, and adding a method breaks every implementer. Blank-area events (viewOnBlank*) are kept
 * apart from whole-view and sticker events. The three viewOnTouch* methods are the only touch
 * callbacks that return a value, and they also get the sticker, its handler and an int time value
 * with the event.
 */
public interface ZYGPUViewListener {
    /**
     * 完成初始化.
     */
    void GPUViewInitializedDone();

    /**
     * 销毁完成.
     */
    void gpuviewDestroyDone();

    /**
     * 视频即将结束回调事件.
     * @param curProgress 当前时间戳
     */
    void projectionWillEnding(float curProgress);

    /**
     * 返回每一帧的进度.
     * @param progress 当前总的时间戳
     * @param duration  总时长
     */
    void outputProgress(float progress, float duration);

    /**
     * 输出的buffers.
     * 画布上面的Output后的数据.
     * @param buffer 每一帧的所有图层buffer.
     * @param width 画布的宽
     * @param height 画布的高
     * @param linesize 画布的行字节数
     * @param format 数据格式
     * @param progress 当前总的时间戳
     * @param lastFrame 是否是最后一帧
     */
    void outputData(ByteBuffer buffer, int width, int height, int linesize, int format, float progress, boolean lastFrame);

    /**
     * 视频输出完成.
     * @param path  输出的标识.
     */
    void outputDidEnded(int path);

    /**
     * 鼠标单击空白.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankClicked(MotionEvent e);

    /**
     * 鼠标双击空白.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankDoubleClicked(MotionEvent e);

    /**
     * 鼠标长按空白.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankLongPress(MotionEvent e);

    /**
     * 鼠标长按空白移动.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankLongPressMove(MotionEvent e);

    /**
     * 鼠标长按空白结束.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankLongPressEnded(MotionEvent e);

    /**
     * 鼠标触碰按下空白.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankTouchDown(MotionEvent e);

    /**
     * 鼠标触碰空白移动.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankTouchMove(MotionEvent e);

    /**
     * 鼠标触碰抬起空白.
     * @param   e   标准的MotionEvent参数.
     */
    void viewOnBlankTouchUp(MotionEvent e);

    /**
     * 鼠标触碰按下.
     * @param   ev   标准的MotionEvent参数.
     * @return 是否可移动Sticker.
     */
    boolean viewOnTouchDown(MotionEvent ev, int action_down_ts, ZYSticker sticker, ZYStickerHandler handler);

    /**
     * 鼠标触碰移动.
     * @param   ev   标准的MotionEvent参数.
     * @return 是否可移动.
     */
    boolean viewOnTouchMove(MotionEvent ev, int action_move_ts, ZYSticker sticker, ZYStickerHandler handler);

    /**
     * 鼠标触碰抬起.
     * @param   ev   标准的MotionEvent参数.
     * @return 是否可移动.
     */
    boolean viewOnTouchUp(MotionEvent ev, int action_up_ts, ZYSticker sticker, ZYStickerHandler handler);

    /**
     * 鼠标单击.
     * @param   ev   标准的MotionEvent参数.
     */
    void viewOnClicked(MotionEvent ev);

    /**
     * 鼠标双击.
     * @param   ev   标准的MotionEvent参数.
     */
    void viewOnDoubleClicked(MotionEvent ev);

    /**
     * 长按View事件。
     * @param   event   标准的MotionEvent参数.
     */
    void viewOnLongPress(MotionEvent event);

    /**
     * 长按View移动事件。
     * @param   event   标准的MotionEvent参数.
     */
    void viewOnLongPressMove(MotionEvent event);

    /**
     * 长按View移动抬起事件。
     * @param   event   标准的MotionEvent参数.
     */
    void viewOnLongPressEnd(MotionEvent event);

    /**
     * 移除了图层.
     * @param layer 被移除的图层.
     */
    void videoRemoved(final ZYVideo layer, float progress);

    /**
     * 某个图层刚开始.
     * @param layer 该图层.
     */
    void videoStarted(final ZYVideo layer, float progress);

    /**
     * 视频即将开始出场转场.
     * @param layer 该图层.
     */
    void videoWillStartOutTransition(final ZYVideo layer, float progress);

    /**
     * 视频已经开始出场转场.
     * @param layer 该图层.
     */
    void videoStartedOutTransition(final ZYVideo layer, float progress);

    /**
     * 视频出场转场完成了.
     * @param layer 该图层.
     */
    void videoEndedOutTransition(final ZYVideo layer, float progress);

    /**
     * 视频即将开始入场转场.
     * @param layer 该图层.
     */
    void videoWillStartInTransition(final ZYVideo layer, float progress);

    /**
     * 视频已经开始入场转场.
     * @param layer 该图层.
     */
    void videoStartedInTransition(final ZYVideo layer, float progress);

    /**
     * 视频入场转场完成了.
     * @param layer 该图层.
     */
    void videoEndedInTransition(final ZYVideo layer, float progress);

    /**
     * 某个图层结束.
     * @param layer 该图层.
     */
    void videoEnded(final ZYVideo layer, float progress);

    /**
     * 点击贴纸.
     * @param sticker 被点击的贴纸对象.
     */
    void stickerOnClicked(ZYSticker sticker);

    /**
     * 双击贴纸.
     * @param sticker 被双击的贴纸对象.
     */
    void stickerOnDoubleClicked(ZYSticker sticker);

    /**
     * 长按贴纸.
     * @param sticker 长按的贴纸对象.
     */
    void stickerOnLongPress(ZYSticker sticker);

    /**
     * 长按贴纸移动.
     * @param sticker 长按的贴纸对象.
     * @param e 移动参数.
     */
    void stickerOnLongPressMove(ZYSticker sticker, MotionEvent e);

    /**
     * 长按贴纸结束.
     * @param sticker 长按的贴纸对象.
     */
    void stickerOnLongPressEnded(ZYSticker sticker);


    /**
     * 点击贴纸.
     * @param sticker 被点击的贴纸对象.
     */
    void stickerOnTouchDown(ZYSticker sticker);

    /**
     * 点击贴纸移动.
     * @param sticker 被点击的贴纸对象.
     * @param pointF  移动偏移量. x和y
     */
    void stickerOnMoving(ZYSticker sticker, PointF pointF);

    /**
     * 点击贴纸放大缩小.
     * @param sticker 被点击的贴纸对象.
     * @param pointF  移动偏移量. x和y
     */
    void stickerOnScaling(ZYSticker sticker, PointF pointF, float s1, float s2);

    /**
     * 点击贴纸抬起.
     * @param sticker 被点击的贴纸对象.
     */
    void stickerOnTouchUp(ZYSticker sticker);

    /**
     * 移除Sticker.
     * @param sticker 被删除的贴纸对象.
     */
    void stickerOnRemoved(ZYSticker sticker);

    /**
     * The listener supplies the output ByteBuffer sized by buffersize. With linesize bytes per
     * row, height rows take linesize × height bytes. For example, a 1280-wide row at four bytes
     * per pixel has linesize 5120, and 720 rows take 5120 × 720 = 3,686,400 bytes.
     */
    ByteBuffer requireOutputPixelBuffer(int buffersize, int linesize, int width, int height);

    /**
     * 请求某时间点的视频像素帧.
     * @return  vidsize为视频大小， byte[]为视频像素数据.
     */
    byte[] requirePixelsFrameAtTime(ZYVideo vsource, int[] vidsize, float seconds);
    /**
     * Takes the same video, pixel array and seconds as a requirePixelsFrameAtTime call, so an
     * implementation can match and reclaim the array it returned. In that call, vidsize is an int
     * array the listener fills with the frame's size.
     */
    void releaseRequirePixelsFrame(ZYVideo vsource, byte[] pixels, float seconds);

    /**
     * Application custom filter callback.
     * @param index filter index.
     * @param bitmap filtered image.
     */
    void applyCustomFilterDone(int index, Bitmap bitmap);

    /**
     * Application filter callback.
     * @param index filter index.
     * @param vsource video.
     */
    void applyFilterDone(int index, ZYVideo vsource);
}
