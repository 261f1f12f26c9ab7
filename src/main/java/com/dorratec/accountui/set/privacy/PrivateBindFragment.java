/*
 * Entry screen for account binding. It offers one route to bindSuccessFragment and one to
 * third-party binding, plus a back action that finishes the activity when there is nothing to go
 * up to. The click handler and the dark-theme flag are set on the binding when it is created, and
 * onViewCreated fills in the title and the two entry labels.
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

import app.account.ui.TextViewUtils;

import databinding.PrivateBindFragmentBinding;

import navigation.NavigationHelper;

/**
 * 绑定界面
 *
 */

public class PrivateBindFragment extends BaseAccountFragment {

    public class PrivateBindClickHandler {
        public void onBackClick(View view){
            // When navigateUp reports false, the activity finishes with its exit transition, so
            // back still leaves the screen.
            if(!NavigationHelper.navigateUp(view)) {
                ActivityCompat.finishAfterTransition(requireActivity());
            }
        }

        public void onBindAccount(View view) {
            // Goes directly to bindSuccessFragment, which chooses its actions from the shared
            // bindStatus.
            NavigationHelper.navigate(view, R.id.bindSuccessFragment);
        }

        public void onBindThird(View view){
            NavigationHelper.navigate(view, R.id.bindThirdFragment);
        }
    }

    public PrivateBindFragmentBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.set_private_bind_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        this.binding = (PrivateBindFragmentBinding) binding;
        this.binding.setPresenter(new PrivateBindClickHandler());
        // Passes the dark-theme flag to the layout's agreeEnabled variable.
        this.binding.setAgreeEnabled(AccountConfig.isDarkTheme());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context ctx = requireContext();
        // Title and the two entry labels, taken from the accountcoreui resources.
        binding.titleText.setText(
                FragmentResources.getString(ctx, com.dorratec.accountcoreui.R.string.set_private_account_bind));
        TextViewUtils.setTextFromResource(ctx, com.dorratec.accountcoreui.R.string.set_private_account_bind_title, binding.bindAccountText);
        TextViewUtils.setTextFromResource(ctx, com.dorratec.accountcoreui.R.string.set_bind_private_third, binding.bindThirdText);
    }
}
