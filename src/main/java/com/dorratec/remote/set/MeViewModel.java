/*
 * Holds profile-screen state: a user id that drives a repository lookup, plus country text, an
 * avatar Uri and a sex value kept across configuration changes. Profile updates and the logged-in
 * user come straight from the repositories.
 */
package com.dorratec.remote.set;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.account.data.database.model.UserInfo;
import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.account.data.me.AccountRepository;
import com.dorratec.remote.data.Injection;
import com.dorratec.remote.data.me.ICommunityRepository;
import com.dorratec.remote.data.resource.Resource;

public class MeViewModel extends ViewModel {

    private final MutableLiveData<Integer> mUserId = new MutableLiveData<>();

    private final MutableLiveData<String> mCountryText = new MutableLiveData<>();

    private Uri mAvatarUri = null;

    private int mSex;

    private ICommunityRepository mCommunityRepository = Injection.providerCommunityRepository();

    /**
     * switchMap calls getUserDetail again each time mUserId emits and drops the previous source,
     * so the result always follows the latest id.
     */
    public final LiveData<Resource<UserInfo>> userInfo = Transformations.switchMap(mUserId,
            userId -> mCommunityRepository.getUserDetail(userId, true));

    public void setUserId(int userId) {
        // Repeating the current id returns early, because another setValue would make switchMap
        // start a new lookup.
        if (mUserId.getValue() != null && mUserId.getValue() == userId) {
            return;
        }
        mUserId.setValue(userId);
    }

    public void updateProfile(UserInfo userInfo, ApiCallback<UserInfo> apiCallback) {
        // The outcome reaches the caller only through apiCallback; userInfo is not refreshed here.
        mCommunityRepository.updateProfile(userInfo, apiCallback);
    }

    public LiveData<UserInfo> getLoginUserInfo() {
        return AccountRepository.getInstance().getLoginUserInfo();
    }

    public void setCountryText(String countryText) {
        mCountryText.setValue(countryText);
    }

    public MutableLiveData<String> getCountryText() {
        return mCountryText;
    }

    public Uri getAvatarUri() {
        return mAvatarUri;
    }

    public void setAvatarUri(Uri uri) {
        this.mAvatarUri = uri;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public int getSex() {
        return mSex;
    }
}
