/*
 * Drives the launch screen in three stages. First a consent dialog appears until the user agrees.
 * On a later step the guide pager shows, as long as it has never been finished. After that the
 * fragment waits SPLASH_TIME for an ad whose file exists on disk. The ad is shown with a skip
 * countdown, and openHome is reached by skip, by the countdown, by video end or by video error.
 * Pending work (the delayed task and the timer) is cancelled in openHome and onDestroyView, so
 * nothing navigates after the view is gone.
 */
package com.dorratec.remote.splash;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.SplashAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding.SplashFragBinding;
import app.splash2.SplashErrorListener;
import app.splash2.SplashInfoListener;
import app.splash2.ViewListPagerAdapter;
import navigation.NavigationHelper;

/**
 * 启动页：首次启动先同意隐私协议，再播放引导页；之后每次启动展示开屏广告（图片或视频，倒计时跳过），然后进入首页
 */
public class SplashFragment extends BaseFragment {
    /**
     * 没有广告时启动页停留的时间
     */
    public static final long SPLASH_TIME = 1000L;
    /**
     * GUIDE_TITLES, GUIDE_DESCRIPTIONS and GUIDE_COLORS must have the same length. One page is
     * built per color, and showGuidePage then indexes the title and description arrays with that
     * page's position.
     */
    public static final int[] GUIDE_TITLES = {R.string.splash_guide_title1, R.string.splash_guide_title2};
    public static final int[] GUIDE_DESCRIPTIONS = {R.string.splash_guide_des1, R.string.splash_guide_des2};
    public static final int[] GUIDE_COLORS = {Color.parseColor("#E3F2FD"), Color.parseColor("#E8F5E9")};

