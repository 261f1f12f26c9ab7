/*
 * Builds the camera control screen. It ties the data-bound layout to an activity-scoped
 * CameraViewModel and VideoTransmissionViewModel. It turns input from the rocker, pinch view, zoom
 * seek bar and focus view into view-model calls, and reflects view-model LiveData back as toasts,
 * dialogs, slide animations, a recording timer and the focus view's size. The view models are
 * fetched in onCreate; onBindingCreated then wires the binding, the two helpers, the listeners and
 * the observers, in that order. The AF and WT dialogs drive the exposureLocked and focusLocked
 * flags through showDialog, and the observers of those flags slide the matching labels. Leaving
 * the screen goes through finishActivity, which asks the hosting CameraMainActivity to finish with
 * a result.
 */
package com.dorratec.remote.camera;

import app.livedata.LiveDataCombiner;
import app.livedata.LiveDataSetter;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CameraFragmentBinding;
import app.camera.CameraViewModel;
import app.camera.DialogDismisser;
import app.fragment.FragmentResources;
import app.ui.AnimatorUtils;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.camera.layout.AFDialog;
import com.dorratec.remote.camera.layout.WTDialog;
import com.dorratec.remote.fpv.VideoTransmissionViewModel;
import com.dorratec.remote.logic.data.CaptureFollowMode;
import com.dorratec.remote.logic.data.CaptureMode;
import com.dorratec.remote.widge.AfView;
import com.dorratec.remote.widge.BaseBindingDialog;
import com.dorratec.remote.widge.RockerView;
import com.dorratec.remote.widge.ScaleView;
import com.dorratec.ui.ConfirmDialog;

import java.util.Optional;

import logging2.Logger2;

public class CameraFragment extends BaseBindingFragment {

    public CameraViewModel viewModel;
    public VideoTransmissionViewModel videoTransmissionViewModel;

    public CameraFragmentBinding binding;

    public GuideFunction guideFunction;
    public RotationFunction rotationFunction;

