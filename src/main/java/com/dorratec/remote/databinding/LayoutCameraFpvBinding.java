/*
 * Exposes the camera preview layout's loading progress bar and two preview frame layouts as public
 * final fields. It provides static inflate and bind entry points for layout_camera_fpv, and it
 * declares no binding variables. The non-deprecated overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which delegate to ViewDataBinding.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class LayoutCameraFpvBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final FrameLayout previewContain;

  @NonNull
  public final FrameLayout previewParent;

  protected LayoutCameraFpvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, FrameLayout previewContain, FrameLayout previewParent) {
    // The local field count passed here tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.previewContain = previewContain;
    this.previewParent = previewParent;
  }

  @NonNull
  public static LayoutCameraFpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCameraFpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCameraFpvBinding>inflateInternal(inflater, R.layout.layout_camera_fpv, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCameraFpvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCameraFpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated tree is returned detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutCameraFpvBinding>inflateInternal(inflater, R.layout.layout_camera_fpv, null, false, component);
  }

  public static LayoutCameraFpvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCameraFpvBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view already inflated from layout_camera_fpv; the cast narrows the library's
    // general return type.
    return (LayoutCameraFpvBinding)bind(component, view, R.layout.layout_camera_fpv);
  }
}
