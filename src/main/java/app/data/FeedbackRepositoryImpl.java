/*
 * Serves feedback and user-profile data. Most methods build one Retrofit call on
 * FeedbackApi.service and pass the caller's ApiCallback straight to enqueue, while the profile and
 * list methods combine remote calls with local DAOs. Authenticated calls read the token through
 * currentToken from AccountRepository, except fetchFeedbackList, which uses SessionManager. Detail
 * fetches are wrapped in FeedbackCallback, which reads the public appExecutors and
 * commentLocalDataSource fields to cache the result. The local feedback list is paged with a
 * shared PagedList config, and its boundary callback supplies network state and retry.
 */
package app.data;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import api.FeedbackApi;

import app.AppContextHolder;
import app.account.AccountRepository;
import app.resource.NetworkBoundResource;
import app.resource.Resource;
import app.service.UserInfoApi;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.remote.R;
import com.dorratec.remote.data.PagingLiveState;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.remote.data.database.dao.FeedbackDao;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.data.me.callback.BaseListBoundaryCallback;
import com.dorratec.remote.data.me.callback.FeedbackBoundaryCallback;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import callback.ApiCallback;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import session.SessionManager;
import user.dao.UserDao;

/**
 * <p>
 * This repository is the central place for managing data sources for the app.
 * The goal is to provide a clean API to the rest of the app around data availability.
 */

public class FeedbackRepositoryImpl implements FeedbackRepository {
    /**
     * Shared by every listing built here: 20 items per page, an initial load of 20 instead of the
     * library's default of three pages, and no null placeholders, so the paged list holds only
     * loaded rows; loadFeedbackList also passes pageSize to its boundary callback.
     */
    public static final PagedList.Config pagingConfig = new PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(20)
        .build();

    /**
     * Set once by getInstance; volatile so the double-checked read outside the lock sees a fully
     * built object.
     */
    public static volatile FeedbackRepositoryImpl instance;

    //用户评论接口
    public FeedbackDao commentLocalDataSource;
    /**
     * Receives every profile saved by observeUserInfo and supplies the LiveData that method
     * observes.
     */
    public UserDao userInfoLocalDataSource;

    /**
     * Used only for the remote profile call in observeUserInfo.
     */
    public UserInfoApi communityManager;
    /**
     * Also read by FeedbackCallback, which runs its local inserts on diskIO.
     */
    public AppExecutors appExecutors;


    public FeedbackRepositoryImpl(AppExecutors appExecutors,
                                  UserInfoApi communityManager,
                                  FeedbackDao commentLocalDataSource,
                                  UserDao userInfoLocalDataSource) {
        this.appExecutors = appExecutors;
        this.communityManager = communityManager;
        this.commentLocalDataSource = commentLocalDataSource;
        this.userInfoLocalDataSource = userInfoLocalDataSource;
    }

