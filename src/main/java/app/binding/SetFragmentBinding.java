/*
 * Wraps the set_frag layout, holding its checkbox, image views, two linear layouts and three text
 * views. It also carries two @Bindable values, a SettingsClickHandler and an AboutViewModel, each
 * with an abstract setter and a plain getter. The static inflate and bind methods fill in the
 * default component from DataBindingUtil when the caller omits it. They then ask ViewDataBinding
 * to inflate or bind R.layout.set_frag and return the result typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.SetFragment;
import app.settings.AboutViewModel;

public abstract class SetFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox serviceTermsCheckBox;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView sexView;
    @NonNull
    public final ImageView titlebarLeftView;
    @NonNull
    public final LinearLayout desLayout;
    @NonNull
    public final LinearLayout setLayout;
    @NonNull
    public final TextView countryView;
    @NonNull
    public final TextView desView;
    @NonNull
    public final TextView nameView;
    /**
     * Click handler for the settings screen; it starts as null until something assigns it.
     */
    @Bindable
    public SetFragment.SettingsClickHandler mActions;
    /**
     * Second bindable value. It is independent of mActions, so either may be set without the
     * other.
     */
    @Bindable
    public AboutViewModel mViewModel;

    /**
     * Stores the nine view references as given and passes the component, root view and local field
     * count on to ViewDataBinding unchanged.
     */
    public SetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox serviceTermsCheckBox, ImageView avatarView, ImageView sexView,
        ImageView titlebarLeftView, LinearLayout desLayout, LinearLayout setLayout,
        TextView countryView, TextView desView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceTermsCheckBox = serviceTermsCheckBox;
        this.avatarView = avatarView;
        this.sexView = sexView;
        this.titlebarLeftView = titlebarLeftView;
        this.desLayout = desLayout;
        this.setLayout = setLayout;
        this.countryView = countryView;
        this.desView = desView;
        this.nameView = nameView;
    }

    /**
     * Both setters are abstract, so a subclass defines how each new value is stored and pushed to
     * the views.
     */
    public abstract void setActions(@Nullable SetFragment.SettingsClickHandler actions);

    public abstract void setViewModel(@Nullable AboutViewModel viewModel);

    @Nullable
    public SetFragment.SettingsClickHandler getActions() {
        return mActions;
    }

    /**
     * Reads mViewModel directly and returns null while it is unassigned; the base class never
     * writes this field.
     */
    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, which inflates with a null parent and without attaching,
        // so the caller must add the root view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SetFragmentBinding>inflateInternal(inflater, R.layout.set_frag, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads reach this method or the two-argument form, and both pass
        // R.layout.set_frag, so every overload yields the same view tree.
        return ViewDataBinding.<SetFragmentBinding>inflateInternal(inflater, R.layout.set_frag, root, attachToRoot, component);
    }

    public static SetFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from set_frag; supplies the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component, view and layout id to the ViewDataBinding bind helper and casts
        // the returned binding to SetFragmentBinding.
        return (SetFragmentBinding)bind(component, view, R.layout.set_frag);
    }
}
