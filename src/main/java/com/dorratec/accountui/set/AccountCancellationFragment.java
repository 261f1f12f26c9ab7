/*
 * Shows the account cancellation web page in a JSWebView and turns the page's JavaScript calls
 * into an activity result. newInstance stores the URL in the arguments, and onViewCreated loads it
 * with the CancellationJsBridge registered as appAndroid. The web view is paused and resumed with
 * the fragment and destroyed in onDestroyView. When the page calls nativePage, the bridge may
 * clear the session, sets SUCCESS_EXTRA, returns RESULT_OK and finishes the host activity.
 */
package com.dorratec.accountui.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountui.R;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.widget.JSWebView;

import account.binding.FragmentAccountCancellationBinding;

import account.viewmodel.AccountViewModel;

/**
 * @see AccountCancellationActivity
 */
public class AccountCancellationFragment extends BaseBindingFragment {

    public static final String URL_ARG = "url";

    public FragmentAccountCancellationBinding binding;
    public AccountViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_cancellation;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        this.binding = (FragmentAccountCancellationBinding) binding;
    }

    public final void clearWebView() {
        if (binding != null) {
            // An empty page is loaded and history cleared before destroy so the view releases the
            // previous page first.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; the binding field is still set, so the web view is
        // reached through it.
        clearWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume so the web view's activity follows the fragment's.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded, no bridge is added and viewModel stays null.
        if (arguments == null) {
            return;
        }
        String url = arguments.getString(URL_ARG);
        binding.webView.setBackgroundColor(Color.WHITE);
        // Registered under the name appAndroid, so page script calls appAndroid.nativePage with a
        // page code.
        binding.webView.addJsBridge(new CancellationJsBridge());
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
        // Fragment-scoped view model, used by the bridge to clear the session.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    public static AccountCancellationFragment newInstance(String url) {
        AccountCancellationFragment fragment = new AccountCancellationFragment();
        Bundle args = new Bundle();
        args.putString(URL_ARG, url);
        fragment.setArguments(args);
        return fragment;
    }

    public class CancellationJsBridge implements JSWebView.JsInterfaceSpec {

        public static final String JS_INTERFACE_NAME = "appAndroid";
        /**
         * 申请成功
         */
        public static final int PAGE_SUCCESS = 1;
        /**
         * 申请退出
         */
        public static final int PAGE_DONE = 2;
        /**
         * 申请失败
         */
        public static final int PAGE_FAILED = 3;

        @Override
        public String getName() {
            return JS_INTERFACE_NAME;
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void nativePage(int page) {
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent();
            // Codes 1 and 2 clear the session and report success true; code 3 reports false; any
            // other code leaves the extra unset.
            switch (page) {
                case PAGE_SUCCESS:
                case PAGE_DONE:
                    viewModel.clearSession();
                    intent.putExtra(AccountCancellationActivity.SUCCESS_EXTRA, true);
                    break;
                case PAGE_FAILED:
                    intent.putExtra(AccountCancellationActivity.SUCCESS_EXTRA, false);
                    break;
                default:
                    break;
            }
            // The result is RESULT_OK for every code, so callers read SUCCESS_EXTRA to tell the
            // cases apart.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
