/*
 * Concrete confirm dialog binding that colours the dialog's texts, background, divider and button
 * separators for light or dark mode, and forwards clicks and text edits to the handler.
 * dirtyFlags, guarded by synchronized(this), holds three bits: handler, dark and full rebind. The
 * setters set a bit and request a rebind, and executeBindings takes and clears the bits before
 * applying values. Callbacks are made once in the constructor and attached only on a full rebind.
 * They read the current handler when an event fires, so swapping the handler needs no new wiring.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.R;

import binding.BR;
import callback.TextChangeListener;
import callback.ViewClickListener;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding implements ViewClickListener.ClickHandler, TextChangeListener.TextChangeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 14 are located by view id; slots 0 to 8 are the views this binding writes to,
        // found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.forehead, 10);
        sViewsWithIds.put(R.id.fl_message_container, 11);
        sViewsWithIds.put(R.id.view_input_clear, 12);
        sViewsWithIds.put(R.id.group_clear, 13);
        sViewsWithIds.put(R.id.tv_num_input, 14);
    }
    /**
     * Slot 0, the dialog root, whose background switches with the dark flag.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Slot 6, the buttons' container, which gets a themed divider drawable.
     */
    @NonNull
    public final LinearLayout buttonBar;
    /**
     * Clear button callback, source id 2.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Positive button callback, source id 4.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Negative button callback, source id 3.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * After-text-changed callback for the input, source id 1.
     */
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback4;

    // bits 0x1: listener, 0x2: dark, 0x4: full rebind
    public long dirtyFlags = -1L;
    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14, are filled from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters: for example, slot 11, located by the
        // message container id, becomes container, and slot 3 becomes input.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[10]
            , (Group) bindings[13]
            , (Guideline) bindings[9]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (View) bindings[4]
            , (View) bindings[12]
            );
        this.divider.setTag(null);
        this.input.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.buttonBar = (LinearLayout) bindings[6];
        this.buttonBar.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        // Click and text callbacks number their sources separately; _internalCallbackOnClick
        // switches on 2, 3 and 4 only.
        mCallback1 = new ViewClickListener(this, 4);
        mCallback3 = new ViewClickListener(this, 2);
        mCallback2 = new ViewClickListener(this, 3);
        mCallback4 = new TextChangeListener(this, 1);
        // Ensures the first pass both colours the views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which passes both the 0x6 colour mask and the
                // 0x4 listener mask.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handler and dark are matched by their ids; any other id returns false and changes
        // nothing.
        if (BR.listener == variableId) {
            setListener((ConfirmDialog.ClickHandler) variable);
        }
        else if (BR.dark == variableId) {
            setDark((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ConfirmDialog.ClickHandler Listener) {
        // Only bit 0x1 is set, and no mask in executeBindings includes it, so the views stay as
        // they are.
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setDark(@Nullable Boolean Dark) {
        // Null is accepted and later becomes false through safeUnbox.
        this.dark = Dark;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dark);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so a setter running during this pass triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable dialogBackground = null;
        int messageColor = 0;
        int dividerColor = 0;
        Boolean dark = this.dark;
        int positiveColor = 0;
        boolean darkUnboxed = false;
        int negativeColor = 0;
        Drawable buttonDivider = null;
        int titleColor = 0;

        // Mask 0x6 means dark changed or a full rebind is pending; for example, flags 0x2 & 0x6 is
        // nonzero, so all seven resources are read again.
        if ((dirtyFlags & 0x6L) != 0) {
                // read dark
                darkUnboxed = ViewDataBinding.safeUnbox(dark);
            if((dirtyFlags & 0x6L) != 0) {
                if(darkUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read dark ? @drawable/com_dialog_dark_bg : @drawable/com_dialog_bg
                dialogBackground = AppCompatResources.getDrawable(root.getContext(), darkUnboxed ? R.drawable.com_dialog_dark_bg : R.drawable.com_dialog_bg);
                // read dark ? @color/dialog_color_positive_dark : @color/dialog_color_positive
                positiveColor = ViewDataBinding.getColorFromResource(positiveButton, darkUnboxed ? R.color.dialog_color_positive_dark : R.color.dialog_color_positive);
                // read dark ? @color/dialog_color_negative_dark : @color/dialog_color_negative
                negativeColor = ViewDataBinding.getColorFromResource(negativeButton, darkUnboxed ? R.color.dialog_color_negative_dark : R.color.dialog_color_negative);
                // read dark ? @color/zyui_bg_5 : @color/dialog_color_title
                titleColor = ViewDataBinding.getColorFromResource(titleText, darkUnboxed ? R.color.zyui_bg_5 : R.color.dialog_color_title);
                // read dark ? @drawable/shape_divider_confirm_dark : @drawable/shape_divider_confirm
                buttonDivider = AppCompatResources.getDrawable(buttonBar.getContext(), darkUnboxed ? R.drawable.shape_divider_confirm_dark : R.drawable.shape_divider_confirm);
                // read dark ? @color/dialog_color_message_dark : @color/dialog_color_message
                messageColor = ViewDataBinding.getColorFromResource(messageText, darkUnboxed ? R.color.dialog_color_message_dark : R.color.dialog_color_message);
                // read dark ? @color/dialog_color_divider_dark : @color/dialog_color_divider
                dividerColor = ViewDataBinding.getColorFromResource(divider, darkUnboxed ? R.color.dialog_color_divider_dark : R.color.dialog_color_divider);
        }
        // Applies every themed value in one block, so all views switch together.
        if ((dirtyFlags & 0x6L) != 0) {
            // The divider colour is set as a background drawable built from the int.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.root, dialogBackground);
            this.negativeButton.setTextColor(negativeColor);
            this.positiveButton.setTextColor(positiveColor);
            this.messageText.setTextColor(messageColor);
            this.titleText.setTextColor(titleColor);
            // setDividerDrawable exists from API 11, so older builds keep the default.
            if(ViewDataBinding.getBuildSdkInt() >= 11)this.buttonBar.setDividerDrawable(buttonDivider);
        }
        // Runs only on a full rebind; the listeners are wired once and stay attached across later
        // dark changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change callback is installed; before-change, on-change and
            // length-attribute handling are passed null.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, mCallback4, null);
            this.negativeButton.setOnClickListener(mCallback2);
            this.positiveButton.setOnClickListener(mCallback1);
            this.clearButton.setOnClickListener(mCallback3);
        }
    }

    /**
     * Every edit of the input asks the handler to refresh the buttons; nothing happens if no
     * handler is set.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        ConfirmDialog.ClickHandler listener = this.listener;
        if (listener != null) {
            listener.updateButtonState();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId picks the button: 2 clear, 3 negative, 4 positive; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // The handler is read into a local so one null check covers the call.
                ConfirmDialog.ClickHandler listener2 = this.listener;
                if (listener2 != null) {
                    listener2.clearInput();
                }
                break;
            }
            case 3: {
                ConfirmDialog.ClickHandler listener3 = this.listener;
                if (listener3 != null) {
                    listener3.onNegativeClick();
                }
                break;
            }
            case 4: {
                ConfirmDialog.ClickHandler listener1 = this.listener;
                if (listener1 != null) {
                    listener1.onPositiveClick();
                }
                break;
            }
        }
    }
}