    public AFDialog afDialog;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.camera_fragment;
    }

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        this.binding = (CameraFragmentBinding) binding;
        this.binding.setCameraEvents(new ClickHandler());
        this.binding.setViewModel(viewModel);
        // The FPV observer is added to the fragment's own lifecycle, not the view's, and onDestroy
        // removes it from that same lifecycle.
        getLifecycle().addObserver(this.binding.cameraPlayLayout.getFpvLifecycleObserver());

        // Both helpers share this fragment's view model and binding, and they are given the view
        // lifecycle owner rather than the fragment.
        guideFunction = new GuideFunction(getViewLifecycleOwner(), viewModel, this.binding);
        rotationFunction = new RotationFunction(getViewLifecycleOwner(), viewModel, this.binding);

        initListeners();
        observeLiveData();
    }

    private void initListeners() {
        viewModel.appHelper.bindView(binding.layoutRoot);

        // 按已录制的小时数调整时长显示格式
        binding.cameraTimer.setOnChronometerTickListener(chronometer -> {
            // The extra 1000 ms counts one second ahead: at 3,599,000 ms elapsed it gives 3,600 s,
            // so hours is 1 and the "0%s" format is already set as the hour arrives. Chronometer
            // puts its elapsed text in place of %s, so "00:%s" shows 00:01:30, "0%s" shows
            // 01:30:00, and from ten hours "%s" shows 10:00:00.
            int hours = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase() + 1000L) / 1000L / 60L / 60L);
            if (hours == 0) {
                chronometer.setFormat("00:%s");
                return;
            }
            if (hours < 10) {
                chronometer.setFormat("0%s");
                return;
            }
            chronometer.setFormat("%s");
        });

        RockerView.RockerListener rockerListener = new RockerView.RockerListener() {
            // This is the time of the last forwarded move, shared by every callback of this
            // listener. A move arriving within intervalMillis (100 ms) of it is dropped, so about
            // ten rotations a second at most reach the view model.
            long lastCallTime = 0;
            final long intervalMillis = 100;

            @Override
            public void onTouchStart() {
                Logger2.debug("rocker, callStart");
            }

            @Override
            public void onTouchEnd() {
                Logger2.debug("rocker, callStop");
            }
            @Override
            public void onPositionChanged(int x, int y) {
            }

            @Override
            public void onRockerMoved(int eventType, int currentAngle, float currentDistance, int distanceLevel) {
                // 节流
                Logger2.debug("rocker, callback eventType:%s currentAngle:%s", eventType, currentAngle);
                if ((System.currentTimeMillis() - lastCallTime) < intervalMillis) {
                    return;
                }
                // The rocker's 0° is at the right, rotateToAngle's at the top (both clockwise), so
                // the angle is turned a quarter on: a drag right gives 90, "right".
                viewModel.settingsModel.rotateToAngle((currentAngle + 90) % 360, distanceLevel);
                // The stamp is taken only when a move is forwarded, so dropped moves never push
                // the window forward. With moves 30 ms apart, the ones at 0, 120, 240 ms and so on
                // are forwarded: every fourth move.
                lastCallTime = System.currentTimeMillis();
            }
        };
        binding.rockerView.setListener(rockerListener);

        binding.scaleView.setOnScaleGestureListener(new ScaleView.ScaleCallback() {
            @Override
            public void onScale2(float detector) {
                // The pinch value is divided by 50 before it reaches the view model, so 100
                // becomes 2.0. The seek bar's current progress is passed along with it.
                float slipDp = detector / 50f;
                Logger2.debug("onScale, detector: %s", detector);
                viewModel.addZoomProgress(slipDp, binding.sbZoomFactor.getProgress());
            }

            @Override
            public void onScaleStart() {
                Logger2.debug("onScaleBegin");
                // scaleZooming is true only between onScaleStart and onScaleEnd2, which marks a
                // pinch in progress for the view model.
                viewModel.setScaleZooming(true);
            }

            @Override
            public void onScaleEnd2() {
                Logger2.debug("onScaleEnd");
                viewModel.setScaleZooming(false);
            }
        });

        binding.sbZoomFactor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded. Progress set from code arrives with fromUser
                // false, so updates driven by the view model are not sent back to it.
                if (fromUser) {
                    Logger2.debug("onProgressChanged, progress:%s fromUser:%s", progress, fromUser);
                    viewModel.setZoomProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger2.debug("onStartTrackingTouch");
                // progressZooming brackets a drag from first touch to release, the same way
                // scaleZooming brackets a pinch.
                viewModel.setProgressZooming(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger2.debug("onStopTrackingTouch");
                viewModel.setProgressZooming(false);
            }
        });

        // The AF view's listeners are set only for this camera type; for other cameras nothing is
        // set on the view here.
        if (viewModel.cameraModel.isStacam()) {
            binding.viewAf.setOnFocusPointStateListener(new AfView.FocusPointStateListener() {
                @Override
                public void onFocusPointState(float fx, float fy, boolean lock) {
                    // Each time a point is chosen, the focus marker is made visible first. Then
                    // fx, fy and the lock flag go to focusAt unchanged.
                    viewModel.audioModel.setFocusVisible(true);
                    viewModel.audioModel.focusAt(fx, fy, lock);
                    Logger2.debug("CameraFragment onFocusState, x:%s, y:%s, 是否锁定:%s", fx, fy, lock);
                }
            });
            binding.viewAf.setOnFocusChangeListener(new AfView.FocusChangeListener() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    // hasFocus is not used. The view fades while exposure is unlocked and stays
                    // shown while it is locked. exposureLocked must already hold a value, since it
                    // is unboxed here.
                    boolean value = !viewModel.exposureLocked.getValue();
                    binding.viewAf.setFade(value);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        // The provider is scoped to the activity, so both view models are the activity's
        // instances, shared with anything else that asks the same activity. onBindingCreated reads
        // viewModel, so it is fetched here in onCreate.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        videoTransmissionViewModel = viewModelProvider.get(VideoTransmissionViewModel.class);
        viewModel = viewModelProvider.get(CameraViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(binding.cameraPlayLayout.getFpvLifecycleObserver());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The mediatorState observer in observeLiveData finishes the activity for any value it
        // receives, so this 0 is also a finish request once it is delivered.
        viewModel.mediatorState.setValue(0);
    }

    // 观察状态变化
    public final void observeLiveData() {
        viewModel.appHelper.guideLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            // 不做处理
        });

        // This observer and several below use the fragment as owner rather than the view lifecycle
        // owner, so they stay registered until the fragment is destroyed. Each time zoom becomes
        // enabled, the camera's full state is read again.
        viewModel.zoomEnabled.observe(this, enable -> {
            if (enable) {
                viewModel.cameraModel.readAllState();
            }
        });

        // The value itself is ignored: any value, including the 0 written in onStop, ends the
        // screen with goScan true.
        viewModel.mediatorState.observe(getViewLifecycleOwner(), state -> finishActivity(true));

        // 锁定状态改变通知
        viewModel.lockedFlag.observe(this, lockFlag -> {
            // A null flag shows no toast and changes nothing.
            if (lockFlag == null) {
                return;
            }
            showToast(lockFlag ? R.string.host_switch_control : R.string.host_switch_capture);

            // On this camera type the focus marker is shown only while control is unlocked.
            if (viewModel.cameraModel.isStacam()) {
                viewModel.audioModel.setFocusVisible(!lockFlag);
            }

            if (!lockFlag) {
                // Unlocking also clears the exposure lock, which is the flag that onAfClick ties
                // the AF dialog to.
                viewModel.exposureLocked.setValue(false);
            }
        });

        // 错误通知
        viewModel.captureModeState.observe(this, this::showCaptureModeError);

        viewModel.zoomSteps.observe(this, zoomSteps -> {
            // A null value hides the timer. Any other value is the time recorded so far, in
            // milliseconds.
            if (zoomSteps == null) {
                stopRecordTimer();
            } else {
                startRecordTimer(zoomSteps);
            }
        });

        LiveDataCombiner.asSingleEvent(viewModel.getCurrentLens(), true)
                .observe(getViewLifecycleOwner(), lens -> {
                    showToast(lens.mShowStringRes);
                });
        LiveDataCombiner.asSingleEvent(viewModel.focusLocked, true)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    // focusLocked, which the WT dialog drives, slides tvAf 48 dp to the right when
                    // true and back to 0 when false.
                    float offset = DensityUtil.dpToPx(48);
                    animateTranslation(aBoolean, binding.tvAf, offset);
                });

        LiveDataCombiner.asSingleEvent(viewModel.exposureLocked, true)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    // exposureLocked, which the AF dialog drives, slides tvZoomFactor 48 dp to the
                    // left; the negative dp gives a negative translation.
                    float offset = DensityUtil.dpToPx(-48);
                    animateTranslation(aBoolean, binding.tvZoomFactor, offset);
                });

        // Fpv页面分辩率变更
        videoTransmissionViewModel.useCase.getVideoSize().observe(this, size -> {
            Logger2.debug("CameraFragment onChanged, size:%s", size);
            // An unknown lens support counts as supported. When support is false, the stream size
            // is applied turned: 1920 x 1080 gives the AF view a width of 1080 and a height of
            // 1920 pixels.
            boolean lensSupported = Optional.ofNullable(viewModel.lensSupported.getValue()).orElse(true);
            int width, height;
            if (lensSupported) {
                width = size.getWidth();
                height = size.getHeight();
            } else {
                width = size.getHeight();
                height = size.getWidth();
            }
            ViewGroup.LayoutParams layoutParams = binding.viewAf.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            binding.viewAf.setLayoutParams(layoutParams);
        });

        // The countdown is only logged.
        viewModel.getCountdown().observe(getViewLifecycleOwner(), delay -> Logger2.info("变焦操作 %s 时间后", delay));
    }

    public void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Only a CameraMainActivity host gets the result; under any other activity this does nothing.
     * requireActivity throws if the fragment is not attached.
     */
    public final void finishActivity(boolean goScan) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof CameraMainActivity) {
            ((CameraMainActivity) activity).finishWithResult(goScan);
        }
    }

    /**
     * These are the click targets for the layout, set on the binding as cameraEvents in
     * onBindingCreated.
     */
    public class ClickHandler {
        public void onCloseClick() {
            finishActivity(false);
        }

        public void onToggleClick() {
            // Only the button's selected state is flipped; no view model is told.
            binding.ibCameraPhoto.setSelected(!binding.ibCameraPhoto.isSelected());
        }

        public void onAfClick(View view) {
            // Each click builds a new AF dialog and replaces the one held in afDialog.
            afDialog = new AFDialog();

            int[] location = getLocationInWindow(view);
            int xOffset = location[0];
            // The dialog is placed by the button's x position in the window.
            afDialog.setXOffset(xOffset);
            afDialog.setOnFocusChangingListener(new AFDialog.OnFocusChangingListener() {
                @Override
                public void onFocusChanged(boolean lockedState, boolean fromUser) {
                    // fromUser is ignored. Any change stops the focus view fading and shows the
                    // focus marker exactly when lockedState is true.
                    binding.viewAf.setFade(false);
                    viewModel.audioModel.setFocusVisible(lockedState);
                }
            });
            showDialog(afDialog, viewModel.exposureLocked);
        }

        public void onWtClick(View view) {
            WTDialog wtDialog = new WTDialog();

            Rect viewRect = getViewRect(view);
            // viewRect.left is the same window x that onAfClick reads through getLocationInWindow.
            int xOffset = viewRect.left;
            wtDialog.xOffset = xOffset;
            showDialog(wtDialog, viewModel.focusLocked);
        }
    }

    public int[] getLocationInWindow(View view) {
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**
     * A view at window position (200, 40) sized 80 x 60 gives left 200, top 40, right 280 and
     * bottom 100. These are window coordinates, not screen or parent ones.
     */
    public Rect getViewRect(View view) {
        int[] location = getLocationInWindow(view);
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    /**
     * With a flag given, the dialog writes true to it when shown and false when dismissed, through
     * setValueIfChanged. With null, the dialog is just shown. Dialogs go to the parent fragment
     * manager.
     */
    public final void showDialog(BaseBindingDialog bindingDialog, final MutableLiveData<Boolean> showDialogLiveData) {
        if (showDialogLiveData != null) {
            bindingDialog.setShowDialogLiveData(showDialogLiveData);

            bindingDialog.setShownCallback(() -> {
                LiveDataSetter.setValueIfChanged(showDialogLiveData, true);
            });
            bindingDialog.setDismissCallback(() -> {
                LiveDataSetter.setValueIfChanged(showDialogLiveData, false);
            });
        }
        bindingDialog.showDialog(getParentFragmentManager());
    }

    /**
     * The animation always starts at the view's current translation, so a slide interrupted midway
     * continues from where the view is. True ends at translationX and false at 0. aBoolean must
     * not be null, as it is unboxed.
     */
    public final void animateTranslation(Boolean aBoolean, View view, float translationX) {
        int duration = getResources().getInteger(R.integer.anim_duration);
        if (aBoolean) {
            AnimatorUtils.createTranslationXAnimator(view, duration, view.getTranslationX(), translationX).start();
        } else {
            AnimatorUtils.createTranslationXAnimator(view, duration, view.getTranslationX(), 0).start();
        }
    }

    public final void showCaptureModeError(Pair<CaptureMode, CaptureFollowMode> captureMode) {
        if (captureMode == null)
            return;

        // messageRes stays null for modes the screen can still control, and then no dialog is
        // shown.
        Integer messageRes = null;
        if (captureMode.first == CaptureMode.SMART) {
            messageRes = R.string.host_cant_ctrl_smart;
        } else if (captureMode.first == CaptureMode.AI_LIVE) {
            messageRes = R.string.host_cant_ctrl_live;
        } else if (captureMode.first == CaptureMode.TIME_LAPSE_PATH) {
            messageRes = R.string.host_cant_ctrl_path;
        } else if (captureMode.first == CaptureMode.VIDEO) {
            // Video is blocked only in the two follow-shoot modes; any other follow mode leaves
            // messageRes null.
            switch (captureMode.second) {
                case FOLLOW_SHOOT_MODE:
                case FOLLOW_SHOOT_MODE_LIST:
                    messageRes = R.string.host_cant_ctrl_follow_video;
            }
        }

        if (messageRes != null) {
            // The dialog is 300 dp wide and full height, has one confirm button, and is shown in
            // the child fragment manager.
            new ConfirmDialog.ConfirmDialogBuilder(getContext(), 0)
                    .setTitle(messageRes)
                    .setWindowSize(DensityUtil.dpToPx(300f), ViewGroup.LayoutParams.MATCH_PARENT)
                    .setPositiveButton(R.string.confirm, new DialogDismisser(0))
                    .show(getChildFragmentManager());
        }
    }

    /**
     * This converts the time recorded so far into a chronometer base. A duration of 90000 ms gives
     * base = elapsedRealtime - 90000, which displays as 00:01:30.
     */
    public void startRecordTimer(long duration) {
        Logger2.debug("开始显示录像时长: duration:%s", duration);
        Chronometer timer = binding.cameraTimer;
        // The base is set again for every value, so the display follows the duration reported each
        // time rather than counting on from the first start.
        timer.setBase(SystemClock.elapsedRealtime() - duration);
        if (!timer.isActivated()) {
            timer.start();
        }
        setViewVisibility(timer, View.VISIBLE);
    }

    public void stopRecordTimer() {
        Logger2.debug("停止显示录像时长");
        Chronometer cameraTimer = binding.cameraTimer;
        cameraTimer.stop();
        // INVISIBLE keeps the timer's space in the layout, so nearby views do not shift when
        // recording stops.
        setViewVisibility(cameraTimer, View.INVISIBLE);
    }

    public final void showToast(@StringRes int res) {
        ToastUtil.show(FragmentResources.getString(requireContext(), res));
    }

    public final void onBindingReady() {
    }
}
