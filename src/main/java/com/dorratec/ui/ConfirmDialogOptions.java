/*
 * Holds the options of a confirm dialog as public fields and moves them into the dialog in two
 * ways. applyTo copies them onto a ConfirmDialog through its setters, some only when their value
 * is set. bindViews writes them straight into an inflated ConfirmDialogBinding: title and message
 * text, typefaces, gravity, input hint, text and filters, the character counter, button colors and
 * the dark flag. Fields are read when these methods run, so later changes take effect only on the
 * next call.
 */
package com.dorratec.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.click.DialogListener;
import app.databinding.ConfirmDialogBinding;

import com.dorratec.common.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ConfirmDialogOptions {

    /**
     * 最大能输入的字符，但是默认值20
     */
    public static final int DEFAULT_MAX_LENGTH = 20;

    public CharSequence title;
    public boolean titleLinkable;
    public String message;
    public boolean hasInput;
    public boolean hasProgress;
    /**
     * 一级标题的行数
     */
    public int titleLines = -1;
    /**
     * Both sizes go to setWindowSize unchanged, the -1 defaults included.
     */
    public int windowWidth = -1;
    public int windowHeight = -1;
    /**
     * 输入提示文本
     */
    public String inputHint;
    public String inputText;
    public String negativeText;
    public DialogListener negativeListener;
    public String positiveText;
    public DialogListener positiveListener;
    /**
     * 居中显示
     */
    public boolean centerGravity;
    public boolean noAutoDismiss;
    public boolean nonDismissable;
    /**
     * 二级标题颜色
     */
    public boolean messageColored;
    /**
     * 字体加粗
     */
    public boolean boldTitle;
    public boolean boldNegative;
    public boolean boldPositive;
    public boolean dark;
    public boolean showKeyboard;
    public boolean tagPerInstance = true;
    /**
     * Extra filters; bindViews places the length filter from maxInputLength ahead of them.
     */
    public List<InputFilter> inputFilters = new ArrayList<>();
    public int maxInputLength = DEFAULT_MAX_LENGTH;
    public Consumer<ConfirmDialogBinding> bindingConsumer;

    public void applyTo(ConfirmDialog dialog) {
        // Linkability is forwarded only together with a non-null title.
        if (title != null) {
            dialog.setTitle(title);
            dialog.setTitleLinkable(titleLinkable);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        // Hint and text are pushed only when input is enabled, and either may be null.
        if (hasInput) {
            dialog.setHasInput(true);
            dialog.setInputHint(inputHint);
            dialog.setInputText(inputText);
        }
        if (hasProgress) {
            dialog.disableCancel();
        }
        // A button is registered only when both its text and listener are set; bindViews still
        // writes positiveText onto the button even with no listener.
        if (negativeText != null && negativeListener != null) {
            dialog.setNegativeButton(negativeText, negativeListener);
        }
        if (positiveText != null && positiveListener != null) {
            dialog.setPositiveButton(positiveText, positiveListener);
        }
        if (nonDismissable) dialog.setCancelable();
        if (noAutoDismiss) dialog.setManualDismiss();
        dialog.setCenterGravity(centerGravity);
        dialog.setWindowSize(windowWidth, windowHeight);
        if (-1 != titleLines) dialog.setTitleLines(titleLines);
        dialog.setTitleBold(boldTitle);
        dialog.setMessageColored(messageColored);
        dialog.setNegativeBold(boldNegative);
        dialog.setPositiveBold(boldPositive);
        dialog.setOnCreated(bindingConsumer);
        dialog.setInputFilters(inputFilters);
        dialog.setMaxLength(maxInputLength);
        dialog.setDark(dark);
        dialog.setShowKeyboard(showKeyboard);
        dialog.setTagPerInstance(tagPerInstance);
    }

    public void bindViews(ConfirmDialogBinding bind) {
        // Resets the positive button to its normal color first; in input mode it is recolored
        // below from the input's content.
        setTitleColor(bind);

        // Filter order is the LengthFilter first, then inputFilters; with the default 20 and one
        // extra filter the input gets two filters, and an empty list leaves the view's own filters
        // untouched.
        ArrayList<InputFilter> filters = new ArrayList<>();
        if (hasMaxLength()) filters.add(new InputFilter.LengthFilter(maxInputLength));
        filters.addAll(inputFilters);
        if (filters.size() > 0) {
            bind.input.setFilters(filters.toArray(new InputFilter[filters.size()]));
        }

        // Here normal is the bold default typeface and regular the non-bold one; the bold flags
        // pick between them.
        Typeface normal = Typeface.defaultFromStyle(Typeface.BOLD);
        Typeface regular = Typeface.defaultFromStyle(Typeface.NORMAL);
        if (!TextUtils.isEmpty(title)) {
            bind.titleText.setText(title);
            bind.titleText.setVisibility(View.VISIBLE);
            bind.titleText.setTypeface((boldTitle) ? normal : regular);
            // LinkMovementMethod makes link spans in the title clickable; null removes any earlier
            // movement method.
            bind.titleText.setMovementMethod(titleLinkable ?
                    LinkMovementMethod.getInstance() : null);
        }
        if (messageColored) {
            bind.messageText.setTextColor(Color.parseColor("#74747A"));
        }

        bind.titleText.setGravity(centerGravity ? Gravity.CENTER : Gravity.START);
        bind.messageText.setGravity(centerGravity ? Gravity.CENTER : Gravity.START);

        // Message and input exclude each other: with hasInput the message stays GONE even when
        // set, and without it the message shows only when non-empty.
        bind.messageText.setVisibility((!hasInput && !TextUtils.isEmpty(message)) ? View.VISIBLE : View.GONE);
        bind.input.setVisibility(hasInput ? View.VISIBLE : View.GONE);
        bind.inputCounter.setVisibility(hasInput ? View.VISIBLE : View.GONE);

        if (!hasInput && !TextUtils.isEmpty(message)) bind.messageText.setText(message);
        if (hasInput) {
            bind.input.setHint(inputHint);
            bind.input.setText(inputText);
            // Counter and clear icon use the trimmed text: inputText " ab " gives length 2 and the
            // counter 2/20 with the default limit, while blank text hides the clear icon and
            // empties the counter.
            String s = bind.input.getText().toString().trim();
            boolean inputEmpty = TextUtils.isEmpty(s);
            bind.clearIcon.setVisibility(inputEmpty ? View.GONE : View.VISIBLE);
            if (maxInputLength > 0 && !inputEmpty) {
                bind.inputCounter.setText(s.length() + "/" + maxInputLength);
            } else {
                bind.inputCounter.setText("");
            }
            // While the trimmed input is empty the positive button takes the disabled color,
            // overriding the reset done by setTitleColor.
            int color = inputEmpty ? R.color.dialog_color_positive_unable : R.color.dialog_color_positive;
            bind.positiveButton.setTextColor(ColorUtil.getColorFromView(bind.positiveButton, color));
        }

        // With no title, or with nothing below it (no message and no input), the container's top
        // margin is set to 0; its layout params must be MarginLayoutParams for the cast.
        if (TextUtils.isEmpty(title)
                || (TextUtils.isEmpty(message) && !hasInput)) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) bind.container.getLayoutParams();
            p.topMargin = 0;
            bind.container.setLayoutParams(p);
        }

        if (positiveText != null) {
            bind.positiveButton.setText(positiveText);
            bind.positiveButton.setTypeface(!boldPositive ? regular : normal);
        }
        // The negative button is made visible only here; without text and listener it keeps the
        // visibility from the layout.
        if (negativeText != null && negativeListener != null) {
            bind.negativeButton.setVisibility(View.VISIBLE);
            bind.negativeButton.setText(negativeText);
            bind.negativeButton.setTypeface(!boldNegative ? regular : normal);
        }
        bind.setDark(dark);
    }

    /**
     * 确认按钮恢复默认颜色
     *
     * @param bind 对话框的 Bind
     */
    public final void setTitleColor(ConfirmDialogBinding bind) {
        // The color is resolved through the root view's context, so it follows that context's
        // resources.
        int defaultColor = ColorUtil.getColor(bind.getRoot().getContext(), R.color.dialog_color_positive);
        bind.positiveButton.setTextColor(defaultColor);
    }

    public boolean hasMaxLength() {
        // True for 0 and up; a negative maxInputLength adds no length filter.
        return maxInputLength >= 0;
    }
}
