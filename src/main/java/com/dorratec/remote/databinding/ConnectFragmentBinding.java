/*
 * Exposes the views of the connect_fragment layout as final, non-null fields. These cover two
 * Guidelines, a close button, the scan background and pointer images, the Wi-Fi state images, a
 * TabLayout paired with a ViewPager, and a not-found tip. It also holds two bindable variables: a
 * ConnectFragment.ClickProxy and a ConnectViewModel. Callers obtain an instance through the static
 * inflate or bind factories and then pass the variables to the abstract setters. The getters read
 * the protected fields, which hold whatever was last assigned, or null otherwise.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorratec.remote.R;
import com.dorratec.remote.connect.ConnectFragment;
import com.dorratec.remote.connect.ConnectViewModel;

public abstract class ConnectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageButton ibConnectClose;

  @NonNull
  public final ImageView ivConnectScanBg;

  @NonNull
  public final ImageView ivConnectScanPointer;

  @NonNull
  public final ImageView ivConnectWifiState;

  @NonNull
  public final ImageView ivConnectWifiStateBg;

  /**
   * TabLayout comes from the Material Components library and ViewPager from AndroidX. They are
   * separate fields, and nothing here connects them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTipNotFind;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ConnectFragment.ClickProxy mMProxy;

  /**
   * Follows the same naming as mMProxy; the accessors are getMConnectViewModel and
   * setMConnectViewModel.
   */
  @Bindable
  protected ConnectViewModel mMConnectViewModel;

  /**
   * Each argument is stored in the field of the same name. The order matters to subclasses,
   * because the two Guidelines and four ImageViews share types: swapping them would compile but
   * wire the wrong views.
   */
  protected ConnectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineHorizontal, Guideline guidelineVertical, ImageButton ibConnectClose,
      ImageView ivConnectScanBg, ImageView ivConnectScanPointer, ImageView ivConnectWifiState,
      ImageView ivConnectWifiStateBg, TabLayout tabLayout, TextView tvTipNotFind,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ibConnectClose = ibConnectClose;
    this.ivConnectScanBg = ivConnectScanBg;
    this.ivConnectScanPointer = ivConnectScanPointer;
    this.ivConnectWifiState = ivConnectWifiState;
    this.ivConnectWifiStateBg = ivConnectWifiStateBg;
    this.tabLayout = tabLayout;
    this.tvTipNotFind = tvTipNotFind;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so an implementation must write mMProxy for getMProxy to return the new proxy.
   */
  public abstract void setMProxy(@Nullable ConnectFragment.ClickProxy mProxy);

  @Nullable
  public ConnectFragment.ClickProxy getMProxy() {
    // Null until a value has been assigned to mMProxy.
    return mMProxy;
  }

  /**
   * getMConnectViewModel reflects the new model only if the implementation writes
   * mMConnectViewModel.
   */
  public abstract void setMConnectViewModel(@Nullable ConnectViewModel mConnectViewModel);

  @Nullable
  public ConnectViewModel getMConnectViewModel() {
    return mMConnectViewModel;
  }

  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated connect
    // layout.
    return ViewDataBinding.<ConnectFragmentBinding>inflateInternal(inflater, R.layout.connect_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ConnectFragmentBinding>inflateInternal(inflater, R.layout.connect_fragment, null, false, component);
  }

  @NonNull
  public static ConnectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.connect_fragment selects the binding class; the cast assumes view came from that
    // layout.
    return (ConnectFragmentBinding)bind(component, view, R.layout.connect_fragment);
  }
}
