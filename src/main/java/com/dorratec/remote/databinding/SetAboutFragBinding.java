/*
 * Abstract binding for the set_about_frag layout: it holds four views found in that layout and two
 * bindable values, a click proxy and a view model, while a concrete subclass does the binding. The
 * static inflate and bind methods all end in ViewDataBinding calls with R.layout.set_about_frag.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dorratec.remote.databinding;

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
import com.dorratec.remote.set.SetAboutFragment;
import com.dorratec.remote.set.SetViewModel;

public abstract class SetAboutFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvTitleCenter;

  @Bindable
  protected SetAboutFragment.ClickProxy mClick;

  @Bindable
  protected SetViewModel mViewModel;

  /**
   * The subclass passes views it has already cast from the inflated layout; the fields are final,
   * so each stays tied to the same view for the binding's life.
   */
  protected SetAboutFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleLeft, TextView tvAppName, TextView tvAppVersion, TextView tvTitleCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleLeft = ivTitleLeft;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvTitleCenter = tvTitleCenter;
  }

  public abstract void setClick(@Nullable SetAboutFragment.ClickProxy click);

  @Nullable
  public SetAboutFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable SetViewModel viewModel);

  @Nullable
  public SetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SetAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetAboutFragBinding>inflateInternal(inflater, R.layout.set_about_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SetAboutFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SetAboutFragBinding>inflateInternal(inflater, R.layout.set_about_frag, null, false, component);
  }

  @NonNull
  public static SetAboutFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetAboutFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from set_about_frag instead of inflating a new one; the
    // cast narrows the general result to this type.
    return (SetAboutFragBinding)bind(component, view, R.layout.set_about_frag);
  }
}
