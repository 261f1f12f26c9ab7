/*
 * Switches the camera screen between landscape and portrait each time viewModel.lensSupported
 * emits. A true value requests landscape orientation and applies the constraint set cloned from
 * the live cl_rotation layout; a false value requests portrait and applies the set loaded from the
 * portrait layout resource. Both sets are captured once in init, before any switch, and each known
 * view id in them is passed through VisibilityModeConsumer. 100 ms after each switch the current
 * lens state is posted into zoomingFlag, which GuideFunction and VideoTransmissionLayout observe
 * to re-lay out. The rotation listener is enabled on resume and disabled on pause.
 */
package com.dorratec.remote.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CameraFragmentBinding;
import app.camera.CameraViewModel;
import app.camera.VisibilityModeConsumer;
import app.click.RotationListener;
import app.livedata.LiveDataCombiner;
import app.livedata.LiveDataSetter;

import com.dorratec.remote.R;

import java.util.Arrays;

import logging2.Logger2;

/**
 * 旋转屏幕.
 */
public class RotationFunction implements DefaultLifecycleObserver {

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;

    public final LifecycleOwner owner;
    public final CameraViewModel viewModel;
    public final CameraFragmentBinding binding;
    /**
     * Snapshot of cl_rotation's constraints as inflated.
     */
    public ConstraintSet landscapeSet = new ConstraintSet(); //横屏约束布局
    public ConstraintSet portraitSet = new ConstraintSet(); //竖屏约束布局
    public ConstraintLayout layout; //cl_rotation容器
    public RotationListener orientationListener;

    public RotationFunction(LifecycleOwner owner, CameraViewModel viewModel, CameraFragmentBinding binding) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.binding = binding;
        init();
    }

    private Context getContext() {
        return binding.getRoot().getContext();
    }

    public final void applyToAllIds(ConstraintSet constraintSet) {

        int[] ids = constraintSet.getKnownIds();
        Arrays.stream(ids).forEach(new VisibilityModeConsumer(constraintSet));
    }

    public static void applyVisibilityMode(ConstraintSet constraintSet, int viewId) {
        constraintSet.setVisibilityMode(viewId, 1);
    }

    private void init() {
        owner.getLifecycle().addObserver(this);
        layout = binding.clRotation;
        // Cloned before any applyTo, so it records the layout's initial constraints; cloning after
        // a switch would copy the portrait arrangement instead.
        landscapeSet.clone(layout);
        applyToAllIds(landscapeSet);

        portraitSet.clone(getContext(), R.layout.camera_fragment_forground_port);
        applyToAllIds(portraitSet);

        orientationListener = new RotationListener(getContext()) {
            @Override
            public void onRotationChanged(int rotation) {
            }
        };

        // Each lensSupported value is used as the landscape flag: true rotates to landscape, false
        // to portrait.
        LiveDataCombiner.asSingleEvent(viewModel.lensSupported, true)
                .observe(owner, landscape -> {
                    Logger2.debug("landscapeScreen: %s", landscape);
                    switchScreen(landscape);
                    // Posted on the layout's queue 100 ms later, after the orientation request and
                    // constraint change, so zoomingFlag observers recompute sizes and positions
                    // against the switched screen.
                    binding.clRotation.postDelayed(() -> {
                        LiveDataSetter.setValueOnMainOrExecute(viewModel.zoomingFlag, viewModel.isLensSupportedNow());
                    }, 100L);
                });
    }

    public boolean isConnected() {
        return viewModel.isLensSupportedNow();
    }

    /**
     * Requires the binding root's context to be an Activity; any other context type throws
     * ClassCastException here.
     */
    public final Activity getActivity() {
        return (Activity) binding.getRoot().getContext();
    }

    public final void switchScreen(boolean landscape) {
        Logger2.info("切换屏幕方向, switchScreen to landscape: %s", landscape);
        setOrientation(landscape, getActivity());
        applyLayout(landscape);
    }

    public final void applyLayout(boolean landscape) {
        if (landscape) {
            landscapeSet.applyTo(layout);
        } else {
            portraitSet.applyTo(layout);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void setOrientation(boolean landscape, Activity activity) {
        // setRequestedOrientation is called only when the requested value actually changes, so
        // repeated emissions of the same lens state make no new request.
        int currentOrientation = activity.getRequestedOrientation();
        if (landscape) {
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        orientationListener.disable();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        orientationListener.enable();
    }
}
