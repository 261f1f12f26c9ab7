/*
 * Holds two listener groups for UdpClient and UdpServer and passes each event to them, ordinary
 * listeners first, then forever listeners. Ordinary listeners can be changed while events are
 * dispatched and are emptied by clear(). Forever listeners survive clear() and leave only through
 * their own remove or clearForeverListener(). Receive events stop at the first ordinary listener
 * that returns true.
 */
package com.dorratec.zysocket.udp.interactive.cs;

import com.dorratec.zysocket.callback.OnInteractiveCallback;
import com.dorratec.zysocket.udp.message.UdpMessageData;
import com.dorratec.zysocket.util.DatagramSocketUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <pre>
 *     desc  : 存储OnUdpListener的列表，包装以下多个监听器的调用。请确保调用clear()
 *             ，否则会出现内存泄漏。
 * </pre>
 */
class UdpCallbackList {
	/**
	 * 用于保存{@link OnUdpListener}的列表
	 */
	private final CopyOnWriteArrayList<OnUdpListener> mOnUdpListenerList = new CopyOnWriteArrayList<>();
	
	/**
	 * 保存长期监听的{@link OnUdpListener}
	 */
	private final List<OnUdpListener> mForeverUdpListenerList = new ArrayList<>();
	
	public void addOnUdpListener(OnUdpListener listener) {
		// Null is ignored and duplicates are kept, so a listener added twice is called twice for
		// each event.
		if (listener == null) return;
		//如果不手动removeOnUdpListener()或clear清空集合，listener将一直存在。所以不使用弱引用
		mOnUdpListenerList.add(listener);
	}
	
	public void removeOnUdpListener(OnUdpListener listener) {
		if (listener == null) return;
		mOnUdpListenerList.remove(listener);
	}
	
	public void clear() {
		mOnUdpListenerList.clear();
	}
	
	public void addForeverUdpListener(OnUdpListener listener) {
		if (listener == null) return;
		mForeverUdpListenerList.add(listener);
	}
	
	public void removeForeverUdpListener(OnUdpListener listener) {
		if (listener == null) return;
		mForeverUdpListenerList.remove(listener);
	}
	
	public void clearForeverListener() {
		mForeverUdpListenerList.clear();
	}
	
	public void onStart() {
		mOnUdpListenerList.stream().forEach(OnInteractiveCallback::onStart);
		mForeverUdpListenerList.stream().forEach(OnInteractiveCallback::onStart);
	}
	
	public void onCompleted() {
		mOnUdpListenerList.stream().forEach(OnInteractiveCallback::onCompleted);
		mForeverUdpListenerList.stream().forEach(OnInteractiveCallback::onCompleted);
	}
	
	public void onSend() {
		mOnUdpListenerList.stream().forEach(OnUdpListener::onSend);
		mForeverUdpListenerList.stream().forEach(OnUdpListener::onSend);
	}
	
	public void onReceive(UdpMessageData data) {
		// anyMatch stops at the first listener returning true, so later ordinary listeners and
		// every forever listener skip this message; with listeners A(false), B(true), C, only A
		// and B run.
		if (mOnUdpListenerList.stream().anyMatch(listener -> listener.onReceive(data))) {
			return;
		}
		// Forever listeners all run, and their return values are ignored.
		mForeverUdpListenerList.stream().forEach(l -> l.onReceive(data));
	}
	
	public void onHeartbeatSend() {
		mOnUdpListenerList.stream().forEach(OnUdpListener::onHeartbeatSend);
		mForeverUdpListenerList.stream().forEach(OnUdpListener::onHeartbeatSend);
	}
	
	public void onHeartbeatReceive(UdpMessageData data) {
		if (mOnUdpListenerList.stream().anyMatch(listener -> listener.onHeartbeatReceive(data))) {
			return;
		}
		mForeverUdpListenerList.stream().forEach(l -> l.onHeartbeatReceive(data));
	}
	
	public void onError(String content, Throwable e, int errorCode) {
		// Every listener in both groups gets the same content, throwable and code through
		// DatagramSocketUtil.notifyError.
		mOnUdpListenerList.stream().forEach(listener -> DatagramSocketUtil
			.notifyError(content, e, errorCode, listener));
		
		mForeverUdpListenerList.stream().forEach(listener -> DatagramSocketUtil
			.notifyError(content, e, errorCode, listener));
	}
}
