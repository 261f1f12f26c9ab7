/*
 * Exposes typed references to a bottom list dialog's list container and cancel text view, plus two
 * bindable variables: a callback and a nullable dark flag. Static factories inflate the list
 * dialog layout or wrap an existing view through ViewDataBinding, which returns the concrete
 * subclass. Setters are abstract so that subclass can mark each variable dirty and schedule a
 * rebind; getters return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.R;

public abstract class BottomListDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout list;

    @NonNull
    public final TextView cancelButton;

    /**
     * Receives the cancel action from the concrete binding; it may be null, in which case clicks
     * do nothing there.
     */
    @Bindable
    public BottomListDialog.BottomListCallback listener;

    /**
     * Boxed so it can be null; the concrete binding treats null as false when choosing drawables.
     */
    @Bindable
    public Boolean dark;

    /**
     * Only two views are passed in; the root layout is kept by the subclass, not here.
     */
    public BottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout list, TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.cancelButton = cancelButton;
    }

    /**
     * Changing the listener alone does not redraw anything; the click path reads it when a click
     * happens.
     */
    public abstract void setListener(@Nullable BottomListDialog.BottomListCallback listener);

    @Nullable
    public BottomListDialog.BottomListCallback getListener() {
        return listener;
    }

    public abstract void setDark(@Nullable Boolean dark);

    @Nullable
    public Boolean getDark() {
        return dark;
    }

    @NonNull
    public static BottomListDialogBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomListDialogBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomListDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the root view itself.
        return (BottomListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zyui_frag_bottom_list_dialog, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BottomListDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: true adds the new view to root, false uses root
        // only for layout parameters.
        return (BottomListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zyui_frag_bottom_list_dialog, root, attachToRoot, bindingComponent);
    }

    public static BottomListDialogBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomListDialogBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from the list dialog layout.
        return (BottomListDialogBinding)bind(bindingComponent, view, R.layout.zyui_frag_bottom_list_dialog);
    }
}
