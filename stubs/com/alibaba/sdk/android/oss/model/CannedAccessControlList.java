/*
 * Stand-in for the Alibaba Cloud OSS Android SDK: access rule of a bucket.
 */
package com.alibaba.sdk.android.oss.model;

public enum CannedAccessControlList {
    PublicRead
}
