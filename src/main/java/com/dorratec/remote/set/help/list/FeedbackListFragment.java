/*
 * Shows the user's feedback as a paged list. BaseListFragment asks this class for its adapter,
 * layout manager, divider and data sources, and this class forwards each request to a
 * FeedbackViewModel taken from the activity scope. The detail screen can share that same instance.
 * Refresh and load-more become view-model triggers. A tap stores the chosen id in the view model
 * before navigating.
 */
package com.dorratec.remote.set.help.list;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.remote.R;
import com.dorratec.remote.data.PagingRequestHelper;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.list.BaseListFragment;
import com.dorratec.remote.set.help.data.FeedbackSet;

import app.account.ui.ViewModelUtils;
import app.adapter.BindingViewHolder;
import app.adapter.LoadMoreAdapter;
import app.binding.FeedbackItemBinding;
import app.feedback.FeedbackViewModel;
import navigation.NavigationHelper;

/**
 * 我的反馈：分页列表，点击进入详情
 */
public class FeedbackListFragment extends BaseListFragment<Feedback> {

    /**
     * Two feedbacks are the same item when their ids match. They need no rebind when status and
     * title match, so a change only in other fields does not redraw the row.
     */
    public static final DiffUtil.ItemCallback<Feedback> DIFF_CALLBACK = new DiffUtil.ItemCallback<Feedback>() {
        @Override
        public boolean areItemsTheSame(@NonNull Feedback oldItem, @NonNull Feedback newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Feedback oldItem, @NonNull Feedback newItem) {
            // String.valueOf keeps a null old title from throwing here.
            return oldItem.getDealStatus() == newItem.getDealStatus() && String.valueOf(oldItem.getTitle()).equals(newItem.getTitle());
        }
    };

    public FeedbackViewModel viewModel;

    @Override
    public void initData() {
        // Scoped to the activity, not the fragment, so the id placed in refreshTrigger is still
        // there for the detail fragment.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), FeedbackViewModel.class);
    }

    @Override
    public void initViews() {
        setLoadingVisible(true);
        setHeaderTitle(getString(R.string.help_my_feedback));
    }

    @Override
    public LoadMoreAdapter<Feedback> createAdapter() {
        LoadMoreAdapter<Feedback> listAdapter = new LoadMoreAdapter<Feedback>(DIFF_CALLBACK) {
            @Override
            protected void bindItem(BindingViewHolder vh, int position) {
                // getItem can return null for a paging placeholder. The row then gets an empty
                // description and a null status.
                Feedback feedback = getItem(position);
                FeedbackItemBinding itemBinding = (FeedbackItemBinding) vh.binding;
                itemBinding.setDescription(feedback == null ? "" : feedback.getTitle());
                itemBinding.setDealStatus(feedback == null ? null : FeedbackSet.DealStatus.from("" + feedback.getDealStatus()));
                itemBinding.executePendingBindings();
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.me_feedback_item;
            }
        };
        // 详情页按 refreshTrigger 中的反馈 id 加载
        listAdapter.setOnClickItemListener((view, position, item) -> {
            if (item != null) {
                // Set before navigating, so the detail screen already finds the id when it starts
                // observing.
                viewModel.refreshTrigger.setValue(item.getId());
                NavigationHelper.navigate(view, FeedbackListFragmentDirections.actionFeedbackListFragmentToFeedbackDetailFragment());
            }
        });
        return listAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
    }

    @Override
    public void refresh() {
        // Only flips the view model's trigger. The paged list comes back later through
        // getPagedList.
        viewModel.loadTrigger.setValue(true);
    }

    @Override
    public void loadMore() {
        viewModel.loadMoreFeedbacks();
    }

    @Override
    public LiveData<PagedList<Feedback>> getPagedList() {
        return viewModel.getFeedbackList();
    }

    @Override
    public LiveData<PagingRequestHelper.NetworkState> getPagingState() {
        return viewModel.getListingStatus();
    }
}
