/*
 * Button that clips itself to a rounded rectangle. When the background can be copied, it also
 * replaces the background with a state list: a pressed overlay, a faded disabled copy and the
 * plain background.
 */
package com.dorratec.ui;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatButton;

import com.dorratec.common.util.ColorUtil;

public class RoundedButton extends AppCompatButton {

    public RoundedButton(Context context) {
        super(context);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyRoundedBackground(float radius, Drawable background) {
        //set rounded background
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's width and height at the moment the outline is requested, so the
                // rounding follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);

        //set state
        Drawable.ConstantState constant = background.getConstantState();
        // Without a constant state no separate disabled copy can be made, so only the clipping is
        // applied and the background stays as it was.
        if (constant == null) {
            return;
        }

        StateListDrawable stateList = new StateListDrawable();
        //pressed
        Drawable[] layers = new Drawable[]{background, new ColorDrawable(ColorUtil.getColor(this.getResources(), R.color.zyui_btn_pressed_bg, null))};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        stateList.addState(new int[]{android.R.attr.state_pressed}, layerDrawable);
        //disable
        Drawable disabled = constant.newDrawable().mutate();
        disabled.setAlpha((int) (255 * 0.4));
        stateList.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        //default
        stateList.addState(new int[]{}, background);

        this.setBackground(stateList);
        //remove the default state list animator
        this.setStateListAnimator(null);
    }
}
