/*
 * Request payload that Gson serializes before it is encrypted and sent for STS credentials; Gson
 * skips the static constants, so the JSON holds user_id, custom, scene, filename and ts.
 */
package com.dorratec.sdk.oss;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

class Secret {
    static final int CUSTOM_DEFAULT = 0;
    static final int CUSTOM_RESUME = 1;

    @SerializedName("user_id")
    int userId;

    int custom = CUSTOM_DEFAULT;

    Scene scene;

    /**
     * 文件名
     */
    String filename;

    /**
     * 时间戳（秒）
     */
    int ts;

    public Secret() {
        ts = (int) (System.currentTimeMillis() / 1000);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
