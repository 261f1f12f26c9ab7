/*
 * Abstract binding for the device list screen. It exposes the two guidelines, the root
 * ConstraintLayout, a cut-out view and two PopListView lists as non-null fields set once in the
 * constructor. The layout declares no bindable variables, so callers only inflate or bind it and
 * then work with the views directly. Every static inflate and bind overload ends in
 * R.layout.device_list_fragment, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.widge.PopListView;

public abstract class DeviceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final PopListView rvConnectBottom;

  @NonNull
  public final PopListView rvConnectTop;

  @NonNull
  public final View systemCut;

  /**
   * The subclass passes views from its mapped array in this parameter order, and each one is
   * stored as a final field.
   */
  protected DeviceListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineHorizontal, Guideline guidelineVertical, ConstraintLayout layout,
      PopListView rvConnectBottom, PopListView rvConnectTop, View systemCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.layout = layout;
    this.rvConnectBottom = rvConnectBottom;
    this.rvConnectTop = rvConnectTop;
    this.systemCut = systemCut;
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<DeviceListFragmentBinding>inflateInternal(inflater, R.layout.device_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<DeviceListFragmentBinding>inflateInternal(inflater, R.layout.device_list_fragment, null, false, component);
  }

  public static DeviceListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from device_list_fragment.
    return (DeviceListFragmentBinding)bind(component, view, R.layout.device_list_fragment);
  }
}
