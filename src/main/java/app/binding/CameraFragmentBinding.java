/*
 * Gives typed access to each view of the camera_fragment layout that the app refers to, plus two
 * bindable variables: the fragment's click handler and the camera view model, whose setters a
 * concrete subclass supplies. Views arrive through the constructor in one fixed argument order and
 * are stored in final fields, so the set of views cannot change for the life of the binding. The
 * static inflate and bind methods all target camera_fragment. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the variant that takes one.
 */
package app.binding;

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
import com.dorratec.remote.camera.layout.VideoTransmissionLayout;
import com.dorratec.remote.widge.AfView;
import com.dorratec.remote.widge.PartitionSeekBar;
import com.dorratec.remote.widge.RockerView;
import com.dorratec.remote.widge.ScaleView;

import app.camera.CameraViewModel;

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
    public final ConstraintLayout clRotation;
    @NonNull
    public final Button eventHinder;
    @NonNull
    public final ImageButton ibCameraConnect;
    @NonNull
    public final ImageButton ibCameraFlip;
    @NonNull
    public final ImageButton ibCameraHome;
    /**
     * This is typed as a CheckedTextView rather than an ImageButton like its neighbours, so it can
     * carry a checked state.
     */
    @NonNull
    public final CheckedTextView ibCameraPhoto;
    @NonNull
    public final ImageView ivBatteryPhone;
    @NonNull
    public final ImageView ivBatteryStabilizer;
    @NonNull
    public final ImageView ivRockGuide;
    /**
     * This is filled from the constructor parameter named layout, not one named layoutRoot.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final LinearLayout llZoomFactor;
    @NonNull
    public final FrameLayout rlRockGuide;
    /**
     * This is filled from the constructor parameter named rocker.
     */
    @NonNull
    public final RockerView rockerView;
    @NonNull
    public final PartitionSeekBar sbZoomFactor;
    @NonNull
    public final ScaleView scaleView;
    @NonNull
    public final TextView tvAf;
    @NonNull
    public final TextView tvZoomFactor;
    @NonNull
    public final AfView viewAf;
    /**
     * This is filled from the last constructor parameter, named zoom.
     */
    @NonNull
    public final TextView tvZoom;
    /**
     * getCameraEvents returns this field as it stands, and it is null until something assigns it.
     */
    @Bindable
    public CameraFragment.ClickHandler mCameraEvents;
    /**
     * getViewModel returns this field directly, and it is null until something assigns it.
     */
    @Bindable
    public CameraViewModel mViewModel;

    /**
     * The subclass must pass views in exactly this parameter order. Swapping two arguments of the
     * same type, such as the three ImageButtons or the several TextViews, would still compile but
     * would wire the wrong views to the fields.
     */
    public CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    VideoTransmissionLayout cameraPlayLayout, Chronometer cameraTimer,
                                    View cantPreviewBg, View cantPreviewBgBlack, TextView cantPreviewTip,
                                    ConstraintLayout clRotation, Button eventHinder, ImageButton ibCameraConnect,
                                    ImageButton ibCameraFlip, ImageButton ibCameraHome, CheckedTextView ibCameraPhoto,
                                    ImageView ivBatteryPhone, ImageView ivBatteryStabilizer, ImageView ivRockGuide,
                                    ConstraintLayout layout, LinearLayout llZoomFactor, FrameLayout rlRockGuide,
                                    RockerView rocker, PartitionSeekBar sbZoomFactor, ScaleView scaleView,
                                    TextView tvAf, TextView tvZoomFactor, AfView viewAf, TextView zoom) {
        // The superclass receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPlayLayout = cameraPlayLayout;
        this.cameraTimer = cameraTimer;
        this.cantPreviewBg = cantPreviewBg;
        this.cantPreviewBgBlack = cantPreviewBgBlack;
        this.cantPreviewTip = cantPreviewTip;
        this.clRotation = clRotation;
        this.eventHinder = eventHinder;
        this.ibCameraConnect = ibCameraConnect;
        this.ibCameraFlip = ibCameraFlip;
        this.ibCameraHome = ibCameraHome;
        this.ibCameraPhoto = ibCameraPhoto;
        this.ivBatteryPhone = ivBatteryPhone;
        this.ivBatteryStabilizer = ivBatteryStabilizer;
        this.ivRockGuide = ivRockGuide;
        this.layoutRoot = layout;
        this.llZoomFactor = llZoomFactor;
        this.rlRockGuide = rlRockGuide;
        this.rockerView = rocker;
        this.sbZoomFactor = sbZoomFactor;
        this.scaleView = scaleView;
        this.tvAf = tvAf;
        this.tvZoomFactor = tvZoomFactor;
        this.viewAf = viewAf;
        this.tvZoom = zoom;
    }

    /**
     * Each concrete subclass decides how a new handler is stored and rebound. The annotation
     * allows null.
     */
    public abstract void setCameraEvents(@Nullable CameraFragment.ClickHandler cameraEvents);

    @Nullable
    public CameraFragment.ClickHandler getCameraEvents() {
        return mCameraEvents;
    }

    /**
     * Each concrete subclass implements this. A null view model is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable CameraViewModel viewModel);

    @Nullable
    public CameraViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not in any view group,
        // so the caller must add it.
        return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater,
                R.layout.camera_fragment, null, false, component);
    }

    @NonNull
    public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, but this binding still
        // describes only the camera_fragment views.
        return ViewDataBinding.<CameraFragmentBinding>inflateInternal(inflater,
                R.layout.camera_fragment, root, attachToRoot, component);
    }

    public static CameraFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated camera_fragment layout.
        return (CameraFragmentBinding) bind(component, view, R.layout.camera_fragment);
    }
}
