/*
 * Runs AccountActivity under Robolectric against an AccountServer and drives its navigation
 * fragments through their data bindings. The current helper finds the destination on screen, and
 * each step clicks a bound view and then awaits the next destination. A finishing activity and a
 * signed-in session end each flow. Bindings are flushed before and after fields are set, so the
 * views hold current values when the button is clicked.
 */
package com.dorratec.accountui.account;

import static account.viewmodel.AccountTestSupport.await;
import static account.viewmodel.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;
import com.dorratec.accountui.account.getcode.GetCodeFragment;
import com.dorratec.common.util.FastClickUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import account.binding.MeAccountLoginFragBinding;
import account.binding.MeAccountSetPassFragBinding;
import account.binding.MeGetCodeBinding;
import account.viewmodel.AccountTestSupport;
import session.SessionManager;
import standin.AccountServer;

/**
 * The account screens as a user drives them from the entry screen: signing in with phone and
 * password, and registering, close the account activity signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        SessionManager.getInstance().setSession(null);
    }

    /**
     * Holds the codes it sends; the register flow reads one to fill in the code field.
     */
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.startServer();
        // the entry buttons ignore a tap within 500 ms of the last one, an earlier test's included
        FastClickUtil.updateLastClickTime(-1000);
    }

    private static Fragment current(AccountActivity activity) {
        // The host's primary navigation fragment is the destination on screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void entryScreenLeadsToPasswordLogin() {
        // The account exists before the activity starts, and the session is cleared so the login
        // begins signed out.
        register("13500000001", "password1");
        SessionManager.getInstance().setSession(null);
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup();
        AccountActivity activity = controller.get();
        AccountMainFragment main = (AccountMainFragment) current(activity);
        main.h.executePendingBindings();
        // The navigation may complete after the click, which is why the next step waits for
        // LoginFragment.
        main.h.mTvLoginLabel.performClick();
        await(() -> current(activity) instanceof LoginFragment);

        LoginFragment login = (LoginFragment) current(activity);
        MeAccountLoginFragBinding binding = login.binding;
        binding.executePendingBindings();
        // Every field the form reads is filled, the agreement box included, before the bindings
        // are flushed and login is clicked.
        binding.rememberBox.setChecked(true);
        binding.nameView.setName("13500000001");
        binding.passView.setPass("password1");
        binding.agreeBox.setChecked(true);
        binding.executePendingBindings();
        binding.loginButton.performClick();
        // The activity finishes once the sign-in succeeds.
        await(activity::isFinishing);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    /** Register: the phone's code step, then the password step, then signed in by itself. */
    @Test
    public void registerSignsInWithTheNewAccount() {
        // This flow registers a number with no account yet.
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AccountMainFragment main = (AccountMainFragment) current(activity);
        main.h.executePendingBindings();
        main.h.mTvRegister.performClick();
        await(() -> current(activity) instanceof RegisterFragment);

        MeGetCodeBinding code = ((GetCodeFragment) current(activity)).binding;
        code.executePendingBindings();
        code.cbShowPassword.performClick();
        code.nameView.setName("13200000001");
        code.cbAgreement.setChecked(true);
        ((ViewGroup) code.getCodeView.getChildAt(0)).getChildAt(1).performClick();
        // The wait ends when the server has sent a code to the number, after the get-code button
        // inside getCodeView was clicked.
        await(() -> server.codeFor("+8613200000001") != null);
        // The code the server sent is typed in, and submitting it moves on to SetPassFragment.
        code.getCodeView.setCode(server.codeFor("+8613200000001"));
        code.executePendingBindings();
        code.tvSubmit.performClick();
        await(() -> current(activity) instanceof SetPassFragment);

        // SetPassFragment's binding is taken from its view through DataBindingUtil.
        MeAccountSetPassFragBinding pass = DataBindingUtil.getBinding(current(activity).requireView());
        pass.mnvPassFirst.setPass("password1");
        pass.mpvPassSecond.setPass("password1");
        pass.cbAgreeDorratec.setChecked(true);
        pass.executePendingBindings();
        // Matching passwords and the checked agreement let commit set the password and sign in,
        // which finishes the activity.
        pass.tvCommit.performClick();
        await(activity::isFinishing);
        // The session user's mobile is the number with its +86 prefix.
        assertEquals("+8613200000001", SessionManager.getInstance().getUserInfo().getMobile());
    }
}
