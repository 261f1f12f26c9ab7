/*
 * Holds typed references to the title bar, title icon, list container, swipe-to-refresh layout,
 * recycler view, status view and title text of the base_list_frag layout, and declares no bindable
 * variables. Each inflate overload ends in inflateInternal on that layout with a parent, an attach
 * flag and a binding component. bind wraps a view that has already been inflated. The overloads
 * that take no component pass DataBindingUtil's default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorratec.accountui.widget.StatusView;
import com.dorratec.remote.R;

public abstract class BaseListFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView titleBarLeftIcon;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the seven views are stored once
   * in final fields, so a binding keeps the views it was created with.
   */
  public BaseListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout titleBar, ImageView titleBarLeftIcon, LinearLayout listContainer,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, StatusView statusView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.titleBarLeftIcon = titleBarLeftIcon;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleText = titleText;
  }

  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a null root together with attachToRoot false gives a
    // view tree that is not attached to any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, because the component
    // overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not resolved against a
    // container; callers that need them use the overload that takes a root.
    return ViewDataBinding.<BaseListFragBinding>inflateInternal(inflater, R.layout.base_list_frag, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BaseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseListFragBinding>inflateInternal(inflater, R.layout.base_list_frag, root, attachToRoot, component);
  }

  public static BaseListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this view being one built for base_list_frag, the layout
    // id passed to bind.
    return (BaseListFragBinding)bind(component, view, R.layout.base_list_frag);
  }
}
