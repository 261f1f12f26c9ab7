/*
 * Declares the typed view holder for one feedback follow-up item. It keeps references to the three
 * image views and their container, plus one bindable Feedback.Extras value whose setter a concrete
 * subclass supplies. The static inflate and bind methods build the holder from the
 * me_feedback_detail_add_item layout, either by inflating it or by wrapping a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the ones
 * that take one.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;

@SuppressWarnings("removal")
public abstract class MeFeedbackDetailAddItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageOne;

  @NonNull
  public final ImageView ivImageThree;

  @NonNull
  public final ImageView ivImageTwo;

  @NonNull
  public final LinearLayout llImages;

  /**
   * Holds the last value given to setExtras; getExtras returns it, or null before any call.
   */
  @Bindable
  protected Feedback.Extras mExtras;

  /**
   * The views arrive already resolved from the subclass and are kept in final fields, so they stay
   * fixed for the life of the holder.
   */
  protected MeFeedbackDetailAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageOne, ImageView ivImageThree, ImageView ivImageTwo, LinearLayout llImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageOne = ivImageOne;
    this.ivImageThree = ivImageThree;
    this.ivImageTwo = ivImageTwo;
    this.llImages = llImages;
  }

  public abstract void setExtras(@Nullable Feedback.Extras extras);

  @Nullable
  public Feedback.Extras getExtras() {
    return mExtras;
  }

  @NonNull
  public static MeFeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through to the layout inflation, so the usual
    // LayoutInflater rules for those arguments apply.
    return ViewDataBinding.<MeFeedbackDetailAddItemBinding>inflateInternal(inflater, R.layout.me_feedback_detail_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static MeFeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeFeedbackDetailAddItemBinding>inflateInternal(inflater, R.layout.me_feedback_detail_add_item, null, false, component);
  }

  @NonNull
  public static MeFeedbackDetailAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackDetailAddItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from me_feedback_detail_add_item; the cast assumes the binding
    // found for that layout is of this type.
    return (MeFeedbackDetailAddItemBinding)bind(component, view, R.layout.me_feedback_detail_add_item);
  }
}
