/*
 * Bundles what a paged-list screen needs: the paged data, its network state, and callbacks to
 * refresh and retry, all set once at construction.
 */
package com.dorratec.remote.data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

public class Listing<T> {

    public LiveData<PagedList<T>> pageList;
    public LiveData<PagingRequestHelper.NetworkState> networkState;
    public LoadListener refresh;
    public LoadListener retry;

    public Listing(LiveData<PagedList<T>> pageList, LiveData<PagingRequestHelper.NetworkState> networkState, LoadListener refresh, LoadListener retry) {
        this.pageList = pageList;
        this.networkState = networkState;
        this.refresh = refresh;
        this.retry = retry;
    }


    /**
     * Has a single method, so method references such as config::onZeroItemsLoaded fit it.
     */
    public interface LoadListener {
        void load();
    }
}
