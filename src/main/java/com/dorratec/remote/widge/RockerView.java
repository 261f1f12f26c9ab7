/*
 * Draws a joystick on a transparent, on-top SurfaceView and reports the drag as an angle, distance
 * and distance band to a RockerListener. onTouchEvent moves the shared arrowPoint, centerPoint and
 * rockerPoint fields, and setTouchDown wakes two threads that start with the surface. The draw
 * thread renders a frame at most every refreshCycle ms. The check thread re-sends the rocker
 * position every checkCycle ms while the view is shown. Both threads wait on their own Thread
 * object's monitor whenever no press is active. Size changes rebuild areaRect and the rest
 * position, and surface destruction or detachment ends both loops.
 */
package com.dorratec.remote.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.remote.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.GeometryUtils;
import logging2.Logger2;

/**
 * 基于SurfaceView的摇杆、方向盘
 * <p>
 * 支持点击移动后自动回到初始点、手指离开后悬停在当前位置两种摇杆模式
 * 支持绘制时可设置摇杆区域、摇杆、摇杆箭头（点击时显示）的Bitmap
 *
 */
public class RockerView extends SurfaceView implements Runnable, SurfaceHolder.Callback {

    /**
     * Default milliseconds between frames in run(). It is used when the refresh_cycle attribute is
     * absent.
     */
    public static int DEFAULT_REFRESH_CYCLE = 30;


    /**
     * Starting value for checkCycle, the milliseconds between position re-sends in the check
     * thread. readAttributes does not change it.
     */
    public static int DEFAULT_CHECK_CYCLE = 40;


    /**
     * Event code passed to onRockerMoved for every ACTION_MOVE after the drag has passed the touch
     * slop.
     */
    public static final int EVENT_MOVE = 1;

    /**
     * Event code sent by the check thread while the rocker sits away from the center.
     */
    public static final int EVENT_POSITION_CHANGED = 2;

    /**
     * Set in initSurface and nulled on detach. drawFrame and clearSurface return early while it is
     * null.
     */
    public SurfaceHolder holder;
    /**
     * 绘制thread
     */
    public Thread drawThread;
    /**
     * The Thread object itself is the monitor that this loop waits on and that notifyThread
     * signals.
     */
    public Thread checkThread;

    /**
     * 线程的循环循环标志
     */
    public AtomicBoolean running = new AtomicBoolean(true);
    /**
     * Loop flag of the check thread, as running is for the draw thread. stopThreads and
     * onDetachedFromWindow clear both.
     */
    public AtomicBoolean active = new AtomicBoolean(true);
    /**
     * 箭头Bitmap
     */
    public Bitmap arrowBitmap;

    /**
     * 绘制箭头的坐标
     */
    public Point arrowPoint = new Point();
    /**
     * 绘制区域的坐标
     */
    public Point centerPoint = new Point();

    /**
     * 绘制摇杆的坐标
     */
    public Point rockerPoint = new Point();

    /**
     * 绘制区域的Bitmap
     */
    public Bitmap areaBitmap;
    /**
     * 摇杆的Bitmap
     */
    public Bitmap rockerBitmap;

    /**
     * 绘制区域的区域
     */
    public Rect areaRect;
    /**
     * the radius of area
     */
    public int areaRadius = -1;

    /**
     * the radius of rocker
     */
    public int rockerRadius = -1;


    /**
     * 刷新计算间隔的时间
     */
    public int refreshCycle = DEFAULT_REFRESH_CYCLE;
    /**
     * Milliseconds between notifyPositionChanged calls in the check thread.
     */
    public int checkCycle = DEFAULT_CHECK_CYCLE;
    /**
     * true: 只能在区域内按下，松手后摇杆回到区域中心
     * false: 松手后回到重置点
     */
    public boolean lockPosition;

    /**
     * 接受回调的Listener
     */
    public RockerListener listener;

    public String eventTag;

    /**
     * Used to paint Bitmap.
     * 画笔
     */
    public Paint paint;
    /**
     * Copied in onSizeChanged and stays zero until the first size change. The rest position and
     * the drag clamping are computed from it.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * 1 measures the reset x from the right edge, 2 measures y from the bottom, and 3 does both.
     * Any other value keeps both measured from the top-left.
     */
    public int resetStart;


