/*
 * Gives typed access to the title view of the self-login dialog layout, plus static factories that
 * create or attach a binding for that layout. Each inflate overload without a component passes
 * DataBindingUtil's default component to its matching deprecated overload. Both inflate paths end
 * in inflateInternal with the same layout resource. bind reuses an existing view tree instead of
 * inflating a new one.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;

public abstract class MeAccountSelfLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the title view they have already found, so the final field is set exactly
   * once. The component, root and local field count go straight to ViewDataBinding.
   */
  protected MeAccountSelfLoginDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MeAccountSelfLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountSelfLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeAccountSelfLoginDialogBinding>inflateInternal(inflater, R.layout.me_account_self_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MeAccountSelfLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountSelfLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller gets a detached view tree and must
    // add it somewhere itself.
    return ViewDataBinding.<MeAccountSelfLoginDialogBinding>inflateInternal(inflater, R.layout.me_account_self_login_dialog, null, false, component);
  }

  public static MeAccountSelfLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeAccountSelfLoginDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by this layout's id, and its result is cast to this type.
    return (MeAccountSelfLoginDialogBinding)bind(component, view, R.layout.me_account_self_login_dialog);
  }
}
