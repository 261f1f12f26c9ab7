/*
 * Hosts a SurfaceView that a projection renders into, and overlays it with sticker outlines and
 * corner icons. Raw touches become sticker drags, two-finger zoom and rotate, corner-icon actions
 * and listener callbacks. onTouchEvent runs timer threads to detect clicks, double clicks and long
 * presses, then hands each event to onTouchDown, handlecurrentActionMode or onTouchUp. Those three
 * share currentActionMode, the down point and a snapshot of the selected sticker's scale, angle
 * and center. The sticker list and the listener come from the attached projection, which must be a
 * ZYVideoEditor, and surface callbacks plus onResume/onPause attach and detach this view as that
 * projection's display.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZYGPUTouchView extends RelativeLayout implements ZYGPUDisplay {

    static {
        // The native library is loaded once, when the class is initialized, so it is present
        // before init calls ZYNativeLib.
        System.loadLibrary("gpunodes_native");
    }

    // 贴纸显示的拖动按钮集合.
    public List<ZYStickerHandler> handlers = null;
    /**
     * 尺寸定位
     * 定位左上角X/Y起点,以及所需要的view的宽度和高度
     */
    public int[] frame = new int[4];
    /**
     * Width and height last applied by setRect; onSizeChanged only rescales sticker positions once
     * both are positive.
     */
    public int displayWidth = 0;
    public int displayHeight = 0;
    // 当前手势模式
    private int currentActionMode = ZY_ACTION_MODE_NONE;
    // 当前正在处于被操作的贴图句柄
    public ZYSticker handlingSticker = null;
    // 贴图上功能按钮处理者句柄
    private ZYStickerHandler currentHandler = null;
    // 是否显示拖动句柄.就是选中贴图的边框按钮，不包含所有贴图按钮
    public boolean showHandler = true;
    // 是否锁定拖动所有
    public boolean touchLocked = false;
    // 是否锁定按着句柄拖拽
    public boolean handlerLocked = false;
    // 显示所有贴图的边框.
    private boolean showAllBorders = false;
    // 当前双触按钮事件中两指间的距离
    private float oldDistance = 0;
    // 当前双触按钮事件中两指间的角度
    private float oldRotation = 0;
    /**
     * Position of the first finger, recorded only in onTouchDown; drag offsets, the touch-slop
     * checks in ACTION_MOVE and ACTION_UP, and handle hit tests all measure from it.
     */
    private float downX, downY;
    private long touchDownTime;
    private long touchUpTime;
    /**
     * Snapshot of the selected sticker's scale and angle, taken at touch down or second-finger
     * down. Zoom moves multiply or add onto these values rather than the live ones, so every move
     * is computed from the gesture start and rounding does not build up.
     */
    private float currentStickerScale = 1.0f, currentStickerAngle = 0.0f;
    /**
     * Sticker width and height captured when a second finger lands; only used to resize type-3
     * stickers during a two-finger zoom.
     */
    private PointF currentStickerSize = new PointF(0, 0);
    /**
     * Sticker center at touch down; the drag branch of handlecurrentActionMode adds the finger's
     * travel to it.
     */
    private PointF currentStickerCenter = new PointF(0, 0);
    private PointF currentStickerTranslation = new PointF(0, 0);

    /**
     * Paint for solid outlines and handle icons; dashPaint draws the outlines of hidden stickers.
     */
    private final Paint handlerPaint = new Paint();
    private final Paint dashPaint = new Paint();
    /**
     * Reusable buffer of four corner points as x,y pairs, filled by getStickerPoints on every
     * draw, so drawing allocates no arrays for them.
     */
    private final float[] stickerPoints = new float[8];

    private Handler invalidateHandler = null;
    /**
     * Distance in pixels a finger may travel and still count as a tap; init replaces it with the
     * system's scaled touch slop.
     */
    private int touchSlop = 1;
    /**
     * Set once the finger leaves the slop square; a tap is counted on ACTION_UP only while this
     * and onLongPressThread are both false.
     */
    private boolean touchMoving = false;
    private boolean touchScaling = false;
    /**
     * Taps seen since the click timer started. When the timer fires, 1 means single click and 2
     * means double click; any larger count triggers no callback.
     */
    private int clickCount = 0;
    /**
     * Handler created on the thread that runs init; the timer threads post to it, so listener
     * callbacks run on that thread. Message what 0 comes from the click timer, 1 from the
     * long-press timer.
     */
    private Handler touchEventHandler = null;
    private TouchEventThread clickThread = null;
    private TouchEventThread longPressThread = null;
    /**
     * True from the first tap until the click timer fires or movement cancels it. While it is
     * true, a new ACTION_DOWN keeps clickCount, so a second tap can turn into a double click.
     */
    private boolean onClickThread = false;
    /**
     * Set when the long-press timer fires; it stops the tap count and makes ACTION_UP report the
     * end of the long press.
     */
    private boolean onLongPressThread = false;
    /**
     * Latest ACTION_DOWN event, passed to the blank-area click and long-press callbacks that
     * touchEventHandler fires later.
     */
    private MotionEvent currentEvent = null;
    /**
     * Delays in milliseconds: the click timer waits 200 ms after the first tap to collect a second
     * one, and the long-press timer waits 500 ms after a finger goes down.
     */
    private long clickDuration = 200;
    private long longPressDuration = 500;
    private int allVideosPaddingMode = -1;
    private int allVideosRotationMode = -1;
    public ZYTouchSurfaceView mSurfaceView = null;
    public int mSurfaceWidth = 0;
    public int mSurfaceHeight = 0;
    /**
     * Size of the rendered content, reported by the projection through setRenderSize.
     */
    public int _renderWidth = 0;
    public int _renderHeight = 0;
    /**
     * Width/height ratio last applied by setViewRatio; it is 0 until the first call, and a call
     * with an equal ratio returns early.
     */
    public float mRatio = 0;
    /**
     * While true, onTouchDown drops any selection and refuses the gesture.
     */
    private boolean starting = false;
    /**
     * Projection set by the caller. It survives onPause so onResume can reattach it, while
     * innerProjection is the one currently attached and used for rendering, sticker lists and
     * removal.
     */
    public ZYProjection mProjection = null;
    private ZYProjection innerProjection = null;
    private ZYGPUViewListener mGPUViewListener = null;

    /**
     * Shared by every constructor. It registers the context with the native side, adds the render
     * surface as the first child, prepares the outline paints and default corner handles, and
     * builds the handler that turns timer messages into click and long-press callbacks.
     */
    private void init(Context context, AttributeSet attrs) {
        ResourcesUtils.pprintln("ZYGPUDisplayView", "-----create display view.");
        ResourcesUtils.InitResourcesUtils(context);
        ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

        mSurfaceView = new ZYTouchSurfaceView(context, attrs);
        this.addView(mSurfaceView);
        // RGBA_8888 gives the surface an alpha channel. With setZOrderOnTop(false) the surface
        // stays behind the window, so the outlines drawn in dispatchDraw appear over the video.
        mSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        mSurfaceView.setZOrderOnTop(false);

        // 初始化贴纸框句柄刷子,用于画线用.
        this.handlerPaint.setStyle(Paint.Style.STROKE);
        this.handlerPaint.setAntiAlias(true);
        this.handlerPaint.setStrokeWidth(2.0f);
        this.handlerPaint.setColor(Color.parseColor("#e6e6e6"));
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setStrokeWidth(2.0f);
        this.dashPaint.setColor(Color.parseColor("#e6e6e6"));
        // A dash pattern of 4 px on and 4 px off marks the outlines of hidden stickers.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        // 初始化手势绘制句柄按钮.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.configureHandlers();

        touchEventHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Click timer fired. The taps collected in the last 200 ms decide between single
                // and double click, aimed at the selected sticker if there is one, otherwise at
                // the blank area with the stored down event. The state is then reset so the next
                // tap starts a new timer.
                if(msg.what == 0){
                    if(clickCount == 1){
                        if(mGPUViewListener != null){
                            if(handlingSticker != null){
                                mGPUViewListener.stickerOnClicked(handlingSticker);
                            }else{
                                mGPUViewListener.viewOnBlankClicked(currentEvent);
                            }
                        }
                    }else if(clickCount == 2){
                        if(mGPUViewListener != null){
                            if(handlingSticker != null){
                                mGPUViewListener.stickerOnDoubleClicked(handlingSticker);
                            }else{
                                mGPUViewListener.viewOnBlankDoubleClicked(currentEvent);
                            }
                        }
                    }
                    clickThread = null;
                    onClickThread = false;
                    clickCount = 0;
                }else if(msg.what == 1){
                    // Long-press timer fired with no movement or lift. The flag makes ACTION_UP
                    // report the end of a long press instead of counting a tap, and the sticker's
                    // animation is stopped before the listener is notified.
                    onLongPressThread = true;
                    if(mGPUViewListener != null){
                        if(handlingSticker != null){
                            if(handlingSticker != null){
                                handlingSticker.endAnimation();
                            }
                            mGPUViewListener.stickerOnLongPress(handlingSticker);
                        }else{
                            mGPUViewListener.viewOnBlankLongPress(currentEvent);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {

        mProjection = null;
        if(innerProjection != null){
            if(innerProjection.getDisplay() == this) {
                innerProjection.setDisplay(null);
            }
        }
        innerProjection = null;
        handlingSticker = null;
        currentHandler = null;
        frame = null;
        currentStickerSize = null;
        currentStickerCenter = null;
        currentStickerTranslation = null;
        invalidateHandler = null;
        touchEventHandler = null;
        clickThread = null;
        longPressThread = null;
        currentEvent = null;
        handlers.clear();
        mSurfaceView = null;
        if(mGPUViewListener != null){
            mGPUViewListener = null;
        }
        ResourcesUtils.pprintln("ZYGPUDisplayView", "====== onDestroy done");
    }
    /*---------------------------------------- 数据处理部分 ----------------------------------------*/

    private void setInnerProjection(ZYProjection projection){

        if(innerProjection != null && projection == null){
            innerProjection.setDisplay(null);
            innerProjection = null;
            return;
        }
        innerProjection = projection;
        if(projection != null && mSurfaceView.getHolder().getSurface().isValid()) {
            if(projection.getDisplay() != this) {
                projection.setDisplay(this);
            }
            projection.requestRender();
        }
        if(projection != null){
            setGPUViewListener(((ZYVideoEditor)(projection)).getListener());
        }
    }

    /**
     * Removal goes through the attached projection; with none attached the sticker stays and only
     * a log line is written.
     */
    private void removeSticker(ZYSticker sticker){

        if(innerProjection == null){
            ResourcesUtils.pprintln("ZYGPUDisplayView", "remove sticker failed! projection had been removed.");
            return;
        }else{
            ((ZYVideoEditor)innerProjection).removeView(sticker);
        }
    }

    /*---------------------------------------- 影片和贴纸拖动缩放旋转处理部分 ----------------------------------------*/
    public boolean onTouchDown(@NonNull final MotionEvent event) {
        // While starting is set, any selection and active handle are cleared and the gesture is
        // refused.
        if (starting) {
            if (handlingSticker != null || currentHandler != null) {
                handlingSticker = null;
                currentHandler = null;
                invalidate();
            }
            return false;
        }
        // A down defaults to drag mode; it switches to icon mode below if a corner handle of the
        // selected sticker was hit.
        currentActionMode = ZY_ACTION_MODE_DRAG;
        // 重置贴纸缩放标记
        touchScaling = false;
        // 保存当前按下屏幕的XY坐标到临时变量中
        downX = event.getX();
        downY = event.getY();

        if (handlingSticker != null) {
            handlingSticker.endAnimation();
        }
        // 开始查找当前手势按下是否存在句柄按钮
        currentHandler = findCurrentHandlerTouched();
        if (currentHandler != null) {
            currentActionMode = ZY_ACTION_MODE_ICON;
            onHandlerActionDown(currentHandler, event);
            // 保存当前点击状态两指的变量和角度.
            oldDistance = calculateDistance(handlingSticker._center.x, handlingSticker._center.y, downX, downY);
            oldRotation = calculateRotation(handlingSticker._center.x, handlingSticker._center.y, downX, downY);
        } else {
            // 当前手势未按在句柄按钮上,检查是否有存在贴纸?
            handlingSticker = findHandlingSticker(downX, downY);
        }

        if (handlingSticker != null) {
            // 存在找到手触贴纸视图对象,就执行对应的放入事件
            handlingSticker.endAnimation();
            handlingSticker.bringToFront();
            // 当前操作句柄对象角度
            currentStickerAngle = handlingSticker._angle;
            // 当前操作句柄对象缩放比例
            currentStickerScale = handlingSticker._scale;
            // 当前操作句柄对象中心点位置
            currentStickerCenter.x = handlingSticker._center.x;
            currentStickerCenter.y = handlingSticker._center.y;
            // 当前操作句柄对象中心点位平移距离
            currentStickerTranslation.x = handlingSticker._translation.x;
            currentStickerTranslation.y = handlingSticker._translation.y;
            if (mGPUViewListener != null) {
                mGPUViewListener.stickerOnTouchDown(handlingSticker);
            }
        } else {
            // 当前操作句柄对象并未找到对应贴纸视图,执行空白区域点击事件回调通知.
            if (mGPUViewListener != null) {
                mGPUViewListener.viewOnBlankTouchDown(event);
            }
        }

        // Handles are hidden when the touch hit nothing and shown again when it selected a
        // sticker.
        if (handlingSticker == null) {
            hiddenHandlers();
        } else {
            if (!showHandler) showHandlers();
        }

        invalidate();

        // The listener has the final word on whether the down is consumed, and it receives the
        // mode resolved above.
        if (mGPUViewListener != null) {
            return mGPUViewListener.viewOnTouchDown(event, currentActionMode, handlingSticker, currentHandler);
        } else {
            return true;
        }
    }

    /**
     * Dispatch point for a press on a corner handle, keyed by the handle's position 0 to 3. No
     * position acts on press; actions run on move (position 3) and on release (position 0).
     */
    public void onHandlerActionDown(ZYStickerHandler handler, MotionEvent event) {

        final int position = handler.getPosition();
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    public boolean onTouchUp(@NonNull final MotionEvent event) {
        // A release on a handle: position 0 removes the selected sticker through the projection.
        if (currentActionMode == ZY_ACTION_MODE_ICON && currentHandler != null && handlingSticker != null) {
            // 执行当前点击图标事件回调通知
            onHandlerActionUp(currentHandler, event);
        }
        // 当前手势未拖动，且按上手势时，返回当前按上的手势类型.
        if (currentActionMode == ZY_ACTION_MODE_DRAG &&
                Math.abs(event.getX() - downX) < this.touchSlop && Math.abs(event.getY() - downY) < this.touchSlop && handlingSticker != null) {
            currentActionMode = ZY_ACTION_MODE_CLICK;
        }

        // Together the two conditions call didEndScale exactly when a sticker is selected and this
        // gesture zoomed or rotated it.
        if (handlingSticker != null || !(Math.abs(event.getX() - downX) < this.touchSlop) || !(Math.abs(event.getY() - downY) < this.touchSlop))
            if (handlingSticker != null && touchScaling)
                handlingSticker.didEndScale();
        // The mode is copied before being reset, so the listener sees how the gesture ended while
        // the view is already idle for the next one.
        final int classMode = currentActionMode;
        currentActionMode = ZY_ACTION_MODE_NONE;
        invalidate();

        if (mGPUViewListener != null) {
            return mGPUViewListener.viewOnTouchUp(event, classMode, handlingSticker, currentHandler);
        } else {
            return true;
        }
    }

    /**
     * Handles a finger lifted on a corner handle. Only position 0 acts: it deletes the selected
     * sticker and clears the selection, so no outline is drawn for it.
     */
    public void onHandlerActionUp(ZYStickerHandler handler, MotionEvent event) {

        final int position = handler.getPosition();
        switch (position) {
            case 0:
                if (handlingSticker != null) {
                    removeSticker(handlingSticker);
                    handlingSticker = null;
                    invalidate();
                }
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    /**
     * Only the position-3 handle reacts to moves, by scaling and rotating the selected sticker
     * around its center.
     */
    public void onHandlerActionMove(ZYStickerHandler handler, MotionEvent event) {

        final int position = handler.getPosition();
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // 执行贴纸缩放和旋转事件回调和显示设置
                zoomAndRotateCurrentSticker(event);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果锁定全部拖动,就返回不交于下个处理
        if (touchLocked) {
            return super.onTouchEvent(event);
        }
        // 否则按手势类型分类处理其逻辑
        boolean ret = true;
        switch (event.getActionMasked()) {
            // Each first finger restarts the 500 ms long-press timer; the tap count survives only
            // while a click timer is pending.
            case MotionEvent.ACTION_DOWN:
                touchMoving = false;
                onLongPressThread = false;
                if(longPressThread != null){
                    longPressThread.end();
                    longPressThread = null;
                }
                if(onClickThread == false){
                    clickCount = 0;
                }
                currentEvent = event;
                // The long-press message fires unless movement, a lift or a cancel ends this
                // thread first.
                longPressThread = new TouchEventThread(touchEventHandler, 1, longPressDuration);
                longPressThread.start();
                ret = onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                touchUpTime = SystemClock.uptimeMillis();
                // A lift with no movement, before the long press fired, counts as a tap. Only the
                // first tap starts the 200 ms click timer; a second tap inside that window only
                // raises the count. Example: down, up, down, up within 200 ms leaves clickCount at
                // 2, so the timer reports a double click.
                if(touchMoving == false && onLongPressThread == false){
                    clickCount ++;
                    if(clickThread == null){
                        onClickThread = true;
                        clickThread = new TouchEventThread(touchEventHandler, 0, clickDuration);
                        clickThread.start();
                    }
                }else if(onLongPressThread == true){
                    if(mGPUViewListener != null){
                        if(handlingSticker != null){
                            mGPUViewListener.stickerOnLongPressEnded(handlingSticker);
                        }else{
                            mGPUViewListener.viewOnBlankLongPressEnded(event);
                        }
                    }
                }
                // The long-press timer is stopped on every lift.
                if(longPressThread != null){
                    longPressThread.end();
                    longPressThread = null;
                }
                onLongPressThread = false;
                if(handlingSticker == null){
                    if(mGPUViewListener != null){
                        mGPUViewListener.viewOnBlankTouchUp(event);
                    }
                }else{
                    if(mGPUViewListener != null){
                        mGPUViewListener.stickerOnTouchUp(handlingSticker);
                    }
                }
                // The touch-up callbacks above fire before onTouchUp, which may still delete the
                // sticker through a handle.
                ret = onTouchUp(event);
                touchMoving = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger clears the movement flag, restarts the long-press timer, and
                // drops a finished tap count unless a click timer is pending.
                touchMoving = false;
                if(onClickThread == false){
                    clickCount = 0;
                }

                if(longPressThread != null){
                    longPressThread.end();
                    longPressThread = null;
                }
                longPressThread = new TouchEventThread(touchEventHandler, 1, longPressDuration);
                longPressThread.start();
                if(handlingSticker == null){
                    if(mGPUViewListener != null){
                        mGPUViewListener.viewOnBlankTouchDown(event);
                    }
                }

                // 第二根手指按下,保存状态下的两根手指间的距离和角度.
                oldDistance = calculateDistance(event);
                oldRotation = calculateRotation(event);
                // 判断当前是否选中了贴纸
                if (handlingSticker != null && handlingSticker.contains(event.getX(1), event.getY(1))) {
                    final ZYSticker handlingLayout = handlingSticker;
                    currentStickerScale = handlingLayout._scale;
                    currentStickerAngle = handlingLayout._angle;
                    // 保存当前贴纸的长和宽
                    currentStickerSize.x = handlingLayout.getWidth();
                    currentStickerSize.y = handlingLayout.getHeight();
                    // 设置当前类型为两指旋转/缩放处理和执行句柄上按下键回调通知
                    currentActionMode = ZY_ACTION_MODE_ZOOM;
                    if (mGPUViewListener != null) {
                        mGPUViewListener.stickerOnTouchDown(handlingSticker);
                        // Returns at once with the listener's answer, skipping the common return
                        // at the end.
                        return mGPUViewListener.viewOnTouchDown(event, currentActionMode, handlingSticker, null);
                    }
                }else{
                    currentActionMode = ZY_ACTION_MODE_NONE;
                    if(mGPUViewListener != null){
                        return mGPUViewListener.viewOnTouchDown(event, ZY_ACTION_MODE_NONE, handlingSticker, null);
                    }
                }

                break;
            // Lifting one of several fingers ends the current mode, so the remaining finger moves
            // nothing until the next first-finger down.
            case MotionEvent.ACTION_POINTER_UP:
                if(handlingSticker == null){
                    if(mGPUViewListener != null){
                        mGPUViewListener.viewOnBlankTouchUp(event);
                    }
                }else{
                    if(mGPUViewListener != null){
                        mGPUViewListener.stickerOnTouchUp(handlingSticker);
                    }
                }
                touchMoving = false;
                currentActionMode = ZY_ACTION_MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the slop square around the down point cancels a pending long press (one
                // that already fired is kept), cancels the click timer and clears the tap count,
                // so a drag is never taken for a click.
                if (Math.abs(event.getX() - downX) > this.touchSlop || Math.abs(event.getY() - downY) > this.touchSlop) {
                    touchMoving = true;
                    if(onLongPressThread == false){
                        if(longPressThread != null){
                            longPressThread.end();
                            longPressThread = null;
                        }
                        onLongPressThread = false;
                    }

                    if(clickThread != null){
                        clickThread.end();
                        clickThread = null;
                    }
                    onClickThread = false;
                    clickCount = 0;
                }

                if(handlingSticker == null){
                    if(mGPUViewListener != null){
                        mGPUViewListener.viewOnBlankTouchMove(event);
                    }
                }
                // When the listener vetoes the move, the event is still consumed but no redraw is
                // requested.
                ret = handlecurrentActionMode(event);
                if(ret == false){
                    return true;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture stops the long-press timer and resets the mode; a pending
                // click timer keeps running.
                if(longPressThread != null){
                    longPressThread.end();
                    longPressThread = null;
                }
                onLongPressThread = false;
                currentActionMode = ZY_ACTION_MODE_NONE;
                break;
            default:
                break;
        }

        return true;
    }

    // 按当前手势模式处理拖动、两指缩放旋转和句柄按钮的移动事件
    public boolean handlecurrentActionMode(@NonNull MotionEvent event) {
        // Returns false only when the listener's viewOnTouchMove vetoes a move, in which case the
        // sticker is left unchanged.
        switch (currentActionMode) {
            case ZY_ACTION_MODE_DRAG:
                if (handlingSticker != null) {
                    // The new center is the center at touch down plus the finger's travel.
                    // Example: center (100,100), down at (50,50) and finger now at (80,60) give
                    // (130,110). The result is then clamped to the view, so a sticker can be
                    // dragged to the edge but its center never leaves the view.
                    float newX = event.getX() - downX + currentStickerCenter.x;
                    float newY = event.getY() - downY + currentStickerCenter.y;
                    // 限制中心点在视图范围内
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > getWidth()) {
                        newX = getWidth();
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > getHeight()) {
                        newY = getHeight();
                    }
                    // stickerOnMoving is told the clamped target even when handlerLocked then
                    // keeps it from being applied.
                    if (mGPUViewListener != null) {
                        if (!mGPUViewListener.viewOnTouchMove(event, currentActionMode, handlingSticker, currentHandler)) {
                            return false;
                        }
                        mGPUViewListener.stickerOnMoving(handlingSticker, new PointF(newX, newY));
                    }
                    if (!handlerLocked) {
                        handlingSticker.setCenter(newX, newY);
                        handlingSticker.needDisplay();
                    }
                }
                break;
            case ZY_ACTION_MODE_ZOOM:
                if (handlingSticker != null) {
                    final float newDistance = calculateDistance(event);
                    final float newRotation = calculateRotation(event);
                    // Scale follows the ratio of the current finger spread to the starting spread,
                    // and the angle follows the turn of the line between the fingers. Example:
                    // scale 1.0 with fingers 100 px apart at the start and 150 px now gives 1.5; a
                    // line that turned from 10° to 40° adds 30° to the starting angle.
                    final float newScale = currentStickerScale * newDistance / oldDistance;
                    final float newAngle = currentStickerAngle + newRotation - oldRotation;
                    if (mGPUViewListener != null) {
                        if (!mGPUViewListener.viewOnTouchMove(event, currentActionMode, handlingSticker, currentHandler)) {
                            return false;
                        }
                        mGPUViewListener.stickerOnScaling(handlingSticker, handlingSticker._center, newScale, newAngle);
                    }
                    if (!handlerLocked) {
                        touchScaling = true;
                        // Type-3 stickers are resized instead of scaled. The size captured at
                        // second-finger down is multiplied by the scale and the frame is rebuilt
                        // around the unchanged center; no rotation is applied to them here.
                        if (handlingSticker._type != 3) {
                            handlingSticker.endAnimation();
                            handlingSticker.setScale(newScale);
                            handlingSticker.setAngle(newAngle);
                            handlingSticker.needDisplay();
                        } else {
                            // 按缩放比例以中心点重设贴纸的宽和高
                            float newWidth = currentStickerSize.x * newScale;
                            float newHeight = currentStickerSize.y * newScale;
                            float ox = handlingSticker._center.x - newWidth / 2.0f;
                            float oy = handlingSticker._center.y - newHeight / 2.0f;
                            RectF bounds = new RectF(ox, oy, newWidth + ox, newHeight + oy);
                            handlingSticker.setFrame(bounds);
                        }
                    }
                }
                break;
            // Icon mode asks the listener first, then routes the move to the pressed handle.
            case ZY_ACTION_MODE_ICON:
                if (mGPUViewListener != null
                        && !mGPUViewListener.viewOnTouchMove(event, currentActionMode, handlingSticker, currentHandler)) {
                    return false;
                }
                if (handlingSticker != null && currentHandler != null) {
                    handlingSticker.endAnimation();
                    onHandlerActionMove(currentHandler, event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void invalidateView() {
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // After each layout pass, frame holds the left, top, width and height of the visible part
        // of the view in its own coordinates; getSurfaceSize and getRect read it.
        super.onLayout(changed, l, t, r, b);
        Rect rect = new Rect();
        this.getLocalVisibleRect(rect);
        frame[0] = rect.left;
        frame[1] = rect.top;
        frame[2] = rect.right - frame[0];
        frame[3] = rect.bottom - frame[1];
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rescales sticker centers in proportion when the view changes size, so they keep their
        // relative place over the video.
        super.onSizeChanged(w, h, oldw, oldh);

        int oldFrameWidth = frame[2];
        int oldFrameHeight = frame[3];

        // When a projection is attached, its display size is used as the old size instead of the
        // previous frame.
        if (innerProjection != null) {
            Size lastSize = innerProjection.getDisplaySize();
            oldFrameWidth =  lastSize.getWidth();
            oldFrameHeight =  lastSize.getHeight();
        }

        Rect rect = new Rect();
        this.getLocalVisibleRect(rect);
        frame[0] = rect.left;
        frame[1] = rect.top;
        frame[2] = rect.right - frame[0];
        frame[3] = rect.bottom - frame[1];

        ResourcesUtils.pprintln("ZYGPUDisplayView", "=== onSizeChanged. oldWidth=" + oldFrameWidth + " oldHeight=" + oldFrameHeight + " newWidth=" + frame[2] + " newHeight=" + frame[3] + " displayWidth=" + displayWidth + " displayHeight=" + displayHeight);

        if (innerProjection != null) {
            if (displayWidth > 0 && displayHeight > 0 && oldFrameWidth > 0 && oldFrameHeight > 0) {
                if (stickers().size() > 0) {
                    ResourcesUtils.pprintln("ZYGPUDisplayView", "re-fix stickers position");
                    for (ZYSticker layout : stickers()) {
                        // Example: old size 400x300, new size 800x600 and center (200,150) give
                        // ratios 0.5 and 0.5 and a new center of (400,300). Only centers move;
                        // sizes and scales stay as they are.
                        float rw = layout._center.x / oldFrameWidth;
                        float rh = layout._center.y / oldFrameHeight;
                        layout.setCenter(rw * frame[2], rh * frame[3]);
                    }
                }
            }
        }
    }

    /**
     * Distance between the first two pointers, or 0 when fewer than two fingers are down.
     */
    public float calculateDistance(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Euclidean distance, computed in double. Example: (0,0) and (3,4) give 5.
     */
    public float calculateDistance(float x0, float y0, float x1, float y1) {
        // 计算两个点之间的距离
        final double x = x0 - x1;
        final double y = y0 - y1;
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * Angle of the line between the first two pointers, or 0 when fewer than two are down.
     */
    public float calculateRotation(@Nullable MotionEvent event) {
        // 计算两个点之间的角度
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Angle in degrees, in (-180, 180], of the vector from the second point to the first, as atan2
     * returns it. Example: (10,0) against (0,0) gives 0, and (0,0) against (10,10) gives
     * atan2(-10,-10) = -135. Rotation uses only differences of these values, so the reference
     * direction cancels out.
     */
    public float calculateRotation(float x0, float y0, float x1, float y1) {
        // 计算两个点之间的角度
        final double x = x0 - x1;
        final double y = y0 - y1;
        final double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

    /*---------------------------------------- 视图界面显示部分 ----------------------------------------*/
    public class ZYTouchSurfaceView extends SurfaceView implements SurfaceHolder.Callback2 {

        public ZYTouchSurfaceView(Context context) {
            super(context);
            init();
        }

        public ZYTouchSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public ZYTouchSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        public ZYTouchSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        private void init() {
            this.getHolder().addCallback(this);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            ResourcesUtils.pprintln("ZYSurfaceView", "surface changed, width=" + width + " height=" + height);

            if(innerProjection != null) {
                innerProjection.setDisplay(ZYGPUTouchView.this);
                innerProjection.reflush();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            ResourcesUtils.pprintln("ZYSurfaceView", "surface created.");

            if(innerProjection != null) {
                innerProjection.setDisplay(ZYGPUTouchView.this);
                innerProjection.requestRender();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            ResourcesUtils.pprintln("ZYSurfaceView", "surface destroyed.");

            if(innerProjection != null) {
                innerProjection.setDisplay(null);
            }
        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
            ResourcesUtils.pprintln("ZYGPUSurfaceView", "surface redraw needed.");
        }

        @Override
        public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable drawingFinished) {
            if (drawingFinished != null) {
                drawingFinished.run();
            }

        }

        @Override
        public void finalize() throws Throwable {
        }
    }

    @Override
    public void setNeedDisplay() {

        if (innerProjection != null) {
            innerProjection.requestRender();
        }
    }

    @Override
    public void setRenderSize(int width, int height) {

        _renderWidth = width;
        _renderHeight = height;
        if (width > 0 && height > 0) {
            float ratio = width / (float) height;
            setViewRatio(ratio);
        }
    }

    /**
     * Fits the largest rectangle of the given width/height ratio into the parent's padded content
     * area and centers it there. The parent must be a ViewGroup.
     */
    public void setViewRatio(float ratio) {

        ResourcesUtils.pprintln("ZYTouchView", "-----setViewRatio ratio=" + ratio + " old=" + mRatio);
        if (mRatio == ratio) {
            return;
        }
        mRatio = ratio;

        final ViewGroup parent = (ViewGroup) getParent();
        final int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        final int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        final int currentWidth = getWidth();
        final int currentHeight = getHeight();
        int ww = width, wh = height;

        if (ratio > 0) {
            // A ratio wider than the area fills the width and shortens the height; otherwise it
            // fills the height. Example: area 1080x1920 and ratio 16/9: 1.778 exceeds 0.5625, so
            // the height becomes round(1080/1.778) = 608 and the top margin (1920-608)/2 = 656. A
            // ratio of 0 or less keeps the whole area.
            if (ratio > width / (float) height) {
                wh = Math.round(width / ratio);
            } else {
                ww = Math.round(height * ratio);
            }
        }

        final int left = (width - ww) / 2;
        final int top = (height - wh) / 2;
        final Rect bounds = new Rect();
        bounds.left = left;
        bounds.top = top;
        bounds.right = left + ww;
        bounds.bottom = top + wh;

        setRect(bounds);
    }

    /**
     * Places the view with fixed size and RelativeLayout margins, and records that size as
     * displayWidth/displayHeight; frame is updated only by the layout pass that follows.
     */
    public void setRect(Rect rect) {

        // 重设尺寸和位置
        final RelativeLayout.LayoutParams params;
        final int left = rect.left;
        final int top = rect.top;
        final int width = rect.right - left;
        final int height = rect.bottom - top;
        params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        setLayoutParams(params);
        requestLayout();
        displayWidth = width;
        displayHeight = height;
    }

    /**
     * Rebuilds a Rect from the frame measured at the last layout or size change, not from the
     * layout params.
     */
    public Rect getRect() {
        final Rect rect = new Rect();
        rect.left = frame[0];
        rect.top = frame[1];
        rect.right = rect.left + frame[2];
        rect.bottom = rect.top + frame[3];
        return rect;
    }

    @Override
    public Object getSurface() {
        return (null != mSurfaceView) ? (mSurfaceView.getHolder()) : (null);
    }

    @Override
    public void onResume() {

        if (mProjection != null) {
            if (mProjection.isDestroyed()) {
                mProjection = null;
                innerProjection = null;
            } else {

                innerProjection = mProjection;
                if (null != mSurfaceView && mSurfaceView.getHolder().getSurface().isValid()) {
                    ResourcesUtils.pprintln("ZYGPUDisplayView","----surface available");
                    if (mProjection.getDisplay() != this) {
                        mProjection.setDisplay(this);
                    }
                    mProjection.requestRender();
                }

                if(mProjection != null){
                    setGPUViewListener(((ZYVideoEditor)(mProjection)).getListener());
                }
            }
        }
    }

    @Override
    public void onPause() {
        if(innerProjection != null) {
            innerProjection.setDisplay(null);
            innerProjection = null;
        }
    }

    @Override
    public Size getSurfaceSize() {
        return new Size(frame[2], frame[3]);
    }

    @Override
    public Size getRenderSize() {
        return new Size(_renderWidth, _renderHeight);
    }

    @Override
    public Size getHolderSize() {
        final ViewGroup parent = (ViewGroup) getParent();
        final int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        final int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        return new Size(width, height);
    }

    @Override
    public Context getViewContext() {
        return this.getContext();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ResourcesUtils.pprintln("ZYTouchView", "onWindowFocusChanged() hasFocus=" + hasFocus);
        resumeIfHasFocus(hasFocus);
    }

    /**
     * Window focus drives the projection's own resume and pause and the shared background flag in
     * ZYUIUtils. Gaining focus resumes the projection and clears the flag; losing focus sets the
     * flag and pauses it.
     */
    private void resumeIfHasFocus(boolean hasFocus) {
        if (hasFocus) {
            if (null != innerProjection) {
                innerProjection.onResume();
            }
            ZYUIUtils.inBackground = false;
        } else {
            ZYUIUtils.inBackground = true;
            if (null != innerProjection) {
                innerProjection.onPause();
            }
        }
    }
    /*---------------------------------------- Start 贴纸处理部分 ----------------------------------------*/

    public void setGPUViewListener(ZYGPUViewListener listener) {
        mGPUViewListener = listener;
    }

    @Override
    public void start() {
        handlingSticker = null;
        invalidate();
    }

    @Override
    public void stop() {
        invalidate();
    }

    /**
     * 刷新贴纸处理句柄显示.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children, including the surface view, are drawn first, so the outlines and icons land on
        // top.
        super.dispatchDraw(canvas);
        drawHandlers(canvas);
    }

    /**
     * 绘制贴纸句柄上拖动和删除图标位置.
     */
    public void drawHandlers(Canvas canvas) {
        if (this.showAllBorders) {

                for (final ZYSticker layout : (stickers())) {
                    if (layout == handlingSticker) {
                        continue;
                    }
                    getStickerPoints(layout, this.stickerPoints);
                    final float x1 = this.stickerPoints[0];
                    final float y1 = this.stickerPoints[1];
                    final float x2 = this.stickerPoints[2];
                    final float y2 = this.stickerPoints[3];
                    final float x3 = this.stickerPoints[4];
                    final float y3 = this.stickerPoints[5];
                    final float x4 = this.stickerPoints[6];
                    final float y4 = this.stickerPoints[7];
                    // Corners are joined in the order 1, 2, 4, 3, so points 1 and 4 are diagonal;
                    // the handles use the same corner order.
                    Path path = new Path();
                    path.moveTo(x1, y1);
                    path.lineTo(x2, y2);
                    path.lineTo(x4, y4);
                    path.lineTo(x3, y3);
                    path.lineTo(x1, y1);
                    if (layout.isVisible()) {
                        canvas.drawPath(path, this.handlerPaint);
                    } else {
                        canvas.drawPath(path, this.dashPaint);
                    }
                }
        }

        if (this.handlingSticker != null && this.showHandler && !this.handlerLocked) {
            getStickerPoints(this.handlingSticker, this.stickerPoints);
            final float x1 = this.stickerPoints[0];
            final float y1 = this.stickerPoints[1];
            final float x2 = this.stickerPoints[2];
            final float y2 = this.stickerPoints[3];
            final float x3 = this.stickerPoints[4];
            final float y3 = this.stickerPoints[5];
            final float x4 = this.stickerPoints[6];
            final float y4 = this.stickerPoints[7];
            Path path = new Path();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x4, y4);
            path.lineTo(x3, y3);
            path.lineTo(x1, y1);
            canvas.drawPath(path, this.handlerPaint);

            // Angle of the edge from corner 3 to corner 4; every icon is rotated by it so the
            // icons turn with the sticker.
            final float rotation = calculateRotation(x4, y4, x3, y3);

            // Each handle is placed on the corner its position names, positions 0 to 3 for corners
            // 1 to 4. A handle with any other position keeps its last matrix and is still drawn.
            for (int q = 0; q < handlers.size(); q++) {
                final ZYStickerHandler handler = handlers.get(q);
                switch (handler.getPosition()) {
                    case 0:
                        configIconMatrix(handler, x1, y1, rotation);
                        break;
                    case 1:
                        configIconMatrix(handler, x2, y2, rotation);
                        break;
                    case 2:
                        configIconMatrix(handler, x3, y3, rotation);
                        break;
                    case 3:
                        configIconMatrix(handler, x4, y4, rotation);
                        break;
                    default:
                        break;
                }
                handler.draw(canvas, this.handlerPaint);
            }
        }
    }

    /**
     * 弹起/抬起,按下的手势未在触发区域内时,返回空,否则返回对应的句柄对象.
     * @return 返回按下时的手势句柄.
     */
    @Nullable
    public ZYStickerHandler findCurrentHandlerTouched() {
        if (this.handlerLocked) {
            return null;
        }
        if (this.handlingSticker == null) {
            return null;
        }
        for (final ZYStickerHandler handler : handlers) {
            // 当前按下的指尖坐标到贴纸句柄的距离
            final float d = (handler.getCenterX() - this.downX) * (handler.getCenterX() - this.downX) + (handler.getCenterY()
                    - this.downY) * (handler.getCenterY() - this.downY);
            // 句柄半径
            final float r = (float) (handler.getIconRadius() + handler.getIconRadius());
            if (d <= Math.pow(r, 2)) {
                return handler;
            }
        }
        return null;
    }

    @Nullable
    public ZYSticker findHandlingSticker(float xx, float yy) {

            for (int q = stickers().size() - 1; q >= 0; q--) {
                final ZYSticker layout = stickers().get(q);
                if (layout.isLock()) {
                    continue;
                }
                if (layout.isVisible() && layout.contains(xx, yy)) {
                    return layout;
                }
            }
        return null;
    }
    /**
     * 设置当前操作的贴纸视图并刷新显示
     */
    public void addZYView(ZYSticker sticker) {

        handlingSticker = sticker;
        this.invalidate();
    }

    public ZYSticker currentSelectedZYView() {
        return handlingSticker;
    }

    /**
     * 选中指定贴纸视图,不可见的贴纸不能被选中
     */
    public boolean selectSticker(ZYSticker sticker) {
        if (sticker != null && !sticker.isVisible()) {
            return false;
        }
        handlingSticker = sticker;
        if (sticker != null) {
            sticker.bringToFront();
            currentStickerAngle = handlingSticker._angle;
            currentStickerScale = handlingSticker._scale;
            currentStickerCenter.x = handlingSticker._center.x;
            currentStickerCenter.y = handlingSticker._center.y;
            currentStickerTranslation.x = handlingSticker._translation.x;
            currentStickerTranslation.y = handlingSticker._translation.y;
        }
        invalidate();
        return true;
    }

    /**
     * 如果指定贴纸视图正被操作,就取消选中
     */
    public void lockZYView(ZYSticker sticker) {

        if (sticker == handlingSticker) {
            handlingSticker = null;
            this.invalidate();
        }
    }

    /**
     * Clears the selection only when the removed sticker is the selected one; the list lives in
     * the projection.
     */
    public void removeZYView(ZYSticker sticker) {
        if(sticker == handlingSticker){
            handlingSticker = null;
            this.invalidate();
        }
    }

    public void removeAllZYViews() {
        handlingSticker = null;
        invalidate();
    }

    /**
     * Returns the sticker's four mapped corners as a new array of eight floats, or all zeros for
     * null.
     */
    public float[] getStickerPoints(@Nullable final ZYSticker sticker) {
        final float[] points = new float[8];
        getStickerPoints(sticker, points);
        return points;
    }

    /**
     * Gets the sticker's untransformed bound corners and maps them through its transform into dst,
     * which must hold at least eight floats.
     */
    public void getStickerPoints(@Nullable final ZYSticker sticker, @NonNull final float[] dst) {
        if (sticker == null) {
            Arrays.fill(dst, 0);
            return;
        }
        final float[] tmp = new float[8];
        sticker.getBoundPoints(tmp);
        sticker.getMappedPoints(dst, tmp);
    }

    /**
     * Sets the icon of the first handle whose toolType matches, or else appends a new handle with
     * that type and icon, so this method never adds a second handle of the same type.
     */
    public void setTool(Drawable drawable, int toolType) {
        ZYStickerHandler temp = null;
        for (ZYStickerHandler entry : handlers) {
            if (entry.toolType == toolType) {
                temp = entry;
                break;
            }
        }
        if (temp != null) {
            temp.setDrawable(drawable);
        } else {
            ZYStickerHandler tmp = new ZYStickerHandler(drawable, toolType);
            handlers.add(tmp);
        }
    }

    /**
     * Removes all corner handles, so no icon is drawn or hit until setTool adds some again.
     */
    public void deleteHandlers() {
        currentHandler = null;
        handlers.clear();
    }

    /**
     * Runs only while handlers is null, so a second call keeps the existing handles. The two
     * default handles are created with the constants 0 and 3.
     */
    private void configureHandlers() {
        if (handlers == null) {
            // 左上角为删除按钮,右下角为缩放旋转按钮,默认图标为空
            handlers = new ArrayList<>(4);

            ZYStickerHandler tempT = new ZYStickerHandler((Drawable) null, ZY_HANDLER_JIAN_POSITION_LT);
            ZYStickerHandler tempB = new ZYStickerHandler((Drawable) null, ZY_HANDLER_JIAN_POSITION_RB);
            handlers.clear();
            handlers.add(tempT);
            handlers.add(tempB);
        }
    }

    /**
     * 根据贴纸左上/右上/左下/右下的坐标和角度,配置句柄按钮图标的左上/右上/左下/右下的坐标.
     * @param handler    需要配置的句柄按钮对象
     * @param xx        指定的句柄按钮坐标位置
     * @param yy
     * @param angle        句柄按钮本身需要旋转的角度
     */
    public void configIconMatrix(@NonNull final ZYStickerHandler handler, float xx, float yy, float angle) {

        handler.setCenterX(xx);
        handler.setCenterY(yy);
        handler.getMatrix().reset();
        handler.getMatrix().postRotate(angle, handler.getWidth() / 2, handler.getHeight() / 2);
        handler.getMatrix().postTranslate(xx - handler.getWidth() / 2, yy - handler.getHeight() / 2);
    }

    /**
     * Allows handle hits, drags and zooms again; the previous selection is not restored.
     */
    public void unlockHandlerAndMoving() {
        this.handlerLocked = false;
        this.invalidate();
    }

    /**
     * Freezes editing: the selection and active handle are dropped, handle hits return null, and
     * moves leave stickers where they are.
     */
    public void lockHandlerAndMoving() {
        this.handlerLocked = true;
        this.handlingSticker = null;
        this.currentHandler = null;
        this.invalidate();
    }
    /**
     * 取消显示所有贴纸的边框
     */
    public void cancelCurrentStateBorders() {
        this.showAllBorders = false;
        this.invalidate();
    }

    /**
     * 设置所有贴纸都显示出边框
     */
    public void showCurrentStateBorders() {
        this.showAllBorders = true;
        this.invalidate();
    }

    public void showHandlers() {
        this.showHandler = true;
        this.invalidate();
    }

    public void hiddenHandlers() {
        this.showHandler = false;
        this.invalidate();
    }

    // 句柄按住后拖动或者缩放处理部分
    public void zoomAndRotateCurrentSticker(@NonNull MotionEvent event) {

        if (handlerLocked) {
            return;
        }
        zoomAndRotateSticker(handlingSticker, event);
    }

    /**
     * Measures the finger against the sticker's center and compares it with the baseline stored at
     * touch down. The scale is multiplied by the distance ratio and the angle shifted by the
     * change in direction. Example: a baseline of 50 px at scale 2.0 and a finger now 75 px away
     * give 3.0.
     */
    public void zoomAndRotateSticker(@Nullable ZYSticker view, @NonNull MotionEvent event) {

        if (view != null) {
            final float newDistance = calculateDistance(view._center.x, view._center.y, event.getX(), event.getY());
            final float newRotation = calculateRotation(view._center.x, view._center.y, event.getX(), event.getY());

            touchScaling = true;
            final float newScale = currentStickerScale * newDistance / oldDistance;
            final float newAngle = newRotation - oldRotation + currentStickerAngle;

            if (view._type != 3) {
                view.setScale(newScale);
                view.setAngle(newAngle);
                view.needDisplay();
                if (mGPUViewListener != null) {
                    mGPUViewListener.stickerOnScaling(view, view._center, newScale, newAngle);
                }
            } else {
                // 计算当前距离当前控件中心点平移距离,记为宽度和高度
                float offX = event.getX() - view._center.x;
                float offY = event.getY() - view._center.y;
                // 记录当前贴纸的宽和高
                float newWidth = Math.abs(offX) * 2.0f;
                float newHeight = Math.abs(offY) * 2.0f;
                // 按确定宽和高按中心点扩散拉伸
                float ox = view._center.x - newWidth / 2.0f;
                float oy = view._center.y - newHeight / 2.0f;
                RectF bounds = new RectF(ox, oy, newWidth + ox, newHeight + oy);
                view.setFrame(bounds);
                // A finger left of or above the center flips that axis: the sticker's matrix is
                // post-scaled by -1 about the frame center. In the example above, the sticker is
                // mirrored horizontally.
                float sx = (offX < 0) ? (-1.0f) : (1.0f);
                float sy = (offY < 0) ? (-1.0f) : (1.0f);

                Matrix mVectorMatrix = view.getMatrix();

                mVectorMatrix.postScale(sx, sy, bounds.centerX(), bounds.centerY());
            }

        }
    }

    @Override
    public void lockTouch() {
        touchLocked = true;
        invalidate();
    }
    // 解锁全部手势拖动
    @Override
    public void unlockTouch() {
        touchLocked = false;
        invalidate();
    }

    /**
     * Gesture modes kept in currentActionMode and passed to the listener; CLICK is only set on
     * release.
     */
    private final static int ZY_ACTION_MODE_NONE = 0;
    private final static int ZY_ACTION_MODE_DRAG = 1;
    private final static int ZY_ACTION_MODE_ZOOM = 2;
    private final static int ZY_ACTION_MODE_ICON = 3;
    private final static int ZY_ACTION_MODE_CLICK = 4;

    /**
     * Positions of the two default handles; they match the corner indices 0 and 3 used by
     * drawHandlers and the handle action switches.
     */
    private final static int ZY_HANDLER_JIAN_POSITION_LT = 0;
    private final static int ZY_HANDLER_JIAN_POSITION_RB = 3;

    /**
     * Every constructor ends in init, so the surface, paints, default handles and timer handler
     * exist in each case.
     */
    public ZYGPUTouchView(Context context) {
        super(context);
        init(context, null);
    }

    public ZYGPUTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZYGPUTouchView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    public ZYGPUTouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void setProjection(ZYProjection projection) {
        if(projection != null){
            if(projection.isDestroyed()){
                ResourcesUtils.pprintln("ZYGPUTouchView", "---set projection failed. projection has destory.");
                return;
            }
        }
        mProjection = projection;
        setInnerProjection(projection);
    }

    /**
     * Sticker list of the attached projection, or a new empty list when none is attached, so
     * callers never get null.
     */
    private List<ZYSticker> stickers() {

        if(innerProjection != null) {
            return ((ZYVideoEditor) innerProjection).getViews();
        }else{
            return new ArrayList<>();
        }
    }
    /**
     * One-shot timer: it sleeps for the given milliseconds, then posts a message whose what is the
     * event type, unless end was called first. end only sets a flag and does not wake the thread,
     * so a cancelled timer still sleeps its full time and then exits without posting.
     */
    public class TouchEventThread extends Thread {

        private boolean touchEnded = false;
        private long sleepTime = 0;
        private Handler handler = null;
        private int eventType = 0;

        public TouchEventThread(Handler mhandler, int type, long duration){
            handler = mhandler;
            eventType = type;
            sleepTime = duration;
        }

        public void end(){
            touchEnded = true;
        }

        @Override
        public void run() {
            // An interrupt cuts the wait short; the flag is still checked before anything is
            // posted.
            try {
                sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if(touchEnded == false) {
                Message msg = new Message();
                msg.what = eventType;
                handler.sendMessage(msg);
            }
        }
    }
}
