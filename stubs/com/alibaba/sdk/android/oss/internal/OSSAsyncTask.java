/*
 * Stand-in for the Alibaba Cloud OSS Android SDK: handle of a running request, to cancel it.
 */
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
