/*
 * Binds the device_list_fragment layout to typed references: two guidelines, the root
 * ConstraintLayout, two PopListView lists and a spacer view. Every inflate overload ends in
 * inflateInternal with that layout id, and fills in the default binding component when the caller
 * gives none. bind wraps a view tree that is already inflated. The constructor only stores the
 * views it is handed; finding them in the tree is left to the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.widge.PopListView;

public abstract class DeviceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PopListView rvConnectBottom;

  @NonNull
  public final PopListView rvConnectTop;

  @NonNull
  public final View systemCut;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields the subclass will listen to.
   */
  public DeviceListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineHorizontal, Guideline guidelineVertical, ConstraintLayout rootLayout,
      PopListView rvConnectBottom, PopListView rvConnectTop, View systemCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.rootLayout = rootLayout;
    this.rvConnectBottom = rvConnectBottom;
    this.rvConnectTop = rvConnectTop;
    this.systemCut = systemCut;
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so its root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeviceListFragmentBinding)ViewDataBinding.<DeviceListFragmentBinding>inflateInternal(inflater, R.layout.device_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceListFragmentBinding)ViewDataBinding.<DeviceListFragmentBinding>inflateInternal(inflater, R.layout.device_list_fragment, null, false, component);
  }

  public static DeviceListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate anything; it reads the existing tree under view, so view must be the
    // root of an inflated device_list_fragment layout.
    return (DeviceListFragmentBinding)bind(component, view, R.layout.device_list_fragment);
  }
}
