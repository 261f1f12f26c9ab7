/*
 * Progress dialog that cannot be dismissed by the user. newInstance turns off cancelling,
 * getLayoutId names the layout to inflate, and onBindingCreated fills the title from a string
 * resource.
 */
package com.dorratec.accountui.account;

import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcoreui.R;
import com.dorratec.component.dialogfragment.BaseBindingDialogFragment;

import account.binding.MeAccountSelfLoginDialogBinding;
import app.fragment.FragmentResources;

/**
 * Shown while a new account signs in by itself after registering.
 */
public class SelfLoginDialog extends BaseBindingDialogFragment {

    public static SelfLoginDialog newInstance() {
        SelfLoginDialog dialog = new SelfLoginDialog();
        // Back and touches outside do not close it, so the code that shows it must dismiss it
        // itself.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        // The binding that onBindingCreated casts to MeAccountSelfLoginDialogBinding must come
        // from this layout, or the cast fails.
        return com.dorratec.accountui.R.layout.me_account_self_login_dialog;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        ((MeAccountSelfLoginDialogBinding) binding).tvTitle.setText(FragmentResources.getString(requireContext(), R.string.me_self_logining));
    }
}
