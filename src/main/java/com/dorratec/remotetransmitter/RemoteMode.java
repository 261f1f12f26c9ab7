/*
 * Chooses whether this side acts as the server or the client.
 */
package com.dorratec.remotetransmitter;

public enum RemoteMode {
    /**
     * 作为服务端
     */
    SERVER,
    /**
     * 作为客户端
     */
    CLIENT,
}
