/*
 * Runs UDP sending and receiving as cold RxJava Observables on Schedulers.io. To send, a caller
 * sets a data source, registers hosts with addSendHost and enqueues messages with send. Each
 * prepareSend subscription polls the source, looks up the message's host in the resolved-address
 * map and sends from an ephemeral port. prepareReceive binds a port and emits one message per
 * datagram.
 */
package com.dorratec.zysocket.udp.interactive;

import android.text.TextUtils;

import com.dorratec.zysocket.SocketConstant;
import com.dorratec.zysocket.SocketErrorCode;
import com.dorratec.zysocket.udp.AbsDatagramSocket;
import com.dorratec.zysocket.udp.DatagramSocketBuilder;
import com.dorratec.zysocket.udp.message.UdpMessageData;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public class UdpSocket extends AbsDatagramSocket {

    /**
     * key为ip或主机名，value为解析后的地址
     */
    private final Map<String, InetAddress> mAddressMap = new HashMap<>();

    /**
     * Read afresh on every poll; if it is unset, prepareSend's first poll throws
     * NullPointerException and the stream ends with an error.
     */
    private IUdpDataSource mDataSource;


    /**
     * 添加ip或者主机名到待发送的集合
     *
     * @param host ip或者主机名
     */
    public synchronized void addSendHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        try {
            // getByName runs on every call, even for a host already present, and putIfAbsent keeps
            // the first address, so re-adding never refreshes it.
            mAddressMap.putIfAbsent(host, InetAddress.getByName(host));
        } catch (UnknownHostException e) {
            Timber.i(e, "地址解析失败，无法添加到地址列表-----ip:%s", host);
        }
    }

    /**
     * 从待发送的集合中删除ip或者主机名
     *
     * @param host ip或者主机名
     */
    public synchronized void removeSendHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        mAddressMap.remove(host);
    }

    private synchronized InetAddress getAddress(UdpMessageData data) {
        if (TextUtils.isEmpty(data.getHost())) {
            return null;
        } else {
            return mAddressMap.get(data.getHost());
        }
    }

    public void setDataSource(IUdpDataSource dataSource) {
        mDataSource = dataSource;

    }

    public Observable<UdpMessageData> prepareSend() {
        return Observable.<UdpMessageData>create(emitter -> {
            UdpMessageData data = null;
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocketBuilder().build();
                byte[] device = {};
                DatagramPacket sendPacket = new DatagramPacket(device, 0);
                // Stops only on disposal, and a null poll simply repeats the loop, so the source's
                // poll wait (30 ms for BlockDataSource) sets the pace.
                while (!emitter.isDisposed()) {
                    data = mDataSource.pollData();
                    // Null data, a port of -1 or less, an empty array or a host never added each
                    // drop the message without an error or an emission.
                    if (data == null || data.getData() == null) {
                        continue;
                    }
                    if (data.getPort() <= SocketConstant.NEGATIVE) {
                        continue;
                    }
                    int length = data.getData().length;
                    //实际发送的数据长度
                    if (length > 0) {
                        InetAddress address = getAddress(data);
                        if (address == null) {
                            continue;
                        }
                        sendPacket.setAddress(address);
                        sendPacket.setData(data.getData(), 0, length);
                        sendPacket.setPort(data.getPort());
                        //发送信息
                        send(socket, sendPacket);
                        emitter.onNext(data);
                    }
                }
                emitter.onComplete();
            } catch (SocketException | UnknownHostException e) {
                // After disposal the emitter is skipped, which keeps a late error out of
                // RxJavaPlugins.
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, data, SocketErrorCode.UDP_SEND_CREATE_ERROR));
                }
            } catch (IOException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, data, SocketErrorCode.UDP_SEND_ERROR));
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, data, SocketErrorCode.UDP_RECEIVE_OTHER_ERROR));
                }
            } finally {
                // Runs on every exit. Because clear empties the host map as well as the data
                // source, hosts must be added again before another prepareSend.
                close(socket);
                clear();
            }
        }).subscribeOn(Schedulers.io());

    }


    public void send(UdpMessageData data) {
        IUdpDataSource dataSource = mDataSource;
        if (dataSource == null) {
            return;
        }
        dataSource.offerData(data);
    }


    public void send(List<UdpMessageData> data) {
        IUdpDataSource dataSource = mDataSource;
        if (dataSource == null) {
            return;
        }
        dataSource.offerData(data);
    }


    public Observable<UdpMessageData> prepareReceive(final int recPort, final int recBufferSize, final boolean isResolve) {
        // Kept outside create so that doFinally can reach the socket; it is made once per
        // prepareReceive call, so every subscription to the returned Observable writes the same
        // reference.
        AtomicReference<DatagramSocket> socketReference = new AtomicReference<>();
        return Observable.<UdpMessageData>create(emitter -> {
            // A new instance is emitted for every packet. Host fields are set only when isResolve
            // is true.
            UdpMessageData data = new UdpMessageData();
            try {
                // Binds the wildcard address at recPort (-1 gives an ephemeral port) with address
                // reuse and no timeout, so receive blocks until a datagram arrives or the socket
                // closes.
                socketReference.set(new DatagramSocketBuilder()
                        .setPort(recPort)
                        .setRecBufferSize(recBufferSize)
                        .setReuseAddress(true)
                        .build());
                //设置接收缓冲集，避免内存回收时间过长
                byte[] receiveBuffer = new byte[1024 * 1024];
                DatagramPacket receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
                while (!emitter.isDisposed()) {
                    //如果没有收到数据，则会一直阻塞
                    socketReference.get().receive(receivePacket);
                    data = new UdpMessageData();
                    //获取地址信息
                    if (isResolve) {
                        // getHostName may do a reverse DNS lookup, adding that delay to each
                        // packet while isResolve is true.
                        InetAddress address = receivePacket.getAddress();
                        //ip地址
                        String hostAddress = address.getHostAddress();
                        //主机名，如果ip与名字无法进行匹配，则会以ip地址展示
                        String hostName = address.getHostName();
                        data.setHost(hostAddress).setPort(recPort).setHostName(hostName);
                    }
                    //返回实际数据
                    //实际接收的数据长度
                    //返回接收的有效数据，而不是分配的大小。
                    int offset = receivePacket.getOffset();
                    // Every receive overwrites the one buffer, so each emission gets its own copy;
                    // for example, a 20-byte datagram at offset 0 gives copyOfRange(buffer, 0,
                    // 20).
                    byte[] copy = Arrays.copyOfRange(receiveBuffer, offset, offset + receivePacket.getLength());
                    data.setData(copy).setPort(recPort);
                    emitter.onNext(data);
                }
            } catch (SocketException | UnknownHostException e) {
                // After disposal, doFinally's close makes the blocked receive throw a
                // SocketException, and the isDisposed check keeps that from being reported.
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, data, SocketErrorCode.UDP_RECEIVE_CREATE_ERROR));
                }
            } catch (IOException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, data, SocketErrorCode.UDP_RECEIVE_ERROR));
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, data, SocketErrorCode.UDP_RECEIVE_OTHER_ERROR));
                }
            }
        }).doFinally(() -> this.close(socketReference.get())).subscribeOn(Schedulers.io());
    }


    private void clear() {
        IUdpDataSource dataSource = mDataSource;
        if (dataSource != null) {
            dataSource.clear();
        }
        mAddressMap.clear();
    }

    @Override
    public boolean isClosed() {
        return false;
    }
}
