/*
 * Rotates a dialog fragment's content to follow the device orientation and sizes the dialog window
 * to the measured view. onAttach gets the DeviceViewModel, and onViewCreated subscribes to its
 * orientation values if live rotation is on. onActivityCreated makes the window transparent,
 * centered and fullscreen, then measures the view. measureView waits until after layout and then
 * calls applyRotation with the stored rotation, so a value given earlier through
 * setPendingRotation takes effect once sizes are known. enableLiveRotation must be called before
 * onViewCreated, or no observer is registered.
 */
package com.dorratec.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.viewmodel.DeviceViewModel;
import com.dorratec.component.dialogfragment.BaseBindingDialogFragment;

/**
 * 该Dialog 配合屏幕设备旋转后，会进行旋转呈现， 所有配合Dialog的Fragment 都应该继承该类，这里实现默认的Dialog 适配操作 <br/>
 * 比如自定义所有的Dialog时候，可调用{@link RotationDialog#enableLiveRotation()} ，进行使用屏幕旋转设备同步旋转
 */
public abstract class RotationDialog extends BaseBindingDialogFragment {
    public DeviceViewModel deviceViewModel;
    /**
     * Degrees last requested. applyRotation acts only on 0, 90, 180 and 270; any other value
     * leaves the turn and the shift at zero.
     */
    public int rotation = 0;
    //是否已设置旋转角度
    public boolean rotationSet = false;
    public boolean liveRotationEnabled = false;
    /**
     * Measured size of the content view. Zero means not measured yet, which makes applyRotation do
     * nothing.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * 测量 view 的宽和高
     */
    public final void measureView() {
        // Measures only once, because a set viewWidth skips the post on later calls.
        if (getView() != null && viewWidth <= 0) {
            // Posting runs after layout, so width and height are real; the saved rotation is then
            // applied.
            getView().post(() -> {
                if (getView() != null) {
                    viewWidth = getView().getWidth();
                    viewHeight = getView().getHeight();
                    applyRotation(rotation);
                }
            });
        }
    }

    public void applyRotation(int rotate) {
        // 未启用旋转，或 DensityUtil.isTablet 为真时，使用默认布局
        boolean useDefaultLayout = (!liveRotationEnabled && !rotationSet) || DensityUtil.isTablet(getContext());
        if (viewWidth > 0 && viewHeight > 0 && getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getDecorView() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER;
            int translation = 0;
            int rotateDegree = 0;
            // Example: a 600x400 view at rotate 90 with the default layout gets a 400x600 window,
            // a 90 degree turn and translation 400/2 - 600/2 = -100, which moves the view 100 left
            // and 100 down to recenter it.
            switch (rotate) {
                case 90:
                case 270:
                    rotateDegree = useDefaultLayout ? 90 : 0;
                    attr.width = useDefaultLayout ? viewHeight : viewWidth;
                    attr.height = useDefaultLayout ? viewWidth : viewHeight;
                    if (useDefaultLayout) {
                        translation = attr.width / 2 - attr.height / 2;
                    }
                    break;
                case 0:
                case 180:
                    // Without the default layout, the upright cases turn the view -90 degrees and
                    // swap the window's width and height.
                    rotateDegree = useDefaultLayout ? 0 : -90;
                    attr.width = useDefaultLayout ? viewWidth : viewHeight;
                    attr.height = useDefaultLayout ? viewHeight : viewWidth;
                    if (!useDefaultLayout) {
                        translation = attr.width / 2 - attr.height / 2;
                    }
                    break;
                default:
                    break;
            }

            window.setAttributes(attr);
            View view = getView();
            view.setRotation(rotateDegree);
            // The view keeps its unrotated measured size; only the window dimensions swap.
            view.getLayoutParams().width = viewWidth;
            view.getLayoutParams().height = viewHeight;
            view.setLayoutParams(view.getLayoutParams());
            view.setTranslationX(translation);
            // Y takes the opposite sign of X so the rotated view's center lands on the window's
            // center.
            view.setTranslationY(-translation);
        }
    }

    /**
     * Setting rotationSet turns off the default layout in applyRotation even when live rotation is
     * off.
     */
    public void setPendingRotation(int rotation) {
        rotationSet = true;
        //保存，如果手机的View还没创建
        this.rotation = rotation;
    }

    public final void setupWindow(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
            // A transparent background means only the rotated content shows.
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
            window.getDecorView().requestLayout();
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWindow(getDialog());
        measureView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The model is scoped to this fragment; getActivityViewModelProvider gives the activity
        // scope.
        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (liveRotationEnabled) {
            // If the view is not measured yet, applyRotation below does nothing, and the posted
            // measurement applies the new rotation later, because it reads the field when it runs.
            deviceViewModel.orientationData.observe(getViewLifecycleOwner(), r -> {
                measureView();
                rotation = r;
                applyRotation(rotation);
            });
        }
    }

    public void enableLiveRotation() {
        liveRotationEnabled = true;
    }

    public ViewModelProvider getActivityViewModelProvider() {
        return new ViewModelProvider(requireActivity());
    }
}
