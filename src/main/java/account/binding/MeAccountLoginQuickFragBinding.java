/*
 * Declares the typed binding for the quick-login layout me_account_login_quick_frag. It holds
 * twelve non-null view handles, among them a code input view, a send-code button and a phone text,
 * fixed when the object is built. It also declares three bindable variables: a view model, a
 * dark-mode flag and a QuickLoginHandler presenter. The setters are abstract, so a concrete
 * subclass handles change tracking and rebinding, while the getters return the stored fields. The
 * static inflate and bind methods pass this layout id to ViewDataBinding and cast the result to
 * this type.
 */
package account.binding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcoreui.widget.InputCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.LoginQuickFragment;
import account.viewmodel.AccountViewModel;

public abstract class MeAccountLoginQuickFragBinding extends ViewDataBinding {

    /**
     * Here the login control is a Button, whereas the password-login binding uses a TextView.
     */
    @NonNull
    public final Button loginButton;

    @NonNull
    public final CheckBox agreeBox;

    @NonNull
    public final TextView codeHintText;

    /**
     * Custom widget for entering the verification code, paired with codeHintText and
     * sendCodeButton.
     */
    @NonNull
    public final InputCodeView codeInputView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final MeNameView nameView;

    @NonNull
    public final TextView sendCodeButton;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView registerButton;

    @NonNull
    public final TextView forgotButton;

    /**
     * Public for the subclass setter; assigning it directly bypasses that setter's rebind request,
     * so the views would not update.
     */
    @Bindable
    public AccountViewModel mViewModel;

    /**
     * Boxed, so null is a legal value distinct from false.
     */
    @Bindable
    public Boolean mDarkMode;

    /**
     * A QuickLoginHandler, not the password screen's LoginClickHandler, so the two bindings cannot
     * share a presenter.
     */
    @Bindable
    public LoginQuickFragment.QuickLoginHandler mPresenter;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already located by the caller and are stored as given.
     */
    public MeAccountLoginQuickFragBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton, CheckBox agreeBox, TextView codeHintText, InputCodeView codeInputView, ImageView iconView, ImageView backButton, MeNameView nameView, TextView sendCodeButton, TextView phoneText, TextView titleText, TextView registerButton, TextView forgotButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.agreeBox = agreeBox;
        this.codeHintText = codeHintText;
        this.codeInputView = codeInputView;
        this.iconView = iconView;
        this.backButton = backButton;
        this.nameView = nameView;
        this.sendCodeButton = sendCodeButton;
        this.phoneText = phoneText;
        this.titleText = titleText;
        this.registerButton = registerButton;
        this.forgotButton = forgotButton;
    }

    /**
     * Implementations are expected to store the value and schedule a rebind; the getter below only
     * returns the stored field.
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

    public abstract void setPresenter(@Nullable LoginQuickFragment.QuickLoginHandler presenter);

    @Nullable
    public LoginQuickFragment.QuickLoginHandler getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates with no parent and without attaching, through the default component.
     */
    @NonNull
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater) {
        return MeAccountLoginQuickFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the caller must add the returned root to a container itself.
        return (MeAccountLoginQuickFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_login_quick_frag, null, false, component);
    }

    @NonNull
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return MeAccountLoginQuickFragBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeAccountLoginQuickFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root immediately; false uses root only for
        // layout parameters.
        return (MeAccountLoginQuickFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_account_login_quick_frag, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout; the cast fails for a view from any other
     * layout.
     */
    public static MeAccountLoginQuickFragBinding bind(@NonNull View view) {
        return MeAccountLoginQuickFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeAccountLoginQuickFragBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (MeAccountLoginQuickFragBinding) ViewDataBinding.bind(component, view, R.layout.me_account_login_quick_frag);
    }
}
