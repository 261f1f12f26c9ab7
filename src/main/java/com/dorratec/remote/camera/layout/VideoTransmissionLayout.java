/*
 * FrameLayout that hosts the live video stream and keeps it sized and rotated to match the camera
 * screen. It takes both ViewModels from the hosting FragmentActivity and drives
 * fpvViewModel.useCase through its states. The stabilizer's video-transmission state opens or
 * closes it. PREPARE_OPEN shows the view and calls prepare with UDP stream parameters, OPEN hides
 * the progress bar, PREPARE_CLOSE releases, and CLOSE hides the view and reopens if transmission
 * is still enabled. Video-size changes, the OPEN event and zoomingFlag all lead to applyVideoSize,
 * which resizes the view, posts the size with width and height swapped for portrait, and rotates
 * the view by 90 degrees when the lens is not supported.
 */
package com.dorratec.remote.camera.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CameraFpvBinding;
import app.camera.CameraViewModel;
import app.livedata.LiveDataCombiner;
import app.videocontrol.ResultCallback;

import camera.remote.CameraClient;

import com.dorratec.remote.R;
import com.dorratec.remote.fpv.VideoTransmissionViewModel;
import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

import logging2.Logger2;

import com.dorratec.remoteprotocol.data.DeviceInfoData;

import video.player.PrepareParams;

public class VideoTransmissionLayout extends FrameLayout implements DefaultLifecycleObserver {

    public static final int MODE_PRIMARY = 0;
    public static final int MODE_SECONDARY = 1;

    public int openState = 0;
    public CameraViewModel stabilizerViewModel;
    public VideoTransmissionViewModel fpvViewModel;
    public CameraFpvBinding binding;
    public ViewGroup container;
    public ProgressBar progressBar;

