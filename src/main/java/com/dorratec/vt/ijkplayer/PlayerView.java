/*
 * View class for the ijkplayer backend: a BasePlayerView typed on TextureRenderView whose
 * constructors only delegate and whose getT builds the render view.
 */
package com.dorratec.vt.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.dorratec.vt.ijkplayer.media.TextureRenderView;
import com.dorratec.vt.videotransmissioninterface.BasePlayerView;

/**
 * 视频播放画面控件
 */
public class PlayerView extends BasePlayerView<TextureRenderView> {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new TextureRenderView on this view's context at each call.
     */
    @Override
    protected TextureRenderView getT() {
        return new TextureRenderView(getContext());
    }
}
