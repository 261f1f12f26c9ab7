package com.dorratec.remote.connect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.main.BaseController;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.remote.R;

import logging2.Logger2;

/**
 * 连接相机的主界面
 */
public class ConnectActivity extends BaseController {

    public ConnectActivity() {
        super(0);
    }

    /**
     * 添加fragment
     *
     * @param fragment    碎片
     * @param containerId 容器
     * @see FragmentManager#beginTransaction()
     */
    private void addFragment(Fragment fragment, @IdRes int containerId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConnectActivity.class);
        // The caller gets its answer in onActivityResult under request code 1000; finishWithResult
        // answers with 1003 or 1001.
        activity.startActivityForResult(intent, 1000);
    }

    public void finishWithResult(boolean go2Ctrl) {
        Logger2.debug("结束连接界面, goCtrl: %s", go2Ctrl);
        // 1003 means go on to the control screen and 1001 means leave without it. Callers must
        // check these two codes.
        setResult(go2Ctrl ? 1003 : 1001);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);

        // A recreated activity has a new window, so full screen is set up each time. The fragment
        // is added only on first creation: on recreation the fragment manager restores
        // ConnectFragment by its tag, so adding it again would stack a second copy.
        setupFullScreen();
        if (savedInstanceState == null) {
            Fragment fragment = new ConnectFragment();
            addFragment(fragment, R.id.container);
        }
    }

    private void setupFullScreen() {
        final Window window = getWindow();
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // 未处于全屏状态时重新设置状态栏
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                setStatusBarTransparent();
            }
        });
        // Applied once here as well, because the listener only fires on later visibility changes.
        setStatusBarTransparent();
        Windows.setHideNavigation(this, true);
        Windows.setFitsSystemWindows(this, false);
    }

    private void setStatusBarTransparent() {
        StatusBarUtil.setTransparent(getWindow(), true);
    }
}
