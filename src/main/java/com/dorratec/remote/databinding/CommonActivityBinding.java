/*
 * Holds the FrameLayout of the common_activity layout in container. Instances come either from
 * inflating that layout or from wrapping a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to deprecated versions. Those
 * versions hand R.layout.common_activity to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class CommonActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected CommonActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root lends only layout parameters, and the inflated view
    // is left unattached.
    return ViewDataBinding.<CommonActivityBinding>inflateInternal(inflater, R.layout.common_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<CommonActivityBinding>inflateInternal(inflater, R.layout.common_activity, null, false, component);
  }

  @NonNull
  public static CommonActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from common_activity, whose id picks the
    // binding class.
    return (CommonActivityBinding)bind(component, view, R.layout.common_activity);
  }
}
