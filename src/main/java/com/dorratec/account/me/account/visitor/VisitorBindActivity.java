/*
 * Hosts the visitor-binding screen: it only inflates me_visitor_bind_act and sets a white status
 * bar through StatusBarUtil. The two static helpers launch it either plainly from a Context or,
 * from a Fragment, for a result under the caller's request code.
 */
package com.dorratec.account.me.account.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorratec.account.R;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.component.activity.SkinActivity;
import com.dorratec.component.util.SkinResources;

public class VisitorBindActivity extends SkinActivity {


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VisitorBindActivity.class));
    }

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult rather
     * than only to the host activity's.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), VisitorBindActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_visitor_bind_act);
        initStatusBar();
    }

    private void initStatusBar() {
        StatusBarUtil.setStatusBarColor(getWindow(), SkinResources.getColor(this, R.color.com_color_white));
        StatusBarUtil.setStatusBarTextColor(getWindow(), true);
    }
}
