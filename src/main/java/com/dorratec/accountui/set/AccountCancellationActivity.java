/*
 * Hosts AccountCancellationFragment for a cancellation web page whose URL arrives in URL_EXTRA.
 * Callers start it for a result from an activity or a fragment, and read SUCCESS_EXTRA from the
 * returned intent.
 */
package com.dorratec.accountui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratec.accountui.R;

import app.base.BaseActivity;

/**
 * 注销账号页面
 */
public class AccountCancellationActivity extends BaseActivity {

    public static final String URL_EXTRA = "url";
    /**
     * Boolean result extra set by the fragment's JavaScript bridge.
     */
    public static final String SUCCESS_EXTRA = "EXTRA_ACCOUNT_CANCELLATION_SUCCESS";

    public AccountCancellationActivity() {
        super(0);
    }

    /**
     * Both starters put the URL under URL_EXTRA, which onCreate reads back.
     */
    public static void start(Activity activity, int requestCode, String url) {
        Intent intent = new Intent(activity, AccountCancellationActivity.class);
        intent.putExtra(URL_EXTRA, url);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode, String url) {
        Intent intent = new Intent(fragment.getContext(), AccountCancellationActivity.class);
        intent.putExtra(URL_EXTRA, url);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        String url = getIntent().getStringExtra(URL_EXTRA);
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, AccountCancellationFragment.newInstance(url))
                    .commit();
        }
    }
}
