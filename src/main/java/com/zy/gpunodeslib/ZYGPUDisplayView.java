/*
 * Hosts the GPU render surface and a touch layer that draws and edits stickers on top of it.
 * ZYGPUDisplayView owns a ZYTouchView, which in turn owns the ZYGPUSurfaceView. The outer view
 * forwards its public calls to the touch view and binds a ZYProjection. It attaches that
 * projection as the display once the surface is valid, and detaches it on pause, re-layout or
 * destroy. Touch events enter onTouchEvent, which times clicks, double clicks and long presses on
 * helper threads, then pass to the selfHandle* methods that pick an action mode, move, scale or
 * rotate the selected sticker and report each step to a ZYGPUViewListener. The sticker list lives
 * in the projection, read by casting it to ZYVideoEditor.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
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

/**
 * Thin outer shell: almost every public method null-checks mTouchView and forwards to it, because
 * onDestroy removes the touch view and sets the field to null, after which these calls become
 * no-ops or return defaults.
 */
public class ZYGPUDisplayView extends RelativeLayout implements ZYGPUDisplay
{
    static {
        // Runs once when the class is first loaded, so the native library is in place before any
        // constructor calls into ZYNativeLib.
        System.loadLibrary("gpunodes_native");
    }

    /**
     * Projection requested through setProjection. It survives onPause so that onResume can bind it
     * again; the touch view's own mProjection holds the one that is currently active.
     */
    private ZYProjection mProjection = null;
    /**
     * Set by every constructor and cleared only by onDestroy; all wrappers below treat null as
     * "destroyed".
     */
    public ZYTouchView mTouchView;
    /**
     * Full-size child that contains the render surface, draws sticker borders and handler icons
     * over it in dispatchDraw, and turns raw touches into sticker edits and listener callbacks.
     */
    public class ZYTouchView extends RelativeLayout
    {
        // 贴纸相关
        public List<ZYStickerHandler> handlers = null;
        /**
         * Refreshed from getLocalVisibleRect in onLayout and onSizeChanged; read by getRect,
         * getSurfaceSize and the 3D sticker transform, and set to null by onDestroy.
         */
        public int[] frame = new int[4]; // x , y, w, h
        /**
         * Written only by setRect, so these hold the size last requested through setViewRatio
         * rather than the measured size.
         */
        public int displayWidth = 0;
        public int displayHeight = 0;

        /**
         * Holds one of the ACTION_MODE_* constants declared further down. It is chosen on touch
         * down or pointer down, read on every move, and set back to ACTION_MODE_NONE on up,
         * pointer up and cancel.
         */
        private int currentActionMode = 0;
        /**
         * Selected sticker and target of drags, two-finger zooms and handler actions; null means
         * the touch lands on blank space. Touch lock, start() and a top-left handler release all
         * clear it.
         */
        public ZYSticker handlingSticker = null;
        /**
         * Handler icon hit at touch down; non-null only while the mode is
         * ACTION_MODE_DRAG_WITH_ONE_HANDLER.
         */
        private ZYStickerHandler currentHandler = null;
        /**
         * Last sticker touched or selected. Unlike handlingSticker it is kept when the user taps
         * blank space, so a visible type 6 sticker can still receive 3D transforms from drags on
         * empty areas.
         */
        public ZYSticker currentFrontSticker = null;

        // 是否要根据位置自动选择贴纸
        public boolean dynamicSelect = true;

        /**
         * When false, onTouchDown skips the handler hit test and drawHandlers draws neither the
         * dashed outline nor the icons of the selected sticker.
         */
        public boolean showHandler = true;
        /**
         * Strongest lock: onTouchEvent passes every event straight to RelativeLayout, so no timers
         * run and no listener is called.
         */
        public boolean highestLevelTouchLocked = false;
        /**
         * Checked at the start of every event: selection and mode are cleared, sticker editing is
         * skipped, yet the generic viewOnTouch* callbacks still fire.
         */
        public boolean touchLocked = false;
        /**
         * Blocks moving, scaling and handler hits, but the listener still receives stickerOnMoving
         * and stickerOnScaling with the values the gesture would have produced.
         */
        public boolean handlerLocked = false;
        /**
         * Adds outlines for every sticker except the selected one: dashed for visible stickers,
         * solid for hidden ones.
         */
        private boolean showAllBorders = false;

        /**
         * Baselines taken at gesture start: either the distance and angle between the first two
         * pointers, or between the sticker centre and the touch-down point when dragging a
         * handler. Later moves divide by the distance and subtract the angle.
         */
        private float oldDistance = 0;
        private float oldRotation = 0;

        /**
         * Position of the first finger at ACTION_DOWN; used for the slop test, for drag offsets
         * and for hit tests.
         */
        private float downX;
        private float downY;
        private long touchDownTime;
        private long touchUpTime;
        /**
         * Snapshot of the selected sticker's scale, angle, centre and translation, taken when it
         * is picked. A gesture applies its ratios and offsets to these fixed values rather than to
         * the live ones, so errors do not compound from one move to the next.
         */
        private float currentStickerScale = 1;
        private float currentStickerAngle = 0;
        /**
         * Width and height captured at two-finger pointer down; used only to resize type 3
         * stickers by frame.
         */
        private PointF currentStickerSize = new PointF(0, 0);
        private PointF currentStickerCenter = new PointF(0, 0);
        private PointF currentStickerTranslation = new PointF(0, 0);

        private final Paint handlerPaint = new Paint();
        private final Paint dashPaint = new Paint();

        /**
         * Reused buffer of four corner x,y pairs filled by getStickerPoints while drawing, so each
         * frame does not allocate a new array.
         */
        private final float[] stickerPoints = new float[8];


        private Handler invalidateHandler = null;
        /**
         * Placeholder value until init replaces it with the system's scaled touch slop in pixels.
         */
        private int touchSlop = 1;
        /**
         * Set once the finger has moved past the slop or a second pointer has come and gone; an up
         * event with this set is not counted as a tap.
         */
        private boolean touchMoving = false;
        /**
         * Set when a scale is applied during the current gesture, so onTouchUp knows to call
         * didEndScale; reset on each touch down.
         */
        private boolean touchScaling = false;
        /**
         * Taps seen inside the current click window. When the click timer fires, 1 is reported as
         * a click and 2 as a double click; any other count reports nothing.
         */
        private int clickCount = 0;
        private Handler touchEventHandler = null;
        private TouchEventThread clickThread = null;
        /**
         * Pending long-press timer, started on every ACTION_DOWN and ended by up, cancel, a second
         * pointer, or movement before it fires.
         */
        private TouchEventThread longPressThread = null;
        /**
         * True from the first tap's up event until the click message is handled; while it holds,
         * ACTION_DOWN keeps clickCount so a second tap can add to it.
         */
        private boolean onClickThread = false;
        /**
         * True once the long-press message has run. It changes move handling from cancelling the
         * timer to reporting long-press moves, and it suppresses the tap count on up.
         */
        private boolean onLongPressThread = false;
        /**
         * Copy of the down event kept for click and long-press callbacks that run after the
         * original event has been recycled.
         */
        private MotionEvent currentEvent = null;
        /**
         * Click window in milliseconds. Example: first tap released at 0 ms starts the timer, a
         * second tap released at 150 ms raises clickCount to 2, and a double click is reported
         * when the timer fires at about 200 ms.
         */
        private long clickDuration = 200;
        private long longPressDuration = 500;

        private int allVideosPaddingMode = -1;
        private int allVideosRotationMode = -1;

        /**
         * Render surface added as this layout's first child; its holder is what getSurface hands
         * to the projection.
         */
        public ZYGPUSurfaceView mSurfaceView = null;
        public int mSurfaceWidth = 0;
        public int mSurfaceHeight = 0;
        /**
         * Aspect ratio last applied by setViewRatio; a call with the same value returns early.
         */
        public float mRatio = 0f;
        /**
         * Set by start() and cleared by stop(); while true, a touch down drops the selection and
         * starts no sticker gesture.
         */
        private boolean starting = false;

        /**
         * Shadows the outer field of the same name and holds the projection that is actively
         * bound. onPause clears it and onResume or the surface callbacks fill it again.
         */
        public ZYProjection mProjection = null;
        private ZYGPUViewListener mGPUViewListener = null;
        /**
         * Starts true, so surface callbacks will not copy the outer projection until focus or
         * onResume clears this.
         */
        public boolean pausing = true;
        private Handler timerHandler = new Handler();

