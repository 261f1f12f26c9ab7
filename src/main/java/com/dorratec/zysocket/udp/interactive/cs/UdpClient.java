/*
 * Runs a singleton UDP client that sends to one configured host and port and listens on a receive
 * port, with an optional heartbeat channel. connect() builds the data socket and subscribes its
 * send and receive streams, then may open a second socket that only receives heartbeats;
 * heartbeats are sent through the data socket to the heartbeat send port. Observer callbacks route
 * events to UdpCallbackList and tell heartbeat from data by comparing message ports with the
 * heartbeat params. stop() disposes every subscription and resets the start and complete counters.
 */
package com.dorratec.zysocket.udp.interactive.cs;

import com.dorratec.zysocket.udp.interactive.BlockDataSource;
import com.dorratec.zysocket.udp.interactive.UdpHeartbeatParams;
import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;
import com.dorratec.zysocket.udp.interactive.UdpInteractiveObserver;
import com.dorratec.zysocket.udp.interactive.UdpSocket;
import com.dorratec.zysocket.udp.interactive.UdpSocketParams;
import com.dorratec.zysocket.udp.message.UdpMessageData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

/**
 * <pre>
 *     desc  : udp客户端
 * </pre>
 */
public class UdpClient {
	private final UdpCallbackList mUdpCallback = new UdpCallbackList();
	private final CompositeDisposable disposables = new CompositeDisposable();
	private UdpSocket mUdpSocket;//用于发送和接收数据
	private UdpHeartbeatParams mHeartbeatParams;//心跳连接参数，可为null
	private UdpMessageData mSendData;
	private UdpMessageData mSendHeartbeatData;
	//本次发送+接收操作回调开始结束状态
	private final byte[] mStartStatus = new byte[2];
	/**
	 * Index 0 is the send stream and index 1 the data receive stream; each slot holds 0 or 1 until
	 * stop() resets it.
	 */
	private final byte[] mCompleteStatus = new byte[2];
	
	/**
	 * The holder class is loaded on the first getInstance(), so the single instance is created
	 * lazily.
	 */
	private static class UdpClientManagerHolder {
		private static final UdpClient INSTANCE = new UdpClient();
	}
	
	public static UdpClient getInstance() {
		return UdpClientManagerHolder.INSTANCE;
	}
	
	private UdpClient() {
	}
	
	/**
	 * 添加{@link OnUdpListener}，请确保调用{@link #removeUdpListener(OnUdpListener)}或{@link #release()}
	 * ，否则会出现内存泄漏。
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
	 * 添加长期{@link OnUdpListener}，{@link #clearListener()}不会移除它，可以在客户端开始连接前调用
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
	 * 连接udp，heartbeatParams不为null时同时连接心跳
	 *
	 * @param socketParams    udp socket参数
	 * @param heartbeatParams 心跳参数，可为null
	 */
	public void connect(UdpSocketParams socketParams,
	                     UdpHeartbeatParams heartbeatParams) {
		// Order matters: prepareReceive uses the socket created by prepareSend, and
		// prepareHeartbeat reads the host stored in mSendData.
		prepareSend(socketParams);
		prepareReceive(mUdpSocket, socketParams.getRecPort(), false);
		prepareHeartbeat(heartbeatParams);
	}
	
	private void prepareHeartbeat(UdpHeartbeatParams heartbeatParams) {
		// Without heartbeat params, mHeartbeatParams stays null and every send and receive is
		// reported as data.
		if (heartbeatParams == null) return;
		//心跳包连接
		UdpSocket udpSocket = new UdpSocket();
		mHeartbeatParams = heartbeatParams;
		//心跳发送到与数据相同的host，使用心跳发送端口
		mSendHeartbeatData = new UdpMessageData();
		mSendHeartbeatData.setHost(mSendData.getHost()).setPort(heartbeatParams.getSendPort());
		//以heartbeatParams中的接收端口接收心跳数据
		prepareReceive(udpSocket, heartbeatParams.getRecPort(), true);
	}
	
	/**
	 * 发送 udp数据
	 *
	 * @param data 待发送的字节数组
	 */
	public synchronized void send(byte[] data) {
		// Returns silently before connect() or after stop(), when these fields are null.
		if (mUdpSocket == null || mSendData == null) return;
		//每条数据单独入队，避免发送前被下一条覆盖
		mUdpSocket.send(new UdpMessageData().setHost(mSendData.getHost()).setPort(mSendData.getPort()).setData(data));
	}
	
	/**
	 * 发送 udp 心跳包数据
	 *
	 * @param data 待发送的字节数组
	 */
	public synchronized void sendHeartbeat(byte[] data) {
		// Reuses the one heartbeat message built in connect() and replaces its payload; nothing is
		// sent unless connect() was given heartbeat params.
		if (mUdpSocket == null || mSendHeartbeatData == null) return;
		mSendHeartbeatData.setData(data);
		mUdpSocket.send(mSendHeartbeatData);
	}
	
