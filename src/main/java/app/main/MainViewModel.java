/*
 * Runs the main screen's startup checks and exposes their results to the UI. checkTerms stores
 * whether the contracts checker reports changed terms. checkVersion runs one update check per view
 * model and posts a valid result to versionInfo. checkAccount fetches the verified user's info
 * only to detect error 224 and raise kickedOut, and markLoginExpired sets loginExpired.
 */
package app.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.AccountRepository;
import callback.ApiCallback;
import app.livedata.LiveDataSetter;
import app.livedata.SingleEventLiveData;
import app.service.VersionChecker;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.common.util.NetworkUtils;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.data.me.SettingRepository;
import com.dorratec.terms.TermsChecker;

public class MainViewModel extends ViewModel {
    /**
     * Set at the first checkVersion call and never reset, so each view model checks for an update
     * at most once.
     */
    public boolean versionChecked = false;

    /**
     * Volatile, so a write from the terms callback is seen by readers on any thread.
     */
    public volatile boolean termsUpdated;
    public final MutableLiveData<Boolean> loginExpired = new MutableLiveData<>();
    public SingleEventLiveData<VersionInfo> versionInfo = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> kickedOut = new SingleEventLiveData<>();

    /**
     * The result is ignored while the terms-update setting is off or the privacy consent has not
     * been given, where the terms prompt is dismissed instead. It is also ignored while offline. In
     * those cases termsUpdated keeps its previous value.
     */
    public void checkTerms(@NonNull Context c) {
        // The contracts host can be replaced through the remote.host.contracts system property;
        // otherwise BuildConfig.CONTRACTS_URL is used, with remote/md5.json appended.
        TermsChecker.check(System.getProperty("remote.host.contracts", BuildConfig.CONTRACTS_URL) + "remote/md5.json", (b) -> {
            if (!SettingRepository.getInstance().getServiceTermsUpdate()) {
                TermsChecker.dismiss();
                return;
            }
            if (!SettingRepository.getInstance().getAgreePrivatePlayed()) {
                TermsChecker.dismiss();
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(c)) {
                return;
            }
            termsUpdated = b;
        });
    }

    public void checkVersion() {
        if (!versionChecked) {
            // Set before the request starts, so a failed check, whose onFailure does nothing, is
            // not retried by later calls.
            versionChecked = true;
            SettingRepository.getInstance().checkUpdate(new VersionChecker.VersionCallback() {
                @Override
                public void onResult(VersionInfo vi) {
                    // Without an active observer, or with a null or invalid result, the value is
                    // dropped and not fetched again.
                    if (versionInfo.hasActiveObservers() && vi != null && vi.isValid()) {
                        versionInfo.setValue(vi);
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    public MutableLiveData<Boolean> getLoginExpired() {
        return loginExpired;
    }

    public void checkAccount() {
        // Only a verified account has its user info fetched.
        if (!AccountRepository.getInstance().isVerified()) {
            return;
        }

        int uid = AccountRepository.getInstance().getUserId();
        AccountManager.fetchUserInfo(uid, new ApiCallback(0) {
            public void handleUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onError(Throwable th, int code, String msg) {
                // Only error code 224 is acted on; success and every other error are ignored.
                if (code == 224) {
                    LiveDataSetter.setValueOnMainOrExecute(kickedOut, true);
                }
            }

            @Override
            public void onSuccess(Object userInfo) {
            }
        });
    }

    public boolean isTermsUpdated() {
        return termsUpdated;
    }

    public void markLoginExpired() {
        // LiveData.setValue must run on the main thread, so call this from there.
        loginExpired.setValue(true);
    }


}
