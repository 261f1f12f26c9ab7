/*
 * Declares the typed view holder for the feedback detail screen. It holds the title bar views,
 * three image views with their container and a StatusView, plus four bindable values: a click
 * handler object, the Feedback being shown, a deal status and a network status. Each value has an
 * abstract setter that a concrete subclass implements and a getter that returns the stored field.
 * The static inflate and bind methods build the holder from the me_feedback_detail_frag layout,
 * and the overloads without a component pass DataBindingUtil's default component.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.widget.StatusView;
import com.dorratec.remote.R;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.set.help.FeedbackDetailFragment;
import com.dorratec.remote.set.help.data.FeedbackSet;

@SuppressWarnings("removal")
public abstract class MeFeedbackDetailFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivImageOne;

  @NonNull
  public final ImageView ivImageThree;

  @NonNull
  public final ImageView ivImageTwo;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final ImageView ivTitlebarRight;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final StatusView svStatus;

  @NonNull
  public final TextView tvTitlebarCenter;

  /**
   * The bindable fields are read back by the getters below; each is null until its setter is first
   * called.
   */
  @Bindable
  protected FeedbackDetailFragment.ClickProxy mClick;

  @Bindable
  protected Feedback mFeedback;

  @Bindable
  protected FeedbackSet.DealStatus mDealStatus;

  @Bindable
  protected PagingRequestHelper.Status mNetStatus;

  /**
   * Nine views are passed in already resolved and stored in final fields, so callers can reach
   * them directly after inflation.
   */
  protected MeFeedbackDetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitlebar, ImageView ivImageOne, ImageView ivImageThree, ImageView ivImageTwo,
      ImageView ivTitlebarLeft, ImageView ivTitlebarRight, LinearLayout llImages, StatusView svStatus,
      TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitlebar = flTitlebar;
    this.ivImageOne = ivImageOne;
    this.ivImageThree = ivImageThree;
    this.ivImageTwo = ivImageTwo;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.ivTitlebarRight = ivTitlebarRight;
    this.llImages = llImages;
    this.svStatus = svStatus;
    this.tvTitlebarCenter = tvTitlebarCenter;
  }

  /**
   * The setters are abstract: storing the value and refreshing the views that depend on it is left
   * to the concrete subclass.
   */
  public abstract void setClick(@Nullable FeedbackDetailFragment.ClickProxy click);

  @Nullable
  public FeedbackDetailFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setFeedback(@Nullable Feedback feedback);

  @Nullable
  public Feedback getFeedback() {
    return mFeedback;
  }

  public abstract void setDealStatus(@Nullable FeedbackSet.DealStatus dealStatus);

  @Nullable
  public FeedbackSet.DealStatus getDealStatus() {
    return mDealStatus;
  }

  public abstract void setNetStatus(@Nullable PagingRequestHelper.Status netStatus);

  @Nullable
  public PagingRequestHelper.Status getNetStatus() {
    return mNetStatus;
  }

  @NonNull
  public static MeFeedbackDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through to the layout inflation, so the usual
    // LayoutInflater rules for those arguments apply.
    return ViewDataBinding.<MeFeedbackDetailFragBinding>inflateInternal(inflater, R.layout.me_feedback_detail_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MeFeedbackDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return ViewDataBinding.<MeFeedbackDetailFragBinding>inflateInternal(inflater, R.layout.me_feedback_detail_frag, null, false, component);
  }

  @NonNull
  public static MeFeedbackDetailFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackDetailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from me_feedback_detail_frag; the cast assumes the binding
    // produced for that layout is of this type.
    return (MeFeedbackDetailFragBinding)bind(component, view, R.layout.me_feedback_detail_frag);
  }
}
