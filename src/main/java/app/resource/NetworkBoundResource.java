/*
 * Publishes database data through one MediatorLiveData, each value wrapped in a Resource that
 * carries a status, and decides once whether to refresh that data from the network. The
 * constructor observes loadFromDb until its first value arrives, then shouldFetch on that value
 * chooses between plain CACHE updates and fetchFromNetwork. While the Retrofit call runs, database
 * values are sent as LOADING. A failed or empty response switches them to ERROR and calls
 * onFetchFailed. A success saves the body on the disk executor, then on the main executor observes
 * a new queryDb as SUCCESS.
 */
package app.resource;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.net.BaseEntity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * NetworkBoundResource 是一个用于从网络获取数据并将其与本地数据库缓存进行同步的抽象类。
 * 它通过 LiveData 将数据的加载状态（加载中、成功、失败、缓存）暴露给 UI 层观察。
 *
 * @param <ResultType> 表示最终暴露给 UI 层的数据类型。
 * @param <RequestType> 表示从网络 API 返回的数据类型，它必须继承自 BaseEntity。
 */
public abstract class NetworkBoundResource<ResultType, RequestType extends BaseEntity> {

    /**
     * The only output, read through getResultLiveData; the database source is removed and re-added
     * on it whenever the status wrapper changes.
     */
    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    public final AppExecutors appExecutors;
    public int state = 1;

    /**
     * NetworkBoundResource 的构造函数。
     * 观察数据库源：收到第一份数据后移除该源，若需要则从网络获取数据，
     * 否则重新添加数据库源，并以 CACHE 状态发送其数据。
     * @param appExecutors 用于在后台线程和主线程执行任务的线程池。
     */
    @MainThread
    public NetworkBoundResource(final AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        final LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
                // Removing the source first means this callback handles only the first value. It
                // also matters because MediatorLiveData.addSource throws when the same LiveData is
                // added again with a different observer, so every later re-add is safe.
                result.removeSource(dbSource);
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource);
                } else {
                    // Re-adding delivers the current database value again, now as CACHE, along
                    // with every later change.
                    result.addSource(dbSource, newData -> setValue(Resource.forCache(newData)));
                }
        });
    }

    /**
     * 从网络中获取数据，并成功后保存到数据库。
     * 请求期间以 LOADING 状态发送数据库数据，完成后发送 SUCCESS 或 ERROR 状态。
     * @param dbSource 数据库数据源
     */
    public final void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        // During the request, database values are sent as LOADING, so observers still receive the
        // stored data while they wait.
        result.addSource(dbSource, newData -> setValue(Resource.forLoading(newData)));

        Call<RequestType> apiResponse = createCall();
        // The callback keeps the same dbSource so it can remove it and attach a new wrapper when
        // the call ends.
        apiResponse.enqueue(new FetchCallback<>(this, dbSource));
    }

    /**
     * 从数据库加载数据，供构造函数使用。
     * @return 包含目标对象的LiveData类型。
     */
    @MainThread
    @NonNull
    public LiveData<ResultType> loadFromDb() {
        return queryDb();
    }

    // region:NetworkBoundResource 的抽象方法和回调钩子

    /**
     * 确定是否应该从网络中获取数据。
     * @param data 从数据库加载的数据，可能为 null。
     * @return 如果应该从网络获取数据，则返回 true；否则返回 false。
     */
    @MainThread
    public abstract boolean shouldFetch(@Nullable ResultType data);

    /**
     * 将网络请求的结果保存到本地数据库。
     * 此方法将在后台线程中被调用。
     * @param item 网络响应的原始对象。
     */
    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);

    /**
     * 创建用于从网络获取数据的请求API。
     * @return 用于执行网络请求的 Call 对象。
     */
    @MainThread
    @NonNull
    public abstract Call<RequestType> createCall();

    /**
     * 从本地数据库查询数据。
     * @return 包含数据库中数据的 LiveData 对象。
     */
    @MainThread
    @NonNull
    public abstract LiveData<ResultType> queryDb();

    /**
     * 一个钩子方法，当网络请求失败时被调用。
     * @param t 网络请求抛出的异常。
     */
    public void onFetchFailed(Throwable t) { }

    /**
     * 一个钩子方法，默认返回 false。
     * @return 如果启用，则返回 true；否则返回 false。
     */
    @MainThread
    public boolean isFetchEnabled() {
        return false;
    }
    // endregion

    // region:辅助方法
    /**
     * 获取 NetworkBoundResource 内部维护的 MediatorLiveData 实例。
     * @return MediatorLiveData 实例。
     */
    public LiveData<Resource<ResultType>> getResultLiveData() {
        return result;
    }

    /**
     * 往result中设置值（仅在值发生变化时）
     */
    @MainThread
    public final void setValue(Resource<ResultType> newValue) {
    	// Example: if the database emits an equal value twice while LOADING, observers get one
    	// update, because Resource.equals compares status, message and data.
    	if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
		}
    }
    // endregion

    public static class FetchCallback<ResultType, RequestType extends BaseEntity> implements Callback<RequestType> {
        private final NetworkBoundResource<ResultType, RequestType> owner;
        private final LiveData<ResultType> dbSource;

        public FetchCallback(final NetworkBoundResource<ResultType, RequestType> owner, final LiveData<ResultType> dbSource) {
            this.owner = owner;
            this.dbSource = dbSource;
        }

        @MainThread
        @Override
        public void onFailure(Call<RequestType> call, Throwable t) {
            // Re-adding wraps the same source as ERROR with an empty message and redelivers its
            // current value.
            owner.result.removeSource(dbSource);
            owner.result.addSource(dbSource, newData -> owner.setValue(Resource.forError("",newData)));
            owner.onFetchFailed(t);
        }

        @MainThread
        @Override
        public void onResponse(Call<RequestType> call, Response<RequestType> response) {
            if (!response.isSuccessful() || response.body() == null) {
                // Non-success codes and empty bodies both take the failure path; for example, a
                // 404 passes an exception reading "HTTP 404" to onFetchFailed.
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }
            // The LOADING source is dropped before saving, so the write's own database changes are
            // not sent as LOADING.
            owner.result.removeSource(dbSource);
        	owner.appExecutors.diskIO().execute(() -> handleSuccess(this, response));
        }

        private static <ResultType, RequestType extends BaseEntity> void handleSuccess(final FetchCallback<ResultType, RequestType> callback, final Response<RequestType> response) {
            // Runs on the disk executor; body() was already checked non-null in onResponse.
            callback.owner.saveCallResult(response.body());
            callback.owner.appExecutors.mainThread().execute(() -> {
                // 重新查询数据库，以 SUCCESS 状态发送最新数据
                LiveData<ResultType> dbSourceForApiChange = callback.owner.queryDb();
                callback.owner.result.addSource(dbSourceForApiChange, newData -> callback.owner.setValue(Resource.forSuccess(newData)));
            });
        }

    }
}
