/*
 * Backs the settings screen with a cache-size display, update checks, a service-terms flag and
 * one-shot toast messages. The cache size and the terms flag are read when the view model is
 * created. Update results arrive on SingleLiveEvent fields.
 */
package com.dorratec.remote.set;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.common.ContextProvider;
import com.dorratec.common.livedata.SingleLiveEvent;
import com.dorratec.common.util.Caches;
import com.dorratec.common.util.NumUtil;
import com.dorratec.component.util.SkinResources;
import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.data.me.SettingRepository;
import com.dorratec.remote.data.me.remote.UpdateManager;

public class SetViewModel extends ViewModel {

    /**
     * Pairs the raw cache size in bytes with its text from NumUtil.dealByteSize.
     * isNeedToCleanCache tests the number while the UI shows the string.
     */
    public final MutableLiveData<Pair<Long, String>> cacheSize = new MutableLiveData<>();
    public final SingleLiveEvent<VersionInfo> versionInfoLiveData = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> toast = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> mServiceTermsUpdate = new MutableLiveData<>();

    public SetViewModel() {
        initCacheSize();
        mServiceTermsUpdate.setValue(SettingRepository.getInstance().getServiceTermsUpdate());
    }

    public void checkUpdate() {

        SettingRepository.getInstance().checkUpdate(new UpdateManager.OnUpdateVersionCallback() {
            @Override
            public void onVersionInfo(VersionInfo versionInfo) {
                // Results are dropped when nothing is observing versionInfoLiveData. A null or
                // invalid version is reported by toast as already up to date.
                if (versionInfoLiveData.hasActiveObservers()) {
                    if (versionInfo != null && versionInfo.isValid()) {
                        versionInfoLiveData.setValue(versionInfo);
                    } else {
                        toast.setValue(getString(R.string.update_newest));
                    }
                }
            }

            @Override
            public void onError() {
                // The error toast follows the same active-observer check.
                if (versionInfoLiveData.hasActiveObservers()) {
                    toast.setValue(getString(R.string.request_error));
                }
            }
        });
    }

    public Pair<Long, String> getCachePair(long cacheSize) {
        return Pair.create(cacheSize, NumUtil.dealByteSize(cacheSize, 1));
    }

    public void initCacheSize() {
        cacheSize.setValue(getCachePair(Caches.getSize()));
    }

    public boolean isNeedToCleanCache() {
        // An unset value counts as no cache, the same as zero bytes; both cases show a toast and
        // return false.
        boolean needToCleanCache = null != this.cacheSize.getValue()
                && this.cacheSize.getValue().first > 0;
        if (!needToCleanCache) {
            toast.setValue(getString(R.string.set_no_cache));
            return false;
        }
        return true;
    }

    private String getString(int strId) {
        return SkinResources.getString(ContextProvider.get().getContext(), strId);
    }

    public void setServiceTermsUpdate(boolean serviceTermsUpdate) {
        // An unchanged value returns early. Otherwise the setting is saved through
        // SettingRepository before the LiveData updates.
        if (mServiceTermsUpdate.getValue() != null && (
                mServiceTermsUpdate.getValue() == serviceTermsUpdate)) {
            return;
        }
        SettingRepository.getInstance().setServiceTermsUpdate(serviceTermsUpdate);
        mServiceTermsUpdate.setValue(serviceTermsUpdate);
    }

    public MutableLiveData<Boolean> getServiceTermsUpdate() {
        return mServiceTermsUpdate;
    }

}
