/*
 * Fills a local store page by page from a network call for a Paging boundary callback. Subclasses
 * supply the call, the delete and the insert, and this class decides which page to request and
 * when. onZeroItemsLoaded starts from page 1 and onItemAtEndLoaded requests the next page, each
 * through the helper, keyed by request type. Database writes run on one single-thread executor,
 * and the helper's status LiveData reports request progress to observers.
 */
package com.dorratec.remote.data.me.callback;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.dorratec.net.DataListEntity;
import com.dorratec.remote.data.PagingRequestHelper;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import callback.ApiCallback;
import retrofit2.Call;

public abstract class BaseListBoundaryCallback<T> extends PagedList.BoundaryCallback<T> {

    /**
     * A single thread, so the delete for page 1 always runs before that page's insert, and writes
     * from different responses run one after another.
     */
    private final Executor mExecutor;

    private final PagingRequestHelper mHelper;
    private final LiveData<PagingRequestHelper.NetworkState> mNetworkStatus;

    /*当前页的位置*/
    private int mPage;

    /*每页加载的item数量*/
    private int mPageSize;

    /*网络连接失败的处理方式，是否返回本地的缓存*/
    private boolean mNeedCache = false;


    public BaseListBoundaryCallback(int pageSize) {
        mPageSize = pageSize;
        mExecutor = Executors.newSingleThreadExecutor();
        mHelper = new PagingRequestHelper(mExecutor);
        mNetworkStatus = mHelper.createStatusLiveData();
    }

    public boolean isNeedCache() {
        return mNeedCache;
    }

    public void setNeedCache(boolean needCache) {
        this.mNeedCache = needCache;
    }

    public PagingRequestHelper getHelper() {
        return mHelper;
    }

    public LiveData<PagingRequestHelper.NetworkState> getNetworkStatus() {
        return mNetworkStatus;
    }

    @Override
    public void onZeroItemsLoaded() {
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL, callback -> {
            mPage = 1;
            loadData(mPage, mPageSize, callback);
        });
    }

    @Override
    public void onItemAtEndLoaded(T itemAtEnd) {
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, callback -> {
            // Increments before the request is sent. If it fails, onError steps mPage back so that
            // the next end-of-list load asks for the same page again. For example, a failure on
            // page 3 leaves mPage at 2, and the retry requests page 3.
            loadData(++mPage, mPageSize, callback);
        });
    }

    private void loadData(int page, int pageSize, PagingRequestHelper.Request.Callback callback) {
        Call<DataListEntity<T>> call = getCall(page, pageSize);
        call.enqueue(new ApiCallback<DataListEntity<T>>() {
            @Override
            public void onSuccess(DataListEntity<T> entity) {
                // recordSuccess runs only after the delete and insert finish on the executor, so
                // the helper does not report success before the rows are written.
                mExecutor.execute(() -> {
                    if (page == 1) {
                        deleteAllData();
                    }
                    if (entity != null) {
                        insertData(entity.list);
                    }
                    callback.recordSuccess();
                });
            }

            @Override
            public void onError(Throwable t, int code, String error) {
                // Without cache, a failed first page empties the stored list. With
                // setNeedCache(true), the old rows stay in place.
                if (!mNeedCache) {
                    mExecutor.execute(() -> {
                        if (page == 1) {
                            deleteAllData();
                        }
                    });
                }
                if (page > 1) {
                    mPage--;
                }
                callback.recordFailure(t, code, error);
            }
        });
    }

    protected abstract Call<DataListEntity<T>> getCall(int page, int pageSize);

    protected abstract void deleteAllData();

    protected abstract void insertData(ArrayList<T> list);
}
