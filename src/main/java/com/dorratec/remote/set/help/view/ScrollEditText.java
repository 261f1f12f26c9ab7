/*
 * Lets an `EditText` inside a scrolling parent scroll its own text first, then hands the drag back
 * to the parent. While the text can scroll, touches ask the parent not to intercept. Once the text
 * reaches its top or bottom, the parent is released and the rest of that gesture is turned into
 * cancel events. `scrollable` is recomputed on every measure, and the block is lifted at each new
 * `ACTION_DOWN`.
 */
package com.dorratec.remote.set.help.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollEditText extends AppCompatEditText {

    public boolean touchBlocked = false;
    /**
     * Text layout height minus the visible content height. For example, a 600px layout in a 400px
     * view with 20px top and bottom padding gives 600 - 360 = 240. The value is negative when the
     * text fits.
     */
    public int scrollRange;

    public boolean scrollable;

    private void resetState() {
    }

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * If the range is 240 and scrollY is 0, then 0 < 239, so this returns true. If the text fits,
     * for example with a range of -50, then 0 > 0 and 0 < -51 are both false, so this returns
     * false, just as for a range of exactly 0.
     */
    public final boolean isScrollable() {
        int currentY = getScrollY();
        int height = getLayout().getHeight();
        scrollRange = height - (getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }

        return (currentY > 0 || currentY < (scrollRange - 1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchBlocked = false;
        }

        if (touchBlocked) {
            // From here to the next down event, every event reaches this view as `ACTION_CANCEL`,
            // which ends its own handling of the drag.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scrollable = isScrollable();
    }

    /**
     * 滚动时处理是否拦截事件问题.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // 这里直接在滚动到 0 或者最大值时, 取消拦截.
        if (t == scrollRange || t == 0) {
            // At either end, the parent may intercept again and the rest of this gesture is
            // cancelled for this view, so continued dragging moves the parent instead.
            getParent().requestDisallowInterceptTouchEvent(false);
            touchBlocked = true;
        }
    }

    /**
     * 根据是否可滚动设置是否拦截事件.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTouchEvent = super.onTouchEvent(event);
        // While the text can scroll, the parent is kept from intercepting until an edge sets
        // `touchBlocked`. When it cannot scroll, the parent is always free to take the touch.
        if (scrollable) {
            if (!touchBlocked) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return onTouchEvent;
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            return onTouchEvent;
        }
    }
}
