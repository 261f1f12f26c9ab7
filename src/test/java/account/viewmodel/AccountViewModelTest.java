/*
 * Drives AccountViewModel's sign-in jobs against an AccountServer started for each test. Each test
 * calls view-model methods, records the LiveData it expects to change, and polls with await until
 * a value or a new server code appears. The register helper creates an account through
 * AccountTestSupport and then swaps in a fresh view model, so observers recorded on the old one
 * are dropped. The login helper checks credentials with a view model of its own. All tests share
 * SessionManager's singleton session, which the After method clears.
 */
package account.viewmodel;

import static account.viewmodel.AccountTestSupport.await;
import static account.viewmodel.AccountTestSupport.captcha;
import static account.viewmodel.AccountTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.List;

import callback.ApiCallback;
import session.SessionManager;
import standin.AccountServer;
import thirdlogin.ThirdSignIn;

/**
 * The sign-in jobs of the account screens, through AccountViewModel, the repository and the
 * account server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelTest {
    /**
     * Started anew in setUp. codeFor gives the last code it sent to a full number such as
     * +8613800000004, and null while none has been sent, as the waits assume.
     */
    private AccountServer server;
    private AccountViewModel vm;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.startServer();
        vm = new AccountViewModel();
        // Attaching observers keeps the button-state LiveData active while the flows run; the
        // lists that record returns are not used here.
        record(vm.getCodeEnabled);
        record(vm.submitEnabled);
    }

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        // Setting a null session is also how the tests sign out in the middle of a flow.
        SessionManager.getInstance().setSession(null);
    }

    /** Get-code step of a flow: captcha, code sent; gives the code the phone received. */
    private String sendCode(GetCodeStatus status, String phone) {
        vm.setCodeStatus(status);
        // The previous code is kept so the wait below ends only on a new one. For a number that
        // already got a code while registering, waiting for non-null alone would return the stale
        // code at once.
        String before = server.codeFor("+86" + phone);
        // The three captcha values are passed, in order, as the last three arguments of
        // sendCodeForStatus.
        String[] c = captcha();
        vm.sendCodeForStatus(status, "86", phone, c[0], c[1], c[2]);
        await(() -> server.codeFor("+86" + phone) != null && !server.codeFor("+86" + phone).equals(before));
        return server.codeFor("+86" + phone);
    }

    private void register(String phone, String password) {
        AccountTestSupport.register(phone, password);
        // A fresh view model, so values that registering left in the shared vm do not leak into
        // the test. It gets the same observers as in setUp.
        vm = new AccountViewModel();
        record(vm.getCodeEnabled);
        record(vm.submitEnabled);
    }

    private boolean login(String phone, String password) {
        // Signs out first, so isLoggedIn afterwards reflects only this attempt.
        SessionManager.getInstance().setSession(null);
        // A separate view model leaves the test's vm and its recorded lists untouched.
        AccountViewModel login = new AccountViewModel();
        record(login.loginActive);
        List<Boolean> done = record(login.loginSuccess);
        List<MessageInfo> errors = record(login.errorToast);
        login.loginWithAccount("86", phone, password);
        // Either a loginSuccess value or an error toast ends the wait. The result is read from the
        // session, so a refused login returns false.
        await(() -> !done.isEmpty() || !errors.isEmpty());
        return SessionManager.getInstance().isLoggedIn();
    }

    @Test
    public void registeringATakenNumberIsRefused() {
        register("13800000011", "password1");
        // Only the code-sending step runs. For a registered number the refusal arrives on
        // registerToast, not errorToast.
        vm.setCodeStatus(GetCodeStatus.REGISTER);
        List<MessageInfo> taken = record(vm.registerToast);
        String[] c = captcha();
        vm.sendCodeForStatus(GetCodeStatus.REGISTER, "86", "13800000011", c[0], c[1], c[2]);
        await(() -> !taken.isEmpty());
        // The refusal carries code 202 in its MessageInfo.
        assertEquals(202, taken.get(0).getCode());
    }

    @Test
    public void passwordLoginAndItsErrors() {
        register("13800000002", "password1");
        SessionManager.getInstance().setSession(null);
        // A cleared session and a new view model, so the attempts below start signed out.
        vm = new AccountViewModel();
        record(vm.loginActive);
        List<MessageInfo> errors = record(vm.errorToast);
        List<MessageInfo> noAccount = record(vm.noAccountToast);
        // The wrong password for an existing number is reported on errorToast.
        vm.loginWithAccount("86", "13800000002", "wrongpass1");
        await(() -> !errors.isEmpty());
        // An unregistered number goes to noAccountToast instead, with the not-registered string as
        // its first message id.
        vm.loginWithAccount("86", "13900000000", "password1");
        await(() -> !noAccount.isEmpty());
        assertEquals(R.string.me_phone_not_register, noAccount.get(0).getMessageIds()[0]);
        // Neither failed attempt signed in; the right password then does.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(login("13800000002", "password1"));
    }

    @Test
    public void quickLoginWithTheSmsCode() {
        register("13800000003", "password1");
        SessionManager.getInstance().setSession(null);
        record(vm.registerSuccess);
        List<MessageInfo> errors = record(vm.errorToast);
        String[] c = captcha();
        // bindPhoneOrEmail is the code-sending step of the quick login, and it ends with
        // bindSuccess true.
        vm.bindPhoneOrEmail("86", "13800000003", c[0], c[1], c[2]);
        await(() -> Boolean.TRUE.equals(vm.bindSuccess.getValue()));
        // A wrong code first: the rejection comes on errorToast and no session is made.
        vm.registerAccount("86", "13800000003", "000000x");
        await(() -> !errors.isEmpty());
        // loginSuccess is recorded only now, so the failed attempt cannot have filled it.
        List<Boolean> done = record(vm.loginSuccess);
        // The code the server last sent to this number signs the existing user in through
        // registerAccount.
        vm.registerAccount("86", "13800000003", server.codeFor("+8613800000003"));
        await(() -> !done.isEmpty());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsReset() {
        register("13800000004", "password1");
        // Returns the code just sent for FORGET_PASS.
        String code = sendCode(GetCodeStatus.FORGET_PASS, "13800000004");
        List<Boolean> sent = record(vm.codeSent);
        // A correct code gives codeSent its first value. requestCode(false, newPassword) then sets
        // the password and gives the second value.
        vm.requestCodeForStatus(GetCodeStatus.FORGET_PASS, "86", "13800000004", code);
        await(() -> sent.size() == 1);
        vm.requestCode(false, "password2");
        await(() -> sent.size() == 2);
        // Only the new password signs in after the reset.
        assertFalse(login("13800000004", "password1"));
        assertTrue(login("13800000004", "password2"));

        List<MessageInfo> errors = record(vm.errorToast);
        vm.setCodeStatus(GetCodeStatus.FORGET_PASS);
        String[] c = captcha();
        // In this flow an unregistered number fails on errorToast, unlike register's
        // registerToast.
        vm.sendCodeForStatus(GetCodeStatus.FORGET_PASS, "86", "13900000001", c[0], c[1], c[2]);
        await(() -> !errors.isEmpty());
        assertEquals(R.string.me_phone_not_register, errors.get(0).getMessageIds()[0]);
    }

    /** A third-party account with no phone binds one and sets a password. */
    @Test
    public void thirdPartyLoginBindsAPhone() {
        // openid is static and stays set for later tests, so each third-party test sets a
        // different one.
        ThirdSignIn.openid = "third-user";
        record(vm.thirdLoginActive);
        List<Boolean> toBind = record(vm.codeSent);
        vm.loginThirdParty(ThirdPlatform.WE_CHAT, new ThirdSignIn());
        // A third-party account with no phone ends in codeSent, not loginSuccess, and leaves a
        // guest session.
        await(() -> !toBind.isEmpty());
        assertTrue(SessionManager.getInstance().isGuest());

        String code = sendCode(GetCodeStatus.THIRD_BIND, "13800000005");
        // A correct bind code fires codeSent a second time. requestCode then sets the password and
        // completes the login, after which the session is no longer a guest.
        vm.requestCodeForStatus(GetCodeStatus.THIRD_BIND, "86", "13800000005", code);
        await(() -> toBind.size() == 2);
        List<Boolean> done = record(vm.loginSuccess);
        vm.requestCode(false, "password3");
        await(() -> !done.isEmpty());
        assertFalse(SessionManager.getInstance().isGuest());
        // The bound phone and the new password now sign in directly.
        assertTrue(login("13800000005", "password3"));
    }

    @Test
    public void bindingATakenPhoneIsRefused() {
        register("13800000006", "password1");
        ThirdSignIn.openid = "another-third-user";
        record(vm.thirdLoginActive);
        List<Boolean> toBind = record(vm.codeSent);
        vm.loginThirdParty(ThirdPlatform.QQ, new ThirdSignIn());
        await(() -> !toBind.isEmpty());
        vm.setCodeStatus(GetCodeStatus.THIRD_BIND);
        List<MessageInfo> errors = record(vm.errorToast);
        String[] c = captcha();
        // Sending a bind code to a phone that is already registered fails on errorToast with the
        // phone-bound string.
        vm.sendCodeForStatus(GetCodeStatus.THIRD_BIND, "86", "13800000006", c[0], c[1], c[2]);
        await(() -> !errors.isEmpty());
        assertEquals(R.string.me_phone_bound, errors.get(0).getMessageIds()[0]);
    }

    @Test
    public void visitorSignsInWithTheDevice() {
        // A one-element array lets the anonymous callback hand its result to the test thread.
        UserInfo[] visitor = new UserInfo[1];
        // With no session, requestUserInfo signs in as a visitor; the callback receives the
        // UserInfo and the session becomes a guest.
        vm.requestUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                visitor[0] = data;
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
            }
        });
        await(() -> visitor[0] != null);
        assertTrue(SessionManager.getInstance().isGuest());
    }

    /** The confirm page cancels the account; a later login undoes that on request. */
    @Test
    public void cancelledAccountIsRestoredOnLogin() throws Exception {
        register("13800000007", "password1");
        // Starting cancellation for the signed-in account publishes the confirm page's URL on
        // confirmUrl.
        vm.startAccountCancellation("en");
        await(() -> vm.confirmUrl.getValue() != null);
        // the host runs no page script: the user's "Confirm" on the page, as its script sends it
        new URL(vm.confirmUrl.getValue().replace("user/deletion/page", "user/deletion/confirm")).openStream().close();

        SessionManager.getInstance().setSession(null);
        vm = new AccountViewModel();
        record(vm.loginActive);
        // A cancelled account's login posts to infoToast and does not sign in.
        List<MessageInfo> protect = record(vm.infoToast);
        vm.loginWithAccount("86", "13800000007", "password1");
        await(() -> !protect.isEmpty());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        List<Boolean> done = record(vm.loginSuccess);
        // verifyTicketAndLogin repeats the login with the same credentials, restores the account
        // and ends in loginSuccess with a session.
        vm.verifyTicketAndLogin("86", "13800000007", "password1");
        await(() -> !done.isEmpty());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }
}
