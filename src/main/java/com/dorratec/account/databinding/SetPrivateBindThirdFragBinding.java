/*
 * Abstract data-binding base for the set_private_bind_third_frag layout. It holds four views taken
 * from the layout, the bindable view model and click proxy, and static factories that inflate or
 * bind the layout through the data-binding runtime. Subclasses supply the setters that store the
 * variables and schedule rebinds.
 */
package com.dorratec.account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.account.R;
import com.dorratec.account.set.privacy.BindThirdFragment;
import com.dorratec.account.set.privacy.PrivateViewModel;
import com.dorratec.account.widget.StatusView;

public abstract class SetPrivateBindThirdFragBinding extends androidx.databinding.ViewDataBinding {

    /**
     * getClick reads mClick, which this class never assigns, so it returns only what an
     * implementation stores there.
     */
    public abstract void setClick(@Nullable com.dorratec.account.set.privacy.BindThirdFragment.ClickProxy Click);
    @NonNull
    public final android.widget.FrameLayout flTitlebar;
    @NonNull
    public final android.widget.ImageView ivTitleLeft;
    @NonNull
    public final com.dorratec.account.widget.StatusView svStatus;
    @NonNull
    public final android.widget.TextView tvTitleCenter;
  @Bindable
  protected PrivateViewModel mViewModel;
  @Bindable
  protected BindThirdFragment.ClickProxy mClick;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
   * register. The four views arrive already resolved from the layout.
   */
  protected SetPrivateBindThirdFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitlebar, ImageView ivTitleLeft, StatusView svStatus, TextView tvTitleCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitlebar = flTitlebar;
    this.ivTitleLeft = ivTitleLeft;
    this.svStatus = svStatus;
    this.tvTitleCenter = tvTitleCenter;
  }
    public abstract void setViewModel(@Nullable PrivateViewModel ViewModel);
    @Nullable
    public PrivateViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public BindThirdFragment.ClickProxy getClick() {
        return mClick;
    }
    @NonNull
    public static SetPrivateBindThirdFragBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SetPrivateBindThirdFragBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by id and creates its binding. The cast holds only
        // if that layout's binding extends this class.
        return (SetPrivateBindThirdFragBinding)androidx.databinding.ViewDataBinding.<SetPrivateBindThirdFragBinding>inflateInternal(inflater, R.layout.set_private_bind_third_frag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SetPrivateBindThirdFragBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SetPrivateBindThirdFragBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree, so the caller must
        // add the root to a parent.
        return (SetPrivateBindThirdFragBinding)androidx.databinding.ViewDataBinding.<SetPrivateBindThirdFragBinding>inflateInternal(inflater, R.layout.set_private_bind_third_frag, null, false, bindingComponent);
    }
    public static SetPrivateBindThirdFragBinding bind(@NonNull android.view.View view) {
        // Binds a view tree that was already inflated from this layout rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SetPrivateBindThirdFragBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id lets the runtime check the view and choose the matching binding class.
        return (SetPrivateBindThirdFragBinding)androidx.databinding.ViewDataBinding.<SetPrivateBindThirdFragBinding>bind(bindingComponent, view, R.layout.set_private_bind_third_frag);
    }
}
