/*
 * Checks where the home screen of MainActivity leads. The avatar opens AccountActivity. The title
 * starts ConnectActivity for a result; its RESULT_TO_CAMERA result starts CameraMainActivity, and
 * that activity's RESULT_TO_SCAN result starts ConnectActivity again. AppServer runs once for the
 * whole class. Robolectric does not run the started activities, so the test hands their results
 * back through ShadowActivity.
 */
package com.dorratec.remote;

import static com.dorratec.remote.Waits.currentPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dorratec.accountui.account.AccountActivity;
import com.dorratec.remote.camera.CameraMainActivity;
import com.dorratec.remote.connect.ConnectActivity;
import com.dorratec.remote.data.me.local.SettingPreference;
import com.dorratec.remote.splash.SplashFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.binding.HomeBindingImpl;
import session.SessionManager;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void avatarOpensAccountAndConnectResultsGoToCameraOrScanAgain() {
        // The session is cleared and the agreement and guide are marked as played, so MainActivity
        // goes from the splash straight to HomeFragment.
        SessionManager.getInstance().setSession(null);
        SettingPreference.saveAgreePrivatePlayed(true);
        SettingPreference.saveGuidePlayed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits out the splash time so that the home page is the current page.
        Waits.idle(SplashFragment.SPLASH_TIME);
        HomeFragment home = (HomeFragment) currentPage(activity);
        ShadowActivity shadow = shadowOf(activity);

        home.binding.userAvatar.performClick();
        // getNextStartedActivity removes the intent from the queue, so the next check sees only
        // what the title tap starts.
        assertEquals(AccountActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        ((HomeBindingImpl) home.binding).titleView.performClick();
        ShadowActivity.IntentForResult connect = shadow.getNextStartedActivityForResult();
        assertEquals(ConnectActivity.class.getName(), connect.intent.getComponent().getClassName());
        // receiveResult matches the result to the ConnectActivity request by its intent, which
        // makes MainActivity start the camera screen.
        shadow.receiveResult(connect.intent, MainActivity.RESULT_TO_CAMERA, null);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(CameraMainActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadow.receiveResult(camera.intent, MainActivity.RESULT_TO_SCAN, null);
        assertEquals(ConnectActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
