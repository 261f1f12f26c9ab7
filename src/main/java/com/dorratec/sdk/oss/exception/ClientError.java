/*
 * Client-side error detail whose cancel flag is a nullable Boolean, null until set.
 */
package com.dorratec.sdk.oss.exception;

public class ClientError {
    /**
     * 是否已取消。
     */
    public Boolean canceled;
}
