package com.dorratec.remote.splash.terms;

import static com.dorratec.remote.Waits.currentPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.remote.HomeFragment;
import com.dorratec.remote.MainActivity;
import com.dorratec.remote.Waits;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.remote.data.me.local.SettingPreference;
import com.dorratec.remote.splash.SplashFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.binding.TermsDialogBindingImpl;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceTermsChangedDialogTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts the app after consent with the privacy policy changed on the server; home then shows the notice. */
    private static ServiceTermsChangedDialog changedTermsNotice(ActivityController<MainActivity> controller) {
        Waits.online();
        // a splash ad that an earlier test left stored would hold the splash page before home
        DatabaseHelper.getInstance().getDataBase().splashAdDao().deleteAllSplashAd();
        SettingPreference.saveAgreePrivatePlayed(true);
        SettingPreference.saveGuidePlayed(true);
        server.setTermsPage("privacy_policy", "zh_cn", "<html><body>new privacy policy</body></html>");
        MainActivity activity = controller.setup().get();
        Waits.until("the terms check", () -> activity.viewModel.isTermsUpdated());
        Waits.idle(SplashFragment.SPLASH_TIME);
        controller.pause().resume();
        Waits.idle(0);
        HomeFragment home = (HomeFragment) currentPage(activity);
        return (ServiceTermsChangedDialog) home.getChildFragmentManager().findFragmentByTag(ServiceTermsChangedDialog.class.getSimpleName());
    }

    @Test
    public void changedTermsAreShownAndAcceptingMakesThemTheNewBaseline() {
        ServiceTermsChangedDialog notice = changedTermsNotice(Robolectric.buildActivity(MainActivity.class));
        String before = SettingPreference.getServiceTermsMd5();

        ((TermsDialogBindingImpl) notice.binding).agree.performClick();
        Waits.until("the new md5.json saved", () -> !SettingPreference.getServiceTermsMd5().equals(before));
        assertTrue(SettingPreference.getServiceTermsMd5().contains(server.baseUrl()));
    }

    @Test
    public void rejectingAsksAgainAndConfirmingLeavesTheApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ServiceTermsChangedDialog notice = changedTermsNotice(controller);

        ((TermsDialogBindingImpl) notice.binding).reject.performClick();
        Waits.idle(0);
        HomeFragment home = (HomeFragment) currentPage(controller.get());
        ServiceTermsChangedDialog confirm = (ServiceTermsChangedDialog) home.getChildFragmentManager().findFragmentByTag(ServiceTermsChangedDialog.class.getSimpleName());
        assertFalse(confirm == notice);
        ((TermsDialogBindingImpl) confirm.binding).agree.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backFromThePrivacyPolicyLeavesOneNotice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ServiceTermsChangedDialog notice = changedTermsNotice(controller);
        Spanned text = (Spanned) ((TermsDialogBindingImpl) notice.binding).contentLink.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        links[links.length - 1].onClick(((TermsDialogBindingImpl) notice.binding).contentLink);
        assertEquals(SimpleWebViewActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().start().resume();
        Waits.idle(0);
        HomeFragment home = (HomeFragment) currentPage(controller.get());
        assertEquals(1, home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ServiceTermsChangedDialog).count());
    }
}
