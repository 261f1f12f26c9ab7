/*
 * Typed view holder for the set_private_bind_third_frag layout. It exposes eight views as final
 * fields and three bindable variables: the theme flag, the click handler and the settings view
 * model. Every bind and inflate overload ends in the ViewDataBinding helpers with that layout id,
 * and falls back to the default binding component when none is given. Variables are written
 * through abstract setters left to a subclass. The getters return whatever those setters last
 * stored.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.BindThirdFragment;
import com.dorratec.accountui.widget.StatusView;
import account.viewmodel.AccountSettingsViewModel;

public abstract class BindThirdFragBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final StatusView statusView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView bindText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Boxed, so it can be null. BindThirdFragBindingImpl unboxes null as false, which selects the
     * dark-on-light resources.
     */
    @Bindable
    public Boolean mLightTheme;
    @Bindable
    public BindThirdFragment.BindThirdClickHandler mListener;
    @Bindable
    public AccountSettingsViewModel mViewModel;

    /**
     * The views arrive already located by the caller. _localFieldCount sizes the base class's
     * observable-field tracking; BindThirdFragBindingImpl passes 4.
     */
    public BindThirdFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView backButton, StatusView statusView, TextView titleText, TextView subtitleText,
                                TextView nameText, TextView bindText, TextView descText, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.statusView = statusView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.bindText = bindText;
        this.descText = descText;
        this.contentFrame = contentFrame;
    }

    /**
     * Binds an already inflated view. The cast in the two-argument form assumes the view hierarchy
     * came from set_private_bind_third_frag.
     */
    public static BindThirdFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindThirdFragBinding bind(@NonNull View view, @Nullable Object component) {
        return (BindThirdFragBinding) bind(component, view, R.layout.set_private_bind_third_frag);
    }

    @NonNull
    public static BindThirdFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindThirdFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new hierarchy is added to root or only takes its layout
        // params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BindThirdFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BindThirdFragBinding) inflateInternal(inflater, R.layout.set_private_bind_third_frag, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BindThirdFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is inflated detached, so no container layout params are applied.
        return (BindThirdFragBinding) inflateInternal(inflater, R.layout.set_private_bind_third_frag, null, false, component);
    }

    /**
     * getLightTheme reads mLightTheme directly, so it returns the last value set even before the
     * views have been rebound.
     */
    public abstract void setLightTheme(@Nullable Boolean LightTheme);

    @Nullable
    public Boolean getLightTheme() {
        return this.mLightTheme;
    }

    public abstract void setListener(@Nullable BindThirdFragment.BindThirdClickHandler Listener);

    @Nullable
    public BindThirdFragment.BindThirdClickHandler getListener() {
        return this.mListener;
    }

    public abstract void setViewModel(@Nullable AccountSettingsViewModel ViewModel);

    @Nullable
    public AccountSettingsViewModel getViewModel() {
        return this.mViewModel;
    }
}
