/*
 * Stand-in for the Alibaba Cloud OSS Android SDK (not served by Maven Central): a failure on the
 * client side of an upload (I/O, or the upload was cancelled).
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    private final boolean canceled;

    public ClientException(String message, Throwable cause, boolean canceled) {
        super(message, cause);
        this.canceled = canceled;
    }

    public Boolean isCanceledException() {
        return canceled;
    }
}
