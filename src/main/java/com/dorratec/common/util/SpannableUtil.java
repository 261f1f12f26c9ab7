package com.dorratec.common.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class SpannableUtil {

    private SpannableUtil() {
    }

    /**
     * Makes the first place of {@code target} in {@code text} a link in the given colour, underlined
     * and bold as asked, that runs the listener. A given spannable (of the same text) gets the link
     * added to the ones it has.
     */
    public static SpannableString createSpannable(SpannableString spannable, String text, String target, int color,
                                                  boolean underline, boolean bold, View.OnClickListener listener) {
        SpannableString result = spannable != null ? spannable : new SpannableString(text);
        int start = text.indexOf(target);
        if (start < 0) {
            return result;
        }
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
                paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
