/*
 * Declares the binding type for fragment_account_cancellation and exposes its JSWebView as
 * webView. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * fills in the default DataBindingComponent when none is given. The bind overloads wrap an already
 * inflated view through ViewDataBinding's static bind. This class is abstract, so the instance
 * returned is a concrete subclass built by the data-binding library.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;
import com.dorratec.component.widget.JSWebView;

/**
 * Binding for fragment_account_cancellation: a single JSWebView field, with no variables and no
 * observed fields.
 */
public abstract class FragmentAccountCancellationBinding extends ViewDataBinding {
  @NonNull
  public final JSWebView webView;

  public FragmentAccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JSWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false. The view is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAccountCancellationBinding>inflateInternal(inflater, R.layout.fragment_account_cancellation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAccountCancellationBinding>inflateInternal(inflater, R.layout.fragment_account_cancellation, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_account_cancellation inflation.
   */
  public static FragmentAccountCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind code which binding class to build for this view.
    return (FragmentAccountCancellationBinding)bind(component, view, R.layout.fragment_account_cancellation);
  }
}
