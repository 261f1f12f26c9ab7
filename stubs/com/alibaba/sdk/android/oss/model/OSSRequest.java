/*
 * Stand-in for the Alibaba Cloud OSS Android SDK: base of the requests.
 */
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
