/*
 * Fluent settings that build UDP sockets; each setter returns this for chaining. A value of -1 in
 * port, soTimeout or either buffer size means unset. applyOptions calls a socket setter only for
 * values other than -1 and for flags that are true. createDatagramSocket applies the options
 * before binding, whereas createMulticastSocket applies them after its constructor has already
 * bound.
 */
package net.valroza;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * desc   : Socket 配置
 */
public class SocketConfig {

    public boolean broadcast;
    public String host;
    public int port = -1;
    public boolean reuseAddress;
    public int soTimeout = -1;
    public int sendBufferSize = -1;
    public int receiveBufferSize = -1;

    public MulticastSocket createMulticastSocket() throws IOException {
        final MulticastSocket multicastSocket;
        if (port != -1) {
            multicastSocket = new MulticastSocket(port);
        } else {
            multicastSocket = new MulticastSocket();
        }
        applyOptions(multicastSocket);
        return multicastSocket;
    }

    public DatagramSocket createDatagramSocket() throws SocketException, UnknownHostException {
        // Created unbound (null address) so that options such as reuse address are in place before
        // bind runs.
        final DatagramSocket datagramSocket = new DatagramSocket(null);
        applyOptions(datagramSocket);
        // With a host and port 9000, binds that resolved host on 9000; with only port 9000, binds
        // the wildcard address on 9000. With no port, binds port 0 so the system picks a port,
        // ignoring any host. getByName can throw UnknownHostException.
        if (!TextUtils.isEmpty(host) && port != -1) {
            datagramSocket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        } else if (TextUtils.isEmpty(host) && port != -1) {
            datagramSocket.bind(new InetSocketAddress(port));
        } else {
            datagramSocket.bind(new InetSocketAddress(0));
        }
        return datagramSocket;
    }

    public final void applyOptions(DatagramSocket socket) throws SocketException {
        if (soTimeout != -1) {
            socket.setSoTimeout(soTimeout);
        }
        if (sendBufferSize != -1) {
            socket.setSendBufferSize(sendBufferSize);
        }
        if (receiveBufferSize != -1) {
            socket.setReceiveBufferSize(receiveBufferSize);
        }
        // These flags can only be switched on; false leaves the socket's existing setting
        // untouched.
        if (broadcast) {
            socket.setBroadcast(true);
        }
        if (reuseAddress) {
            socket.setReuseAddress(true);
        }
    }

    public SocketConfig setHost(String host) {
        this.host = host;
        return this;
    }

    public SocketConfig setPort(@IntRange(from = 0) int port) {
        this.port = port;
        return this;
    }

    public SocketConfig setSoTimeout(@IntRange(from = 0) int soTimeout) {
        this.soTimeout = soTimeout;
        return this;
    }

    /**
     * A size of zero or less is ignored and the previous value stays, initially -1 meaning unset.
     * Once a size is set it cannot be returned to unset.
     */
    public SocketConfig setReceiveBufferSize(int receiveBufferSize) {
        if (receiveBufferSize > 0) {
            this.receiveBufferSize = receiveBufferSize;
        }
        return this;
    }

    public SocketConfig setSendBufferSize(int sendBufferSize) {
        if (sendBufferSize > 0) {
            this.sendBufferSize = sendBufferSize;
        }
        return this;
    }

    public SocketConfig setReuseAddress(boolean reuseAddress) {
        this.reuseAddress = reuseAddress;
        return this;
    }

    public SocketConfig setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
        return this;
    }
}
