/*
 * Declares the splash layout's binding. It holds final references to eleven id-bearing views and
 * two bindable variables, a SplashViewModel and a SplashFragment.ClickProxy. Static factories
 * either inflate R.layout.splash_frag or bind a view that already exists, and each overload
 * without a component passes DataBindingUtil.getDefaultComponent(). The setters are abstract, so
 * the concrete subclass decides how changes are tracked and rebound; the getters return the
 * protected fields directly.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.remote.R;
import com.dorratec.remote.splash.SplashFragment;
import com.dorratec.remote.splash.SplashViewModel;

public abstract class SplashFragBinding extends ViewDataBinding {
 @NonNull public final ImageView ivAd; @NonNull public final ImageView ivAdBg; @NonNull public final ImageView
        ivMask; @NonNull public final LinearLayout rlGuideIndicator; @NonNull public final TextView
        tvAdSkip; @NonNull public final TextView tvGuideDes; @NonNull public final TextView
        tvGuideDes2; @NonNull public final TextView tvGuideExperience; @NonNull public final TextView
        tvGuideSkip; @NonNull public final VideoView videoAd; @NonNull public final ViewPager
        vpGuidePage;
 /**
  * The subclass's setViewModel and setClick write these fields, and getViewModel and getClick read
  * them back.
  */
 @Bindable protected SplashViewModel mViewModel; @Bindable protected SplashFragment.ClickProxy mClick;

 protected SplashFragBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView
      ivAd, ImageView ivAdBg, ImageView ivMask, LinearLayout rlGuideIndicator, TextView tvAdSkip, 
 TextView tvGuideDes, TextView tvGuideDes2, TextView tvGuideExperience, TextView tvGuideSkip, 
 VideoView videoAd, ViewPager vpGuidePage) {
  // _localFieldCount is the number of observable slots the concrete subclass will register.
  super(_bindingComponent, _root, _localFieldCount);
  this.ivAd = ivAd;
  this.ivAdBg = ivAdBg;
  this.ivMask = ivMask;
  this.rlGuideIndicator = rlGuideIndicator;
  this.tvAdSkip = tvAdSkip;
  this.tvGuideDes = tvGuideDes;
  this.tvGuideDes2 = tvGuideDes2;
  this.tvGuideExperience = tvGuideExperience;
  this.tvGuideSkip = tvGuideSkip;
  this.videoAd = videoAd;
  this.vpGuidePage = vpGuidePage;
 }

 public abstract void setViewModel(@Nullable SplashViewModel viewModel);

 @Nullable public SplashViewModel getViewModel() {
  return mViewModel;
 }

 public abstract void setClick(@Nullable SplashFragment.ClickProxy click);

 @Nullable public SplashFragment.ClickProxy getClick() {
  return mClick;
 }

 @NonNull public static SplashFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable
     ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @NonNull @Deprecated public static SplashFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable
     ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  // inflateInternal inflates splash_frag and returns its binding, adding the layout to root when
  // attachToRoot is true.
  return (SplashFragBinding)ViewDataBinding.<SplashFragBinding>inflateInternal(inflater, R.layout.splash_frag, root, attachToRoot, component);
 }

 @NonNull public static SplashFragBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @NonNull @Deprecated public static SplashFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable
     Object component) {
  // With no parent, the inflated layout is left detached and no parent layout parameters are
  // applied to it.
  return (SplashFragBinding)ViewDataBinding.<SplashFragBinding>inflateInternal(inflater, R.layout.splash_frag, null, false, component);
 }

 public static SplashFragBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static SplashFragBinding bind(@NonNull View view, @Nullable Object component) {
  // Looks up or creates the binding for a view already inflated from splash_frag, using the given
  // component.
  return (SplashFragBinding)bind(component, view, R.layout.splash_frag);
 }
}
