/*
 * Abstract binding for the set_frag layout: it exposes nine views found in that layout (one check
 * box, three images, two linear layouts and three text views) plus two bindable values, a click
 * proxy and a view model named SetVM. A concrete subclass implements the two abstract setters and
 * does the binding. The static inflate and bind methods resolve to ViewDataBinding calls with
 * R.layout.set_frag, and the shorter overloads use DataBindingUtil.getDefaultComponent().
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.SetFragment;
import com.dorratec.remote.set.SetViewModel;

public abstract class SetFragBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbServiceTermsUpdate;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected SetFragment.ClickProxy mClick;

  /**
   * Because the view model is named SetVM here, its setter and getter are setSetVM and getSetVM.
   */
  @Bindable
  protected SetViewModel mSetVM;

  /**
   * The views arrive already cast by the subclass from the inflated layout; _localFieldCount goes
   * to ViewDataBinding and sizes the set of observable fields the binding can track.
   */
  protected SetFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbServiceTermsUpdate, ImageView ivAvatar, ImageView ivSex, ImageView ivTitlebarLeft,
      LinearLayout llDes, LinearLayout llSet, TextView tvCountry, TextView tvDes, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbServiceTermsUpdate = cbServiceTermsUpdate;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.llDes = llDes;
    this.llSet = llSet;
    this.tvCountry = tvCountry;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  public abstract void setClick(@Nullable SetFragment.ClickProxy click);

  @Nullable
  public SetFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setSetVM(@Nullable SetViewModel SetVM);

  @Nullable
  public SetViewModel getSetVM() {
    return mSetVM;
  }

  @NonNull
  public static SetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A given parent only supplies layout parameters; with attachToRoot false, the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetFragBinding>inflateInternal(inflater, R.layout.set_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SetFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<SetFragBinding>inflateInternal(inflater, R.layout.set_frag, null, false, component);
  }

  @NonNull
  public static SetFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from set_frag instead of inflating a new one; the cast narrows
    // the result to this type.
    return (SetFragBinding)bind(component, view, R.layout.set_frag);
  }
}
