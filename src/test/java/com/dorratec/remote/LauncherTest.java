/*
 * Checks that the application class is App and that the launch intent from the manifest names
 * MainActivity. It then checks that MainActivity, built with that intent, shows SplashFragment as
 * soon as setup ends.
 */
package com.dorratec.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorratec.remote.splash.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The manifest starts the App and its launcher, MainActivity, which opens on the splash. */
    @Test
    public void launcherOpensOnTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The activity is built from the launch intent itself, just as a launch from the home
        // screen would build it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(Waits.currentPage(activity) instanceof SplashFragment);
    }
}
