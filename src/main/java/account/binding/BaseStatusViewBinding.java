/*
 * Declares the abstract binding for the base_status_view layout: six references to views found in
 * that layout, plus four observable fields that drive their drawables, visibility and
 * clickability. A subclass implements the four setters. The static inflate and bind overloads
 * create an instance or attach one to existing views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call inflateInternal
 * or bind with the layout id.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;

public abstract class BaseStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  /**
   * The subclass below sets only statusText, rootLayout, topText and bottomText; it leaves
   * errorLayout and loadingBar as plain references for callers.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView bottomText;

  /**
   * These are observable holders rather than plain values, so the subclass can register on them
   * and refresh the views when their contents change, even if the setter is not called again.
   */
  @Bindable
  public ObservableField<Drawable> topDrawable;

  @Bindable
  public ObservableField<Drawable> bottomDrawable;

  @Bindable
  public ObservableField<Boolean> visible;

  @Bindable
  public ObservableField<Boolean> clickable;

  /**
   * The subclass passes the views already cast from its bindings array; _localFieldCount is the
   * number of observable slots that subclass registers.
   */
  public BaseStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, FrameLayout rootLayout, LinearLayout errorLayout, ProgressBar loadingBar,
      TextView topText, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.rootLayout = rootLayout;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.topText = topText;
    this.bottomText = bottomText;
  }

  /**
   * Abstract so that the subclass can register the field, mark its dirty bit and schedule a
   * rebind; the getter below only returns the stored reference.
   */
  public abstract void setTopDrawable(@Nullable ObservableField<Drawable> topDrawable);

  @Nullable
  public ObservableField<Drawable> getTopDrawable() {
    return topDrawable;
  }

  public abstract void setBottomDrawable(@Nullable ObservableField<Drawable> bottomDrawable);

  @Nullable
  public ObservableField<Drawable> getBottomDrawable() {
    return bottomDrawable;
  }

  public abstract void setVisible(@Nullable ObservableField<Boolean> visible);

  @Nullable
  public ObservableField<Boolean> getVisible() {
    return visible;
  }

  public abstract void setClickable(@Nullable ObservableField<Boolean> clickable);

  @Nullable
  public ObservableField<Boolean> getClickable() {
    return clickable;
  }

  @NonNull
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates base_status_view through inflateInternal; with attachToRoot true, the inflated views
   * are added to root.
   */
  @NonNull
  @Deprecated
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseStatusViewBinding>inflateInternal(inflater, R.layout.base_status_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseStatusViewBinding>inflateInternal(inflater, R.layout.base_status_view, null, false, component);
  }

  public static BaseStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated hierarchy, passing the base_status_view layout id so that the
   * binding created matches this type for the cast.
   */
  @Deprecated
  public static BaseStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseStatusViewBinding)bind(component, view, R.layout.base_status_view);
  }
}
