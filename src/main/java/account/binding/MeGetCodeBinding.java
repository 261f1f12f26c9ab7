/*
 * Defines the typed handle for the me_account_get_code_frag layout: final references to ten of its
 * views, three bindable variables (view model, dark-mode flag, click handler), and static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the data
 * binding library picks the concrete class and the cast returns it. Setters are abstract: the
 * subclass stores the value and schedules a rebind, while the getters here only read the public
 * fields.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcoreui.widget.MeGetCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.getcode.GetCodeFragment;
import account.viewmodel.AccountViewModel;

public abstract class MeGetCodeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final CheckBox cbShowPassword;
    @NonNull
    public final CheckBox cbAutoLogin;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final MeNameView nameView;
    @NonNull
    public final MeGetCodeView getCodeView;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLogin;
    /**
     * These fields are public, so assigning one directly skips the matching setter and no rebind
     * is requested; views only pick up a new value through setViewModel, setDarkMode or
     * setCallback.
     */
    @Bindable
    public AccountViewModel mViewModel;
    @Bindable
    public Boolean mDarkMode;
    @Bindable
    public GetCodeFragment.GetCodeClickHandler mCallback;

    /**
     * The views are stored exactly as passed; the caller must supply views already found in the
     * inflated hierarchy. _localFieldCount goes to the superclass, which sizes its table of
     * observed fields from it.
     */
    public MeGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox cbAgreement
            , CheckBox cbShowPassword
            , CheckBox cbAutoLogin
            , ImageView ivBack
            , ImageView ivLogo
            , MeNameView nameView
            , MeGetCodeView getCodeView
            , TextView tvSubmit
            , TextView tvHint
            , TextView tvLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.cbShowPassword = cbShowPassword;
        this.cbAutoLogin = cbAutoLogin;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.nameView = nameView;
        this.getCodeView = getCodeView;
        this.tvSubmit = tvSubmit;
        this.tvHint = tvHint;
        this.tvLogin = tvLogin;
    }

    @NonNull
    public static MeGetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent(), so callers without a custom binding
        // component reach the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false, so the caller must add the returned root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeGetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only because this layout id resolves to a MeGetCodeBinding subclass;
        // passing another layout id here would raise a ClassCastException.
        return (MeGetCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_get_code_frag, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MeGetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MeGetCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_get_code_frag, root, attachToRoot, bindingComponent);
    }

    /**
     * The view passed in is expected to be the root of me_account_get_code_frag, already inflated,
     * not a new view.
     */
    public static MeGetCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeGetCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MeGetCodeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.me_account_get_code_frag);
    }

    @Nullable
    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Getters only read fields, but each setter must both store the value and request a rebind so
     * the views follow the new value.
     */
    public abstract void setViewModel(@Nullable AccountViewModel viewModel);

    @Nullable
    public Boolean getDarkMode() {
        return mDarkMode;
    }

    public abstract void setDarkMode(@Nullable Boolean darkMode);

    @Nullable
    public GetCodeFragment.GetCodeClickHandler getCallback() {
        return mCallback;
    }

    public abstract void setCallback(@Nullable GetCodeFragment.GetCodeClickHandler callback);
}
