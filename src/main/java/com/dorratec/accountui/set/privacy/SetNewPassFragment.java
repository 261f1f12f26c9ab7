/*
 * A screen where the user types a new password twice and submits it through the shared
 * AccountSettingsViewModel. Each edit in either password field recomputes resetPassFlag, which is
 * true only while both fields hold text. On submit, the first entry must pass
 * ValidateUtil.checkPassword and must equal the second before resetPassword is called. Observers
 * turn loading into a waiting dialog, dialogMessages into a toast, toastMessages into a dialog,
 * and a true bindSuccessEvent into finishing the activity. viewModel is set in onAttach, which
 * runs before onViewCreated wires the binding and observers.
 */
package com.dorratec.accountui.set.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.ui.WaitingDialog;

import com.dorratec.account.me.account.util.ValidateUtil;

import app.textbinding.ResourceUtil;

import app.fragment.FragmentResources;

import app.account.ui.TextViewUtils;
import app.account.ui.ViewModelUtils;

import account.binding.SetNewPassBinding;

import account.viewmodel.AccountSettingsViewModel;

import ui.dialog.DialogFactory;

import navigation.NavigationHelper;

import callback.ApiCallback;

public class SetNewPassFragment extends BaseAccountFragment {

    /**
     * Obtained against the host activity, not this fragment, through ViewModelUtils in onAttach.
     */
    public AccountSettingsViewModel viewModel;
    public SetNewPassBinding binding;

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.set_private_set_new_pass_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        super.onBindingCreated(viewDataBinding);
        // The cast holds only while getLayoutId points at the layout that generates
        // SetNewPassBinding.
        binding = (SetNewPassBinding) viewDataBinding;
        // The layout sends submit and back clicks to this presenter.
        binding.setPresenter(new ClickHandler());
        binding.setDarkMode(AccountConfig.isDarkMode());
        // Button tint and text colour are chosen once, from dark mode at binding time.
        binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), AccountConfig.isDarkMode() ? com.dorratec.accountui.R.color.selector_private_btn_dark_bg : com.dorratec.accountui.R.color.selector_private_btn_bg));
        binding.submitButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), AccountConfig.isDarkMode() ? com.dorratec.accountui.R.color.selector_white_2_30 : com.dorratec.accountui.R.color.selector_black_2_30));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must be set before onViewCreated, because initPassInput and observeViewModel read it.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), AccountSettingsViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPassInput hands the binding its viewModel before the watchers and observers start
        // using it.
        initPassInput();
        initTexts();
        bindPassWatchers();
        observeViewModel();
    }


    private void initPassInput() {
        binding.setViewModel(viewModel);
        // The first field's hint depends on isNewPasswordMode: me_input_set_pass when it is set,
        // me_input_pass otherwise.
        binding.firstPassView.setTextHint(ResourceUtil.getString(getResources(), AccountConfig.isNewPasswordMode() ? R.string.me_input_set_pass : R.string.me_input_pass));
    }

    private void bindPassWatchers() {
        // Both watchers read both fields' current values, so typing in either one updates the flag
        // from the full state.
        binding.firstPassView.setOnTextChangedListener(s -> updateSubmitEnabled(binding.firstPassView.getPass(), binding.secondPassView.getPass()));
        binding.secondPassView.setOnTextChangedListener(s -> updateSubmitEnabled(binding.firstPassView.getPass(), binding.secondPassView.getPass()));
    }

    private void observeViewModel() {
        // The observers are tied to the view lifecycle owner and stop when the view is destroyed.
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.dismiss();
            }
        });
        viewModel.dialogMessages.observe(getViewLifecycleOwner(), message -> {
            ToastUtil.show(ApiCallback.getMessage(getContext(), message));
        });
        viewModel.bindSuccessEvent.observe(getViewLifecycleOwner(), success -> {
            // The activity can be gone when the event arrives, so finishing happens only when it
            // is still attached.
            if (success && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        viewModel.toastMessages.observe(getViewLifecycleOwner(), message -> {
            DialogFactory.createDialog(getContext())
                    .setTitle(ApiCallback.getMessage(getContext(), message))
                    .show(getChildFragmentManager());
        });
    }

    private void initTexts() {
        Context context = requireContext();
        binding.titleText.setText(FragmentResources.getString(context, R.string.me_set_new_pass));
        TextViewUtils.setTextFromResource(context, R.string.me_input_set_pass, binding.hintText);
        TextViewUtils.setTextFromResource(context, R.string.me_confirm_revision, binding.submitButton);
    }


    private void updateSubmitEnabled(String firstPass, String secondPass) {
        // For example, "abc" and "" give false, and "abc" and "x" give true.
        viewModel.resetPassFlag.setValue(!TextUtils.isEmpty(firstPass) && !TextUtils.isEmpty(secondPass));
    }

    public class ClickHandler {

        /**
         * Checks run in order: format first, then equality, then resetPassword. A failure posts a
         * string to toastMessages, which observeViewModel shows as a dialog, and returns without
         * calling the view model.
         */
        public void onSubmitClick(View view) {
            String pass = binding.firstPassView.getPass();
            if (!ValidateUtil.checkPassword(pass)) {
                MessageInfo.setMessage(viewModel.toastMessages, R.string.me_pass_error);
                return;
            }
            // For example, "abc123" against "abc124" fails here and posts me_pass_not_equal.
            if (!pass.equals(binding.secondPassView.getPass())) {
                MessageInfo.setMessage(viewModel.toastMessages, R.string.me_pass_not_equal);
                return;
            }
            viewModel.resetPassword(pass);
        }

        public void onBackClick(View view) {
            // A fast repeated tap is ignored, so the activity is not finished twice.
            if (NavigationHelper.isFastClick(view)) {
                return;
            }
            ActivityCompat.finishAfterTransition(requireActivity());
        }

    }
}
