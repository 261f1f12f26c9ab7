/*
 * Collects ConfirmDialog settings and applies them in two stages. apply(ConfirmDialog) copies the
 * chosen options onto a dialog, and apply(ZyuiFragConfirmBinding) pushes the fields into the
 * inflated views. The binding stage chooses between message mode and input mode, builds the input
 * filter chain, and sets visibility, fonts, colours and margins from the fields.
 */
package com.dorratec.ui;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.common.util.ExResources;
import com.dorratec.component.callback.OnDialogClickListener;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.databinding.ZyuiFragConfirmBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 配置型对象 , 用来对 ConfirmDialog 设置属性
 */
final class ConfirmDialogParams {
    /**
     * Default for inputMaxLength; a LengthFilter of this size is added unless the limit is set
     * negative.
     */
    public static final int INPUT_MAX_LENGTH = 20;
    /**
     * consumer of dialog onCreate
     */
    Consumer<ZyuiFragConfirmBinding> consumer;
    String title;
    String message;
    boolean showInput;
    String hint;
    String input;

    String negativeText, positiveText;
    OnDialogClickListener negativeListener, positiveListener;

    boolean noCancelOutsideTouch;
    boolean enable;
    boolean noItselfDismiss;// 点击后不自动关闭
    boolean isTextCenter;
    boolean isNegativeTextBold; // 取消按钮文字是否粗体
    boolean isPositiveTextBold; // 确定按钮文字是否粗体
    boolean isTitleBold; // 标题是否粗体
    /**
     * -1 means unset, and this value is passed to setCustomSize unchanged.
     */
    int customWidth = -1, customHeight = -1;

    /**
     * Caller-supplied filters, appended after the length filter.
     */
    List<InputFilter> inputFilters = new ArrayList<>();
    /**
     * input max length
     */
    int inputMaxLength = INPUT_MAX_LENGTH;
    /**
     * rotation of dialog
     * -1 means not set
     */
    int rotation = -1;

    /**
     * Optional parts are forwarded only when set, while the centring flag, bold flags, size,
     * consumer, filters and max length are always passed.
     */
    void apply(ConfirmDialog confirm) {
        if (title != null) {
            confirm.setTitle(title);
        }
        if (message != null) {
            confirm.setMessage(message);
        }
        if (showInput) {
            confirm.showInput(true);
            confirm.setHint(hint);
            confirm.setInput(input);
        }
        if (noCancelOutsideTouch) {
            confirm.setNoCancelableOutsideTouch();
        }
        // A button is set only when both its text and its listener exist; text without a listener
        // is not forwarded here.
        if (negativeText != null && negativeListener != null) {
            confirm.setNegativeButton(negativeText, negativeListener);
        }
        if (positiveText != null && positiveListener != null) {
            confirm.setPositiveButton(positiveText, positiveListener);
        }
        if (enable) {
            confirm.enable();
        }
        if (noItselfDismiss) {
            confirm.setNoItselfDismiss();
        }
        confirm.setTextCenter(isTextCenter);
        confirm.setCustomSize(customWidth, customHeight);
        // -1 is the unset marker, so the dialog keeps its own initial rotation.
        if (-1 != rotation) {
            confirm.setInitRotation(rotation);
        }
        confirm.setTitleBold(isTitleBold);
        confirm.setNegativeTextBold(isNegativeTextBold);
        confirm.setPositiveTextBold(isPositiveTextBold);
        confirm.setOnCreateConsumer(consumer);

        confirm.setInputFilters(inputFilters);
        confirm.setInputMaxLength(inputMaxLength);
    }

