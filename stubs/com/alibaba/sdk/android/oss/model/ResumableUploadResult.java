/*
 * Stand-in for the Alibaba Cloud OSS Android SDK: result of a finished upload.
 */
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadResult extends OSSResult {
}
