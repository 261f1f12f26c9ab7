/*
 * Declares the typed binding for the set_private_set_new_pass_frag layout, exposing the back
 * image, two password views, and the commit and title texts as non-null fields. The bindable
 * PrivateViewModel and the new-password fragment's ClickProxy are stored in protected fields;
 * their setters are abstract, so a subclass decides how a value reaches the views. All static
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this layout id,
 * and those without a component argument pass DataBindingUtil's default one.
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
import com.dorratec.account.me.account.widget.MePassView;
import com.dorratec.account.set.privacy.PrivateViewModel;
import com.dorratec.account.set.privacy.SetNewPassFragment;

public abstract class SetPrivateSetNewPassFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MePassView mnvPassFirst;

  @NonNull
  public final MePassView mpvPassSecond;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PrivateViewModel mModel;

  /**
   * The getter returns the stored proxy as-is, null until the subclass setter has run.
   */
  @Bindable
  protected SetNewPassFragment.ClickProxy mClick;

  /**
   * The view arguments are kept in final fields; _localFieldCount goes to the base class as the
   * number of observable fields the subclass will watch.
   */
  protected SetPrivateSetNewPassFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, MePassView mnvPassFirst, MePassView mpvPassSecond,
      TextView tvCommit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mnvPassFirst = mnvPassFirst;
    this.mpvPassSecond = mpvPassSecond;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable PrivateViewModel model);

  @Nullable
  public PrivateViewModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable SetNewPassFragment.ClickProxy click);

  @Nullable
  public SetNewPassFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static SetPrivateSetNewPassFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; attachToRoot decides
    // whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPrivateSetNewPassFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetPrivateSetNewPassFragBinding>inflateInternal(inflater, R.layout.set_private_set_new_pass_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SetPrivateSetNewPassFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPrivateSetNewPassFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetPrivateSetNewPassFragBinding>inflateInternal(inflater, R.layout.set_private_set_new_pass_frag, null, false, component);
  }

  public static SetPrivateSetNewPassFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPrivateSetNewPassFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of a tree from set_private_set_new_pass_frag, the
    // layout id passed to bind.
    return (SetPrivateSetNewPassFragBinding)bind(component, view, R.layout.set_private_set_new_pass_frag);
  }
}
