package com.dorratec.remote.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorratec.common.ContextProvider;
import com.dorratec.remote.R;
import com.dorratec.remote.Waits;
import com.dorratec.remote.camera.layout.AFDialog;
import com.dorratec.remote.camera.layout.WTDialog;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.widge.RockerView;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remotetransmitter.ClientService;
import com.dorratec.remotetransmitter.Constant;
import com.dorratec.remotetransmitter.ServerService;
import com.dorratec.remotetransmitter.callback.stateinfo.OnClientStateInfoCallback;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.videotransmission.param.FpvEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import render.PlaneSampler;

import standin.DeviceStandIn;

/**
 * The camera screen on the device stand-in, opened as the app opens it once the connect screen
 * has connected: each job sends its message to the stand-in and shows its answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h360dp-land")
public class CameraScreenTest {
    private static final String CAMERA_PHONE_ID = "camera-phone-0002";
    /**
     * A phone held upright, as the screen asks for until the device reports landscape.
     */
    private static final String PORTRAIT = "w360dp-h720dp-port";
    /**
     * The camera screen's buttons drop a second click within 500 ms (real time).
     */
    private static final long DEBOUNCE_MS = 600;

    private ActivityController<CameraMainActivity> screen;
    private CameraFragment fragment;

    @Before
    public void setUp() {
        Waits.onThisMachine();
        System.setProperty(DeviceStandIn.ANSWER, "agree");
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.init(app);
        Waits.onWifi(app);
        ClientService.getInstance().stop();
        ClientService.getInstance().init(app, Constant.RemoteMode.CLIENT);
        ClientService.getInstance().start();
        DeviceStandIn.start(app);
    }

    @After
    public void tearDown() {
        DeviceStandIn.stop();
        ClientService.getInstance().stop();
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pauseOver(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Connects to the stand-in (a device of the given kind) as the connect screen does.
     */
    private void connect(String deviceKind) {
        DeviceInfoData device = new DeviceInfoData();
        device.setDeviceId(CAMERA_PHONE_ID);
        device.setLocalIp("127.0.0.1");
        device.setLocalRecPort(Constant.CLIENT_MESSAGE_SEND_PORT);
        device.setAppName(deviceKind);
        ClientServiceApi.getInstance().connect(device);
        waitFor(ClientServiceApi.getInstance()::isConnected, 10000);
        // The device takes this phone as its controller once it has the phone's reply to its
        // agreement; the screen's first state must already name it.
        waitFor(() -> ServerService.getInstance().isConnected("127.0.0.1"), 10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the camera screen as the launcher does on the connect screen's result, and waits for
     * the device's state.
     */
    private void launch() {
        screen = Robolectric.buildActivity(CameraMainActivity.class).setup();
        fragment = (CameraFragment) screen.get().getSupportFragmentManager().findFragmentByTag("CameraFragment");
        waitFor(() -> fragment.viewModel.cameraModel.stateLiveData.getValue() != null, 15000);
    }

    private void open(String deviceKind) {
        connect(deviceKind);
        launch();
    }

    /**
     * A state change pushed by the device, as it pushes one when something changes on its side.
     */
    private static void devicePushes(StateInfoData state) {
        ServerService server = ServerService.getInstance();
        for (String ip : server.getConnectList().keySet()) {
            server.notifyStateInfo(ip, state);
        }
    }

    private static String string(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static String latestToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int drawableRes(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void livePreviewPlaysTheDevicesVideo() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("c2.test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        open("zycami");
        com.dorratec.remote.fpv.VideoTransmissionViewModel fpv = fragment.binding.cameraPlayLayout.fpvViewModel;
        waitFor(() -> fpv.useCase.getEngine() != null && fpv.useCase.getEngine().view.getRenderView().getWidth() > 0, 10000);
        PlaneSampler renderView = (PlaneSampler) fpv.useCase.getEngine().view.getRenderView();
        renderView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), renderView.getWidth(), renderView.getHeight());
        waitFor(() -> fpv.getEvent().getValue() == FpvEvent.OPEN, 20000);
        assertEquals(View.VISIBLE, fragment.binding.cameraPlayLayout.getVisibility());
        assertEquals(View.INVISIBLE, fragment.binding.cameraPlayLayout.progressBar.getVisibility());
    }

    @Test
    public void captureButtonStartsAndStopsTheRecordingAndItsTimer() {
        open("zycami");
        waitFor(fragment.binding.ibCameraPhoto::isEnabled, 10000);
        fragment.binding.ibCameraPhoto.performClick();
        waitFor(fragment.binding.ibCameraPhoto::isChecked, 10000);
        assertEquals(View.VISIBLE, fragment.binding.cameraTimer.getVisibility());
        long shown = SystemClock.elapsedRealtime() - fragment.binding.cameraTimer.getBase();
        assertTrue("timer at " + shown + " ms", shown >= 0 && shown < 5000);

        pauseOver(DEBOUNCE_MS);
        fragment.binding.ibCameraPhoto.performClick();
        waitFor(() -> !fragment.binding.ibCameraPhoto.isChecked(), 10000);
        assertEquals(View.INVISIBLE, fragment.binding.cameraTimer.getVisibility());
    }

    @Test
    public void lensButtonSwitchesTheCameraAndNamesTheLens() {
        open("zycami");
        fragment.binding.ibCameraFlip.performClick();
        waitFor(() -> string(R.string.lens_front).equals(latestToast()), 10000);
        pauseOver(DEBOUNCE_MS);
        fragment.binding.ibCameraFlip.performClick();
        waitFor(() -> string(R.string.lens_wide_angle).equals(latestToast()), 10000);
    }

    @Test
    @Config(qualifiers = PORTRAIT)
    public void zoomBarAndPinchSetTheZoomTheDeviceAnswers() {
        open("zycami");
        SeekBar bar = fragment.binding.sbZoomFactor;
        waitFor(bar::isEnabled, 10000);
        // the thumb dragged from its resting place (the bar's start) to the bar's end, as a finger does
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        View window = screen.get().getWindow().getDecorView();
        touch(window, MotionEvent.ACTION_DOWN, at[0] + bar.getPaddingLeft(), y);
        touch(window, MotionEvent.ACTION_MOVE, at[0] + bar.getWidth(), y);
        touch(window, MotionEvent.ACTION_UP, at[0] + bar.getWidth(), y);
        waitFor(() -> "10.0X".contentEquals(fragment.binding.tvZoomFactor.getText()), 10000);

        fragment.binding.scaleView.callback.onScaleStart();
        fragment.binding.scaleView.callback.onScale2(-50f * 1000);
        fragment.binding.scaleView.callback.onScaleEnd2();
        waitFor(() -> "1.0X".contentEquals(fragment.binding.tvZoomFactor.getText()), 10000);
    }

    @Test
    public void zoomRulerSetsTheZoomOnAStacam() {
        open("stacam");
        waitFor(fragment.binding.tvZoom::isEnabled, 10000);
        fragment.binding.tvZoom.performClick();
        WTDialog ruler = (WTDialog) shownDialog();
        ruler.binding.ruleView.onValueChangedListener.onDragStart();
        ruler.binding.ruleView.onValueChangedListener.onProgressChanged(1f);
        ruler.binding.ruleView.onValueChangedListener.onDragEnd();
        waitFor(() -> "10.0X".contentEquals(fragment.binding.tvZoom.getText()), 10000);
    }

    @Test
    public void focusRulerTapAndLockReachTheDevice() {
        open("stacam");
        waitFor(() -> fragment.binding.tvAf.isEnabled() && fragment.binding.viewAf.getVisibility() == View.VISIBLE, 10000);
        fragment.binding.tvAf.performClick();
        AFDialog ruler = (AFDialog) shownDialog();
        ruler.binding.ruleView.onValueChangedListener.onDragStart();
        ruler.binding.ruleView.onValueChangedListener.onValueChanged(ruler.binding.ruleView.getValueCount() - 1);
        waitFor(() -> "1.00".contentEquals(fragment.binding.tvAf.getText()), 10000);
        ruler.binding.ruleView.onValueChangedListener.onDragEnd();

        View af = fragment.binding.viewAf;
        af.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, af.getWidth() / 2f, af.getHeight() / 2f, 0));
        af.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, af.getWidth() / 2f, af.getHeight() / 2f, 0));
        waitFor(() -> fragment.viewModel.audioModel.getFocusCoords().getValue() != null, 10000);
        assertEquals(0.5f, fragment.viewModel.audioModel.getFocusCoords().getValue()[0], 0.05f);
        fragment.binding.viewAf.focusView.performClick();
        waitFor(() -> Boolean.TRUE.equals(fragment.viewModel.audioModel.getFocusLocked().getValue()), 10000);
    }

    @Test
    public void joystickDragsTurnTheGimbalTheWayTheyGo() {
        open("zycami");
        RockerView rocker = fragment.binding.rockerView;
        waitFor(rocker::isEnabled, 10000);
        // Drags right, up, left and down on screen, and the signs of the yaw and roll each sends.
        int[][] drags = {{1, 0, 0, -1}, {0, -1, 1, 0}, {-1, 0, 0, 1}, {0, 1, -1, 0}};
        for (int[] drag : drags) {
            float x = rocker.centerPoint.x;
            float y = rocker.centerPoint.y;
            float reach = rocker.areaRadius / 2f;
            touch(rocker, MotionEvent.ACTION_DOWN, x, y);
            touch(rocker, MotionEvent.ACTION_MOVE, x + drag[0] * reach, y + drag[1] * reach);
            touch(rocker, MotionEvent.ACTION_MOVE, x + drag[0] * reach, y + drag[1] * reach);
            touch(rocker, MotionEvent.ACTION_UP, x + drag[0] * reach, y + drag[1] * reach);
            waitFor(() -> DeviceStandIn.lastMove() != null && Math.signum(DeviceStandIn.lastMove().get("yaw")) == drag[2]
                    && Math.signum(DeviceStandIn.lastMove().get("roll")) == drag[3], 10000);
            assertEquals(0f, DeviceStandIn.lastMove().get("pitch"), 0f);
            // the screen forwards one move per 100 ms
            pauseOver(150);
        }
    }

    @Test
    public void batteriesShowWhatTheDeviceReadsAndPushes() {
        open("zycami");
        waitFor(() -> fragment.binding.ivBatteryPhone.getDrawable() != null
                && fragment.binding.ivBatteryStabilizer.getDrawable() != null, 10000);
        assertEquals(R.drawable.ic_zf_xj_device_battery_100, drawableRes(fragment.binding.ivBatteryStabilizer));
        assertEquals(R.drawable.ic_zf_xj_phone_battery_charging, drawableRes(fragment.binding.ivBatteryPhone));

        StateInfoData low = new StateInfoData();
        low.setStabilizerBattery(false, 10);
        devicePushes(low);
        waitFor(() -> drawableRes(fragment.binding.ivBatteryStabilizer) == R.drawable.ic_zf_xj_device_battery_15, 10000);
    }

    @Test
    public void controlSwitchIsTold() {
        open("zycami");
        waitFor(fragment.binding.ibCameraPhoto::isEnabled, 10000);
        StateInfoData cameraPhone = new StateInfoData();
        cameraPhone.setControlDeviceId(CAMERA_PHONE_ID);
        devicePushes(cameraPhone);
        waitFor(() -> string(R.string.host_switch_capture).equals(latestToast()), 10000);
        assertFalse(fragment.binding.ibCameraPhoto.isEnabled());
    }

    @Test
    public void modeTheRemoteCantControlIsExplained() {
        connect("zycami");
        StateInfoData smart = new StateInfoData();
        smart.setPhoneMode("Smart");
        java.util.concurrent.atomic.AtomicBoolean written = new java.util.concurrent.atomic.AtomicBoolean();
        ClientService.getInstance().writeStateInfo(smart, new OnClientStateInfoCallback() {
            @Override
            public void onReceiveReply(StateInfoData data) {
                written.set(true);
            }

            @Override
            public void onReceiveNotify(StateInfoData data) {
            }
        });
        waitFor(written::get, 10000);
        launch();
        waitFor(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog
                && shows(((ConfirmDialog) f).requireDialog().getWindow().getDecorView(), string(R.string.host_cant_ctrl_smart))), 10000);
    }

    @Test
    @Config(qualifiers = PORTRAIT)
    public void guideBubblesRunOnceAndTheLayoutFollowsThePhonesOrientation() {
        open("zycami");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), string(R.string.ctrl_guide_5)), 10000);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), string(R.string.ctrl_guide_6)), 10000);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 10000);
        assertFalse(fragment.viewModel.appHelper.isGuideShown());

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().getRequestedOrientation());
        StateInfoData landscape = new StateInfoData();
        landscape.setPhoneOrientation("LandscapeRight");
        devicePushes(landscape);
        waitFor(() -> screen.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 10000);
        // the phone turns as asked: the same screen goes on, on the same link
        CameraMainActivity before = screen.get();
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, screen.get());
        assertFalse(before.isFinishing());
        assertTrue(ClientServiceApi.getInstance().isConnected());
    }

    @Test
    public void aRecreatedScreenStaysFullscreen() {
        screen = Robolectric.buildActivity(CameraMainActivity.class).setup().recreate();
        int flags = screen.get().getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }

    @Test
    public void closeButtonEndsTheScreen() {
        open("zycami");
        fragment.binding.ibCameraHome.performClick();
        assertTrue(screen.get().isFinishing());
        assertEquals(1001, shadowOf(screen.get()).getResultCode());
    }

    @Test
    public void lostLinkSendsTheUserBackToScan() {
        open("zycami");
        DeviceStandIn.stop();
        waitFor(() -> screen.get().isFinishing(), Constant.HEARTBEAT_TIMEOUT + 5000);
        assertEquals(1002, shadowOf(screen.get()).getResultCode());
    }

    private DialogFragment shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog shown");
    }
}