        /**
         * SurfaceView whose holder callbacks bind the projection to the display view while a
         * surface exists. Unqualified mProjection and pausing here refer to the enclosing
         * ZYTouchView's fields.
         */
        public class ZYGPUSurfaceView extends SurfaceView implements SurfaceHolder.Callback2
        {
            private boolean firstTimeCreated = false;
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                ResourcesUtils.pprintln("ZYSurfaceView", "surface created.");
                // Adopts the outer view's projection only when not paused, so a surface created in
                // the background does not start rendering.
                if (ZYGPUDisplayView.this.mProjection != null && !pausing) {
                    mProjection = ZYGPUDisplayView.this.mProjection;
                }
                // Binds the outer display view, not this SurfaceView, because the projection works
                // against the ZYGPUDisplay interface.
                if (mProjection != null)
                    mProjection.setDisplay(ZYGPUDisplayView.this);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                ResourcesUtils.pprintln("ZYSurfaceView", "surface changed, width=" + width + " height=" + height);

                // Same adoption and binding as surfaceCreated, so a size change also rebinds a
                // projection that setRect detached.
                if (ZYGPUDisplayView.this.mProjection != null && !pausing) {
                    mProjection = ZYGPUDisplayView.this.mProjection;
                }
                if (mProjection != null)
                    mProjection.setDisplay(ZYGPUDisplayView.this);
            }

            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {
                ResourcesUtils.pprintln("ZYGPUSurfaceView", "surface redraw needed.");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                ResourcesUtils.pprintln("ZYSurfaceView", "surface destroyed.");
                // The surface is going away, so the projection must stop drawing to this display.
                if (mProjection != null)
                    mProjection.setDisplay(null);
            }

            @Override
            public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable drawingFinished) {
                ResourcesUtils.pprintln("ZYGPUSurfaceView", "surfaceRedrawNeededAsync");
                // Calls the completion callback at once, so the system never waits on a redraw
                // that this class does not perform.
                if (drawingFinished != null) {
                    drawingFinished.run();
                }
            }

