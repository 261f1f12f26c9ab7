/*
 * Stand-in for the Alibaba Cloud OSS Android SDK: base of the results.
 */
package com.alibaba.sdk.android.oss.model;

public class OSSResult {
}
