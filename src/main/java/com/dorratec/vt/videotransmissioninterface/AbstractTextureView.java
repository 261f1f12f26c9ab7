/*
 * Gives a TextureView that also takes on the IRenderView contract; all IRenderView methods are
 * left to concrete subclasses.
 */
package com.dorratec.vt.videotransmissioninterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.dorratec.vt.videotransmissioninterface.media.IRenderView;

/**
 * Each constructor only forwards its arguments to the matching TextureView constructor.
 */
public abstract class AbstractTextureView extends TextureView implements IRenderView {

    public AbstractTextureView(Context context) {
        super(context);
    }

    public AbstractTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
