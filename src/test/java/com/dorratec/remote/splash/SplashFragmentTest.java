package com.dorratec.remote.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.remote.MainActivity;
import com.dorratec.remote.R;
import com.dorratec.remote.data.me.SettingRepository;
import com.dorratec.remote.splash.terms.AgreementActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    private static Fragment currentPage(MainActivity activity) {
        return activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void firstRunAsksConsentThenGuidesThenOpensHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SplashFragment splash = (SplashFragment) currentPage(activity);
        AgreePrivateDialog agree = (AgreePrivateDialog) splash.getChildFragmentManager().findFragmentByTag(AgreePrivateDialog.TAG);
        assertNotNull(agree);

        agree.binding.tvAgree.performClick();
        ShadowActivity shadow = shadowOf(activity);
        for (int requestCode : new int[]{AgreePrivateDialog.REQUEST_USER_AGREEMENT, AgreePrivateDialog.REQUEST_PRIVACY_POLICY}) {
            ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
            assertEquals(AgreementActivity.class.getName(), page.intent.getComponent().getClassName());
            assertEquals(requestCode, page.requestCode);
            shadow.receiveResult(page.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SettingRepository.getInstance().getAgreePrivatePlayed());

        splash.binding.guidePager.setCurrentItem(SplashFragment.GUIDE_TITLES.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
        splash.binding.guideExperienceText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, NavHostFragment.findNavController(currentPage(activity)).getCurrentDestination().getId());
    }
}
