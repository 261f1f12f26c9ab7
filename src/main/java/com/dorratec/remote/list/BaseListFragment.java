/*
 * Base fragment for a paged, pull-to-refresh list with a full-screen status view and a load-more
 * footer; subclasses supply the data, adapter, layout manager, refresh and loadMore. The lifecycle
 * sets the order: onAttach calls initData, onCreate calls refresh before any view exists, and
 * onViewCreated calls initViews, then setupList, then bindListeners. setupList observes the paged
 * list, which sets isListEmpty, and the paging state, which reads that flag. Scroll callbacks call
 * checkReachEnd, which calls loadMore once the last item is visible.
 */
package com.dorratec.remote.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.LoadMoreAdapter;
import app.binding.BaseListFragBinding;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.data.PagingRequestHelper.NetworkState;

import logging2.Logger2;

import navigation.NavigationHelper;

public abstract class BaseListFragment<T> extends BaseFragment {

    public BaseListFragBinding binding;
    /**
     * Set in onCreate so that only the first view created for this fragment shows the loading
     * screen; setupList clears it.
     */
    public boolean firstLoad = false;
    /**
     * Starts true, so state changes that arrive before the first page treat the list as empty.
     */
    public boolean isListEmpty = true;
    /**
     * Kept across view recreation: setupList creates it only when it is null, so a recreated view
     * reuses the same adapter.
     */
    public LoadMoreAdapter<T> adapter;

    public void setEmptyImage(int imgId) {
        binding.statusView.setEmptyImage(imgId);
    }

    public void setEmptyText(String error) {
        binding.statusView.setEmptyText(error);
    }

    public abstract void initData();

    public abstract void initViews();

    public abstract LoadMoreAdapter<T> createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract RecyclerView.ItemDecoration createItemDecoration();

    public abstract void refresh();

    public abstract void loadMore();

    public abstract LiveData<PagedList<T>> getPagedList();
    public abstract LiveData<NetworkState> getPagingState();

    public void setHeaderTitle(String title){
        binding.titleText.setText(title);
    }

    public void setLoadingVisible(boolean visible){
        binding.titleBar.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public final void hideStatus() {
        binding.statusView.hideAll();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs before onCreate, so anything initData sets up is in place when refresh first runs.
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad = true;
        // Runs before onCreateView, so binding is still null here; refresh must not touch the
        // views on this first call.
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.base_list_frag, container, false);
        // The title bar starts hidden; setLoadingVisible can show it.
        binding.titleBar.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.statusView.setBackgroundColor(ColorUtil.getColor(requireContext(), R.color.zyui_bg_5));
        initViews();
        setupList();
        bindListeners();
    }

    public final void setupList() {
        if (firstLoad) {
            firstLoad = false;
            // Shows the full loading screen only for the first view; a recreated view skips it.
            binding.statusView.showLoading();
        }
        if (adapter == null) {
            adapter = createAdapter();
        }
        // Each view gets a new layout manager, because one instance cannot be attached to two
        // RecyclerViews.
        binding.recyclerView.setLayoutManager(createLayoutManager());
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, submitted pages update without change animations.
        binding.recyclerView.setItemAnimator(null);

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again for the next view.
        getPagedList().observe(getViewLifecycleOwner(), items -> {
            // A null or zero-size PagedList counts as empty; for example, a first page of 0 items
            // keeps isListEmpty true, so the next SUCCESS shows the empty view.
            boolean isEmpty = (items == null || items.size() <= 0);
            isListEmpty = isEmpty;
            adapter.submitList(items);
        });

        getPagingState().observe(getViewLifecycleOwner(), this::onPagingState);
    }

    public final void onPagingState(NetworkState state) {
        // Each status sets the footer state. The full-screen status view is shown only while
        // isListEmpty; otherwise it is hidden so the items stay visible.
        switch (state.status) {
            case RUNNING:
                adapter.setLoadMoreStatus(LoadMoreView.STATE_LOADING);
                if (isListEmpty) {
                    binding.statusView.showLoading();
                }
                break;
            case SUCCESS:
                // Ends the pull-to-refresh spinner whether or not the request came from a swipe.
                binding.refreshLayout.setRefreshing(false);
                adapter.setLoadMoreStatus(LoadMoreView.STATE_NORMAL);
                if (isListEmpty) {
                    binding.statusView.showEmpty();
                } else {
                    hideStatus();
                }
                break;
            case FAILED:
                Logger2.log(state.message + state.detail);
                binding.refreshLayout.setRefreshing(false);
                adapter.setLoadMoreStatus(LoadMoreView.STATE_ERROR);
                if (isListEmpty) {
                    binding.statusView.showError();
                } else {
                    hideStatus();
                }
                break;
        }
    }

    private void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        binding.statusView.setOnClickErrorListener(view -> {
            // Shows loading first, so the error screen is replaced while the reload runs.
            binding.statusView.showLoading();
            refresh();
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks once the scroll settles, which catches the end of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkReachEnd(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks only while more content lies below; once the bottom is reached, the idle
                // check above takes over.
                if (recyclerView.canScrollVertically(1)) {
                    checkReachEnd(recyclerView);
                }
            }
        });

        binding.titleBarLeftIcon.setOnClickListener(view -> {
            if (!NavigationHelper.isFastDoubleClick(view)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
    }

    /**
     * Returns true after calling loadMore when the last adapter position is visible; for example,
     * with 20 items it loads more if position 19 is visible, and returns false if the last visible
     * position is 18.
     */
    public final boolean checkReachEnd(RecyclerView recyclerView) {
        // An offset of 0 means the list sits at the top, so a list that never scrolls never
        // triggers loadMore here.
        if (recyclerView.computeVerticalScrollOffset() > 0) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int lastVisibleItemPosition;
            if (manager instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            } else if (manager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) manager).findLastVisibleItemPosition();
            } else {
                // Any other manager is cast as staggered, so other types would throw. The largest
                // last visible position across spans is used; for example, with two spans showing
                // positions [8, 9], the result is 9.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) manager;
                int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                lastVisibleItemPosition = lastPositions[0];
                for (int position : lastPositions) {
                    lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);
                }
            }

            // check reach end
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            if (lastVisibleItemPosition == totalItemCount - 1) {
                loadMore();
                return true;
            }
        }
        return false;

    }
}
