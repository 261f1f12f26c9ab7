/*
 * Shows a single feedback entry, its handling status and its images. It offers a bottom-sheet menu
 * whose choices depend on that status. FeedbackViewModel drives the screen: refreshTrigger starts
 * loadFeedback, requestStatus switches the status view between loading, error and content, and
 * feedback fills the binding. Menu choices either call reopenFeedback or resolveFeedback after a
 * confirm dialog, or navigate to the add or edit fragments. For the edit fragment, the feedback
 * type is stored in the shared view model and the feedback itself is passed as FeedbackEditArgs.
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

import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.image.Images;
import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.set.help.data.FeedbackSet;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.account.ui.NoOpDialogListener;
import app.account.ui.ViewModelUtils;
import app.binding.FeedbackDetailBinding;
import com.dorratec.ui.ItemInfo;
import navigation.NavigationHelper;
import app.textbinding.ResourceUtil;
import app.feedback.FeedbackViewModel;
import app.feedback.ToastObserver;

import java.util.ArrayList;

public class FeedbackDetailFragment extends BaseFragment {

    public FeedbackViewModel viewModel;
    public FeedbackDetailBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), FeedbackViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.me_feedback_detail_frag, container, false);
        binding.setLifecycleOwner(this);
        binding.setHandler(new DetailActions());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the status view while it shows an error asks the view model to load the feedback
        // again.
        binding.statusView.setBackgroundColor(ColorUtil.getColor(requireContext(), R.color.zyui_bg_5));
        binding.statusView.setOnClickErrorListener(v -> viewModel.reloadFeedbacks());


        // Each value pushed to refreshTrigger is forwarded to loadFeedback, so the view model
        // decides when a reload happens and whether it is a refresh.
        viewModel.refreshTrigger.observe(getViewLifecycleOwner(), refresh -> viewModel.loadFeedback(refresh));
        viewModel.requestStatus.observe(getViewLifecycleOwner(), listResource -> {
            // A null resource is ignored, leaving the status view as it was.
            if (listResource == null) {
                return;
            }

            // The status is also pushed into the binding so layout expressions can react to it,
            // separately from the status view below.
            binding.setLoadStatus(listResource.status);
            // Only SUCCESS, RUNNING and FAILED change the status view: it is hidden on success,
            // shows a spinner while running and shows an error on failure.
            switch (listResource.status) {
                case SUCCESS:
                    binding.statusView.hideAll();
                    break;
                case RUNNING:
                    binding.statusView.showLoading();

                    break;
                case FAILED:
                    binding.statusView.showError();
                    break;
            }
        });

        viewModel.feedback.observe(getViewLifecycleOwner(), feedback -> {
            if (feedback != null) {
                binding.setFeedback(feedback);
                // The deal status is turned into a string by concatenation before lookup, so an
                // integer 2 is looked up as "2".
                binding.setDealStatus(FeedbackSet.DealStatus.from( "" + feedback.getDealStatus()));

                // The images string is trimmed and split on commas, and at most three entries are
                // loaded into the fixed image views. A null or empty string hides the image row.
                if (!TextUtils.isEmpty(feedback.getImages())) {
                    String[] split = feedback.getImages().trim().split(",");
                    binding.imagesLayout.setVisibility(View.VISIBLE);
                    Images.load(binding.imageOne, split[0], DensityUtil.dp(8.0F));
                    if (split.length > 1) {
                        Images.load(binding.imageTwo, split[1], DensityUtil.dp(8.0F));
                    }
                    if (split.length > 2) {
                        Images.load(binding.imageThree, split[2], DensityUtil.dp(8.0F));
                    }
                } else {
                    binding.imagesLayout.setVisibility(View.GONE);
                }
            }
        });

        // True shows the waiting dialog and false dismisses it, so every submit in the view model
        // should end by posting false.
        viewModel.submitting.observe(getViewLifecycleOwner(), showing -> {
            if (showing) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.dismiss();
            }
        });
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ToastObserver(0));
    }

    // 辅助方法
    public static FeedbackViewModel getViewModel(FeedbackDetailFragment f) {
        return f.viewModel;
    }

    /**
     * Click handlers bound as the layout's handler. They use the enclosing fragment's resources,
     * child fragment manager and view model.
     */
    public class DetailActions {
        public void openAddFeedback(View v) {
            NavigationHelper.navigate(v, R.id.feedbackDetailAddFragment);
        }

        public void onBackClick(View v) {
            NavigationHelper.navigateUp(v);
        }

        /**
         * Returns early on a null feedback or status. A status with no matching case leaves
         * listener null, so no dialog appears.
         */
        public void showActionsDialog(View v, Feedback feedback, FeedbackSet.DealStatus status) {
            if (feedback == null || status == null) {
                return;
            }
            ArrayList<ItemInfo> items = new ArrayList<>();

            BottomListDialog.OnItemClickListener listener = null;
            // The text colour is resolved once and shared by every menu item.
            int itemTextColor = ColorUtil.getColor(getResources(), R.color.zyui_text_1, null);
            switch (status) {
                case CLOSE:
                    items.add(new ItemInfo(ResourceUtil.getString(getResources(), R.string.device_activation), itemTextColor));
                    // A closed entry offers one item, which asks for confirmation before
                    // reopening.
                    listener = index -> confirmActivate(this, feedback, index);
                    break;
                case TO_BE_CONFIRM:
                    items.add(new ItemInfo(ResourceUtil.getString(getResources(), R.string.help_undo), itemTextColor));
                    items.add(new ItemInfo(ResourceUtil.getString(getResources(), R.string.modify), itemTextColor));
                    // Item order sets the index: 0 is the undo item and 1 is the modify item,
                    // matching the branches of onDealItemClick.
                    listener = index -> onDealItemClick(this, feedback, v, index);
                    break;
                case ING:
                    items.add(new ItemInfo(ResourceUtil.getString(getResources(), R.string.help_feedback_add), itemTextColor));
                    // An in-progress entry has one item, so any index opens the add-to-feedback
                    // screen.
                    listener = index -> NavigationHelper.navigate(v, R.id.feedbackEditAddFragment);
                    break;
            }

            if (listener != null) {
                BottomListDialog dialog = BottomListDialog.newInstance(false);
                dialog.items = items;
                dialog.onItemClickListener = listener;
                dialog.show(getChildFragmentManager(), BottomListDialog.class.getName());
            }
        }

        /**
         * Asks for confirmation before reopenFeedback. Cancel does nothing.
         */
        public static void confirmActivate(DetailActions actions, Feedback feedback, int index) {
            // Builds the dialog from the enclosing fragment's context and child fragment manager,
            // so the fragment must still be attached when a menu item is tapped.
            new ConfirmDialog.Builder(actions.getOuter().getContext(), 0)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.help_active_feedback)
                    .setConfirmButton(dialog -> getViewModel(actions.getOuter()).reopenFeedback(feedback))
                    .setCancelButton(new NoOpDialogListener(0))
                    .show(actions.getOuter().getChildFragmentManager());
        }

        /**
         * Index 0 asks for confirmation and then calls resolveFeedback. Index 1 opens the edit
         * screen. Any other index does nothing.
         */
        public static void onDealItemClick(DetailActions actions, Feedback feedback, View v, int index) {
            if (index == 0) {
                new ConfirmDialog.Builder(actions.getOuter().getContext(), 0)
                        .setTitle(R.string.notice)
                        .setMessage(R.string.help_undo_will_not_deal)
                        .setConfirmButton(dialog -> getViewModel(actions.getOuter()).resolveFeedback(feedback))
                        .setCancelButton(new NoOpDialogListener(0))
                        .show(actions.getOuter().getChildFragmentManager());
            } else if (1 == index) {
                // The type is stored on the shared view model before navigating, because
                // FeedbackEditFragment reads feedbackType to decide which fields enable its submit
                // button.
                getViewModel(actions.getOuter()).feedbackType.setValue(FeedbackSet.Type.from(feedback.getType()));
                int resId = R.id.feedbackEditFragment;
                // The feedback is packed into FeedbackEditArgs, and FeedbackEditFragment unpacks
                // it in onViewCreated and passes it to fillFromFeedback.
                FeedbackEditArgs.Builder builder = new FeedbackEditArgs.Builder();
                builder.setFeedback(feedback);
                Bundle bundle = builder.build().toBundle();

                NavigationHelper.navigate(v, resId, bundle);
            }
        }

        /**
         * Gives the static helpers above access to the enclosing fragment instance they were
         * given.
         */
        private FeedbackDetailFragment getOuter() {
            return FeedbackDetailFragment.this;
        }
    }
}
