/*
 * Form for writing or editing feedback whose required fields depend on the feedback type stored in
 * the shared FeedbackViewModel. In onCreate the view model is reset. onViewCreated loads products,
 * fills from any FeedbackEditArgs feedback, and copies the view model's editingFeedback into the
 * text fields. A shared text watcher and a selectedProduct observer re-evaluate the submit button
 * for the current type. Pickers show lists from the view model and write the picked index back
 * through its select methods. Submission passes all field values to submitFeedbackDetails, and
 * submitSuccess pops the screen.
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

import com.dorratec.common.util.DensityUtil;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;
import com.dorratec.remote.set.help.data.FeedbackSet;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.account.ui.ViewModelUtils;
import app.binding.FeedbackEditFragmentBinding;
import navigation.NavigationHelper;
import app.feedback.FeedbackViewModel;
import app.feedback.ToastObserver;
import com.dorratec.remote.set.help.view.FeedbackChooseUtil;
import widget.AlbumSelector;

import java.util.Arrays;

@SuppressWarnings("SimplifiableIfStatement")
public class FeedbackEditFragment extends BaseFragment {

    public FeedbackViewModel viewModel;
    public FeedbackEditFragmentBinding binding;

    public AlbumSelector albumSelector;

    /**
     * One watcher is shared by titleEdit and titleDeviceEdit. A null feedbackType leaves the
     * submit button unchanged.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            FeedbackSet.Type type = viewModel.feedbackType.getValue();
            if (type != null) {
                switch (type) {
                    case ADVICE:
                    case OTHER:
                        // ADVICE and OTHER need only a non-blank titleEdit.
                        binding.commitText.setEnabled(!TextUtils.isEmpty(binding.titleEdit.getText().toString().trim()));
                        break;
                    case FIRMWARE:
                        // FIRMWARE also needs a selected product, so it uses the full check in
                        // updateSubmitState.
                        updateSubmitState();
                        break;
                    case SOFTWARE:
                        // SOFTWARE needs only a non-blank titleDeviceEdit, with no product.
                        binding.commitText.setEnabled(!TextUtils.isEmpty(binding.titleDeviceEdit.getText().toString().trim()));
                        break;
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Images picked in the album return here and are passed to the AlbumSelector used by
        // imagesView.
        albumSelector.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), FeedbackViewModel.class);
        albumSelector = new AlbumSelector(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reset runs in onCreate, before onViewCreated calls fillFromFeedback, so data from
        // the arguments is applied after earlier state in the shared view model is cleared.
        viewModel.reset();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.me_feedback_edit_frag, container, false);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new EditActions());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout reads view model fields directly, such as the labels of the picked options.
        binding.setViewModel(viewModel);
        viewModel.loadProducts(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments are optional. With no arguments, or no feedback in them, the form starts
            // from the reset state.
            FeedbackEditArgs args = FeedbackEditArgs.fromBundle(arguments);
            Feedback feedback = args.getFeedback();
            if (feedback != null) {
                viewModel.fillFromFeedback(feedback);
            }
        }

        viewModel.editingFeedback.observe(getViewLifecycleOwner(), feedback -> {
            if (feedback != null) {
                // A content or contact made only of whitespace becomes "", so "  " shows as an
                // empty field. The title is copied unchanged into both title fields, and content
                // into both content fields.
                String content = TextUtils.isEmpty(feedback.getContent().trim()) ? "" : feedback.getContent();
                String contact = TextUtils.isEmpty(feedback.getContact().trim()) ? "" : feedback.getContact();
                binding.titleEdit.setText(feedback.getTitle());
                binding.contentEdit.setText(content);
                binding.titleDeviceEdit.setText(feedback.getTitle());
                binding.contentDeviceEdit.setText(content);
                binding.contactEdit.setText(contact);

                if (!TextUtils.isEmpty(feedback.getImages())) {
                    // The comma-separated images string is split and handed to imagesView, so
                    // "a.jpg,b.jpg" shows two images.
                    String[] split = feedback.getImages().trim().split(",");
                    binding.imagesView.setImages(Arrays.asList(split));
                }
            }
        });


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
                NavigationHelper.popBack(FeedbackEditFragment.this);
            }
        });

        binding.imagesView.setAlbumSelector(albumSelector);

        // LiveData delivers to observers only once the view lifecycle has started, so the prefill
        // setText calls above run after these text watchers are attached. A prefilled form
        // therefore re-evaluates its submit button.
        bindObservers();
    }

    private void bindObservers() {
        binding.titleEdit.addTextChangedListener(textWatcher);
        binding.titleDeviceEdit.addTextChangedListener(textWatcher);
        // A product change matters only for FIRMWARE, the only type whose rule includes the
        // product.
        viewModel.selectedProduct.observe(getViewLifecycleOwner(), product -> {
            FeedbackSet.Type type = viewModel.feedbackType.getValue();
            if (type != null && FeedbackSet.Type.FIRMWARE == type) {
                updateSubmitState();
            }
        });
    }

    public final void updateSubmitState() {
        // With no product selected, model is "". For example, a product titled "X" plus device
        // title "abc" enables the button, and either one blank disables it.
        String model = viewModel.selectedProduct.getValue() == null ? "" : viewModel.selectedProduct.getValue().title;
        boolean enable = !TextUtils.isEmpty(model) && !TextUtils.isEmpty(binding.titleDeviceEdit.getText().toString().trim());
        binding.commitText.setEnabled(enable);
    }

    @SuppressWarnings("unused")
    public class EditActions {
        public void onBackClick(View v) {
            NavigationHelper.navigateUp(v);
        }

        public void onSubmitClick(View v, Feedback feedback) {
            // All five field values are sent untrimmed, whatever the type, along with the feedback
            // bound in the layout and the current images.
            viewModel.submitFeedbackDetails(feedback,
                    binding.titleEdit.getText().toString(),
                    binding.contentEdit.getText().toString(),
                    binding.titleDeviceEdit.getText().toString(),
                    binding.contentDeviceEdit.getText().toString(),
                    binding.contactEdit.getText().toString(),
                    binding.imagesView.getImages());
        }

        public void showTypePicker(View v) {
            // Requests the product list with false before showing productTitles, and the picked
            // index goes to selectProduct.
            viewModel.loadProducts(false);
            FeedbackChooseUtil.showChoose(getContext(), v,
                    binding.deviceModelText.getText().toString(),
                    binding.deviceModelText.getTextColors(),
                    viewModel.productTitles,
                    index -> getOuter().viewModel.selectProduct(index)
            );
        }

        public void showModelPicker(View v) {
            // Requests versions with false, then shows versionNames, and the picked index goes to
            // selectVersion.
            viewModel.loadVersions(false);
            FeedbackChooseUtil.showChoose(getContext(), v,
                    binding.deviceVersionText.getText().toString(),
                    binding.deviceVersionText.getTextColors(),
                    viewModel.versionNames,
                    index -> getOuter().viewModel.selectVersion(index)
            );
        }

        public void showAreaPicker(View v) {
            int top = v.getTop();
            int bottomToInput = binding.scrollView.getHeight() + binding.commitText.getHeight();
            // move = view top + 210dp − (scroll view height + commit button height). For example,
            // top 900, 210dp = 630 at density 3, heights 1200 and 150 give 900 + 630 − 1350 = 180.
            int move = top + DensityUtil.dp(210.0F) - bottomToInput;
            // Scrolls only when move is past the current offset, so this never scrolls the form
            // back up.
            if (move > binding.scrollView.getScrollY()) {
                binding.scrollView.scrollTo(0, move);
            }
            FeedbackChooseUtil.showChooseWithResId(getContext(), v,
                    binding.appearRateText.getText().toString(),
                    binding.appearRateText.getTextColors(),
                    viewModel.rateLabelRes,
                    index -> getOuter().viewModel.selectRate(index)
            );
        }

        public void showProductPicker(View v) {
            // Shows the advice type labels from adviceLabelRes, and the picked index goes to
            // selectAdviceType.
            FeedbackChooseUtil.showChooseWithResId(getContext(), v,
                    binding.adviceTypeText.getText().toString(),
                    binding.adviceTypeText.getTextColors(),
                    viewModel.adviceLabelRes,
                    index -> getOuter().viewModel.selectAdviceType(index)
            );
        }

        private FeedbackEditFragment getOuter() {
            return FeedbackEditFragment.this;
        }
    }

    public static void refreshSubmitState(FeedbackEditFragment fragment) {
        fragment.updateSubmitState();
    }

    public static void showErrorDialog(FeedbackEditFragment fragment, String err) {
        // Builds a ConfirmDialog with only a title, taken from the given text.
        new ConfirmDialog.Builder(fragment.getContext(), 0)
                .setTitle(err)
                .show(fragment.getChildFragmentManager());
    }

}
