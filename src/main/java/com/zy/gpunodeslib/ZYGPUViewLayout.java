/*
 * Wraps a ZYGPUView in a RelativeLayout. Each constructor calls the matching RelativeLayout
 * constructor, then creates one ZYGPUView, adds it as a child and keeps it in the public gpuview
 * field.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ZYGPUViewLayout extends RelativeLayout {
    /**
     * 显示视频帧的控件
     */
    public ZYGPUView gpuview = null;

    public ZYGPUViewLayout(Context context) {
        super(context);
        // The view is built from getContext() after super returns, so it shares the layout's
        // context.
        gpuview = new ZYGPUView(getContext());
        addView(gpuview);
    }
    public ZYGPUViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuview = new ZYGPUView(getContext(), attrs);
        addView(gpuview);
    }

    public ZYGPUViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr reaches only the layout; the child view gets just attrs.
        gpuview = new ZYGPUView(getContext(), attrs);
        addView(gpuview);
    }

    public ZYGPUViewLayout(Context context, AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // defStyleAttr and defStyleRes style only the layout; the child view gets just attrs.
        gpuview = new ZYGPUView(getContext(), attrs);
        addView(gpuview);
    }
}
