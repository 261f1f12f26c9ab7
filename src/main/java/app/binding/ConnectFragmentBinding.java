/*
 * Declares the connect screen binding: ten views held as final fields set once by the constructor,
 * and two bindable variables whose abstract setters a concrete subclass provides. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.connect_fragment, and
 * both bind overloads end in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil's default one. The result is cast to this type, so the layout must map to a
 * subclass of it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorratec.remote.R;
import com.dorratec.remote.connect.ConnectFragment;

import com.dorratec.remote.connect.ConnectViewModel;

/**
 * Binding for layout connect_fragment. It holds the connect screen's views and two bindable
 * variables, view model and presenter, whose setters a subclass implements.
 */
public abstract class ConnectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView scanBackground;

  @NonNull
  public final ImageView scanPointer;

  @NonNull
  public final ImageView wifiStateIcon;

  @NonNull
  public final ImageView wifiStateBackground;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public ConnectViewModel mViewModel;

  /**
   * Same for the presenter, returned by getPresenter.
   */
  @Bindable
  public ConnectFragment.ConnectActions mPresenter;

  /**
   * Views are assigned by parameter position. Several share a type (two Guidelines, four
   * ImageViews), so a misordered caller compiles but binds the wrong view.
   */
  public ConnectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline horizontalGuideline, Guideline verticalGuideline, ImageButton closeButton,
      ImageView scanBackground, ImageView scanPointer, ImageView wifiStateIcon,
      ImageView wifiStateBackground, TabLayout tabLayout, TextView tipText, ViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGuideline = horizontalGuideline;
    this.verticalGuideline = verticalGuideline;
    this.closeButton = closeButton;
    this.scanBackground = scanBackground;
    this.scanPointer = scanPointer;
    this.wifiStateIcon = wifiStateIcon;
    this.wifiStateBackground = wifiStateBackground;
    this.tabLayout = tabLayout;
    this.tipText = tipText;
    this.viewPager = viewPager;
  }

  /**
   * The getters return the last stored field, which is null until a setter runs.
   */
  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; the subclass decides how a new presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable ConnectFragment.ConnectActions presenter);

  @Nullable
  public ConnectFragment.ConnectActions getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root gets no layout params from a container.
    return (ConnectFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.connect_fragment, null, false, component);
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the binding created for R.layout.connect_fragment being a
    // ConnectFragmentBinding.
    return (ConnectFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.connect_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a connect_fragment layout for the cast to this type to hold.
   */
  public static ConnectFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Here the component comes first in ViewDataBinding.bind, unlike the inflate overloads, where
    // it comes last.
    return (ConnectFragmentBinding) ViewDataBinding.bind(component, view, R.layout.connect_fragment);
  }
}
