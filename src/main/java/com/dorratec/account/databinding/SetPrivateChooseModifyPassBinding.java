/*
 * Declares the binding type for the set_private_choose_modify_pass layout. It exposes the back
 * button, the title view and a ChooseModifyPassFragment.ClickProxy variable. Its static inflate
 * and bind methods all go through the library's data binding entry points with this layout id, and
 * the concrete subclass wires the click handlers.
 */
package com.dorratec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.set.privacy.ChooseModifyPassFragment;

public abstract class SetPrivateChooseModifyPassBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final TextView tvTitleCenter;

    /**
     * Holds the proxy whose goBack, goByPhone and goByEmail handle the taps. It is written only by
     * setClick in the subclass.
     */
    @Bindable
    protected ChooseModifyPassFragment.ClickProxy mClick;

    protected SetPrivateChooseModifyPassBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivTitleLeft, TextView tvTitleCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleLeft = ivTitleLeft;
        this.tvTitleCenter = tvTitleCenter;
    }

    /**
     * Left abstract so the implementation can flag the change and schedule a rebind, not merely
     * store the value.
     */
    public abstract void setClick(ChooseModifyPassFragment.ClickProxy Click);

    @Nullable
    public ChooseModifyPassFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static SetPrivateChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload it calls fixes the layout to
        // set_private_choose_modify_pass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SetPrivateChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SetPrivateChooseModifyPassBinding) ViewDataBinding.<SetPrivateChooseModifyPassBinding>inflateInternal(inflater, R.layout.set_private_choose_modify_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SetPrivateChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SetPrivateChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a container itself.
        return (SetPrivateChooseModifyPassBinding)ViewDataBinding.<SetPrivateChooseModifyPassBinding>inflateInternal(inflater, R.layout.set_private_choose_modify_pass, null, false, bindingComponent);
    }
    public static SetPrivateChooseModifyPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SetPrivateChooseModifyPassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that was already inflated. The cast assumes the view came from
        // set_private_choose_modify_pass.
        return (SetPrivateChooseModifyPassBinding)bind(bindingComponent, view, R.layout.set_private_choose_modify_pass);
    }
}
