/*
 * A RenderContainer for PlaneSampler views; each constructor only passes through to the
 * superclass, and the int variant ignores its number.
 */
package app.video.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import render.PlaneSampler;

import video.player.RenderContainer;

public class VtRenderView extends RenderContainer<PlaneSampler> {

    public VtRenderView(@NonNull Context context) {
        super(context);
    }

    public VtRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VtRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VtRenderView(Context context, int i) {
        super(context);
    }

    /**
     * Builds a new PlaneSampler on this container's context on every call rather than returning a
     * cached one.
     */
    @Override
    public PlaneSampler getT() {
        return new PlaneSampler(getContext());
    }
}
