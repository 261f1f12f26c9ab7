/*
 * Declares the view handles and the bindable click handler for the agree_private_dialog layout,
 * with static factories to inflate that layout or attach to an existing view. A concrete subclass
 * assigns the three text views and implements setClick, and getClick returns the stored proxy. The
 * shorter factory forms supply the default component from DataBindingUtil.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.splash.AgreePrivateDialog;

public abstract class AgreePrivateDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Handler for clicks on agree and cancel; it is null until setClick is called.
   */
  @Bindable
  protected AgreePrivateDialog.ClickProxy mClick;

  /**
   * The shown subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected AgreePrivateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvCancel, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  public abstract void setClick(@Nullable AgreePrivateDialog.ClickProxy click);

  @Nullable
  public AgreePrivateDialog.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the dialog view stays
    // detached.
    return ViewDataBinding.<AgreePrivateDialogBinding>inflateInternal(inflater, R.layout.agree_private_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until it is placed somewhere.
    return ViewDataBinding.<AgreePrivateDialogBinding>inflateInternal(inflater, R.layout.agree_private_dialog, null, false, component);
  }

  public static AgreePrivateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreePrivateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from agree_private_dialog.
    return (AgreePrivateDialogBinding)bind(component, view, R.layout.agree_private_dialog);
  }
}
