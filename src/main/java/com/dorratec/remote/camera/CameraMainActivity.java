/*
 * Hosts CameraFragment in a full-screen immersive window and reports how it ended through a result
 * code. Callers open it through start with request code 1000. finishWithResult answers 1002 when
 * goScan is true and 1001 otherwise. Each onStop disconnects the shared CameraClient, so the
 * connection is dropped whenever the screen stops, not only when it finishes.
 */
package com.dorratec.remote.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.main.BaseController;

import camera.remote.CameraClient;

import com.dorratec.common.util.Windows;
import com.dorratec.remote.R;

import logging2.Logger2;

public class CameraMainActivity extends BaseController {

    public CameraMainActivity() {
        super(0);
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, CameraMainActivity.class);
        // The caller's onActivityResult sees request code 1000 together with the 1001 or 1002
        // result set by finishWithResult.
        context.startActivityForResult(intent, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity);

        // A recreated activity has a new window, so the window setup runs each time. On recreation
        // the fragment manager restores the fragment itself, so it is added only on first creation.
        setupWindow();
        if (savedInstanceState == null) {
            addFragment(new CameraFragment(), R.id.container);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This runs on every stop, including when the app only goes to the background.
        releaseResources();
    }

    public final void releaseResources() {
        CameraClient client = CameraClient.SingletonHolder.getInstance();
        client.disconnect();
    }

    public void finishWithResult(boolean goScan) {
        Logger2.debug("结束相机控制界面, goScan: %s", goScan);
        setResult(goScan ? 1002 : 1001);
        finish();
    }

    private void setupWindow() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // When the system bars come back, the fullscreen flag is cleared and this hides them
            // again, so immersive mode returns after every reveal.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                hideSystemUi();
            }
        });
        hideSystemUi();
        Windows.setHideNavigation(this, true);
        Windows.setFitsSystemWindows(this, false);
    }

    public final void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    public final void addFragment(Fragment fragment, @IdRes int containerId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the class's simple name, which is CameraFragment for the fragment added in
        // onCreate.
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }
}