    /**
     * The first caller's arguments build the instance, and every later call returns that same
     * instance, ignoring its own arguments. The constructor stays public, so other instances can
     * still be created directly.
     */
    public static FeedbackRepositoryImpl getInstance(AppExecutors appExecutors,
                                                     UserInfoApi communityManager,
                                                     FeedbackDao commentLocalDataSource,
                                                     UserDao userInfoLocalDataSource) {
        if (instance == null) {
            synchronized (FeedbackRepositoryImpl.class) {
                if (instance == null) {
                    instance = new FeedbackRepositoryImpl(appExecutors,
                        communityManager,
                        commentLocalDataSource,
                        userInfoLocalDataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public void updateUserAvatar(UserInfo newUser, final ApiCallback<UserInfo> callback) {
        // With no new avatar, the signed-in user's current avatar is copied in and the profile is
        // updated directly, skipping the upload.
        if (TextUtils.isEmpty(newUser.getAvatar())) {
            newUser.setAvatar(AccountRepository.getInstance().getUserInfo().getAvatar());
            AccountManager.updateUserInfo(newUser, callback);
            return;
        }

        // Otherwise getAvatar holds the upload source. It is sent to OSS under a generated .jpg
        // name with the signed-in user's id and token, and results are delivered on the main
        // thread.
        OssManager.upload(AccountRepository.getInstance().getUserInfo().getId(),
            AccountRepository.getInstance().getUserInfo().getToken(),
            Scene.AVATAR,
            OssUtil.generateOssFileName(".jpg"),
            newUser.getAvatar())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Pair<Float, String>>() {
                public String avatarUrl;

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Pair<Float, String> floatStringPair) {
                    // Each emission overwrites the stored value, so only the second element of the
                    // last pair is used.
                    avatarUrl = floatStringPair.second;
                }

                @Override
                public void onError(Throwable e) {
                    if (null != callback) {
                        // An upload failure is reported as code -1 with an empty message and no
                        // throwable, and no profile update is attempted.
                        callback.onError(null, -1, "");
                    }
                }

                @Override
                public void onComplete() {
                    // Runs only after the upload finishes: the avatar source is replaced by the
                    // uploaded value before the profile update, which reports to the same
                    // callback.
                    newUser.setAvatar(avatarUrl);
                    AccountManager.updateUserInfo(newUser, callback);
                }
            });
    }


    @Override
    public LiveData<Resource<UserInfo>> observeUserInfo(final int userId, final boolean forceRefresh) {
        // The anonymous NetworkBoundResource wires the local user query, the remote call and the
        // save step together; only its result LiveData is handed back.
        return new NetworkBoundResource<UserInfo, UserInfo>(appExecutors) {
            @Override
            public void saveCallResult(@NonNull UserInfo data) {
                userInfoLocalDataSource.insert(data);
                // Every fetched profile is cached, but only the one whose id matches the session
                // user's is also pushed into AccountRepository and SessionManager.
                if (data.getId() == SessionManager.getInstance().getUserInfo().getId()) {
                    // The profile reply carries no token; the signed-in user keeps the session's.
                    AccountManager.fillDefaults(data);
                    // Both stores are updated together in one task on the main-thread executor,
                    // not inline in saveCallResult.
                    FeedbackRepositoryImpl.this.appExecutors.mainThread().execute(() -> {
                        SessionManager sessionManager = SessionManager.getInstance();
                        AccountRepository.getInstance().saveUserInfo(data);
                        sessionManager.setUserInfo(data);
                    });
                }
            }

            @Override
            public boolean shouldFetch(@Nullable UserInfo data) {
                // The cached row never triggers a fetch by itself; the network is used only when
                // the caller passes forceRefresh.
                return forceRefresh;
            }

            @NonNull
            @Override
            public LiveData<UserInfo> queryDb() {
                return userInfoLocalDataSource.observeUser(userId);
            }

            @NonNull
            @Override
            public Call<UserInfo> createCall() {
                return communityManager.getUserInfo(userId);
            }
        }.result;
    }


    @Override
    public void fetchFeedbackList(final ApiCallback<DataListEntity<Feedback>> callback) {
        // Unlike the other calls, the token here comes from SessionManager rather than
        // currentToken, and the constants 1 and 0 are passed as they stand.
        FeedbackApi.service.getMyFeedbackList(SessionManager.getInstance().getToken(), 1, 0)
            .enqueue(callback);
    }

    @Override
    public void submitFeedback(@Nullable Feedback feedback, String etContact, String title, String content, String model, String type, String imgUrls, String version, String rate, String advice, final ApiCallback<BaseEntity> callback) {

        // A non-null feedback means an edit. Its id, turned into a string, goes to updateFeedback
        // with the current token, and the device, app version and language fields are not sent.
        if (null != feedback) {
            FeedbackApi.service.updateFeedback(
                currentToken(),
                feedback.getId() + "",
                etContact,
                title,
                content,
                model,
                type,
                imgUrls,
                version,
                rate,
                advice
            ).enqueue(callback);

            return;
        }

        // A new submission prefixes both the app version name and the OS release with the
        // version_v string; for example, a prefix of "v" and a version name of "2.3" give "v2.3".
        // User id and nickname come from AccountRepository, and the last argument is the fixed
        // "2".
        String versionPrefix = ColorUtil.getString(AppContextHolder.getInstance().getContext(), R.string.version_v);
        FeedbackApi.service.addFeedback(AccountRepository.getInstance().getUserInfo().getId() + "",
            AccountRepository.getInstance().getUserInfo().getNickname(),
            etContact,
            title,
            content,
            versionPrefix + AppUtils.getVersionName(),
            model,
            type,
            imgUrls,
            Build.MODEL,
            versionPrefix + Build.VERSION.RELEASE,
            LocaleUtil.getLanguage(),
            version,
            rate,
            advice,
            "2"
        ).enqueue(callback);
    }

    @Override
    public void fetchProducts(final ApiCallback<DataListEntity<ProductEntity>> callback) {
        FeedbackApi.service.getProducts().enqueue(callback);
    }

    @Override
    public void deleteFeedback(final String id, final ApiCallback<BaseEntity> callback) {
        // Sends the current token and the id to revokeFeedback; the response reaches the caller's
        // callback unchanged.
        FeedbackApi.service.revokeFeedback(
            currentToken(),
            id)
            .enqueue(callback);
    }

    @Override
    public void fetchProductVersions(String code, final ApiCallback<DataListEntity<ProductVersionEntity>> callback) {
        FeedbackApi.service.getProductVersions(code).enqueue(callback);
    }

    @Override
    public void fetchFeedbackDetail(int id, final ApiCallback<Feedback> callback) {
        // FeedbackCallback stores the returned feedback locally before passing it on, so each
        // fetched detail also lands in the local store.
        FeedbackApi.service.getFeedbackInfo(id, currentToken()).enqueue(new FeedbackCallback(this, callback));
    }

    @Override
    public void closeFeedback(String id, final ApiCallback<BaseEntity> callback) {
        // Closing goes through activateFeedback with the current token and the id.
        FeedbackApi.service.activateFeedback(currentToken(), id).enqueue(callback);
    }

    @Override
    public void replyFeedback(String id, String content, String imgUrls, final ApiCallback<BaseEntity> callback) {
        // A reply sends the content and the image URL string to appendFeedback under the current
        // token.
        FeedbackApi.service.appendFeedback(currentToken(), id, content, imgUrls).enqueue(callback);
    }

    @Override
    public PagingLiveState<Feedback> loadFeedbackList() {
        // Pages come from the feedback DAO obtained through DatabaseHelper, not from the
        // commentLocalDataSource field; the boundary callback is given the shared page size of 20.
        return buildListing(
            new FeedbackBoundaryCallback(pagingConfig.pageSize),
            DatabaseHelper.getInstance().getDataBase().feedbackDao().loadFeedbackList());
    }

    /**
     * Builds a paged listing from any local DataSource factory plus a boundary callback that
     * supplies network state and a request helper; static so it can serve other listing types as
     * well.
     */
    public static <T> PagingLiveState<T> buildListing(BaseListBoundaryCallback<T> boundaryCallback, DataSource.Factory<Integer, T> factory) {
        LiveData<PagedList<T>> pagedListLiveData = new LivePagedListBuilder<>(factory, pagingConfig)
            .setBoundaryCallback(boundaryCallback)
            .build();

        LiveData<PagingRequestHelper.NetworkState> networkState = boundaryCallback.getNetworkStatus();

        // Fires the callback's empty-list hook once at build time instead of waiting for the paged
        // list to report zero items.
        boundaryCallback.onZeroItemsLoaded();

        // Refresh reruns that same hook, and retry delegates to the helper's retryFailed.
        return new PagingLiveState<>(pagedListLiveData,
            networkState,
            boundaryCallback::onZeroItemsLoaded,
            boundaryCallback.getHelper()::retryFailed);
    }

    /**
     * Reads the token from AccountRepository's user info on every call instead of caching it; used
     * by the update, revoke, detail, activate and append calls.
     */
    public final String currentToken() {
        return AccountRepository.getInstance().getUserInfo().getToken();
    }
}
