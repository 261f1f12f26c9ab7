/*
 * Declares the typed view holder for the feedback entry screen. It keeps the description field,
 * the image picker list, the commit button, the title bar views and one bindable click handler
 * object. setClick is abstract, so a concrete subclass stores the handler and wires it to the
 * views, while getClick returns whatever was last stored. The static inflate and bind methods
 * create the holder from the me_feedback_edit_add_frag layout; the overloads without a component
 * use DataBindingUtil's default one.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackEditAddFragment;
import com.dorratec.remote.set.help.view.AddImageRecyclerView;
import com.dorratec.remote.set.help.view.ScrollEditText;

@SuppressWarnings("removal")
public abstract class MeFeedbackEditAddFragBinding extends ViewDataBinding {
  @NonNull
  public final ScrollEditText etDes;

  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final AddImageRecyclerView rvImages;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitlebarCenter;

  /**
   * Null until setClick is first called; getClick returns it unchanged.
   */
  @Bindable
  protected FeedbackEditAddFragment.ClickProxy mClick;

  /**
   * The six views are resolved before this constructor runs and are kept in final fields for
   * direct access.
   */
  protected MeFeedbackEditAddFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollEditText etDes, FrameLayout flTitlebar, ImageView ivTitlebarLeft,
      AddImageRecyclerView rvImages, TextView tvCommit, TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDes = etDes;
    this.flTitlebar = flTitlebar;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.rvImages = rvImages;
    this.tvCommit = tvCommit;
    this.tvTitlebarCenter = tvTitlebarCenter;
  }

  public abstract void setClick(@Nullable FeedbackEditAddFragment.ClickProxy click);

  @Nullable
  public FeedbackEditAddFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static MeFeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go straight to the layout inflation.
    return ViewDataBinding.<MeFeedbackEditAddFragBinding>inflateInternal(inflater, R.layout.me_feedback_edit_add_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MeFeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the root view itself.
    return ViewDataBinding.<MeFeedbackEditAddFragBinding>inflateInternal(inflater, R.layout.me_feedback_edit_add_frag, null, false, component);
  }

  @NonNull
  public static MeFeedbackEditAddFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackEditAddFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated me_feedback_edit_add_frag view; the cast assumes the binding found
    // for it is of this type.
    return (MeFeedbackEditAddFragBinding)bind(component, view, R.layout.me_feedback_edit_add_frag);
  }
}
