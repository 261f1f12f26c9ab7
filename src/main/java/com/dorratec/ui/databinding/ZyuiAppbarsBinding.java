/*
 * Abstract binding for the zyui_appbars layout. It holds final references to the title bar row,
 * its two text views and its three image views, plus a bindable isBlack flag. Static factories
 * either inflate the layout or attach to a view that is already inflated, both through the data
 * binding library. The concrete subclass implements setIsBlack and recolors the views when the
 * flag changes. Callers obtain instances through inflate or bind rather than the protected
 * constructor.
 */
package com.dorratec.ui.databinding;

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

public abstract class ZyuiAppbarsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing value for isBlack. This class only reads it; writes go through the abstract setter so
   * the subclass can mark the binding dirty and schedule a rebind.
   */
  @Bindable
  protected boolean mIsBlack;

  /**
   * Receives views the subclass has already located in the inflated tree and stores them
   * unchanged. The local field count is passed straight to the library; the subclass passes 0.
   */
  protected ZyuiAppbarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, ImageView ivRight2, LinearLayout rlTitleBar,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.rlTitleBar = rlTitleBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value and schedules a rebind, so colors change on the next
   * binding pass, not inside this call.
   */
  public abstract void setIsBlack(boolean isBlack);

  public boolean getIsBlack() {
    return mIsBlack;
  }

  @NonNull
  public static ZyuiAppbarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZyuiAppbarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.zyui_appbars into root, attaching only when attachToRoot
    // is true, and returns the binding tied to that layout.
    return ViewDataBinding.<ZyuiAppbarsBinding>inflateInternal(inflater, R.layout.zyui_appbars, root, attachToRoot, component);
  }

  @NonNull
  public static ZyuiAppbarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZyuiAppbarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root view is left detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<ZyuiAppbarsBinding>inflateInternal(inflater, R.layout.zyui_appbars, null, false, component);
  }

  public static ZyuiAppbarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZyuiAppbarsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated zyui_appbars layout for this cast to yield a
    // working binding.
    return (ZyuiAppbarsBinding)bind(component, view, R.layout.zyui_appbars);
  }
}
