/*
 * Abstract TextureView base that also implements RenderView. Its constructors only forward to
 * TextureView, and concrete subclasses supply the RenderView behaviour.
 */
package video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import media.player.RenderView;

public abstract class RenderTextureView extends TextureView implements RenderView {
    public RenderTextureView(Context context) {
        super(context);
    }

    public RenderTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RenderTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RenderTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // The constructors below ignore their extra int arguments.
    public RenderTextureView(Context context, int extra) {
        super(context);
    }

    /**
     * Forwards only context and attrs, so style lookup runs as if no default style attribute or
     * resource were given.
     */
    public RenderTextureView(Context context, AttributeSet attrs, int extra, int extra2, int extra3) {
        super(context, attrs);
    }

    public RenderTextureView(Context context, AttributeSet attrs, int defStyleAttr, int extra, int extra2, int extra3) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Matches the four-argument TextureView constructor, with the three trailing ints dropped.
     */
    public RenderTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int extra, int extra2, int extra3) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
