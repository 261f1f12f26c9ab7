/*
 * Lists the third-party account links and lets the user link or unlink each platform through the
 * activity-shared settings view model. onViewCreated gives the view model to the layout and
 * requests the bindings. It then watches networkState to drive the status view, waiting dialog,
 * toasts and error dialog, and finally sets the fixed labels and the retry action. For each
 * platform, the click handler uses hasNickname to choose the path: entries where it is true get a
 * confirmation dialog before unbindThirdPlatform, and all other entries start bindThirdPlatform
 * with the app's third-login config.
 */
package com.dorratec.accountui.set.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.ui.WaitingDialog;

import app.textbinding.ResourceUtil;

import app.fragment.FragmentResources;

import app.account.ui.NoOpDialogListener;
import app.account.ui.ViewModelUtils;
import app.account.ui.TextViewUtils;

import account.binding.BindThirdFragBinding;

import account.viewmodel.AccountSettingsViewModel;

import ui.dialog.DialogFactory;

import navigation.NavigationHelper;

import callback.ApiCallback;

/**
 * 第三方绑定界面
 *
 */

public class BindThirdFragment extends BaseAccountFragment {

    public BindThirdFragBinding binding;

    public AccountSettingsViewModel viewModel;

    public class BindThirdClickHandler {
        public void onBackClick(View view){
            NavigationHelper.navigateUp(view);
        }

        public void unbindPlatform(ThirdPlatform platform, BindThirdEntity entity) {
            if (viewModel.hasNickname(entity)) {
                // The title fills the platform's app name into the confirm-removal string.
                DialogFactory.createDialog(getContext())
                        .setTitle(ResourceUtil.getFormattedString(getResources(), R.string.set_remove_bind_confirm, ResourceUtil.getString(getResources(), platform.getAppName())))
                        .setCancelButton(
                                new NoOpDialogListener(0)
                        )
                        .setConfirmButton(
                                (DialogFragment dialog) -> BindThirdFragment.getViewModel(getOuterFragment()).unbindThirdPlatform(platform, entity.id)
                        )
                        .show(getChildFragmentManager());
            } else {
                // Linking starts at once, with no confirmation.
                viewModel.bindThirdPlatform(platform, AccountConfig.getThirdLoginConfig());
            }
        }

        public static void onConfirmDismissed(DialogFragment dialog) {}

        public static void onConfirmCancelled(DialogFragment dialog) {}

        private BindThirdFragment getOuterFragment() {
            return BindThirdFragment.this;
        }
    }

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.set_private_bind_third_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        this.binding = (BindThirdFragBinding) binding;
        this.binding.setListener(new BindThirdClickHandler());
        // Passes the dark-theme flag to the layout's lightTheme variable.
        this.binding.setLightTheme(AccountConfig.isDarkTheme());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity, so networkState and the binding data are shared with the other
        // settings screens.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(),AccountSettingsViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeBindState();
        setupShareLabels();
        setupErrorRetry();
    }

    private void observeBindState() {
        binding.setViewModel(viewModel);
        // Requested with true each time the view is created; the retry listener makes the same
        // call.
        viewModel.loadThirdBindings(true);
        viewModel.networkState.observe(getViewLifecycleOwner(), networkState -> {
            // A null state is ignored.
            if(networkState != null){
                int errorCode = networkState.errorCode;
                // The message is converted once before the switch, and the show_error_page check
                // compares this converted text.
                String msg = ApiCallback.getMessage(getContext(), networkState.errorMsg);
                switch (networkState.status){
                    // Each case first hides the status view, so only the outcome handled below is
                    // visible.
                    case SUCCESS:
                        binding.statusView.hideAll();
                        WaitingDialog.hideLoading();
                        // A success can carry a message, which is shown as a toast; an empty one
                        // shows nothing.
                        if(!TextUtils.isEmpty(msg)){
                            ToastUtil.show(msg);
                        }
                        break;
                    case FAILED:
                        binding.statusView.hideAll();
                        WaitingDialog.hideLoading();
                        // Error code 208 is checked first and gets a dialog with only a title.
                        // Other failures show the error page when the message is show_error_page,
                        // or else a toast if the message is not empty. For example, code 208 opens
                        // the dialog even when the message is show_error_page.
                        if (208 == errorCode) {
                            DialogFactory.createDialog(getContext())
                                    .setTitle(msg)
                                    .show(getChildFragmentManager());
                        } else if ("show_error_page".equals(msg)) {
                            binding.statusView.showError();
                        } else if(!TextUtils.isEmpty(msg)){
                            ToastUtil.show(msg);
                        }
                        break;
                    // While a request runs, the status view is cleared and the waiting dialog
                    // covers the screen.
                    case RUNNING:
                        binding.statusView.hideAll();
                        WaitingDialog.showLoading(getActivity());
                        break;
                    // Any other status leaves the views as they are.
                    default:
                }
            }
        });
    }

    private void setupErrorRetry() {
        // Retry repeats the initial load with the same argument.
        binding.statusView.setOnClickErrorListener((view) -> BindThirdFragment.this.viewModel.loadThirdBindings(true));
    }

    private void setupShareLabels() {
        Context ctx = requireContext();
        // Fixed labels: the section name and the four platform names.
        binding.nameText.setText(
                FragmentResources.getString(ctx, R.string.set_bind_private_third));
        TextViewUtils.setTextFromResource(ctx, R.string.share_we_chat, binding.bindText);
        TextViewUtils.setTextFromResource(ctx, R.string.share_weibo, binding.descText);
        TextViewUtils.setTextFromResource(ctx, R.string.share_qq, binding.subtitleText);
        TextViewUtils.setTextFromResource(ctx, R.string.share_facebook, binding.titleText);
    }

    public static AccountSettingsViewModel getViewModel(BindThirdFragment fragment) {
        return fragment.viewModel;
    }
}
