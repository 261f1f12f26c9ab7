/*
 * Exposes the views of the camera_fragment layout as final, non-null fields. These cover the video
 * transmission layout, a Chronometer, overlays, camera buttons, battery images, the rocker and its
 * guide, and zoom controls. It also holds two bindable variables: a CameraFragment.ClickProxy and
 * a StabilizerViewModel. Callers create an instance through the static inflate or bind factories
 * and then pass the variables to the abstract setters. The getters only read the protected fields,
 * which hold whatever was last assigned, or null if nothing was.
 */
package com.dorratec.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.camera.CameraFragment;
import com.dorratec.remote.camera.StabilizerViewModel;
import com.dorratec.remote.camera.layout.VideoTransmissionLayout;
import com.dorratec.remote.widge.PartitionSeekBar;
import com.dorratec.remote.widge.RockerView;
import com.dorratec.remote.widge.ScaleView;

public abstract class CameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VideoTransmissionLayout cameraPlayLayout;

  @NonNull
  public final Chronometer cameraTimer;

  @NonNull
  public final View cantPreviewBg;

  @NonNull
  public final View cantPreviewBgBlack;

  @NonNull
  public final TextView cantPreviewTip;

  @NonNull
  public final ConstraintLayout clCameraTop;

  @NonNull
  public final Button eventHinder;

  @NonNull
  public final ImageButton ibCameraConnect;

  @NonNull
  public final ImageButton ibCameraFlip;

  @NonNull
  public final ImageButton ibCameraHome;

  /**
   * Unlike the ImageButton fields around it, this one is a CheckedTextView, so it carries a
   * checked state of its own.
   */
  @NonNull
  public final CheckedTextView ibCameraPhoto;

  @NonNull
  public final ImageView ivBatteryPhone;

  @NonNull
  public final ImageView ivBatteryStabilizer;

  @NonNull
  public final ImageView ivRockGuide;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llZoomFactor;

  @NonNull
  public final FrameLayout rlRockGuide;

  /**
   * RockerView, PartitionSeekBar and ScaleView below are custom widgets from
   * com.dorratec.remote.widge. Their field types must match the views in the layout, or the
   * constructor's caller fails its casts.
   */
  @NonNull
  public final RockerView rocker;

  @NonNull
  public final PartitionSeekBar sbZoomFactor;

  @NonNull
  public final ScaleView scaleView;

  @NonNull
  public final TextView tvZoomFactor;

  @NonNull
  public final View verticalPlCameraTimer;

  @NonNull
  public final View verticalPlLlZoomFactor;

  @Bindable
  protected CameraFragment.ClickProxy mMClickProxy;

  @Bindable
  protected StabilizerViewModel mViewModel;

  /**
   * Every view argument is stored in the field of the same name, with no checks. A subclass must
   * pass the views in exactly this parameter order, since several share the types View,
   * ImageButton, ImageView or ConstraintLayout. Swapping two of the same type would compile but
   * wire the wrong widgets.
   */
  protected CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoTransmissionLayout cameraPlayLayout, Chronometer cameraTimer, View cantPreviewBg,
      View cantPreviewBgBlack, TextView cantPreviewTip, ConstraintLayout clCameraTop,
      Button eventHinder, ImageButton ibCameraConnect, ImageButton ibCameraFlip,
      ImageButton ibCameraHome, CheckedTextView ibCameraPhoto, ImageView ivBatteryPhone,
      ImageView ivBatteryStabilizer, ImageView ivRockGuide, ConstraintLayout layout,
      LinearLayout llZoomFactor, FrameLayout rlRockGuide, RockerView rocker,
      PartitionSeekBar sbZoomFactor, ScaleView scaleView, TextView tvZoomFactor,
      View verticalPlCameraTimer, View verticalPlLlZoomFactor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayLayout = cameraPlayLayout;
    this.cameraTimer = cameraTimer;
    this.cantPreviewBg = cantPreviewBg;
    this.cantPreviewBgBlack = cantPreviewBgBlack;
    this.cantPreviewTip = cantPreviewTip;
    this.clCameraTop = clCameraTop;
    this.eventHinder = eventHinder;
    this.ibCameraConnect = ibCameraConnect;
    this.ibCameraFlip = ibCameraFlip;
    this.ibCameraHome = ibCameraHome;
    this.ibCameraPhoto = ibCameraPhoto;
    this.ivBatteryPhone = ivBatteryPhone;
    this.ivBatteryStabilizer = ivBatteryStabilizer;
    this.ivRockGuide = ivRockGuide;
    this.layout = layout;
    this.llZoomFactor = llZoomFactor;
    this.rlRockGuide = rlRockGuide;
    this.rocker = rocker;
    this.sbZoomFactor = sbZoomFactor;
    this.scaleView = scaleView;
    this.tvZoomFactor = tvZoomFactor;
    this.verticalPlCameraTimer = verticalPlCameraTimer;
    this.verticalPlLlZoomFactor = verticalPlLlZoomFactor;
  }

  /**
   * Abstract, so storing the proxy is up to a subclass. getMClickProxy reads mMClickProxy, so a
   * setter that skips that field leaves the getter returning the old value.
   */
  public abstract void setMClickProxy(@Nullable CameraFragment.ClickProxy mClickProxy);

  @Nullable
  public CameraFragment.ClickProxy getMClickProxy() {
    // Returns null until a value has been assigned to mMClickProxy.
    return mMClickProxy;
  }

  /**
   * As with the click proxy, getViewModel reflects the new model only if the implementation writes
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable StabilizerViewModel viewModel);

  @Nullable
  public StabilizerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that the deprecated four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated camera
    // layout.
    return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater, R.layout.camera_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
    return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater, R.layout.camera_fragment, null, false, component);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.camera_fragment selects the binding class; the cast assumes view came from that
    // layout.
    return (CameraFragmentBinding)bind(component, view, R.layout.camera_fragment);
  }
}
