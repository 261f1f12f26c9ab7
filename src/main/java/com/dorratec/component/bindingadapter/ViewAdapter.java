/*
 * Static helpers that set a View's visibility, layout parameters and click listener from simple
 * values. The visibility helpers tie showing to an animation, and the layout helpers change the
 * view's existing params and reapply them with setLayoutParams so the view lays out again.
 */
package com.dorratec.component.bindingadapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratec.common.util.Screens;
import com.dorratec.component.callback.OnPreventFastClickListener;

public class ViewAdapter {
    /**
     * A non-null animation starts and shows the view; null stops any animation and hides it with
     * GONE, so it frees its space.
     */
    public static void setAnimation(View view, Animation animation){
        if(animation != null){
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }else {
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setAnimation, but a null animation leaves the view INVISIBLE, so it keeps its space.
     */
    public static void setAnimationInVisible(View view, Animation animation){
        if(animation != null){
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }else {
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only acts when the parent is a ConstraintLayout and the ratio has a ':' or '/' separator,
     * such as "16:9" or "16/9"; anything else is ignored.
     */
    public static void setDimensRatio(View view, String dimensRatio) {
        if(!(view.getParent() instanceof ConstraintLayout)){
            return;
        }
        int pos = dimensRatio.indexOf(':');
        if (pos < 0) pos = dimensRatio.indexOf('/');
        if (pos < 0) return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.dimensionRatio = dimensRatio;
        view.setLayoutParams(layoutParams);
    }

    public static void setMarginTop(View view, int topDp, int bottomDp){
        // Requires MarginLayoutParams; both the top and the bottom margin are replaced, from
        // values given in dp.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = Screens.dp2px(topDp);
        layoutParams.bottomMargin = Screens.dp2px(bottomDp);
        view.setLayoutParams(layoutParams);
    }

    public static void setOnPreventFastClickListener(View view, OnPreventFastClickListener clickListener){
        view.setOnClickListener(clickListener);
    }

    public static void bindIsGone(View view, boolean isGone){
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }
}
