/*
 * Draws a scrollable ruler of evenly spaced ticks, horizontal or vertical, and turns drags and
 * flings into a scroll distance and a selected tick index. Touch moves and computeScroll both go
 * through setCurrentDistance, which clamps the distance to 0..getMaxDistance() and reports
 * progress; snapToNearest then picks the tick nearest the pointer and reports index changes. When
 * a fling stops or a slow release happens, finishScroll moves the distance exactly onto the chosen
 * tick and ends the drag. Every index/distance conversion uses the step shortLineWidth +
 * gradationGap plus the start padding, which is why the constructor requires the rv_padding
 * attributes to match the view padding.
 */
package com.dorratec.remote.widge;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.remote.R;

import logging2.Logger2;

/**
 * 刻度尺
 */
public class RuleView extends View {

    /**
     * 刻度值修改监听器
     */
    public interface OnValueChangedListener {
        /**
         * 拖动开始
         */
        void onDragStart();

        /**
         * 刻度值修改
         *
         * @param value 新的刻度值
         */
        void onValueChanged(int value);

        /**
         * Called only from updateDistance with needNotify true, with currentDistance /
         * getMaxDistance(), so the value lies in 0..1.
         */
        default void onProgressChanged(float progress) {
        }

        /**
         * 拖动结束
         */
        void onDragEnd();
    }

    /**
     * 刻度值修改监听器
     */
    public OnValueChangedListener onValueChangedListener;
    //短刻度线宽度
    public float shortLineWidth;
    //短刻度线长度
    public float shortGradationLength;
    //长刻度线长度
    public float longGradationLength;
    //刻度间距
    public float gradationGap;
    //用于画笔
    public Paint shortLinePaint, longLinePaint;
    //长刻度线画笔颜色
    public int longLineColor;
    //短刻度线画笔颜色
    public int shortLineColor;
    //视图总长，此处单位为刻度个数
    public int valueCount;
    //视图的有效长度
    public float viewLength = 0;
    //指针距离
    @Nullable
    public Float pointerDistance = null;
    //是否为垂直刻度尺
    public final boolean isVertical;
    //水平padding
    public float horizontalPaddingStart = 0;
    /**
     * Start/end paddings along the ruler axis come from these fields through
     * getPaddingStartView/getPaddingEndView, not from View padding.
     */
    public float horizontalPaddingEnd = 0;
    //垂直padding
    public float verticalPaddingStart = 0;
    public float verticalPaddingEnd = 0;
    //当前距离
    public float currentDistance;

    /**
     * Last touch coordinate along the axis, negated when reversed; ACTION_MOVE uses it for the
     * per-event delta.
     */
    public float lastTouchPos;

    /**
     * Last progress value reported, so an unchanged ratio is not reported twice.
     */
    public float lastProgress = 0;
    public float progress;
    //上一次触发刻度改变时，对应的刻度值
    public int lastNotifiedValue = 0;

    /**
     * Slop distance a move must exceed, measured from touchDownPos, before a drag starts.
     */
    public final int touchSlop;

    public boolean isDragging;

    /**
     * Drives flings; computeScroll reads it each frame while it runs.
     */
    public Scroller scroller;
    //整数刻度值
    public int currentValue;
    //长刻度线间隔
    public int longLineInterval = 5;
    //是否翻转
    public boolean isReversed;

    /**
     * Axis position of ACTION_DOWN, used only for the slop test.
     */
    public float touchDownPos;

