/*
 * Abstract binding for the zyui_frag_bottom_list_dialog layout. It exposes the list container and
 * the cancel text view, plus two bindable variables: a BottomListDialog.ClickProxy that receives
 * cancel taps, and a nullable Boolean darkMode. Static inflate and bind methods create instances
 * through the data binding library. A subclass implements the abstract setters, restyling the
 * views for darkMode and routing cancel clicks to the proxy.
 */
package com.dorratec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.R;

public abstract class ZyuiFragBottomListDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCancel;

  /**
   * Receiver for cancel taps. When it is null, taps do nothing.
   */
  @Bindable
  protected BottomListDialog.ClickProxy mClickProxy;

  /**
   * Boxed so it can be null; the subclass treats null the same as false when it picks resources.
   */
  @Bindable
  protected Boolean mDarkMode;

  protected ZyuiFragBottomListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainer, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
  }

  /**
   * The implementation stores the proxy and schedules a rebind. Taps read the latest value when
   * they happen.
   */
  public abstract void setClickProxy(@Nullable BottomListDialog.ClickProxy clickProxy);

  @Nullable
  public BottomListDialog.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  /**
   * Setting this schedules a restyle of the container divider and backgrounds and of the cancel
   * text color.
   */
  public abstract void setDarkMode(@Nullable Boolean darkMode);

  @Nullable
  public Boolean getDarkMode() {
    return mDarkMode;
  }

  @NonNull
  public static ZyuiFragBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZyuiFragBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bottom-list layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ZyuiFragBottomListDialogBinding>inflateInternal(inflater, R.layout.zyui_frag_bottom_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ZyuiFragBottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZyuiFragBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ZyuiFragBottomListDialogBinding>inflateInternal(inflater, R.layout.zyui_frag_bottom_list_dialog, null, false, component);
  }

  public static ZyuiFragBottomListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZyuiFragBottomListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated zyui_frag_bottom_list_dialog layout for the cast
    // result to work.
    return (ZyuiFragBottomListDialogBinding)bind(component, view, R.layout.zyui_frag_bottom_list_dialog);
  }
}