    /**
     * 配置属性到界面上
     */
    void apply(ZyuiFragConfirmBinding itemViewBinding) {
        // skin
        applySkin(itemViewBinding);

        // The list is built fresh on each call, so the length filter is never added twice across
        // calls.
        List<InputFilter> filterList = new ArrayList<>();
        // With the default of 20, LengthFilter(20) comes first and custom filters follow it.
        if (isLimitInputMaxLength()) {
            filterList.add(new InputFilter.LengthFilter(inputMaxLength));
        }

        // 拼装 inputFilters
        filterList.addAll(inputFilters);
        // If the list is empty, the EditText keeps whatever filters it already has.
        if (filterList.size() > 0) {
            itemViewBinding.etInput.setFilters(filterList.toArray(new InputFilter[filterList.size()]));
        }

        // creating font type
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        // An empty title leaves tvTitle's visibility as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            itemViewBinding.tvTitle.setText(title);
            itemViewBinding.tvTitle.setVisibility(View.VISIBLE);
            itemViewBinding.tvTitle.setTypeface(isTitleBold ? boldTypeface : normalTypeface);
        }
        // 标题、内容，可居中展示
        itemViewBinding.tvTitle.setGravity(isTextCenter ? Gravity.CENTER : Gravity.START);
        itemViewBinding.tvMessage.setGravity(isTextCenter ? Gravity.CENTER : Gravity.START);

        // input or message
        itemViewBinding.tvMessage.setVisibility(showInput ? View.GONE : TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        itemViewBinding.etInput.setVisibility(showInput ? View.VISIBLE : View.GONE);
        itemViewBinding.tvNumInput.setVisibility(showInput ? View.VISIBLE : View.GONE);

        // The message shows only outside input mode and only when non-empty; in input mode it
        // stays hidden even if set.
        if (!showInput) { // show message
            if (!TextUtils.isEmpty(message)) {
                itemViewBinding.tvMessage.setText(message);
            }
        } else {
            itemViewBinding.etInput.setHint(hint);
            itemViewBinding.etInput.setText(input);

            // input maxlength show
            String inputStr = itemViewBinding.etInput.getText().toString().trim();
            // The text is trimmed, so input of only spaces counts as no input: the clear button is
            // hidden, the counter is blank and the positive colour is greyed. For example, " ab "
            // with a maximum of 20 shows "2/20".
            boolean noInput = TextUtils.isEmpty(inputStr);
            itemViewBinding.viewInputClear.setVisibility(noInput ? View.GONE : View.VISIBLE);

            // A maximum of 0 or below shows no counter.
            if (inputMaxLength > 0 && !noInput) {
                itemViewBinding.tvNumInput.setText(inputStr.length() + "/" + inputMaxLength);
            } else {
                itemViewBinding.tvNumInput.setText(""); // 不设置数字
            }

            // 根据是否有输入内容设置确定按钮颜色
            int positiveColorRes = noInput ? R.color.dialog_color_positive_unable : R.color.dialog_color_positive;
            // In input mode this colour replaces the one applySkin set earlier.
            itemViewBinding.positive.setTextColor(ExResources.getColor(itemViewBinding.positive, positiveColorRes));
        }

        // && binds tighter than ||, so this reads as no title, or no message outside input mode.
        // For example, title "A" with a null message and no input removes the margin.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message) && !showInput) {
            // 没有标题，或没有内容需要展示时，去掉内容的上边距
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemViewBinding.flMessageContainer.getLayoutParams();
            layoutParams.topMargin = 0;
            itemViewBinding.flMessageContainer.setLayoutParams(layoutParams);
        }

        // Positive text is set whenever it is non-null, even without a listener, unlike the
        // negative button below.
        if (positiveText != null) {
            itemViewBinding.positive.setText(positiveText);
            itemViewBinding.positive.setTypeface(isPositiveTextBold ? boldTypeface : normalTypeface);
        }

        if (negativeText != null && negativeListener != null) {
            itemViewBinding.negative.setVisibility(View.VISIBLE);
            itemViewBinding.negative.setText(negativeText);
            itemViewBinding.negative.setTypeface(isNegativeTextBold ? boldTypeface : normalTypeface);
        }
    }

    private void applySkin(ZyuiFragConfirmBinding itemViewBinding) {
        // The skinned dialog_color_positive colour is applied to the positive button.
        int titleColor = SkinResources.getColor(itemViewBinding.getRoot().getContext(), R.color.dialog_color_positive);
        itemViewBinding.positive.setTextColor(titleColor);
    }

    public boolean isLimitInputMaxLength() {
        // Zero counts as limited, and LengthFilter(0) blocks all typing; -1 adds no length filter
        // and shows no counter.
        return inputMaxLength >= 0;
    }

}
