/*
 * Binds the me_country_act layout to typed references for its four views and to two bindable
 * variables, a click proxy and a black-background flag. The static inflate and bind methods all
 * pass that layout id to ViewDataBinding's inflateInternal or bind, using the default binding
 * component when none is given. The constructor stores the four views for direct access. The
 * setters are abstract, so a subclass writes the fields that the getters read.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.account.R;
import com.dorratec.account.me.account.widget.SideBar;
import com.dorratec.account.me.country.CountryChooseActivity;

public abstract class MeCountryActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final SideBar sbIndicator;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CountryChooseActivity.ClickProxy mClick;

  @Bindable
  protected boolean mIsBlackBg;

  protected MeCountryActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvCountry, SideBar sbIndicator, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCountry = rvCountry;
    this.sbIndicator = sbIndicator;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing subclass is what assigns mClick, so getClick returns null until this setter
   * has been called.
   */
  public abstract void setClick(@Nullable CountryChooseActivity.ClickProxy click);

  @Nullable
  public CountryChooseActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setIsBlackBg(boolean isBlackBg);

  /**
   * Returns false until setIsBlackBg is called, since a boolean field starts as false.
   */
  public boolean getIsBlackBg() {
    return mIsBlackBg;
  }

  @NonNull
  public static MeCountryActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeCountryActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so with attachToRoot true the inflated tree
    // is added to root.
    return ViewDataBinding.<MeCountryActBinding>inflateInternal(inflater, R.layout.me_country_act, root, attachToRoot, component);
  }

  @NonNull
  public static MeCountryActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeCountryActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<MeCountryActBinding>inflateInternal(inflater, R.layout.me_country_act, null, false, component);
  }

  public static MeCountryActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeCountryActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the me_country_act layout.
    return (MeCountryActBinding)bind(component, view, R.layout.me_country_act);
  }
}
