package com.dorratec.sdk.oss;

import app.annotations.c;

import com.google.gson.Gson;

class Secret {
    static final int CUSTOM_DEFAULT = 0;
    static final int CUSTOM_RESUME = 1;

    @c("user_id")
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
        return new Gson().D(this);
    }
}
