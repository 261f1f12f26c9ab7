/*
 * Hosts the main navigation graph in R.id.container, watches MainViewModel for a new version and
 * for a forced logout, and starts the terms, version and account checks on creation.
 * onActivityResult routes results from other screens by request code: device screens, the
 * agreement pages, the avatar picker, and otherwise the country chooser.
 */
package com.dorratec.remote;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.remote.camera.CameraMainActivity;
import com.dorratec.remote.connect.ConnectActivity;
import com.dorratec.remote.set.edit.AvatarPicker;
import com.dorratec.remote.splash.AgreePrivateDialog;
import com.dorratec.remote.update.UpdateDialog;
import com.dorratec.ui.ConfirmDialog;

import app.main.BaseController;
import app.main.DialogFragmentHandler;
import app.main.MainViewModel;
import app.settings.UserProfileViewModel;

/**
 * 唯一的主界面：承载导航图（启动页 → 首页 → 设置），启动时检查服务条款、版本和账号，并分发各界面的返回结果
 */
public class MainActivity extends BaseController {
    /**
     * 连接界面和相机界面都用这个请求码启动
     */
    public static final int REQUEST_DEVICE = 1000;
    /**
     * Result codes a device screen returns with REQUEST_DEVICE to choose which screen opens next.
     */
    public static final int RESULT_TO_CAMERA = 1003;
    public static final int RESULT_TO_SCAN = 1002;

    public MainViewModel viewModel;
    public NavHostFragment navHostFragment;

    public MainActivity() {
        super(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        // Only a fresh start creates the host; commitNow attaches it at once, so navHostFragment
        // is usable when this method returns.
        if (savedInstanceState == null) {
            navHostFragment = NavHostFragment.create(R.xml.nav_main);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commitNow();
        } else {
            // After recreation the fragment manager has already restored the host, so it is looked
            // up instead of a second one being added.
            navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Each emitted version shows a new UpdateDialog.
        viewModel.versionInfo.observe(this, versionInfo ->
                UpdateDialog.newInstance(versionInfo).show(getSupportFragmentManager(), UpdateDialog.class.getSimpleName()));
        // The emitted value is ignored: any emission shows a single-button dialog about the
        // logout.
        viewModel.kickedOut.observe(this, kickedOut -> new ConfirmDialog.Builder(this, 0)
                .setTitle(R.string.me_cancellation_logout)
                .setMessage(R.string.me_cancellation_resume)
                .setConfirmButton(new DialogFragmentHandler())
                .setSingleButton()
                .show(getSupportFragmentManager()));
        // The checks run on every creation, including recreation.
        viewModel.checkTerms(this);
        viewModel.checkVersion();
        viewModel.checkAccount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code from a device screen, for example RESULT_CANCELED, does nothing.
        if (requestCode == REQUEST_DEVICE) {
            if (resultCode == RESULT_TO_CAMERA) {
                CameraMainActivity.start(this);
            } else if (resultCode == RESULT_TO_SCAN) {
                ConnectActivity.start(this);
            }
        } else if (requestCode == AgreePrivateDialog.REQUEST_USER_AGREEMENT || requestCode == AgreePrivateDialog.REQUEST_PRIVACY_POLICY) {
            // 协议页由 Activity 启动，结果转给启动页里的同意弹窗
            Fragment page = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            // The dialog lives in the child fragment manager of the current navigation page; when
            // no page or no dialog is found, the result is dropped.
            Fragment agree = page == null ? null : page.getChildFragmentManager().findFragmentByTag(AgreePrivateDialog.TAG);
            if (agree != null) {
                agree.onActivityResult(requestCode, resultCode, data);
            }
        } else if (AvatarPicker.isImageRequest(requestCode)) {
            AvatarPicker.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else {
            // Every remaining request is offered to the country chooser; a null result leaves the
            // profile unchanged.
            CountryInfo countryInfo = CountryChooseActivity.getCountryResult(requestCode, resultCode, data);
            if (countryInfo != null) {
                new ViewModelProvider(this).get(UserProfileViewModel.class).setCountry(countryInfo.getCountryName());
            }
        }
    }
}
