/*
 * Binds the simple web-view screen layout to typed references for its back icon, title text and
 * JSWebView, plus a bindable click-handler variable. The static inflate methods create the view
 * hierarchy and the binding together. The bind methods wrap a view that is already inflated. Both
 * paths go through ViewDataBinding with the simple_webview_act layout id. The concrete subclass
 * implements setClick and decides how the stored handler reaches the views.
 */
package com.dorratec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.component.widget.JSWebView;

public abstract class SimpleWebviewActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JSWebView web;

  /**
   * Holds the handler passed to setClick; the subclass assigns it and getClick only reads it back.
   */
  @Bindable
  protected SimpleWebViewActivity.ClickProxy mClick;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the binding tracks, passed straight to ViewDataBinding.
   */
  protected SimpleWebviewActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, JSWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  public abstract void setClick(@Nullable SimpleWebViewActivity.ClickProxy click);

  @Nullable
  public SimpleWebViewActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SimpleWebviewActBinding>inflateInternal(inflater, R.layout.simple_webview_act, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached nowhere and gets no parent
    // layout params.
    return ViewDataBinding.<SimpleWebviewActBinding>inflateInternal(inflater, R.layout.simple_webview_act, null, false, component);
  }

  public static SimpleWebviewActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleWebviewActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from simple_webview_act.
    return (SimpleWebviewActBinding)bind(component, view, R.layout.simple_webview_act);
  }
}
