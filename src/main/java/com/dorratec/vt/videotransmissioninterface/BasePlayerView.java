/*
 * Keeps a subclass-built render view as the FrameLayout's child at index 0. Every constructor adds
 * it, and getRenderView rebuilds it if that slot is empty.
 */
package com.dorratec.vt.videotransmissioninterface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BasePlayerView<T extends AbstractTextureView> extends FrameLayout {

    public BasePlayerView(Context context) {
        super(context);
        addRenderView();
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addRenderView();
    }

    public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addRenderView();
    }

    /**
     * Clearing first puts the new view at index 0, where getRenderView looks for it.
     */
    public void addRenderView() {
        removeAllViews();
        T iRenderView = getT();
        addView(iRenderView);
    }

    public T getRenderView() {
        if (getChildAt(0) == null){
            addRenderView();
        }
        return (T) getChildAt(0);
    }

    /**
     * Runs inside the base constructor, before subclass field initializers, so it must not rely on
     * subclass fields.
     */
    protected abstract T getT();
}
