/*
 * Abstract binding for the zyui_frag_confirm layout, holding references to its views and a
 * bindable ConfirmDialog.ClickProxy. The views include title and message text views inside a
 * ConstraintLayout, an EditText with a further text view and a view named viewInputClear, positive
 * and negative buttons, a divider, a view named forehead and a guideline. Static inflate and bind
 * methods create instances through the data binding library. setClickProxy is abstract, so the
 * concrete subclass decides how the proxy is stored and when the views see it. Callers use the
 * factories, not the protected constructor.
 */
package com.dorratec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.R;

public abstract class ZyuiFragConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ConstraintLayout flMessageContainer;

  @NonNull
  public final View forehead;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNumInput;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewInputClear;

  /**
   * Written through setClickProxy and returned as-is by getClickProxy; null is allowed.
   */
  @Bindable
  protected ConfirmDialog.ClickProxy mClickProxy;

  protected ZyuiFragConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText etInput, ConstraintLayout flMessageContainer, View forehead,
      Guideline guideline2, Button negative, Button positive, TextView tvMessage,
      TextView tvNumInput, TextView tvTitle, View viewInputClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etInput = etInput;
    this.flMessageContainer = flMessageContainer;
    this.forehead = forehead;
    this.guideline2 = guideline2;
    this.negative = negative;
    this.positive = positive;
    this.tvMessage = tvMessage;
    this.tvNumInput = tvNumInput;
    this.tvTitle = tvTitle;
    this.viewInputClear = viewInputClear;
  }

  /**
   * Implementations decide when the new proxy reaches the views, typically by marking the binding
   * dirty and scheduling a rebind.
   */
  public abstract void setClickProxy(@Nullable ConfirmDialog.ClickProxy clickProxy);

  @Nullable
  public ConfirmDialog.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ZyuiFragConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZyuiFragConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.zyui_frag_confirm into root, attaching only when attachToRoot is true, and
    // returns the binding the library ties to that layout.
    return ViewDataBinding.<ZyuiFragConfirmBinding>inflateInternal(inflater, R.layout.zyui_frag_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ZyuiFragConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZyuiFragConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params are not resolved against a container and the returned
    // root must be added by the caller.
    return ViewDataBinding.<ZyuiFragConfirmBinding>inflateInternal(inflater, R.layout.zyui_frag_confirm, null, false, component);
  }

  public static ZyuiFragConfirmBinding bind(@NonNull View view) {
    // Delegates with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZyuiFragConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated zyui_frag_confirm layout for the cast to yield a
    // working binding.
    return (ZyuiFragConfirmBinding)bind(component, view, R.layout.zyui_frag_confirm);
  }
}
