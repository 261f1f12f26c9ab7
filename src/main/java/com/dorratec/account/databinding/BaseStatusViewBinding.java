/*
 * Binding base for the base_status_view layout: it holds typed references to six views (error
 * button, status frame, error container, loading bar, empty text and error text) and two
 * ObservableField<Drawable> variables for the error and empty images. The static inflate and bind
 * factories all pass R.layout.base_status_view to ViewDataBinding, which builds the binding and
 * returns it cast to this type. The variable setters are abstract, so a subclass decides how a new
 * value reaches the views, while the getters here return the stored field.
 */
package com.dorratec.account.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;

public abstract class BaseStatusViewBinding extends ViewDataBinding {
  @NonNull public final TextView btError;

  @NonNull public final FrameLayout flStatus;

  @NonNull public final LinearLayout llError;

  @NonNull public final ProgressBar pbLoading;

  @NonNull public final TextView tvEmpty;

  @NonNull public final TextView tvError;

  /**
   * Written only by a subclass's setErrorImage; null until that runs, and the getter returns it
   * unchanged.
   */
  @Bindable protected ObservableField<Drawable> mErrorImage;

  @Bindable protected ObservableField<Drawable> mEmptyImage;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and is handed straight
   * to ViewDataBinding; the views are stored once and never reassigned.
   */
  protected BaseStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btError, FrameLayout flStatus, LinearLayout llError, ProgressBar pbLoading,
      TextView tvEmpty, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btError = btError;
    this.flStatus = flStatus;
    this.llError = llError;
    this.pbLoading = pbLoading;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
  }

  /**
   * Abstract so the concrete binding can register for changes on the field and mark the error
   * drawable for rebinding.
   */
  public abstract void setErrorImage(@Nullable ObservableField<Drawable> errorImage);

  @Nullable
  public ObservableField<Drawable> getErrorImage() {
    return mErrorImage;
  }

  public abstract void setEmptyImage(@Nullable ObservableField<Drawable> emptyImage);

  @Nullable
  public ObservableField<Drawable> getEmptyImage() {
    return mEmptyImage;
  }

  @NonNull
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that need no custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it there only when attachToRoot is true, then
    // binds the inflated views.
    return ViewDataBinding.<BaseStatusViewBinding>inflateInternal(inflater, R.layout.base_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<BaseStatusViewBinding>inflateInternal(inflater, R.layout.base_status_view, null, false, component);
  }

  public static BaseStatusViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from base_status_view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general binding type, so the result is cast to this
    // class.
    return (BaseStatusViewBinding)bind(component, view, R.layout.base_status_view);
  }
}
