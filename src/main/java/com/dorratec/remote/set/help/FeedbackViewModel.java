/*
 * Backs the feedback screens: a paged list of the user's feedback, the detail of one feedback with
 * its extras, and an edit form whose device model, firmware version, frequency and advice type
 * live in LiveData. Repository calls answer through ApiCallback, and each result is written back
 * into LiveData or into one-shot events (loading, toast, dialog, go back) that the screens
 * observe. A device model or version taken from an existing feedback may start as an id -1
 * placeholder built from its text alone. It is swapped for the matching list entry once that list
 * arrives. Submissions first upload local image files, then send the comma-joined result together
 * with the form values.
 */
package com.dorratec.remote.set.help;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.common.ContextProvider;
import com.dorratec.common.lang.Ints;
import com.dorratec.common.livedata.SingleLiveEvent;
import com.dorratec.common.util.Files;
import com.dorratec.component.util.SkinResources;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.remote.R;
import com.dorratec.remote.data.Injection;
import com.dorratec.remote.data.Listing;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.data.me.ICommunityRepository;
import com.dorratec.remote.data.me.remote.AliyunManager;
import com.dorratec.remote.set.help.data.FeedbackSet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FeedbackViewModel extends ViewModel {

    /**
     * Passed to onError when the detail request returns a null body.
     */
    public static final int ERROR_ID = -1;

    /**
     * Error code used locally for an empty device list, an upload failure, and as the code for
     * which a plain request-error toast is shown.
     */
    public static final int NET_ERROR = -1;

    /**
     * Server error codes compared against the code in the onError callbacks of the commit, cancel,
     * activate and add methods to pick a more specific toast.
     */
    public static final int FEEDBACK_CREATE_LIMIT = 10501;
    public static final int FEEDBACK_CANNOT_ACTIVE = 10502;
    public static final int FEEDBACK_CANNOT_REVOKE = 10503;
    public static final int FEEDBACK_CANNOT_EXTRA = 10504;
    public static final int FEEDBACK_CANNOT_UPDATE = 10505;

    private final ICommunityRepository mRepository;

    /**
     * Any new value makes the mapping in the constructor ask the repository for a fresh Listing.
     * Only the constructor sets it.
     */
    private final MutableLiveData<Boolean> mRefreshFeedback = new MutableLiveData<>();
    private final LiveData<Listing<Feedback>> mFeedbackListing;
    private final LiveData<PagedList<Feedback>> mFeedbackList;
    private final LiveData<PagingRequestHelper.NetworkState> mFeedbackNetworkState;

    public final MutableLiveData<Integer> feedbackId = new MutableLiveData<>();
    public final MutableLiveData<PagingRequestHelper.NetworkState> detailNetworkState = new MutableLiveData<>();
    public final MutableLiveData<Feedback> detail = new MutableLiveData<>();
    public final MutableLiveData<List<Feedback.Extras>> detailExtras = new MutableLiveData<>();

    public SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    public SingleLiveEvent<String> showDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<String> toast = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goBack = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> feedbackAddEdit = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showMyFeedbackBtn = new MutableLiveData<>();

    public MutableLiveData<FeedbackSet.Type> feedbackEditType = new MutableLiveData<>();
    public MutableLiveData<Feedback> feedbackEdit = new MutableLiveData<>();
    public final MutableLiveData<ProductEntity> deviceType = new MutableLiveData<>();
    public final MutableLiveData<ProductVersionEntity> deviceVersion = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.Rate> rate = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.AdviceType> adviceType = new MutableLiveData<>();

    public final MutableLiveData<List<ProductEntity>> deviceTypeList = new MutableLiveData<>();
    /**
     * Kept index-aligned with deviceTypeList: entry i is the title of list entry i. It is cleared
     * and rebuilt on every load.
     */
    public final List<String> deviceStrList = new ArrayList<>();
    public final MutableLiveData<List<ProductVersionEntity>> deviceVersionList = new MutableLiveData<>();
    /**
     * Index-aligned with deviceVersionList in the same way, holding each entry's version text.
     */
    public final List<String> deviceVersionStrList = new ArrayList<>();

    public final List<Integer> rateStrList = new ArrayList<>();
    public final List<Integer> adviceTypeStrList = new ArrayList<>();

    public final FeedbackSet.Rate[] rateList = FeedbackSet.Rate.values();

    {
        // Instance initializers run in declaration order before the constructor body, so rateList
        // is already filled here. rateStrList ends up indexed like rateList, which setRateIndex
        // relies on.
        for (int i = 0, n = rateList.length; i < n; i++) {
            rateStrList.add(rateList[i].getStringRes());
        }
    }

    public final FeedbackSet.AdviceType[] adviceTypeList = FeedbackSet.AdviceType.values();

    {
        // Same alignment for advice types: index i of adviceTypeStrList names adviceTypeList[i],
        // matching setAdviceTypeIndex.
        for (int i = 0, n = adviceTypeList.length; i < n; i++) {
            adviceTypeStrList.add(adviceTypeList[i].getStringRes());
        }
    }

    public FeedbackViewModel() {
        mRepository = Injection.providerCommunityRepository();

        // Transformations.map only runs while the result has an active observer, so
        // loadFeedbackList is called when the list or its network state is first observed, not
        // here. Both switchMaps read the same Listing, so page data and network state always come
        // from one request.
        mFeedbackListing = Transformations.map(mRefreshFeedback, refresh -> mRepository.loadFeedbackList());
        mFeedbackList = Transformations.switchMap(mFeedbackListing, listing -> listing.pageList);
        mFeedbackNetworkState = Transformations.switchMap(mFeedbackListing, listing -> listing.networkState);
        // Setting true once seeds the chain. Later reloads go through refreshFeedback on the
        // existing Listing rather than through this value.
        mRefreshFeedback.setValue(true);
        showMyFeedbackBtn.setValue(false);
    }


    /**
     * The button shows only when the count request succeeds with a count above zero. Any error
     * hides it.
     */
    public void initMyFeedbackBtn() {
        mRepository.loadFeedbackCount(new ApiCallback<DataListEntity<Feedback>>() {
            @Override
            public void onSuccess(DataListEntity<Feedback> response) {
                showMyFeedbackBtn.setValue(response.count > 0);
            }

            @Override
            public void onError(Throwable e, int code, String error) {
                showMyFeedbackBtn.setValue(false);
            }
        });
    }

    public void loadDeviceType(boolean bg) {
        // With bg false, an already loaded list is kept and no request is made. With bg true, it
        // always reloads but never shows a toast on failure.
        if (bg || deviceTypeList.getValue() == null) {
            deviceTypeList.setValue(null);
            deviceStrList.clear();
            mRepository.getDeviceType(new ApiCallback<DataListEntity<ProductEntity>>() {
                @Override
                public void onSuccess(DataListEntity<ProductEntity> response) {
                    // An empty or missing list is handled like a failure through onError with
                    // NET_ERROR.
                    if (response != null && response.list != null && response.list.size() > 0) {
                        // Observers receive null and then the new list, and the title list is
                        // rebuilt to match it.
                        deviceTypeList.setValue(null);
                        deviceStrList.clear();
                        deviceTypeList.setValue(response.list);
                        for (ProductEntity entity : response.list) {
                            deviceStrList.add(entity.title);
                        }
                        // Resolves a placeholder model from initEdit. If the title is not in the
                        // list, fromTitle returns another id -1 placeholder, so the model stays
                        // unresolved.
                        if (deviceType.getValue() != null && -1 == deviceType.getValue().id) {
                            deviceType.setValue(fromTitle(deviceType.getValue().title));
                        }
                        // A placeholder version can only be resolved against a version list, which
                        // needs a real model. The check that the model is not still id -1 stops
                        // loadDeviceVersion from calling loadDeviceType again in a loop.
                        if (deviceVersion.getValue() != null && -1 == deviceVersion.getValue().id
                                && (deviceType.getValue() == null || -1 != deviceType.getValue().id)) {
                            loadDeviceVersion(bg);
                        }
                    } else {
                        onError(null, NET_ERROR, "");
                    }
                }

                @Override
                public void onError(Throwable e, int code, String error) {
                    if (!bg) {
                        toast.setValue(getString(R.string.request_error));
                    }
                }
            });
        }
    }

    public void loadDeviceVersion(boolean bg) {
        if (bg || deviceVersionList.getValue() == null) {
            if (deviceType.getValue() == null) {
                if (!bg) {
                    toast.setValue(getString(R.string.help_choose_device_model));
                }
            } else {
                // A placeholder model has no usable code, so the model list is loaded first. Its
                // success handler comes back here once the model resolves.
                if (-1 == deviceType.getValue().id) {
                    loadDeviceType(bg);
                } else {
                    deviceVersionList.setValue(null);
                    deviceVersionStrList.clear();
                    // Versions are requested by the selected model's code. A late response from an
                    // earlier model still overwrites the lists.
                    mRepository.getDeviceVersion(deviceType.getValue().code, new ApiCallback<DataListEntity<ProductVersionEntity>>() {
                        @Override
                        public void onSuccess(DataListEntity<ProductVersionEntity> response) {
                            if (response != null && response.list != null && response.list.size() > 0) {
                                deviceVersionList.setValue(null);
                                deviceVersionStrList.clear();
                                deviceVersionList.setValue(response.list);
                                for (ProductVersionEntity entity : response.list) {
                                    deviceVersionStrList.add(entity.version);
                                }
                                // Same placeholder resolution as for the model. An unknown version
                                // text stays an id -1 placeholder.
                                if (deviceVersion.getValue() != null && -1 == deviceVersion.getValue().id) {
                                    deviceVersion.setValue(fromVersion(deviceVersion.getValue().version));
                                }
                            } else {
                                if (!bg) {
                                    toast.setValue(getString(R.string.help_firmware_version_empty));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e, int code, String error) {
                            if (!bg) {
                                toast.setValue(getString(R.string.request_error));
                            }
                        }
                    });
                }
            }
        }
    }

    public void refreshDetail() {
        // LiveData.setValue notifies observers even when the value is unchanged, so observers of
        // feedbackId run again with the same id.
        feedbackId.setValue(feedbackId.getValue());
    }

    public void loadDetail(int id) {
        // Clearing before the request means observers never see an older detail while the new one
        // is RUNNING.
        detail.setValue(null);
        detailExtras.setValue(null);
        detailNetworkState.setValue(new PagingRequestHelper.NetworkState(PagingRequestHelper.Status.RUNNING));
        mRepository.loadFeedbackDetail(id, new ApiCallback<Feedback>() {
            @Override
            public void onSuccess(Feedback response) {
                if (response != null) {
                    detail.setValue(response);
                    List<Feedback.Extras> extras = response.getExtras();
                    // Extras stay null when the list is empty, since they were cleared above.
                    if (extras != null && extras.size() > 0) {
                        detailExtras.setValue(extras);
                    }
                    detailNetworkState.setValue(new PagingRequestHelper.NetworkState(PagingRequestHelper.Status.SUCCESS));
                } else {
                    // A null body reuses the error path, so the state ends FAILED with detail
                    // cleared.
                    onError(new Throwable(""), ERROR_ID, "");
                }
            }

            @Override
            public void onError(Throwable e, int code, String error) {
                detail.setValue(null);
                detailExtras.setValue(null);
                detailNetworkState.setValue(new PagingRequestHelper.NetworkState(PagingRequestHelper.Status.FAILED));
            }
        });
    }

    public LiveData<PagedList<Feedback>> getFeedbackList() {
        return mFeedbackList;
    }

    public LiveData<PagingRequestHelper.NetworkState> getFeedbackNetworkState() {
        return mFeedbackNetworkState;
    }

    public void refreshFeedback() {
        // The Listing is null until the mapped LiveData has been observed, in which case this does
        // nothing.
        if (mFeedbackListing.getValue() != null) {
            mFeedbackListing.getValue().refresh.load();
        }
    }

    public void loadMoreFeedback() {
        if (mFeedbackListing.getValue() != null) {
            // Triggers the Listing's retry action.
            mFeedbackListing.getValue().retry.load();
        }
    }

    /**
     * Resets the form for a new feedback: no model or version, default frequency and advice type,
     * and no version list. The model list is kept.
     */
    public void reEdit() {
        feedbackEdit.setValue(null);
        deviceType.setValue(null);
        deviceVersion.setValue(null);
        rate.setValue(FeedbackSet.Rate.ONCE);
        adviceType.setValue(FeedbackSet.AdviceType.OTHER);
        deviceVersionList.setValue(null);
        deviceVersionStrList.clear();
    }

    public void initEdit(Feedback feedback) {
        feedbackEdit.setValue(feedback);
        // Values are looked up by text. If the lists are not loaded yet, they become id -1
        // placeholders that loadDeviceType and loadDeviceVersion resolve later.
        deviceType.setValue(fromTitle(feedback.getDeviceModel()));
        deviceVersion.setValue(fromVersion(feedback.getFirmwareVersion()));
        // The frequency is passed to Rate.from as its string form.
        rate.setValue(FeedbackSet.Rate.from("" + feedback.getFrequency()));
        adviceType.setValue(FeedbackSet.AdviceType.from(feedback.getAdvice_target()));
    }

    /**
     * Returns the loaded entry whose title equals title, or a placeholder carrying only the title.
     * Empty input returns null, so callers treat it as no selection.
     */
    private ProductEntity fromTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        if (deviceTypeList.getValue() != null && deviceTypeList.getValue().size() > 0) {
            for (ProductEntity entity : deviceTypeList.getValue()) {
                if (title.equals(entity.title)) {
                    return entity;
                }
            }
        }
        // Placeholder with id -1 until the device list is loaded
        ProductEntity other = new ProductEntity();
        other.id = -1;
        other.title = title;
        return other;
    }

    /**
     * Version counterpart of fromTitle, matching on the version text.
     */
    private ProductVersionEntity fromVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        if (deviceVersionList.getValue() != null && deviceVersionList.getValue().size() > 0) {
            for (ProductVersionEntity entity : deviceVersionList.getValue()) {
                if (version.equals(entity.version)) {
                    return entity;
                }
            }
        }
        // Placeholder with id -1 until the version list is loaded
        ProductVersionEntity other = new ProductVersionEntity();
        other.id = -1;
        other.version = version;
        return other;
    }

    /**
     * Indexes come from the deviceStrList picker. Out-of-range or negative values are ignored.
     * Picking the same model again (by equals) keeps the chosen version. A new model clears the
     * version and reloads versions silently.
     */
    public void setDeviceIndex(int index) {
        if (index >= 0) {
            if (deviceTypeList.getValue() != null &&
                    deviceTypeList.getValue().size() > 0 &&
                    index < deviceTypeList.getValue().size()) {
                ProductEntity type = deviceTypeList.getValue().get(index);
                if (type != null && !type.equals(deviceType.getValue())) {
                    deviceType.setValue(type);
                    deviceVersion.setValue(null);
                    loadDeviceVersion(true);
                }
            }
        }
    }

    public void setDeviceVersionIndex(int index) {
        if (index >= 0) {
            if (deviceVersionList.getValue() != null &&
                    deviceVersionList.getValue().size() > 0 &&
                    index < deviceVersionList.getValue().size()) {
                // No equality check here, so re-picking the same version still notifies observers.
                deviceVersion.setValue(deviceVersionList.getValue().get(index));
            }
        }
    }

    public void setRateIndex(int index) {
        if (index >= 0 && index < rateList.length) {
            rate.setValue(rateList[index]);
        }
    }

    public void setAdviceTypeIndex(int index) {
        if (index >= 0 && index < adviceTypeList.length) {
            adviceType.setValue(adviceTypeList[index]);
        }
    }

    /**
     * Loading is shown before the edit type is checked. With no type set, the method returns
     * without a request.
     */
    public void commitFeedback(
            Feedback feedback,
            String softTitle,
            String softDesc,
            String firTitle,
            String firDesc,
            String type,
            List<String> pics) {
        showLoading.setValue(true);
        final FeedbackSet.Type e = feedbackEditType.getValue();
        if (e == null) return;
        String title, desc;
        // FIRMWARE and SOFTWARE take the fir* fields, and every other type takes the soft* fields.
        switch (e) {
            case FIRMWARE:
            case SOFTWARE:
                title = firTitle;
                desc = firDesc;
                break;
            default:
                title = softTitle;
                desc = softDesc;
                break;
        }

        ApiCallback<BaseEntity> res = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Results are applied only while feedbackEditType is observed. A reply after the
                // screen stopped observing changes nothing, including the loading flag.
                if (feedbackEditType.hasObservers()) {
                    showLoading.setValue(false);
                    toast.setValue(getString(R.string.help_commit_success));
                    goBack.setValue(true);
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String s) {
                if (feedbackEditType.hasObservers()) {
                    showLoading.setValue(false);
                    if (FEEDBACK_CREATE_LIMIT == code) {
                        toast.setValue(getString(R.string.help_commit_failed_over_5));
                    } else if (NET_ERROR == code) {
                        toast.setValue(getString(R.string.request_error));
                    } else if (feedback != null && FEEDBACK_CANNOT_UPDATE == code) {
                        toast.setValue(getString(R.string.help_feedback_status_failed));
                    } else {
                        toast.setValue(getString(R.string.help_commit_failed));
                    }
                }
            }
        };

        // Images upload first. The repository call runs on the main thread with the joined URLs.
        // An empty description is sent as a single space, and any unset selection as an empty
        // string. An upload error goes to the same callback with NET_ERROR.
        uploadImages(pics, urls -> mRepository.commitFeedback(
                feedback,
                type,
                title,
                TextUtils.isEmpty(desc) ? " " : desc,
                deviceType.getValue() == null ? "" : deviceType.getValue().title,
                feedbackEditType.getValue() == null ? "" : feedbackEditType.getValue().getApiName(),
                urls,
                deviceVersion.getValue() == null ? "" : deviceVersion.getValue().version,
                rate.getValue() == null ? "" : rate.getValue().getApiName(),
                adviceType.getValue() == null ? "" : adviceType.getValue().getApiName(),
                res), err -> res.onError(err, NET_ERROR, ""));
    }

    private void uploadImages(List<String> pics, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        // Each path is handled in order on the io scheduler. Results are collected and then
        // delivered to the callbacks on the main thread.
        Observable.fromIterable(pics)
                .subscribeOn(Schedulers.io())
                .map(path -> {
                    // Only paths that exist as files are uploaded, using a synchronous call.
                    // Others pass through unchanged.
                    if (Files.exist(path)) {
                        // The key joins the current milliseconds, a random int and the file
                        // suffix. For example, 1000, 7 and "jpg" give "10007.jpg".
                        String key = System.currentTimeMillis() + "" + new Random().nextInt() + "." + Files.getSuffix(path);
                        return AliyunManager.instance().uploadFeedbackFileSync(key, path);
                    }
                    return path;
                })
                .toList()
                .map(filePaths -> {
                    // Every entry gets a trailing comma, so ["a", "b"] gives "a,b," and an empty
                    // pics list gives "".
                    StringBuilder sb = new StringBuilder();
                    for (String f : filePaths) {
                        sb.append(f).append(",");
                    }
                    return sb.toString();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void cancelFeedback(Feedback feedback) {
        showLoading.setValue(true);
        ApiCallback<BaseEntity> res = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Guarded by observers of detail, like the commit callbacks. On success,
                // re-posting the id lets the detail screen reload the new status.
                if (detail.hasObservers()) {
                    showLoading.setValue(false);
                    feedbackId.setValue(feedbackId.getValue());
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String s) {
                if (detail.hasObservers()) {
                    showLoading.setValue(false);
                    // The "cannot revoke" code gets the status toast. Every other failure gets the
                    // generic request error.
                    if (FEEDBACK_CANNOT_REVOKE == code) {
                        toast.setValue(getString(R.string.help_feedback_status_failed));
                    } else {
                        toast.setValue(getString(R.string.request_error));
                    }
                }
            }
        };
        // The id is sent as a string. A null feedback would fail here before any request.
        mRepository.cancelFeedback("" + feedback.getId(), res);
    }

    public void activeFeedback(Feedback feedback) {
        showLoading.setValue(true);
        ApiCallback<BaseEntity> res = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (detail.hasObservers()) {
                    showLoading.setValue(false);
                    feedbackId.setValue(feedbackId.getValue());
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String s) {
                if (detail.hasObservers()) {
                    showLoading.setValue(false);
                    // Mirrors cancelFeedback, with the "cannot activate" code selecting the status
                    // toast.
                    if (FEEDBACK_CANNOT_ACTIVE == code) {
                        toast.setValue(getString(R.string.help_feedback_status_failed));
                    } else {
                        toast.setValue(getString(R.string.request_error));
                    }
                }
            }
        };
        mRepository.activeFeedback("" + feedback.getId(), res);
    }

    /**
     * Adds a follow-up to the feedback whose id is in feedbackId, after uploading pics the same
     * way commitFeedback does. Results are applied only while feedbackAddEdit is observed.
     */
    public void commitAddFeedback(String desc, List<String> pics) {
        showLoading.setValue(true);
        ApiCallback<BaseEntity> res = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (feedbackAddEdit.hasObservers()) {
                    showLoading.setValue(false);
                    toast.setValue(getString(R.string.help_commit_success));
                    goBack.setValue(true);
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String s) {
                if (feedbackAddEdit.hasObservers()) {
                    showLoading.setValue(false);
                    if (NET_ERROR == code) {
                        toast.setValue(getString(R.string.request_error));
                    } else if (FEEDBACK_CANNOT_EXTRA == code) {
                        toast.setValue(getString(R.string.help_feedback_status_failed));
                    } else {
                        toast.setValue(getString(R.string.help_commit_failed));
                    }
                }
            }
        };
        uploadImages(pics, urls -> mRepository.commitAddFeedback(
                Ints.safeUnBox(feedbackId.getValue()) + "",
                TextUtils.isEmpty(desc) ? " " : desc,
                urls,
                res), err -> res.onError(err, NET_ERROR, ""));
    }

    private String getString(int resId) {
        // Resolves text through SkinResources with the context from ContextProvider, so this works
        // without a view or activity reference.
        return SkinResources.getString(ContextProvider.get().getContext(), resId);
    }

}
