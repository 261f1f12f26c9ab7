/*
 * Shows a confirm dialog fragment with an optional title, message, text input and positive and
 * negative buttons. Options go into a ConfirmDialogOptions object, either through the dialog's own
 * setters or through the fluent builder, whose build creates a dialog and passes it to
 * params.applyTo. After the view is created, the options are bound to the ConfirmDialogBinding and
 * an optional consumer may adjust it; window size is applied in onStart and the keyboard in
 * onResume. ClickHandler, set as the binding's listener, refreshes the input state and, depending
 * on the dismiss flags, closes the dialog before calling the supplied DialogListener.
 */
package com.dorratec.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.click.DialogListener;
import app.databinding.ConfirmDialogBinding;
import app.fragment.FragmentResources;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.SoftKeyboardUtils;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class ConfirmDialog extends RotationDialog {
    /**
     * 未设置
     */
    public static final int UNSET = -1;

    /**
     * Written by this dialog's setters; bindViews reads it in onViewCreated, while the listeners,
     * dismiss flags, showKeyboard and window size are read later, each time they are used.
     */
    private ConfirmDialogOptions params = new ConfirmDialogOptions();

    /**
     * Stored by onBindingCreated and null until then; getInputText, onResume and every
     * ClickHandler method dereference it.
     */
    private ConfirmDialogBinding binding;

    public void setTagPerInstance(boolean tagPerInstance) {
        params.tagPerInstance = tagPerInstance;
    }

    /**
     * Trims before returning, so input of only spaces counts as empty; for example "  " becomes ""
     * and updateButtonState then hides the clear group.
     */
    public String getInputText() {
        return binding.input.getText().toString().trim();
    }

    /**
     * Either value may be UNSET to keep that window dimension; onStart applies the pair, so a call
     * made after the dialog has started waits for the next start.
     */
    public void setWindowSize(int width, int height) {
        params.windowWidth = width;
        params.windowHeight = height;
    }

    public void setDark(boolean dark) {
        params.dark = dark;
    }

    public void setInputHint(String inputHint) {
        params.inputHint = inputHint;
    }

    public void setInputText(String inputText) {
        params.inputText = inputText;
    }

    public void setInputFilters(List<InputFilter> inputFilters) {
        params.inputFilters = inputFilters;
    }

    public void setMaxLength(int maxInputLength) {
        params.maxInputLength = maxInputLength;
    }

    public void setMessage(String message) {
        params.message = message;
    }

    public void setMessageColored(boolean messageColored) {
        params.messageColored = messageColored;
    }

    public void setNegativeButton(String negativeText, DialogListener negativeListener) {
        params.negativeText = negativeText;
        params.negativeListener = negativeListener;
    }

    public void setNegativeBold(boolean boldNegative) {
        params.boldNegative = boldNegative;
    }

    /**
     * Besides clearing the fragment's cancelable flag, turns off cancel on outside touch when the
     * dialog already exists; if called earlier, only the flag is set.
     */
    public void disableCancel() {
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Makes the dialog one that back and outside touches don't dismiss (the builder's setNonDismissable).
     */
    public void setCancelable() {
        setCancelable(false);
    }

    public void setTitleLines(int titleLines) {
        params.titleLines = titleLines;
    }

    /**
     * Both buttons then leave the dialog open, so a listener or other caller must dismiss it.
     */
    public void setManualDismiss() {
        params.noAutoDismiss = true;
    }

    /**
     * The consumer runs in onViewCreated right after bindViews, so its changes to the views come
     * after the options were applied.
     */
    public void setOnCreated(Consumer<ConfirmDialogBinding> onCreated) {
        params.bindingConsumer = onCreated;
    }

    public void setPositiveButton(String positiveText, DialogListener positiveListener) {
        params.positiveText = positiveText;
        params.positiveListener = positiveListener;
    }

    public void setPositiveBold(boolean boldPositive) {
        params.boldPositive = boldPositive;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        params.showKeyboard = showKeyboard;
    }

    public void setCenterGravity(boolean centerGravity) {
        params.centerGravity = centerGravity;
    }

    public void setTitle(CharSequence title) {
        params.title = title;
    }

    public void setTitleBold(boolean boldTitle) {
        params.boldTitle = boldTitle;
    }

    public void setTitleLinkable(boolean titleLinkable) {
        params.titleLinkable = titleLinkable;
    }

    /**
     * With an input shown, the negative button never dismisses on its own, even without
     * setManualDismiss.
     */
    public void setHasInput(boolean hasInput) {
        params.hasInput = hasInput;
    }

    @Override
    public String getFragmentTag() {
        // With tagPerInstance set, the tag comes from this instance's toString() rather
        // than the base tag.
        return params.tagPerInstance ? toString() : super.getFragmentTag();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested 100 ms after focus, via the input's message queue, and only
        // when showKeyboard is set.
        if (params.showKeyboard) {
            binding.input.requestFocus();
            binding.input.postDelayed(() -> SoftKeyboardUtils.showSoftKeyboard(getContext(), binding.input), 100);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // windowWidth and windowHeight size the window here. UNSET (-1) keeps
        // that dimension as it is. Because -1 also equals MATCH_PARENT, a match-parent size cannot
        // be requested this way. This runs on every start, so the size is applied again after each
        // restart.
        if ((params.windowWidth != UNSET || params.windowHeight != UNSET) && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // For example, windowWidth 600 with windowHeight UNSET calls setLayout(600, h),
                // where h is the current height from the window attributes.
                int width = params.windowWidth == UNSET ? window.getAttributes().width : params.windowWidth;
                int height = params.windowHeight == UNSET ? window.getAttributes().height : params.windowHeight;
                window.setLayout(width, height);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the binding from onBindingCreated; the values in params at this moment decide what
        // the views show.
        params.bindViews(binding);
        Optional.ofNullable(params.bindingConsumer).ifPresent(it -> {
            it.accept(binding);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.zyui_frag_confirm;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // The cast requires the layout from getLayoutId to produce a ConfirmDialogBinding; any
        // other binding fails here with ClassCastException.
        this.binding = (ConfirmDialogBinding) binding;
        // The handler is an inner class, so it reads params and binding at click time rather than
        // copying them.
        this.binding.setListener(new ClickHandler());
    }

    public final class ClickHandler {
        /**
         * Recomputes the clear group, positive button colour and counter from the trimmed input;
         * only the colour changes, not whether the button is enabled.
         */
        public void updateButtonState() {
            String input = getInputText();
            boolean empty = TextUtils.isEmpty(input);
            binding.clearGroup.setVisibility(empty ? View.GONE : View.VISIBLE);
            int colorId = empty ? R.color.dialog_color_positive_unable : R.color.dialog_color_positive;
            binding.positiveButton.setTextColor(ColorUtil.getColor(binding.positiveButton, colorId));

            if (params.hasMaxLength()) {
                // The count is of the trimmed text; for example maxInputLength 20 and input " abc
                // " show 3/20.
                binding.inputCounter.setText(input.length() + "/" + params.maxInputLength);
            } else {
                binding.inputCounter.setText("");
            }
        }

        public void clearInput() {
            binding.input.setText("");
        }

        public void onPositiveClick() {
            // noAutoDismiss keeps the dialog open. Otherwise dismissal is requested before the
            // listener runs.
            if (!params.noAutoDismiss) {
                dismissDialog();
            }
            // The positive button shows the positiveText of setPositiveButton/setConfirmButton.
            if (params.positiveListener != null) {
                // The dialog itself is passed, so the listener can read getInputText or dismiss it
                // when auto-dismiss is off.
                params.positiveListener.onDialog(ConfirmDialog.this);
            }
        }

        public void onNegativeClick() {
            // Dismisses only when there is no input and noAutoDismiss is off; for example, with
            // hasInput true a negative click leaves the dialog open for the listener to handle.
            if (!params.hasInput && !params.noAutoDismiss) {
                dismissDialog();
            }
            // The negative button shows the negativeText of setNegativeButton/setCancelButton.
            if (params.negativeListener != null) {
                params.negativeListener.onDialog(ConfirmDialog.this);
            }
        }
    }

    /**
     * The builder under the name most screens use: a ConfirmDialogBuilder.
     */
    public static class Builder extends ConfirmDialogBuilder {
        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int ignored) {
            super(context);
        }
    }

    /**
     * create returns a plain ConfirmDialog and self returns this, closing the generic self-type so
     * chained calls keep the ConfirmDialogBuilder type.
     */
    public static class ConfirmDialogBuilder extends BaseDialogBuilder<ConfirmDialogBuilder, ConfirmDialog> {

        public ConfirmDialogBuilder(Context context) {
            super(context);
        }

        public ConfirmDialogBuilder(Context context, int ignored) {
            super(context);
        }

        @Override
        public ConfirmDialog create() {
            return new ConfirmDialog();
        }

        @Override
        public ConfirmDialogBuilder self() {
            return this;
        }
    }

    /**
     * Fluent builder that collects options in its own ConfirmDialogOptions; each setter writes
     * into params and returns self(), typed T, so subclass chains need no casts, and subclasses
     * provide create for the dialog type E.
     */
    public static abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T, E>, E extends ConfirmDialog> {
        public final Context context;
        /**
         * One options object per builder, shared by every build call, so a second build starts
         * from all settings made so far.
         */
        public final ConfirmDialogOptions params;

        public BaseDialogBuilder(Context context) {
            this.context = context;
            params = new ConfirmDialogOptions();
        }

        public abstract T self();

        public abstract E create();

        /**
         * Gives null when the builder has no context, so every resource-id setter then stores a
         * null text.
         */
        public final String resolveString(@StringRes int stringId) {
            return context == null ? null : FragmentResources.getString(context, stringId);
        }

        public T setPositiveButton(String positiveText, DialogListener positiveListener) {
            params.positiveText = positiveText;
            params.positiveListener = positiveListener;
            return self();
        }

        public T setPositiveButton(@StringRes int positiveText, DialogListener positiveListener) {
            params.positiveText = resolveString(positiveText);
            params.positiveListener = positiveListener;
            return self();
        }

        /**
         * Delegates to the resource-id overload with the confirm string, so it needs a context
         * like the other resource setters.
         */
        public T setConfirmButton(DialogListener positiveListener) {
            setPositiveButton(R.string.confirm, positiveListener);
            return self();
        }

        public T setPositiveBold(boolean boldPositive) {
            params.boldPositive = boldPositive;
            return self();
        }

        public T setShowKeyboard(boolean showKeyboard) {
            params.showKeyboard = showKeyboard;
            return self();
        }

        public T setCenterGravity(boolean centerGravity) {
            params.centerGravity = centerGravity;
            return self();
        }

        public T setTitle(@StringRes int title) {
            params.title = resolveString(title);
            return self();
        }

        public T setTitle(CharSequence title) {
            params.title = title;
            return self();
        }

        public T setTitleBold(boolean boldTitle) {
            params.boldTitle = boldTitle;
            return self();
        }

        public T setTitleLinkable(boolean titleLinkable) {
            params.titleLinkable = titleLinkable;
            return self();
        }

        /**
         * Returns null without showing when the manager is already destroyed or when building or
         * showing throws; the exception is only printed, so callers must check the result.
         */
        @Nullable
        public E show(@NonNull FragmentManager manager) {
            try {
                if (manager.isDestroyed()) {
                    return null;
                } else {
                    E dialog = build();
                    dialog.showDialog(manager);
                    return dialog;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public T setHasInput(boolean hasInput) {
            params.hasInput = hasInput;
            return self();
        }

        /**
         * Null filters are ignored; the others accumulate in call order, and no builder method
         * removes them.
         */
        public T addInputFilter(InputFilter inputFilter) {
            if (inputFilter != null) {
                params.inputFilters.add(inputFilter);
            }
            return self();
        }

        public T setTagPerInstance(boolean tagPerInstance) {
            params.tagPerInstance = tagPerInstance;
            return self();
        }

        /**
         * Each call creates a fresh dialog through create and hands it to applyTo with the current
         * options; show builds through here too.
         */
        public E build() {
            E dialog = create();
            params.applyTo(dialog);
            return dialog;
        }

        public T setNonDismissable() {
            params.nonDismissable = true;
            return self();
        }

        /**
         * Same UNSET rule per dimension as the dialog's setWindowSize, applied when the dialog
         * starts.
         */
        public T setWindowSize(int width, int height) {
            params.windowWidth = width;
            params.windowHeight = height;
            return self();
        }

        public T setDark(boolean dark) {
            params.dark = dark;
            return self();
        }

        public T setInputHint(@StringRes int inputHint) {
            params.inputHint = resolveString(inputHint);
            return self();
        }

        public T setInputHint(String inputHint) {
            params.inputHint = inputHint;
            return self();
        }

        public T setLayoutRes(int layoutRes) {
            params.titleLines = layoutRes;
            return self();
        }

        public T setInputText(String inputText) {
            params.inputText = inputText;
            return self();
        }

        public T setMaxLength(int maxInputLength) {
            params.maxInputLength = maxInputLength;
            return self();
        }

        public T setMessage(@StringRes int message) {
            params.message = resolveString(message);
            return self();
        }

        public T setMessage(String message) {
            params.message = message;
            return self();
        }

        public T setMessageColored(boolean messageColored) {
            params.messageColored = messageColored;
            return self();
        }

        public T setNegativeButton(@StringRes int negativeText, DialogListener negativeListener) {
            params.negativeText = resolveString(negativeText);
            params.negativeListener = negativeListener;
            return self();
        }

        /**
         * Uses the cancel string resource through the resource-id overload, so it also needs a
         * context.
         */
        public T setCancelButton(DialogListener negativeListener) {
            setNegativeButton(R.string.cancel, negativeListener);
            return self();
        }

        public T setNegativeButton(String negativeText, DialogListener negativeListener) {
            params.negativeText = negativeText;
            params.negativeListener = negativeListener;
            return self();
        }

        public T setNegativeBold(boolean boldNegative) {
            params.boldNegative = boldNegative;
            return self();
        }

        public T setSingleButton() {
            params.hasProgress = true;
            return self();
        }

        /**
         * Sets the same flag as the dialog's setManualDismiss, so neither button dismisses
         * automatically.
         */
        public T setNoAutoDismiss() {
            params.noAutoDismiss = true;
            return self();
        }

        /**
         * The consumer is kept in the options and runs after the views are bound.
         */
        public T setOnCreated(Consumer<ConfirmDialogBinding> onCreated) {
            params.bindingConsumer = onCreated;
            return self();
        }
    }
}
