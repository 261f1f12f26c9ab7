/*
 * Left-side dialog with a ruler for manual focus, bound to the activity-scoped CameraViewModel's
 * audioModel. onBindingCreated runs three steps in order: bindViewAndModel sets binding, viewModel
 * and autoFocus; observeData sizes the ruler from the focus range and moves its marker with the
 * focus progress; initRuleListener writes drags back as a 0..1 progress. A 3-second RxJava timer
 * dismisses the dialog when it is left idle. Drag start and drag end restart the timer, and value
 * changes cancel it. A listener set through setOnFocusChangingListener receives the autoFocus flag
 * at drag start (incomplete) and drag end (complete).
 */
package com.dorratec.remote.camera.layout;

import android.util.Range;
import android.view.Gravity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.binding.RuleViewDialogBinding;
import app.camera.CameraViewModel;

import com.dorratec.remote.R;
import com.dorratec.remote.widge.BaseBindingDialog;
import com.dorratec.remote.widge.RuleView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import logging2.Logger2;

public class AFDialog extends BaseBindingDialog {

    public RuleViewDialogBinding binding;
    public CameraViewModel viewModel;
    public boolean autoFocus;
    /**
     * Ruler spacing in focus units: one tick for every 0.02 of the focus range.
     */
    public float step = 0.02f;
    /**
     * Handle of the pending auto-dismiss timer, replaced by each scheduleDismiss.
     */
    public Disposable disposable;
    public OnFocusChangingListener focusListener;

    public static AFDialog newInstance() {
        return new AFDialog();
    }

    @Override
    public int getAnimationStyle() {
        return R.style.DialogAnimSlideInRight;
    }

    @Override
    public int getGravity() {
        return Gravity.LEFT | Gravity.CENTER_VERTICAL;
    }

    /**
     * Any pending timer is cancelled before a new one starts, so only the latest 3-second
     * countdown can close the dialog; a timer error closes it too, and both paths run on the main
     * thread.
     */
    public final void scheduleDismiss() {
        cancelDismiss();
        Single
                .timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {

                    @Override
                    public void onSuccess(Long aLong) {
                        dismissIfShowing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissIfShowing();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        AFDialog.this.disposable = disposable;
                    }
                });
    }

    /**
     * The handle is kept after disposal; disposing an already disposed RxJava Disposable has no
     * effect, so repeated calls are harmless.
     */
    public final void cancelDismiss() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setOnFocusChangingListener(OnFocusChangingListener onFocusChangingListener) {
        this.focusListener = onFocusChangingListener;
    }

    private void initRuleListener() {
        scheduleDismiss();
        binding.ruleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {

            @Override
            public void onDragStart() {
                scheduleDismiss();
                if (focusListener != null) {
                    focusListener.onFocusChanged(autoFocus, false);
                }
                viewModel.setChangingByUser(true);
            }

            @Override
            public void onValueChanged(final int value) {
                // Values are ignored until observeData has given the ruler at least one tick.
                if (binding.ruleView.getValueCount() < 1) return;
                // Cancelling on every value change keeps the dialog open while the user drags;
                // onDragEnd schedules a fresh timer.
                cancelDismiss();
                // The tick index is mapped to 0..1 by dividing by the last index, e.g. 51 ticks
                // and value 25 give 25 / 50 = 0.5.
                viewModel.audioModel.setFocusProgress(value / (binding.ruleView.getValueCount() - 1.0f));
            }

            @Override
            public void onProgressChanged(float progress) {
            }

            @Override
            public void onDragEnd() {
                if (focusListener != null) {
                    focusListener.onFocusChanged(autoFocus, true);
                }
                scheduleDismiss();
                viewModel.setChangingByUser(false);
            }
        });

    }

    /** 初始化绑定和 ViewModel */
    public final void bindViewAndModel(ViewBinding viewBinding) {
        binding = (RuleViewDialogBinding) viewBinding;
        viewModel = new ViewModelProvider(requireActivity()).get(CameraViewModel.class);

        // true only when the audio model and both its focus-locked and focus-visible LiveData
        // exist and both hold true; a missing model or LiveData gives false.
        autoFocus = viewModel.audioModel != null
                && viewModel.audioModel.getFocusLocked() != null
                && viewModel.audioModel.getFocusLocked().getValue()
                && viewModel.audioModel.getFocusVisible() != null
                && viewModel.audioModel.getFocusVisible().getValue();
    }

    /** 监听相关 LiveData */
    public final void observeData() {
        //监听对焦范围和焦距值
        viewModel.audioModel.getFocusRange().observe(getViewLifecycleOwner(), floatFloatRange -> {
            Float lower = floatFloatRange.getLower();
            Float upper = floatFloatRange.getUpper();
            // Tick count, e.g. a range of 0 to 1 gives (int)(1 / 0.02) + 1 = 51 ticks.
            final int count = (int) ((upper - lower) / step) + 1;
            binding.ruleView.setValueCount(count);
        });
        viewModel.audioModel.getFocusProgress().observe(getViewLifecycleOwner(), value -> {
            // Progress updates are skipped while the user drags, so they don't move the marker
            // under the drag; null values and values that arrive before the range is known are
            // dropped.
            if (binding.ruleView.isDragging()) return;
            if (value == null) return;
            Logger2.debug("AFDialog initObserver, value:%s", value);
            Range<Float> range = this.viewModel.audioModel.getFocusRange().getValue();
            if (range != null) {
                Float lower = range.getLower();
                // Converts the value to a tick index relative to the range's lower bound, e.g.
                // lower 0 and value 0.5 give round(0.5 / 0.02) = 25.
                this.binding.ruleView.setValue(Math.round((value - lower) / step));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_rule_view_dialog;
    }

    @Override
    public void onBindingCreated(ViewDataBinding dataBinding) {
        super.onBindingCreated(dataBinding);
        bindViewAndModel(dataBinding);
        observeData();
        initRuleListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the user-changing flag in case the dialog closes mid-drag, and stops the pending
        // timer.
        viewModel.setChangingByUser(false);
        cancelDismiss();
    }

    public interface OnFocusChangingListener {
        void onFocusChanged(boolean autoFocus, boolean isCompleted);
    }
}
