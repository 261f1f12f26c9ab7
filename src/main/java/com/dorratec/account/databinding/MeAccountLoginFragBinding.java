/*
 * Declares the view fields, bindable variables and inflate and bind entry points for the
 * me_account_login_frag layout, leaving setClick and setModel abstract for a concrete subclass.
 * The inflate and bind helpers create or attach a binding through ViewDataBinding and
 * DataBindingUtil using the default component, and the getters return whatever was last stored in
 * mClick and mModel.
 */
package com.dorratec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.me.account.AccountViewModel;
import com.dorratec.account.me.account.LoginFragment;
import com.dorratec.account.me.account.widget.MeNameView;
import com.dorratec.account.me.account.widget.MePassView;

public abstract class MeAccountLoginFragBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreeDorratec;

  @NonNull
  public final CheckBox cbChange;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final MeNameView mnvName;

  @NonNull
  public final MePassView mpvPass;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTopRight;

  @Bindable
  protected LoginFragment.ClickProxy mClick;

  @Bindable
  protected AccountViewModel mModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; each view argument is stored
   * once in a final field and never reassigned.
   */
  protected MeAccountLoginFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreeDorratec, CheckBox cbChange, ImageView ivBack, ImageView ivTitle,
      MeNameView mnvName, MePassView mpvPass, TextView tvCommit, TextView tvForgetPass,
      TextView tvTitleContent, TextView tvTopRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeDorratec = cbAgreeDorratec;
    this.cbChange = cbChange;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.mnvName = mnvName;
    this.mpvPass = mpvPass;
    this.tvCommit = tvCommit;
    this.tvForgetPass = tvForgetPass;
    this.tvTitleContent = tvTitleContent;
    this.tvTopRight = tvTopRight;
  }

  public abstract void setClick(@Nullable LoginFragment.ClickProxy click);

  @Nullable
  public LoginFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setModel(@Nullable AccountViewModel model);

  @Nullable
  public AccountViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates me_account_login_frag with the default binding component; when attachToRoot is false
   * the new view is not added to root.
   */
  @NonNull
  public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeAccountLoginFragBinding>inflateInternal(inflater, R.layout.me_account_login_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root view.
   */
  @NonNull
  public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountLoginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeAccountLoginFragBinding>inflateInternal(inflater, R.layout.me_account_login_frag, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from
   * me_account_login_frag.
   */
  public static MeAccountLoginFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeAccountLoginFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (MeAccountLoginFragBinding)bind(component, view, R.layout.me_account_login_frag);
  }
}