    public SplashFragBinding binding;
    public SplashViewModel viewModel;
    public SplashAd splashAd;
    public CountDownTimer skipTimer;
    private Runnable splashTask;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        binding = SplashFragBinding.inflate(inflater, container, false);
        // Uses the view's lifecycle so LiveData in the layout updates only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setClickHandler(new ClickHandler());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once consent is saved, the dialog is never shown again and startSplash runs at once.
        if (viewModel.getAgreePrivatePlayed()) {
            startSplash();
            return;
        }
        AgreePrivateDialog dialog = AgreePrivateDialog.newInstance();
        dialog.setOnAgreeListener(v -> {
            viewModel.setAgreePrivatePlayed(true);
            // The dialog is removed before startSplash, so the guide or ad is not covered by it.
            getChildFragmentManager().beginTransaction().remove(dialog).commit();
            startSplash();
        });
        getChildFragmentManager().beginTransaction()
                .replace(R.id.agree_private_container, dialog, AgreePrivateDialog.TAG).commit();
    }

    /**
     * 未看过引导页时展示引导页，否则等待开屏广告
     */
    public void startSplash() {
        // A first launch goes to the guide and never queries an ad. The ad path begins only after
        // onGuideClick has saved the flag.
        if (!viewModel.getGuidePlayed()) {
            showGuide();
            return;
        }
        viewModel.querySplashAd();
        viewModel.getSplashAd().observe(getViewLifecycleOwner(), ad -> {
            // An ad counts only if its file exists. The first one accepted is kept, and the
            // observer is removed so later emissions cannot replace it.
            if (ad != null && new File(ad.getFilePath()).exists()) {
                splashAd = ad;
                // 一次启动只取一个广告：取到即记为已看，观看表一变查询会再选
                viewModel.getSplashAd().removeObservers(getViewLifecycleOwner());
            }
        });
        // Decides only once the delay ends. An ad that arrives after SPLASH_TIME (1000 ms) is not
        // shown, and the fragment goes home.
        splashTask = () -> {
            if (splashAd != null) {
                showAd(splashAd);
            } else {
                openHome();
            }
        };
        binding.getRoot().postDelayed(splashTask, SPLASH_TIME);
    }

    public void showGuide() {
        List<View> pages = new ArrayList<>();
        // Each dot is an 8 dp square with 4 dp on each side. Its color is set later by
        // showGuidePage.
        int dotSize = DensityUtil.dpToPx(8.0F);
        for (int color : GUIDE_COLORS) {
            View page = new View(requireContext());
            page.setBackgroundColor(color);
            pages.add(page);
            View dot = new View(requireContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            binding.guideIndicator.addView(dot, params);
        }
        binding.guidePager.setAdapter(new ViewListPagerAdapter(pages));
        binding.guidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showGuidePage(position);
            }
        });
        viewModel.setGuideShow(true);
        // The page listener only fires on a change, so the first page's text and dots are filled
        // in here.
        showGuidePage(0);
    }

    /**
     * 最后一页才显示“立即体验”
     */
    public void showGuidePage(int position) {
        viewModel.setGuideText(getString(GUIDE_TITLES[position]));
        viewModel.setGuideText2(getString(GUIDE_DESCRIPTIONS[position]));
        // With two titles only position 1 shows the go button.
        viewModel.setGuideGoShow(position == GUIDE_TITLES.length - 1);
        for (int i = 0; i < binding.guideIndicator.getChildCount(); i++) {
            binding.guideIndicator.getChildAt(i).setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
        }
    }

    public void showAd(SplashAd ad) {
        viewModel.isAdShow.setValue(true);
        viewModel.isAdVideo.setValue(ad.isVideo());
        if (ad.isVideo()) {
            // For a video the countdown waits for the first rendered frame through onVideoInfo. An
            // error goes home, and so does the end of playback.
            binding.adVideo.setOnInfoListener(new SplashInfoListener(this));
            binding.adVideo.setOnErrorListener(new SplashErrorListener(this));
            binding.adVideo.setOnCompletionListener(mp -> openHome());
            binding.adVideo.setVideoPath(ad.getFilePath());
            binding.adVideo.start();
        } else {
            // The bitmap is decoded on the calling thread, and the countdown starts at once.
            binding.adImage.setImageBitmap(BitmapFactory.decodeFile(ad.getFilePath()));
            startSkipCountdown();
        }
    }

    /**
     * 倒计时结束时，自动消失的广告进入首页；不自动消失的广告停在“跳过”
     */
    public void startSkipCountdown() {
        // Reads the splashAd field, not a parameter, so splashAd must already be set. showAd is
        // only reached with it set.
        int period = splashAd.getPeriod();
        viewModel.adSkipText.setValue(getString(R.string.splash_ad_skip, period));
        // Ticks every second. For example, period 5 runs 5000 ms, and a tick with 3400 ms left
        // shows ceil(3.4) = 4.
        skipTimer = new CountDownTimer(period * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                viewModel.adSkipText.setValue(getString(R.string.splash_ad_skip, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                viewModel.adSkipText.setValue(getString(R.string.splash_skip));
                // An ad that does not disappear by itself only changes its label when the timer
                // ends. The user then has to press skip.
                if (splashAd.isAutoDisappear()) {
                    openHome();
                }
            }
        }.start();
    }

    public void openHome() {
        if (skipTimer != null) {
            // Cancelled first so onFinish cannot navigate a second time after leaving.
            skipTimer.cancel();
        }
        // Called for image ads too, where the video view was never started.
        binding.adVideo.stopPlayback();
        NavigationHelper.navigate(this, SplashFragmentDirections.actionSplashFragmentToHomeFragment());
    }

    /**
     * 视频开始渲染后才开始广告倒计时
     */
    public static void onVideoInfo(SplashFragment fragment, MediaPlayer mediaPlayer, int what, int extra) {
        // Any other info code is ignored, so the countdown starts only once, when the first frame
        // is rendered.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            fragment.startSkipCountdown();
        }
    }

    /**
     * 视频无法播放时直接进入首页
     */
    public static void onVideoError(SplashFragment fragment, MediaPlayer mediaPlayer, int what, int extra) {
        fragment.openHome();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending launch decision so it cannot run against a destroyed view.
        if (splashTask != null) {
            binding.getRoot().removeCallbacks(splashTask);
        }
        super.onDestroyView();
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    public class ClickHandler {
        public void onGuideClick(View view) {
            // Saves the guide flag before leaving, so the next launch takes the ad path.
            viewModel.setGuidePlayed(true);
            openHome();
        }

        public void onAdClick(View view) {
            if (splashAd != null) {
                // Only counts the click. It does not navigate or stop the countdown.
                viewModel.increaseClick(splashAd.getId());
            }
        }

        public void onAdSkipClick(View view) {
            // Skips at any moment. openHome stops both the timer and the video.
            openHome();
        }
    }
}
