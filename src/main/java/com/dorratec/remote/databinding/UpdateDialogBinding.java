/*
 * Declares the typed binding for the update_dialog layout. It holds the cancel button, confirm
 * button and divider view, plus bindable click-proxy and VersionInfo variables. Its static inflate
 * and bind entry points all end in the library's inflateInternal or bind for that layout id.
 * Setting the variables is left to a subclass.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.update.UpdateDialog;

public abstract class UpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btUpdateCancel;

  @NonNull
  public final Button btUpdateConfirm;

  @NonNull
  public final View updateViewDivider;

  @Bindable
  protected UpdateDialog.ClickProxy mClick;

  @Bindable
  protected VersionInfo mVersion;

  /**
   * The views arrive already located; the base class receives the count of observed fields.
   */
  protected UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btUpdateCancel, Button btUpdateConfirm, View updateViewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdateCancel = btUpdateCancel;
    this.btUpdateConfirm = btUpdateConfirm;
    this.updateViewDivider = updateViewDivider;
  }

  /**
   * Abstract because storing the value and scheduling a rebind is the subclass's job; the getters
   * just return the protected fields.
   */
  public abstract void setClick(@Nullable UpdateDialog.ClickProxy click);

  @Nullable
  public UpdateDialog.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVersion(@Nullable VersionInfo version);

  @Nullable
  public VersionInfo getVersion() {
    return mVersion;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortcut overloads pass the default component from DataBindingUtil; the deprecated
    // variants accept an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller adds the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_dialog, null, false, component);
  }

  public static UpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to update_dialog and casts the result to this type.
    return (UpdateDialogBinding)bind(component, view, R.layout.update_dialog);
  }
}
