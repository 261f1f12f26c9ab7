/*
 * FrameLayout that hosts one render view supplied by the subclass through getT. Each constructor
 * calls attachRenderView, which empties the layout and adds that view. getRenderView reattaches
 * when no first child exists.
 */
package video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RenderContainer<T extends RenderTextureView> extends FrameLayout {
    public abstract T getT();

    public RenderContainer(@NonNull Context context) {
        super(context);
        // getT runs here, during construction, so it must not rely on subclass fields that are set
        // in the subclass constructor.
        attachRenderView();
    }

    public RenderContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attachRenderView();
    }

    public RenderContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachRenderView();
    }

    public void attachRenderView() {
        removeAllViews();
        addView(getT());
    }

    public T getRenderView() {
        if (getChildAt(0) == null) {
            attachRenderView();
        }
        // The cast is unchecked, so the first child must be the T that getT supplies.
        return (T) getChildAt(0);
    }
}
