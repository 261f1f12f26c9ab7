/*
 * Holds the four views of the camera preview layout and offers static inflate and bind factories.
 * Every factory reaches the ViewDataBinding helpers with layout_camera_fpv and casts the result to
 * this type. Overloads without a component argument pass DataBindingUtil's default component. The
 * class is abstract, so the helpers return a subclass that passes the views to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class CameraFpvBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout previewParent;

  /**
   * Parameter names differ from the fields: clPreview fills previewLayout, pbLoading fills
   * loadingBar, and previewContain fills previewContainer.
   */
  public CameraFpvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPreview, ProgressBar pbLoading, FrameLayout previewContain,
      FrameLayout previewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewLayout = clPreview;
    this.loadingBar = pbLoading;
    this.previewContainer = previewContain;
    this.previewParent = previewParent;
  }

  @NonNull
  public static CameraFpvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added under root; with false, root only
    // supplies layout params.
    return ((CameraFpvBinding)ViewDataBinding.<CameraFpvBinding>inflateInternal(inflater, R.layout.layout_camera_fpv, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static CameraFpvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the returned layout is detached and its root element gets no
    // parent-based layout params.
    return ((CameraFpvBinding)ViewDataBinding.<CameraFpvBinding>inflateInternal(inflater, R.layout.layout_camera_fpv, null, false, component));
  }

  public static CameraFpvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFpvBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from layout_camera_fpv instead of inflating a new one.
    return ((CameraFpvBinding)ViewDataBinding.bind(component, view, R.layout.layout_camera_fpv));
  }
}
