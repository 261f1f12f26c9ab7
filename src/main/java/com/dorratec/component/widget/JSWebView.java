package com.dorratec.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView whose page can call into the app through bridges added with {@link #addJsBridge}.
 */
public class JSWebView extends WebView {

    /** An object the page reaches as {@code window.<name>}; its methods carry @JavascriptInterface. */
    public interface JsInterfaceSpec {
        String getName();
    }

    public JSWebView(Context context) {
        super(context);
    }

    public JSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns JavaScript on and hands the bridge to the page under its name. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void addJsBridge(JsInterfaceSpec spec) {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(spec, spec.getName());
    }
}
