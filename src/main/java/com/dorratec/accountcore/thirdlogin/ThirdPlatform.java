/*
 * Each constant pairs the lowercase name sent to the account server with a string resource id for
 * display. getApiName and getAppName return them unchanged.
 */
package com.dorratec.accountcore.thirdlogin;

import com.dorratec.accountcore.R;

/**
 * Third-party sign-in platforms: the name the account server knows each one by, and its
 * display name.
 */
public enum ThirdPlatform {
    WE_CHAT("wechat", R.string.share_we_chat),
    WEIBO("weibo", R.string.share_weibo),
    QQ("qq", R.string.share_qq),
    FACEBOOK("facebook", R.string.share_facebook),
    TWITTER("twitter", R.string.share_twitter);

    private final String apiName;
    /**
     * A resource id, not text. It must go through a Resources or Context getString before it is
     * shown.
     */
    private final int appName;

    ThirdPlatform(String apiName, int appName) {
        this.apiName = apiName;
        this.appName = appName;
    }

    public String getApiName() {
        return apiName;
    }

    public int getAppName() {
        return appName;
    }
}
