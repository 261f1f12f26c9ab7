/*
 * Runs the UDP server's heartbeat channel on its own socket and forwards heartbeat sends, receipts
 * and errors to a single listener. prepareSend() must run before prepareReceive(), which does
 * nothing without the socket. Every host that sends a heartbeat is added to this socket's send
 * hosts. Unlike UdpServer, it keeps no start or completion state.
 */
package com.dorratec.zysocket.udp.interactive.cs;

import com.dorratec.zysocket.udp.interactive.BlockDataSource;
import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;
import com.dorratec.zysocket.udp.interactive.UdpInteractiveObserver;
import com.dorratec.zysocket.udp.interactive.UdpSocket;
import com.dorratec.zysocket.udp.message.UdpMessageData;
import com.dorratec.zysocket.util.DatagramSocketUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc  : udpServer独立出来的心跳连接
 * </pre>
 */
class UdpServerHeartbeat {
	private final CompositeDisposable disposables = new CompositeDisposable();
	private UdpSocket mUdpSocket;
	private OnUdpListener mOnUdpListener;
	
	/**
	 * Only one listener is held: setting another replaces it, and null silences send and receive
	 * notices.
	 */
	public void setOnUdpListener(OnUdpListener onUdpListener) {
		mOnUdpListener = onUdpListener;
	}
	
	/**
	 * 添加发送地址，用于发送数据
	 *
	 * @param host 发送数据的ip
	 */
	public void addSendHost(String host) {
		if (mUdpSocket != null) {
			mUdpSocket.addSendHost(host);
		}
	}
	
	/**
	 * 移除发送地址
	 *
	 * @param host 发送数据的ip
	 */
	public void removeSendHost(String host) {
		if (mUdpSocket != null) {
			mUdpSocket.removeSendHost(host);
		}
	}
	
	public void prepareSend() {
		mUdpSocket = new UdpSocket();
		mUdpSocket.setDataSource(new BlockDataSource());
		mUdpSocket.prepareSend()
			.subscribe(new UdpInteractiveObserver<UdpMessageData>() {
				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
				}
				
				@Override
				public void onNext(UdpMessageData udpMessageData) {
					// The listener can still be null here, because UdpServer sets it after both
					// streams are subscribed.
					if (mOnUdpListener != null) {
						mOnUdpListener.onHeartbeatSend();
					}
				}
				
				@Override
				public void onError(UdpInteractiveException exception) {
					//转换错误码：300、301、302转换为500、501、502
					int errorCode = exception.getErrorCode();
					switch (errorCode) {
						case 300:
							errorCode = 500;
							break;
						case 301:
							errorCode = 501;
							break;
						case 302:
							errorCode = 502;
							break;
						default:
							break;
					}
					// Unlike UdpClient, every send error on this socket is treated as a heartbeat
					// error, so no port check is made.
					DatagramSocketUtil.notifyError("发送数据异常", exception, errorCode, mOnUdpListener);
				}
				
				@Override
				public void onComplete() {
				
				}
			});
	}
	
	public void prepareReceive(int recPort) {
		if (mUdpSocket == null) return;
		// Received heartbeats are delivered on the RxJava io scheduler.
		mUdpSocket.prepareReceive(recPort, 0, true)
			.observeOn(Schedulers.io())
			.subscribe(new UdpInteractiveObserver<UdpMessageData>() {
				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
				}
				
				@Override
				public void onNext(UdpMessageData receiveData) {
					if (mOnUdpListener != null) {
						// The listener's return value is ignored; while the socket exists, the
						// host is registered whether or not the message was handled.
						mOnUdpListener.onHeartbeatReceive(receiveData);
					}
					//接收到数据后，把来源地址加入发送地址
					if (mUdpSocket != null) {
						mUdpSocket.addSendHost(receiveData.getHost());
					}
				}
				
				@Override
				public void onError(UdpInteractiveException exception) {
					//转换错误码：400、401、402转换为600、601、602
					int errorCode = exception.getErrorCode();
					switch (errorCode) {
						case 400:
							errorCode = 600;
							break;
						case 401:
							errorCode = 601;
							break;
						case 402:
							errorCode = 602;
							break;
						default:
							break;
					}
					// As with sends, every receive error on this socket is remapped without
					// checking the message port.
					DatagramSocketUtil.notifyError("接收数据异常", exception, errorCode, mOnUdpListener);
				}
				
				@Override
				public void onComplete() {
				
				}
			});
	}
	
	public void sendData(UdpMessageData data) {
		if (mUdpSocket == null) return;
		mUdpSocket.send(data);
	}
	
	/**
	 * After this, callbacks no longer reach UdpServer, and sendData and the host methods return
	 * without effect because the socket is null.
	 */
	public void stop() {
		disposables.clear();
		setOnUdpListener(null);
		if (mUdpSocket != null) {
			mUdpSocket = null;
		}
	}
}
