/*
 * Wraps the home_frag layout, holding its one avatar ImageView and a @Bindable HomeClickHandler.
 * Instances come from the static inflate and bind methods, which add the default component from
 * DataBindingUtil when none is given and then call ViewDataBinding with R.layout.home_frag. The
 * handler setter is abstract, so a subclass decides how a new handler reaches the views.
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

import com.dorratec.remote.HomeFragment;
import com.dorratec.remote.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * Filled from the constructor parameter ivUser.
     */
    @NonNull
    public final ImageView userAvatar;
    @Bindable
    public HomeFragment.HomeClickHandler mActions;

    /**
     * Passes the component, root and local field count to ViewDataBinding and keeps the single
     * view reference.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userAvatar = ivUser;
    }

    /**
     * A subclass implements this; the base class never writes mActions.
     */
    public abstract void setActions(@Nullable HomeFragment.HomeClickHandler actions);

    @Nullable
    public HomeFragment.HomeClickHandler getActions() {
        return mActions;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so the caller must place the root view in a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_frag, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument form, and both name the same
        // layout.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_frag, root, attachToRoot, component);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the ViewDataBinding bind helper for home_frag and casts the result to this
        // type.
        return (HomeFragmentBinding)bind(component, view, R.layout.home_frag);
    }
}
