/*
 * Holds profile-editing state: a user id that drives an observed user-info stream, a country
 * value, and plain avatar and sex fields that notify no observers. Updates go straight to a
 * FeedbackRepository that each instance obtains from ServiceLocator.
 */
package app.settings;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.account.AccountRepository;
import app.data.FeedbackRepository;
import app.di.ServiceLocator;
import app.resource.Resource;
import callback.ApiCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;

public class UserProfileViewModel extends ViewModel {

    public final MutableLiveData<Integer> userIdData = new MutableLiveData<>();
    public final MutableLiveData<String> countryData = new MutableLiveData<>();
    public final LiveData<Resource<UserInfo>> userInfoData;
    public Uri avatarUri = null;
    public int sex;

    public FeedbackRepository repository = ServiceLocator.createApiService();

    /**
     * switchMap re-subscribes to repository.observeUserInfo whenever userIdData changes and drops
     * the previous source; nothing is emitted until an id is first set.
     */
    public UserProfileViewModel() {
        // 用户信息更改
        userInfoData = Transformations.switchMap(userIdData,
                userId -> repository.observeUserInfo(userId, true));
    }

    public Uri getAvatar() {
        return avatarUri;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public MutableLiveData<String> getCountryData() {
        return countryData;
    }

    public LiveData<UserInfo> getCurrentUser() {
        // Comes from AccountRepository and is independent of the userId-driven userInfoData.
        return AccountRepository.getInstance().getUserInfoLiveData();
    }

    public void updateUser(UserInfo userInfo, ApiCallback<UserInfo> callback) {
        repository.updateUserAvatar(userInfo, callback);
    }

    public void setAvatar(Uri avatar) {
        this.avatarUri = avatar;
    }

    public void setUserId(int userId) {
        // Ignoring an unchanged id avoids tearing down and recreating the repository subscription.
        if (userIdData.getValue() != null && userIdData.getValue() == userId) {
            return;
        }
        userIdData.setValue(userId);
    }

    public void setCountry(String country) {
        // Always publishes, even an unchanged country, so observers fire again.
        countryData.setValue(country);
    }
}
