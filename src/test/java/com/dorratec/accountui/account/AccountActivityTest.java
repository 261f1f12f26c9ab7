package com.dorratec.accountui.account;

import static account.viewmodel.AccountTestSupport.await;
import static account.viewmodel.AccountTestSupport.register;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import account.binding.MeAccountLoginFragBinding;
import account.viewmodel.AccountTestSupport;
import session.SessionManager;

/**
 * The account screens as a user drives them: the entry screen leads to login, and signing in with
 * phone and password closes the account activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        SessionManager.getInstance().setSession(null);
    }

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startServer();
    }

    private static Fragment current(AccountActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void entryScreenLeadsToPasswordLogin() {
        register("13500000001", "password1");
        SessionManager.getInstance().setSession(null);
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup();
        AccountActivity activity = controller.get();
        AccountMainFragment main = (AccountMainFragment) current(activity);
        main.h.executePendingBindings();
        main.h.mTvLoginLabel.performClick();
        await(() -> current(activity) instanceof LoginFragment);

        LoginFragment login = (LoginFragment) current(activity);
        MeAccountLoginFragBinding binding = login.binding;
        binding.executePendingBindings();
        binding.rememberBox.setChecked(true);
        binding.nameView.setName("13500000001");
        binding.passView.setPass("password1");
        binding.agreeBox.setChecked(true);
        binding.executePendingBindings();
        binding.loginButton.performClick();
        await(activity::isFinishing);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }
}
