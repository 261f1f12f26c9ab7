/*
 * Shows a terms or privacy page in the inherited web view, with agree and reject buttons along the
 * bottom. startForResult opens it so the agree button stays disabled until the page has been
 * scrolled to its end, and the button pressed comes back as the activity result.
 * startWithBottomBar opens it only for reading, with the reject button hidden. onCreate calls
 * setupBottomButtons, which reads the two boolean extras, and AgreementClickHandler sets the
 * result and closes the screen.
 */
package com.dorratec.remote.splash.terms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.remote.R;

import app.binding.ActivityAgreementBinding;

import app.textbinding.ResourceUtil;

/**
 * 此 activity 主要用于展示用户协议和隐私政策
 * 意图说明
 * 用于隐私政策页面，底部有个同意按钮，默认不可点击，在滑动到最底部时才可点击。点击同意按钮关闭界面并且返回值
 * {@link #startForResult(Activity, String, String, int)}
 * <p>
 * 用于直接查看隐私政策的webView，不显示底部拒绝按钮
 * {@link #startWithBottomBar(Activity, String, String, boolean)}
 * </p>
 */
public class AgreementActivity extends SimpleWebViewActivity {

    /**
     * Only startForResult sets EXTRA_BOTTOM, which makes setupBottomButtons lock the agree button
     * until the bottom is reached. Only startWithBottomBar sets EXTRA_SHOW_BOTTOM, which hides the
     * reject button.
     */
    public static final String EXTRA_BOTTOM = "BOTTOM";
    public static final String EXTRA_SHOW_BOTTOM = "SHOW_BOTTOM";
    public ActivityAgreementBinding binding;

    @Override
    public View createContentView() {
        // binding is null until this runs, and setupBottomButtons and the scroll listener both
        // read it.
        binding = ActivityAgreementBinding.fromInflater(getLayoutInflater());
        binding.setClick(new AgreementClickHandler());
        return binding.getRoot();
    }

    public static void startWithBottomBar(Activity activity, String title, String url, boolean shouldCacheWebView) {
        Intent intent = new Intent();
        intent.setClass(activity, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("TIMEOUT", 3000L);
        intent.putExtra("EXTRA_WEBVIEW_CACHE", shouldCacheWebView);
        intent.putExtra(EXTRA_SHOW_BOTTOM, true);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity, String title, String url, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra(EXTRA_BOTTOM, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public final void setupBottomButtons() {
        //查看隐私政策，不用显示拒绝按钮
        if (getIntent().getBooleanExtra(EXTRA_SHOW_BOTTOM, false)) {
            binding.tvReject.setVisibility(View.GONE);
        }
        // Without the result extra the method stops here, so a read-only launch leaves the agree
        // button as the layout defines it.
        if (!getIntent().getBooleanExtra(EXTRA_BOTTOM, false)) {
            return;
        }
        binding.tvAgree.setEnabled(false);
        binding.tvAgree.setBackground(getDrawable(R.drawable.shape_rectangle_bbbbbb_8_corner));
        binding.tvAgree.setTextColor(getColor(R.color.zyui_text_5));
        binding.tvAgree.setText(ResourceUtil.getString(getResources(), R.string.private_agree));
        binding.tvAgree.setVisibility(View.VISIBLE);
        // The listener only ever enables the button. Once the bottom has been reached it stays
        // enabled even if the user scrolls back up.
        binding.web.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //最大高度
            float webContentHeight = binding.web.getContentHeight();
            // Content height times the scale gives the drawn height, in the same pixels as
            // getHeight and getScrollY. For example, 2000 × 1.5 = 3000, and with a view height of
            // 800 a scrollY of 2150 leaves a gap of 50, which is under 100, so the button turns
            // on.
            float webViewContentHeight = webContentHeight * binding.web.getScale();
            int webViewHeight = binding.web.getHeight();
            //如果滑动到底部了，100是个估算的误差范围
            if (Math.abs(webViewContentHeight - (binding.web.getScrollY() + webViewHeight)) < 100) {
                binding.tvAgree.setEnabled(true);
                binding.tvAgree.setBackground(getDrawable(R.drawable.shape_black_gradients_8_corner));
                binding.tvAgree.setTextColor(getColor(R.color.zyui_text_6));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupBottomButtons reads binding, which is only assigned in createContentView, so it
        // must come after super.onCreate here.
        setupBottomButtons();
    }

    public class AgreementClickHandler {
        public void onAgreeClick(View view) {
            // RESULT_OK reaches the caller of startForResult under its requestCode. Decline and
            // back both give RESULT_CANCELED, so the caller cannot tell them apart.
            setResult(Activity.RESULT_OK);
            ActivityCompat.finishAfterTransition(AgreementActivity.this);
        }

        public void onDeclineClick(View view) {
            setResult(Activity.RESULT_CANCELED);
            ActivityCompat.finishAfterTransition(AgreementActivity.this);
        }

        public void onBackClick(View view) {
            setResult(Activity.RESULT_CANCELED);
            ActivityCompat.finishAfterTransition(AgreementActivity.this);
        }
    }
}
