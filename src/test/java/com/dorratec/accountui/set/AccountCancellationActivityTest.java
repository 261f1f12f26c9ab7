/*
 * Checks AccountCancellationActivity, which receives its URL through URL_EXTRA. It shows the
 * confirm URL from AccountViewModel in its fragment's web view. On the page's success callback it
 * clears the session and finishes with RESULT_OK and SUCCESS_EXTRA true. After being recreated it
 * holds a single fragment. The second test uses about:blank, so it needs no server.
 */
package com.dorratec.accountui.set;

import static account.viewmodel.AccountTestSupport.await;
import static account.viewmodel.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import account.viewmodel.AccountTestSupport;
import account.viewmodel.AccountViewModel;
import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AccountCancellationActivityTest {

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        SessionManager.getInstance().setSession(null);
    }

    /**
     * The server's confirm page is shown in the web view; when the page reports success through
     * window.appAndroid.nativePage(1) the session is cleared and the caller is told.
     */
    @Test
    public void confirmPageCancelsTheAccount() throws Exception {
        // The server runs before register and startAccountCancellation reach it; its handle is not
        // needed here.
        AccountTestSupport.startServer();
        register("13400000001", "password1");
        AccountViewModel vm = new AccountViewModel();
        // Called without a language argument here, and confirmUrl is still published.
        vm.startAccountCancellation();
        await(() -> vm.confirmUrl.getValue() != null);
        String url = vm.confirmUrl.getValue();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountCancellationActivity.class)
                .putExtra(AccountCancellationActivity.URL_EXTRA, url);
        AccountCancellationActivity activity = Robolectric.buildActivity(AccountCancellationActivity.class, intent).setup().get();
        AccountCancellationFragment fragment = (AccountCancellationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The web view loads exactly the URL passed in the intent.
        assertEquals(url, shadowOf(fragment.binding.webView).getLastLoadedUrl());

        // the page's script, once the server has cancelled the account (the host runs no page script)
        fragment.new CancellationJsBridge().nativePage(AccountCancellationFragment.CancellationJsBridge.PAGE_SUCCESS);

        // The bridge call alone clears the session and finishes the activity with RESULT_OK and
        // the success extra set.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(AccountCancellationActivity.SUCCESS_EXTRA, false));
    }

    /** A rotation recreates the activity; the restored page is the only one in the container. */
    @Test
    public void recreatedActivityKeepsOnePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountCancellationActivity.class)
                .putExtra(AccountCancellationActivity.URL_EXTRA, "about:blank");
        ActivityController<AccountCancellationActivity> controller =
                Robolectric.buildActivity(AccountCancellationActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity. A count of 1 shows that no second page is
        // added next to the restored one.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