    public float scale = 1f;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Vertical rulers are also reversed, since isReversed takes the same attribute value; the
     * constructor throws if the rv_padding values differ from the view padding by 1px or more.
     */
    public RuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RuleView);
        //取出各个number_dimen
        isReversed = isVertical = ta.getBoolean(R.styleable.RuleView_rv_isVertical, false);

        shortLineColor = ta.getColor(R.styleable.RuleView_rv_shortLineColor, Color.WHITE);
        longLineColor = ta.getColor(R.styleable.RuleView_rv_longLineColor, Color.YELLOW);
        // readDimension falls back to the dp default whenever the attribute is absent or negative,
        // e.g. a missing gap gives dpToPx(10).
        shortLineWidth = readDimension(ta, R.styleable.RuleView_rv_shortLineWidth, 1);
        shortGradationLength = readDimension(ta, R.styleable.RuleView_rv_shortGradationLen, 14);
        // Read directly, so the default is 1.6 times the short length already in pixels, e.g. 14dp
        // short gives 22.4dp long.
        longGradationLength = ta.getDimension(R.styleable.RuleView_rv_longGradationLen, shortGradationLength * 1.6f);
        gradationGap = readDimension(ta, R.styleable.RuleView_rv_gradationGap, 10);
        // The default of -10000dp is negative, so an unset attribute leads to the null branch
        // below.
        pointerDistance = readDimension(ta, R.styleable.RuleView_rv_pointerDistance, -10000);
        viewLength = readDimension(ta, R.styleable.RuleView_rv_viewLength, 0);
        horizontalPaddingStart = readDimension(ta, R.styleable.RuleView_rv_paddingLeft, 0);
        horizontalPaddingEnd = readDimension(ta, R.styleable.RuleView_rv_paddingRight, 0);
        verticalPaddingStart = readDimension(ta, R.styleable.RuleView_rv_paddingTop, 0);
        verticalPaddingEnd = readDimension(ta, R.styleable.RuleView_rv_paddingBottom, 0);
        if (Math.abs(horizontalPaddingStart - getPaddingLeft()) >= 1 || Math.abs(horizontalPaddingEnd - getPaddingRight()) >= 1
                || Math.abs(verticalPaddingStart - getPaddingTop()) >= 1 || Math.abs(verticalPaddingEnd - getPaddingBottom()) >= 1) {
            throw new RuntimeException("padding不一致，为了保证精确计算，请将paddingXXX也设置为rv_paddingXXX");
        }
        // Read after the padding check, so a mismatch throws before anything else is set.
        valueCount = ta.getInt(R.styleable.RuleView_rv_valueCount, 0);
        //小于0时以视图中点为pointerPos，否则以起始坐标为pointerPos
        if (pointerDistance < 0) {
            // A null pointerDistance makes getHalfSize use half the view length, putting the
            // pointer at the middle.
            pointerDistance = null;
        } else {
            // A non-negative attribute only selects this branch; the pointer sits at the start
            // padding and the attribute's own value is not kept.
            pointerDistance = getPaddingStartView();
        }
        //释放TypedArray
        ta.recycle();
        //初始化滑动配置等
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        //初始化画笔等
        initPaints(context);
    }

    //快速滑动的最小速度
    public final int minFlingVelocity = 75;
    //快速滑动的最大速度
    public final int maxFlingVelocity = 6000;

    /**
     * Integer division of valueCount by 100, clamped to 1..5, e.g. 250 ticks give 2 and 40 ticks
     * give 1; longer rulers get a higher velocity cap and a lower fling threshold.
     */
    private float getFlingVelocityScale() {
        return max(min(5, valueCount / 100), 1);
    }

    //速度追踪器
    public VelocityTracker velocityTracker;

    /**
     * -10000 marks an unset attribute, so any negative result also falls back to the dp default.
     */
    public final float readDimension(TypedArray ta, int index, int defValue) {
        float dimension = ta.getDimension(index, -10000);
        return dimension >= 0 ? dimension : dpToPx(defValue);
    }

    public final float dpToPx(float value) {
        return DensityUtil.dpToPx(value);
    }

    /**
     * Largest scroll distance: last tick position plus end padding minus the visible length, e.g.
     * 101 ticks, step 11px, no padding, 400px view gives 1100 - 400 = 700.
     */
    private float getMaxDistance() {
        return getDistanceOf(valueCount - 1) + getPaddingEndView() - getViewLength();
    }

    @Override
    public void computeScroll() {
        //返回true表示动画未执行完
        if (scroller.computeScrollOffset()) {
            // Flings run on Y for vertical rulers and on X for horizontal ones, matching the axis
            // used in onTouchEvent.
            if (isVertical) {
                //还需要滚动
                if (scroller.getCurrY() != scroller.getFinalY()) {
                    setCurrentDistance(scroller.getCurrY());
                    invalidate();
                    // Each frame updates the selected value so listeners see changes during the
                    // fling, not only at its end.
                    snapToNearest();
                } else {//动画执行完毕
                    // Reached on the first frame where the current position equals the final one;
                    // finishScroll then settles on a tick.
                    finishScroll();
                }
            } else {
                //还需要滚动
                if (scroller.getCurrX() != scroller.getFinalX()) {
                    setCurrentDistance(scroller.getCurrX());
                    invalidate();
                    snapToNearest();
                } else {//动画执行完毕
                    finishScroll();
                }
            }
        }
    }

    /**
     * Draws only ticks whose indices fall in the visible range [currentDistance, currentDistance +
     * view length], converted with distanceToIndex and clamped to valid indices.
     */
    public final void drawGradations(Canvas canvas) {
        //记录左右startD，endD
        float startD = getCurrentDistance();
        float endD = getCurrentDistance() + getViewLength();

        //短刻度线半长
        float shortLen = shortGradationLength / 2;
        //长刻度线半长
        float longLen = longGradationLength / 2;
        //中间点
        int centralPos = (isVertical ? getWidth() : getHeight()) / 2;
        //可见范围内的刻度下标
        int startIndex = distanceToIndex(startD), endIndex = distanceToIndex(endD);

        // Every longLineInterval-th index (0, 5, 10 by default) is drawn with the long length and
        // long paint.
        for (int i = startIndex; i <= endIndex; i++) {
            boolean showLongLine = i % longLineInterval == 0;
            //计算该刻度的距离
            float d = getDistanceOf(i) - getCurrentDistance();
            // Mirrors the on-screen offset so higher indices are drawn toward the start edge of
            // the view.
            if (isReversed) {
                d = getViewLength() - d;
            }
            float halfLen = showLongLine ? longLen : shortLen;
            // Vertical rulers draw horizontal strokes centered across the width; horizontal ones
            // draw vertical strokes centered across the height.
            float startX = isVertical ? (centralPos - halfLen) : d;
            float endX = isVertical ? (centralPos + halfLen) : d;
            float startY = isVertical ? d : (centralPos - halfLen);
            float endY = isVertical ? d : (centralPos + halfLen);
            canvas.drawLine(startX, startY, endX, endY, showLongLine ? longLinePaint : shortLinePaint);
        }
    }

    /**
     * 返回刻度i对应的距离
     *
     * @param i 刻度下标
     * @return 刻度i对应的距离
     */
    public final float getDistanceOf(int i) {
        // Linear mapping, e.g. start padding 8px, width 1px, gap 10px: tick 3 is at 8 + 3 * 11 =
        // 41.
        return getPaddingStartView() + i * (shortLineWidth + gradationGap);
    }

    private float getPaddingStartView() {
        return isVertical ? verticalPaddingStart : horizontalPaddingStart;
    }

    private float getPaddingEndView() {
        return isVertical ? verticalPaddingEnd : horizontalPaddingEnd;
    }

    /**
     * Scroll distance that puts tick value under the pointer: its position minus the pointer
     * offset from getHalfSize.
     */
    public final float getCenteredDistance(int value) {
        return getDistanceOf(value) - getHalfSize();
    }

    /**
     * 取视图有效长度
     *
     * @return 视图有效长度
     */
    private float getViewLength() {
        // A positive rv_viewLength overrides the measured height or width.
        return viewLength > 0 ? viewLength : isVertical ? getHeight() : getWidth();
    }

    /**
     * 返回刻度总个数
     */
    public int getValueCount() {
        return valueCount;
    }

    /**
     * 未指定pointerDistance时以中间值为pointerPos
     *
     * @return pointerPos
     */
    private float getHalfSize() {
        return pointerDistance != null ? pointerDistance : getViewLength() / 2;
    }

    /**
     * 获取当前距离值
     *
     * @return 当前距离
     */
    private float getCurrentDistance() {
        return currentDistance;
    }

    /**
     * 将下标限制在0到valueCount - 1之间
     *
     * @param index 刻度下标
     * @return 刻度i
     */
    public final int clampIndex(int index) {
        // With valueCount 0 the upper bound is -1 and the result is still 0.
        return max(0, min(index, valueCount - 1));
    }

    /**
     * Casting to int truncates toward zero, e.g. (41 - 8) / 11 = 3 and a distance of 50 also gives
     * 3.
     */
    public final int distanceToIndex(float distance) {
        return clampIndex((int) ((distance - getPaddingStartView()) / (shortLineWidth + gradationGap)));
    }

    /**
     * Index of the tick at or just before the pointer, since the pointer sits getHalfSize() past
     * the scroll distance.
     */
    public final int distanceToCenterIndex(float distance) {
        return distanceToIndex(distance + getHalfSize());
    }

    /**
     * 初始化滚动器和长短指示线画笔
     */
    public final void initPaints(Context context) {
        // The scroller is created here, so setEnabled, setValue and computeScroll depend on this
        // running in the constructor.
        scroller = new Scroller(context);
        shortLinePaint = new Paint();
        shortLinePaint.setStrokeWidth(shortLineWidth);
        shortLinePaint.setAntiAlias(true);
        shortLinePaint.setColor(shortLineColor);
        shortLinePaint.setStyle(Paint.Style.FILL);
        longLinePaint = new Paint();
        longLinePaint.setStrokeWidth(shortLineWidth);
        longLinePaint.setAntiAlias(true);
        longLinePaint.setColor(longLineColor);
        longLinePaint.setStyle(Paint.Style.FILL);
    }

    public boolean isDragging() {
        return isDragging;
    }

    /**
     * 计算指针处最近的刻度值，变化时回调
     */
    public final void snapToNearest() {
        //计算当前距离
        float currentDistance = getCurrentDistance();
        //获取指针处的刻度
        int lowerIndex = distanceToCenterIndex(currentDistance);
        // Clamped so the last tick compares with itself and cannot overflow the range.
        int higherIndex = clampIndex(lowerIndex + 1);
        //高距和低距，指针距离左右距离最近的刻度
        float lowerDistance = getCenteredDistance(lowerIndex);
        float higherDistance = getCenteredDistance(higherIndex);
        // Ties go to the lower index. Example: step 11, no padding, half size 200, distance 50:
        // lower 22 centers at 42, higher 23 at 53; 8 > 3, so 23 is chosen.
        if (abs(currentDistance - lowerDistance) <= abs(currentDistance - higherDistance)) {
            currentValue = lowerIndex;
        } else {
            currentValue = higherIndex;
        }
        // Only a change from the last notified value calls the listener; since it starts at 0,
        // landing on tick 0 first reports nothing.
        if (lastNotifiedValue != currentValue && currentValue >= 0) {
            lastNotifiedValue = currentValue;
            //回调监听
            if (onValueChangedListener != null) {
                onValueChangedListener.onValueChanged(currentValue);
            }
        }
    }

    /**
     * Moves the distance onto the current tick and reports progress, but not the value.
     */
    public final void notifyCurrentValue() {
        syncDistance(true);
    }

    public final void syncDistance(boolean notify) {
        updateDistance(getCenteredDistance(currentValue), notify);
    }

    /**
     * 设置value的监听器
     *
     * @param valueChangedListener value的监听器
     */
    public void setOnValueChangedListener(OnValueChangedListener valueChangedListener) {
        this.onValueChangedListener = valueChangedListener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-centers the current value for the new size without reporting progress.
        syncDistance(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawGradations(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断是否可点。不可点时直接返回
        if (!isEnabled()) {
            return false;
        }
        // getAction is not masked, so multi-pointer actions carrying a pointer index match none of
        // the cases below.
        int action = event.getAction();
        float pos = isVertical ? event.getY() : event.getX();
        // Negating the position flips every delta, so reversed rulers scroll the opposite way to
        // finger motion.
        if (isReversed) {
            pos = -pos;
        }
        // The tracker is created once and reused for later gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN://按下
                // A touch stops any running fling and ends a previous drag before a new gesture
                // starts.
                scroller.forceFinished(true);
                touchDownPos = pos;
                beginDrag();
                break;
            case MotionEvent.ACTION_MOVE://拖动
                float deltaPos = pos - lastTouchPos;
                // Moves within touchSlop of the down point only update lastTouchPos, so the first
                // real drag delta does not include the slop distance.
                if (!isDragging) {
                    //move距离过短。过滤
                    if (Math.abs(pos - touchDownPos) < touchSlop) {
                        lastTouchPos = pos;
                        return true;
                    } else {//判定为开始拖动
                        // Sets isDragging and calls onDragStart, so the slop branch is skipped for
                        // the rest of the gesture.
                        endDrag();
                    }
                }
                //更新滚动位置
                setCurrentDistance(getCurrentDistance() - deltaPos);
                invalidate();
                //对齐
                snapToNearest();
                break;
            case MotionEvent.ACTION_UP://手指抬起
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px/s capped at 6000 times the scale, e.g. 12000 for 250 ticks.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity * getFlingVelocityScale());
                float xVelocity = isVertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity();
                // The threshold is 75 divided by the scale, e.g. 37.5 px/s for 250 ticks; slower
                // releases snap at once.
                int initialVelocity = (int) xVelocity;
                //如果速度过快，fling
                if (Math.abs(initialVelocity) >= minFlingVelocity / getFlingVelocityScale()) {
                    // Finger motion toward larger coordinates lowers the distance, so the velocity
                    // is negated unless reversed, where the position was already negated.
                    if (!isReversed) {
                        initialVelocity = -initialVelocity;
                    }
                    if (isVertical) {
                        // Fling bounds are 0..getMaxDistance() on the active axis and fixed at 0
                        // on the other.
                        scroller.fling(
                                0,//起始X，水平恒定0
                                (int) getCurrentDistance(),//起始Y
                                0,//水平速度恒定0
                                initialVelocity,
                                0, 0, 0, (int) getMaxDistance());//滚动范围
                    } else {
                        scroller.fling(
                                (int) getCurrentDistance(),//起始X
                                0,//起始Y，垂直恒定0
                                initialVelocity,
                                0,//垂直速度恒定0
                                0, (int) getMaxDistance(), 0, 0);//滚动范围
                    }
                    invalidate();
                } else {
                    //取消滚动
                    finishScroll();
                }
                break;
        }
        // Also runs after ACTION_DOWN, so the first move's delta is measured from the down
        // position.
        lastTouchPos = pos;
        return true;
    }

    /**
     * 开始拖动
     */
    public final void endDrag() {
        //开始拖动监听
        if (this.onValueChangedListener != null) {
            // Despite its name this method starts a drag: it calls onDragStart, then sets
            // isDragging.
            this.onValueChangedListener.onDragStart();
        }
        isDragging = true;
    }

    /**
     * 更新距离
     *
     * @param distance 滚动距离
     */
    public void updateDistance(float distance, boolean needNotify) {
        float lastD = currentDistance;
        float endDistance = getMaxDistance();
        // Clamped to 0..max, except that a negative max, e.g. with zero ticks, yields that
        // negative max.
        currentDistance = min(max(0, distance), endDistance);

        // Progress is only recomputed when the ruler can scroll and the distance actually moved.
        if (endDistance > 0 && lastD != currentDistance) {
            // Example: distance 350 of max 700 gives 0.5.
            progress = currentDistance / endDistance;
            if (lastProgress != progress && progress >= 0) {
                lastProgress = progress;
                if (needNotify && onValueChangedListener != null) {
                    Logger2.log("onProgressChanged: %s", progress);
                    onValueChangedListener.onProgressChanged(progress);
                }
            }
        }
    }

    public final void finishScroll() {
        // Pick the nearest tick first, then move the distance exactly onto it with progress
        // reporting.
        snapToNearest();
        notifyCurrentValue();
        invalidate();
        // Despite its name this ends the drag: onDragEnd fires only if isDragging was set.
        beginDrag();
    }

    /**
     * 拖动结束
     */
    public final void beginDrag() {
        //拖动结束监听
        if (isDragging) {
            isDragging = false;
            if (onValueChangedListener != null) {
                onValueChangedListener.onDragEnd();
            }
        }
    }

    //设置滚动距离
    public void setCurrentDistance(float distance) {
        // Every touch and fling update goes through here, so progress is always reported for them.
        updateDistance(distance, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        //disable根据逻辑需要放弃移动和滑行
        if (!enabled) {
            // Disabling stops a fling and ends a drag; onTouchEvent then ignores input.
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            beginDrag();
        }
    }

    /**
     * 强制设置当前值
     *
     * @param value 要设置的值
     */
    public void setValue(int value) {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        currentValue = value;
        // Setting lastNotifiedValue too means the next snapToNearest calls no onValueChanged for
        // this value.
        lastNotifiedValue = value;
        // The distance is clamped in updateDistance, and neither progress nor value is reported
        // here.
        syncDistance(false);
        postInvalidate();
    }

    /**
     * 设置刻度总个数
     *
     * @param valueCount 刻度总个数
     */
    public void setValueCount(int valueCount) {
        // Only the count and redraw change; currentDistance is not re-synced, so the new max
        // applies on the next update.
        this.valueCount = valueCount;
        postInvalidate();
    }
}
