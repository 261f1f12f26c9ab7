/*
 * Holds typed references to a layout whose only referenced view is a LoadMoreView, and offers
 * static entry points that either inflate that layout or attach to a view that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * base_load_more_view resource, and both bind overloads end in ViewDataBinding.bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the variant that
 * takes one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.list.LoadMoreView;

public abstract class BaseLoadMoreViewBinding extends ViewDataBinding {
    @NonNull
    public final LoadMoreView loadMoreView;

    /**
     * Called by a concrete subclass after it has mapped the layout's views. The LoadMoreView must
     * already be resolved, because the field is final and declared non-null.
     */
    public BaseLoadMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LoadMoreView lmvLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreView = lmvLoad;
    }

    @NonNull
    public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not added to any view
        // group, so the caller must attach it.
        return ViewDataBinding.<BaseLoadMoreViewBinding>inflateInternal(inflater,
                R.layout.base_load_more_view, null, false, component);
    }

    @NonNull
    public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, but this binding still
        // describes only the base_load_more_view views.
        return ViewDataBinding.<BaseLoadMoreViewBinding>inflateInternal(inflater,
                R.layout.base_load_more_view, root, attachToRoot, component);
    }

    public static BaseLoadMoreViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLoadMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated base_load_more_view layout.
        return (BaseLoadMoreViewBinding) bind(component, view, R.layout.base_load_more_view);
    }
}
