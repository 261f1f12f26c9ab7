/*
 * Wraps child views and, once a second finger touches, takes the touch stream from them to feed a
 * ScaleGestureDetector. onInterceptTouchEvent decides when this view takes over, onTouchEvent
 * passes events to the detector and ends scaling on lift or cancel, and onScale reports span
 * changes scaled by the touch slop. The scaling flag is shared by beginScaling and endScaling so
 * onScaleStart and onScaleEnd2 pair up. Turning scaling off ends an active scale and restores
 * plain FrameLayout handling.
 */
package com.dorratec.remote.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import logging2.Logger2;

public class ScaleView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * onScaleStart and onScaleEnd2 are called once per scaling episode; onScale2 receives the span
     * change divided by the touch slop.
     */
    public interface ScaleCallback {
        void onScaleStart();

        void onScale2(float factor);

        void onScaleEnd2();
    }

    public int touchSlop;
    public boolean supportScaling = true;

    /**
     * Reset on each new gesture and cleared by a second pointer, which makes this view intercept.
     */
    public boolean interceptAllowed = true;
    public boolean scaling;

    public ScaleCallback callback;

    public ScaleGestureDetector gestureDetector;

    public ScaleView(Context context) {
        super(context);
        initDetector();
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetector();
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDetector();
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDetector();
    }

    /**
     * Guarded by the flag so onScaleEnd2 fires at most once per beginScaling.
     */
    public final void endScaling() {
        if (scaling) {
            scaling = false;
            if (callback != null) {
                callback.onScaleEnd2();
            }
        }
    }

    public final void initDetector() {
        gestureDetector = new ScaleGestureDetector(getContext(), this);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public boolean isScaling() {
        return scaling;
    }

    public final void beginScaling() {
        if (supportScaling && !scaling) {
            scaling = true;
            if (callback != null) {
                callback.onScaleStart();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scaling is supported, a second pointer makes this return true, so children get a
        // cancel and later events come to onTouchEvent; otherwise normal FrameLayout interception
        // applies.
        if (supportScaling) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    //新的触摸序列开始，恢复默认拦截逻辑
                    interceptAllowed = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    //第二个触摸点按下，拦截事件用于多点缩放
                    interceptAllowed = false;
                    break;
            }
            //interceptAllowed为true，返回子View触摸事件；否则交给自己的onTouchEvent()处理
            return !interceptAllowed || super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Change in distance between the two fingers since the last handled event.
        float distance = detector.getCurrentSpan() - detector.getPreviousSpan();
        // Returning false leaves the detector's previous span unchanged, so small moves add up,
        // e.g. slop 16px and 5px per event reaches 20px on the fourth event.
        if (Math.abs(distance) <= touchSlop) {
            //移动距离过短，取消处理
            return false;
        }
        if (callback != null) {
            // Example: a 20px span change with slop 16 gives 1.25; shrinking spans give negative
            // values.
            callback.onScale2(distance / touchSlop);
        }
        //消耗event
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        beginScaling();
        return true;
    }

    /**
     * Ending is handled in onTouchEvent on full lift or cancel, not here.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                endScaling();
                break;
        }
        // When scaling is off, touches go to normal FrameLayout handling instead of the detector.
        return supportScaling ? gestureDetector.onTouchEvent(ev) : super.onTouchEvent(ev);
    }

    public void setOnScaleGestureListener(ScaleCallback listener) {
        this.callback = listener;
    }

    /**
     * Turning scaling off ends any scale in progress so the callback still gets its end call.
     */
    public void setSupportScaling(boolean supportScaling) {
        Logger2.log("setSupportScaling: %s", supportScaling);
        this.supportScaling = supportScaling;
        if (!supportScaling) {
            //不支持缩放时，取消正在进行的缩放
            endScaling();
        }
    }
}
