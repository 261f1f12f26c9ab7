package account.viewmodel;

import static account.viewmodel.AccountTestSupport.await;
import static account.viewmodel.AccountTestSupport.captcha;
import static account.viewmodel.AccountTestSupport.record;
import static account.viewmodel.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;

import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.NetworkState;
import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import session.SessionManager;
import standin.AccountServer;
import thirdlogin.ThirdSignIn;

/**
 * The account security jobs: change the password, bind or unbind a phone, an e-mail or a
 * third-party account, through AccountSettingsViewModel and the account server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsViewModelTest {
    private AccountServer server;
    private AccountSettingsViewModel vm;
    private List<MessageInfo> toasts;
    private List<MessageInfo> dialogs;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.startServer();
    }

    /** Other tests of the suite start signed out. */
    @After
    public void signOut() {
        SessionManager.getInstance().setSession(null);
    }

    private void open() {
        vm = new AccountSettingsViewModel();
        record(vm.codeSentFlag);
        record(vm.resetPassFlag);
        record(vm.bindStatus);
        toasts = record(vm.toastMessages);
        dialogs = record(vm.dialogMessages);
    }

    /** One code step of the screens: captcha, the code sent to the address, then submitted. */
    private void codeStep(PrivateGetCodeStatus status, String countryCode, String name, String to) {
        vm.updateButtonTexts(status);
        List<Boolean> done = record(vm.codeSentSuccess);
        int sent = dialogs.size();
        String[] c = captcha();
        vm.sendCode(status, countryCode, name, c[0], c[1], c[2]);
        // The reply to the request: "code sent" as a dialog, or a toast that refuses the address.
        await(() -> dialogs.size() > sent || !toasts.isEmpty());
        if (toasts.isEmpty()) {
            vm.submitCode(status, countryCode, name, server.codeFor(to));
            await(() -> !done.isEmpty());
        }
    }

    @Test
    public void emailIsBoundThenThePhoneUnbound() {
        register("13700000002", "password1");
        open();
        vm.bindPhoneFlag.setValue(false);
        codeStep(PrivateGetCodeStatus.BIND, null, "owner@example.com", "owner@example.com");
        assertEquals("owner@example.com", SessionManager.getInstance().getUserInfo().getMail());
        assertEquals(3, (int) vm.bindStatus.getValue());

        vm.unbindAccount(true);
        await(() -> dialogs.size() == 3);
        assertEquals(R.string.set_remove_bind_success, dialogs.get(2).getMessageIds()[0]);
        assertEquals("", SessionManager.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void addressOfAnotherAccountIsNotBound() {
        register("13700000003", "password1");
        register("13700000004", "password1");
        open();
        vm.bindPhoneFlag.setValue(true);
        codeStep(PrivateGetCodeStatus.BIND, "86", "13700000003", "+8613700000003");
        assertEquals(R.string.me_phone_bound, toasts.get(0).getMessageIds()[0]);
    }

    @Test
    public void thirdPartyAccountIsBoundAndUnbound() {
        register("13700000005", "password1");
        open();
        ThirdSignIn.openid = "bind-user";
        vm.bindThirdPlatform(ThirdPlatform.QQ, new ThirdSignIn());
        await(() -> vm.qqBind.getValue() != null && vm.qqBind.getValue().nickname != null);
        int id = vm.qqBind.getValue().id;
        vm.unbindThirdPlatform(ThirdPlatform.QQ, id);
        await(() -> vm.qqBind.getValue().nickname == null);

        register("13700000006", "password1");
        open();
        List<NetworkState> failed = record(vm.networkState);
        vm.bindThirdPlatform(ThirdPlatform.WE_CHAT, new ThirdSignIn());
        vm.bindThirdPlatform(ThirdPlatform.WE_CHAT, new ThirdSignIn());
        await(() -> failed.stream().anyMatch(s -> s.errorCode == 208));
    }
}
