/*
 * Caps a `ScrollView`'s height at the `maxHeight` layout attribute while still allowing it to be
 * shorter. The one-argument constructor reads no attributes, so `maxHeight` stays 0 and no cap
 * applies.
 */
package com.dorratec.remote.set.help.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dorratec.remote.R;

public class MaxHeightScrollView extends ScrollView {

    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // The attribute may hold a pixel size or `match_parent`/`wrap_content`, which come back as
        // negative constants. Those values fail the `> 0` check in `onMeasure`, so there is no
        // cap. If the attribute is absent, the current value, 0, is kept.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        if (maxHeight > 0) {
            // This replaces the parent's spec entirely, mode included, so the cap is used even
            // where the parent gave `EXACTLY` or a smaller limit.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
