/*
 * Bundles what a paged list screen observes: a LiveData of paged items and one of network state,
 * plus one callback to refresh and one to retry.
 */
package com.dorratec.remote.data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

/**
 * LivePageListAndState
 */
public class PagingLiveState<T> {
    public LiveData<PagedList<T>> pageList;
    public LiveData<PagingRequestHelper.NetworkState> networkState;
    public Loader refresh;
    public Loader retry;

    public PagingLiveState(LiveData<PagedList<T>> pagedListLiveData, LiveData<PagingRequestHelper.NetworkState> networkStateLiveData, Loader loader, Loader retry) {
        this.pageList = pagedListLiveData;
        this.networkState = networkStateLiveData;
        this.refresh = loader;
        this.retry = retry;
    }

    /**
     * Callback with no arguments or result; the constructor takes it twice, once as refresh and
     * once as retry.
     */
    public interface Loader {
        void load();
    }
}
