/*
 * Holds direct references to the camera overlay's views (timer, connect, flip, home and photo
 * buttons, two battery icons, zoom controls, AfView), so callers reach them as fields instead of
 * looking each one up. The static inflateView overloads inflate camera_fragment_forground_port,
 * and bindView wraps a view already inflated from it. Both go through the data binding base class,
 * which returns the concrete binding registered for that layout id. The constructor only stores
 * the views it is handed, so the subclass that maps the inflated tree decides which view fills
 * each field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

/**
 * Abstract because finding the views and running rebinds is left to a subclass such as
 * CameraFragmentForegroundBindingImpl; every view field is final and set once.
 */
public abstract class CameraFragmentForegroundBinding extends ViewDataBinding {
    @NonNull
    public final Chronometer cameraTimer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rotationLayout;
    @NonNull
    public final ImageButton cameraConnectButton;
    @NonNull
    public final ImageButton cameraFlipButton;
    @NonNull
    public final ImageButton cameraHomeButton;
    @NonNull
    public final CheckedTextView cameraPhotoButton;
    @NonNull
    public final ImageView phoneBatteryImage;
    @NonNull
    public final ImageView stabilizerBatteryImage;
    @NonNull
    public final LinearLayout zoomFactorLayout;
    @NonNull
    public final View scaleView;
    @NonNull
    public final TextView afTextView;
    @NonNull
    public final com.dorratec.remote.widge.AfView afView;
    @NonNull
    public final TextView zoomTextView;
/**
 * The views arrive already resolved from the inflated tree, and _localFieldCount tells the base
 * class how many observable fields to track. A subclass must pass the views in exactly this order:
 * several share a type, such as three ImageButtons, so a swap would compile but wire the wrong
 * view.
 */
public CameraFragmentForegroundBinding(Object _bindingComponent, View _root, int _localFieldCount, Chronometer cameraTimer, 
        ConstraintLayout rotationLayout, ImageButton cameraConnectButton, ImageButton cameraFlipButton, 
        ImageButton cameraHomeButton, CheckedTextView cameraPhotoButton, ImageView phoneBatteryImage, 
        ImageView stabilizerBatteryImage, LinearLayout zoomFactorLayout, View scaleView, 
        TextView afTextView, com.dorratec.remote.widge.AfView afView, TextView zoomTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraTimer = cameraTimer;
    this.rotationLayout = rotationLayout;
    this.cameraConnectButton = cameraConnectButton;
    this.cameraFlipButton = cameraFlipButton;
    this.cameraHomeButton = cameraHomeButton;
    this.cameraPhotoButton = cameraPhotoButton;
    this.phoneBatteryImage = phoneBatteryImage;
    this.stabilizerBatteryImage = stabilizerBatteryImage;
    this.zoomFactorLayout = zoomFactorLayout;
    this.scaleView = scaleView;
    this.afTextView = afTextView;
    this.afView = afView;
    this.zoomTextView = zoomTextView;
}
@NonNull
public static CameraFragmentForegroundBinding inflateView(@NonNull LayoutInflater inflater) {
    // Takes the app-wide default binding component and hands off to the two-argument overload,
    // which inflates with no parent.
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@NonNull
public static CameraFragmentForegroundBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static CameraFragmentForegroundBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while this layout id resolves to a CameraFragmentForegroundBinding; any
    // other binding class would throw ClassCastException here.
    return (CameraFragmentForegroundBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.camera_fragment_forground_port, root, attachToRoot, bindingComponent);
}
@Deprecated
@NonNull
public static CameraFragmentForegroundBinding inflateView(@NonNull LayoutInflater inflater, 
        @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a parent
    // itself.
    return (CameraFragmentForegroundBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.camera_fragment_forground_port, null, false, bindingComponent);
}
public static CameraFragmentForegroundBinding bindView(@NonNull View view) {
    // For a view that already exists, such as one a fragment was given; nothing is inflated.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static CameraFragmentForegroundBinding bindView(@NonNull View view, 
        @Nullable Object bindingComponent) {
    return (CameraFragmentForegroundBinding)bind(bindingComponent, view, R.layout.camera_fragment_forground_port);
}
}
