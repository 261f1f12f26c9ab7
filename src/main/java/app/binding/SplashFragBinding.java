/*
 * Declares the views of the splash_frag layout: the ad image, background and video, the ad skip
 * text, the animation, the guide pager with its indicator and texts, and the privacy-agreement
 * container. It also declares two bindable variables, a SplashViewModel and a
 * SplashFragment.ClickHandler. Their setters are abstract, so the subclass can mark the binding
 * dirty and schedule a rebind whenever either one changes, while the getters just return the
 * stored fields. Every inflate overload ends in inflateInternal for splash_frag, and bind wraps a
 * view that is already inflated, using DataBindingUtil's default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratec.remote.R;
import com.dorratec.remote.splash.SplashFragment;
import com.dorratec.remote.splash.SplashViewModel;

public abstract class SplashFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout agreePrivateContainer;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView adBgImage;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final LinearLayout guideIndicator;

  @NonNull
  public final TextView adSkipText;

  @NonNull
  public final TextView guideDesText;

  @NonNull
  public final TextView guideDes2Text;

  @NonNull
  public final TextView guideExperienceText;

  @NonNull
  public final TextView guideSkipText;

  @NonNull
  public final VideoView adVideo;

  @NonNull
  public final ViewPager guidePager;

  /**
   * Change this through setViewModel: a direct assignment sets no dirty bit, so no rebind is
   * scheduled for it.
   */
  @Bindable
  public SplashViewModel viewModel;

  /**
   * Same rule as viewModel: assign it through setClickHandler so the listeners are rewired on the
   * next pass.
   */
  @Bindable
  public SplashFragment.ClickHandler clickHandler;

  public SplashFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout agreePrivateContainer, ImageView adImage, ImageView adBgImage,
      LottieAnimationView splashAnimation, LinearLayout guideIndicator, TextView adSkipText,
      TextView guideDesText, TextView guideDes2Text, TextView guideExperienceText,
      TextView guideSkipText, VideoView adVideo, ViewPager guidePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreePrivateContainer = agreePrivateContainer;
    this.adImage = adImage;
    this.adBgImage = adBgImage;
    this.splashAnimation = splashAnimation;
    this.guideIndicator = guideIndicator;
    this.adSkipText = adSkipText;
    this.guideDesText = guideDesText;
    this.guideDes2Text = guideDes2Text;
    this.guideExperienceText = guideExperienceText;
    this.guideSkipText = guideSkipText;
    this.adVideo = adVideo;
    this.guidePager = guidePager;
  }

  /**
   * SplashFragBindingImpl implements this by storing the field, setting its dirty bit, notifying
   * the property and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    // Null until setViewModel has been called with a value.
    return viewModel;
  }

  public abstract void setClickHandler(@Nullable SplashFragment.ClickHandler clickHandler);

  @Nullable
  public SplashFragment.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static SplashFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along with the given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<SplashFragBinding>inflateInternal(inflater, R.layout.splash_frag, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SplashFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashFragBinding>inflateInternal(inflater, R.layout.splash_frag, root, attachToRoot, component);
  }

  public static SplashFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this view having been created for splash_frag.
    return (SplashFragBinding)bind(component, view, R.layout.splash_frag);
  }
}
