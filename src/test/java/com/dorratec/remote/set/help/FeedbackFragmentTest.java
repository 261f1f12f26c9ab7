/*
 * Sends a firmware feedback with one attached image from MainActivity under Robolectric, against
 * AppServer for content and a fresh AccountTestSupport server for sign-in. openFeedback registers
 * a new user, skips the first-run screens, waits out the splash and goes from the home avatar
 * through settings to the feedback page. The test opens the firmware form, loads and chooses a
 * product and version, answers the image picker with a file from the cache, fills in the title and
 * text and commits. It then reads back what AppServer stored, including the uploaded image object,
 * and waits until the app has returned to the feedback page.
 */
package com.dorratec.remote.set.help;

import static com.dorratec.remote.Waits.currentPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorratec.remote.HomeFragment;
import com.dorratec.remote.MainActivity;
import com.dorratec.remote.Waits;
import com.dorratec.remote.data.me.local.SettingPreference;
import com.dorratec.remote.set.SetFragment;
import com.dorratec.remote.splash.SplashFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import account.viewmodel.AccountTestSupport;
import app.binding.FeedbackFragmentBindingImpl;
import app.binding.SetBindingImpl;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {
    /**
     * Started once for the class; the test expects its feedback list to hold exactly the one
     * feedback this test sends.
     */
    private static AppServer server;
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A signed-in user goes home, settings, feedback. */
    private static MainActivity openFeedback() throws Exception {
        // a fresh account server of this class: earlier tests may have stopped theirs or taken its numbers
        if (AccountTestSupport.server != null) {
            AccountTestSupport.server.stop();
            AccountTestSupport.server = null;
        }
        AccountTestSupport.startServer();
        // The 1390000 prefix is not used by the other classes here, and the counter keeps numbers
        // unique within this class.
        AccountTestSupport.register("1390000" + String.format("%04d", ++users), "pass1234");
        SettingPreference.saveAgreePrivatePlayed(true);
        SettingPreference.saveGuidePlayed(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle(SplashFragment.SPLASH_TIME);
        ((HomeFragment) currentPage(activity)).binding.userAvatar.performClick();
        Waits.idle(0);
        ((SetBindingImpl) ((SetFragment) currentPage(activity)).binding).labelOne.performClick();
        Waits.idle(0);
        return activity;
    }

    @Test
    public void firmwareFeedbackIsSentWithItsUploadedImage() throws Exception {
        MainActivity activity = openFeedback();
        ((FeedbackFragmentBindingImpl) ((FeedbackFragment) currentPage(activity)).binding).tvFirmware.performClick();
        Waits.idle(0);
        FeedbackEditFragment edit = (FeedbackEditFragment) currentPage(activity);
        // Products come from the server asynchronously, and AppServer offers two of them; choosing
        // the first gives two versions, and version 1 is the one checked later as "1.1.0".
        edit.viewModel.loadProducts(true);
        Waits.until("the products", () -> edit.viewModel.productTitles.size() == 2);
        edit.viewModel.selectProduct(0);
        Waits.until("the versions", () -> edit.viewModel.versionNames.size() == 2);
        edit.viewModel.selectVersion(1);

        // The add button starts a picker for result; it is answered with a small file, because
        // only its upload and stored object are checked.
        edit.binding.imagesView.albumSelector.onAddClicked();
        File picked = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        edit.binding.titleDeviceEdit.setText("Gimbal drifts");
        edit.binding.contentDeviceEdit.setText("It turns slowly to the left.");
        // Commit is enabled only once the product, version, title and content are all set.
        assertTrue(edit.binding.commitText.isEnabled());
        edit.binding.commitText.performClick();

        Waits.until("the feedback on the server", () -> server.feedbacks().size() == 1);
        Map<String, Object> sent = server.feedbacks().get(0);
        assertEquals("Gimbal drifts", sent.get("title"));
        assertEquals("Remote gimbal", sent.get("deviceModel"));
        assertEquals("1.1.0", sent.get("firmwareVersion"));
        // images is a comma-separated list of URLs; the first one's object key is what remains
        // after base plus "oss/remote/".
        String image = ((String) sent.get("images")).split(",")[0];
        assertNotNull(server.object(image.substring((server.baseUrl() + "oss/remote/").length())));
        // Once the feedback has been sent, the app goes back to the feedback page.
        Waits.until("back on the feedback page", () -> currentPage(activity) instanceof FeedbackFragment);
    }
}
