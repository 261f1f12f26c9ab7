/*
 * Two-state connection flag, either disconnected or connected, carrying no extra data.
 */
package com.dorratec.remote.logic.data;

/*
 * 连接状态
 * 
 */
public enum ConnectStateEvent {

    DISCONNECTED,

    CONNECTED,

    ;
}
