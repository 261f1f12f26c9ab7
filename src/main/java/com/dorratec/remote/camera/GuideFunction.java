/*
 * Shows a step-by-step guide popup anchored to the camera fragment's root layout, driven by the
 * Guide values in viewModel.appHelper.guideLiveData. The constructor registers the object as a
 * lifecycle observer and subscribes to that LiveData, so each value reaches showGuide. showGuide
 * builds one PopGuide.Builder on first use and afterwards only re-texts and repositions it for
 * each step. Dismissing the START popup pushes Guide.TWO back into the same LiveData. Dismissing
 * the TWO popup clears the builder, resets the shown flag and pushes FINISH, which showGuide
 * ignores. A zoomingFlag event, which RotationFunction posts after each screen switch, dismisses
 * the popup and redraws the current step, and onDestroy drops it.
 */
package com.dorratec.remote.camera;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CameraFragmentBinding;
import app.camera.CameraViewModel;
import app.fragment.FragmentResources;
import app.livedata.LiveDataCombiner;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.remote.R;
import com.dorratec.remote.camera.CameraResources.Guide;
import com.dorratec.ui.PopGuide;
import com.dorratec.ui.PopGuideConfig;

/** 引导显示逻辑  */
public class GuideFunction implements DefaultLifecycleObserver {

    public final LifecycleOwner owner;
    public final CameraViewModel viewModel;
    public final CameraFragmentBinding binding;
    /**
     * The single builder reused for every step; it is null until the first non-FINISH guide
     * arrives, and becomes null again after the TWO step is dismissed or the owner is destroyed.
     */
    public PopGuide.Builder popup;

    public GuideFunction(LifecycleOwner owner, CameraViewModel viewModel, CameraFragmentBinding binding) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.binding = binding;
        observeViewModel();
    }

    /**
     * Takes the larger of the root's on-screen x and y, e.g. a root at (0, 72) gives 72.
     */
    public final int getMaxScreenPosition() {
        int[] xy = new int[2];
        binding.getRoot().getLocationOnScreen(xy);
        return Math.max(xy[0], xy[1]);
    }

    public final int[] getScreenLocation(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    /**
     * Bounds are the screen origin plus the current width and height, so a view that has not been
     * laid out yet gives a zero-size rect at its origin.
     */
    public final Rect getViewRect(View view) {
        int[] xy = getScreenLocation(view);
        Rect rect = new Rect();
        rect.left = xy[0];
        rect.top = xy[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    /**
     * The dismiss listener is cleared and pushed with update() before dismiss(), so this dismissal
     * does not run the step-advancing listener; popup stays non-null, so the next showGuide reuses
     * this builder instead of creating a new one.
     */
    public final void dismissPopup() {
        if (popup != null) {
            popup.withDismissListener(null);
            popup.update();
            popup.dismiss();
        }
    }

    /**
     * Runs from the constructor, so showGuide can already be called during construction if
     * guideLiveData holds a value and the owner is active.
     */
    public final void observeViewModel() {
        owner.getLifecycle().addObserver(this);
        viewModel.appHelper.bindView(binding.layoutRoot);
        viewModel.appHelper.guideLiveData.observe(owner, this::showGuide);
        // After a zoomingFlag event the popup is torn down and the current step redrawn, so
        // positions taken from getViewRect reflect the new layout.
        LiveDataCombiner.asSingleEvent(viewModel.zoomingFlag, true)
                .observe(owner, v -> {
            dismissPopup();
            showGuide(viewModel.appHelper.guideLiveData.getValue());
        });
    }

    public boolean isConnected() {
        return viewModel.isLensSupportedNow();
    }

    public final Context getContext() {
        return binding.getRoot().getContext();
    }

    /**
     * guide must be non-null, because the first-call path reads guide.getStringRes(); FINISH means
     * the guide is over and nothing is shown.
     */
    public final void showGuide(Guide guide) {

        if (Guide.FINISH == guide) {
            return;
        }

        // The first call creates and shows the popup with this end-centred placement; for TWO and
        // START the switch below replaces text, gravity, offsets and arrow straight away through
        // update().
        if (popup == null) {
            PopGuide.Builder builder = new PopGuide.Builder();
            builder.config.anchor = binding.layoutRoot;
            PopGuideConfig config = builder.config;
            config.text = FragmentResources.getString(getContext(), guide.getStringRes());
            config.animationStyle = R.style.pop_animation_center;
            config.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            config.arrowPosition = 1;
            config.laidOutInScreen = true;
            config.layoutDirection = 3;
            config.offsetX = DensityUtil.dpToPx(66f);
            config.offsetY = 0;
            config.arrowBias = 0.5f;
            config.arrowMargin = 0;
            config.focusable = true;
            // Dismissing the freshly created popup before any step update moves the guide on to
            // TWO.
            config.dismissListener = () -> viewModel.appHelper.guideLiveData.setValue(Guide.TWO);
            builder.show();
            popup = builder;
        }

        // Only START uses this value, choosing between its two placements.
        boolean connected = this.isConnected();
        switch (guide) {
            case TWO:
                // The TWO popup is pinned to rlRockGuide's screen position: x is its left edge and
                // y is its bottom raised by 111dp, e.g. a bottom of 900px with 111dp = 333px gives
                // 567.
                Rect rect = getViewRect(binding.rlRockGuide);
                int offsetX = rect.left;
                int offsetY = rect.bottom - DensityUtil.dpToPx(111f);
                popup
                        .withText(FragmentResources.getString(getContext(), guide.getStringRes()))
                        .withGravity(Gravity.START | Gravity.TOP)
                        .withArrowPosition(0)
                        .withOffsetX(offsetX)
                        .withOffsetY(offsetY)
                        .withLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                        .withArrowBias(0f)
                        .withArrowMargin(DensityUtil.dpToPx(38f))
                        .withDismissListener(() -> {
                            // The final step drops the builder, so a later guide sequence starts
                            // with a fresh popup.
                            popup = null;
                            viewModel.appHelper.resetGuideShown();
                            viewModel.appHelper.guideLiveData.setValue(Guide.FINISH);
                        })
                        .update();
                break;

            case START:

                // Without a supported lens the hint is bottom-centred with a 113dp vertical offset
                // and arrow position 2; otherwise it sits at the right edge, vertically centred,
                // with a 113dp horizontal offset and arrow position 1. Both variants advance to
                // TWO on dismiss.
                if (!connected) {
                    popup
                            .withText(FragmentResources
                                    .getString(getContext(), guide.getStringRes()))
                            .withGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                            .withArrowPosition(2)
                            .withOffsetX(0)
                            .withOffsetY(DensityUtil.dpToPx(113f))
                            .withArrowBias(0.5f)
                            .withArrowMargin(0)
                            .withDismissListener(() -> viewModel.appHelper.guideLiveData.setValue(Guide.TWO))
                            .update();
                } else {
                    popup
                            .withText(FragmentResources
                                    .getString(getContext(), guide.getStringRes()))
                            .withGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                            .withArrowPosition(1)
                            .withOffsetX(DensityUtil.dpToPx(113f))
                            .withOffsetY(0)
                            .withArrowBias(0.5f)
                            .withArrowMargin(0)
                            .withDismissListener(() -> viewModel.appHelper.guideLiveData.setValue(Guide.TWO))
                            .update();
                }
                break;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        this.owner.getLifecycle().removeObserver(this);
        // Dismissing and nulling here makes any later showGuide build a new popup.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
