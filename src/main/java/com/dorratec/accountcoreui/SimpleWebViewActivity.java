/*
 * Opens a page in a web view. start packs the title and url into the intent under the keys "title"
 * and "url". onCreate reads them back, shows the title and loads the url, so both sides must use
 * the same keys.
 */
package com.dorratec.accountcoreui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorratec.account.databinding.SimpleWebviewActBinding;
import com.dorratec.remote.R;

import app.main.BaseController;

/**
 * Shows a page (title and url from the intent) in a web view. Subclasses may supply their own
 * content view holding the views tv_title and web.
 */
public class SimpleWebViewActivity extends BaseController {

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Subclasses may override this. Whatever view it returns must contain R.id.tv_title and
     * R.id.web, because onCreate looks both up and uses them without a null check.
     */
    public View createContentView() {
        SimpleWebviewActBinding binding = SimpleWebviewActBinding.inflate(getLayoutInflater());
        binding.setClick(new ClickProxy());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView web = findViewById(R.id.web);
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    public class ClickProxy {
        /**
         * Reached from the layout through the ClickProxy that setClick hands to the binding.
         * Finishing the activity closes the page.
         */
        public void goBack(View view) {
            finish();
        }
    }
}
