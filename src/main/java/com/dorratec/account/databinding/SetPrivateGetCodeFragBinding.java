/*
 * Declares the typed binding for the set_private_get_code_frag layout. It holds five non-null view
 * references (back image, name view, get-code view, commit text and title text) and two bindable
 * variables: a PrivateViewModel and the get-code fragment's ClickProxy. The setters for both
 * variables are abstract, so a subclass decides how a new value reaches the views, while the
 * getters only read the stored fields. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this one layout id, so callers always receive an
 * instance of a subclass tied to that layout.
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
import com.dorratec.account.me.account.widget.MeGetCodeView;
import com.dorratec.account.me.account.widget.MeNameView;
import com.dorratec.account.set.privacy.PrivateViewModel;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment;

public abstract class SetPrivateGetCodeFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MeNameView mnvName;

  @NonNull
  public final MeGetCodeView mpvGetCode;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass setter can store the value; getModel returns whatever was stored
   * last, or null before any set.
   */
  @Bindable
  protected PrivateViewModel mModel;

  @Bindable
  protected PrivateGetCodeFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * each view argument is stored as given in a final field.
   */
  protected SetPrivateGetCodeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MeNameView mnvName, MeGetCodeView mpvGetCode, TextView tvCommit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mnvName = mnvName;
    this.mpvGetCode = mpvGetCode;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable PrivateViewModel model);

  @Nullable
  public PrivateViewModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable PrivateGetCodeFragment.ClickProxy click);

  @Nullable
  public PrivateGetCodeFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static SetPrivateGetCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is added
    // to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPrivateGetCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetPrivateGetCodeFragBinding>inflateInternal(inflater, R.layout.set_private_get_code_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SetPrivateGetCodeFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPrivateGetCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetPrivateGetCodeFragBinding>inflateInternal(inflater, R.layout.set_private_get_code_frag, null, false, component);
  }

  public static SetPrivateGetCodeFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPrivateGetCodeFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a tree inflated from set_private_get_code_frag,
    // since bind is asked for that layout id.
    return (SetPrivateGetCodeFragBinding)bind(component, view, R.layout.set_private_get_code_frag);
  }
}
