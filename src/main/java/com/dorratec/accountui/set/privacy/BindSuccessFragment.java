/*
 * Shows the account's current binding and offers actions chosen by bindMode, which mirrors
 * bindStatus on the settings view model. The view model comes from the activity in onAttach, so it
 * is shared with the other settings screens. onResume reloads user info while logged in, and
 * onViewCreated wires the binding, the title, the loading dialog and the message toasts. Each
 * click handler sets bindPhoneFlag (true from onConfirmClick, false from onNextClick) before it
 * acts. In mode 3 the handlers open a remove-or-replace menu instead of navigating, and removal
 * asks for confirmation before it calls unbindAccount.
 */
package com.dorratec.accountui.set.privacy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.WaitingDialog;

import java.util.ArrayList;

import app.fragment.FragmentResources;

import app.account.ui.ViewModelUtils;

import account.binding.BindSuccessFragmentBinding;

import app.account.ui.NoOpDialogListener;

import account.viewmodel.AccountSettingsViewModel;

import ui.dialog.DialogFactory;

import navigation.NavigationHelper;

import callback.ApiCallback;

import com.dorratec.ui.ItemInfo;

public class BindSuccessFragment extends BaseAccountFragment {

    public AccountSettingsViewModel viewModel;
    /**
     * Stays 0 until bindStatus delivers a value. For any value outside 0 to 3, the click handlers
     * set bindPhoneFlag and then do nothing else.
     */
    public int bindMode = 0;

    public BindSuccessFragmentBinding binding;

    public class BindSuccessClickHandler {

        public void onBackClick(View view){
            if(!NavigationHelper.navigateUp(view)) {
                ActivityCompat.finishAfterTransition(requireActivity());
            }
        }

        public void onNextClick(View view){
            // Set before navigating so the next screen, which uses this same activity-scoped view
            // model, reads false.
            BindSuccessFragment.getViewModel(BindSuccessFragment.this).bindPhoneFlag.setValue(false);
            // Modes 0 and 1 open the normal bind screen, mode 2 opens the first change step, and
            // mode 3 opens the menu with isPhoneBind false. For example, mode 2 here goes to
            // bindChangeFirstFragment, while onConfirmClick sends mode 2 to bindNormalFragment.
            switch (bindMode){
                case 0:
                case 1:
                    NavigationHelper.navigate(view, com.dorratec.accountui.R.id.bindNormalFragment);
                    break;
                case 2:
                    NavigationHelper.navigate(view, com.dorratec.accountui.R.id.bindChangeFirstFragment);
                    break;
                case 3:
                    showActionMenu(view, false);
                    break;
            }
        }

        public void onConfirmClick(View view){
            BindSuccessFragment.getViewModel(BindSuccessFragment.this).bindPhoneFlag.setValue(true);
            // Same mapping as onNextClick with modes 1 and 2 swapped: 0 and 2 bind normally, 1
            // starts the change flow, and 3 opens the menu with isPhoneBind true.
            switch (bindMode){
                case 0:
                case 2:
                    NavigationHelper.navigate(view, com.dorratec.accountui.R.id.bindNormalFragment);
                    break;
                case 1:
                    NavigationHelper.navigate(view, com.dorratec.accountui.R.id.bindChangeFirstFragment);
                    break;
                case 3:
                    showActionMenu(view, true);
                    break;
            }
        }

    }

    public static AccountSettingsViewModel getViewModel(BindSuccessFragment fragment) {
        return fragment.viewModel;
    }

    public static int getBindMode(BindSuccessFragment fragment) {
        return fragment.bindMode;
    }

