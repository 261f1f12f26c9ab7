/*
 * Backs the feedback screens: a paged feedback list, the detail of one feedback, and a form for
 * writing or editing feedback. The paged list flows from loadTrigger through FeedbackListLoader
 * into listing, and two switch maps split that into feedbackList and listingStatus. The form state
 * lives in the selected product, version, rate and advice fields. fillFromFeedback fills these
 * from a saved feedback, using placeholders with id -1 until loadProducts and loadVersions fetch
 * the real lists and swap the listed entries in. Submissions upload local images first.
 * Submissions and status changes report through submitting, errorMessage and submitSuccess, but
 * only while a particular LiveData still has observers.
 */
package app.feedback;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.AppContextHolder;
import app.data.FeedbackRepository;
import app.di.ServiceLocator;
import app.fragment.FragmentResources;
import app.livedata.SingleEventLiveData;
import app.ui.UriUtils;

import com.dorratec.common.util.PathUtils;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.remote.R;
import com.dorratec.remote.data.PagingLiveState;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.api.entity.ProductEntity;
import com.dorratec.remote.data.api.entity.ProductVersionEntity;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.set.help.data.FeedbackSet;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import session.SessionManager;

import app.parse.IntUtils;

import callback.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FeedbackViewModel
extends ViewModel {
    /**
     * Server codes compared against the code passed to ApiCallback.onError; each one selects a
     * more specific message in the submit, reopen and resolve callbacks. The value -1 is used
     * locally for failed uploads and empty responses.
     */
    public static final int ERROR_CODE_OVER_LIMIT = 10501;
    public static final int ERROR_CODE_REOPEN_FAILED = 10503;
    public static final int ERROR_CODE_RESOLVED_FAILED = 10502;
    public static final int ERROR_CODE_STATUS_FAILED = 10505;
    public static final int ERROR_CODE_SUBMIT_FAILED = 10504;
    /**
     * Id given to the placeholder products and versions built by findOrCreateProduct and
     * findOrCreateVersion. loadProducts and loadVersions test for it to see whether a selection
     * still needs to be swapped for a listed entity.
     */
    public static final int UNSET_PRODUCT_ID = -1;
    public static final int UNSET_VERSION_ID = -1;
    /**
     * Both arrays hold enum values in declaration order, and rateLabelRes and adviceLabelRes are
     * filled from these same arrays. A UI index into a label list therefore selects the enum at
     * the same index in selectRate and selectAdviceType.
     */
    public final FeedbackSet.AdviceType[] adviceTypes;
    public final FeedbackSet.Rate[] rates;
    public final FeedbackRepository repository;
    /**
     * Any value set here makes listing call the repository for a new PagingLiveState. feedbackList
     * and listingStatus then follow that state's page list and network state.
     */
    public final MutableLiveData<Boolean> loadTrigger;
    public final LiveData<PagingLiveState<Feedback>> listing;
    public final LiveData<PagedList<Feedback>> feedbackList;
    public final LiveData<PagingRequestHelper.NetworkState> listingStatus;
    /**
     * Holds an Integer that submitFeedback sends as the first reply argument. reloadFeedbacks and
     * the reopen and resolve callbacks set it again to its own value so that its observers run
     * again.
     */
    public final MutableLiveData<Integer> refreshTrigger;
    /**
     * Reports RUNNING, SUCCESS or FAILED, and only for the detail request made in loadFeedback.
     */
    public final MutableLiveData<PagingRequestHelper.NetworkState> requestStatus;
    /**
     * Holds the detail loaded by loadFeedback. Whether this field has observers also decides
     * whether reopenFeedback and resolveFeedback post their results.
     */
    public final MutableLiveData<Feedback> feedback;
    public final MutableLiveData<List<Feedback.Extras>> feedbackExtras;
    /**
     * Single-event flags and messages raised by the submit, reopen and resolve methods.
     * errorMessage also carries the commit success text and the load errors.
     */
    public SingleEventLiveData<Boolean> submitting;
    public SingleEventLiveData<String> successMessage;
    public SingleEventLiveData<String> errorMessage;
    public SingleEventLiveData<Boolean> submitSuccess;
    /**
     * This class reads only its observer state: submitFeedback posts results only while it is
     * observed.
     */
    public MutableLiveData<Boolean> commitActive;
    public final MutableLiveData<Boolean> hasFeedback;
    /**
     * Chooses which title and content fields submitFeedbackDetails sends, and supplies the API
     * name it sends. Its observers also gate that method's results.
     */
    public MutableLiveData<FeedbackSet.Type> feedbackType;
    public MutableLiveData<Feedback> editingFeedback;
    /**
     * Current form choices. The product and version may hold placeholders with id -1 until their
     * lists load.
     */
    public final MutableLiveData<ProductEntity> selectedProduct;
    public final MutableLiveData<ProductVersionEntity> selectedVersion;
    public final MutableLiveData<FeedbackSet.Rate> selectedRate;
    public final MutableLiveData<FeedbackSet.AdviceType> selectedAdvice;
    public final MutableLiveData<List<ProductEntity>> productList;
    /**
     * Each successful fetch rebuilds productTitles from productList in the same order, so an index
     * taken from the titles matches the index used by selectProduct. versionNames pairs with
     * versionList in the same way.
     */
    public final List<String> productTitles;
    public final MutableLiveData<List<ProductVersionEntity>> versionList;
    public final List<String> versionNames;
    public final List<Integer> rateLabelRes;
    public final List<Integer> adviceLabelRes;

    public FeedbackViewModel() {
        this.loadTrigger = new MutableLiveData<>();
        this.refreshTrigger = new MutableLiveData<>();
        this.requestStatus = new MutableLiveData<>();
        this.feedback = new MutableLiveData<>();
        this.feedbackExtras = new MutableLiveData<>();
        this.submitting = new SingleEventLiveData<>();
        this.successMessage = new SingleEventLiveData<>();
        this.errorMessage = new SingleEventLiveData<>();
        this.submitSuccess = new SingleEventLiveData<>();
        this.commitActive = new MutableLiveData<>();
        this.hasFeedback = new MutableLiveData<>();
        this.feedbackType = new MutableLiveData<>();
        this.editingFeedback = new MutableLiveData<>();
        this.selectedProduct = new MutableLiveData<>();
        this.selectedVersion = new MutableLiveData<>();
        this.selectedRate = new MutableLiveData<>();
        this.selectedAdvice = new MutableLiveData<>();
        this.productList = new MutableLiveData<>();
        this.productTitles = new ArrayList<>();
        this.versionList = new MutableLiveData<>();
        this.versionNames = new ArrayList<>();
        this.rateLabelRes = new ArrayList<>();
        this.rates = FeedbackSet.Rate.values();
        this.adviceLabelRes = new ArrayList<>();
        for (FeedbackSet.Rate rate : this.rates) {
            this.rateLabelRes.add(rate.getStringRes());
        }
        this.adviceTypes = FeedbackSet.AdviceType.values();
        for (FeedbackSet.AdviceType adviceType : this.adviceTypes) {
            this.adviceLabelRes.add(adviceType.getStringRes());
        }
        this.repository = ServiceLocator.createApiService();
        // The map and switchMap results read loadTrigger's value only while they are observed. The
        // repository is therefore asked for a listing once feedbackList, listingStatus or listing
        // gains an observer.
        this.listing = Transformations.map(this.loadTrigger, new FeedbackListLoader(this));
        this.feedbackList = Transformations.switchMap(this.listing, new PagedListSelector(0));
        this.listingStatus = Transformations.switchMap(this.listing, new PagingStatusSelector(0));
        // Seeds the first listing. hasFeedback starts false until queryHasFeedback answers.
        this.loadTrigger.setValue(true);
        this.hasFeedback.setValue(false);
    }

    /**
     * The ApiCallback handlers below call this to build their messages from string resources.
     */
    public static String stringOf(FeedbackViewModel feedbackViewModel, int id) {
        return feedbackViewModel.loadString(id);
    }

    public static ProductEntity productOf(FeedbackViewModel feedbackViewModel, String title) {
        return feedbackViewModel.findOrCreateProduct(title);
    }

    public static ProductVersionEntity versionOf(FeedbackViewModel feedbackViewModel, String version) {
        return feedbackViewModel.findOrCreateVersion(version);
    }

    /**
     * Emits the pair's second element cast to String; a value of another type there throws
     * ClassCastException. PairSecondMapper calls this for uploadImage.
     */
    public static ObservableSource createSource(Pair pair) {
        return Observable.just((String) pair.second);
    }

    /**
     * getStatus and getPagedList read the same fields that PagingStatusSelector and
     * PagedListSelector return.
     */
    public static LiveData getStatus(PagingLiveState pagingLiveState) {
        return pagingLiveState.networkState;
    }

    /**
     * Resolves the resource through the context held by AppContextHolder rather than through a
     * screen.
     */
    private String loadString(int id) {
        return FragmentResources.getString(AppContextHolder.getInstance().getContext(), id);
    }

    /** Joins the items, each followed by a comma. */
    public static String joinStrings(List list) {
        // For ["a", "b"] the result is "a,b," with a trailing comma, and an empty list gives "".
        // Each element is cast to String as it is read.
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : (List<String>) list) {
            stringBuilder.append(string);
            stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }

    /**
     * Does the same as FeedbackListLoader; the trigger value is ignored.
     */
    public static PagingLiveState loadListing(FeedbackViewModel feedbackViewModel, Boolean trigger) {
        return feedbackViewModel.repository.loadFeedbackList();
    }

    public static LiveData getPagedList(PagingLiveState pagingLiveState) {
        return pagingLiveState.pageList;
    }

    /** Returns the listed product with this title, or a placeholder with an unset id. */
    public final ProductEntity findOrCreateProduct(String title) {
        // Null and empty titles give null rather than a placeholder. Matching is exact and
        // case-sensitive, and the first match wins. The placeholder is not added to productList,
        // so each miss builds a new one.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        List<ProductEntity> value = this.productList.getValue();
        if (value != null && value.size() > 0) {
            for (ProductEntity productEntity : value) {
                if (!title.equals(productEntity.title)) continue;
                return productEntity;
            }
        }
        ProductEntity productEntity = new ProductEntity();
        productEntity.id = UNSET_PRODUCT_ID;
        productEntity.title = title;
        return productEntity;
    }

    /** Returns the listed version with this name, or a placeholder with an unset id. */
    public final ProductVersionEntity findOrCreateVersion(String version) {
        // Same rules as findOrCreateProduct: null for an empty name, exact first match, and a
        // fresh placeholder on a miss.
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        List<ProductVersionEntity> value = this.versionList.getValue();
        if (value != null && value.size() > 0) {
            for (ProductVersionEntity productVersionEntity : value) {
                if (!version.equals(productVersionEntity.version)) continue;
                return productVersionEntity;
            }
        }
        ProductVersionEntity productVersionEntity = new ProductVersionEntity();
        productVersionEntity.id = UNSET_VERSION_ID;
        productVersionEntity.version = version;
        return productVersionEntity;
    }

    public final ObservableSource<String> uploadImage(String path) {
        // The object name keeps the source file's extension and mixes in a random int. The upload
        // uses the signed-in user's id and token from SessionManager.
        String fileName = OssUtil.generateOssFileName("." + PathUtils.getExtension(Uri.parse(path)), new Random().nextInt());
        // takeLast(1) waits for the upload to finish and keeps only its last Pair.
        // PairSecondMapper then emits that Pair's second element as the single String result.
        return OssManager.upload(SessionManager.getInstance().getUserInfo().getId(), SessionManager.getInstance().getToken(),
                Scene.FEEDBACK, fileName, path).takeLast(1).flatMap(new PairSecondMapper(0));
    }

    /** Uploads the local images, keeps the other paths, and passes them joined to onSuccess on the main thread. */
    public final void uploadImages(List<String> paths, final Consumer<String> onSuccess, final Consumer<Throwable> onError) {
        // Whether a path goes through uploadImage depends only on UriUtils.isNotHttpUri of the
        // parsed path.
        Observable.fromIterable(paths).subscribeOn(Schedulers.io()).concatMap(path -> UriUtils.isNotHttpUri(Uri.parse(path)) ? this.uploadImage(path) : Observable.just(path), 2)
                .toList(16).map(new PathJoiner(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    public LiveData<PagedList<Feedback>> getFeedbackList() {
        return this.feedbackList;
    }

    public LiveData<PagingRequestHelper.NetworkState> getListingStatus() {
        return this.listingStatus;
    }

    /**
     * Expects a non-null feedback. When the product or version list has not been fetched, or has
     * no match, the selection becomes a placeholder with id -1, which loadProducts and
     * loadVersions replace later. The frequency is turned into text before Rate.from looks it up;
     * for example, 3 becomes "3".
     */
    public void fillFromFeedback(Feedback feedback) {
        this.editingFeedback.setValue(feedback);
        this.selectedProduct.setValue(this.findOrCreateProduct(feedback.getDeviceModel()));
        this.selectedVersion.setValue(this.findOrCreateVersion(feedback.getFirmwareVersion()));
        this.selectedRate.setValue(FeedbackSet.Rate.from("" + feedback.getFrequency()));
        this.selectedAdvice.setValue(FeedbackSet.AdviceType.from(feedback.getAdvice_target()));
    }

    public void loadFeedback(int feedbackId) {
        // Clearing first means observers do not show the previous feedback while the new one
        // loads, and a failure leaves both fields null.
        this.feedback.setValue(null);
        this.feedbackExtras.setValue(null);
        this.requestStatus.setValue(new PagingRequestHelper.NetworkState(PagingRequestHelper.Status.RUNNING));
        this.repository.fetchFeedbackDetail(feedbackId, new ApiCallback<Feedback>(0) {
            @Override
            public void onSuccess(Feedback response) {
                if (response != null) {
                    FeedbackViewModel.this.feedback.setValue(response);
                    List<Feedback.Extras> extras = response.getExtras();
                    // Empty or missing extras leave feedbackExtras at the null set above.
                    if (extras != null && extras.size() > 0) {
                        FeedbackViewModel.this.feedbackExtras.setValue(extras);
                    }
                    FeedbackViewModel.this.requestStatus.setValue(new PagingRequestHelper.NetworkState(PagingRequestHelper.Status.SUCCESS));
                    return;
                }
                // A null body is treated as a failure, so the same reset and FAILED state apply.
                onError(new Throwable(""), -1, "");
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                FeedbackViewModel.this.feedback.setValue(null);
                FeedbackViewModel.this.feedbackExtras.setValue(null);
                FeedbackViewModel.this.requestStatus.setValue(new PagingRequestHelper.NetworkState(PagingRequestHelper.Status.FAILED));
            }
        });
    }

    public void loadMoreFeedbacks() {
        // Calls the current listing's refresh callback; before a listing exists it does nothing.
        LiveData<PagingLiveState<Feedback>> liveData = this.listing;
        if (liveData.getValue() != null) {
            liveData.getValue().refresh.load();
        }
    }

    public void loadProducts(final boolean force) {
        // Without force, a list that has already been fetched is reused. reset keeps productList,
        // so coming back to the form does not fetch again. With force, errors stay silent.
        if (!force && this.productList.getValue() != null) {
            return;
        }
        // The list reads null while the request runs, so a second non-forced call made during it
        // fetches again.
        this.productList.setValue(null);
        this.productTitles.clear();
        this.repository.fetchProducts(new ApiCallback<DataListEntity<ProductEntity>>(0) {
            @Override
            public void onSuccess(DataListEntity<ProductEntity> response) {
                if (response != null) {
                    ArrayList<ProductEntity> list = response.list;
                    if (list != null && list.size() > 0) {
                        FeedbackViewModel.this.productList.setValue(null);
                        FeedbackViewModel.this.productTitles.clear();
                        FeedbackViewModel.this.productList.setValue(response.list);
                        for (ProductEntity entity : response.list) {
                            FeedbackViewModel.this.productTitles.add(entity.title);
                        }
                        // Swap a placeholder selection for the listed product
                        ProductEntity product = FeedbackViewModel.this.selectedProduct.getValue();
                        // findOrCreateProduct returns the listed entity when the title now
                        // matches. Otherwise a fresh placeholder with id -1 stays selected.
                        if (product != null && UNSET_PRODUCT_ID == product.id) {
                            FeedbackViewModel.this.selectedProduct.setValue(FeedbackViewModel.this.findOrCreateProduct(product.title));
                        }
                        ProductVersionEntity version = FeedbackViewModel.this.selectedVersion.getValue();
                        ProductEntity current = FeedbackViewModel.this.selectedProduct.getValue();
                        // Versions are fetched only for a real product, because with a placeholder
                        // still selected loadVersions would call loadProducts again and repeat
                        // this fetch. For example, if fillFromFeedback stored a model that appears
                        // in this list, the product is swapped above and this call fetches its
                        // versions, which swaps the version placeholder as well.
                        if (version != null && UNSET_VERSION_ID == version.id
                                && (current == null || UNSET_PRODUCT_ID != current.id)) {
                            FeedbackViewModel.this.loadVersions(force);
                        }
                        return;
                    }
                }
                // An empty or missing list is handled as a request error with code -1.
                onError(null, -1, "");
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                // A forced load fails silently; only a non-forced load shows request_error.
                if (!force) {
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.request_error));
                }
            }
        });
    }

    public void loadVersions(final boolean force) {
        // Uses the same caching rule as loadProducts. selectProduct passes true to bypass the
        // cache and suppress messages.
        if (!force && this.versionList.getValue() != null) {
            return;
        }
        // Without a product there is no code to query, so a non-forced call asks the user to
        // choose a device model.
        if (this.selectedProduct.getValue() == null) {
            if (!force) {
                this.errorMessage.setValue(this.loadString(R.string.help_choose_device_model));
            }
            return;
        }
        // A placeholder product has no code yet, so load the products first
        if (UNSET_PRODUCT_ID == this.selectedProduct.getValue().id) {
            // If the selected version is also a placeholder, loadProducts calls back into
            // loadVersions with the same force once the product has been swapped for a listed one.
            this.loadProducts(force);
            return;
        }
        this.versionList.setValue(null);
        this.versionNames.clear();
        // Versions are requested by the product's code, which a placeholder never sets.
        this.repository.fetchProductVersions(this.selectedProduct.getValue().code, new ApiCallback<DataListEntity<ProductVersionEntity>>(0) {
            @Override
            public void onSuccess(DataListEntity<ProductVersionEntity> response) {
                if (response != null) {
                    ArrayList<ProductVersionEntity> list = response.list;
                    if (list != null && list.size() > 0) {
                        FeedbackViewModel.this.versionList.setValue(null);
                        FeedbackViewModel.this.versionNames.clear();
                        FeedbackViewModel.this.versionList.setValue(response.list);
                        for (ProductVersionEntity entity : response.list) {
                            FeedbackViewModel.this.versionNames.add(entity.version);
                        }
                        // Swap a placeholder selection for the listed version
                        ProductVersionEntity version = FeedbackViewModel.this.selectedVersion.getValue();
                        if (version != null && UNSET_VERSION_ID == version.id) {
                            FeedbackViewModel.this.selectedVersion.setValue(FeedbackViewModel.this.findOrCreateVersion(version.version));
                        }
                        return;
                    }
                }
                // An empty version list gets its own message, help_firmware_version_empty, rather
                // than the request error.
                if (!force) {
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_firmware_version_empty));
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (!force) {
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.request_error));
                }
            }
        });
    }

    public void queryHasFeedback() {
        this.repository.fetchFeedbackList(new ApiCallback<DataListEntity<Feedback>>(0) {
            @Override
            public void onSuccess(DataListEntity<Feedback> response) {
                // True when the server reports at least one feedback. On error the flag falls back
                // to false.
                FeedbackViewModel.this.hasFeedback.setValue(response.count > 0);
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                FeedbackViewModel.this.hasFeedback.setValue(false);
            }
        });
    }

    public void reloadFeedbacks() {
        MutableLiveData<Integer> mutableLiveData = this.refreshTrigger;
        // LiveData notifies observers on every setValue, even when the value is equal, so this
        // runs whatever observes refreshTrigger again.
        mutableLiveData.setValue(mutableLiveData.getValue());
    }

    /**
     * Sends the id as text to repository.closeFeedback. Results are posted only while feedback is
     * observed. Code 10503 gets help_feedback_status_failed, any other failure gets request_error,
     * and success sets refreshTrigger again.
     */
    public void reopenFeedback(Feedback feedback) {
        this.submitting.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                // When the detail LiveData has no observers left, the result is dropped without
                // touching submitting.
                if (FeedbackViewModel.this.feedback.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    MutableLiveData<Integer> refreshTrigger = FeedbackViewModel.this.refreshTrigger;
                    refreshTrigger.setValue(refreshTrigger.getValue());
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (FeedbackViewModel.this.feedback.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    if (ERROR_CODE_REOPEN_FAILED == code) {
                        FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_feedback_status_failed));
                        return;
                    }
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.request_error));
                }
            }
        };
        this.repository.closeFeedback(String.valueOf(feedback.getId()), callback);
    }

    /**
     * Puts the form back to its defaults, with ONCE for rate and OTHER for advice. productList is
     * kept so a later non-forced loadProducts reuses it, while versions depend on the chosen
     * product and are cleared.
     */
    public void reset() {
        this.editingFeedback.setValue(null);
        this.selectedProduct.setValue(null);
        this.selectedVersion.setValue(null);
        this.selectedRate.setValue(FeedbackSet.Rate.ONCE);
        this.selectedAdvice.setValue(FeedbackSet.AdviceType.OTHER);
        this.versionList.setValue(null);
        this.versionNames.clear();
    }

    /**
     * Same flow as reopenFeedback, but the call goes through repository.deleteFeedback and 10502
     * is the status-failure code.
     */
    public void resolveFeedback(Feedback feedback) {
        this.submitting.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                if (FeedbackViewModel.this.feedback.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    MutableLiveData<Integer> refreshTrigger = FeedbackViewModel.this.refreshTrigger;
                    refreshTrigger.setValue(refreshTrigger.getValue());
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (FeedbackViewModel.this.feedback.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    if (ERROR_CODE_RESOLVED_FAILED == code) {
                        FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_feedback_status_failed));
                        return;
                    }
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.request_error));
                }
            }
        };
        FeedbackRepository feedbackRepository = this.repository;
        String string = String.valueOf(feedback.getId());
        feedbackRepository.deleteFeedback(string, callback);
    }

    public void retryListing() {
        // Runs the listing's retry callback; before a listing exists it does nothing.
        LiveData<PagingLiveState<Feedback>> liveData = this.listing;
        if (liveData.getValue() != null) {
            liveData.getValue().retry.load();
        }
    }

    public void selectAdviceType(int index) {
        // Out-of-range indexes are ignored and the current choice stays.
        if (index >= 0 && index < this.adviceTypes.length) {
            MutableLiveData<FeedbackSet.AdviceType> mutableLiveData = this.selectedAdvice;
            FeedbackSet.AdviceType[] adviceTypeArray = this.adviceTypes;
            FeedbackSet.AdviceType adviceType = adviceTypeArray[index];
            mutableLiveData.setValue(adviceType);
        }
    }

    public void selectProduct(int index) {
        List<ProductEntity> products = this.productList.getValue();
        // Ignores indexes outside the fetched list, and does nothing before the products are
        // loaded.
        if (index < 0 || products == null || products.size() <= 0 || index >= products.size()) {
            return;
        }
        ProductEntity product = products.get(index);
        if (product == null) {
            return;
        }
        // Choosing a different product, as ProductEntity.equals decides, clears the version and
        // force-loads that product's versions: no error message shows and any cached version list
        // is replaced. Choosing the same product again keeps the version.
        if (!product.equals(this.selectedProduct.getValue())) {
            this.selectedProduct.setValue(product);
            this.selectedVersion.setValue(null);
            this.loadVersions(true);
        }
    }

    public void selectRate(int index) {
        // Same bounds rule as selectAdviceType.
        if (index >= 0 && index < this.rates.length) {
            MutableLiveData<FeedbackSet.Rate> mutableLiveData = this.selectedRate;
            FeedbackSet.Rate[] rateArray = this.rates;
            FeedbackSet.Rate rate = rateArray[index];
            mutableLiveData.setValue(rate);
        }
    }

    public void selectVersion(int index) {
        List<ProductVersionEntity> versions = this.versionList.getValue();
        // Same bounds rule as selectProduct, but picking a version triggers no further load.
        if (index < 0 || versions == null || versions.size() <= 0 || index >= versions.size()) {
            return;
        }
        this.selectedVersion.setValue(versions.get(index));
    }

    /**
     * Sends a reply: the images are uploaded first, then repository.replyFeedback is called.
     * Results are posted only while commitActive is observed.
     */
    public void submitFeedback(String etContent, List<String> paths) {
        this.submitting.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                if (FeedbackViewModel.this.commitActive.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    // The success text goes out through errorMessage, so the one observer that
                    // shows errors also shows this outcome. submitSuccess signals completion
                    // separately.
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_commit_success));
                    FeedbackViewModel.this.submitSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (FeedbackViewModel.this.commitActive.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    // -1 also covers a failed image upload, because the upload's error handler
                    // passes that code. 10504 gets the status message, and any other code gets the
                    // generic commit failure.
                    if (-1 == code) {
                        FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.request_error));
                        return;
                    }
                    if (ERROR_CODE_SUBMIT_FAILED == code) {
                        FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_feedback_status_failed));
                        return;
                    }
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_commit_failed));
                }
            }
        };
        // Images are uploaded before the reply is sent. The refreshTrigger value goes through
        // IntUtils.unboxInt and is sent as text in the first argument. Empty text is sent as a single
        // space.
        this.uploadImages(paths,
                images -> this.repository.replyFeedback("" + IntUtils.unboxInt(this.refreshTrigger.getValue()),
                        TextUtils.isEmpty(etContent) ? " " : etContent, images, callback),
                throwable -> callback.onError(throwable, -1, ""));
    }

    public void submitFeedbackDetails(@Nullable Feedback feedback, String etTitle, String etContent, String etTitleDevice,
            String etContentDevice, String etContact, List<String> paths) {
        this.submitting.setValue(true);
        // Without a type, the method returns before any upload or request.
        FeedbackSet.Type type = this.feedbackType.getValue();
        if (type == null) {
            return;
        }
        String title;
        String content;
        // FIRMWARE and SOFTWARE feedback take the title and content from the device fields, and
        // every other type uses the general fields. For example, type SOFTWARE sends etTitleDevice
        // and etContentDevice and ignores etTitle and etContent.
        switch (type) {
            case FIRMWARE:
            case SOFTWARE:
                title = etTitleDevice;
                content = etContentDevice;
                break;
            default:
                title = etTitle;
                content = etContent;
                break;
        }
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                // Results are posted only while feedbackType is observed.
                if (FeedbackViewModel.this.feedbackType.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_commit_success));
                    FeedbackViewModel.this.submitSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (FeedbackViewModel.this.feedbackType.hasObservers()) {
                    FeedbackViewModel.this.submitting.setValue(false);
                    // The checks run in order: 10501 gets the over-limit message, and -1, which
                    // includes a failed upload, gets the request error. 10505 gets the status
                    // message only when an existing feedback was passed, and anything else gets
                    // help_commit_failed.
                    if (ERROR_CODE_OVER_LIMIT == code) {
                        FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_commit_failed_over_5));
                        return;
                    }
                    if (-1 == code) {
                        FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.request_error));
                        return;
                    }
                    if (feedback != null && ERROR_CODE_STATUS_FAILED == code) {
                        FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_feedback_status_failed));
                        return;
                    }
                    FeedbackViewModel.this.errorMessage.setValue(stringOf(FeedbackViewModel.this, R.string.help_commit_failed));
                }
            }
        };
        final String finalTitle = title;
        final String finalContent = content;
        // The selections are read when the upload finishes, not when this method is called. Null
        // selections are sent as "" and empty content as a single space, and a failed upload
        // reaches onError with -1.
        this.uploadImages(paths,
                images -> this.repository.submitFeedback(feedback, etContact, finalTitle,
                        TextUtils.isEmpty(finalContent) ? " " : finalContent,
                        this.selectedProduct.getValue() == null ? "" : this.selectedProduct.getValue().title,
                        this.feedbackType.getValue() == null ? "" : this.feedbackType.getValue().getApiName(), images,
                        this.selectedVersion.getValue() == null ? "" : this.selectedVersion.getValue().version,
                        this.selectedRate.getValue() == null ? "" : this.selectedRate.getValue().getApiName(),
                        this.selectedAdvice.getValue() != null ? this.selectedAdvice.getValue().getApiName() : "", callback),
                throwable -> callback.onError(throwable, -1, ""));
    }
}
