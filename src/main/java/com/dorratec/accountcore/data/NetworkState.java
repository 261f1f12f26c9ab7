/*
 * Holds a request's status; the one-argument constructor leaves errorMsg null and errorCode 0, so
 * only the three-argument form carries failure details.
 */
package com.dorratec.accountcore.data;

public class NetworkState {
    public Status status;
    public MessageInfo errorMsg;
    public int errorCode;

    public enum Status {RUNNING, SUCCESS, FAILED}

    public NetworkState(Status status) {
        this.status = status;
    }

    public NetworkState(Status status, int errorCode, MessageInfo msg) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMsg = msg;
    }
}
