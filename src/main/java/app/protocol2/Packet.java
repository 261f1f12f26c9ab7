package app.protocol2;

import androidx.annotation.NonNull;

import com.dorratec.remoteprotocol.constant.HeadCode;

import app.protocol.FrameHeader;

/**
 * A framed protocol packet that can be parsed from bytes and encoded back to bytes, and is tagged
 * as sender or receiver.
 */
public interface Packet {
    /**
     * 解析
     * @param data data
     * @return 是否解析成功
     */
    boolean parse(byte[] data);

    /**
     * 是否是接收方的包
     * @return isReceiver
     */
    boolean isReceiver();

    byte[] encode();
    
    /**
     * BasePacket returns 4, matching the 2 code bytes and 2 header bytes that parse reads.
     */
    int getLength();
    /**
     * 清空
     */
    void clear();

    /**
     * clone
     * @return clone
     */
    @NonNull
    Packet clone();

    /**
     * 获取 head code
     * @return HeadCode
     */
    HeadCode getCode();

    /**
     * 获取 content
     * @return FrameHeader
     */
    FrameHeader getData();
}
