/*
 * Base for UDP sockets that puts close and send behind one per-instance lock, so a socket closed
 * through close cannot close between send's isClosed check and the send call. close logs and
 * swallows failures. send returns false for a null socket, a null packet or a closed socket, but
 * lets an IOException from sending propagate.
 */
package com.dorratec.zysocket.udp;

import com.dorratec.zysocket.base.ISocket;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

import timber.log.Timber;

public abstract class AbsDatagramSocket implements ISocket {

    private final Object closeLock = new Object();

    /**
     * 作为指定IO的关闭方法
     *
     * @param socket 需要关闭的IO
     */
    @Override
    public void close(Closeable socket) {
        if (socket != null) {
            synchronized (closeLock) {
                try {
                    socket.close();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    protected boolean send(DatagramSocket socket, DatagramPacket packet) throws IOException {
        if (socket == null || packet == null) {
            return false;
        } else {
            synchronized (closeLock) {
                if (!socket.isClosed()) {
                    socket.send(packet);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }


}