    /**
     * Observers are wired during construction, so the context must be both a FragmentActivity and
     * a LifecycleOwner; any other context fails at the casts.
     */
    public VideoTransmissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_camera_fpv, this, true);
        container = binding.previewParent;
        progressBar = binding.loadingBar;
        FragmentActivity activity = (FragmentActivity) getContext();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        fpvViewModel = viewModelProvider.get(VideoTransmissionViewModel.class);
        stabilizerViewModel = viewModelProvider.get(CameraViewModel.class);
        observeFpvState();
        observeStabilizerState();
    }

    /**
     * Returns the use case as a LifecycleObserver for a caller to register.
     */
    public LifecycleObserver getFpvLifecycleObserver() {
        return fpvViewModel.useCase;
    }

    public final void observeStabilizerState() {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();

        stabilizerViewModel.modeModel.getVideoTransState()
                .observe(lifecycleOwner, fpvMode -> {
            // Opening or closing follows isVideoTransEnabled() at the moment of the event, not the
            // emitted fpvMode value.
            if (stabilizerViewModel.modeModel.isVideoTransEnabled()) {
                fpvViewModel.useCase.open();
            } else {
                fpvViewModel.useCase.close();
            }
        });

        stabilizerViewModel.modeModel
                .getVideoSize()
                .observe(lifecycleOwner, size -> {
                    Logger2.debug("size: %s", size);
                    fpvViewModel.useCase.setVideoSize(size);
                });

        // zoomingFlag is posted after each screen switch, so the view resizes and re-rotates for
        // the new orientation.
        LiveDataCombiner.asSingleEvent(
                stabilizerViewModel.zoomingFlag, true)
                .observe(lifecycleOwner, v -> {
                    applyVideoSize();
                });
    }

    public final void observeFpvState() {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();

        fpvViewModel.useCase
                .getState()
                .observe(lifecycleOwner, videoTransmissionState -> {
                    Logger2.debug("videoTransmissionState: %s", videoTransmissionState);
                    switch (videoTransmissionState) {
                        case VT_STATE_PREPARE_OPEN:
                            setVisibility(View.VISIBLE);
                            openVideo();
                            break;
                        case VT_STATE_OPEN:
                            hideProgress();
                            setVisibility(View.VISIBLE);
                            break;
                        case VT_STATE_PREPARE_CLOSE:
                            // Release happens at PREPARE_CLOSE; CLOSE then only updates the view
                            // and may reopen.
                            fpvViewModel.useCase.release();
                            break;
                        case VT_STATE_CLOSE:
                            hideProgress();
                            setVisibility(View.INVISIBLE);
                            // If transmission is enabled again by the time CLOSE arrives, this
                            // starts a new open cycle that goes back through PREPARE_OPEN and
                            // prepare.
                            if (stabilizerViewModel.modeModel.isVideoTransEnabled()) {
                                fpvViewModel.useCase.open();
                            }
                            break;
                    }
                });

        fpvViewModel.getEvent().observe(lifecycleOwner, fpvEvent -> {
            Logger2.debug("fpvEvent: %s", fpvEvent);
            switch (fpvEvent) {
                case OPEN:
                    applyVideoSize();
                    break;
            }
        });

        fpvViewModel.useCase.getVideoSize().observe(lifecycleOwner, size -> {
            applyVideoSize();
        });
    }

    public final void reset() {
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Resizing is skipped when no size is known or a side is 0 or negative, but the rotation is
     * still applied whenever a size exists. Example: for 1280×720 the layout params become
     * 1280×720 either way; landscape posts 1280×720, while portrait posts 720×1280 and rotates the
     * view by 90°.
     */
    public final void applyVideoSize() {
        Size value = fpvViewModel.useCase.getVideoSize().getValue();
        if (value != null) {
            int width = value.getWidth();
            int height = value.getHeight();
            if (width > 0 && height > 0) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = width;
                params.height = height;
                setLayoutParams(params);
                // getWidth/getHeight still report the previous size here, because the new layout
                // params take effect only on the next layout pass.
                Logger2.debug("设置图传布局尺寸 w: %s, h: %s", getWidth(), getHeight());
                Size newSize;
                Boolean value1 = stabilizerViewModel.lensSupported.getValue();
                // A missing lensSupported value counts as landscape.
                boolean landscape = null == value1 || value1;
                if (landscape) {
                    newSize = new Size(value.getWidth(), value.getHeight());
                } else {
                    newSize = new Size(value.getHeight(), value.getWidth());
                }
                fpvViewModel.postVideoSize(newSize);
            }

            setRotation(stabilizerViewModel.isLensSupportedNow() ? 0 : 90f);
        }
    }

    private PrepareParams getVTParams() {
        VtStreamProtocol streamProtocol = getStreamProtocol();
        VideoProtocol videoProtocol = getVideoProtocol();
        String videoPath = getVTPath();
        PrepareParams vtParams = new PrepareParams(0);
        vtParams.vtStreamProtocol = streamProtocol;
        vtParams.videoProtocol = videoProtocol;
        vtParams.videoPath = videoPath;
        vtParams.replayPort = 7020;
        Logger2.debug("getVTParams: %s", vtParams);
        return vtParams;
    }

    /**
     * The stream is prepared into the preview container, with the FALSE-reporting notifier as the
     * third argument and the TRUE-reporting notifier as the fourth.
     */
    public final void openVideo() {
        openState = MODE_PRIMARY;
        fpvViewModel.useCase
                .prepare(container, getVTParams(),
                        createFalseNotifier(),
                        createTrueNotifier(), null, true);
    }

    /**
     * The device's video host and this phone's video port come from the settings
     * remote.video.host (default the device's hotspot address) and remote.port.video.
     */
    public String getVTPath() {
        // The system properties are read on every call, so changes take effect at the next
        // openVideo.
        return "udp://" + System.getProperty("remote.video.host", "192.168.2.1") + ":" + System.getProperty("remote.port.video", "6020");
    }

    public VtStreamProtocol getStreamProtocol() {
        getVTPath();
        return VtStreamProtocol.RAW;
    }

    public VideoProtocol getVideoProtocol() {
        // H265 is chosen only when the client's current device is non-null and matches the
        // CameraClient singleton's device; otherwise H264.
        DeviceInfoData currentDevice = CameraClient.SingletonHolder.getInstance().getCurrentDevice();
        boolean h265Supported = currentDevice != null && currentDevice.matches(CameraClient.SingletonHolder.INSTANCE.getDevice());
        return h265Supported ? VideoProtocol.H265 : VideoProtocol.H264;
    }

    /**
     * Each notifier passes a fixed Boolean to the pair's first callback, skips it when it is null,
     * and never calls the Throwable callback.
     */
    public final Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> createTrueNotifier() {
        return pair -> {
            ResultCallback<Boolean> first = pair.first;
            if (first != null) {
                first.onResult(Boolean.TRUE);
            }
            return null;
        };
    }

    public final Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> createFalseNotifier() {
        return pair -> {
            ResultCallback<Boolean> first = pair.first;
            if (first != null) {
                first.onResult(Boolean.FALSE);
            }
            return null;
        };
    }
}
