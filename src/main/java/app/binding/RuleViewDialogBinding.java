/*
 * Gives typed access to the single RuleView in the camera_rule_view_dialog layout. The inflateView
 * overloads and bindView hand that layout id to the data binding base class and cast the binding
 * it returns. The constructor only stores the view that the subclass resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.widge.RuleView;

public abstract class RuleViewDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.dorratec.remote.widge.RuleView ruleView;
/**
 * _localFieldCount goes straight to the base class; RuleViewDialogBindingImpl passes 0 because it
 * observes nothing.
 */
public RuleViewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RuleView ruleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleView = ruleView;
}
@NonNull
public static RuleViewDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then inflates without a parent through the two-argument
    // overload.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RuleViewDialogBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static RuleViewDialogBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while camera_rule_view_dialog resolves to a RuleViewDialogBinding
    // subclass.
    return (RuleViewDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.camera_rule_view_dialog, root, attachToRoot, bindingComponent);
}
@Deprecated
@NonNull
public static RuleViewDialogBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller must attach getRoot(), for example as
    // dialog content.
    return (RuleViewDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.camera_rule_view_dialog, null, false, bindingComponent);
}
public static RuleViewDialogBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static RuleViewDialogBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view from camera_rule_view_dialog instead of inflating a new one.
    return (RuleViewDialogBinding)bind(bindingComponent, view, R.layout.camera_rule_view_dialog);
}
}
