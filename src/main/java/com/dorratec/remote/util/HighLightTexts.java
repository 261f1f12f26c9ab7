/*
 * Builds SpannableStrings that color matches of a search term or turn one phrase into a colored,
 * clickable link. matcherSearchTitle colors every occurrence, while getHighLightSpan marks only
 * the first and can be chained by passing its previous result back in.
 */
package com.dorratec.remote.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighLightTexts {

    public static SpannableString matcherSearchTitle(int color, String text, String keyWord) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
            return new SpannableString(text);
        }
        SpannableString sMessage = new SpannableString(text);
        try {
            // LITERAL treats regex symbols in the keyword as plain text, and the case flags let
            // "Ab" match "aB", Unicode letters included.
            Pattern p = Pattern.compile(keyWord, Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.UNICODE_CASE);
            Matcher m = p.matcher(sMessage);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(color);
                sMessage.setSpan(redForegroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sMessage;
    }

    public static SpannableString getHighLightSpan(SpannableString sMessage, String fullText, String highLightText, int color, boolean expand, View.OnClickListener onClickListener) {
        if (sMessage == null) {
            sMessage = new SpannableString(fullText);
        }
        // Offsets come from fullText, so a passed-in sMessage must hold the same text.
        int index = fullText.indexOf(highLightText);
        //判断字符串中是否包含高亮文字
        if (index == -1) {
            return sMessage;
        }
        //如果这个bt的文字包括这个锚文字，则为其设置Span属性
        int end = index + highLightText.length();
        // Expanding widens the span one character each side: "cd" in "abcde" goes from 2..4 to
        // 1..5, and the clamping below keeps "ab" at 0 instead of -1.
        if (expand) {
            index--;//为了两个字符都高亮 设定span位置
            end += 1;
        }

        if (expand) {
            int startLimit = 0;
            if (index < startLimit) {
                index = 0;//当前只存在一个范围控制，忽视其他情况
            }
            if (end > fullText.length()) {
                end = fullText.length();
            }
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Setting only the color replaces ClickableSpan's default drawing, so the link
                // shows no underline.
                ds.setColor(color);
            }
        };

        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span.
        sMessage.setSpan(clickableSpan, index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sMessage;

    }


}
