/*
 * Static helpers that switch a TextView between the default and default bold typefaces, and that
 * add or remove a text shadow.
 */
package com.dorratec.component.bindingadapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.dorratec.common.util.Screens;

public class TextViewAdapter {
    public static void setTextBold(TextView view, boolean isBold) {
        if(isBold){
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            view.setTypeface(Typeface.DEFAULT);
        }
    }

    public static void setTextShadow(TextView view, boolean isShadow, int shadowColor) {
        // Both offsets are zero, so the shadow sits evenly around the glyphs; a zero radius
        // removes it.
        view.getPaint().setShadowLayer(isShadow ? Screens.dp2px(2f) : 0.0f, 0.0f, 0.0f, shadowColor);
    }
}
