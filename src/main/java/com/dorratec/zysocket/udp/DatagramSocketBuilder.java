/*
 * Collects UDP socket options through chained setters and applies them when build or buildMulti
 * creates the socket. Fields left at -1 (SocketConstant.NEGATIVE) or false mean "keep the platform
 * default", and setParams skips them. build applies the options before binding, while buildMulti's
 * constructor binds first, so its options arrive after binding.
 */
package com.dorratec.zysocket.udp;

import android.text.TextUtils;

import com.dorratec.zysocket.SocketConstant;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class DatagramSocketBuilder {

    /**
     * A timeout of 0 reaches setSoTimeout as an infinite wait, and any negative value other than
     * -1 makes setSoTimeout throw IllegalArgumentException.
     */
    private int mTimeout = SocketConstant.NEGATIVE;
    private int mRecBufferSize = SocketConstant.NEGATIVE;
    private int mSendBufferSize = SocketConstant.NEGATIVE;
    private String mAddress;
    private int mPort = SocketConstant.NEGATIVE;
    private boolean mBroadcastOn;
    private boolean mReuseAddrOn;

    public DatagramSocketBuilder setAddress(String address) {
        this.mAddress = address;
        return this;
    }

    public DatagramSocketBuilder setPort(int port) {
        this.mPort = port;
        return this;
    }

    public DatagramSocketBuilder setTimeout(int timeout) {
        this.mTimeout = timeout;
        return this;
    }

    public DatagramSocketBuilder setBroadcast(boolean isOn) {
        this.mBroadcastOn = isOn;
        return this;
    }

    public DatagramSocketBuilder setReuseAddress(boolean isOn) {
        this.mReuseAddrOn = isOn;
        return this;
    }

    public DatagramSocketBuilder setRecBufferSize(int size) {
        // Non-positive sizes are ignored, so the earlier value stays instead of build throwing.
        if (size > 0) {
            this.mRecBufferSize = size;
        }
        return this;
    }

    public DatagramSocketBuilder setSendBufferSize(int size) {
        if (size > 0) {
            this.mSendBufferSize = size;
        }
        return this;
    }

    public DatagramSocket build() throws SocketException, UnknownHostException {
        // A null address leaves the socket unbound, so options such as SO_REUSEADDR are set before
        // bind, where they take effect.
        DatagramSocket socket = new DatagramSocket(null);
        setParams(socket);
        //port为-1则绑定系统分配的随机端口，常用于发送
        if (!TextUtils.isEmpty(mAddress) && mPort != SocketConstant.NEGATIVE) {
            socket.bind(new InetSocketAddress(InetAddress.getByName(mAddress), mPort));
        } else if (TextUtils.isEmpty(mAddress) && mPort != SocketConstant.NEGATIVE) {
            socket.bind(new InetSocketAddress(mPort));
        } else {
            // Reached whenever the port is -1, even if an address is set, and that address is then
            // ignored; binding port 0 picks an ephemeral port on the wildcard address.
            socket.bind(new InetSocketAddress(0));
        }
        return socket;
    }


    /**
     * The MulticastSocket constructor binds the wildcard address at once and enables address reuse
     * itself, so mAddress and the reuse flag have no effect here, and no group is joined.
     */
    public MulticastSocket buildMulti() throws IOException {
        MulticastSocket multicastSocket;
        if (mPort != SocketConstant.NEGATIVE) {
            multicastSocket = new MulticastSocket(mPort);
        } else {
            multicastSocket = new MulticastSocket();
        }
        setParams(multicastSocket);
        return multicastSocket;
    }


    private void setParams(DatagramSocket datagramSocket) throws SocketException {
        if (mTimeout != SocketConstant.NEGATIVE) {
            datagramSocket.setSoTimeout(mTimeout);
        }

        if (mSendBufferSize != SocketConstant.NEGATIVE) {
            datagramSocket.setSendBufferSize(mSendBufferSize);
        }

        if (mRecBufferSize != SocketConstant.NEGATIVE) {
            datagramSocket.setReceiveBufferSize(mRecBufferSize);
        }

        if (mBroadcastOn) {
            datagramSocket.setBroadcast(true);
        }

        if (mReuseAddrOn) {
            datagramSocket.setReuseAddress(true);
        }
    }


}
