/*
 * Supplies NVtView as the render view type for BasePlayerView. getT builds a new NVtView from this
 * view's context on each call, and all three constructors pass straight through to the base class.
 */
package com.dorratec.vt.vtplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.dorratec.vt.videotransmissioninterface.BasePlayerView;
import com.dorratec.vt.vtplayer.view.NVtView;

public class VtPlayerView extends BasePlayerView<NVtView> {
    public VtPlayerView(Context context) {
        super(context);
    }

    public VtPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VtPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected NVtView getT() {
        return new NVtView(getContext());
    }
}
