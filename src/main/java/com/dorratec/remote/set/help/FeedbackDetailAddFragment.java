/*
 * Shows a read-only list of Feedback.Extras entries held by FeedbackViewModel, each with its text
 * bound through data binding and up to three thumbnails. onAttach gets the view model and creates
 * the adapter. onViewCreated connects the view model's feedbackExtras LiveData to that adapter, so
 * each new list replaces the rows shown. The only action is a back click that navigates up.
 */
package com.dorratec.remote.set.help;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.image.Images;
import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;

import app.account.ui.ViewModelUtils;
import app.binding.FeedbackDetailAddFragmentBinding;
import app.binding.FeedbackDetailAddItemBinding;
import navigation.NavigationHelper;
import app.adapter.BindingAdapter2;
import app.adapter.BindingViewHolder;
import app.feedback.FeedbackViewModel;

public class FeedbackDetailAddFragment extends BaseFragment {
    public FeedbackDetailAddFragmentBinding binding;
    public FeedbackViewModel viewModel;
    public FeedbackAddItemAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view model is obtained through the hosting activity rather than this fragment, and
        // the other feedback fragments call the same helper with their activity.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), FeedbackViewModel.class);
        // The adapter is created once per attach, before any view exists, so the same instance is
        // reattached whenever the view is recreated.
        adapter = new FeedbackAddItemAdapter(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.me_feedback_detail_add_frag, container, false);
        // The lifecycle owner lets LiveData-backed expressions in the layout refresh themselves.
        binding.setLifecycleOwner(this);
        binding.setClick(new AddFragmentActions());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view lifecycle removes this observer when the view is destroyed, so a
        // recreated view never gets a second one.
        viewModel.feedbackExtras.observe(getViewLifecycleOwner(), extras -> adapter.setItems(extras));

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvList.setAdapter(adapter);

    }

    /**
     * Renders one Feedback.Extras per row using me_feedback_detail_add_item, with images in three
     * fixed slots.
     */
    public static class FeedbackAddItemAdapter extends BindingAdapter2<Feedback.Extras> {

        public FeedbackAddItemAdapter() {
            super(0);
        }

        public FeedbackAddItemAdapter(int flag) {
            super(0);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.me_feedback_detail_add_item;
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            // The cast holds because getLayoutId returns the layout that generates
            // FeedbackDetailAddItemBinding for every view type.
            FeedbackDetailAddItemBinding itemBinding = (FeedbackDetailAddItemBinding) holder.binding;
            Feedback.Extras extras = getItem(position);
            itemBinding.setExtras(extras);

            // Files are a comma-separated string that is trimmed and then split: "a.jpg,b.jpg"
            // gives two entries, which fill slots one and two while slot three is cleared. Entries
            // past the third are not shown.
            if (!TextUtils.isEmpty(extras.getFiles())) {
                String[] split = extras.getFiles().trim().split(",");
                itemBinding.llImages.setVisibility(View.VISIBLE);

                Images.load(itemBinding.ivImageOne, split[0], DensityUtil.dp(8.0F));
                if (split.length > 1) {
                    Images.load(itemBinding.ivImageTwo, split[1], DensityUtil.dp(8.0F));
                } else {
                    // Rows are recycled, so a slot left without an entry must be cleared or it
                    // would keep the previous row's image.
                    Glide.with(itemBinding.ivImageTwo).clear(itemBinding.ivImageTwo);
                }
                if (split.length > 2) {
                    Images.load(itemBinding.ivImageThree, split[2], DensityUtil.dp(8.0F));
                } else {
                    Glide.with(itemBinding.ivImageThree).clear(itemBinding.ivImageThree);
                }
            } else {
                // With no files the whole image row is hidden, so stale thumbnails in it are not
                // visible.
                itemBinding.llImages.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("unused")
    public class AddFragmentActions {
        public void onBackClick(View v) {
            NavigationHelper.navigateUp(v);
        }

    }
}
