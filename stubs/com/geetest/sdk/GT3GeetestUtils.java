// Stand-in for the Geetest GT3 captcha SDK (not served by any registry), written from its callers.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Geetest GT3 captcha SDK: the user passes the captcha at once. The result
 * carries the challenge that the server issued through api1 (gt/register).
 */
public class GT3GeetestUtils {
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /**
     * The user taps the captcha button; the app fetches api1 and then calls getGeetest.
     */
    public void startCustomFlow() {
        config.getListener().onButtonClick();
    }

    public void getGeetest() {
        JSONObject api1 = config.getApi1Json();
        String challenge = api1 == null ? "" : api1.optString("challenge");
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", Integer.toHexString(challenge.hashCode()));
            result.put("geetest_seccode", Integer.toHexString(challenge.hashCode()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        config.getListener().onDialogResult(result.toString());
    }

    public void showSuccessDialog() {
    }

    public void showFailedDialog() {
    }

    public void changeDialogLayout() {
    }
}
