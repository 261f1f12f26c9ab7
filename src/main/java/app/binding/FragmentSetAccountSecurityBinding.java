/*
 * Binds the account-security layout, R.layout.fragment_set_account_security, exposing only its
 * back ImageView and a bindable AccountClickHandlers variable. The constructor stores the back
 * view it is given. A concrete subclass implements setClick and decides how a new handler reaches
 * the views. The static factories either wrap an existing view with bind or inflate the layout
 * with inflateInternal. Every variant without a component argument forwards
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.edit.SetAccountSecurityFragment;

public abstract class FragmentSetAccountSecurityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    /**
     * Current handler for back and option clicks. Null is allowed, and getClick returns the field
     * directly.
     */
    @Bindable
    public SetAccountSecurityFragment.AccountClickHandlers mClick;

    public FragmentSetAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }

    public abstract void setClick(@Nullable SetAccountSecurityFragment.AccountClickHandlers click);

    @Nullable
    public SetAccountSecurityFragment.AccountClickHandlers getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentSetAccountSecurityBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetAccountSecurityBinding fromViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Expects a view from the account-security layout. bind is told that layout id, and the
        // result is cast to this type.
        return (FragmentSetAccountSecurityBinding)bind(bindingComponent, view, R.layout.fragment_set_account_security);
    }

    @NonNull
    public static FragmentSetAccountSecurityBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetAccountSecurityBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetAccountSecurityBinding fromInflaterWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSetAccountSecurityBinding)inflateInternal(inflater, R.layout.fragment_set_account_security, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSetAccountSecurityBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, leaving placement of the root view to the caller.
        return (FragmentSetAccountSecurityBinding)inflateInternal(inflater, R.layout.fragment_set_account_security, null, false, bindingComponent);
    }
}
