/*
 * Lets the user pick a phone or an email way to reset the password, and passes the choice on
 * through bindPhoneFlag on the view model shared by the activity. The view model is obtained in
 * onAttach. When the binding is created it gets the click handler and the dark-theme flag, and
 * onViewCreated fills in the fixed texts.
 */
package com.dorratec.accountui.set.privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountui.R;

import app.fragment.FragmentResources;

import app.account.ui.ViewModelUtils;
import app.account.ui.TextViewUtils;

import account.binding.ChooseModifyPassBinding;

import account.viewmodel.AccountSettingsViewModel;

import navigation.NavigationHelper;

/**
 * 选择修改密码的方式
 *
 */
public class ChooseModifyPassFragment extends BaseAccountFragment {

    public ChooseModifyPassBinding binding;

    public AccountSettingsViewModel viewModel;

    public class ChooseModifyPassClickHandler {
        public void onBackClick(View view){
            // When navigateUp reports false, the activity finishes with its exit transition, so
            // back still leaves the screen.
            if(!NavigationHelper.navigateUp(view)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }

        /**
         * Phone sets bindPhoneFlag true and email sets it false. Both open the same screen, which
         * reads the flag from the shared view model.
         */
        public void onModifyByPhone(View view){
            viewModel.bindPhoneFlag.setValue(true);
            NavigationHelper.navigate(view, R.id.modifyPassFragment);
        }

        public void onModifyByEmail(View view){
            viewModel.bindPhoneFlag.setValue(false);
            NavigationHelper.navigate(view, R.id.modifyPassFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_private_choose_modify_pass;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        this.binding = (ChooseModifyPassBinding) binding;
        this.binding.setListener(new ChooseModifyPassClickHandler());
        // Passes the dark-theme flag to the layout's lightTheme variable.
        this.binding.setLightTheme(AccountConfig.isDarkTheme());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity; a fragment-scoped view model would keep bindPhoneFlag from
        // reaching modifyPassFragment.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(),AccountSettingsViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context ctx = requireContext();
        // Heading and the two option labels, taken from the accountcoreui resources.
        this.binding.contentText.setText(
                FragmentResources.getString(ctx, com.dorratec.accountcoreui.R.string.set_private_reset_pass));
        TextViewUtils.setTextFromResource(ctx, com.dorratec.accountcoreui.R.string.set_private_modify_by_phone, this.binding.subtitleText);
        TextViewUtils.setTextFromResource(ctx, com.dorratec.accountcoreui.R.string.set_private_modify_by_email, this.binding.titleText);
    }

    public static AccountSettingsViewModel getViewModel(ChooseModifyPassFragment fragment) {
        return fragment.viewModel;
    }
}
