/*
 * Declares the typed binding for the me_account_login_frag layout. It holds ten non-null view
 * handles, fixed when the object is built, and three bindable variables: a view model, a dark-mode
 * flag and a click presenter. Their setters are abstract, so a concrete subclass decides how a new
 * value marks state dirty and schedules a rebind, while the getters here only return the stored
 * fields. The static inflate and bind methods are the entry points: each passes this layout id to
 * ViewDataBinding and casts the result to this type.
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

import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountcoreui.widget.MePassView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.LoginFragment;
import account.viewmodel.AccountViewModel;

/**
 * Callers keep a reference of this type, and the concrete subclass holds the change tracking.
 */
public abstract class MeAccountLoginFragBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox agreeBox;

    @NonNull
    public final CheckBox rememberBox;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MeNameView nameView;

    @NonNull
    public final MePassView passView;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView forgotButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView registerButton;

    /**
     * Public so the subclass setter can store into it; writing the field directly skips that
     * setter's dirty marking and rebind request, so the views would keep showing the old state.
     */
    @Bindable
    public AccountViewModel mViewModel;

    /**
     * Boxed, so null is accepted; the implementation unboxes null to false and therefore draws the
     * light palette.
     */
    @Bindable
    public Boolean mDarkMode;

    /**
     * Receives the login, back, forgot-password and register clicks once the implementation wraps
     * it in per-button listeners.
     */
    @Bindable
    public LoginFragment.LoginClickHandler mPresenter;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track.
     * The views arrive already located by the caller and are stored as given.
     */
    public MeAccountLoginFragBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agreeBox, CheckBox rememberBox, ImageView backButton, ImageView iconView, MeNameView nameView, MePassView passView, TextView loginButton, TextView forgotButton, TextView titleText, TextView registerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeBox = agreeBox;
        this.rememberBox = rememberBox;
        this.backButton = backButton;
        this.iconView = iconView;
        this.nameView = nameView;
        this.passView = passView;
        this.loginButton = loginButton;
        this.forgotButton = forgotButton;
        this.titleText = titleText;
        this.registerButton = registerButton;
    }

    /**
     * Implementations store the value, flag it as changed and request a rebind; the views update
     * on the next binding pass, not inside this call.
     */
    public abstract void setViewModel(@Nullable AccountViewModel viewModel);

    @Nullable
    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setDarkMode(@Nullable Boolean darkMode);

    @Nullable
    public Boolean getDarkMode() {
        return mDarkMode;
    }

    public abstract void setPresenter(@Nullable LoginFragment.LoginClickHandler presenter);

    @Nullable
    public LoginFragment.LoginClickHandler getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates with no parent and without attaching, through the default component.
     */
    @NonNull
    public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater) {
        return MeAccountLoginFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // so the caller must add the returned root view itself.
        return (MeAccountLoginFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_login_frag, null, false, component);
    }

    /**
     * A non-null root supplies layout parameters; attachToRoot true also adds the inflated view to
     * that root straight away.
     */
    @NonNull
    public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return MeAccountLoginFragBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MeAccountLoginFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_login_frag, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from me_account_login_frag; the cast in the overload
     * below fails for a view of any other layout.
     */
    public static MeAccountLoginFragBinding bind(@NonNull View view) {
        return MeAccountLoginFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeAccountLoginFragBinding bind(@NonNull View view, @Nullable Object component) {
        return (MeAccountLoginFragBinding) ViewDataBinding.bind(component, view, R.layout.me_account_login_frag);
    }
}
