package account.viewmodel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcoreui.widget.GeetestVerifier;
import com.dorratec.common.ContextProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import session.SessionManager;
import standin.AccountServer;

/**
 * The account server stand-in for a test, and waiting for its answers on the main looper.
 */
public final class AccountTestSupport {
    /**
     * Static, so every test class in the run shares one server and its accounts.
     */
    public static AccountServer server;

    public static AccountServer startServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.init(app);
        // A phone that is online, with its device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-0001");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Marks the active network as having internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        if (server == null) {
            server = AccountServer.start();
        }
        // Another test may have pointed the setting elsewhere since.
        System.setProperty(AccountServer.URL_PROPERTY, server.baseUrl());
        SessionManager.getInstance().setSession(null);
        return server;
    }

    public static void await(BooleanSupplier done) {
        // Ten seconds from now; past that the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling the main looper runs posted LiveData values and callbacks; the 5 ms sleep
            // gives background work time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every value the LiveData emits from now on; observing also keeps the view model's results. */
    public static <T> List<T> record(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        // observeForever is never removed, and a value already set is delivered at once, before
        // anything emitted later.
        liveData.observeForever(values::add);
        return values;
    }

    /** Registers a phone account through the register screens' view model, which signs it in. */
    public static void register(String phone, String password) {
        AccountViewModel vm = new AccountViewModel();
        record(vm.getCodeEnabled);
        record(vm.submitEnabled);
        vm.setCodeStatus(GetCodeStatus.REGISTER);
        String[] c = captcha();
        vm.sendCodeForStatus(GetCodeStatus.REGISTER, "86", phone, c[0], c[1], c[2]);
        await(() -> server.codeFor("+86" + phone) != null);
        // Each step's result LiveData is recorded right before the call whose answer it waits on.
        List<Boolean> sent = record(vm.codeSent);
        vm.requestCodeForStatus(GetCodeStatus.REGISTER, "86", phone, server.codeFor("+86" + phone));
        await(() -> !sent.isEmpty());
        List<Boolean> loggedIn = record(vm.loginSuccess);
        // The last step sends the password; the account counts as signed in once loginSuccess
        // emits.
        vm.requestCode(false, password);
        await(() -> !loggedIn.isEmpty());
    }

    /** Passes the captcha as the get-code views do, and gives challenge, validate and seccode. */
    public static String[] captcha() {
        String[] result = new String[3];
        // The verifier's callback fills the three values; a failure fails the test at once.
        new GeetestVerifier(RuntimeEnvironment.getApplication()).startVerify(new GeetestVerifier.VerifyCallback() {
            @Override
            public void onVerifySuccess(String challenge, String validate, String seccode) {
                result[0] = challenge;
                result[1] = validate;
                result[2] = seccode;
            }

            @Override
            public void onVerifyFailed(String errorInfo) {
                fail(errorInfo);
            }
        });
        // Waits on the looper until challenge is set, which the success callback always does
        // first.
        await(() -> result[0] != null);
        return result;
    }
}
