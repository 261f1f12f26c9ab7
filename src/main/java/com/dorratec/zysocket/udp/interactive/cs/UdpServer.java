/*
 * Runs a singleton UDP server that receives on one port and sends through the same socket. The
 * source host of each received message is added to the send hosts. connectHeartbeat() adds a
 * separate UdpServerHeartbeat whose events pass into the same listener list and whose received
 * hosts are added to both sockets. onStart and onCompleted fire once both the send and receive
 * streams reach that point, and the heartbeat channel takes no part in that count.
 */
package com.dorratec.zysocket.udp.interactive.cs;

import com.dorratec.zysocket.udp.interactive.BlockDataSource;
import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;
import com.dorratec.zysocket.udp.interactive.UdpInteractiveObserver;
import com.dorratec.zysocket.udp.interactive.UdpSocket;
import com.dorratec.zysocket.udp.message.UdpMessageData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

/**
 * <pre>
 *     desc  : udp 服务
 * </pre>
 */
public class UdpServer {
	private final UdpCallbackList mUdpCallback = new UdpCallbackList();
	private final CompositeDisposable disposables = new CompositeDisposable();
	private UdpSocket mUdpSocket;//用于发送和接收数据
	private UdpServerHeartbeat mServerHeartbeat;//用于发送和接收心跳数据，可为null
	//本次发送+接收操作回调开始结束状态
	private final byte[] mStartStatus = new byte[2];
	/**
	 * Index 0 tracks the send stream and index 1 the receive stream.
	 */
	private final byte[] mCompleteStatus = new byte[2];
	
	private static class UdpServerManagerHolder {
		private static final UdpServer INSTANCE = new UdpServer();
	}
	
	public static UdpServer getInstance() {
		return UdpServerManagerHolder.INSTANCE;
	}
	
	private UdpServer() {
	}
	
	/**
	 * 添加{@link OnUdpListener}，请确保调用{@link #removeUdpListener(OnUdpListener)}或{@link #release()}
	 * ，否则会出现内存泄漏
	 *
	 * @param listener 监听
	 */
	public void addUdpListener(OnUdpListener listener) {
		mUdpCallback.addOnUdpListener(listener);
	}
	
	/**
	 * 移除{@link OnUdpListener}
	 *
	 * @param listener 监听
	 */
	public void removeUdpListener(OnUdpListener listener) {
		mUdpCallback.removeOnUdpListener(listener);
	}
	
	/**
	 * 移除全部的{@link OnUdpListener}
	 */
	public void clearListener() {
		mUdpCallback.clear();
	}
	
	/**
	 * 添加长期{@link OnUdpListener}，{@link #clearListener()}不会移除它，可以在服务开始前调用
	 *
	 * @param listener 监听
	 */
	public void addForeverUdpListener(OnUdpListener listener) {
		mUdpCallback.addForeverUdpListener(listener);
	}
	
	/**
	 * 移除长期{@link OnUdpListener}
	 *
	 * @param listener 监听
	 */
	public void removeForeverUdpListener(OnUdpListener listener) {
		mUdpCallback.removeForeverUdpListener(listener);
	}
	
	/**
	 * 移除全部长期{@link OnUdpListener}
	 */
	public void clearForeverListener() {
		mUdpCallback.clearForeverListener();
	}
	
	/**
	 * 连接udp，用于发送和接收数据
	 *
	 * @param recPort 长期接收udp数据的端口
	 */
	public void connect(int recPort) {
		// prepareSend must run first, because prepareReceive returns without subscribing while
		// mUdpSocket is null.
		prepareSend();
		prepareReceive(recPort);
	}
	
	/**
	 * 启用心跳连接，用于发送和接收心跳数据
	 *
	 * @param recHeartbeatPort 长期接收udp心跳数据的端口
	 */
	public void connectHeartbeat(int recHeartbeatPort) {
		mServerHeartbeat = new UdpServerHeartbeat();
		//连接心跳包
		mServerHeartbeat.prepareSend();
		mServerHeartbeat.prepareReceive(recHeartbeatPort);
		// This bridge is installed after both heartbeat streams are subscribed; events that arrive
		// before it is set are skipped by UdpServerHeartbeat's null checks.
		mServerHeartbeat.setOnUdpListener(new OnUdpListener() {
			@Override
			public boolean onHeartbeatReceive(UdpMessageData data) {
				//接收到心跳数据后，添加发送地址
				addHostAddress(data.getHost());
				mUdpCallback.onHeartbeatReceive(data);
				// UdpServerHeartbeat does not read this result, since it calls the listener
				// directly.
				return true;
			}
			
			@Override
			public void onHeartbeatSend() {
				mUdpCallback.onHeartbeatSend();
			}
			
			@Override
			public void onError(String content, Throwable e, int errorCode) {
				mUdpCallback.onError(content, e, errorCode);
			}
		});
	}
	
