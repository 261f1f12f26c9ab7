/*
 * Abstract binding for the connecting dialog layout. It holds the cancel button, the loading image
 * and the tip text, plus a bindable click proxy that the concrete subclass stores through
 * setMClickProxy. Every static inflate and bind overload ends in R.layout.connecting_dialog; the
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.connect.ConnectingDialog;

public abstract class ConnectingDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvTip;

  /**
   * Marked bindable so that setting it can notify observers; the subclass notifies with variable
   * id 16.
   */
  @Bindable
  protected ConnectingDialog.ClickProxy mMClickProxy;

  protected ConnectingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, ImageView ivLoading, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.ivLoading = ivLoading;
    this.tvTip = tvTip;
  }

  /**
   * Implementations store the proxy and schedule a rebind; getMClickProxy returns the stored
   * value.
   */
  public abstract void setMClickProxy(@Nullable ConnectingDialog.ClickProxy mClickProxy);

  @Nullable
  public ConnectingDialog.ClickProxy getMClickProxy() {
    return mMClickProxy;
  }

  @NonNull
  public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated root is returned unattached, and root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectingDialogBinding>inflateInternal(inflater, R.layout.connecting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the dialog view is created detached.
    return ViewDataBinding.<ConnectingDialogBinding>inflateInternal(inflater, R.layout.connecting_dialog, null, false, component);
  }

  public static ConnectingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from connecting_dialog.
    return (ConnectingDialogBinding)bind(component, view, R.layout.connecting_dialog);
  }
}
