/*
 * Holds the home layout's user image view and its ClickProxy handler variable, and provides static
 * inflate and bind entry points for home_frag. Each non-deprecated overload passes
 * DataBindingUtil's default component to its deprecated twin, which delegates to ViewDataBinding.
 * A subclass decides how setClick applies the handler.
 */
package com.dorratec.remote.databinding;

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

public abstract class HomeFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;

  @Bindable
  protected HomeFragment.ClickProxy mClick;

  protected HomeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
  }

  public abstract void setClick(@Nullable HomeFragment.ClickProxy click);

  @Nullable
  public HomeFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static HomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragBinding>inflateInternal(inflater, R.layout.home_frag, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the result is never attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<HomeFragBinding>inflateInternal(inflater, R.layout.home_frag, null, false, component);
  }

  public static HomeFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragBinding)bind(component, view, R.layout.home_frag);
  }
}
