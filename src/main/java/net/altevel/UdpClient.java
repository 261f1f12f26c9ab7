/*
 * Receives and sends UDP datagrams as streams. receiveStream wraps receiveLoop, which binds a
 * datagram socket to a port and emits one UdpPacket per datagram until the emitter is disposed,
 * and it registers a callback that closes the socket held in a shared reference. sendStream pulls
 * packets from the PacketListener given to setListener and sends each to an address looked up in
 * hostCache, so a host must first be added with cacheHost or its packets are skipped. Failures
 * reach the emitter as UdpInteractiveException, carrying a code chosen by exception type and the
 * last packet handled.
 */
package net.altevel;

import a9.b0_2;
import a9.z_2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import listener.PacketListener;

import log.Logger;

import m9.b_2;

import packet.UdpPacket;

import net.valroza.SocketConfig;
import net.valroza.SocketSender;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * UDP客户端
 */
public class UdpClient extends SocketSender {

    /**
     * Maps a host string to its resolved address; cacheHost fills it, removeHost and reset empty
     * it, resolveAddress reads it, and the first three of those synchronize on this instance.
     */
    public final Map<String, InetAddress> hostCache = new HashMap<>();

    /**
     * Supplies outgoing packets to sendStream through nextPacket and receives packets from
     * dispatch and dispatchList; it stays null until setListener is called.
     */
    public PacketListener listener;


