/*
 * Declares the view fields and bindable variables for the quick login layout, along with the
 * static ways to obtain a binding for it. Concrete subclasses supply setModel and setClick. Every
 * inflate and bind helper resolves the layout me_account_login_quick_frag through ViewDataBinding
 * and casts the result to this type.
 */
package com.dorratec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.me.account.AccountViewModel;
import com.dorratec.account.me.account.LoginQuickFragment;
import com.dorratec.account.me.account.widget.InputCodeView;
import com.dorratec.account.me.account.widget.MeNameView;

public abstract class MeAccountLoginQuickFragBinding extends ViewDataBinding {
    @NonNull
    public final Button btGetCode;
    @NonNull
    public final CheckBox cbAgreeDorratec;
    @NonNull
    public final TextView cbChange;
    @NonNull
    public final InputCodeView cvCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final MeNameView mnvName;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvLoginCode;
    @NonNull
    public final TextView tvTitleContent;
    @NonNull
    public final TextView tvTopRight;
    /**
     * Only the abstract setters write these fields. The getters return whatever was last set,
     * which is null before any setter runs.
     */
    @Bindable
    protected AccountViewModel mModel;
    @Bindable
    protected LoginQuickFragment.ClickProxy mClick;

    /**
     * _localFieldCount is passed unchanged to the base class, which sizes its observer slots from
     * it. Each view argument is stored as-is in the matching final field.
     */
    protected MeAccountLoginQuickFragBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btGetCode,
            CheckBox cbAgreeDorratec, TextView cbChange, InputCodeView cvCode, ImageView ivBack, ImageView ivTitle,
            MeNameView mnvName, TextView tvCommit, TextView tvGetCode, TextView tvLoginCode, TextView tvTitleContent,
            TextView tvTopRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btGetCode = btGetCode;
        this.cbAgreeDorratec = cbAgreeDorratec;
        this.cbChange = cbChange;
        this.cvCode = cvCode;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.mnvName = mnvName;
        this.tvCommit = tvCommit;
        this.tvGetCode = tvGetCode;
        this.tvLoginCode = tvLoginCode;
        this.tvTitleContent = tvTitleContent;
        this.tvTopRight = tvTopRight;
    }

    public abstract void setModel(@Nullable AccountViewModel Model);

    @Nullable
    public AccountViewModel getModel() {
        return mModel;
    }

    public abstract void setClick(@Nullable LoginQuickFragment.ClickProxy Click);

    @Nullable
    public LoginQuickFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Takes the default DataBindingComponent and then defers to the four-argument overload.
     */
    @NonNull
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout mapping to a subclass of this type. attachToRoot decides
        // whether the inflated view is added to root.
        return ((MeAccountLoginQuickFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_login_quick_frag,
                root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload, using
        // the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ((MeAccountLoginQuickFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_login_quick_frag,
                null, false, bindingComponent));
    }

    @NonNull
    public static MeAccountLoginQuickFragBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeAccountLoginQuickFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from me_account_login_quick_frag, because the result is cast to this
        // binding type.
        return ((MeAccountLoginQuickFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.me_account_login_quick_frag));
    }
}
