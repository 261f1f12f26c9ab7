/*
 * Base for senders that share one lock between sending and closing, so a close made through
 * closeQuietly never overlaps a sendPacket call. A send attempted after such a close returns false
 * instead of throwing.
 */
package net.valroza;

import androidx.annotation.RestrictTo;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

import common.QuietCloser;
import logging.Logger;

/**
 * desc   : Socket 发送基类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class SocketSender implements QuietCloser {

    public final Object lock = new Object();

    @Override
    public void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            synchronized (lock) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    /**
     * Returns false for a null argument or a closed socket; an IOException thrown by send still
     * propagates to the caller.
     */
    public boolean sendPacket(DatagramSocket socket, DatagramPacket packet) throws IOException {
        if (socket == null || packet == null) {
            return false;
        }
        synchronized (lock) {
            if (socket.isClosed()) {
                return false;
            }
            socket.send(packet);
        }
        return true;
    }
}
