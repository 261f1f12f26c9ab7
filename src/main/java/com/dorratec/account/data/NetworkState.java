/*
 * Holds the state of a network request; errorCode and errorMsg are set only by the three-argument
 * constructor, otherwise staying 0 and null.
 */
package com.dorratec.account.data;

public class NetworkState {

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED;
    }

    public Status status;
    public int errorCode;
    public String errorMsg;

    public NetworkState(final Status status) {
        this.status = status;
    }

    public NetworkState(final Status status, final int errorCode, final String errorMsg) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
