package app.account;

import static account.viewmodel.AccountTestSupport.await;
import static account.viewmodel.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorratec.accountcore.data.database.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.viewmodel.AccountTestSupport;
import callback.ApiCallback;
import events.EventLogger;
import session.SessionManager;

/**
 * The session the other parts read: signed in or not, the profile, its update, sign-out, and the
 * user-state broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {
    private final AccountRepository repository = AccountRepository.getInstance();

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startServer();
    }

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        SessionManager.getInstance().setSession(null);
    }

    @Test
    public void profileIsFetchedUpdatedAndSignedOut() {
        register("13600000001", "password1");
        assertTrue(repository.isLoggedIn());
        UserInfo change = new UserInfo();
        change.setNickname("Ann");
        change.setCountry("Norway");
        UserInfo[] updated = new UserInfo[1];
        repository.updateUserInfo(change, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                updated[0] = data;
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
            }
        });
        await(() -> updated[0] != null);
        assertEquals("Ann", repository.getUserInfo().getNickname());
        assertEquals("Norway", repository.getUserInfoLiveData().getValue().getCountry());

        repository.logout();
        assertFalse(repository.isLoggedIn());
        assertNull(SessionManager.getInstance().getToken());
    }

    /** A user-state error for a signed-in account (e.g. its token no longer valid) clears it. */
    @Test
    public void userStateErrorClearsTheAccount() {
        register("13600000002", "password1");
        EventLogger.logEvent(576, 10009, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository.isLoggedIn());
    }
}
