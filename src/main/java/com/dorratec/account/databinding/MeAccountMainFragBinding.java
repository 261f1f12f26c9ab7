/*
 * Declares the binding base for the me_account_main_frag layout. It holds public final references
 * to the layout's views, assigned once in the constructor, plus a bindable click proxy that
 * subclasses store through setClick. Every static inflate and bind method funnels into
 * ViewDataBinding with this layout's resource id. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dorratec.account.databinding;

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

import com.dorratec.account.R;
import com.dorratec.account.me.account.AccountMainFragment;

public abstract class MeAccountMainFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llThirdTitle;

  @NonNull
  public final ImageView loginFacebook;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ImageView loginTwitter;

  @NonNull
  public final ImageView loginWeibo;

  @NonNull
  public final ImageView loginWeixin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final VideoView videoBg;

  /**
   * Read by getClick and written by the subclass's setClick. It stays null until a proxy is set.
   */
  @Bindable
  protected AccountMainFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views arrive already located in the inflated layout.
   */
  protected MeAccountMainFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, LinearLayout llThird, LinearLayout llThirdTitle, ImageView loginFacebook,
      ImageView loginQq, ImageView loginTwitter, ImageView loginWeibo, ImageView loginWeixin,
      TextView tvLogin, TextView tvRegister, VideoView videoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llThird = llThird;
    this.llThirdTitle = llThirdTitle;
    this.loginFacebook = loginFacebook;
    this.loginQq = loginQq;
    this.loginTwitter = loginTwitter;
    this.loginWeibo = loginWeibo;
    this.loginWeixin = loginWeixin;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.videoBg = videoBg;
  }

  public abstract void setClick(@Nullable AccountMainFragment.ClickProxy click);

  @Nullable
  public AccountMainFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static MeAccountMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing the default component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MeAccountMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeAccountMainFragBinding>inflateInternal(inflater, R.layout.me_account_main_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MeAccountMainFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MeAccountMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<MeAccountMainFragBinding>inflateInternal(inflater, R.layout.me_account_main_frag, null, false, component);
  }

  @NonNull
  public static MeAccountMainFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static MeAccountMainFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from me_account_main_frag. The cast relies on the layout id
    // selecting this binding type.
    return (MeAccountMainFragBinding)bind(component, view, R.layout.me_account_main_frag);
  }
}
