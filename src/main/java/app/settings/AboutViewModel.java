/*
 * Backs an about screen with LiveData for the cache size, version-check results, user-facing
 * messages, login and verification events, a service-terms setting and a Chinese-locale flag. The
 * constructor fills the cache size, the stored service-terms value and the locale flag at once.
 * Because it calls setValue, it must run on the main thread. checkAccount and checkUpdate report
 * back later through callbacks that publish into these fields, while hasCache and
 * setServiceTermsUpdate act synchronously on the values already loaded.
 */
package app.settings;

import app.AppContextHolder;
import app.account.AccountRepository;
import app.fragment.FragmentResources;
import app.livedata.LiveDataSetter;
import app.livedata.SingleEventLiveData;
import app.service.VersionChecker;
import callback.ApiCallback;
import events.EventLogger;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.common.util.CacheUtils;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.data.me.SettingRepository;

public class AboutViewModel extends ViewModel {

    /**
     * 当前缓存大小
     */
    public final MutableLiveData<Pair<Long, String>> cacheSize = new MutableLiveData<>();
    public final SingleEventLiveData<VersionInfo> versionInfo = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> cacheMessage = new SingleEventLiveData<>();
    public final MutableLiveData<Boolean> serviceTermsUpdate = new MutableLiveData<>();
    public SingleEventLiveData<Boolean> needLogin = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> needVerify = new SingleEventLiveData<>();
    public final MutableLiveData<Boolean> chineseLocale = new MutableLiveData<>();

    public AboutViewModel() {
        loadCacheSize();
        serviceTermsUpdate.setValue(SettingRepository.getInstance().getServiceTermsUpdate());
        initLocale();
    }

    public void checkAccount() {
        // Unverified accounts set needLogin true without any network call.
        if (!AccountRepository.getInstance().isVerified()) {
            LiveDataSetter.setValueOnMainOrExecute(needLogin, true);
        } else {
            AccountManager.fetchUserInfo(AccountRepository.getInstance().getUserId(), new ApiCallback<UserInfo>(0) {
                @Override
                public void onSuccess(UserInfo data) {
                    // A null user or a non-positive id counts as not logged in.
                    boolean isLogin = data == null || data.getId() <= 0;
                    LiveDataSetter.setValueOnMainOrExecute(needLogin, isLogin);
                }

                @Override
                public void onError(Throwable throwable, int code, String message) {
                    // Code 10009 is also logged as event 576 before login is requested.
                    if(code == 10009){
                        EventLogger.logEvent(576,code,null,null);
                    }
                    // Only these four codes request login, and any other error sets needLogin
                    // false; code 224 additionally emits needVerify.
                    boolean isLogin = code == 10009 || code == 10142 || code == 10143 || code == 10140;
                    LiveDataSetter.setValueOnMainOrExecute(needLogin, isLogin);
                    if(code == 224){
                        LiveDataSetter.setValueOnMainOrExecute(needVerify,true);
                    }
                }
            });
        }

    }


    public void checkUpdate() {
        SettingRepository.getInstance().checkUpdate(new VersionChecker.VersionCallback() {
            @Override
            public void onFailure() {
                // Results are dropped when versionInfo has no active observers, so a check that
                // finishes after observers go inactive shows nothing.
                if (versionInfo.hasActiveObservers()) {
                    cacheMessage.setValue(getStringRes(R.string.request_error));
                }
            }

            @Override
            public void onResult(VersionInfo info) {
                if (versionInfo.hasActiveObservers()) {
                    // Null or invalid info is reported as the update_newest message instead of a
                    // version.
                    if (info != null && info.isValid()) {
                        versionInfo.setValue(info);
                    } else {
                        cacheMessage.setValue(getStringRes(R.string.update_newest));
                    }
                }
            }
        });
    }

    public Pair<Long, String> buildCacheSize(long size) {
        // Pairs the raw byte count with its formatted text, keeping the number for comparisons
        // such as the one in hasCache.
        return Pair.create(size, NumberFormatUtils.formatBytesWithPrecision(size, 1));
    }


    public MutableLiveData<Boolean> getServiceTermsUpdate() {
        return serviceTermsUpdate;
    }



    public final String getStringRes(int resId) {
        // Resolves strings through AppContextHolder's context rather than through a view.
        return FragmentResources.getString(AppContextHolder.getInstance().getContext(), resId);
    }


    /**
     * 获取缓存大小
     */
    public void loadCacheSize() {
        cacheSize.setValue(buildCacheSize(CacheUtils.getCacheSize()));
    }


    /**
     * 判断是否有缓存
     */
    public boolean hasCache() {
        // A missing or zero size counts as no cache and also posts the set_no_cache message, so
        // callers get feedback as a side effect.
        boolean hasSize = cacheSize.getValue() != null && cacheSize.getValue().first > 0;
        if (!hasSize) {
            cacheMessage.setValue(getStringRes(R.string.set_no_cache));
        }
        return hasSize;
    }


    public void setServiceTermsUpdate(boolean enabled) {
        // Skips persisting when the value is unchanged; a null current value always persists and
        // publishes.
        if (serviceTermsUpdate.getValue() != null && serviceTermsUpdate.getValue() == enabled) {
            return;
        }
        SettingRepository.getInstance().setServiceTermsUpdate(enabled);
        serviceTermsUpdate.setValue(enabled);
    }



    public LiveData<Boolean> getChineseLocale() {
        return chineseLocale;
    }

    public void initLocale() {
        // Compares case-insensitively, so zh_cn matches while zh_TW or zh do not.
        boolean chinese = "zh_CN".equalsIgnoreCase(LocaleUtil.getLocaleName());
        LiveDataSetter.setValueOnMainOrPost(chineseLocale, chinese);
    }
}
