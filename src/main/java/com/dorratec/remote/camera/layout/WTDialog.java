/*
 * Left-side zoom ruler dialog that shares the activity's CameraViewModel. The ruler's tick count
 * follows the available zoom range in steps of 0.1, and its marker follows the zoom value while
 * the user is not dragging. A drag switches progress-zooming on, turns off setReceiveZoom, and
 * sends progress scaled to 0..1000; drag end reverses both flags. The dialog closes itself when
 * countdownWithin3 or the exposure model's stabilizer LiveData emits false.
 */
package com.dorratec.remote.camera.layout;

import android.util.Range;
import android.view.Gravity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.binding.RuleViewDialogBinding;
import app.camera.CameraViewModel;
import app.livedata.LiveDataCombiner;

import com.dorratec.remote.R;
import com.dorratec.remote.widge.BaseBindingDialog;
import com.dorratec.remote.widge.RuleView;

import logging2.Logger2;

public class WTDialog extends BaseBindingDialog {

    public RuleViewDialogBinding binding;
    public CameraViewModel viewModel;
    /**
     * Zoom units per ruler tick.
     */
    public float step = 0.1f;

    @Override
    public int getAnimationStyle() {
        return R.style.DialogAnimSlideInLeft;
    }

    @Override
    public int getGravity() {
        return Gravity.LEFT | Gravity.CENTER_VERTICAL;
    }

    private void bindViewAndModel(ViewBinding dataBinding) {
        binding = (RuleViewDialogBinding) dataBinding;
        viewModel = new ViewModelProvider(requireActivity()).get(CameraViewModel.class);
    }

    private void observeData() {
        viewModel.zoomModel.getAvailableZoomRangeLiveData().observe(getViewLifecycleOwner(), range -> {
            Float lower = range.getLower();
            Float upper = range.getUpper();
            // Tick count, e.g. a zoom range of 1 to 10 gives (int)(9 / 0.1) + 1 = 91 ticks.
            int count = (int) ((upper - lower) / step) + 1;
            binding.ruleView.setValueCount(count);
        });
        viewModel.zoomModel.getZoomLiveData().observe(getViewLifecycleOwner(), value -> {
            // Marker updates pause during a drag so they don't pull the marker away from the
            // user's finger.
            if (binding.ruleView.isDragging()) return;
            Logger2.debug("zoom, value: %s", value);
            Range<Float> range = viewModel.zoomModel.getAvailableZoomRangeLiveData().getValue();
            if (range != null) {
                Float lower = range.getLower();
                // Converts the zoom value to a tick index from the lower bound, e.g. lower 1 and
                // value 2.5 give round(1.5 / 0.1) = 15; nothing moves until the range is known.
                binding.ruleView.setValue(Math.round((value - lower) / step));
            }
        });

        // Only false values close the dialog; true leaves it open.
        LiveDataCombiner.asSingleEvent(viewModel.countdownWithin3, true)
                .observe(
                        getViewLifecycleOwner(),
                        keepOpen -> {
                            if (!keepOpen) dismissIfShowing();
                        }
                );

        LiveDataCombiner.asSingleEvent(viewModel.exposureModel.getStabilizerLiveData(), true)
                .observe(
                        getViewLifecycleOwner(),
                        connected -> {
                            if (!connected) dismissIfShowing();
                        }
                );

    }

    private void initRuleListener() {
        binding.ruleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {

            @Override
            public void onDragStart() {
                Logger2.log("zoom,开始滑动变焦进度条");
                // Both flags are reversed together in onDragEnd, so they stay paired for the whole
                // drag.
                viewModel.setProgressZooming(true);
                viewModel.zoomModel.setReceiveZoom(false);
            }

            @Override
            public void onValueChanged(final int value) {
            }

            @Override
            public void onProgressChanged(float progress) {
                Logger2.debug("zoom,进度条进度 progress: %s", progress);
                // Progress is sent in thousandths, with the fraction truncated: 0.25 sends 250 and
                // 0.9996 sends 999.
                viewModel.zoomModel.setZoomProgress((int) (progress * 1000));
            }

            @Override
            public void onDragEnd() {
                Logger2.log("zoom,停止滑动变焦进度条");
                viewModel.setProgressZooming(false);
                viewModel.zoomModel.setReceiveZoom(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_rule_view_dialog;
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewBinding) {
        super.onBindingCreated(viewBinding);
        // Binding and ViewModel must be set before observeData and initRuleListener, which both
        // read them.
        bindViewAndModel(viewBinding);
        viewModel.setProgressZooming(true);
        viewModel.setProgressZooming(false);
        observeData();
        initRuleListener();
    }
}
