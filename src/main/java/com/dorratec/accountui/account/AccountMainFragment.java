/*
 * Shows the account entry screen with either a looping video or a static image behind buttons for
 * login, registration and third-party login. It shares the activity's AccountViewModel: clicks
 * call into it, and observers started in onViewCreated turn its loading, toast, success and
 * code-sent values into a waiting dialog, toasts, dialogs, navigation or finishing the activity.
 * When the background is not static, the video's position is saved in onPause, restored in
 * onResume, and the player is released in onDestroyView.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.WaitingDialog;

import app.fragment.FragmentResources;

import app.account.ui.AccountNavActions;
import app.account.ui.TextViewUtils;
import app.account.ui.ViewModelUtils;

import account.binding.FragmentAccountMainBinding;

import account.viewmodel.AccountViewModel;

import session.SessionManager;

import ui.dialog.DialogFactory;

import navigation.NavigationHelper;

import callback.ApiCallback;

public class AccountMainFragment extends BaseBindingFragment {

    /**
     * Set in onBindingCreated; the lifecycle methods below use it and assume the view exists.
     */
    public FragmentAccountMainBinding h;

    public AccountViewModel vm;

    /**
     * Playback position taken in onPause and sought back to in onResume; before the first pause it
     * is 0, so playback starts from the beginning.
     */
    public int savedPosition;

    //<editor-fold desc="override">
    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_account_main_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // The click handler is passed to the layout as its data variable, so layout click bindings
        // call MainClickHandler's methods.
        h = (FragmentAccountMainBinding) binding;
        h.setData(new MainClickHandler());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Obtained against the activity rather than this fragment, so values such as countryCode
        // are shared with the other account screens.
        vm = ViewModelUtils.obtainViewModel(requireActivity(), AccountViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // The video view is only prepared when the background is not static, so release is skipped
        // otherwise.
        if (!AccountConfig.isStaticBackground()) {
            h.mVideoBg.release(true);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (!AccountConfig.isStaticBackground()) {
            savedPosition = h.mVideoBg.getCurrentPosition();
            h.mVideoBg.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AccountConfig.isStaticBackground()) {
            h.mVideoBg.seekTo(savedPosition);
            h.mVideoBg.start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setDefaultCountryCode runs each time the view is created, so it resets countryCode in
        // the shared view model to 86 over any earlier value.
        setupVideo();
        setDefaultCountryCode();
        bindLoginTexts();
        observeViewModel();
    }
    //</editor-fold>

    private void setDefaultCountryCode() {
        vm.countryCode.setValue("86");
    }

    private void observeViewModel() {
        vm.thirdLoginActive.observe(getViewLifecycleOwner(), active -> {
        });
        // True shows the blocking waiting dialog and false hides it, so each loading start needs a
        // later false to clear the dialog.
        vm.loading.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.hide();
            }
        });
        // Success messages are short toasts, while errors below open a dialog the user has to
        // dismiss.
        vm.successToast.observe(getViewLifecycleOwner(), info -> ToastUtil.show(ApiCallback.getMessage(getContext(), info)));
        vm.errorToast.observe(getViewLifecycleOwner(), info ->
                DialogFactory.createDialog(getContext())
                        .setTitle(ApiCallback.getMessage(getContext(), info))
                        .show(getChildFragmentManager()));
        // Set to true by a completed login or by onCloseClick; either way the whole activity
        // finishes with its exit transition. The null check covers an emission after the fragment
        // has detached.
        vm.loginSuccess.observe(getViewLifecycleOwner(), success -> {
            if (success && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        // Once a code is sent, the flow continues on the third-party bind screen.
        vm.codeSent.observe(getViewLifecycleOwner(), success -> {
            if (success) {
                NavigationHelper.navigate(this, AccountNavActions.toThirdBindFragment());
            }
        });
        // Confirming undoes the account's deletion and logs in again. Cancelling only dismisses the dialog.
        vm.infoToast.observe(getViewLifecycleOwner(), info ->
                DialogFactory.createDialog(getContext())
                        .setTitle(ApiCallback.getMessage(getContext(), info))
                        .setConfirmButton(dialog -> onConfirmDialog())
                        .setCancelButton(dialog -> {
                        })
                        .show(getChildFragmentManager()));
    }

    private void bindLoginTexts() {
        Context context = requireContext();
        h.mTvLoginLabel.setText(FragmentResources.getString(context, R.string.me_login));
        TextViewUtils.setTextFromResource(context, R.string.me_register, h.mTvRegister);
        TextViewUtils.setTextFromResource(context, R.string.me_third_title, h.mTvThirdLogin);
    }

    public class MainClickHandler {
        public void onCloseClick(View view) {
            // Closing reuses the loginSuccess path, so the activity finishes exactly as it does
            // after a login.
            vm.loginSuccess.setValue(Boolean.TRUE);
        }

        public void onUserAgreementClick(View view) {
            NavigationHelper.navigate(view, AccountNavActions.toLoginFragment());
        }

        public void onPrivacyClick(View view) {
            NavigationHelper.navigate(view, AccountNavActions.toRegisterFragment());
        }

        public void onThirdLogin(ThirdPlatform app) {
            // Login runs in the view model with the configured third-party settings; its outcome
            // arrives through the observers above.
            vm.loginThirdParty(app, AccountConfig.getThirdLoginConfig());
        }
    }

    /**
     * Called from the confirm button of the infoToast dialog.
     */
    public final void onConfirmDialog() {
        vm.verifyTicketAndThirdLogin();
    }

    /**
     * Exactly one of the video view and the static image is made visible.
     */
    public final void setupVideo() {
        if (!AccountConfig.isStaticBackground()) {
            h.mIvBackground.setVisibility(View.GONE);
            h.mVideoBg.setVisibility(View.VISIBLE);
            h.mVideoBg.setMediaControllerDefault(false);
            h.mVideoBg.prepare();
            h.mVideoBg.setLoopPlay(true);
            // playback errors are reported as handled
            h.mVideoBg.setOnErrorListener((player, what, extra) -> true);

            // The video is started here only when a path is stored. With an empty or null path it
            // is prepared and set to loop but not started here, although onResume still calls
            // start.
            if (!TextUtils.isEmpty(SessionManager.getVideoPath())) {
                // A cover id of -1 means no cover; any other id is shown as a cover stretched to
                // the view's bounds.
                final int coverId = SessionManager.getCoverResId();
                if (coverId != -1) {
                    h.mVideoBg.setCoverScaleType(ImageView.ScaleType.FIT_XY);
                    h.mVideoBg.setCoverDrawableId(coverId);
                    h.mVideoBg.setShowCover(true);
                }
                h.mVideoBg.setVideoPath(SessionManager.getVideoPath());
                h.mVideoBg.start();
            }
        } else {
            h.mIvBackground.setVisibility(View.VISIBLE);
            h.mVideoBg.setVisibility(View.GONE);
        }
        // The register text's bottom margin is only changed when the layout is not compact, and in
        // that branch the expression yields 32dp.
        if (!AccountConfig.compactLayout) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) h.mTvRegister.getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = DensityUtil.dpToPx(AccountConfig.compactLayout ? 20f : 32f);
                h.mTvRegister.setLayoutParams(lp);
            }
        }
    }

}
