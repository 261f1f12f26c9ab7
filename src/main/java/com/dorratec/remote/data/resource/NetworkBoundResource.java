/*
 * Combines a locally cached LiveData with one Retrofit call and emits the results as a single
 * LiveData of Resource values. The constructor observes the cache first, and its first value is
 * passed to shouldFetch to decide the path. If no fetch is needed, the cache is emitted as CACHE.
 * Otherwise the cache is emitted as LOADING while the call runs. On success the body is saved on
 * the disk executor and a fresh database LiveData is emitted as SUCCESS; on failure the cache is
 * emitted as ERROR.
 */
package com.dorratec.remote.data.resource;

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
 * <p>
 * 网络加载资源的操作
 * <p>
 */
public abstract class NetworkBoundResource<ResultType, RequestType extends BaseEntity> {
    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    protected int mNextPage = 1;

    /**
     * Must run on the main thread because MediatorLiveData.addSource requires it. The abstract
     * methods called here run before the subclass constructor body, so overrides cannot rely on
     * fields that body sets.
     */
    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        LiveData<ResultType> dbSource = loadCacheFromDb();
        result.addSource(dbSource, data -> {
            // Adding the same source again with a different observer throws, so it is detached
            // first. The first cached value only decides the path and is not emitted itself.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                // Re-attaching to an already active mediator delivers the source's current value
                // again, so the cached data is emitted at once as CACHE.
                result.addSource(dbSource, newData -> {
                    // The default returns false, so observers stay attached and every later
                    // database change is emitted. An override returning true keeps only the first
                    // value.
                    if (shouldRemoveSource()) {
                        result.removeSource(dbSource);
                    }
                    setValue(Resource.cache(newData));
                });
            }
        });
    }


    /**
     * 是否从网络上拉数据更新
     */
    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    /**
     * 是否移除数据源
     */
    protected boolean shouldRemoveSource() {
        return false;
    }

    /**
     * 请求网络
     */
    @NonNull
    @MainThread
    protected abstract Call<RequestType> createCall();

    /**
     * 更新数据库
     */
    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    /**
     * 从本地数据库读取数据
     */
    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @MainThread
    protected LiveData<ResultType> loadCacheFromDb() {
        return loadFromDb();
    }

    protected void onFetchFailed(Throwable throwable) {
    }

    /**
     * Drops a value equal to the current one under Resource.equals, so a repeat of the same status
     * and data does not notify observers a second time.
     */
    private void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    /**
     * 从网络请求数据
     */
    @MainThread
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        // The cached value is shown as LOADING until the call answers.
        result.addSource(dbSource, newData -> {
            if (shouldRemoveSource()) {
                result.removeSource(dbSource);
            }
            setValue(Resource.loading(newData));
        });
        createCall().enqueue(new Callback<RequestType>() {
            @Override
            public void onResponse(Call<RequestType> call, Response<RequestType> response) {
                // A non-2xx reply or an empty body goes to the failure path, so for example a 404
                // becomes an IllegalStateException with message "HTTP 404".
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // Detached before saving so that the writes do not reach observers as LOADING
                // values.
                result.removeSource(dbSource);
                //noinspection ConstantConditions
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(response.body());
                    appExecutors.mainThread().execute(() -> {
                        // we specially request a new live data,
                        // otherwise we will get immediately last cached value,
                        // which may not be updated with latest results received from network.
                        LiveData<ResultType> newSource = loadFromDb();
                        result.addSource(newSource, newData -> {
                            if (shouldRemoveSource()) {
                                result.removeSource(newSource);
                            }
                            setValue(Resource.success(newData));
                        });
                    });
                });
            }

            @Override
            public void onFailure(Call<RequestType> call, Throwable t) {
                // Replaces the LOADING observer with one that emits ERROR. The Throwable reaches
                // only onFetchFailed and is not stored in the Resource.
                result.removeSource(dbSource);
                result.addSource(dbSource, newData -> {
                    if (shouldRemoveSource()) {
                        result.removeSource(dbSource);
                    }
                    setValue(Resource.error("", newData));
                });
                onFetchFailed(t);
            }
        });
    }

    /**
     * Returns the same mediator on every call, so all callers share one stream.
     */
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

}