    public static void openActionMenu(BindSuccessFragment fragment, View view, boolean isPhoneBind) {
        fragment.showActionMenu(view, isPhoneBind);
    }

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.set_private_bind_success_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // Super runs first so the title and commit button are already sized before the binding is
        // cast to this screen's type.
        super.onBindingCreated(binding);
        this.binding = (BindSuccessFragmentBinding) binding;
        this.binding.setPresenter(new BindSuccessClickHandler());
        // Passes the dark-theme flag to the layout's enabled variable.
        this.binding.setEnabled(AccountConfig.isDarkTheme());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity rather than the fragment, so bindStatus, bindPhoneFlag and
        // loading are shared with the other settings screens.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), AccountSettingsViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is requested on every resume while logged in; logged-out users send no
        // request.
        if (AccountConfig.isLoggedIn()) {
            viewModel.loadUserInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        setupTitle();
        observeLoadingAndMessages();
    }

    private void bindViewModel() {
        binding.setViewModel(viewModel);
        // The observer is tied to the view lifecycle; bindMode keeps its last value until
        // bindStatus emits again.
        this.viewModel.bindStatus.observe(getViewLifecycleOwner(), integer -> bindMode = integer);
    }

    private void setupTitle() {
        Context ctx = requireContext();
        binding.titleView.setText(
                FragmentResources.getString(ctx, R.string.set_private_account_bind_title));
    }

    private void observeLoadingAndMessages() {
        this.viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            // Every change shows or hides the shared waiting dialog, so the dialog closes only
            // when loading turns false.
            if (loading) {
                WaitingDialog.showLoading(getActivity());
            } else {
                WaitingDialog.hideLoading();
            }
        });

        this.viewModel.dialogMessages.observe(getViewLifecycleOwner(),
                dialogMessage -> ToastUtil.show(ApiCallback.getMessage(getContext(), dialogMessage)));
    }

    public final void showActionMenu(View view, boolean isPhoneBind) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        ItemInfo clearItem;
        ItemInfo replaceItem;
        // In dark theme both items use the default colour of the dark button-text selector;
        // otherwise both use zyui_text_1.
        if(AccountConfig.isDarkTheme()){
            ColorStateList colorStateList = AppCompatResources.getColorStateList(requireContext(),com.dorratec.ui.R.color.selector_btn_text_dark_color);
            String clearHint = FragmentResources.getString(view, R.string.set_remove_bind);
            clearItem = new ItemInfo(clearHint, colorStateList.getDefaultColor());
            String replaceHint = FragmentResources.getString(view.getContext(), R.string.device_replace);
            replaceItem = new ItemInfo(replaceHint, colorStateList.getDefaultColor());
        }else {
            int color = ColorUtil.getColor(view, R.color.zyui_text_1);
            String clearBind = FragmentResources.getString(view.getContext(), R.string.set_remove_bind);
            clearItem = new ItemInfo(clearBind, color);
            String replaceBind = FragmentResources.getString(view.getContext(), R.string.device_replace);
            replaceItem = new ItemInfo(replaceBind, color);
        }
        // Order matters: index 0 is removal and index 1 is replacement, which the listener below
        // depends on.
        items.add(clearItem);
        items.add(replaceItem);
        BottomListDialog dialog = createListDialog();
        dialog.items = items;
        // Any other index is ignored. Replace always opens the first change step, whatever
        // isPhoneBind is.
        dialog.onItemClickListener = which -> {
            if( 0 == which){
                confirmRemoveBind(isPhoneBind);
            }else if( 1 == which){
                NavigationHelper.navigate(view, com.dorratec.accountui.R.id.bindChangeFirstFragment);
            }
        };
        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), BottomListDialog.class.getName());
    }

    public final void confirmRemoveBind(boolean isPhone) {
        // Cancel does nothing. Confirm calls unbindAccount with the same phone-or-email choice
        // that picked the title.
        DialogFactory.createDialog(getContext())
                .setTitle(isPhone ? R.string.set_remove_bind_phone : R.string.set_remove_bind_email)
                .setCancelButton(
                        new NoOpDialogListener(0)
                )
                .setConfirmButton(
                        (DialogFragment dialog) -> BindSuccessFragment.this.viewModel.unbindAccount(isPhone)
                )
                .show(getChildFragmentManager());
    }

    public static void onDialogDismissed(DialogFragment dialog) {}

    public static void onDialogCancelled(DialogFragment dialog) {}

}
