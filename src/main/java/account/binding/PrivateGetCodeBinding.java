/*
 * Declares the binding for the get-code screen. It keeps public references to six views of
 * set_private_get_code_frag and four bindable variables: view model, dark mode, enabled and click
 * handler. The setters are abstract; PrivateGetCodeBindingImpl implements them by storing the
 * value, marking it dirty and scheduling executeBindings. The getters return the last value set,
 * or null before any set. The static inflate and bind methods all resolve to the same layout id.
 */
package account.binding;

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

import com.dorratec.accountcoreui.widget.MeGetCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;
import account.viewmodel.AccountSettingsViewModel;

public abstract class PrivateGetCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final MeNameView nameView;

    @NonNull
    public final MeGetCodeView getCodeView;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView titleText;

    /**
     * A plain View whose background takes a gray or a light color from dark mode.
     */
    @NonNull
    public final View rootBackground;

    /**
     * Supplies the codeSentFlag, titleRes and buttonRes LiveData. When it is null the submit
     * button is disabled and 0 is passed as both text resource ids.
     */
    @Bindable
    public AccountSettingsViewModel mViewModel;

    /**
     * Null is unboxed to false, which selects the light palette, the black back icon and the
     * larger margins.
     */
    @Bindable
    public Boolean mDarkMode;

    /**
     * Chooses only the submit button's styling: a blue gradient with white text, or the disabled
     * look. Whether the button takes clicks follows codeSentFlag instead.
     */
    @Bindable
    public Boolean mEnabled;

    /**
     * Receives onSubmitClick and onBackClick. Setting null removes both click listeners on the
     * next binding pass.
     */
    @Bindable
    public PrivateGetCodeFragment.GetCodeClickHandler mClickHandler;

    public PrivateGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, MeNameView nameView, MeGetCodeView getCodeView, TextView submitButton,
        TextView titleText, View rootBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.nameView = nameView;
        this.getCodeView = getCodeView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.rootBackground = rootBackground;
    }

    public abstract void setViewModel(@Nullable AccountSettingsViewModel viewModel);

    @Nullable
    public AccountSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setDarkMode(@Nullable Boolean darkMode);

    @Nullable
    public Boolean getDarkMode() {
        return mDarkMode;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setClickHandler(
        @Nullable PrivateGetCodeFragment.GetCodeClickHandler clickHandler);

    @Nullable
    public PrivateGetCodeFragment.GetCodeClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Inflates with no parent and without attaching, as a fragment's onCreateView can use when it
     * returns the root itself.
     */
    @NonNull
    public static PrivateGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent given, the layout's own layout params are applied; attachToRoot decides
     * whether the view is also added to that parent.
     */
    @NonNull
    public static PrivateGetCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivateGetCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrivateGetCodeBinding>inflateInternal(inflater, R.layout.set_private_get_code_frag, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PrivateGetCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PrivateGetCodeBinding>inflateInternal(inflater, R.layout.set_private_get_code_frag, null, false, component);
    }

    /**
     * Wraps an existing hierarchy that must have been inflated from set_private_get_code_frag.
     */
    public static PrivateGetCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivateGetCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (PrivateGetCodeBinding)bind(component, view, R.layout.set_private_get_code_frag);
    }
}
