/*
 * Splits a little-endian stream into packets made of a 2-byte start code, a 16-bit unsigned
 * payload length, the payload and 2 trailing bytes. Each pass scans for a start code and delivers
 * the packet once all of it is buffered. Otherwise it compacts the unread bytes to the buffer
 * start, so the next add appends after them.
 */
package com.dorratec.protocol.core;

import java.nio.ByteOrder;

public class BlRecvBuf extends RecvBuf {

    /**
     * Compared against a short read low byte first; both values are below 0x8000, so the
     * sign-extended short matches them directly.
     */
    private static final int START_CODE_SEND = 0x3E24;
    private static final int START_CODE_RECV = 0x3C24;

    private static final int LEN_LENGTH = 2; // 包长度字段长度
    private static final int LEN_STAR_CODE = 2; // 前导码字段长度
    private static final int LEN_HEAD = LEN_LENGTH + LEN_STAR_CODE; // 包头字段长度
    private static final int LEN_CRC = 2; // 包尾校验长度


    public BlRecvBuf() {
        super(5 * 1024, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected void detectBuf() {
        while (hasRem() && hasRem(LEN_HEAD)) {
            // 包长度可能不够时需要重置position
            buf.mark();

            // 检查前导码，若不匹配则继续查找
            boolean available = false;
            int pos = buf.position();
            /// @attention buf剩余的长度要足够读start_code, len
            while (buf.remaining() > LEN_HEAD) {
                buf.get(); // 向前移动一个字节
                // Reads at the index before the get above, so on a match the position sits one
                // byte past the code's first byte.
                short start_code = buf.getShort(pos++); // 读取当前位置的前导码
                if (start_code == START_CODE_SEND || start_code == START_CODE_RECV) {
                    available = true;
                    break;
                }
            }
            buf.get(); // 调整position

            if (!available) {
                buf.position(pos); // 丢弃已检查过的字节，保留尚未检查的字节
                buf.compact(); // 将未处理的数据移到缓冲区开头
                return;
            }

            if (buf.remaining() < LEN_STAR_CODE) {
                buf.reset(); // 恢复缓冲区到第一次读取之前
                buf.compact();
                return;
            }

            // 数据包包含头 + 数据 + CRC
            int packLen = LEN_HEAD + (buf.getShort() & 0xFFFF) + LEN_CRC;

            // 包长度超出缓冲区容量，跳过该前导码继续查找
            if (packLen > buf.capacity()) {
                // Resumes scanning one byte past the rejected code's first byte instead of
                // matching it again.
                buf.position(buf.position() - LEN_HEAD + 1);
                continue;
            }

            // 剩余缓冲区不足
            if (LEN_HEAD + buf.remaining() < packLen) {
                buf.reset();
                buf.compact();
                return;
            }

            // 获取完整的一包
            buf.position(buf.position() - LEN_HEAD);
            // Example: a length field of 10 gives 4 + 10 + 2 = 16 bytes, copied from the start
            // code onward.
            byte[] packData = new byte[packLen];
            buf.get(packData);
            callbackDelivery(packData);
        }
    }
}
