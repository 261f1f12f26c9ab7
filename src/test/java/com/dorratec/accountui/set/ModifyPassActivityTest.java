/*
 * Drives the password change of ModifyPassActivity from end to end for an account that has only a
 * phone number. It registers that account and opens the activity. It reads the current navigation
 * step from the activity's NavHostFragment, asks AccountServer for a code and enters the code it
 * issued. It then sets a new password on the next step and signs in with that password.
 * SessionManager is a singleton that every test in the suite shares, so signOut clears its session
 * after each test.
 */
package com.dorratec.accountui.set;

import static account.viewmodel.AccountTestSupport.await;
import static account.viewmodel.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.ModifyPassFragment;
import com.dorratec.accountui.set.privacy.SetNewPassFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.viewmodel.AccountTestSupport;
import callback.ApiCallback;
import session.SessionManager;
import standin.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPassActivityTest {

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        SessionManager.getInstance().setSession(null);
    }

    private static Fragment current(ModifyPassActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the destination now
        // shown, so this returns the step the user sees.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * An account with only a phone starts at the phone code step, with its number shown: the code
     * goes to it, and the new password is set and signs in.
     */
    @Test
    public void phoneAccountChangesItsPasswordByCode() throws Exception {
        AccountServer server = AccountTestSupport.startServer();
        register("13300000001", "password1");
        ModifyPassActivity activity = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        // Runs the main looper so that the start destination and the view model's LiveData are in
        // place before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ModifyPassFragment);
        assertEquals(Boolean.TRUE, activity.viewModel.bindPhoneFlag.getValue());
        ModifyPassFragment step = (ModifyPassFragment) current(activity);
        // Pushes pending data-binding changes into the views now, so nameView already shows the
        // account's number when it is read.
        step.binding.executePendingBindings();
        assertEquals("13300000001", step.binding.nameView.getName());

        // The old code is kept so that the wait below ends only once a new code has been issued
        // for the number. AccountServer keys that code with the +86 prefix.
        String before = server.codeFor("+8613300000001");
        // The clickable get-code control is the second child of the first child inside
        // getCodeView. The isClickable check fails the test early if that layout changes.
        View getCode = ((ViewGroup) step.binding.getCodeView.getChildAt(0)).getChildAt(1);
        assertTrue(getCode.isClickable());
        getCode.performClick();
        await(() -> !server.codeFor("+8613300000001").equals(before));
        step.binding.getCodeView.setCode(server.codeFor("+8613300000001"));
        step.binding.executePendingBindings();
        step.binding.submitButton.performClick();
        await(() -> current(activity) instanceof SetNewPassFragment);

        SetNewPassFragment newPass = (SetNewPassFragment) current(activity);
        newPass.binding.firstPassView.setPass("password2");
        newPass.binding.secondPassView.setPass("password2");
        newPass.binding.executePendingBindings();
        newPass.binding.submitButton.performClick();
        await(activity::isFinishing);
        // A one-element array lets the anonymous callback record the outcome, because a captured
        // local must be effectively final.
        boolean[] signedIn = new boolean[1];
        // Signing in with the new password proves that the change reached the server. The country
        // code and the number are passed separately here, without the plus sign.
        AccountManager.loginByPassword("86", "13300000001", "password2", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                signedIn[0] = true;
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
            }
        });
        await(() -> signedIn[0]);
    }
}
