/*
 * Implements the community repository, mostly by calling CommunityApi directly and combining
 * network and local stores for user details and feedback. Feedback lists are paged from the local
 * feedback DAO, with a boundary callback that loads more from the network. User details go through
 * NetworkBoundResource with a local cache, and profile updates first upload a new avatar to Aliyun
 * OSS and then send the profile. Authenticated calls take the token from the current account, and
 * one shared instance is built from the collaborators passed when it is first created.
 */
package com.dorratec.remote.data.me;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.dorratec.account.data.database.model.UserInfo;
import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.account.data.me.AccountRepository;
import com.dorratec.account.data.me.local.AccountPreference;
import com.dorratec.account.data.me.remote.AccountManager;
import com.dorratec.common.ContextProvider;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.AppInfos;
import com.dorratec.common.util.ExResources;
import com.dorratec.common.util.LanguageManager;
import com.dorratec.common.util.Times;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.remote.R;
import com.dorratec.remote.data.Listing;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.api.CommunityApi;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.data.me.callback.BaseListBoundaryCallback;
import com.dorratec.remote.data.me.callback.FeedbackBoundaryCallback;
import com.dorratec.remote.data.me.local.CommunityLocalDataSource;
import com.dorratec.remote.data.me.local.UserInfoLocalDataSource;
import com.dorratec.remote.data.me.remote.AliyunManager;
import com.dorratec.remote.data.me.remote.CommunityManager;
import com.dorratec.remote.data.resource.NetworkBoundResource;
import com.dorratec.remote.data.resource.Resource;

import retrofit2.Call;

public class CommunityRepository implements ICommunityRepository {

    /**
     * Declared volatile so that the double-checked locking in getInstance does not expose a partly
     * built instance to another thread.
     */
    private volatile static CommunityRepository instance;

