/*
 * Abstract binding for the service-terms-changed dialog. It exposes five text views (title,
 * content, content link, agree and reject) as final fields, plus a bindable click proxy that the
 * concrete subclass stores through setClick. Every static inflate and bind overload ends in
 * R.layout.dialog_service_terms_changed, and the shorter overloads supply DataBindingUtil's
 * default component.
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
import com.dorratec.remote.splash.terms.ServiceTermsChangedDialog;

public abstract class DialogServiceTermsChangedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLink;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTitle;

  /**
   * Marked bindable so that a change can notify observers; getClick returns this field, and the
   * subclass is expected to assign it in setClick.
   */
  @Bindable
  protected ServiceTermsChangedDialog.ClickProxy mClick;

  protected DialogServiceTermsChangedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAgree, TextView tvContent, TextView tvContentLink,
      TextView tvReject, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvContentLink = tvContentLink;
    this.tvReject = tvReject;
    this.tvTitle = tvTitle;
  }

  /**
   * The argument may be null; the null handling depends on the implementing subclass.
   */
  public abstract void setClick(@Nullable ServiceTermsChangedDialog.ClickProxy click);

  @Nullable
  public ServiceTermsChangedDialog.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DialogServiceTermsChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceTermsChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogServiceTermsChangedBinding>inflateInternal(inflater, R.layout.dialog_service_terms_changed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServiceTermsChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceTermsChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, which suits a dialog whose window supplies the
    // parent.
    return ViewDataBinding.<DialogServiceTermsChangedBinding>inflateInternal(inflater, R.layout.dialog_service_terms_changed, null, false, component);
  }

  public static DialogServiceTermsChangedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceTermsChangedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_service_terms_changed.
    return (DialogServiceTermsChangedBinding)bind(component, view, R.layout.dialog_service_terms_changed);
  }
}
