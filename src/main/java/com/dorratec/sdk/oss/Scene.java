package com.dorratec.sdk.oss;

import app.annotations.c;

public enum Scene {

    /**
     * 头像
     */
    @c("avatar")
    AVATAR,
    @c("circle")
    CIRCLE,
    @c("circle_post")
    CIRCLE_POST,
    /**
     * 分享
     */
    @c("share")
    SHARE,
    /**
     * 反馈
     */
    @c("feedback")
    FEEDBACK,
    /**
     * 封禁
     */
    @c("spam")
    SPAM,
    /**
     * 申诉
     */
    @c("appeal")
    APPEAL,
    /**
     * vega预设
     */
    @c("vega_preset")
    VEGA_PRESET,
}
