// Stand-in for the Geetest GT3 captcha SDK (not served by any registry), written from its callers.
package com.geetest.sdk;

import com.geetest.sdk.utils.GT3ServiceNode;

import org.json.JSONObject;

/**
 * Stand-in for the Geetest GT3 SDK's captcha settings.
 */
public class GT3ConfigBean {
    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) {
    }

    public void setLang(String lang) {
    }

    public void setGt3ServiceNode(GT3ServiceNode node) {
    }

    public void setUseCustomAPIServers(String[] servers) {
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public GT3Listener getListener() {
        return listener;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    public JSONObject getApi1Json() {
        return api1Json;
    }
}