    /**
     * Shared by every paged listing: pages of 20 items, no placeholders, and a first load of 20.
     * Its pageSize is also handed to FeedbackBoundaryCallback.
     */
    private static final PagedList.Config mConfig = new PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20)
            .build();

    private AppExecutors mAppExecutors;
    private CommunityManager mCommunityManager;
    private CommunityLocalDataSource mCommunityLocalDataSource;
    private UserInfoLocalDataSource mUserInfoLocalDataSource;

    private CommunityRepository(AppExecutors appExecutors,
                                CommunityManager communityManager,
                                CommunityLocalDataSource communityLocalDataSource,
                                UserInfoLocalDataSource userInfoLocalDataSource){
        mAppExecutors = appExecutors;
        mCommunityManager = communityManager;
        mCommunityLocalDataSource = communityLocalDataSource;
        mUserInfoLocalDataSource = userInfoLocalDataSource;
    }

    public static CommunityRepository getInstance(AppExecutors appExecutors,
                                                  CommunityManager communityManager,
                                                  CommunityLocalDataSource communityLocalDataSource,
                                                  UserInfoLocalDataSource userInfoLocalDataSource){
        // Only the first call's arguments are used; later calls return the existing instance and
        // ignore what they pass.
        if (instance == null) {
            synchronized (CommunityRepository.class) {
                if (instance == null) {
                    instance = new CommunityRepository(appExecutors,
                            communityManager, communityLocalDataSource, userInfoLocalDataSource);
                }
            }
        }
        return instance;
    }

    /**
     * 刷新数据
     */
    private static <T> Listing<T> loadData(BaseListBoundaryCallback<T> config, DataSource.Factory<Integer, T> dataSourceFactory) {
        // The paged list reads from the local factory, while config, as the boundary callback, is
        // told when the local data runs out at either end.
        LiveData<PagedList<T>> pageList = new LivePagedListBuilder<Integer, T>(dataSourceFactory, mConfig)
                .setBoundaryCallback(config)
                .build();

        LiveData<PagingRequestHelper.NetworkState> networkState = config.getNetworkStatus();

        // Calling onZeroItemsLoaded here starts a load as soon as the listing is created, without
        // waiting for the local source to report that it is empty. Refresh repeats this call, and
        // retry reruns every failed request held by the callback's helper.
        config.onZeroItemsLoaded();

        return new Listing<T>(
                pageList,
                networkState,
                config::onZeroItemsLoaded,
                config.getHelper()::retryAllFailed);
    }

    private String getToken() {
        // Assumes a signed-in user, because the user info is dereferenced without a null check.
        return AccountRepository.getInstance().getUserInfo().getToken();
    }

    @Override
    public LiveData<Resource<UserInfo>> getUserDetail(final int id, final boolean refresh) {
        return new NetworkBoundResource<UserInfo, UserInfo>(mAppExecutors) {
            @Override
            protected void saveCallResult(UserInfo result) {
                mUserInfoLocalDataSource.saveUserInfoDetail(result);
                // The detail is always saved locally. The account preference copy is replaced only
                // when the fetched id matches the signed-in user, and that save is posted to the
                // main-thread executor instead of running on the thread that saves the result.
                if(result.getId() == AccountPreference.getInstance().getUserInfo().getId()) {
//                     更新 UserInfo
                    mAppExecutors.mainThread().execute(
                            () -> AccountPreference.getInstance().saveUserInfo(AccountManager.convertUserInfoResponse(result)));
                }
            }

            @Override
            protected boolean shouldFetch(UserInfo data) {
                // Whether to fetch depends only on the refresh flag; the cached data passed in is
                // not consulted.
                return refresh;
            }

            @Override
            protected LiveData<UserInfo> loadFromDb() {
                return mUserInfoLocalDataSource.getUserDetail(id);
            }

            @Override
            protected Call<UserInfo> createCall() {
                return mCommunityManager.createUserDetail(id);
            }
        }.asLiveData();
    }

    @Override
    public void updateProfile(UserInfo data, ApiCallback<UserInfo> callback) {
        // An empty avatar, whether null or an empty string, means there is no new image, so the
        // current account avatar is kept and the profile is sent at once. Otherwise the avatar
        // value is treated as a local file path to upload.
        if (TextUtils.isEmpty(data.getAvatar())) {
            data.setAvatar(AccountRepository.getInstance().getUserInfo().getAvatar());
            AccountManager.updateUserDetail(data, callback);
        } else {
            // The upload name is the current date text from Times plus .jpg, stored under the
            // current user's id, and progress reports are ignored.
            uploadAvatar(String.valueOf(AccountRepository.getInstance().getUserInfo().getId()),
                    Times.TIME.getDate() + ".jpg", data.getAvatar(), new AliyunManager.OnAliyunCallback() {
                        @Override
                        public void onProgress(int progress) {

                        }
                        @Override
                        public void onSuccess(String url) {
                            // On success, the uploaded URL replaces the local path before the
                            // profile update is sent.
                            data.setAvatar(url);
                            AccountManager.updateUserDetail(data, callback);
                        }
                        @Override
                        public void onFailed(ClientException clientException, ServiceException serviceException) {
                            if (callback != null) {
                                // Upload failures reach the caller as code -1 with an empty
                                // message and no throwable, and only if a callback was given.
                                callback.onError(null, -1, "");
                            }
                        }
                    });
        }
    }
    private void uploadAvatar(String userId, String uploadFileName, String uploadFilePath, final AliyunManager.OnAliyunCallback callback) {
        AliyunManager.instance().uploadHeadImgFile(userId, uploadFileName, uploadFilePath, callback);
    }

    @Override
    public Listing<Feedback> loadFeedbackList() {
        // The boundary callback is sized with the same page size the paged list uses.
        return loadData(new FeedbackBoundaryCallback(mConfig.pageSize),
                DatabaseHelper.getInstance().getDataBase().feedbackDao().loadFeedbackList());
    }

    @Override
    public void loadFeedbackCount(ApiCallback<DataListEntity<Feedback>> callback) {
        // Uses the token from AccountPreference, unlike the calls that go through getToken, and
        // asks for page 1 with a page size of 0.
        CommunityApi.api.siteFeedbackMyList(
                AccountPreference.getInstance().getToken(),
                1, 0).enqueue(callback);
    }

    @Override
    public void loadFeedbackDetail(final int id, final ApiCallback<Feedback> callback) {
        CommunityApi.api.siteFeedbackInfo(id, getToken()).enqueue(new ApiCallback<Feedback>() {
            @Override
            public void onSuccess(Feedback data) {
                // The fetched detail is saved on the disk IO executor while success is forwarded
                // at once, so the caller may receive it before the local copy is written.
                mAppExecutors.diskIO().execute(() -> mCommunityLocalDataSource.saveFeedback(data));
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String error) {
                if (callback != null) {
                    callback.onError(throwable, code, error);
                }
            }
        });
    }

    @Override
    public void commitFeedback(Feedback feedback, String contact, String title,
                               String content, String deviceModel, String type, String images,
                               String firmwareVersion, String frequency, String adviceTarget, ApiCallback<BaseEntity> callback) {
        // A non-null feedback means editing: only the editable fields, its id and the user token
        // are sent. A null feedback means a new entry, sent with the user id and nickname instead
        // of a token.
        if (feedback != null) {
            CommunityApi.api.siteFeedbackUpdate(getToken(), "" + feedback.getId(),
                    contact, title, content, deviceModel, type, images,
                    firmwareVersion, frequency, adviceTarget).enqueue(callback);
        } else {
            String userId = "" + AccountRepository.getInstance().getUserInfo().getId();
            String userName = AccountRepository.getInstance().getUserInfo().getNickname();
            String versionV = ExResources.getString(ContextProvider.get().getContext(), R.string.version_v);
            // The app version and the OS version both get the localized version_v string as a
            // prefix.
            String appVersion = versionV + AppInfos.getVersionName();
            String mobileModel = Build.MODEL;
            String mobileOSVersion = versionV + Build.VERSION.RELEASE;
            String userLang = LanguageManager.getLang();
            // The last argument fills the dataVersion form field with the fixed value 2.
            CommunityApi.api.siteAddFeedback(userId, userName, contact, title,
                    content, appVersion, deviceModel, type, images, mobileModel,
                    mobileOSVersion, userLang, firmwareVersion, frequency, adviceTarget, "2").enqueue(callback);
        }
    }

    @Override
    public void commitAddFeedback(final String feedbackId, String content, String files, final ApiCallback<BaseEntity> callback) {
        // Appends content and files to an existing feedback id, authenticated by token.
        CommunityApi.api.siteFeedbackExtra(getToken(), feedbackId, content, files).enqueue(callback);
    }

    @Override
    public void activeFeedback(String feedbackId, ApiCallback<BaseEntity> callback) {
        // Reactivate sends the id as the feedbackId field, while revoke below sends it as the id
        // field.
        CommunityApi.api.siteFeedbackActive(getToken(), feedbackId).enqueue(callback);
    }

    @Override
    public void cancelFeedback(String id, ApiCallback<BaseEntity> callback) {
        CommunityApi.api.siteFeedbackRevoke(getToken(), id).enqueue(callback);
    }

    @Override
    public void getDeviceType(ApiCallback<DataListEntity<ProductEntity>> callback) {
        // The product and version lists are requested without any token.
        CommunityApi.api.productList().enqueue(callback);
    }

    @Override
    public void getDeviceVersion(String channel, ApiCallback<DataListEntity<ProductVersionEntity>> callback) {
        CommunityApi.api.productVersionList(channel).enqueue(callback);
    }

}
