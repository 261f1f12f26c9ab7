/*
 * Binds the about-settings layout, R.layout.set_about_frag, to its six views and to two bindable
 * variables: a click handler and an AboutViewModel. Views arrive through the constructor and are
 * kept in final fields. mClick and mModel are the only mutable state, set through the abstract
 * setClick and setModel that a concrete subclass provides. The static factories either attach to
 * an existing view through bind or inflate the layout through inflateInternal. The component-free
 * variants forward DataBindingUtil.getDefaultComponent() to the component-taking ones.
 */
package app.binding;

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

import app.settings.AboutViewModel;

import com.dorratec.remote.R;
import com.dorratec.remote.set.SetAboutFragment;

public abstract class FragmentSetAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvIcp;

    @NonNull
    public final TextView tvTitleCenter;

    @NonNull
    public final TextView versionDetection;

    /**
     * Handler for the screen's clicks. It may be null, and getClick hands it back exactly as
     * stored.
     */
    @Bindable
    public SetAboutFragment.AboutClickHandler mClick;

    /**
     * View model the layout reads its values from. getModel returns it without touching the dirty
     * state or scheduling a rebind.
     */
    @Bindable
    public AboutViewModel mModel;

    public FragmentSetAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitleLeft, TextView tvAppName, TextView tvAppVersion, TextView tvIcp,
            TextView tvTitleCenter, TextView versionDetection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleLeft = ivTitleLeft;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
        this.tvIcp = tvIcp;
        this.tvTitleCenter = tvTitleCenter;
        this.versionDetection = versionDetection;
    }

    public abstract void setClick(@Nullable SetAboutFragment.AboutClickHandler click);

    @Nullable
    public SetAboutFragment.AboutClickHandler getClick() {
        return mClick;
    }

    public abstract void setModel(@Nullable AboutViewModel model);

    @Nullable
    public AboutViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentSetAboutBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetAboutBinding fromViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells bind which layout the view belongs to before the result is cast to
        // this type.
        return (FragmentSetAboutBinding)bind(bindingComponent, view, R.layout.set_about_frag);
    }

    @NonNull
    public static FragmentSetAboutBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetAboutBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetAboutBinding fromInflaterWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, as with LayoutInflater.inflate.
        return (FragmentSetAboutBinding)inflateInternal(inflater, R.layout.set_about_frag, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSetAboutBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the caller is responsible for placing the returned
        // root view in a hierarchy.
        return (FragmentSetAboutBinding)inflateInternal(inflater, R.layout.set_about_frag, null, false, bindingComponent);
    }
}