	private void prepareSend(UdpSocketParams socketParams) {
		//发送数据
		mSendData = new UdpMessageData();
		mSendData.setHost(socketParams.getSendHost()).setPort(socketParams.getSendPort());
		mUdpSocket = new UdpSocket();
		mUdpSocket.addSendHost(socketParams.getSendHost()); //发送到指定ip
		mUdpSocket.setDataSource(new BlockDataSource());
		mUdpSocket.prepareSend()
			.subscribe(new UdpInteractiveObserver<UdpMessageData>() {
				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
					// Marks the send side ready; onStart also waits for the data receive side.
					sendOnStart(0);
				}
				
				@Override
				public void onNext(UdpMessageData udpMessageData) {
					// Each sent message is classified by destination port. With data port 9000 and
					// heartbeat send port 9001, a send to 9001 triggers onHeartbeatSend and a send
					// to 9000 triggers onSend.
					if (mHeartbeatParams == null) {
						mUdpCallback.onSend();//不使用心跳连接
					} else {
						if (udpMessageData.getPort() == mHeartbeatParams.getSendPort()) {
							mUdpCallback.onHeartbeatSend();
						} else {
							mUdpCallback.onSend();
						}
					}
				}
				
				@Override
				public void onError(UdpInteractiveException exception) {
					UdpMessageData data = exception.getUdpMessage();
					int errorCode = exception.getErrorCode();
					// Without the failed message its port cannot be checked, so the error is
					// reported as data with its original code.
					if (data == null) {
						mUdpCallback.onError("发送数据异常", exception, errorCode);
						return;
					}
					//心跳发送出错时，错误码300、301、302转换为500、501、502
					boolean fromHeartbeat = mHeartbeatParams != null &&
						data.getPort() == mHeartbeatParams.getSendPort();
					if (fromHeartbeat) {
						//转换错误码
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
					}
					String content = fromHeartbeat ? "心跳发收异常" : "发送数据异常";
					mUdpCallback.onError(content, exception, errorCode);
				}
				
				@Override
				public void onComplete() {
					sendOnComplete(0);
				}
			});
	}
	
	private void prepareReceive(UdpSocket udpSocket,
	                            int port,
	                            boolean fromHeartbeat) {
		// The fromHeartbeat parameter only decides whether this stream counts toward onStart and
		// onCompleted; onNext and onError classify messages by port.
		udpSocket.prepareReceive(port, 0, false)
			.subscribe(new UdpInteractiveObserver<UdpMessageData>() {
				@Override
				public void onSubscribe(Disposable d) {
					disposables.add(d);
					if (!fromHeartbeat) sendOnStart(1);//不是心跳接收连接，触发接收初始回调
				}
				
				@Override
				public void onNext(UdpMessageData receiveData) {
					// Messages from both the data and heartbeat sockets are split here. A message
					// whose port equals the heartbeat receive port goes to onHeartbeatReceive, and
					// all others go to onReceive.
					if (mHeartbeatParams == null) {
						mUdpCallback.onReceive(receiveData);
					} else {
						if (receiveData.getPort() == mHeartbeatParams.getRecPort()) {
							mUdpCallback.onHeartbeatReceive(receiveData);
						} else {
							mUdpCallback.onReceive(receiveData);
						}
					}
				}
				
				@Override
				public void onError(UdpInteractiveException exception) {
                    UdpMessageData data = exception.getUdpMessage();
                    int errorCode = exception.getErrorCode();
                    // Receive errors that carry no message are dropped and reach no listener.
                    if (data == null) return;
					//心跳接收出错时，错误码400、401、402转换为600、601、602
					boolean fromHeartbeat = mHeartbeatParams != null &&
                        data.getPort() == mHeartbeatParams.getRecPort();
                    // The local fromHeartbeat shadows the method parameter, so the label and the
                    // remapping depend only on the message port.
                    if (fromHeartbeat) {
						//转换错误码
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
					}
                    String content = fromHeartbeat ? "心跳接收异常" : "接收数据异常";
                    mUdpCallback.onError(content, exception, errorCode);
				}
				
				@Override
				public void onComplete() {
					// Heartbeat receive completion is not counted, so onCompleted depends only on
					// the send stream and the data receive stream.
					if (!fromHeartbeat) sendOnComplete(1);
				}
			});
	}
	
	/**
	 * If send subscribes first, the array becomes [1,0] with sum 1 and nothing fires; when receive
	 * subscribes it becomes [1,1] with sum 2 and onStart fires.
	 */
	private void sendOnStart(int pos) {
        mStartStatus[pos] = 1;
        if (mStartStatus[0] + mStartStatus[1] == 2) {
			//发送和接收都已初始化完成
            mUdpCallback.onStart();
        }
    }
	
	/**
	 * Mirrors sendOnStart: onCompleted fires when the second of the two streams completes, in
	 * either order.
	 */
	private void sendOnComplete(int pos) {
        mCompleteStatus[pos] = 1;
        if (mCompleteStatus[0] + mCompleteStatus[1] == 2) {
            mUdpCallback.onCompleted();
        }
    }
	
	/**
	 * 停止udp客户端相关连接
	 */
	public void stop() {
		// Subscriptions are disposed first so no callback runs after the fields it reads are
		// cleared.
		disposables.clear();
		if (mUdpSocket != null) {
			mUdpSocket = null;
		}
		if (mSendData != null) {
			mSendData.clear();
			mSendData = null;
		}
		if (mSendHeartbeatData != null) {
			mSendHeartbeatData.clear();
			mSendHeartbeatData = null;
		}
		if (mHeartbeatParams != null) {
			mHeartbeatParams = null;
		}
        // The reset makes the next connect() wait for both streams again before onStart and
        // onCompleted.
        Arrays.fill(mStartStatus, (byte) 0);
        Arrays.fill(mCompleteStatus, (byte) 0);
	}
	
	/**
	 * 结束udp连接并清空回调
	 */
	public void release() {
		// Only this method and clearForeverListener() remove forever listeners; stop() alone keeps
		// every listener attached.
		stop();
		clearListener();
		clearForeverListener();
	}
}
