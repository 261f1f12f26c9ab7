// Stand-in for the Geetest GT3 captcha SDK (not served by any registry), written from its callers.
package com.geetest.sdk;

/**
 * Stand-in for the Geetest GT3 SDK's captcha events.
 */
public interface GT3Listener {
    void onStatistics(String result);

    void onClosed(int num);

    void onSuccess(String result);

    void onFailed(GT3ErrorBean errorBean);

    void onButtonClick();

    void onDialogResult(String result);

    void onDialogReady(String msg);

    void onReceiveCaptchaCode(int code);
}
