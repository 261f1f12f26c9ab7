/*
 * Lists the states a loaded resource can be in; allStatuses returns a new array each call, in
 * declaration order.
 */
package com.dorratec.remote.data.resource;

public enum Status {

    /**
     * 成功状态
     */
    SUCCESS,
    /**
     * 缓存状态
     */
    CACHE,
    /**
     * 错误状态
     */
    ERROR,
    /**
     * 加载状态
     */
    LOADING;

    public static Status[] allStatuses() {
        return new Status[]{SUCCESS, CACHE, ERROR, LOADING};
    }

}
