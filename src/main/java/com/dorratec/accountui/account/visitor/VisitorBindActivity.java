/*
 * Hosts the visitor binding layout and styles the status bar to match dark mode. start opens it
 * from a context, while startForResult opens it from a fragment so the result returns to that
 * fragment.
 */
package com.dorratec.accountui.account.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ColorUtil;

import app.base.BaseActivity;

public class VisitorBindActivity extends BaseActivity {

    public VisitorBindActivity() {
        super(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorratec.accountui.R.layout.me_visitor_bind_act);
        applyStatusBarStyle();
    }

    private void applyStatusBarStyle() {
        final Window window = getWindow();
        // Black status bar in dark mode and white otherwise, so the bar matches the screen
        // background.
        int colorRes = (AccountConfig.isDarkMode() ? R.color.com_color_black : R.color.com_color_white);
        StatusBarUtil.setStatusBarColor(window, ColorUtil.getColor(getResources(), colorRes, null));
        // Dark icons are requested only outside dark mode, keeping them readable on the white bar.
        StatusBarUtil.setLightStatusBar(getWindow(), !AccountConfig.isDarkMode());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VisitorBindActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, int requestCode) {
        // requireContext throws if the fragment is not attached, so this must be called while it
        // is.
        Intent intent = new Intent(fragment.requireContext(), VisitorBindActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
}
