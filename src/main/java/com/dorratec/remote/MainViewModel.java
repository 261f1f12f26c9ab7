/*
 * Holds app-start state: a one-shot version check published as an event, a splash-finished flag,
 * and a service-terms check. checkAgreementAndPrivacy returns at once without network. If the
 * agree-private flag is unset, it saves the terms MD5 data when the check reports a change.
 * Otherwise, if the terms-update setting is on, it stores the check result for
 * isServiceTermsChanged.
 */
package com.dorratec.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.common.livedata.SingleLiveEvent;
import com.dorratec.common.util.NetUtil;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.data.me.SettingRepository;
import com.dorratec.remote.data.me.remote.UpdateManager;
import com.dorratec.remote.splash.terms.ServiceTermsUtils;

public class MainViewModel extends ViewModel {
    /**
     * Set before the request is sent, so only the first checkUpdate call ever queries; later calls
     * return at once, even after onError.
     */
    private boolean mIsCheckedUpdate = false;
    private final MutableLiveData<Boolean> splashFinish = new MutableLiveData<>();

    public SingleLiveEvent<VersionInfo> versionInfoLiveData = new SingleLiveEvent<>();

    //检查版本更新
    public void checkUpdate() {
        if (!mIsCheckedUpdate) {
            mIsCheckedUpdate = true;
            SettingRepository.getInstance().checkUpdate(new UpdateManager.OnUpdateVersionCallback() {
                @Override
                public void onVersionInfo(VersionInfo versionInfo) {
                    // A result is published only if an observer is active at that moment and the
                    // VersionInfo is non-null and valid; otherwise it is dropped, not kept for
                    // later observers.
                    if (versionInfoLiveData.hasActiveObservers() && versionInfo != null && versionInfo.isValid()) {
                        versionInfoLiveData.setValue(versionInfo);
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public void setSplashFinish() {
        splashFinish.setValue(true);
    }

    public MutableLiveData<Boolean> getSplashFinish() {
        return splashFinish;
    }
    /**
     * volatile, so readers on any thread see what the terms-check callback last wrote; it stays
     * false until a check reports a change.
     */
    private volatile boolean mIsServiceTermsChanged;
    public boolean isServiceTermsChanged() {
        return mIsServiceTermsChanged;
    }
    //判断是否可以自动更新隐私协议和服务条款(无网络时，不检查密钥更新)
    public void checkAgreementAndPrivacy(Context context) {
        boolean isNetworkAvailable = NetUtil.isNetworkAvailable(context);
        if (!isNetworkAvailable) {
            return;
        }
        boolean agreePrivatePlayed = SettingRepository.getInstance().getAgreePrivatePlayed();
        if (!agreePrivatePlayed) {
            //负责保存MD5密钥
            ServiceTermsUtils.checkServiceTerms(changed -> {
                if (changed) {
                    ServiceTermsUtils.saveMD5Json();
                }
            });
        } else {
            //判断服务条款是否更新
            boolean serviceTermUpdate = SettingRepository.getInstance().getServiceTermsUpdate();
            if (serviceTermUpdate) {
                ServiceTermsUtils.checkServiceTerms(mIsServiceTermsChanged -> this.mIsServiceTermsChanged = mIsServiceTermsChanged);
            }
        }
    }
}
