package com.dorratec.component.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * The caller uses the boolean result in the same way as onTouchEvent's.
 */
public interface OnItemTouchListener<T> {
    /**
     * 与{@link View#onTouchEvent(MotionEvent)}方法具有相同的返回含义，
     * 若接受处理该事件，传入true，
     * 若不接受处理该事件，传入false
     *
     * @param position  传入item的Position
     * @param data      传入item对应的javaBean
     */
    boolean onItemTouch(View view, int position, T data, MotionEvent event);
}
