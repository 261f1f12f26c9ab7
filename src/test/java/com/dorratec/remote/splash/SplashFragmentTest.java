/*
 * Robolectric tests of the splash screen against a local AppServer that is started once for the
 * whole class. On a first start the test walks through the consent dialog, its two agreement pages
 * and the guide to reach home. On later starts the consent and guide flags are already saved, so
 * the app fetches splash ads from the server, shows them, reports clicks and skips to home.
 * Declining consent closes the activity. Each test builds a fresh MainActivity, reads the splash
 * fragment through Waits.currentPage and drives its views through their data bindings.
 */
package com.dorratec.remote.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dorratec.remote.Waits.currentPage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.common.util.FastClickUtil;
import com.dorratec.remote.MainActivity;
import com.dorratec.remote.R;
import com.dorratec.remote.Waits;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.remote.data.me.SettingRepository;
import com.dorratec.remote.data.me.local.SettingPreference;
import com.dorratec.remote.splash.terms.AgreementActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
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
    public void firstRunAsksConsentThenGuidesThenOpensHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the debounce's last click is static and may come from an earlier test's clock
        FastClickUtil.updateLastClickTime(-10000);
        Waits.idle(0);
        SplashFragment splash = (SplashFragment) currentPage(activity);
        AgreePrivateDialog agree = (AgreePrivateDialog) splash.getChildFragmentManager().findFragmentByTag(AgreePrivateDialog.TAG);
        assertNotNull(agree);

        // Scrolls the consent text to the bottom of its single child, and the test then expects
        // the agree button to be enabled.
        agree.binding.svContent.scrollTo(0, agree.binding.svContent.getChildAt(0).getHeight());
        assertTrue(agree.binding.tvAgree.isEnabled());
        agree.binding.tvAgree.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Agreeing opens AgreementActivity for result twice, first the user agreement and then the
        // privacy policy. Each request is answered with RESULT_OK and the looper is idled, so the
        // answer is handled and the next page is requested before the loop reads it.
        for (int requestCode : new int[]{AgreePrivateDialog.REQUEST_USER_AGREEMENT, AgreePrivateDialog.REQUEST_PRIVACY_POLICY}) {
            ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
            assertEquals(AgreementActivity.class.getName(), page.intent.getComponent().getClassName());
            assertEquals(requestCode, page.requestCode);
            shadow.receiveResult(page.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once both pages are accepted, the consent flag is saved through SettingRepository.
        assertTrue(SettingRepository.getInstance().getAgreePrivatePlayed());

        // Jumps the guide to its last page, where the experience text leads to the home
        // destination.
        splash.binding.guidePager.setCurrentItem(SplashFragment.GUIDE_TITLES.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
        splash.binding.guideExperienceText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, NavHostFragment.findNavController(currentPage(activity)).getCurrentDestination().getId());
    }

    @Test
    public void laterRunShowsTheServersAdCountsItsClickAndSkipsToHome() {
        // Both flags are saved before the activity exists, so the splash skips consent and guide
        // and takes the ad path.
        SettingPreference.saveAgreePrivatePlayed(true);
        SettingPreference.saveGuidePlayed(true);
        server.addSplashAd(3, 3, "en_us", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "png");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SplashFragment splash = (SplashFragment) currentPage(activity);
        // The ad is fetched and stored in the background, so the test polls until the fragment
        // holds it and then lets the splash time pass so the ad can show.
        Waits.until("the ad in the database", () -> splash.splashAd != null);
        Waits.idle(SplashFragment.SPLASH_TIME);
        assertTrue(splash.viewModel.isAdShow.getValue());

        splash.binding.adImage.performClick();
        // The click is sent to the server in the background, and polling the server's count for
        // this ad's id confirms that exactly one click was recorded.
        Waits.until("the click counted", () -> server.clicksOf(splash.splashAd.getId()) == 1);
        splash.binding.adSkipText.performClick();
        Waits.idle(0);
        assertEquals(R.id.homeFragment, NavHostFragment.findNavController(currentPage(activity)).getCurrentDestination().getId());
    }

    @Test
    public void aOnceOnlyAdShowsOnOneStartAndAnEveryStartAdOnEachOther() {
        SettingPreference.saveAgreePrivatePlayed(true);
        SettingPreference.saveGuidePlayed(true);
        // The once-only ad is type 1 and the other ad is type 3. Across three starts, the
        // once-only ad must show exactly once and the type 3 ad on every other start.
        int onceOnly = server.addSplashAd(1, 3, "en_us", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "png");
        server.addSplashAd(3, 3, "en_us", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "png");

        int onceShown = 0;
        for (int start = 0; start < 3; start++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            SplashFragment splash = (SplashFragment) currentPage(controller.get());
            // the first start waits until the app has stored the once-only ad it downloaded
            Waits.until("an ad taken and the once-only ad stored", () -> splash.splashAd != null
                    && DatabaseHelper.getInstance().getDataBase().splashAdDao().loadSplashAdWatchData(onceOnly) != null);
            // Taking an ad and showing it are separate steps, so the display flag is awaited on
            // its own.
            Waits.until("the ad shown", () -> Boolean.TRUE.equals(splash.viewModel.isAdShow.getValue()));
            if (splash.splashAd.getId() == onceOnly) {
                onceShown++;
            } else {
                assertEquals(3, splash.splashAd.type);
            }
            // Tearing the activity fully down makes the next loop round a new app start.
            controller.pause().stop().destroy();
        }
        assertEquals(1, onceShown);
    }

    @Test
    public void decliningTheConsentLeavesTheApp() {
        // The click time is reset before the activity is built, so the cancel click is not dropped
        // by the debounce.
        FastClickUtil.updateLastClickTime(-10000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle(0);
        AgreePrivateDialog agree = (AgreePrivateDialog) currentPage(activity).getChildFragmentManager().findFragmentByTag(AgreePrivateDialog.TAG);

        agree.binding.tvCancel.performClick();
        // Declining finishes the activity and leaves the consent flag unset.
        assertTrue(activity.isFinishing());
        assertFalse(SettingRepository.getInstance().getAgreePrivatePlayed());
    }
}
