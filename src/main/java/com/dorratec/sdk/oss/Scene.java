/*
 * Upload categories sent inside the encrypted Secret. Gson writes the SerializedName values, not
 * the constant names, so renaming a constant keeps the wire format but changing a value alters it.
 */
package com.dorratec.sdk.oss;

import com.google.gson.annotations.SerializedName;

public enum Scene {

    /**
     * 头像
     */
    @SerializedName("avatar")
    AVATAR,
    @SerializedName("circle")
    CIRCLE,
    @SerializedName("circle_post")
    CIRCLE_POST,
    /**
     * 分享
     */
    @SerializedName("share")
    SHARE,
    /**
     * 反馈
     */
    @SerializedName("feedback")
    FEEDBACK,
    /**
     * 封禁
     */
    @SerializedName("spam")
    SPAM,
    /**
     * 申诉
     */
    @SerializedName("appeal")
    APPEAL,
    /**
     * vega预设
     */
    @SerializedName("vega_preset")
    VEGA_PRESET,
}