    /**
     * 启动接收数据包线程
     *
     * @param ref               套接字
     * @param port              端口
     * @param receiveBufferSize 接收buffer大小
     * @param timeout           超时
     * @param watchAddress      为true时，接收到的数据包的地址信息会设置到{@link UdpPacket#host}
     * @param emitter           rx线程对象
     */
    public static void receiveLoop(AtomicReference ref, int port, int receiveBufferSize, int timeout, boolean watchAddress, b0_2 emitter) {
        // Created before the try so the error handlers can attach the last packet; each
        // received datagram gets a new instance.
        UdpPacket packet = new UdpPacket();
        // Declared outside the try so finally can close it even when a later step throws.
        DatagramSocket socket = null;
        try {
            SocketConfig config = new SocketConfig();
            config.port = port;

            // A zero or negative size leaves the SocketConfig default in place.
            if (receiveBufferSize > 0) {
                config.receiveBufferSize = receiveBufferSize;
            }
            // A SocketTimeoutException from receive ends the loop and gets its own error code
            // below, separate from other IO errors.
            config.soTimeout = timeout;

            config.reuseAddress = true;

            socket = config.createDatagramSocket();

            // Published so the callback built in receiveStream can close the socket from outside,
            // which makes a blocked receive throw and end the loop.
            ref.set(socket);

            // One 1 MiB buffer (1024 * 1024 bytes) is reused for every datagram, which is larger
            // than any UDP payload.
            byte[] data = new byte[1048576];
            DatagramPacket datagramPacket = new DatagramPacket(data, data.length);

            // Checked once per datagram, so disposal is only noticed after the next receive
            // returns or throws.
            while (!emitter.isDisposed()) {
                socket.receive(datagramPacket);
                packet = new UdpPacket();

                // getHostName may perform a reverse DNS lookup, which can block this loop for each
                // datagram.
                if (watchAddress) {
                    InetAddress address = datagramPacket.getAddress();
                    packet.host = address.getHostAddress();
                    packet.port = port;
                    packet.hostName = address.getHostName();

                }
                int start = datagramPacket.getOffset();
                int length = datagramPacket.getLength();
                // Only the received bytes are copied out, because the next receive overwrites the
                // shared buffer; offset 0 and length 12 give a 12-byte array.
                packet.data = Arrays.copyOfRange(data, start, start + length);
                packet.port = port;

                emitter.onNext(packet);
            }
        } catch (SocketException | UnknownHostException e) {
            // Errors are dropped once the emitter is disposed, the expected case when the socket
            // was closed from outside.
            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, packet, 10401));
            }
        } catch (SocketTimeoutException e) {
            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, packet, 10402));
            }
        } catch (IOException e) {
            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, packet, 10400));
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, packet, 10403));
            }
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * @param host 地址
     */
    public synchronized void cacheHost(String host) {
        // InetAddress.getByName resolves the host right away and may block on DNS; putIfAbsent
        // keeps the first address for a host, so calling again does not refresh it, and a failed
        // lookup is only logged.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        try {
            InetAddress address = InetAddress.getByName(host);
            hostCache.putIfAbsent(host, address);
        } catch (UnknownHostException e) {
            Logger.error(e, "地址解析失败，无法添加到地址列表-----ip:%s", host);
        }
    }

    /**
     * Clears the listener's pending state and forgets every cached host, so each host must be
     * cached again after this runs.
     */
    public final void reset() {
        if (listener != null) {
            listener.clear();
        }
        hostCache.clear();
    }

    /**
     * Returns null for an empty host or one never passed to cacheHost; no lookup happens here, so
     * sending never resolves names itself.
     */
    @Nullable
    public final synchronized InetAddress resolveAddress(UdpPacket packet) {
        if (!TextUtils.isEmpty(packet.getHost())) {
            return hostCache.get(packet.getHost());
        }
        return null;
    }


    /**
     * 接收数据包
     *
     * @param port              端口
     * @param receiveBufferSize 缓冲区大小
     * @param timeout           接收组包超时时间
     * @param watchAddress      监听收到的数据包的IP地址
     * @return 数据包
     */
    public z_2<UdpPacket> receiveStream(int port, int receiveBufferSize, int timeout, boolean watchAddress) {
        // Holds the socket that receiveLoop creates, so the close callback below can reach it from
        // outside the loop.
        AtomicReference ref = new AtomicReference();
        return z_2.y1(emitter -> receiveLoop(ref, port, receiveBufferSize,
                timeout, watchAddress, emitter))
                .X1(() -> {
                    // Closing the socket unblocks receive inside receiveLoop.
                    closeQuietly((Closeable) ref.get());
                })
                .L5(b_2.d());
    }


    /**
     * 发送从{@link PacketListener}获取的数据包
     *
     * @return 数据包
     */
    public z_2<UdpPacket> sendStream() {
        return z_2.y1(emitter -> {
            DatagramSocket socket = null;
            UdpPacket pac = null;
            try {
                SocketConfig config = new SocketConfig();
                socket = config.createDatagramSocket();

                // Empty placeholder; setData below points the reused DatagramPacket at each
                // packet's own array.
                byte[] data = new byte[0];
                DatagramPacket datagramPacket = new DatagramPacket(data, data.length);

                // Each pass calls nextPacket once, and a skipped packet goes straight on to the
                // next call.
                while (!emitter.isDisposed()) {
                    pac = listener.nextPacket();
                    // A null packet, null data or a port of -1 or lower marks a packet as
                    // unusable; zero-length data is also skipped below without being emitted.
                    if (pac == null || pac.getData() == null
                            || pac.getPort() <= -1) {
                        //要发送的数据包存在无效
                        continue;
                    }
                    data = pac.getData();
                    int length = data.length;
                    if (length > 0) {
                        InetAddress address = resolveAddress(pac);
                        // Packets for hosts never added through cacheHost are dropped without any
                        // error.
                        if (address == null) {
                            continue;
                        }

                        datagramPacket.setAddress(address);
                        datagramPacket.setData(pac.getData(), 0, length);
                        datagramPacket.setPort(pac.getPort());

                        // sendPacket is inherited from SocketSender; the packet is emitted only
                        // after it returns.
                        sendPacket(socket, datagramPacket);

                        emitter.onNext(pac);
                    }
                }

                // Reached only after disposal is seen at the top of the loop.
                emitter.onComplete();
            } catch (SocketException | UnknownHostException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, pac, 10301));
                }
            } catch (IOException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, pac, 10300));
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, pac, 10403));
                }
            } finally {
                closeQuietly(socket);
                // However sending stops, listener state and all cached hosts are cleared.
                reset();
            }
        }).L5(b_2.d());
    }

    @Override
    public boolean isClosed() {
        // Always reports open; this class keeps no socket field of its own between streams.
        return false;
    }


    /**
     * Inverse operation to {@link UdpClient#cacheHost(String)}.
     */
    public synchronized void removeHost(String host) {
        // An empty or null host is ignored; a removed host makes later packets for it be skipped
        // in sendStream.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        hostCache.remove(host);
    }


    public void dispatchList(List<UdpPacket> packets) {
        // No-op until setListener has been called.
        if (listener == null) {
            return;
        }
        listener.onPackets(packets);
    }


    public void dispatch(UdpPacket packet) {
        // No-op until setListener has been called.
        if (listener == null) {
            return;
        }
        listener.onPacket(packet);
    }

    public void setListener(PacketListener listener) {
        this.listener = listener;
    }
}
