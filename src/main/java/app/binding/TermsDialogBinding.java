/*
 * Exposes the dialog_service_terms_changed layout as five TextViews (agree, reject, title, content
 * and a content link) plus one bindable click handler. The handler is the only input: it is set
 * through the abstract setClickHandler, and the concrete binding turns it into click listeners on
 * the agree and reject views. The inflate overloads pass the dialog layout id to inflateInternal
 * and use the default binding component when none is supplied; bind adopts a view tree that is
 * already inflated.
 */
package app.binding;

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

public abstract class TermsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentLink;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView title;

  // variables
  @Bindable
  public ServiceTermsChangedDialog.TermsClickHandler mClickHandler;

  public TermsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agree, TextView content, TextView contentLink, TextView reject, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.content = content;
    this.contentLink = contentLink;
    this.reject = reject;
    this.title = title;
  }

  /**
   * Implementations must store the handler in mClickHandler, because getClickHandler reads that
   * field directly.
   */
  public abstract void setClickHandler(
      @Nullable ServiceTermsChangedDialog.TermsClickHandler clickHandler);

  @Nullable
  public ServiceTermsChangedDialog.TermsClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TermsDialogBinding)ViewDataBinding.<TermsDialogBinding>inflateInternal(inflater, R.layout.dialog_service_terms_changed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TermsDialogBinding)ViewDataBinding.<TermsDialogBinding>inflateInternal(inflater, R.layout.dialog_service_terms_changed, null, false, component);
  }

  public static TermsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_service_terms_changed layout, since the binding
    // is looked up against that layout id.
    return (TermsDialogBinding)bind(component, view, R.layout.dialog_service_terms_changed);
  }
}
