/*
 * Lets the user add text and images to feedback and submit them through
 * FeedbackViewModel.submitFeedback. The view model reports back through LiveData: submitting
 * toggles a waiting dialog, successMessage opens a dialog, errorMessage shows a toast, and
 * submitSuccess pops this screen. The submit button is enabled only while there is non-blank text
 * or at least one image. This is checked again on every text edit and every image change. Picked
 * images arrive through onActivityResult and go to the AlbumSelector created in onAttach.
 */
package com.dorratec.remote.set.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.remote.R;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.account.ui.ViewModelUtils;
import app.binding.FeedbackEditAddBinding;
import navigation.NavigationHelper;
import app.feedback.BooleanObserver;
import app.feedback.FeedbackViewModel;
import app.feedback.ToastObserver;
import widget.AlbumSelector;

public class FeedbackEditAddFragment extends BaseFragment {

    public FeedbackViewModel viewModel;
    public FeedbackEditAddBinding binding;
    /**
     * Created in onAttach with this fragment. It must exist before onActivityResult and
     * onViewCreated, which both use it.
     */
    public AlbumSelector albumSelector;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered, and AlbumSelector decides from the request code
        // whether the result is its own.
        albumSelector.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), FeedbackViewModel.class);
        albumSelector = new AlbumSelector(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.me_feedback_edit_add_frag, container, false);
        binding.setLifecycleOwner(this);
        binding.setHandler(new EditAddActions());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.submitting.observe(getViewLifecycleOwner(), showing -> {
            if (showing) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.dismiss();
            }
        });
        // Success text is shown in a title-only dialog through showErrorDialog.
        viewModel.successMessage.observe(getViewLifecycleOwner(), message -> showErrorDialog(this, message));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ToastObserver(0));
        viewModel.submitSuccess.observe(getViewLifecycleOwner(), success -> {
            if (success) {
                // Leaves this screen only when submitSuccess carries true. False leaves it open.
                NavigationHelper.popBack(FeedbackEditAddFragment.this);
            }
        });
        viewModel.commitActive.observe(getViewLifecycleOwner(), new BooleanObserver(0));

        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the submit rule after every edit, including deletions that leave only
                // spaces.
                refreshSubmitState(FeedbackEditAddFragment.this);
            }
        });

        binding.imagesRecyclerView.setAlbumSelector(albumSelector);
        // Adding or removing an image also rechecks the rule, since images alone can enable
        // submission.
        binding.imagesRecyclerView.setOnImageChangedListener(this::updateSubmitState);
    }

    public static void refreshSubmitState(FeedbackEditAddFragment fragment) {
        fragment.updateSubmitState();
    }

    /**
     * Enabled when there is at least one image or the trimmed text is non-empty. For example, "
     * " with no images disables the button, while an empty text with one image enables it.
     */
    public final void updateSubmitState() {
        binding.commitText.setEnabled(
                binding.imagesRecyclerView.getImages().size() > 0
                        || !TextUtils.isEmpty(binding.contentEditText.getText().toString().trim())

        );
    }

    @SuppressWarnings("unused")
    public class EditAddActions {

        public void onBackClick(View v) {
            NavigationHelper.navigateUp(v);
        }

        /**
         * The text is sent as typed, without the trim that updateSubmitState uses, together with
         * the current image list.
         */
        public void onSubmitClick(View v) {
            viewModel.submitFeedback(binding.contentEditText.getText().toString(), binding.imagesRecyclerView.getImages());
        }
    }

    /**
     * Builds a ConfirmDialog with only a title, taken from the given text.
     */
    public static void showErrorDialog(FeedbackEditAddFragment fragment, String err) {
        new ConfirmDialog.Builder(fragment.getContext(), 0)
                .setTitle(err)
                .show(fragment.getChildFragmentManager());
    }

    public static void onFlagIgnored(Boolean aBoolean) {
    }

    public static void onClosedChanged(Boolean status) {
    }



}
