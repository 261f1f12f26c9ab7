/*
 * Holds the single view of the base_load_empty_view layout in vEmpty. Instances come either from
 * inflating that layout or from wrapping a view already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin, which passes R.layout.base_load_empty_view to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class BaseLoadEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final View vEmpty;

  protected BaseLoadEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vEmpty = vEmpty;
  }

  @NonNull
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return ViewDataBinding.<BaseLoadEmptyViewBinding>inflateInternal(inflater, R.layout.base_load_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseLoadEmptyViewBinding>inflateInternal(inflater, R.layout.base_load_empty_view, null, false, component);
  }

  @NonNull
  public static BaseLoadEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLoadEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build; the cast assumes view was
    // inflated from base_load_empty_view.
    return (BaseLoadEmptyViewBinding)bind(component, view, R.layout.base_load_empty_view);
  }
}
