/*
 * Binding base for the me_account_get_code_frag layout: it exposes ten views (three CheckBoxes,
 * back and title ImageViews, a MeNameView, a MeGetCodeView and three TextViews) and two variables,
 * a GetCodeFragment.ClickProxy and an AccountViewModel. Callers obtain an instance through the
 * static inflate or bind factories, which all pass R.layout.me_account_get_code_frag to
 * ViewDataBinding and cast the result to this type. The variable setters are abstract, so how a
 * new click proxy or model reaches the views depends on the subclass, while the getters return the
 * stored fields.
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
import com.dorratec.account.me.account.getcode.GetCodeFragment;
import com.dorratec.account.me.account.widget.MeGetCodeView;
import com.dorratec.account.me.account.widget.MeNameView;

public abstract class MeAccountGetCodeFragBinding extends ViewDataBinding {
  @NonNull public final CheckBox cbAgreeDorratec;

  @NonNull public final CheckBox cbChange;

  @NonNull public final CheckBox cbReceiveDorratec;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivTitle;

  @NonNull public final MeNameView mnvName;

  @NonNull public final MeGetCodeView mpvGetCode;

  @NonNull public final TextView tvCommit;

  @NonNull public final TextView tvTitleContent;

  @NonNull public final TextView tvTopRight;

  /**
   * Filled only by a subclass's setClick; null until then.
   */
  @Bindable protected GetCodeFragment.ClickProxy mClick;

  /**
   * Filled only by a subclass's setModel; getModel returns it as is, including null before any
   * call.
   */
  @Bindable protected AccountViewModel mModel;

  /**
   * Every view argument is stored once in a final field, so the references stay fixed for the
   * binding's lifetime.
   */
  protected MeAccountGetCodeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreeDorratec, CheckBox cbChange, CheckBox cbReceiveDorratec, ImageView ivBack,
      ImageView ivTitle, MeNameView mnvName, MeGetCodeView mpvGetCode, TextView tvCommit,
      TextView tvTitleContent, TextView tvTopRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeDorratec = cbAgreeDorratec;
    this.cbChange = cbChange;
    this.cbReceiveDorratec = cbReceiveDorratec;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.mnvName = mnvName;
    this.mpvGetCode = mpvGetCode;
    this.tvCommit = tvCommit;
    this.tvTitleContent = tvTitleContent;
    this.tvTopRight = tvTopRight;
  }

  /**
   * Abstract so the subclass can mark the layout's click-related expressions for rebinding when
   * the proxy changes.
   */
  public abstract void setClick(@Nullable GetCodeFragment.ClickProxy click);

  @Nullable
  public GetCodeFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Abstract for the same reason as setClick, here for expressions that read the AccountViewModel.
   */
  public abstract void setModel(@Nullable AccountViewModel model);

  @Nullable
  public AccountViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MeAccountGetCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for callers that supply none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountGetCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true, then binds the new views.
    return ViewDataBinding.<MeAccountGetCodeFragBinding>inflateInternal(inflater, R.layout.me_account_get_code_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MeAccountGetCodeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountGetCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is never attached and the caller must place
    // binding.getRoot() itself.
    return ViewDataBinding.<MeAccountGetCodeFragBinding>inflateInternal(inflater, R.layout.me_account_get_code_frag, null, false, component);
  }

  public static MeAccountGetCodeFragBinding bind(@NonNull View view) {
    // Binds an existing view that was already inflated from this layout, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeAccountGetCodeFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because ViewDataBinding's bind returns the general binding type.
    return (MeAccountGetCodeFragBinding)bind(component, view, R.layout.me_account_get_code_frag);
  }
}
