/*
 * Shows the About screen with the app name and version, an update check, a store link, and the
 * agreement, privacy and ICP pages. onCreateView builds the data binding and click handler, then
 * onViewCreated attaches AboutViewModel, fills in the version text and starts observing. Update
 * results arrive through versionInfo and open a confirmation dialog whose download button starts
 * the APK download service. Cache messages arrive through cacheMessage and become toasts.
 * Observers use the view lifecycle owner, so they stop when the view is destroyed.
 */
package com.dorratec.remote.set;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ColorUtil;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.splash.terms.AgreementActivity;
import com.dorratec.remote.update.DownloadAPKService;
import com.dorratec.terms.TermsUrls;
import com.dorratec.ui.ConfirmDialog;

import app.binding.FragmentSetAboutBinding;
import navigation.NavigationHelper;
import app.settings.AboutViewModel;
import app.fragment.FragmentResources;
import app.account.ui.ViewModelUtils;

/**
 * 关于页面
 */

public class SetAboutFragment extends BaseFragment {

    public FragmentSetAboutBinding binding;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.set_about_frag, container, false);
        binding.setLifecycleOwner(this);
        binding.setClick(new AboutClickHandler());
        binding.versionDetection.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    public AboutViewModel viewModel;

    private void initViewModel() {
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), AboutViewModel.class);
        viewModel.initLocale();
        // binding is set in onCreateView, which always runs before onViewCreated calls this
        // method.
        binding.setModel(viewModel);
    }

    private void observeData() {

        viewModel.versionInfo.observe(getViewLifecycleOwner(), this::showUpdateDialog);

        viewModel.cacheMessage.observe(getViewLifecycleOwner(), SetAboutFragment::showToast);
    }

    private static void showToast(final String msg) {
        // Empty or null messages are ignored, so clearing cacheMessage produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViewModel must run first because observeData reads viewModel, which is null until
        // then.
        initViewModel();
        bindVersionInfo();
        observeData();
    }

    private void bindVersionInfo() {
        binding.tvAppName.setText(AppUtils.getAppName());
        // Formats a fixed version string into the app_version resource text through ColorUtil.
        binding.tvAppVersion.setText(ColorUtil.formatString(requireContext(), R.string.app_version, "1.0.12", 40));
    }

    public final void showUpdateDialog(VersionInfo result) {
        // Each versionInfo value opens a new dialog. Downloading uses the result's file URL, and
        // cancel just dismisses.
        new ConfirmDialog.Builder(getContext(), 0)
                .setTitle(R.string.update_new_version)
                .setPositiveButton(R.string.update_download, dialog -> DownloadAPKService.start(SetAboutFragment.this.getActivity(), result.getFileURL()))
                .setCancelButton(dialog -> {
                })
                .show(getChildFragmentManager());
    }

    public class AboutClickHandler {

        public void onBack(View view) {
            NavigationHelper.navigateUp(view);
        }

        public void onLogout(View view) {
            // Starts an update check; any result is shown through the versionInfo observer, not
            // returned here.
            viewModel.checkUpdate();
        }

        public void openMarket(View view) {
            String appPackageName = AppUtils.getPackageName();
            try {
                // The market scheme opens an installed app store. If no activity handles it,
                // ActivityNotFoundException triggers the web store page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }

        public void openUserAgreement(View view) {
            // Opens the terms pages in an in-app web view, titled from string resources.
            SimpleWebViewActivity.start(requireActivity(),
                    FragmentResources.getString(requireContext(), R.string.user_agreement),
                    TermsUrls.getUserAgreementUrl());
        }

        public void openPrivacyPolicy(View view) {
            SimpleWebViewActivity.start(requireActivity(),
                    FragmentResources.getString(requireContext(), R.string.privacy_policy),
                    TermsUrls.getPrivacyPolicyUrl());
        }

        public void openIcpInfo(View view) {
            AgreementActivity.startWithBottomBar(requireActivity(),
                    FragmentResources.getString(view, R.string.icp_activity_title),
                    FragmentResources.getString(view.getContext(), R.string.icp_url), false);
        }

        public void consumeClick(View view) {
        }
    }


}
