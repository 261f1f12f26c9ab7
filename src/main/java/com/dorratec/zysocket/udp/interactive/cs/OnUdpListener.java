/*
 * Declares the UDP callback set: send and heartbeat-send notices, plus receive hooks whose boolean
 * result tells a dispatcher whether to stop offering the message to later listeners.
 */
package com.dorratec.zysocket.udp.interactive.cs;

import com.dorratec.zysocket.callback.OnInteractiveCallback;
import com.dorratec.zysocket.udp.message.UdpMessageData;

public interface OnUdpListener extends OnInteractiveCallback {
	/**
	 * 数据已通过udp socket发送
	 */
	default void onSend() {
	}
	
	/**
	 * 接收到数据。如果已处理，请返回{@link Boolean#TRUE}，否则返回{@link Boolean#FALSE}，
	 * 让其他回调继续处理
	 *
	 * @param data 接收数据
	 * @return 是否已处理
	 */
	default boolean onReceive(UdpMessageData data) {
		// The default declines, so a listener that ignores receives never cuts dispatch short.
		return false;
	}
	
	/**
	 * 心跳已通过udp socket发送。仅当使用了心跳连接后才会回调
	 */
	default void onHeartbeatSend() {
	}
	
	/**
	 * 接收到心跳数据。如果已处理，请返回{@link Boolean#TRUE}，否则返回{@link Boolean#FALSE}，
	 * 让其他回调继续处理。仅当使用了心跳连接后才会回调
	 *
	 * @param data 接收数据
	 * @return 是否已处理
	 */
	default boolean onHeartbeatReceive(UdpMessageData data) {
		return false;
	}
}
