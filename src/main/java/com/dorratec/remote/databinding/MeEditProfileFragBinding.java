/*
 * Gives code direct access to the edit-profile screen's views: two text inputs, the title bar
 * parts, the avatar image, and several label and value text views. It also holds that screen's
 * ClickProxy handler variable. Static inflate and bind overloads create or attach the binding for
 * me_edit_profile_frag. The non-deprecated ones fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which delegate to ViewDataBinding, and a subclass applies the
 * handler in setClick.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.edit.EditProfileFragment;

public abstract class MeEditProfileFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Despite its prefix, this field is a TextView, not an ImageView.
   */
  @NonNull
  public final TextView ivChangeAvatar;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvIntroductionTitle;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvTitlebarRight;

  @Bindable
  protected EditProfileFragment.ClickProxy mClick;

  /**
   * The views arrive already found and are stored under the parameter of the same name, so a
   * caller that passes them in the wrong order would swap fields.
   */
  protected MeEditProfileFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIntroduction, EditText etNickname, FrameLayout flTitlebar, ImageView ivAvatar,
      TextView ivChangeAvatar, ImageView ivTitlebarLeft, TextView tvCountry, TextView tvCountryTitle,
      TextView tvIntroductionTitle, TextView tvLimit, TextView tvNicknameTitle, TextView tvSex,
      TextView tvSexTitle, TextView tvTitlebarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntroduction = etIntroduction;
    this.etNickname = etNickname;
    this.flTitlebar = flTitlebar;
    this.ivAvatar = ivAvatar;
    this.ivChangeAvatar = ivChangeAvatar;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvLimit = tvLimit;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.tvTitlebarRight = tvTitlebarRight;
  }

  public abstract void setClick(@Nullable EditProfileFragment.ClickProxy click);

  @Nullable
  public EditProfileFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static MeEditProfileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeEditProfileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeEditProfileFragBinding>inflateInternal(inflater, R.layout.me_edit_profile_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MeEditProfileFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeEditProfileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<MeEditProfileFragBinding>inflateInternal(inflater, R.layout.me_edit_profile_frag, null, false, component);
  }

  public static MeEditProfileFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeEditProfileFragBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view already inflated from me_edit_profile_frag; the cast narrows the library's
    // general return type.
    return (MeEditProfileFragBinding)bind(component, view, R.layout.me_edit_profile_frag);
  }
}