            @Override
            public void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                ResourcesUtils.pprintln("ZYGPUSurfaceView", "onLayout.");
            }

            public ZYGPUSurfaceView(Context context)
            {
                super(context);
                init();
            }

            public ZYGPUSurfaceView(Context context, AttributeSet attrs)
            {
                super(context, attrs);
                init();
            }

            private void init() {
                ResourcesUtils.pprintln("ZYGPUSurface", "---init created");

                // Registers this view for its own surface lifecycle events; without it the
                // projection would never be bound.
                getHolder().addCallback(this);
            }

            @Override
            public void finalize() throws Throwable {
            }
        }

        public ZYTouchView(Context context) {
            super(context);
            init(context, null);
        }

        public ZYTouchView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context, attrs);
        }

        public ZYTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context, attrs);
        }

        public ZYTouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context, attrs);
        }

        // 初始化
        private void init(Context context, AttributeSet attrs) {
            ResourcesUtils.pprintln("ZYGPUDisplayView", "-----create display view.");

            // Built with the same attributes as the touch view and added before any drawing, so
            // dispatchDraw paints handlers after the surface child.
            mSurfaceView = new ZYGPUSurfaceView(context, attrs);
            addView(mSurfaceView);

            // Opaque black shows in any area the surface does not cover.
            setBackgroundColor(0xFF000000);
            mSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
            // Keeps the surface behind the window, so the borders and icons drawn in dispatchDraw
            // appear over the video.
            mSurfaceView.setZOrderOnTop(false);

            // 初始化贴纸相关
            handlerPaint.setStyle(Paint.Style.STROKE);
            handlerPaint.setAntiAlias(true);
            handlerPaint.setStrokeWidth (2f);
            handlerPaint.setColor(Color.parseColor("#e6e6e6"));
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setAntiAlias(true);
            dashPaint.setStrokeWidth (2f);
            dashPaint.setColor(Color.parseColor("#e6e6e6"));
            // Dash pattern of 6 pixels drawn and 4 pixels skipped.
            dashPaint.setPathEffect(new DashPathEffect(new float[]{6.f, 4.f}, 0));

            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            // Creates the default handler list before any touch can query it.
            configureHandlers();

            // Receives the timer messages posted by TouchEventThread. The Handler is bound to the
            // looper of the thread that builds the view, so these callbacks run there and not on
            // the timer thread. Message 0 ends a click window; message 1 marks a long press.
            touchEventHandler = new Handler() {
                @Override
                public void handleMessage(Message msg)
                {
                    switch (msg.what) {
                        // Click window closed: tap count decides between click and double click,
                        // and a held sticker is reported only when touch is not locked.
                        case 0: {
                            if(clickCount == 1){
                                if(mGPUViewListener != null){
                                    if (handlingSticker != null && !touchLocked) {
                                        mGPUViewListener.stickerOnClicked(handlingSticker);
                                    } else {
                                        mGPUViewListener.viewOnBlankClicked(currentEvent);
                                    }
                                    mGPUViewListener.viewOnClicked(currentEvent);
                                }
                            }else if(clickCount == 2){
                                if(mGPUViewListener != null){
                                    if (handlingSticker != null && !touchLocked) {
                                        mGPUViewListener.stickerOnDoubleClicked(handlingSticker);
                                    } else {
                                        mGPUViewListener.viewOnBlankDoubleClicked(currentEvent);
                                    }
                                    mGPUViewListener.viewOnDoubleClicked(currentEvent);
                                }
                            }

                            // Closes the window so the next ACTION_DOWN resets clickCount and the
                            // next up starts a new timer.
                            clickThread = null;
                            onClickThread = false;
                            clickCount = 0;
                            break;
                        }
                        // Long-press timer expired without being ended.
                        case 1: {
                            // Set first: later move and up events depend on it to report
                            // long-press moves and endings and to skip tap counting.
                            onLongPressThread = true;
                            if(mGPUViewListener != null){
                                if (handlingSticker != null && !touchLocked) {
                                    if (handlingSticker != null) {
                                        handlingSticker.endAnimation();
                                    }
                                    mGPUViewListener.stickerOnLongPress(handlingSticker);
                                } else {
                                    mGPUViewListener.viewOnBlankLongPress(currentEvent);
                                }
                                mGPUViewListener.viewOnLongPress(currentEvent);
                            }
                            break;
                        }
                    }
                }
            };
        }

        // 总入口
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Bypasses all gesture logic and returns whatever the base layout returns.
            if (highestLevelTouchLocked) {
                return super.onTouchEvent(event);
            }

            // Shared static flag set by resumeIfHasFocus when the window loses focus, so no
            // gestures start while in the background.
            if (ZYUIUtils.inBackground) {
                return super.onTouchEvent(event);
            }

            // Dropping the selection on every locked event means an unlock never resumes a
            // half-finished drag.
            if (touchLocked) {
                currentActionMode = 0;
                handlingSticker = null;
                currentHandler = null;
            }

            switch (event.getActionMasked()) {
                // Start of a gesture: reset movement, keep a copy of the event, and arm the
                // long-press timer.
                case MotionEvent.ACTION_DOWN: {
                    touchMoving = false;

                    // MotionEvent.obtain makes a copy; the listener receives it later from the
                    // click and long-press handlers.
                    currentEvent = MotionEvent.obtain(event);
                    downX = event.getX();
                    downY = event.getY();

                    // Inside an open click window the count is kept, so this press can become the
                    // second tap of a double click.
                    if(!onClickThread){
                        clickCount = 0;
                    }

                    // Ends any earlier timer so that only the timer armed by this press can fire.
                    if(longPressThread != null){
                        longPressThread.end();
                        longPressThread = null;
                    }
                    onLongPressThread = false;
                    longPressThread = new TouchEventThread(touchEventHandler, 1, longPressDuration);
                    longPressThread.start();

                    // Hit testing and mode selection happen after the timers are armed.
                    selfHandleTouchDown(event);
                    break;
                }
                // A second finger turns the gesture into a pinch, so pending click and long-press
                // detection is dropped.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    touchMoving = false;

                    if(clickThread != null){
                        clickThread.end();
                        clickThread = null;
                    }
                    onClickThread = false;
                    clickCount = 0;

                    if(longPressThread != null){
                        longPressThread.end();
                        longPressThread = null;
                    }
                    onLongPressThread = false;

                    selfHandleTouchPointerDown(event);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Movement is measured from the down point on each axis. Once either axis
                    // passes the slop, the tap is void. Example with a slop of 8: a move from
                    // (100,100) to (105,109) counts as moving.
                    if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                        touchMoving = true;
                        if(clickThread != null){
                            clickThread.end();
                            clickThread = null;
                        }
                        onClickThread = false;
                        clickCount = 0;

                        // Before the long press fires, movement cancels it. After it fires, the
                        // timer reference is still set, so movement is reported as a long-press
                        // move.
                        if(!onLongPressThread){
                            if(longPressThread != null){
                                longPressThread.end();
                                longPressThread = null;
                            }
                            onLongPressThread = false;
                        }else if(longPressThread != null){
                            if(mGPUViewListener != null){
                                mGPUViewListener.viewOnLongPressMove(event);
                            }
                        }
                    }

                    // Sticker dragging runs for every move, including small ones within the slop.
                    selfHandleTouchMove(event);
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // Marks the gesture as moved so that lifting the last finger later is not
                    // taken as a tap.
                    touchMoving = true;
                    selfHandleTouchPointerUp(event);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Counts a tap only for an unmoved press that did not become a long press.
                    // Only the first tap starts the timer; later taps just raise the count until
                    // it fires.
                    if(!touchMoving && !onLongPressThread){
                        clickCount++;
                        if(clickThread == null){
                            onClickThread = true;
                            clickThread = new TouchEventThread(touchEventHandler, 0, clickDuration);
                            clickThread.start();
                        }
                    }

                    // Runs before onLongPressThread is cleared, so selfHandleTouchUp can still
                    // report a long press ending.
                    selfHandleTouchUp(event);

                    if(longPressThread != null){
                        longPressThread.end();
                        longPressThread = null;
                    }
                    onLongPressThread = false;
                    break;
                }
                // The system took the gesture away: end the long-press timer and any sticker
                // action without firing tap or up callbacks.
                case MotionEvent.ACTION_CANCEL: {
                    if(longPressThread != null){
                        longPressThread.end();
                        longPressThread = null;
                    }
                    onLongPressThread = false;
                    currentActionMode = ACTION_MODE_NONE;
                    break;
                }
            }

            // Consumes every event so this view keeps receiving the rest of each gesture.
            return true;
        }

        public void setGPUViewListener(ZYGPUViewListener listener){
            mGPUViewListener = listener;
        }

        /**
         * Sticker selection runs only when unlocked; the listener gets the resulting mode, sticker
         * and handler either way.
         */
        private void selfHandleTouchDown(MotionEvent event) {
            if(!touchLocked){
                onTouchDown(event);
            }

            if(mGPUViewListener != null){
                mGPUViewListener.viewOnTouchDown(event,currentActionMode,handlingSticker,currentHandler);
            }

        }
        /**
         * Reports blank-space moves before applying the current mode, then redraws the outlines.
         * While touch is locked, only the generic move callback fires.
         */
        private void selfHandleTouchMove(MotionEvent event) {
            if(!touchLocked){
                if(handlingSticker == null){
                    if(mGPUViewListener != null){
                        mGPUViewListener.viewOnBlankTouchMove(event);
                        if(onLongPressThread){
                            mGPUViewListener.viewOnBlankLongPressMove(event);
                        }
                    }
                }

                handlecurrentActionMode(event);
                invalidate();
            }

            if(mGPUViewListener != null){
                mGPUViewListener.viewOnTouchMove(event,currentActionMode,handlingSticker,currentHandler);
            }
        }
        /**
         * Captures the two-finger baselines. A pinch starts only if the second pointer, index 1,
         * lands inside the selected sticker; otherwise the mode becomes none and the remaining
         * moves do nothing.
         */
        private void selfHandleTouchPointerDown(MotionEvent event) {
            if(!touchLocked){
                oldDistance = calculateDistance(event);
                oldRotation = calculateRotation(event);

                if (handlingSticker != null &&
                        handlingSticker.contains(event.getX(1), event.getY(1))) {
                    currentActionMode = ACTION_MODE_ZOOM_WITH_TWO_FINGER;
                    currentStickerScale = handlingSticker._scale;
                    currentStickerAngle = handlingSticker._angle;
                    currentStickerSize.x = handlingSticker.getWidth();
                    currentStickerSize.y = handlingSticker.getHeight();
                    if(mGPUViewListener != null){
                        mGPUViewListener.stickerOnTouchDown(handlingSticker);
                    }
                } else {
                    currentActionMode = ACTION_MODE_NONE;
                }
            }

            if(mGPUViewListener != null){
                mGPUViewListener.viewOnTouchDown(event,currentActionMode,handlingSticker,null);
            }
        }
        /**
         * Lifting any one finger ends the pinch, and the finger left down does not resume
         * dragging.
         */
        private void selfHandleTouchPointerUp(MotionEvent event) {
            if(!touchLocked){
                currentActionMode = ACTION_MODE_NONE;
            }
        }
        /**
         * Reports long-press and touch-up events, then ends the sticker action, and finally sends
         * the generic up callback.
         */
        private void selfHandleTouchUp(MotionEvent event) {
            // Saved before onTouchUp resets the mode, so viewOnTouchUp receives the mode in which
            // the gesture ended.
            int type = currentActionMode;

            if(!touchLocked){
                if(onLongPressThread){
                    if(mGPUViewListener != null){
                        if (handlingSticker != null) {
                            mGPUViewListener.stickerOnLongPressEnded(handlingSticker);
                        } else {
                            mGPUViewListener.viewOnBlankLongPressEnded(event);
                        }
                    }
                }

                if (handlingSticker == null) {
                    if(mGPUViewListener != null){
                        mGPUViewListener.viewOnBlankTouchUp(event);
                    }
                } else {
                    if(mGPUViewListener != null){
                        mGPUViewListener.stickerOnTouchUp(handlingSticker);
                    }
                }
                onTouchUp(event);
            }

            if(mGPUViewListener != null){
                if(onLongPressThread){
                    mGPUViewListener.viewOnLongPressEnd(event);
                }
                // The sticker passed here reflects onTouchUp, so it is null if a top-left handler
                // release has just removed it.
                mGPUViewListener.viewOnTouchUp(event,type,handlingSticker,currentHandler);
            }
        }

        /**
         * Converts the x, y, width, height frame into a Rect with right and bottom edges.
         */
        public Rect getRect() {
            Rect rect = new Rect();
            rect.left = frame[0];
            rect.top = frame[1];
            rect.right = rect.left + frame[2];
            rect.bottom = rect.top + frame[3];
            return rect;
        }

        /**
         * Fits a box of the given width-to-height ratio inside the parent's padded area, centred,
         * and applies it through setRect. A ratio of zero or less fills the whole area.
         */
        public void setViewRatio(float ratio) {
            ResourcesUtils.pprintln("ZYTouchView", "-----setViewRatio ratio="+ratio+" old="+mRatio);
            if (mRatio == ratio) return;
            mRatio = ratio;

            // Assumes the view is attached; the parent supplies the space available.
            ViewGroup _parent = (ViewGroup)getParent();
            int parent_w = _parent.getWidth() - _parent.getPaddingLeft() - _parent.getPaddingRight();
            int parent_h = _parent.getHeight() - _parent.getPaddingTop() - _parent.getPaddingBottom();
            getWidth();
            getHeight();
            int new_w = parent_w;
            int new_h = parent_h;
            // Wider than the parent: keep the full width and reduce the height; otherwise keep the
            // full height. Example with a 1080x1920 area: ratio 1.0 gives 1080x1080 at y 420;
            // ratio 0.5 gives 960x1920 at x 60.
            if (ratio > 0 && ratio > (float)parent_w / parent_h) {
                new_h = Math.round((float)new_w / ratio);
            } else if (ratio > 0) {
                new_w = Math.round((float)new_h * ratio);
            }
            // Rounding can overshoot by a pixel, so both sides are clamped to the area.
            if (new_w > parent_w) {
                new_w = parent_w;
            }
            if (new_h > parent_h) {
                new_h = parent_h;
            }
            // Equal margins on each side centre the box; integer division leaves any odd pixel on
            // the right or bottom.
            int new_x = (parent_w - new_w) / 2;
            int new_y = (parent_h - new_h) / 2;
            Rect rect = new Rect();
            rect.left = new_x;
            rect.top = new_y;
            rect.right = rect.left + new_w;
            rect.bottom = rect.top + new_h;
            setRect(rect);
        }

        // 布局修改时（包括大小和位置）
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // When the visible size changes, sticker centres are rescaled so that each sticker
            // keeps its relative position.
            super.onSizeChanged(w, h, oldw, oldh);

            int oldFrameWidth = frame[2];
            int oldFrameHeight = frame[3];
            // With a projection bound, the previous size is taken from its native frame size
            // rather than from the old frame values.
            if (mProjection != null) {
                Size frameSize = mProjection.getNativeFrameSize();
                oldFrameWidth = frameSize.getWidth();
                oldFrameHeight = frameSize.getHeight();
            }

            Rect rect = new Rect();
            getLocalVisibleRect(rect);
            frame[0] = rect.left;
            frame[1] = rect.top;
            frame[2] = rect.right - rect.left;
            frame[3] = rect.bottom - rect.top;
            ResourcesUtils.pprintln("ZYGPUDisplayView", "=== onSizeChanged. oldWidth=" + oldFrameWidth + " oldHeight=" + oldFrameHeight + " newWidth=" + frame[2] + " newHeight=" + frame[3] + " displayWidth=" + displayWidth + " displayHeight=" + displayHeight);

            // Rescaling needs a projection, at least one sticker and a real size change. A zero or
            // negative size on either side skips it, which also avoids dividing by zero.
            if (mProjection != null && stickers().size() > 0 && (oldFrameWidth != frame[2] || oldFrameHeight != frame[3])) {
                if (oldFrameWidth <= 0 || oldFrameHeight <= 0 || frame[2] <= 0 || frame[3] <= 0) {
                    return;
                }
                ResourcesUtils.pprintln("ZYGPUDisplayView", "re-fix stickers position");
                for (ZYSticker sticker : stickers()) {
                    // Each axis scales proportionally. Example: going from 1080x608 to 540x304
                    // moves a centre at (540,304) to (270,152).
                    sticker.assignCenter(sticker._center.x / oldFrameWidth * frame[2],
                            sticker._center.y / oldFrameHeight * frame[3]);
                }
            }
        }

        // 显示区域大小变化回调
        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Refreshes the frame on every layout pass and passes the new width and height to the
            // projection, so rendering follows the touch view's size.
            super.onLayout(changed, left, top, right, bottom);

            Rect rect = new Rect();
            getLocalVisibleRect(rect);
            frame[0] = rect.left;
            frame[1] = rect.top;
            frame[2] = rect.right - rect.left;
            frame[3] = rect.bottom - rect.top;
            if (mProjection != null)
                mProjection.displayViewOnResize(frame[2], frame[3]);
            ResourcesUtils.pprintln("ZYTouchView", "onLayout changed="+changed+" left="+left+" top="+top+" right="+right+" bottom="+bottom);
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);

            ResourcesUtils.pprintln("ZYTouchView", "onWindowFocusChanged() hasFocus="+hasWindowFocus);
            // Window focus drives pausing and resuming the projection.
            resumeIfHasFocus(hasWindowFocus);
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            // Draws handlers after the children, so outlines and icons sit on top of everything
            // else this view draws.
            drawHandlers(canvas);
        }

        /**
         * Applies one move event according to the current mode. Drag moves the selected sticker,
         * or gives a visible type 6 front sticker a 3D transform when nothing is selected. Pinch
         * scales and rotates. Handler mode defers to onHandlerActionMove. Always returns true.
         */
        public boolean handlecurrentActionMode(@NonNull MotionEvent event) {

            switch (currentActionMode) {
                case ACTION_MODE_DRAG_WITH_ONE_FINGER: {
                    if (handlingSticker != null) {
                        // New centre equals the centre at touch down plus the finger offset,
                        // clamped to the view bounds. Example: centre (100,100), down at
                        // (120,130), finger at (-50,140) gives (-70,110), clamped to (0,110).
                        float x = event.getX() - downX + currentStickerCenter.x;
                        float y = event.getY() - downY + currentStickerCenter.y;
                        if (x < 0) {
                            x = 0;
                        } else if (x > getWidth()) {
                            x = getWidth();
                        }
                        if (y < 0) {
                            y = 0;
                        } else if (y > getHeight()) {
                            y = getHeight();
                        }
                        // The listener sees the clamped target even when handlerLocked stops the
                        // sticker from moving.
                        if(mGPUViewListener != null){
                            mGPUViewListener.stickerOnMoving(handlingSticker,new PointF(x,y));
                            if (onLongPressThread){
                                mGPUViewListener.stickerOnLongPressMove(handlingSticker, event);
                            }
                        }
                        // needDisplay follows the new centre so that the sticker is rendered at
                        // its new position.
                        if (!handlerLocked) {
                            handlingSticker.setCenter(x, y);
                            handlingSticker.needDisplay();
                        }
                    } else if (currentFrontSticker != null &&
                                currentFrontSticker._type == 6 &&
                                currentFrontSticker.isVisible() &&
                                !handlerLocked) {
                        ((ZY3DSticker)currentFrontSticker).transform3DAtPoint(event.getX(), event.getY(), frame[2]/2.0F);
                    }
                    break;
                }
                case ACTION_MODE_ZOOM_WITH_TWO_FINGER: {
                    if (handlingSticker != null) {
                        float newDistance = calculateDistance(event);
                        float newRotation = calculateRotation(event);
                        // Both values are relative to the pinch start. Example: start scale 1.0
                        // with fingers 200 px apart moving to 300 px gives 1.5; the finger line
                        // turning from 0° to 30° adds 30° to the start angle.
                        float newScale = currentStickerScale * newDistance / oldDistance;
                        float newAngle = currentStickerAngle + newRotation - oldRotation;
                        if(mGPUViewListener != null){
                            mGPUViewListener.stickerOnScaling(handlingSticker,handlingSticker._center,newScale,newAngle);
                        }
                        if (!handlerLocked) {
                            touchScaling = true;
                            // Type 3 stickers are resized by frame instead of by scale and angle,
                            // so rotation does not apply to them.
                            if (handlingSticker._type != 3) {
                                handlingSticker.endAnimation();
                                handlingSticker.setScale(newScale);
                                handlingSticker.setAngle(newAngle);
                                handlingSticker.needDisplay();
                            } else {
                                // The new frame is the start size times the scale, kept centred on
                                // the current centre. Example: 200x100 at scale 1.5 around
                                // (500,500) gives the frame (350,425)–(650,575).
                                float newWidth = currentStickerSize.x * newScale;
                                float newHeight = currentStickerSize.y * newScale;
                                float fx = handlingSticker._center.x - newWidth / 2; // scale center fix
                                float fy = handlingSticker._center.y - newHeight / 2;
                                RectF displayRect = new RectF(fx, fy, fx + newWidth, fy + newHeight);
                                handlingSticker.setFrame(displayRect);
                            }
                        }
                    }
                    break;
                }
                case ACTION_MODE_DRAG_WITH_ONE_HANDLER: {
                    if (handlingSticker != null && currentHandler != null) {
                        handlingSticker.endAnimation();
                        // Handler drags stop any running sticker animation before the handler
                        // acts.
                        onHandlerActionMove(currentHandler, event);
                    }
                    break;
                }
            }

            return true;
        }

        /**
         * Decides what a new touch controls: a handler of the selected sticker, a sticker found by
         * hit test, or blank space. It also snapshots the chosen sticker's transform as the base
         * for the gesture.
         */
        public boolean onTouchDown(@NonNull MotionEvent ev) {
            // While started, touches only drop the selection, and the mode stays none, so moves
            // edit nothing.
            if (starting) {
                if (handlingSticker != null || currentHandler != null) {
                    handlingSticker = null;
                    currentHandler = null;
                    invalidate();
                }
                return false;
            }
            // The default is a one-finger drag; a handler hit below upgrades it.
            currentActionMode = ACTION_MODE_DRAG_WITH_ONE_FINGER;
            touchScaling = false;

            if (showHandler) {
                // findCurrentHandlerTouched returns a handler only when a sticker is selected, so
                // handlingSticker is non-null inside this branch.
                currentHandler = findCurrentHandlerTouched();
                if (currentHandler != null) {
                    currentActionMode = ACTION_MODE_DRAG_WITH_ONE_HANDLER;
                    onHandlerActionDown(currentHandler, ev);
                    // Baselines for handler zoom and rotate run from the sticker centre to the
                    // down point, the same pair that zoomAndRotateSticker measures against on each
                    // move.
                    oldDistance =
                            calculateDistance(handlingSticker._center.x, handlingSticker._center.y, downX, downY);
                    oldRotation = calculateRotation(handlingSticker._center.x, handlingSticker._center.y, downX, downY);
                } else if (dynamicSelect) {
                    // A miss by the hit test sets the selection to null. With dynamicSelect off,
                    // the previous selection stays, so a drag anywhere moves it.
                    handlingSticker = findHandlingSticker(downX, downY);
                }
            } else if (dynamicSelect) {
                handlingSticker = findHandlingSticker(downX, downY);
            }

            // A hit makes the sticker the front sticker, stops every sticker animation, raises it,
            // and copies its transform into the current* snapshot.
            if (handlingSticker != null) {
                hitInSticker = true;
                currentFrontSticker = handlingSticker;
                ZYSticker.endCurrentStickersAnimation();
                handlingSticker.endAnimation();
                handlingSticker.bringToFront();
                currentStickerAngle = handlingSticker._angle;
                currentStickerScale = handlingSticker._scale;
                currentStickerCenter.x = handlingSticker._center.x;
                currentStickerCenter.y = handlingSticker._center.y;
                currentStickerTranslation.x = handlingSticker._translation.x;
                currentStickerTranslation.y = handlingSticker._translation.y;
                if(mGPUViewListener != null){
                    mGPUViewListener.stickerOnTouchDown(handlingSticker);
                }
            } else {
                hitInSticker = false;
                if(mGPUViewListener != null){
                    mGPUViewListener.viewOnBlankTouchDown(ev);
                }
                // Drops a front sticker that is no longer in the projection's list before it is
                // used.
                if (!stickers().contains(currentFrontSticker))
                    currentFrontSticker = null;
                // Starts a 3D transform at the down point; later drags continue it in
                // handlecurrentActionMode.
                if (currentFrontSticker != null &&
                    currentFrontSticker._type == 6 &&
                    currentFrontSticker.isVisible()) {
                    ((ZY3DSticker)currentFrontSticker).startTransform3DAtPoint(downX, downY);
                }
            }

            invalidate();
            return true;
        }

        public void onHandlerActionDown(ZYStickerHandler handler, MotionEvent event) {
            handler.getPosition();
        }

        /**
         * Only the handler at position 3 reacts to dragging, and it zooms and rotates the
         * selection around its centre.
         */
        public void onHandlerActionMove(ZYStickerHandler handler, MotionEvent event) {
            // 右下角控制点：缩放和旋转
            if (handler.getPosition() != 3) {
                return;
            }
            zoomAndRotateCurrentSticker(event);
        }

        /**
         * Runs on release, so the selection is removed only if the finger that started on the
         * position 0 handler is lifted.
         */
        public void onHandlerActionUp(ZYStickerHandler handler, MotionEvent event) {
            // 左上角控制点：删除贴纸
            if (handler.getPosition() == 0) {
                if (handlingSticker != null) {
                    removeSticker(handlingSticker);
                    handlingSticker = null;
                    invalidate();
                }
            }
        }

        /**
         * Completes handler actions, ends a scale with didEndScale if one happened in this
         * gesture, and returns the mode to none. The mode is cleared last because
         * selfHandleTouchUp has already read it.
         */
        public boolean onTouchUp(@NonNull MotionEvent ev) {
            if (currentActionMode == ACTION_MODE_DRAG_WITH_ONE_HANDLER &&
                currentHandler != null && handlingSticker != null) {
                onHandlerActionUp(currentHandler, ev);
            }
            if (currentActionMode == ACTION_MODE_DRAG_WITH_ONE_FINGER &&
                    Math.abs(ev.getX() - downX) < touchSlop &&
                    Math.abs(ev.getY() - downY) < touchSlop &&
                    handlingSticker != null) {
                currentActionMode = ACTION_MODE_CLICK;
            }
            // In effect, didEndScale runs only when a sticker is held and a scale was applied
            // during this gesture.
            if (handlingSticker != null || (!(Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop))) {
                if (handlingSticker != null && touchScaling) {
                    handlingSticker.didEndScale();
                }
            }
            currentActionMode = ACTION_MODE_NONE;
            invalidate();
            return true;
        }

        /**
         * Four corner points as x,y pairs in view coordinates, produced by mapping the sticker's
         * bound points through its transform; a null sticker gives eight zeros.
         */
        public float[] getStickerPoints(@Nullable ZYSticker sticker) {
            float[] points = new float[8];
            getStickerPoints(sticker, points);
            return points;
        }

        public void getStickerPoints(@Nullable ZYSticker sticker, @NonNull float[] dst) {
            if (sticker == null) {
                Arrays.fill(dst, 0);
                return;
            }
            final float[] boundPoints = new float[8];
            sticker.getBoundPoints(boundPoints);
            sticker.getMappedPoints(dst, boundPoints);
        }

        /**
         * Programmatic selection: raises the sticker and snapshots its transform as a gesture
         * would, without moving the front sticker. Passing null clears the selection.
         */
        public boolean selectSticker(ZYSticker sticker) {
            if (sticker != null)
                sticker.isVisible();
            handlingSticker = sticker;
            if (handlingSticker != null) {
                handlingSticker.bringToFront();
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
         * Sets the sticker that 3D drags affect and snapshots its transform, without changing the
         * handler selection.
         */
        public boolean selectFrontSticker(ZYSticker sticker) {
            currentFrontSticker = sticker;
            if (currentFrontSticker != null) {
                currentFrontSticker.bringToFront();
                currentStickerAngle = currentFrontSticker._angle;
                currentStickerScale = currentFrontSticker._scale;
                currentStickerCenter.x = currentFrontSticker._center.x;
                currentStickerCenter.y = currentFrontSticker._center.y;
                currentStickerTranslation.x = currentFrontSticker._translation.x;
                currentStickerTranslation.y = currentFrontSticker._translation.y;
            }
            invalidate();
            return true;
        }

        /**
         * Reuses the first handler whose toolType equals tool and only swaps its drawable;
         * otherwise appends a new handler, so each tool has at most one entry.
         */
        public void setTool(Drawable drawable, int tool) {
            ZYStickerHandler handler = null;
            for (ZYStickerHandler value : handlers) {
                if (value.toolType == tool) {
                    handler = value;
                    break;
                }
            }
            if (handler != null) {
                handler.setDrawable(drawable);
                return;
            }
            handler = new ZYStickerHandler(drawable, tool);
            handlers.add(handler);
        }

        /**
         * Clears the handler hit state along with the list, so no move can act on a handler that
         * no longer exists.
         */
        public void deleteHandlers() {
            currentHandler = null;
            handlers.clear();
        }

        public void showCurrentStateBorders() {
            showAllBorders = true;
            invalidate();
        }

        public void cancelCurrentStateBorders() {
            showAllBorders = false;
            invalidate();
        }

        public void showHandlers() {
            showHandler = true;
            invalidate();
        }

        public void hiddenHandlers() {
            showHandler = false;
            invalidate();
        }

        /**
         * Also drops any handler in use, so an ongoing handler drag stops at once.
         */
        public void lockHandlerAndMoving() {
            handlerLocked = true;
            currentHandler = null;
            invalidate();
        }

        public void unlockHandlerAndMoving() {
            handlerLocked = false;
            invalidate();
        }

        /**
         * Takes effect on the next touch event, which clears the selection and the mode.
         */
        public void lockTouch() {
            touchLocked = true;
            invalidate();
        }

        public void unlockTouch() {
            touchLocked = false;
            invalidate();
        }

        // 绘制贴纸控制图形
        public void drawHandlers(Canvas canvas) {

            // 绘制当前所有贴纸，支持开启
            if (showAllBorders) {
                // The selected sticker is skipped here because the block below draws it with its
                // handlers.
                for (ZYSticker sticker : stickers()) {
                    if (sticker == handlingSticker)
                        continue;
                    getStickerPoints(sticker, stickerPoints);
                    float[] points = stickerPoints;
                    float x1 = points[0];
                    float y1 = points[1];
                    float x2 = points[2];
                    float y2 = points[3];
                    float x3 = points[4];
                    float y3 = points[5];
                    float x4 = points[6];
                    float y4 = points[7];
                    Path path = new Path();
                    path.moveTo(x1, y1);
                    path.lineTo(x2, y2);
                    path.lineTo(x4, y4);
                    path.lineTo(x3, y3);
                    path.lineTo(x1, y1);
                    // Visible stickers get the dashed outline; hidden ones get the solid line.
                    if (sticker.isVisible())
                        canvas.drawPath(path, dashPaint);
                    else
                        canvas.drawPath(path, handlerPaint);
                }
            }

            // 绘制当前贴纸
            if (handlingSticker != null && showHandler && !handlerLocked) {
                // Outline and icons are drawn only when a sticker is selected, handlers are shown
                // and not locked.
                getStickerPoints(handlingSticker, stickerPoints);
                float[] points = stickerPoints;
                float x1 = points[0];
                float y1 = points[1];
                float x2 = points[2];
                float y2 = points[3];
                float x3 = points[4];
                float y3 = points[5];
                float x4 = points[6];
                float y4 = points[7];

                // The outline visits the corners in the order 1, 2, 4, 3 and closes back on 1.
                Path path = new Path();
                path.moveTo(x1, y1);
                path.lineTo(x2, y2);
                path.lineTo(x4, y4);
                path.lineTo(x3, y3);
                path.lineTo(x1, y1);
                canvas.drawPath(path, dashPaint);

                // Icon angle follows the direction from corner 3 to corner 4, so the icons turn
                // with the sticker.
                float rotation = calculateRotation(x4, y4, x3, y3);

                for (int i = 0; i < handlers.size(); i++) {
                    ZYStickerHandler handler = handlers.get(i);
                    // Each handler's position, 0 to 3, selects the corner at which it is centred;
                    // other positions keep the last matrix set for that handler.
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
                    }
                    handler.draw(canvas, handlerPaint);
                }
            }
        }

        /**
         * Rotates the icon about its own centre, then translates it so that its centre lands on
         * (x, y). The icon centre is stored for the hit test in findCurrentHandlerTouched.
         */
        public void configIconMatrix(@NonNull ZYStickerHandler handler, float x, float y, float rotation) {
            handler.setCenterX(x);
            handler.setCenterY(y);
            handler.getMatrix().reset();
            handler.getMatrix().postRotate(rotation, handler.getWidth() / 2, handler.getHeight() / 2);
            handler.getMatrix().postTranslate(x - handler.getWidth() / 2, y - handler.getHeight() / 2);
        }

        /**
         * Distance between the first two pointers; returns 0 with fewer than two pointers or a
         * null event.
         */
        public float calculateDistance(@Nullable MotionEvent event) {
            if (event != null && event.getPointerCount() >= 2) {
                return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            }
            return 0;
        }

        /**
         * Angle in degrees of the vector from pointer 1 to pointer 0, in the range -180 to 180;
         * returns 0 with fewer than two pointers.
         */
        public float calculateRotation(@Nullable MotionEvent event) {
            if (event != null && event.getPointerCount() >= 2) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.toDegrees(Math.atan2(y, x));
            }
            return 0;
        }

        /**
         * Euclidean distance, computed in double and returned as float.
         */
        public float calculateDistance(float x1, float y1, float x2, float y2) {
            double x = x1 - x2;
            double y = y1 - y2;
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * Angle in degrees of the vector from point 2 to point 1. Example: (100,100) and (0,0)
         * give 45.
         */
        public float calculateRotation(float x1, float y1, float x2, float y2) {
            float x = x1 - x2;
            float y = y1 - y2;
            return (float) Math.toDegrees(Math.atan2(y, x));
        }

        /**
         * Returns the first handler whose stored centre lies within twice the icon radius of the
         * down point. It always returns null when handlers are locked or nothing is selected.
         */
        @Nullable
        public ZYStickerHandler findCurrentHandlerTouched() {
            if (handlerLocked) {
                return null;
            }
            if (handlingSticker != null) {
                for (ZYStickerHandler handler : handlers) {
                    float x = handler.getCenterX() - downX;
                    float y = handler.getCenterY() - downY;
                    float radius = handler.getIconRadius();
                    // Squared distances avoid a square root. Example: with an icon radius of 20, a
                    // touch 30 px from the centre hits, because 900 ≤ 1600.
                    if (x * x + y * y <= Math.pow(radius + handler.getIconRadius(), 2)) {
                        return handler;
                    }
                }
            }
            return null;
        }

        /**
         * Hit test from the end of the list to the start, so where stickers overlap the later one
         * wins; locked and hidden stickers cannot be picked.
         */
        @Nullable
        public ZYSticker findHandlingSticker(float x, float y) {
            for (int i = stickers().size() - 1; i >= 0; i--) {
                ZYSticker sticker = stickers().get(i);
                if (sticker.isLock() || !sticker.isVisible()) {
                    continue;
                }
                if (sticker.contains(x, y)) {
                    return sticker;
                }
            }
            return null;
        }

        /**
         * Handler-driven zoom, ignored while handlers are locked.
         */
        public void zoomAndRotateCurrentSticker(@NonNull MotionEvent event) {
            if (handlerLocked) {
                return;
            }
            zoomAndRotateSticker(handlingSticker, event);
        }

        /**
         * Scales and rotates by comparing the finger's distance and angle from the sticker centre
         * with the baselines taken at touch down. Type 3 stickers instead take a frame that spans
         * the finger on both sides of the centre.
         */
        public void zoomAndRotateSticker(@Nullable ZYSticker sticker, @NonNull MotionEvent event) {
            if (sticker != null) {
                float newDistance =
                        calculateDistance(sticker._center.x, sticker._center.y, event.getX(), event.getY());
                float newRotation =
                        calculateRotation(sticker._center.x, sticker._center.y, event.getX(), event.getY());
                touchScaling = true;
                // Example: centre (500,500), down at (600,600), finger moved to (700,700). The
                // distance goes from 141.4 to 282.8, so the scale doubles and the angle is
                // unchanged.
                float newScale = currentStickerScale * newDistance / oldDistance;
                float newAngle = newRotation - oldRotation + currentStickerAngle;
                if (sticker._type != 3) {
                    sticker.setScale(newScale);
                    sticker.setAngle(newAngle);
                    sticker.needDisplay();
                    if(mGPUViewListener != null){
                        mGPUViewListener.stickerOnScaling(sticker,sticker._center,newScale,newAngle);
                    }
                } else {
                    // The frame is twice the finger's offset from the centre on each axis.
                    // Example: centre (500,500), finger at (400,650) gives a 200x300 frame.
                    float x = event.getX() - sticker._center.x;
                    float y = event.getY() - sticker._center.y;
                    float newWidth = Math.abs(x) * 2;
                    float newHeight = Math.abs(y) * 2;
                    float fx = sticker._center.x - newWidth / 2; // scale center fix
                    float fy = sticker._center.y - newHeight / 2;
                    RectF displayRect = new RectF(fx, fy, fx + newWidth, fy + newHeight);
                    sticker.setFrame(displayRect);
                    // A finger left of or above the centre mirrors the sticker on that axis about
                    // the frame centre.
                    sticker.getMatrix().postScale(
                            x < 0 ? -1 : 1,
                            y < 0 ? -1 : 1,
                            displayRect.centerX(),
                            displayRect.centerY());
                }
            }
        }

        // Gettings -----------------------------------------------------------------------------------------//
        private List<ZYSticker> stickers() {
            // Live sticker list owned by the projection, which must be a ZYVideoEditor. Without a
            // projection a fresh empty list is returned, so loops and size checks simply do
            // nothing.
            if (mProjection != null) {
                return ((ZYVideoEditor)mProjection).getViews();
            } else {
                return new ArrayList<>();
            }
        }

        // private Setters --------------------------------------------------------------------------------//
        private void removeSticker(ZYSticker sticker) {
            // Removal goes through the projection; with none bound it only logs and returns.
            if (mProjection == null) {
                ResourcesUtils.pprintln("ZYGPUDisplayView", "remove sticker failed! projection had been removed.");
                return;
            }
            ((ZYVideoEditor)mProjection).removeView(sticker);

        }
        /**
         * Builds the default handler list once, with two handlers created with tool values 0 and 3
         * and no drawable; later calls leave an existing list alone.
         */
        private void configureHandlers() {
            if (handlers == null) {
                handlers = new ArrayList<>(4);

                ZYStickerHandler handler1 = new ZYStickerHandler((Drawable)null, 0);
                ZYStickerHandler handler2 = new ZYStickerHandler((Drawable)null, 3);

                handlers.clear();
                handlers.add(handler1);
                handlers.add(handler2);
            }
        }
        private boolean hitInSticker = false;
        /**
         * Values of currentActionMode. ACTION_MODE_CLICK is set in onTouchUp and overwritten with
         * none before that method returns.
         */
        private final static int ACTION_MODE_NONE = 0;
        private final static int ACTION_MODE_DRAG_WITH_ONE_FINGER = 1;
        private final static int ACTION_MODE_ZOOM_WITH_TWO_FINGER = 2;
        private final static int ACTION_MODE_DRAG_WITH_ONE_HANDLER = 3;
        private final static int ACTION_MODE_CLICK = 4;

        // 设置显示区域的位置和大小
        public void setRect(Rect rect) {
            // Positions the touch view through its RelativeLayout margins and size and records the
            // display size. The projection is detached first; the surface callbacks bind it again
            // when they next run.
            int x = rect.left;
            int y = rect.top;
            int w = rect.right - rect.left;
            int h = rect.bottom - rect.top;
            if (mProjection != null)
                mProjection.setDisplay(null);
            RelativeLayout.LayoutParams _params = (RelativeLayout.LayoutParams)getLayoutParams();
            // The same margin on both sides of each axis keeps the box centred in the parent.
            _params.leftMargin = x;
            _params.rightMargin = x;
            _params.topMargin = y;
            _params.bottomMargin = y;
            _params.width = w;
            _params.height = h;
            setLayoutParams(_params);
            displayWidth = w;
            displayHeight = h;
            ResourcesUtils.pprintln("ZYTouchView", "-----setLayoutParams ["+x+", "+y+", "+w+", "+h+"]");
        }

        /**
         * Releases references held by the touch view and unbinds its projection. After this, frame
         * and the snapshot points are null, so the view must not be laid out or touched again.
         */
        public void onDestroy() {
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

            if (mProjection != null) {
                mProjection.setDisplay(null);
                mProjection = null;
            }
            if (mGPUViewListener != null) {
                mGPUViewListener = null;
            }

            ResourcesUtils.pprintln("ZYGPUDisplayView", "====== onDestroy done");
        }
        /**
         * Gaining focus resumes the projection and clears the pause and background flags; losing
         * focus sets both flags before pausing the projection.
         */
        private void resumeIfHasFocus(boolean hasWindowFocus) {
            if (hasWindowFocus) {
                if (mProjection != null)
                    mProjection.onResume();
                ZYUIUtils.inBackground = false;
                pausing = false;
            } else {
                pausing = true;
                ZYUIUtils.inBackground = true;
                if (mProjection != null)
                    mProjection.onPause();
            }
        }

        /**
         * One-shot timer: sleeps for the given time, then posts a message of the given type to the
         * handler unless end() was called first.
         */
        public class TouchEventThread extends Thread
        {
            private Handler handler;
            private int eventType;
            private long sleepTime;
            private boolean touchEnded = false;

            public TouchEventThread(Handler han, int type, long time)
            {
                handler = han;
                eventType = type;
                sleepTime = time;
            }

            /**
             * Only marks the timer; the thread still finishes its sleep but then posts nothing.
             */
            public void end()
            {
                touchEnded = true;
            }

            @Override
            public void run()
            {
                // After an interrupt the stack trace is printed and the message is still sent if
                // the timer was not ended.
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(!touchEnded){
                    Message msg = new Message();
                    msg.what = eventType;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    // 主显示窗口类操作
    @Override
    public Size getRenderSize() {
        // Size last passed to setRenderSize, zero until then.
        return new Size(_renderWidth, _renderHeight);
    }
    /**
     * Stores the render size and fits the touch view to its aspect ratio. Example: 1920x1080 gives
     * about 1.78. A non-positive side or a missing touch view only logs.
     */
    @Override
    public void setRenderSize(int width, int height) {
        _renderWidth = width;
        _renderHeight = height;
        if (_renderWidth > 0 && _renderHeight > 0) {
            if (mTouchView != null) {
                mTouchView.setViewRatio((float)width / height);
                return;
            }
        }
        ResourcesUtils.pprintln("ZYGPUDisplayView", "ERROR: setRenderSize failed! renderWidth=" + _renderWidth + " renderHeight=" + _renderHeight);
    }
    /**
     * Width and height of the touch view's visible frame, or 0x0 once the touch view is gone.
     */
    @Override
    public Size getSurfaceSize() {
        if (mTouchView != null) {
            return new Size(mTouchView.frame[2], mTouchView.frame[3]);
        }

        ResourcesUtils.pprintln("ZYGPUDisplayView", "ERROR: getSufaceSize failed! touchView be destroyed.");
        return new Size(0, 0);
    }
    /**
     * This layout's size minus its padding: the space setViewRatio fits the touch view into.
     */
    @Override
    public Size getHolderSize() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return new Size(w, h);
    }
    /**
     * Asks the active projection to render a frame; does nothing while paused or unbound.
     */
    @Override
    public void setNeedDisplay() {
        if (mTouchView != null && mTouchView.mProjection != null) {
            mTouchView.mProjection.requestRender();
        }
    }
    @Override
    public void invalidateView() {
        if (mTouchView != null) {
            mTouchView.invalidate();
        }
    }
    /**
     * Re-enables sticker selection on touch.
     */
    @Override
    public void stop() {
        if (mTouchView != null) {
            mTouchView.starting = false;
            mTouchView.invalidate();
        }
    }
    /**
     * Clears the current selection and blocks new selection until stop() is called.
     */
    @Override
    public void start() {
        if (mTouchView != null) {
            mTouchView.starting = true;
            mTouchView.handlingSticker = null;
            mTouchView.invalidate();
        }
    }
    /**
     * Returns the SurfaceHolder, typed as Object for the display interface.
     */
    @Override
    public Object getSurface() {
        if (mTouchView != null) {
            return mTouchView.mSurfaceView.getHolder();
        }

        ResourcesUtils.pprintln("ZYGPUDisplayView", "ERROR: getSurface failed!");
        return null;
    }
    @Override
    public Context getViewContext() {
        return this.getContext();
    }

    /**
     * Forwards to the touch view, which applies the lock on the next event.
     */
    @Override
    public void lockTouch() {
        if (mTouchView != null) {
            mTouchView.lockTouch();
        }
    }
    @Override
    public void unlockTouch() {
        if (mTouchView != null) {
            mTouchView.unlockTouch();
        }
    }
    public boolean isLockTouch() {
        return mTouchView != null ? mTouchView.touchLocked : false;
    }
    /**
     * Sets the flag that makes onTouchEvent ignore touches completely.
     */
    public void lockHighestLevelTouch() {
        if (mTouchView != null) {
            mTouchView.highestLevelTouchLocked = true;
        }
    }
    public void unlockHighestLevelTouch() {
        if (mTouchView != null) {
            mTouchView.highestLevelTouchLocked = false;
        }
    }
    public boolean isLockOfHighestLevelTouch() {
        return mTouchView != null ? mTouchView.highestLevelTouchLocked : false;
    }

    // --------贴纸相关
    public boolean isHandlerLock() {
        return mTouchView != null ? mTouchView.handlerLocked : false;
    }
    /**
     * Currently selected sticker, or null when none is selected or the view was destroyed.
     */
    public ZYSticker currentSelectedZYView() {
        return mTouchView != null ? mTouchView.handlingSticker : null;
    }
    /**
     * Clears only the selection and redraws; the stickers themselves live in the projection.
     */
    public void removeAllZYViews() {
        if (mTouchView != null) {
            mTouchView.handlingSticker = null;
            mTouchView.invalidate();
        }
    }
    /**
     * A newly added sticker becomes both the selected sticker and the 3D front sticker.
     */
    public void addZYView(ZYSticker zyView) {
        if (mTouchView != null) {
            mTouchView.handlingSticker = zyView;
            mTouchView.currentFrontSticker = zyView;
            mTouchView.invalidate();
        }
    }
    /**
     * Clears whichever reference points at the sticker. If it is both selected and front, only the
     * selection is cleared.
     */
    public void removeZYView(ZYSticker zyView) {
        if (mTouchView != null && zyView == mTouchView.handlingSticker) {
            mTouchView.handlingSticker = null;
            mTouchView.invalidate();
        } else if (mTouchView != null && zyView == mTouchView.currentFrontSticker) {
            mTouchView.currentFrontSticker = null;
        }
    }
    public boolean selectSticker(ZYSticker sticker) {
        return mTouchView != null ? mTouchView.selectSticker(sticker) : false;
    }
    public boolean selectFrontSticker(ZYSticker zyView) {
        return mTouchView != null ? mTouchView.selectFrontSticker(zyView) : false;
    }
    /**
     * A locked sticker loses the selection, and findHandlingSticker skips locked stickers, so
     * touch cannot pick it again.
     */
    public void lockZYView(ZYSticker zyView) {
        if (mTouchView != null && zyView == mTouchView.handlingSticker) {
            mTouchView.handlingSticker = null;
            mTouchView.invalidate();
        }
    }
    public void deleteHandlers() {
        if (mTouchView != null) {
            mTouchView.deleteHandlers();
        }
    }
    public void showHandlers() {
        if (mTouchView != null) {
            mTouchView.showHandlers();
        }
    }
    public void hiddenHandlers() {
        if (mTouchView != null) {
            mTouchView.hiddenHandlers();
        }
    }
    public void setDynamicSelect(boolean enable) {
        if (mTouchView != null) {
            mTouchView.dynamicSelect = enable;
        }
    }
    public void setGPUViewListener(ZYGPUViewListener listener) {
        if (mTouchView != null) {
            mTouchView.setGPUViewListener(listener);
        }
    }
    public void cancelCurrentStateBorders() {
        if (mTouchView != null) {
            mTouchView.cancelCurrentStateBorders();
        }
    }
    public void showCurrentStateBorders() {
        if (mTouchView != null) {
            mTouchView.showCurrentStateBorders();
        }
    }
    public void lockHandlerAndMoving() {
        if (mTouchView != null) {
            mTouchView.lockHandlerAndMoving();
        }
    }
    public void unlockHandlerAndMoving() {
        if (mTouchView != null) {
            mTouchView.unlockHandlerAndMoving();
        }
    }
    public void setTool(Drawable drawable, int tool) {
        if (mTouchView != null) {
            mTouchView.setTool(drawable, tool);
        }
    }
    /**
     * The touch view's frame, or this view's full bounds once the touch view is gone.
     */
    public Rect getRect() {
        if (mTouchView != null) {
            return mTouchView.getRect();
        }

        return new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * Records the projection and, if the touch view exists, swaps the active binding. The old
     * projection is unbound if it still displays here, the new one is bound at once when the
     * surface is valid, and the editor's listener is hooked up. A non-null projection must be a
     * ZYVideoEditor.
     */
    @Override
    public void setProjection(ZYProjection projection) {
        // A destroyed projection is refused, and the previous one stays recorded.
        if (projection != null && projection.isDestroyed()) {
            ResourcesUtils.pprintln("ZYGPUDisplayView", "set projection failed! projection has destroyed.");
            return;
        }
        if (projection != null)
            ResourcesUtils.pprintln("ZYGPUDisplayView", "set projection.");
        else
            ResourcesUtils.pprintln("ZYGPUDisplayView", "set null projection.");

        // Recorded before the touch-view check so that onResume can still find it.
        mProjection = projection;
        if (mTouchView == null) {
            ResourcesUtils.pprintln("ZYGPUDisplayView", "ERROR: setProjection failed! touchView was destroyed.");
            return;
        }
        // Passing null unbinds and clears the active projection and leaves the listener as it was.
        if (mTouchView.mProjection != null && projection == null) {
            mTouchView.mProjection.setDisplay(null);
            mTouchView.mProjection = null;
            return;
        }
        // Unbinds the old projection only if its display is still this view, so a display it moved
        // to elsewhere is left alone.
        if (mTouchView.mProjection != null && mTouchView.mProjection != projection
                && mTouchView.mProjection.getDisplay() == this) {
            mTouchView.mProjection.setDisplay(null);
        }
        mTouchView.mProjection = projection;
        // Without a valid surface yet, binding waits for surfaceCreated or surfaceChanged.
        if (projection != null && mTouchView.mSurfaceView.getHolder().getSurface().isValid()) {
            ResourcesUtils.pprintln("ZYGPUDisplayView", "----surface available");
            if (projection.getDisplay() != this)
                projection.setDisplay(this);
        } else if (projection != null) {
            ResourcesUtils.pprintln("ZYGPUDisplayView", "----surface not available");
        }
        // The editor's listener receives every touch callback from the touch view.
        if (projection != null) {
            ZYVideoEditor _projection = (ZYVideoEditor)projection;
            mTouchView.setGPUViewListener(_projection.getListener());
        }
    }
    /**
     * Render size stored by setRenderSize and returned by getRenderSize.
     */
    private int _renderWidth = 0;
    private int _renderHeight = 0;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ResourcesUtils.pprintln("ZYGPUDisplayView", "onLayout.");
    }

    /**
     * Rebinds the recorded projection after a pause: drops it if destroyed, makes it active,
     * clears pausing, binds it when the surface is valid and restores its listener.
     */
    @Override
    public void onResume()
    {
        ResourcesUtils.pprintln("ZYGPUDisplayView", "onResume.");
        if(mTouchView == null || mProjection == null) return;

        if (mProjection.isDestroyed()) {
            ResourcesUtils.pprintln("ZYGPUDisplayView", "error onResume: projection has been destroy.");
            mProjection = null;
            mTouchView.mProjection = null;
            return;
        }

        // Set before the surface check, so surface callbacks arriving later also bind it.
        mTouchView.mProjection = mProjection;
        mTouchView.pausing = false;
        if (mTouchView.mSurfaceView.getHolder().getSurface().isValid()) {
            ResourcesUtils.pprintln("ZYGPUDisplayView", "----surface available");
            if (mProjection.getDisplay() != this)
                mProjection.setDisplay(this);
        }
        if (mProjection != null) {
            ZYVideoEditor _projection = (ZYVideoEditor)mProjection;
            mTouchView.setGPUViewListener(_projection.getListener());
        }
    }

    /**
     * Unbinds the active projection if it displays here and marks the view paused; the outer field
     * keeps the projection for onResume.
     */
    @Override
    public void onPause()
    {
        ResourcesUtils.pprintln("ZYGPUDisplayView", "onPause.");

        if(mTouchView == null) return;
        if (mTouchView.mProjection != null && mTouchView.mProjection.getDisplay() == this) {
            mTouchView.mProjection.setDisplay(null);
        }
        // With this cleared, setNeedDisplay, stickers and removeSticker all treat the view as
        // unbound until a resume.
        mTouchView.mProjection = null;
        mTouchView.pausing = true;
    }

    /**
     * Unbinds and forgets both projection references before tearing down the touch view.
     */
    @Override
    public void onDestroy()
    {
        mProjection = null;
        if(mTouchView != null) {
            if (mTouchView.mProjection != null && mTouchView.mProjection.getDisplay() == this) {
                mTouchView.mProjection.setDisplay(null);
            }
            mTouchView.mProjection = null;
            mTouchView.onDestroy();
            // The torn-down touch view leaves the hierarchy, so it is laid out or touched no more.
            removeView(mTouchView);
            mTouchView = null;
        }
    }

    /**
     * Every constructor sets up ResourcesUtils and the native context from the same Context before
     * it creates and adds the touch view.
     */
    public ZYGPUDisplayView(Context context) {
        super(context);
        ResourcesUtils.InitResourcesUtils(context);
        ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

        mTouchView = new ZYTouchView(context);
        addView(mTouchView);
    }

    public ZYGPUDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ResourcesUtils.InitResourcesUtils(context);
        ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

        mTouchView = new ZYTouchView(context, attrs);
        addView(mTouchView);
    }

    public ZYGPUDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ResourcesUtils.InitResourcesUtils(context);
        ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

        mTouchView = new ZYTouchView(context, attrs, defStyleAttr);
        addView(mTouchView);
    }

    public ZYGPUDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ResourcesUtils.InitResourcesUtils(context);
        ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

        mTouchView = new ZYTouchView(context, attrs, defStyleAttr, defStyleRes);
        addView(mTouchView);
    }
}
