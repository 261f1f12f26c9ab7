/*
 * Declares the abstract binding for the set_private_set_new_pass_frag layout: seven view
 * references, a view model, a dark mode flag and a click presenter. A subclass implements the
 * three setters and derives the view state from them. The static inflate and bind overloads create
 * an instance or attach one to existing views. Those without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call inflateInternal
 * or bind with the layout id.
 */
package account.binding;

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

import account.viewmodel.AccountSettingsViewModel;

import com.dorratec.accountcoreui.widget.MePassView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.SetNewPassFragment;

public abstract class SetNewPassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MePassView firstPassView;

  @NonNull
  public final MePassView secondPassView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View backgroundView;

  /**
   * Held by reference; the subclass reads its resetPassFlag LiveData to set the submit button's
   * alpha and clickability.
   */
  @Bindable
  public AccountSettingsViewModel viewModel;

  /**
   * A boxed Boolean, so it can be null; the subclass unboxes null as false and takes the non-dark
   * branch.
   */
  @Bindable
  public Boolean darkMode;

  /**
   * Supplies the handlers that the subclass wraps in click listeners for the back and submit
   * buttons.
   */
  @Bindable
  public SetNewPassFragment.ClickHandler presenter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already cast from its bindings array.
   */
  public SetNewPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, MePassView firstPassView, MePassView secondPassView,
      TextView submitButton, TextView hintText, TextView titleText, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstPassView = firstPassView;
    this.secondPassView = secondPassView;
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
  }

  public abstract void setViewModel(@Nullable AccountSettingsViewModel viewModel);

  @Nullable
  public AccountSettingsViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setDarkMode(@Nullable Boolean darkMode);

  @Nullable
  public Boolean getDarkMode() {
    return darkMode;
  }

  public abstract void setPresenter(@Nullable SetNewPassFragment.ClickHandler presenter);

  @Nullable
  public SetNewPassFragment.ClickHandler getPresenter() {
    return presenter;
  }

  @NonNull
  public static SetNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated views are added to root; either way, the returned binding
   * is for set_private_set_new_pass_frag.
   */
  @NonNull
  @Deprecated
  public static SetNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetNewPassBinding>inflateInternal(inflater, R.layout.set_private_set_new_pass_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetNewPassBinding>inflateInternal(inflater, R.layout.set_private_set_new_pass_frag, null, false, component);
  }

  public static SetNewPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view hierarchy, passing this layout's id so that the binding created matches
   * the type the cast expects.
   */
  @Deprecated
  public static SetNewPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetNewPassBinding)bind(component, view, R.layout.set_private_set_new_pass_frag);
  }
}
