/*
 * Holds typed references to the me_feedback_item views (an icon and two text views) and to two
 * bindable inputs, a deal status and a description string. Callers pass data through the abstract
 * setters, whose implementation decides when the views are refreshed; the getters only return the
 * last stored value. Every inflate overload ends in inflateInternal with the feedback item layout,
 * and bind attaches to an item view that is already inflated.
 */
package app.binding;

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

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.data.FeedbackSet;

public abstract class FeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  // variables
  @Bindable
  public FeedbackSet.DealStatus mDealStatus;

  @Bindable
  public String mDescription;

  public FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goIcon, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goIcon = goIcon;
    this.status = status;
    this.title = title;
  }

  /**
   * Abstract, so storing the value and refreshing the views is left to the concrete binding;
   * nothing in this class reacts to the call.
   */
  public abstract void setDealStatus(@Nullable FeedbackSet.DealStatus dealStatus);

  @Nullable
  public FeedbackSet.DealStatus getDealStatus() {
    return mDealStatus;
  }

  /**
   * Like setDealStatus, an implementation has to write mDescription, because getDescription reads
   * that field directly.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FeedbackItemBinding)ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.me_feedback_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FeedbackItemBinding)ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.me_feedback_item, null, false, component);
  }

  public static FeedbackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated me_feedback_item layout, since the binding is looked up
    // against that layout id.
    return (FeedbackItemBinding)bind(component, view, R.layout.me_feedback_item);
  }
}
