/*
 * Accumulates incoming byte chunks in one fixed-size buffer, and a subclass's detectBuf cuts
 * complete frames out of it and passes them to the registered callback. Between calls the buffer
 * stays in write mode, with unread bytes moved to its start. add flips it to read mode before
 * detection.
 */
package com.dorratec.protocol.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 缓冲区
 * 解决粘包/拆包问题
 */
public abstract class RecvBuf {
    protected final ByteBuffer buf; // 缓存内存块
    private DataCallback callback; // 数据回调

    public RecvBuf(int cap, ByteOrder order) {
        buf = ByteBuffer.allocate(cap);
        buf.order(order);
    }

    /**
     * 添加数据
     */
    public void add(byte[] data) {
        buf.limit(buf.capacity()); // 扩展范围到最大容量，以便继续写入
        // Throws BufferOverflowException when data exceeds the free space, and in that case
        // nothing is written.
        buf.put(data);
        buf.flip(); // 削减范围到已写入范围
        detectBuf();
    }

    /**
     * 检测缓冲区内容
     */
    protected abstract void detectBuf();

    /**
     * 设置数据回调
     */
    public void setDataCallback(DataCallback callback) {
        this.callback = callback;
    }

    /**
     * 发送数据
     */
    protected final void callbackDelivery(byte[] data) {
        DataCallback callback = this.callback;
        // Frames cut while no callback is set are dropped.
        if (callback != null) {
            callback.onCall(data);
        }
    }

    /**
     * 缓存中是否还有剩余元素
     */
    protected final boolean hasRem() {
        if (!buf.hasRemaining()) {
            buf.compact(); // 切割
            buf.clear(); // 扩伸
            return false;
        }
        return true;
    }

    /**
     * 缓存中剩余元素是否足够
     */
    protected final boolean hasRem(int rem) {
        if (buf.remaining() < rem) {
            int remaining = buf.remaining();
            buf.compact(); // 切割
            // Places the position after the kept bytes, so the next add appends behind them.
            buf.position(remaining); // 移动位置
            buf.limit(remaining); // 限制范围到未读数据
            return false;
        }
        return true;
    }

    /**
     * 数据回调类
     */
    public interface DataCallback {
        void onCall(byte[] data);
    }
}
