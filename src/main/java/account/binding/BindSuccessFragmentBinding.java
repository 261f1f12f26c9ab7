/*
 * Declares the binding for the set_private_bind_success_frag layout. It holds the layout's icon,
 * title and frame views, plus three bindable variables: a click handler, an enabled flag and a
 * settings view model. Its static inflate and bind methods create an instance through
 * ViewDataBinding or attach one to an existing view. Subclasses implement the abstract setters.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;

public abstract class BindSuccessFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @Bindable
    public com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler mPresenter;
    @Bindable
    public java.lang.Boolean mEnabled;
    @Bindable
    public account.viewmodel.AccountSettingsViewModel mViewModel;
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * The three view references come from a subclass that has already located them in the inflated
     * layout; _localFieldCount passes straight to ViewDataBinding.
     */
    public BindSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
    }
    /**
     * Each getter returns the field as last assigned, so it reads null until the matching setter
     * has stored a value.
     */
    public abstract void setPresenter(@Nullable com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler Presenter);
    @Nullable
    public com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler getPresenter() {
        return mPresenter;
    }
    public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);
    @Nullable
    public java.lang.Boolean getEnabled() {
        return mEnabled;
    }
    public abstract void setViewModel(@Nullable account.viewmodel.AccountSettingsViewModel ViewModel);
    @Nullable
    public account.viewmodel.AccountSettingsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The shorthand overloads fill in DataBindingUtil's default component; this form also inflates
     * without a parent and never attaches.
     */
    @NonNull
    public static BindSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BindSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding that belongs to it,
        // so the cast holds as long as that layout maps to this class.
        return (BindSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_private_bind_success_frag, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BindSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BindSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.set_private_bind_success_frag, null, false, component);
    }
    /**
     * bind wraps a view that was already inflated from set_private_bind_success_frag instead of
     * inflating a new one.
     */
    public static BindSuccessFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (BindSuccessFragmentBinding)bind(component, view, R.layout.set_private_bind_success_frag);
    }
}
