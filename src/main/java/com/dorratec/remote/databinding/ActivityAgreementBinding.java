/*
 * Declares the view handles and the bindable click handler for the activity_agreement layout, plus
 * static factories that either inflate that layout or attach to a view that already exists. A
 * concrete subclass fills the final fields from the views it maps and implements setClick, and
 * getClick reads back the field that setClick writes. The four-argument and two-argument factory
 * forms take an explicit binding component, and the shorter forms pass the default one from
 * DataBindingUtil.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.splash.terms.AgreementActivity;
import com.dorratec.remote.splash.terms.ScrollWebView;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScrollWebView web;

  /**
   * Holds the handler that receives clicks from the back icon, agree and reject; it is null until
   * setClick is called.
   */
  @Bindable
  protected AgreementActivity.ClickProxy mClick;

  /**
   * _localFieldCount is how many observable fields the layout watches; the shown subclass passes
   * 0.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineVertical, ImageView ivBack, TextView tvAgree, TextView tvReject,
      TextView tvTitle, ScrollWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVertical = guidelineVertical;
    this.ivBack = ivBack;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  public abstract void setClick(@Nullable AgreementActivity.ClickProxy click);

  @Nullable
  public AgreementActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated root view is not
    // added to it.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a parent until someone adds
    // it to one.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already-inflated view using the activity_agreement
    // layout id, and the cast assumes the view came from that layout.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
