/*
 * Robolectric tests of the update dialog. The local AppServer publishes a version, and on start
 * MainActivity finds it and shows UpdateDialog in its support fragment manager. Confirming starts
 * DownloadAPKService, which saves the APK in the update directory and launches the installer. A
 * forced version hides the cancel button and closes the app on back.
 */
package com.dorratec.remote.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dorratec.common.util.AppDirs;
import com.dorratec.remote.MainActivity;
import com.dorratec.remote.Waits;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static UpdateDialog awaitDialog(MainActivity activity) {
        // The version check runs in the background, so the dialog is polled for by its class
        // simple name. The looper is then idled so the dialog's view exists before use.
        Waits.until("the update dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName()) != null);
        Waits.idle(0);
        return (UpdateDialog) activity.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName());
    }

    @Test
    public void newerVersionIsOfferedAndItsApkDownloadedAndInstalled() {
        server.publishVersion("1.0.13", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateDialog dialog = awaitDialog(activity);

        dialog.binding.btUpdateConfirm.performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent start = app.getNextStartedService();
        assertEquals(DownloadAPKService.class.getName(), start.getComponent().getClassName());
        // Robolectric records started services without running them, so the test builds the
        // service from the recorded intent and runs one start command itself with start id 1.
        Robolectric.buildService(DownloadAPKService.class, start).create().startCommand(0, 1);

        Waits.until("the install", () -> app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is saved in the update directory as remote- followed by the version and .apk.
        assertTrue(new File(AppDirs.getUpdateDir(), "remote-1.0.13.apk").exists());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndBackLeavesTheApp() {
        server.publishVersion("2.0.0", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateDialog dialog = awaitDialog(activity);

        assertEquals(View.GONE, dialog.binding.btUpdateCancel.getVisibility());
        // Back is sent straight to the dialog window; because the update is forced, it finishes
        // the activity instead of dismissing the dialog.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