	/**
	 * 添加发送地址，用于发送数据
	 *
	 * @param host 发送数据的ip
	 */
	public void addHostAddress(String host) {
		// Each socket is updated only if it already exists, so a host added before connect() or
		// connectHeartbeat() is not applied to a socket created later.
		if (mUdpSocket != null) {
			mUdpSocket.addSendHost(host);
		}
		if (mServerHeartbeat != null) {
			mServerHeartbeat.addSendHost(host);
		}
	}
	
	/**
	 * 移除发送地址
	 *
	 * @param host 发送数据的ip
	 */
	public void removeHostAddress(String host) {
		if (mUdpSocket != null) {
			mUdpSocket.removeSendHost(host);
		}
		if (mServerHeartbeat != null) {
			mServerHeartbeat.removeSendHost(host);
		}
	}
	
	/**
	 * 发送 udp 心跳包数据
	 *
	 * @param data 待发送的数据
	 */
	public synchronized void sendHeartbeat(UdpMessageData data) {
		// Does nothing until connectHeartbeat() has run; after stop() the heartbeat object remains
		// but has no socket, so sendData returns without sending.
		if (mServerHeartbeat == null) return;
		mServerHeartbeat.sendData(data);
	}
	
	/**
	 * 发送 udp 数据
	 *
	 * @param data 待发送的数据
	 */
	public synchronized void send(UdpMessageData data) {
		// Returns silently before connect() or after stop().
		if (mUdpSocket == null) return;
		mUdpSocket.send(data);
	}
	
	private void prepareSend() {
		mUdpSocket = new UdpSocket();
		mUdpSocket.setDataSource(new BlockDataSource());
		mUdpSocket.prepareSend()
			.subscribe(new UdpInteractiveObserver<UdpMessageData>() {
				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
					sendOnStart(0);
				}
				
				@Override
				public void onNext(UdpMessageData udpMessageData) {
					mUdpCallback.onSend();
				}
				
				@Override
				public void onError(UdpInteractiveException exception) {
					int errorCode = exception.getErrorCode();
					// Send errors keep their original code; only the heartbeat channel remaps
					// codes.
					mUdpCallback.onError("发送数据异常", exception, errorCode);
				}
				
				@Override
				public void onComplete() {
					sendOnComplete(0);
				}
			});
	}
	
	private void prepareReceive(int recPort) {
		if (mUdpSocket == null) return;
		mUdpSocket.prepareReceive(recPort, 0, true)
			.subscribe(new UdpInteractiveObserver<UdpMessageData>() {
				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
					sendOnStart(1);//触发接收初始回调
				}
				
				@Override
				public void onNext(UdpMessageData receiveData) {
					// Listeners see the message first, and then addHostAddress adds its source
					// host to both the data and heartbeat sockets.
					mUdpCallback.onReceive(receiveData);
					//接收到数据后，把来源地址加入发送地址
					addHostAddress(receiveData.getHost());
				}
				
				@Override
				public void onError(UdpInteractiveException exception) {
					int errorCode = exception.getErrorCode();
					mUdpCallback.onError("接收数据异常", exception, errorCode);
				}
				
				@Override
				public void onComplete() {
					sendOnComplete(1);
				}
			});
	}
	
	/**
	 * Send subscribing gives [1,0]; receive subscribing then gives [1,1] with sum 2, so onStart
	 * fires.
	 */
	private void sendOnStart(int pos) {
        mStartStatus[pos] = 1;
        if (mStartStatus[0] + mStartStatus[1] == 2) {
            //发送和接收都已初始化完成
            mUdpCallback.onStart();
		}
	}
	
	/**
	 * onCompleted fires when the later of the send and receive streams completes.
	 */
	private void sendOnComplete(int pos) {
        mCompleteStatus[pos] = 1;
        if (mCompleteStatus[0] + mCompleteStatus[1] == 2) {
            mUdpCallback.onCompleted();
        }
    }
	
	/**
	 * 停止udp服务
	 */
	public void stop() {
		disposables.clear();
		if (mServerHeartbeat != null) {
			// The heartbeat object is stopped but kept, so addHostAddress and sendHeartbeat still
			// reach it and do nothing until connectHeartbeat() creates a new one.
			mServerHeartbeat.stop();
		}
		if (mUdpSocket != null) {
			mUdpSocket = null;
		}
        // The reset makes the next connect() wait for both streams again.
        Arrays.fill(mStartStatus, (byte) 0);
        Arrays.fill(mCompleteStatus, (byte) 0);
	}
	
	/**
	 * 结束udp服务并清空回调
	 */
	public void release() {
		// Forever listeners are removed only here and by clearForeverListener().
		stop();
		clearListener();
		clearForeverListener();
	}
}
