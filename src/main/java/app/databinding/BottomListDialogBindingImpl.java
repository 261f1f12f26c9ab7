/*
 * Concrete bottom list dialog binding that picks light or dark drawables for the list, its
 * dividers and the cancel button, and forwards cancel clicks to the listener. dirtyFlags, guarded
 * by synchronized(this), records which of listener, dark or full rebind changed; setters set bits
 * and request a rebind, and executeBindings takes and clears them. A full rebind also installs the
 * click listener and outline clipping once, while dark changes only swap drawables.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.R;

import binding.BR;
import callback.ViewClickListener;

public class BottomListDialogBindingImpl extends BottomListDialogBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view in this layout is found through its binding tag, not by id.
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the layout root; it gets no drawable here but its tag is cleared in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Routes cancel clicks into _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    // bits 0x1: listener, 0x2: dark, 0x4: full rebind
    public long dirtyFlags = -1L;
    public BottomListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 list, 2 cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BottomListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.list.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full pass has a listener object to attach.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, which passes both the 0x6 and 0x4 masks in
                // executeBindings.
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
        // Listener and dark are matched by their ids; any other id returns false without changes.
        if (BR.listener == variableId) {
            setListener((BottomListDialog.BottomListCallback) variable);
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
    public void setListener(@Nullable BottomListDialog.BottomListCallback Listener) {
        // Stored before flagging; bit 0x1 is outside every mask executeBindings checks, since
        // clicks read the listener live.
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setDark(@Nullable Boolean Dark) {
        // Null is accepted here and becomes false later through safeUnbox.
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
        // Takes and clears the bits under the lock so changes made during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean dark = this.dark;
        boolean darkUnboxed = false;
        Drawable dividerDrawable = null;
        Drawable listBackground = null;
        Drawable cancelButtonBackground = null;

        // Mask 0x6 means dark changed or a full rebind is pending; a listener-only change with
        // flags 0x1 skips all drawable work.
        if ((dirtyFlags & 0x6L) != 0) {
                // read dark
                darkUnboxed = ViewDataBinding.safeUnbox(dark);
            if((dirtyFlags & 0x6L) != 0) {
                if(darkUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read dark ? @drawable/shape_dark_divider : @drawable/shape_divider
                dividerDrawable = AppCompatResources.getDrawable(list.getContext(), darkUnboxed ? R.drawable.shape_dark_divider : R.drawable.shape_divider);
                // read dark ? @drawable/com_bottom_dialog_list_dark_bg : @drawable/com_bottom_dialog_list_bg
                listBackground = AppCompatResources.getDrawable(list.getContext(), darkUnboxed ? R.drawable.com_bottom_dialog_list_dark_bg : R.drawable.com_bottom_dialog_list_bg);
                // read dark ? @drawable/selector_bottom_list_btn_dark_color : @drawable/com_bottom_dialog_list_bg
                cancelButtonBackground = darkUnboxed ? AppCompatResources.getDrawable(cancelButton.getContext(), R.drawable.selector_bottom_list_btn_dark_color) : AppCompatResources.getDrawable(cancelButton.getContext(), R.drawable.com_bottom_dialog_list_bg);
        }
        // Runs only on a full rebind: outline clipping and the click listener are set once, since
        // neither depends on dark.
        if ((dirtyFlags & 0x4L) != 0) {
            // setClipToOutline exists from API 21, so older builds skip it.
            if(ViewDataBinding.getBuildSdkInt() >= 21)this.list.setClipToOutline(true);
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Backgrounds and the divider are applied together, so the list and button always
            // match the same theme.
            ViewBindingAdapter.setBackground(this.list, listBackground);
            ViewBindingAdapter.setBackground(this.cancelButton, cancelButtonBackground);
            // setDividerDrawable exists from API 11, hence the guard.
            if(ViewDataBinding.getBuildSdkInt() >= 11)this.list.setDividerDrawable(dividerDrawable);
        }
    }

    /**
     * Reads the listener at click time, so a later setListener takes effect without a rebind; with
     * a null listener the click is ignored. sourceId is not checked because only one click
     * callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        BottomListDialog.BottomListCallback listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
