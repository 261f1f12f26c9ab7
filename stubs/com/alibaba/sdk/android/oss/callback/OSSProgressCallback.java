/*
 * Stand-in for the Alibaba Cloud OSS Android SDK: progress of an upload, in bytes.
 */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
