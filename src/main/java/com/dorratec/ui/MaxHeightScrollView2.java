/*
 * A ScrollView whose measured height is capped by a maxHeight read from the MaxHeightScrollView
 * styleable; below the cap it measures like a plain ScrollView.
 */
package com.dorratec.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 最大高度滚动视图
 */
public class MaxHeightScrollView2 extends ScrollView {

    /**
     * In pixels; 0 or less means no cap, and it stays 0 when the view is built from a Context
     * alone, since that constructor reads no attributes.
     */
    public int maxHeight;

    public MaxHeightScrollView2(Context context) {
        super(context);
    }

    public MaxHeightScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // The current value is the default; match_parent or wrap_content give negative values and
        // so turn the cap off.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        if (maxHeight > 0) {
            // Replaces the parent's height spec with AT_MOST maxHeight: with maxHeight 300 px the
            // view is at most 300 px tall even when the parent offers exactly 500 px.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