    /**
     * The point of reset point.
     */
    public Point resetPoint = new Point();
    /**
     * When true, the area bitmap is drawn without a press and the alpha is no longer switched
     * between pressed and released.
     */
    public boolean notTouchDrawArea;
    /**
     * When true, the rocker bitmap is drawn even without a press.
     */
    public boolean notTouchDrawRocker;

    /**
     * True from the moment a drag passes the slop until release or disable. Both threads read it
     * to decide whether to wait, so it is atomic.
     */
    public AtomicBoolean touchDown = new AtomicBoolean();
    /**
     * Reset to true on every accepted ACTION_DOWN. While it stays true, moves within the slop are
     * swallowed.
     */
    public boolean moveStarted = true;
    public int touchSlop; //最小滑动距离
    /**
     * Raw down coordinates. They feed the slop test and can become the new area center when the
     * drag starts.
     */
    public float touchDownX;
    public float touchDownY;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.customRockerViewAttr);
    }

    /**
     * Constructor
     *
     * @param context      context information
     * @param attributeSet attribute
     * @param defStyle     style
     */
    public RockerView(Context context, AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet, defStyle, R.style.customRockerViewStyle);
    }

    /**
     * Paint is created before the edit-mode check. In edit mode the surface callback is never
     * added, so no threads start and onDraw renders instead.
     */
    public RockerView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        eventTag = "event-rockerview";
        readAttributes(context, attributeSet, defStyle, defStyleRes);
        initPaint();
        if (isInEditMode()) {
            return;
        }

        configureWindow();
        initSurface();
    }

    /**
     * Releasing changes alpha and ends a started press; the threads park on their own after their
     * current pass.
     * Pressing also wakes both threads.
     */
    private void setTouchDown(boolean down) {
        // getAndSet returns the prior state, so onTouchEnd fires only on a true-to-false change
        // and not on repeated releases.
        boolean wasDown = touchDown.getAndSet(down);
        // setAlpha also redraws a frame, so a press shows at full opacity and a release at 0.6.
        if (!notTouchDrawArea) setAlpha(down ? 1f : 0.6f);
        if (down) {
            notifyTouchStart();
            // Both loops park on their own Thread monitor when touchDown is false, so a press must
            // notify them to resume drawing and reporting.
            notifyThread(drawThread);
            notifyThread(checkThread);
        } else if (wasDown) {
            notifyTouchEnd();
        }
    }

    /**
     * Renders the drawable at its intrinsic size. RGB_565 has no alpha channel, so it is chosen
     * only when the drawable reports itself OPAQUE.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public boolean isNotTouchDrawRocker() {
        return notTouchDrawRocker;
    }

    /**
     * Read the attribute values.
     * 读取自定义属性
     *
     * @param context      context information
     * @param attributeSet attribute
     * @param defStyleAttr style(ref)
     */
    public final void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // The styled-attribute array falls back to the given style attribute and resource and is
        // recycled once all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RockerView, defStyleAttr, defStyleRes);
        //属性读取
        lockPosition = typedArray.getBoolean(R.styleable.RockerView_rv_lockPosition, true);
        refreshCycle = typedArray.getInteger(R.styleable.RockerView_refresh_cycle, DEFAULT_REFRESH_CYCLE);

        /*************************************images******************************************/

        Drawable arrowDrawable = typedArray.getDrawable(R.styleable.RockerView_arrow_img);
        Drawable areaDrawable = typedArray.getDrawable(R.styleable.RockerView_area_img);
        Drawable rockerDrawable = typedArray.getDrawable(R.styleable.RockerView_rocker_img);
        // An unset reset coordinate becomes -1. resetRockerPosition applies edge offsets only to
        // positive values, so -1 leads to its fallback placement.
        int resetX = (int) typedArray.getDimension(R.styleable.RockerView_reset_point_x, -1);
        int resetY = (int) typedArray.getDimension(R.styleable.RockerView_reset_point_y, -1);
        // Unset radii stay at -1 and are later taken as half the bitmap width. For example, a
        // 200px-wide area image gives areaRadius 100.
        areaRadius = (int) typedArray.getDimension(R.styleable.RockerView_area_radius, areaRadius);
        rockerRadius = (int) typedArray.getDimension(R.styleable.RockerView_rocker_radius, rockerRadius);
        resetStart = typedArray.getInt(R.styleable.RockerView_reset_point_start, 0);
        typedArray.recycle();
        resetPoint = new Point(resetX, resetY);
        if (null != arrowDrawable) {
            arrowBitmap = drawableToBitmap(arrowDrawable);
        }
        if (null != areaDrawable) {
            areaBitmap = drawableToBitmap(areaDrawable);
            if (areaRadius <= 0) {
                areaRadius = areaBitmap.getWidth() / 2;
            }
        }
        if (null != rockerDrawable) {
            rockerBitmap = drawableToBitmap(rockerDrawable);
            if (rockerRadius <= 0) {
                rockerRadius = rockerBitmap.getWidth() / 2;
            }
        }
        // Platform touch slop in pixels for this display's density. onTouchEvent uses it to tell a
        // tap from a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        Logger2.b("mSlop: %s", touchSlop);
    }

    /**
     * Rounds to whole degrees and maps negative angles onto 0–360. For example, -π/2 gives -90 and
     * then 270, and π/2 gives 90.
     */
    public final int radianToDegree(float radian) {
        int degree = (int) Math.round(radian / Math.PI * 180.0);
        degree = degree < 0 ? 360 + degree : degree;
        return degree;
    }

    /**
     * Flips the direction of rotation: -90 gives 90, 90 gives 270, and 0 gives 360 rather than 0.
     */
    public final int radianToReverseDegree(float radian) {
        int degree = (int) Math.round(radian / Math.PI * 180.0);
        return degree < 0 ? -degree : 360 - degree;
    }

    /**
     * Got rocker directions
     *
     * @param distance distance
     * @return 1: inside the area radius, 2: up to twice the radius, 3: beyond that
     */
    public final int getDirection(int distance) {
        // With areaRadius 100, a distance of 50 gives 1, 150 and 200 give 2, and 201 gives 3.
        if (distance < areaRadius) {
            return 1;
        } else if (distance > 2 * areaRadius) {
            return 3;
        } else {
            return 2;
        }
    }

    public final boolean isNotTouchDrawArea() {
        return notTouchDrawArea;
    }

    /**
     * Init Paint object.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void updateRockerPosition(int x, int y) {
        // The rocker center may travel only areaRadius - rockerRadius from the center, so the
        // rocker image stays inside the area circle. With 100 and 30, a touch 50px away is used as
        // is, while one 90px away is pulled in.
        float distance = GeometryUtils.distanceBetween(centerPoint.x, centerPoint.y, x, y);
        if (distance <= areaRadius - rockerRadius) { // 摇杆顶点可以到达点
            rockerPoint.set(x, y);
        } else {
            // 摇杆顶点不能到达的点，连接该点与圆心的直线于圆的交点
            Point point = new Point(x, y);
            rockerPoint = GeometryUtils.extendPoint(centerPoint, point, areaRadius - rockerRadius);
        }
    }

    public final void notifyPositionChanged() {
        // Only an off-center rocker is reported, so the check thread stays silent at rest and
        // repeats the position while a press holds it off center.
        if (null != listener && (rockerPoint.x != centerPoint.x || rockerPoint.y != centerPoint.y)) {
            notifyListener(EVENT_POSITION_CHANGED);
        }
    }

    public final void disallowParentIntercept() {
        // Keeps a scrolling parent from taking over the gesture once the drag has begun.
        if (getParent() != null) {
            Logger2.b("请求拦截父控件事件");
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }


    /**
     * Object.notify must be called while holding the monitor, which is why it runs inside the
     * synchronized block. It wakes a thread blocked in waitOnThread on the same object.
     */
    public final void notifyThread(Thread thread) {
        if (thread != null) {
            synchronized (thread) {
                thread.notify();
            }
        }

    }
    /**
     * Blocks until notify or interrupt. The interrupt is swallowed so that the caller's loop
     * re-reads its flag, which is how stopThreads ends a waiting loop.
     */
    public final void waitOnThread(Thread thread) {
        if (thread != null) {
            synchronized (thread) {
                try {
                    thread.wait();
                } catch (InterruptedException e) {
                }
            }
        }

    }

    /**
     * Computes the rest position from resetPoint, resetStart and the view size, then moves all
     * three points there.
     */
    public final void resetRockerPosition() {
        int x, y;
        x = resetPoint.x;
        y = resetPoint.y;
        // resetStart: 1 = x from the right edge, 2 = y from the bottom edge, 3 = both
        switch (resetStart) {
            case 1:
                // With resetStart 3, a reset point of (50,60) and a 400x300 view, the rest
                // position becomes (350,240).
                x = x > 0 ? viewWidth - x : x;
                break;
            case 2:
                y = y > 0 ? viewHeight - y : y;
                break;
            case 3:
                x = x > 0 ? viewWidth - x : x;
                y = y > 0 ? viewHeight - y : y;
                break;
        }

        // A point outside areaRect keeps whichever coordinate lies within the rect's range and
        // centers the other one. For example, in a 300x600 view with areaRadius 100, areaRect is
        // (100,100,200,500). The unset point (-1,-1) fits neither range, so it becomes (150,400)
        // through the taller-view rule.
        if (null != areaRect && !areaRect.contains(x, y)) {
            if (x >= areaRect.left && x <= areaRect.right) {
                // 使用（x, viewHeight / 2）
                y = viewHeight / 2;
            } else if (y >= areaRect.top && y <= areaRect.bottom) {
                // 使用 (viewWidth / 2, y)
                x = viewWidth / 2;
            } else {
                // 默认居中，长边方向取 2/3 处
                x = viewWidth / 2;
                y = viewHeight / 2;
                // A taller view places the center two thirds of the way down, a wider view two
                // thirds of the way across, and a square view stays centered.
                if (viewHeight > viewWidth) {
                    y = viewHeight * 2 / 3;
                } else if (viewHeight < viewWidth) {
                    x = viewWidth * 2 / 3;
                }
            }
        }
        // All three points are set together so the arrow, area and rocker are drawn concentric at
        // rest.
        arrowPoint.set(x, y);
        centerPoint.set(x, y);
        rockerPoint.set(x, y);
    }
    public final void notifyMove(int x, int y) {
        if (null != listener) {
            int centerX = centerPoint.x;
        }
    }
    public final void notifyListener(int event) {
        if (null != listener) {
            int x = rockerPoint.x;
            int y = rockerPoint.y;
            // Distance and angle run from centerPoint to rockerPoint, and the distance is
            // truncated to int before it is banded by getDirection.
            float distance = GeometryUtils.distanceBetween(centerPoint.x, centerPoint.y, x, y);
            int angle = radianToDegree(GeometryUtils.angleBetween(centerPoint, new Point(x, y)));
            listener.onRockerMoved(event, angle, distance, getDirection((int) distance));
        }
    }

    public final void notifyTouchStart() {
        if (null != listener) {
            listener.onTouchStart();
        }
    }

    public final void notifyTouchEnd() {
        if (null != listener) {
            listener.onTouchEnd();
        }
    }

    /**
     * Wipes the whole surface to transparent using the same guards as drawFrame. It returns
     * quietly when there is no holder, the surface is invalid or the activity is finishing.
     */
    public final void clearSurface() {
        if (holder == null) return;

        Surface s = holder.getSurface();
        if (s != null && !s.isValid()) return;

        if (getContext() != null && ((FragmentActivity) getContext()).isFinishing()) return;

        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The canvas is posted only if it was locked and the surface is still valid at that
            // moment.
            if (canvas != null && holder != null && s != null && s.isValid()) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public final void initSurface() {
        holder = getHolder();
        // Registering this view as the callback ties thread start and stop to surfaceCreated and
        // surfaceDestroyed.
        holder.addCallback(this); //添加SurfaceHolder的回调
        // The transparent format lets pixels cleared with PorterDuff CLEAR show the content
        // beneath the surface.
        holder.setFormat(PixelFormat.TRANSPARENT);
    }

    public final void configureWindow() {
        setKeepScreenOn(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // In the top of SurfaceView
        setZOrderOnTop(true);
    }

    //线程开启
    public final void startThreads() {
        try {
            // Flags are set before each start so that new threads do not exit at once. Each
            // surface creation makes new Thread objects.
            running.set(true);
            drawThread = new Thread(this);
            drawThread.start();

            active.set(true);
            checkThread = new Thread(new Runnable() {
                private long lastCheckTime;
                @Override
                public void run() {
                    // While a press is held, this loop runs again without waiting and re-checks
                    // the elapsed time on each pass. When released, it sends at most one more
                    // update and then parks.
                    while (active.get()) {
                        long currentTime = SystemClock.elapsedRealtime();
                        if (currentTime - lastCheckTime >= checkCycle) {
                            lastCheckTime = currentTime;
                            if (isShown()) {
                                notifyPositionChanged();
                            }
                        }
                        // It reads the field rather than capturing itself, so after stopThreads
                        // nulls the field, the wait is skipped and the loop ends once active is
                        // false.
                        Thread self = checkThread;
                        if (self != null) {
                            // Holding the monitor across the touchDown check and the wait means
                            // setTouchDown's notify cannot land between them and be lost.
                            // waitOnThread re-enters the same monitor.
                            synchronized (self) {
                                if (!touchDown.get()) {
                                    waitOnThread(self);
                                }
                            }
                        }
                    }
                }
            });
            checkThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void stopThreads() {
        try {
            // Flags are cleared before the interrupts, so an interrupted thread that wakes from
            // its wait sees the loop end.
            running.set(false);
            if (drawThread != null) {
                drawThread.interrupt();
                drawThread = null;
            }
            active.set(false);
            if (checkThread != null) {
                checkThread.interrupt();
                checkThread = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 绘制游杆（可滑动的球）
     *
     * @param canvas
     */
    public final void drawRocker(Canvas canvas) {
        // The rocker shows only while a press is active unless notTouchDrawRocker is set.
        if (!(touchDown.get() || isNotTouchDrawRocker())) return;
        if (null != rockerBitmap) {
            // The bitmap is scaled into a square of side 2*rockerRadius centered on rockerPoint.
            Rect tempRect = new Rect(rockerPoint.x - rockerRadius, rockerPoint.y - rockerRadius, rockerPoint.x + rockerRadius, rockerPoint.y + rockerRadius);
            canvas.drawBitmap(rockerBitmap, null, tempRect, paint);
        }
    }

    public final void drawArrow(Canvas canvas) {
        if (null != arrowBitmap) {
            if (touchDown.get()) {
                Matrix matrix = new Matrix();
                // The image center is moved to the origin, turned by the same center-to-rocker
                // degree the listener receives, then placed at arrowPoint, so it rotates in place.
                matrix.postTranslate(-arrowBitmap.getWidth() / 2, -arrowBitmap.getHeight() / 2);
                matrix.postRotate(radianToDegree(GeometryUtils.angleBetween(centerPoint, new Point(rockerPoint.x, rockerPoint.y))));
                matrix.postTranslate(arrowPoint.x, arrowPoint.y);
                canvas.drawBitmap(arrowBitmap, matrix, paint);
            }
        }
    }


    public final void drawArea(Canvas canvas) {
        // The area follows the same visibility rule as the rocker, using notTouchDrawArea.
        if (!(touchDown.get() || isNotTouchDrawArea())) return;
        if (null != areaBitmap) {
            Rect tempRect = new Rect(centerPoint.x - areaRadius, centerPoint.y - areaRadius, centerPoint.x + areaRadius, centerPoint.y + areaRadius);
            canvas.drawBitmap(areaBitmap, null, tempRect, paint);
        }
    }



    @Override
    public void run() {
        if (isInEditMode()) return;

        long currentTime = SystemClock.elapsedRealtime();
        long preTime = currentTime;

        while (running.get()) {
            currentTime = SystemClock.elapsedRealtime();
            // 两次绘制间隔的时间
            if (refreshCycle <= (currentTime - preTime)) {
                // An undrawable surface ends the thread immediately, skipping the final clear.
                if (!drawFrame()) { return; }
                preTime = currentTime;

                Thread self = drawThread;
                if (self != null) {
                    synchronized (self) {
                        if (!touchDown.get()) {
                            waitOnThread(self);
                        }
                    }
                }
            }
        }
        // Reached only when running becomes false, and leaves the surface empty.
        clearSurface();
        return;
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // The paint alpha mirrors the view alpha because the bitmaps are drawn with this paint on
        // the surface; 0.6 becomes 153.
        paint.setAlpha((int) (alpha * 255));
        drawFrame();
    }

    /**
     * @param enabled 是否启用  true:可以进行点击互动操作，同样也意味着界面上做出相应的通知操作
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (isShown()) {
            // Disabling a shown view ends any press and returns the rocker just as a release does.
            if (!enabled) {
                //不可用状态
                setTouchDown(false);
                if (lockPosition) rockerPoint = new Point(centerPoint);
                else resetRockerPosition();

            }
        }
        drawFrame();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // drawFrame clears the surface when the view is no longer shown.
        drawFrame();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Renders only in the layout editor, which has no surface thread. Area and rocker appear
        // there only if their notTouch flags are set, since no press is active.
        if (isInEditMode()) {
            canvas.drawColor(0xffffffff);
            drawArea(canvas);
            drawRocker(canvas);
        }
    }

    private ViewTreeObserver.OnDrawListener drawListener;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Each layout swaps in a fresh listener, so listeners do not pile up on the tree observer.
        if (drawListener != null) getViewTreeObserver().removeOnDrawListener(drawListener);
        drawListener = new ViewTreeObserver.OnDrawListener() {
            // Starts false, so the first draw after each layout while shown triggers a frame.
            boolean wasShown;
            @Override
            public void onDraw() {
                // Redraws on the first draw after each layout, then only when isShown flips, because
                // a hidden view clears its surface.
                if (wasShown != isShown()) {
                    wasShown = isShown();
                    drawFrame();
                }
            }
        };
        getViewTreeObserver().addOnDrawListener(drawListener);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With areaRadius 100 and rockerRadius 30, the preferred size is 260. Only EXACTLY specs
        // are honored, and both AT_MOST and UNSPECIFIED use this preferred size.
        final int preferredSize = (areaRadius + rockerRadius) * 2;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY && widthSize >= 0) {
            //Must be this size
            width = widthSize;
        } else {
            width = preferredSize;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY && heightSize >= 0) {
            //Must be this size
            height = heightSize;
        } else {
            height = preferredSize;

        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Bounds within which an area center keeps the whole circle inside the padding. For
        // example, a 400x300 view with radius 100 and no padding gives (100,100,300,200).
        int left = areaRadius + getPaddingLeft();
        int top = areaRadius + getPaddingTop();
        int right = viewWidth - areaRadius - getPaddingRight();
        int bottom = viewHeight - areaRadius - getPaddingBottom();
        areaRect = new Rect(left, top, right, bottom);
        // The rest position depends on the view size and areaRect, so it is recomputed on every
        // size change.
        resetRockerPosition();
    }

    /**
     * touch event
     * <p>
     * The controller to get x and y.
     *
     * @param event the event when touching the joy stick
     * @return the return value
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger2.b("onTouchEvent, getPointerCount: %s, MotionEvent: %s", event.getPointerCount(), event);
        try {
            float dx2 = event.getX();
            float dy2 = event.getY();
            // Integer copies of the touch position are used for the points, while the float values
            // are kept for the slop test.
            int x2 = (int) dx2;
            int y2 = (int) dy2;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A down is accepted only while the view is enabled and shown. With lockPosition
                // it must also fall inside the area circle, while without it any point is
                // accepted. Returning false stops the rest of the gesture from arriving here.
                if (isEnabled() && isShown()) {
                    if (GeometryUtils.distanceBetween(centerPoint.x, centerPoint.y, x2, y2) <= areaRadius || !lockPosition) {
                        touchDownX = dx2;
                        touchDownY = dy2;
                        // A press does not start on down. touchDown turns true only once a move
                        // passes the slop.
                        moveStarted = true;
                    } else {
                        setTouchDown(false);
                        return false;
                    }
                } else {
                    return false;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (moveStarted) {
                    // Travel beyond touchSlop in either direction starts the drag. Until then,
                    // moves are consumed without moving the rocker or notifying anyone.
                    if (Math.abs(dx2 - touchDownX) > touchSlop || Math.abs(dy2 - touchDownY) > touchSlop) {
                        // 触发点击后滑动
                        moveStarted = false;
                        disallowParentIntercept();
                        // If the finger is already outside the area when the drag starts, the area
                        // jumps to the down point, clamped to the same bounds as areaRect. With
                        // radius 100 in a 400x300 view, a down at (20,150) centers the area at
                        // (100,150).
                        int areaX = (int) touchDownX;
                        int areaY = (int) touchDownY;
                        if (GeometryUtils.distanceBetween(centerPoint.x, centerPoint.y, x2, y2) > areaRadius) {
                            // 小球位置不在可触摸区域
                            if (!areaRect.contains(areaX, areaY)) {
                                // x、y轴同时移动
                                areaX = Math.min(Math.max(areaX, areaRadius + getPaddingLeft()), viewWidth - areaRadius - getPaddingRight());
                                areaY = Math.min(Math.max(areaY, areaRadius + getPaddingTop()), viewHeight - areaRadius - getPaddingBottom());
                            }
                            arrowPoint.set(areaX, areaY);
                            centerPoint.set(areaX, areaY);
                        }
                        updateRockerPosition(x2, y2);
                        // The press is flagged only after the points are updated, so the woken
                        // threads draw the new positions.
                        setTouchDown(true);
                    }
                    return true;
                } else if (!touchDown.get()) { //当前状态为不可触摸
                    return false;
                }
                // After the drag starts, each move repositions the rocker and sends EVENT_MOVE.
                updateRockerPosition(x2, y2);
                notifyListener(EVENT_MOVE);
                notifyMove(x2, y2);
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                // With lockPosition, the area stays where the drag placed it and only the rocker
                // snaps back to it. Otherwise all points return to the rest position.
                if (lockPosition) {
                    rockerPoint = new Point(centerPoint);
                } else {
                    resetRockerPosition();
                }
                setTouchDown(false);
            }
        } catch (Exception ex) {
            // Any failure is only printed, and the event is still reported as handled.
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Set rocker listener
     *
     * @param listener
     */
    public void setListener(@NonNull RockerListener listener) {
        this.listener = listener;
    }

    /**
     * Do draw
     *
     * @return false if the surface can't be drawn on
     */
    public final boolean drawFrame() {
        // A hidden view clears its surface and returns true, so the draw thread parks instead of
        // ending.
        if (!isShown()) {
            clearSurface();
            return true;
        }

        if (holder == null) return false;

        Surface s = holder.getSurface();
        if (s != null && !s.isValid()) return false;

        if (getContext() != null && ((FragmentActivity) getContext()).isFinishing()) return false;

        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return false;
            }
            // Drawing order sets the stacking, so the area covers the arrow and the rocker covers
            // both.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawArrow(canvas);
            drawArea(canvas);
            drawRocker(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (canvas != null && holder != null && s != null && s.isValid()) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return true;
    }

    public void setNotTouchDrawArea(boolean notTouchDrawArea) {
        this.notTouchDrawArea = notTouchDrawArea;
        invalidate();
    }

    public void setNotTouchDrawRocker(boolean notTouchDrawRocker) {
        this.notTouchDrawRocker = notTouchDrawRocker;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flags ends both loops after their current pass. The null holder makes the
        // next drawFrame return false, which ends the draw thread.
        running.set(false);
        active.set(false);
        touchDown.set(false);
        if (null != holder) {
            holder.removeCallback(this);
            holder = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Called for each new surface, and each call creates a fresh pair of threads.
        startThreads();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Ends both loops when the surface goes away, before it can no longer be drawn.
        stopThreads();
    }

    /**
     * Rocker callback
     */
    public interface RockerListener {
        /**
         * Start press
         */
        void onTouchStart();

        /**
         * End press
         */
        void onTouchEnd();

        /**
         * Got the distance each touch，手指拖动方向的位置
         *
         * @param action    event type, {@link #EVENT_MOVE} or {@link #EVENT_POSITION_CHANGED}
         * @param degree    the degree of circle: 0 at the right of the center, growing clockwise on screen (90 down)
         * @param distance  the distance of distance each touch
         * @param direction 1: inside the area radius, 2: up to twice the radius, 3: beyond that
         */
        void onRockerMoved(int action, int degree, float distance, int direction);

        void onPositionChanged(int degree, int distance);
    }

}
