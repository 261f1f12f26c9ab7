package com.dorratec.remote.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.common.ContextProvider;
import com.dorratec.remote.R;
import com.dorratec.remote.Waits;
import com.dorratec.remotetransmitter.ClientService;
import com.dorratec.remotetransmitter.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.DeviceStandIn;
import widget.ConnectPopView;

/**
 * The connect screen against the device stand-in: the device found shows as a pop; tapping it
 * connects, and the screen answers the connect's outcome (agreed, rejected, no answer, no device).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectScreenTest {

    private ActivityController<ConnectActivity> controller;

    @Before
    public void setUp() {
        Waits.onThisMachine();
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.init(app);
        Waits.onWifi(app);
        ClientService.getInstance().stop();
        ClientService.getInstance().init(app, Constant.RemoteMode.CLIENT);
        ClientService.getInstance().start();
        DeviceStandIn.start(app);
        controller = Robolectric.buildActivity(ConnectActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        DeviceStandIn.stop();
        ClientService.getInstance().stop();
        System.clearProperty(DeviceStandIn.ANSWER);
    }

    private static ConnectPopView findPop(View view) {
        if (view instanceof ConnectPopView) {
            return (ConnectPopView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ConnectPopView pop = findPop(((ViewGroup) view).getChildAt(i));
                if (pop != null) {
                    return pop;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private ConnectPopView tapTheDevice(String answer) throws InterruptedException {
        System.setProperty(DeviceStandIn.ANSWER, answer);
        View root = controller.get().getWindow().getDecorView();
        waitFor(() -> findPop(root) != null, 8000);
        ConnectPopView pop = findPop(root);
        assertEquals(DeviceStandIn.NAME, pop.nameText.getText().toString());
        // the first entry lies below the Close button's strip, and a finger's tap on it reaches it
        View close = root.findViewById(R.id.ib_connect_close);
        int[] closeAt = new int[2];
        int[] at = new int[2];
        close.getLocationInWindow(closeAt);
        pop.getLocationInWindow(at);
        assertTrue(at[1] >= closeAt[1] + close.getHeight());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + pop.getWidth() / 2f, at[1] + pop.getHeight() / 2f, 0));
        }
        return pop;
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void deviceAgreesAndTheScreenGoesOnToTheCamera() throws InterruptedException {
        tapTheDevice("agree");
        waitFor(() -> controller.get().isFinishing(), 5000);
        assertEquals(1003, shadowOf(controller.get()).getResultCode());
        assertTrue(ClientService.getInstance().isConnected());
    }

    @Test
    public void aRecreatedScreenKeepsTheBarsHidden() {
        controller.recreate();
        int flags = controller.get().getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }

    /** Each way a connect fails ends the attempt with its message, and the device can be tapped again. */
    @Test
    public void rejectNoAnswerAndAGoneDeviceShowTheirMessages() throws InterruptedException {
        tapTheDevice("reject");
        waitFor(() -> controller.get().getString(R.string.connect_reject).equals(toast()), 5000);
        tapTheDevice("ignore");
        waitFor(() -> controller.get().getString(R.string.connect_timeout).equals(toast()), 15000);
        DeviceStandIn.stop();
        tapTheDevice("agree");
        waitFor(() -> controller.get().getString(R.string.connect_fail).equals(toast()), 15000);
    }
}
