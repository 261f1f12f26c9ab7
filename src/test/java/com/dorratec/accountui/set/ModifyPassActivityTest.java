package com.dorratec.accountui.set;

import static account.viewmodel.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.ModifyPassFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.viewmodel.AccountTestSupport;
import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class ModifyPassActivityTest {

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        SessionManager.getInstance().setSession(null);
    }

    /** An account with only a phone goes straight to the phone code step of changing the password. */
    @Test
    public void phoneAccountStartsAtThePhoneCodeStep() throws Exception {
        AccountTestSupport.startServer();
        register("13300000001", "password1");
        ModifyPassActivity activity = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment start = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(start instanceof ModifyPassFragment);
        assertEquals(Boolean.TRUE, activity.viewModel.bindPhoneFlag.getValue());
        ModifyPassFragment step = (ModifyPassFragment) start;
        step.binding.executePendingBindings();
        assertEquals("13300000001", step.binding.nameView.getName());
    }
}
