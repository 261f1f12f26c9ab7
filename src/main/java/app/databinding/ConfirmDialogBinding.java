/*
 * Exposes typed references to every view of a confirm dialog layout, from the title, message,
 * input with counter and clear controls to the button pair, divider and layout guides, plus a
 * click handler and a nullable dark flag as bindable variables. Static factories inflate the
 * confirm layout or wrap an existing view through ViewDataBinding, which returns the concrete
 * subclass. The setters are abstract so that subclass can mark each variable dirty, notify
 * observers and request a rebind. The views are final and non-null once constructed; the variables
 * may change or be null at any time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.R;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    /**
     * Thin view whose background colour the concrete binding sets per theme.
     */
    @NonNull
    public final View divider;

    /**
     * Text field whose after-change events are forwarded to the handler by the concrete binding.
     */
    @NonNull
    public final EditText input;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View forehead;

    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references at once.
     */
    @NonNull
    public final Group clearGroup;

    /**
     * Layout-only guide line; it has no drawing and no bound values.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Click sends onNegativeClick to the handler; its text colour follows the dark flag.
     */
    @NonNull
    public final Button negativeButton;

    /**
     * Click sends onPositiveClick to the handler.
     */
    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView messageText;

    /**
     * Counter text view; no binding expression writes to it.
     */
    @NonNull
    public final TextView inputCounter;

    @NonNull
    public final TextView titleText;

    /**
     * Click sends clearInput to the handler.
     */
    @NonNull
    public final View clearButton;

    @NonNull
    public final View clearIcon;

    /**
     * Handler for button clicks, input clearing and button-state updates; a null handler makes
     * those events do nothing.
     */
    @Bindable
    public ConfirmDialog.ClickHandler listener;

    /**
     * Boxed and nullable; the concrete binding reads null as false.
     */
    @Bindable
    public Boolean dark;

    /**
     * Thirteen views arrive in a fixed order; the root layout and button bar are kept by the
     * subclass instead.
     */
    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, EditText input, ConstraintLayout container, View forehead, Group clearGroup,
        Guideline guideline, Button negativeButton, Button positiveButton, TextView messageText,
        TextView inputCounter, TextView titleText, View clearButton, View clearIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.input = input;
        this.container = container;
        this.forehead = forehead;
        this.clearGroup = clearGroup;
        this.guideline = guideline;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
        this.inputCounter = inputCounter;
        this.titleText = titleText;
        this.clearButton = clearButton;
        this.clearIcon = clearIcon;
    }

    /**
     * The click path reads this field when an event happens, so replacing it needs no view
     * changes.
     */
    public abstract void setListener(@Nullable ConfirmDialog.ClickHandler listener);

    @Nullable
    public ConfirmDialog.ClickHandler getListener() {
        return listener;
    }

    /**
     * Changing it recolours text, backgrounds and dividers on the next pass.
     */
    public abstract void setDark(@Nullable Boolean dark);

    @Nullable
    public Boolean getDark() {
        return dark;
    }

    @NonNull
    public static ConfirmDialogBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the root view itself.
        return (ConfirmDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zyui_frag_confirm, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: true adds the view to root, false uses root only
        // for layout parameters.
        return (ConfirmDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zyui_frag_confirm, root, attachToRoot, bindingComponent);
    }

    public static ConfirmDialogBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmDialogBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from the confirm dialog layout.
        return (ConfirmDialogBinding)bind(bindingComponent, view, R.layout.zyui_frag_confirm);
    }
}
