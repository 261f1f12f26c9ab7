/*
 * Walks MainActivity's settings pages under Robolectric against AppServer, which is started once
 * for the class, and a fresh account server from AccountTestSupport for each test. openSettings
 * registers a new phone number, skips the privacy and guide screens, waits out the splash, taps
 * the home avatar and waits until the profile has loaded. The tests then edit the profile with a
 * picked and cropped avatar that is uploaded to AppServer, flip the terms switch and log out,
 * check the about page's version check and download offer, and go through account cancellation.
 * Screens that return results are answered with ShadowActivity.receiveResult, and Waits polls
 * until the asynchronous server answers arrive.
 */
package com.dorratec.remote.set;

import static com.dorratec.remote.Waits.currentPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.dorratec.remote.HomeFragment;
import com.dorratec.remote.MainActivity;
import com.dorratec.remote.R;
import com.dorratec.remote.Waits;
import com.dorratec.remote.data.me.SettingRepository;
import com.dorratec.remote.data.me.local.SettingPreference;
import com.dorratec.remote.data.resource.Status;
import com.dorratec.remote.set.edit.EditProfileFragment;
import com.dorratec.remote.set.edit.SetAccountSecurityFragment;
import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.accountui.set.AccountCancellationActivity;
import com.dorratec.remote.splash.SplashFragment;
import com.dorratec.remote.update.DownloadAPKService;
import com.dorratec.terms.TermsUrls;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.ConfirmDialog;
import com.yalantis.ucrop.UCropActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import account.viewmodel.AccountTestSupport;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import app.account.AccountRepository;
import app.databinding.ConfirmDialogBinding;
import app.binding.FragmentSetAboutBindingImpl;
import app.binding.FragmentSetAccountSecurityBindingImpl;
import app.binding.SetBindingImpl;
import session.SessionManager;
import standin.AccountServer;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {
    /**
     * Shared by all tests of the class; tests that change its state, such as the published
     * version, put it back.
     */
    private static AppServer server;
    /**
     * Counts registrations so that each test signs up with its own phone number.
     */
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A signed-in user taps the avatar on home. */
    private static MainActivity openSettings() throws Exception {
        // a fresh account server of this class: earlier tests may have stopped theirs or taken its numbers
        if (AccountTestSupport.server != null) {
            AccountTestSupport.server.stop();
            AccountTestSupport.server = null;
        }
        AccountTestSupport.startServer();
        // The counter is zero-padded to four digits, so the first call registers "13800000001" and
        // the second "13800000002".
        AccountTestSupport.register("1380000" + String.format("%04d", ++users), "pass1234");
        // Marking the privacy agreement and the guide as already shown lets the launch go from the
        // splash straight to home.
        SettingPreference.saveAgreePrivatePlayed(true);
        SettingPreference.saveGuidePlayed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle(SplashFragment.SPLASH_TIME);
        ((HomeFragment) currentPage(activity)).binding.userAvatar.performClick();
        Waits.idle(0);
        SetFragment settings = (SetFragment) currentPage(activity);
        // the profile comes from the server before the user acts on it
        Waits.until("the profile", () -> settings.userViewModel.userInfoData.getValue() != null
                && settings.userViewModel.userInfoData.getValue().status == Status.SUCCESS);
        return activity;
    }

    @Test
    public void profileShowsAndIsSavedWithACroppedUploadedAvatar() throws Exception {
        // FileProvider caches its roots statically, and Robolectric keeps statics while each test gets new directories
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection is needed to reach it and empty it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainActivity activity = openSettings();
        SetFragment settings = (SetFragment) currentPage(activity);
        settings.binding.nameView.performClick();
        Waits.idle(0);
        EditProfileFragment edit = (EditProfileFragment) currentPage(activity);

        edit.binding.ivAvatar.performClick();
        Waits.idle(0);
        ((BottomListDialog) edit.getChildFragmentManager().findFragmentByTag(BottomListDialog.class.getName())).onItemClickListener.onItemClick(1);
        ShadowActivity shadow = shadowOf(activity);
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 400x300 PNG is written so that the crop step gets an image it can decode.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picked file's URI as the answer to the pick request; the app answers that by
        // starting UCropActivity for result, which is read next.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper runs with the app's own intent, and whatever result code and intent it sets
        // are handed back to the activity as the crop's answer.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        edit.binding.etNickname.setText("Tester");
        edit.binding.tvTitlebarRight.performClick();
        // Saving goes through the server asynchronously, so the test waits until the session holds
        // the new nickname.
        Waits.until("the saved profile", () -> "Tester".equals(SessionManager.getInstance().getUserInfo().getNickname()));
        String avatar = SessionManager.getInstance().getUserInfo().getAvatar();
        // The avatar URL has to lie under the server's oss/remote/avatar/ path. Stripping base
        // plus "oss/remote/" gives the stored object's key, so base + "oss/remote/avatar/a.png"
        // gives "avatar/a.png".
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "oss/remote/avatar/"));
        assertNotNull(server.object(avatar.substring((server.baseUrl() + "oss/remote/").length())));
        // After saving, the app returns to settings, and the header has to show the name that was
        // saved.
        Waits.until("the settings header with the saved name", () -> currentPage(activity) instanceof SetFragment
                && "Tester".equals(((SetFragment) currentPage(activity)).binding.nameView.getText().toString()));
    }

    @Test
    public void termsSwitchIsSavedAndLogoutSignsOutBackToHome() throws Exception {
        MainActivity activity = openSettings();
        SetFragment settings = (SetFragment) currentPage(activity);
        SetBindingImpl binding = (SetBindingImpl) settings.binding;

        // A single click on the checkbox must leave the stored terms-update setting false.
        binding.serviceTermsCheckBox.performClick();
        assertFalse(SettingRepository.getInstance().getServiceTermsUpdate());

        // labelThree brings up a ConfirmDialog as the settings page's first child fragment; its
        // positive button confirms signing out.
        binding.labelThree.performClick();
        Waits.idle(0);
        ConfirmDialog confirm = (ConfirmDialog) settings.getChildFragmentManager().getFragments().get(0);
        ((ConfirmDialogBinding) DataBindingUtil.getBinding(confirm.requireView())).positiveButton.performClick();
        Waits.idle(0);
        assertFalse(AccountRepository.getInstance().isLoggedIn());
        assertTrue(currentPage(activity) instanceof HomeFragment);
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerOneForDownload() throws Exception {
        MainActivity activity = openSettings();
        ((SetBindingImpl) ((SetFragment) currentPage(activity)).binding).labelTwo.performClick();
        Waits.idle(0);
        SetAboutFragment about = (SetAboutFragment) currentPage(activity);
        assertEquals("Version 1.0.12 (40)", about.binding.tvAppVersion.getText().toString());

        ((FragmentSetAboutBindingImpl) about.binding).mboundView3.performClick();
        SimpleWebViewActivity agreement = Robolectric.buildActivity(SimpleWebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(TermsUrls.getUserAgreementUrl(), shadowOf((WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl());
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());

        about.binding.versionDetection.performClick();
        // With the server still on the app's own version, the check reports through cacheMessage
        // that the app is up to date.
        Waits.until("the answer", () -> about.viewModel.cacheMessage.getValue() != null);
        assertEquals(activity.getString(R.string.update_newest), about.viewModel.cacheMessage.getValue());

        // Publishing a newer version makes the next check offer an update; the finally block
        // restores 1.0.12 for the other tests that share this server.
        server.publishVersion("1.0.13", false);
        try {
            about.binding.versionDetection.performClick();
            // Once the offer dialog is attached, the looper is idled again so that its view exists
            // before its binding is read.
            Waits.until("the offer", () -> !about.getChildFragmentManager().getFragments().isEmpty());
            Waits.idle(0);
            ConfirmDialog offer = (ConfirmDialog) about.getChildFragmentManager().getFragments().get(0);
            ((ConfirmDialogBinding) DataBindingUtil.getBinding(offer.requireView())).positiveButton.performClick(); // shows setPositiveButton's download
            // Confirming the offer starts DownloadAPKService, which Robolectric records as a
            // started service instead of running it.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadAPKService.class.getName(), download.getComponent().getClassName());
        } finally {
            server.publishVersion("1.0.12", false);
        }
    }

    /** Settings, account security, cancel the account: the page the account server gives opens. */
    private static Intent openCancellationPage(MainActivity activity) {
        ((SetBindingImpl) ((SetFragment) currentPage(activity)).binding).descText.performClick();
        Waits.idle(0);
        SetAccountSecurityFragment security = (SetAccountSecurityFragment) currentPage(activity);

        ((FragmentSetAccountSecurityBindingImpl) DataBindingUtil.getBinding(security.requireView())).tvOption1.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The cancellation page's address comes from the account server, so the test waits until
        // the activity has been started.
        Waits.until("the cancellation page", () -> shadow.peekNextStartedActivityForResult() != null);
        Intent page = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AccountCancellationActivity.class.getName(), page.getComponent().getClassName());
        assertFalse(page.getStringExtra(AccountCancellationActivity.URL_EXTRA).isEmpty());
        return page;
    }

    @Test
    public void accountCancellationOpensTheAccountsPageAndItsSuccessReturnsHome() throws Exception {
        MainActivity activity = openSettings();
        Intent page = openCancellationPage(activity);
        // A RESULT_OK answer that carries SUCCESS_EXTRA true makes the app leave settings for
        // home.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra(AccountCancellationActivity.SUCCESS_EXTRA, true));
        Waits.idle(0);
        assertTrue(currentPage(activity) instanceof HomeFragment);
    }

    /** Back without success, the account is checked again: a session that the server no longer knows is signed out. */
    @Test
    public void sessionTheServerNoLongerKnowsIsSignedOutAfterTheCancellationPage() throws Exception {
        MainActivity activity = openSettings();
        Intent page = openCancellationPage(activity);
        AccountTestSupport.server.stop(); // a new account server, which knows no token
        AccountTestSupport.server = AccountServer.start();
        // A cancelled result carries no data; the app then checks the session against the new
        // server, which does not know it, and signs out.
        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, null);
        Waits.until("back home", () -> currentPage(activity) instanceof HomeFragment);
        assertFalse(AccountRepository.getInstance().isLoggedIn());
    }
}
