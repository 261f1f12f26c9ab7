/*
 * Builds SpannableStrings for text views. One method makes the first occurrence of a substring
 * clickable and colored. The other colors every occurrence of a keyword, ignoring case.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 文字点击事件
 */
public class SpanUtils {

    /**
     * @param span          可操作span
     * @param content       内容
     * @param stringEvent   要点击的字符串
     * @param color         字体颜色
     * @param isHaveSymbol  有前后“”
     * @param clickListener 点击事件
     */
    public static SpannableString setClickableSpan(SpannableString span, String content, String stringEvent, @ColorInt int color, boolean isHaveSymbol, final View.OnClickListener clickListener) {
        // When span is null, a new one is built from content. A span passed in should hold the
        // same text, because all offsets are computed from content.
        if (span == null) {
            span = new SpannableString(content);
        }
        // Only the first occurrence is used. If the substring is absent, the span is returned
        // unchanged.
        int start = content.indexOf(stringEvent);
        if (start == -1) {
            return span;
        }
        int end;
        // With symbols, the range widens by one character on each side to cover the surrounding
        // quotes. In “ab”, "ab" is found at 1 with length 2, so start becomes 0 and end becomes
        // 0+2+2 = 4.
        if (isHaveSymbol) {
            start--;
            end = start + stringEvent.length() + 2;
        } else {
            end = start + stringEvent.length();
        }
        // Clamping handles a match at the very start or end of content, where there is no quote on
        // that side to include.
        if (isHaveSymbol) {
            if (start < 0) {
                start = 0;
            }
            if (end > content.length()) {
                end = content.length();
            }
        }

        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at start join the clickable range, but text
        // inserted at end does not.
        span.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    clickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is set here. The default underline that ClickableSpan's own
                // updateDrawState would apply is therefore not drawn.
                ds.setColor(color);
            }

        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 高亮字符串中的关键词(忽略大小写)
     *
     * @param matchColor 关键词颜色
     * @param textStr    目标字符串
     * @param matchStr   关键词字符串
     * @return 高亮关键词的字符串
     */
    public static SpannableString highlightKeyword(@ColorInt int matchColor, String textStr, String matchStr) {
        // Null text becomes an empty string. An empty keyword returns the text without styling.
        if (TextUtils.isEmpty(textStr) || TextUtils.isEmpty(matchStr)) {
            return new SpannableString(textStr == null ? "" : textStr);
        }
        SpannableString spannableString = new SpannableString(textStr);
        try {
            String keyword = matchStr;
            // LITERAL makes the keyword match as plain text, so characters such as . or ( match
            // themselves. UNICODE_CASE extends case-insensitive matching beyond ASCII.
            Pattern pattern = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.UNICODE_CASE);
            Matcher matcher = pattern.matcher(spannableString);
            // Each non-overlapping match gets its own ForegroundColorSpan, and find resumes after
            // the previous match.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(matchColor);

                spannableString.setSpan(redForegroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }
}
