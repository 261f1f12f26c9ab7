/*
 * Shows the account landing screen with either a looping background video or a static image, and
 * buttons for login, register and third-party login. It reacts to events that the activity-scoped
 * AccountViewModel publishes. The binding arrives in onCreateTask, where a ClickProxy is attached;
 * onViewCreated then sets up the background, seeds the country code and subscribes observers tied
 * to the view lifecycle. The video position is saved in onPause, restored in onResume and playback
 * is stopped in onDestroyView. Clicks either navigate through AccountMainFragmentDirections or set
 * view-model values that the observers turn into dialogs, toasts, finishing or navigation.
 */
package com.dorratec.account.me.account;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.AccountConfig;
import com.dorratec.account.R;
import com.dorratec.account.data.me.ThirdPlatform;
import com.dorratec.account.databinding.MeAccountMainFragBinding;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.util.Screens;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

public class AccountMainFragment extends BaseBindingFragment {

    private MeAccountMainFragBinding mBinding;
    private AccountViewModel mViewModel;
    /**
     * Playback position in milliseconds, saved on pause so onResume restarts the video where it
     * stopped; it is 0 before the first pause.
     */
    private int mCurPosition;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requested with the activity as owner, so this fragment shares the view model with
        // AccountActivity.
        mViewModel = ViewModelProviders.of(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_account_main_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding binding) {
        super.onCreateTask(binding);
        // The cast relies on getLayoutId returning me_account_main_frag, whose binding class this
        // is.
        mBinding = (MeAccountMainFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBg();
        initData();
        initObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AccountConfig.isAccountBgImg()) {
            // Runs only in video mode; on the first resume mCurPosition is 0, so playback starts
            // from the beginning.
            mBinding.videoBg.seekTo(mCurPosition);
            mBinding.videoBg.start();
        }
    }

    @Override
    public void onPause() {
        if (!AccountConfig.isAccountBgImg()) {
            // Read before pausing, so onResume can seek back to this exact point.
            mCurPosition = mBinding.videoBg.getCurrentPosition();
            mBinding.videoBg.pause();
        }
        super.onPause();
    }

    private void initBg() {
        if (!AccountConfig.isAccountBgImg()) {
            mBinding.ivBg.setVisibility(View.GONE);
            mBinding.videoBg.setVisibility(View.VISIBLE);
            // A null controller keeps playback controls from appearing over the background.
            mBinding.videoBg.setMediaController(null);
            // Scaling needs the video's dimensions, which are only known once the player is
            // prepared.
            mBinding.videoBg.setOnPreparedListener(mp -> {
                scaleVideo(mp);
                mp.setLooping(true);
            });
            // Returning true marks every playback error as handled, so VideoView shows no error
            // dialog.
            mBinding.videoBg.setOnErrorListener((mp, what, extra) -> true);
            // With no configured path, no video is loaded or started.
            if (!TextUtils.isEmpty(AccountConfig.getMainBgVideoPath())) {
                mBinding.videoBg.setVideoPath(AccountConfig.getMainBgVideoPath());
                mBinding.videoBg.start();
            }
        } else {
            mBinding.ivBg.setVisibility(View.VISIBLE);
            mBinding.videoBg.setVisibility(View.GONE);
        }
        if (!AccountConfig.getThirdEnable()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.tvRegister
                    .getLayoutParams();
            if (params != null) {
                // This branch runs only when third-party login is disabled, so the condition
                // always picks 32dp here.
                params.bottomMargin = Screens
                        .dp2px(AccountConfig.getThirdEnable() ? 20.0f : 32.0f);
                mBinding.tvRegister.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!AccountConfig.isAccountBgImg()) {
            mBinding.videoBg.stopPlayback();
        }
        super.onDestroyView();
    }

    private void initData() {
        // Seeds the default country code; a country chosen through AccountActivity's
        // onActivityResult later replaces it.
        mViewModel.countryCode.setValue("86");
    }

    private void initObserver() {
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // not doubled when it is recreated.
        mViewModel.accountMainEnable.observe(getViewLifecycleOwner(), enable -> {
        });
        mViewModel.showLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                WaitingDialog.showDialogUncancel(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });
        mViewModel.toast.observe(getViewLifecycleOwner(), Toasts::show);
        // Each error message becomes the title of a confirm dialog shown through the child
        // fragment manager.
        mViewModel.errorDialog.observe(getViewLifecycleOwner(), msg -> ((ConfirmDialog.Builder) new ConfirmDialog.Builder(
                getContext())
                .setTitle(msg)).show(getChildFragmentManager()));
        mViewModel.finish.observe(getViewLifecycleOwner(), finish -> {
            if (finish && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        // A true goNext moves to the third-party binding screen; false is ignored.
        mViewModel.goNext.observe(getViewLifecycleOwner(), finish -> {
            if (finish) {
                NavUtils.navigation(AccountMainFragment.this,
                        AccountMainFragmentDirections
                                .actionAccountFragmentToThirdBindFragment());
            }
        });
    }


    private void scaleVideo(MediaPlayer mp) {
        // Example: a 1920x1080 video in a 1080x1920 view gives 1.778 / 0.5625, about 3.16, so the
        // width is scaled by 3.16 around the view's centre.
        float videoProportion = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
        float screenProportion = (float) mBinding.videoBg
                .getWidth() / (float) mBinding.videoBg.getHeight();
        float scale = videoProportion / screenProportion;
        // A video wider than the view is stretched horizontally by the ratio; a narrower one is
        // stretched vertically by its inverse.
        if (scale >= 1.0f) {
            mBinding.videoBg.setScaleX(scale);
        } else {
            mBinding.videoBg.setScaleY(1.0f / scale);
        }
    }

    public class ClickProxy {

        public void goBack(View view) {
            // The finish observer in initObserver then ends the activity after its transition.
            mViewModel.finish.setValue(true);
        }

        public void goLogin(View view) {
            NavUtils.navigation(view, AccountMainFragmentDirections
                    .actionAccountFragmentToLoginFragment());
        }

        public void goRegister(View view) {
            NavUtils.navigation(view, AccountMainFragmentDirections
                    .actionAccountFragmentToRegisterFragment());
        }

        public void thirdLogin(ThirdPlatform thirdPlatform) {
            // Hands the login to the view model together with the fragment's root view.
            mViewModel.thirdLogin(getView(), thirdPlatform);
        }
    }

}
