/*
 * Exposes typed references to the views of an app bar layout, which are a container, left and
 * right text views and three image views, plus a bindable dark flag, and offers static factories
 * to create or attach an instance. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, and the concrete subclass
 * the library returns supplies setDark. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.ui.R;

public abstract class AppBarsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRight2;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvLeft;

    /**
     * Holds the last value given to setDark; the subclass writes it, getDark reads it, and the
     * Bindable annotation gives it a property id that observers can listen on.
     */
    @Bindable
    public boolean dark;

    /**
     * Receives views already located by the subclass; the base constructor stores the component,
     * root and observed-field count before each view is kept in a final field.
     */
    public AppBarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLeft, ImageView ivRight, ImageView ivRight2, LinearLayout container,
        TextView tvRight, TextView tvLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivRight2 = ivRight2;
        this.container = container;
        this.tvRight = tvRight;
        this.tvLeft = tvLeft;
    }

    /**
     * Left abstract so the concrete binding can store the value, mark it dirty and schedule a
     * rebind in one call.
     */
    public abstract void setDark(boolean dark);

    public boolean getDark() {
        return dark;
    }

    @NonNull
    public static AppBarsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarsBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy itself.
        return (AppBarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zyui_appbars, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AppBarsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, LayoutInflater adds the inflated view to root; with false, root
        // only supplies layout parameters.
        return (AppBarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zyui_appbars, root, attachToRoot, bindingComponent);
    }

    public static AppBarsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarsBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes the view came from this same
        // layout.
        return (AppBarsBinding)bind(bindingComponent, view, R.layout.zyui_appbars);
    }
}
