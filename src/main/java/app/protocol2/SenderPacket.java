/*
 * Packet with the sender code and a header from FrameHeader.create, set both when built and on
 * clear.
 */
package app.protocol2;

import com.dorratec.remoteprotocol.constant.HeadCode;

import app.protocol.FrameHeader;

public class SenderPacket extends BasePacket {
    public SenderPacket() {
        super();
        setData(FrameHeader.create());
    }

    @Override
    public void clear() {
        setCode(HeadCode.SENDER_CODE);
        setData(FrameHeader.create());
    }
    
    @Override
    public SenderPacket clone() {
        SenderPacket senderPacket = new SenderPacket();
        // Replaces the header that the constructor just created, so the clone shares this packet's
        // header.
        senderPacket.setData(getData());
        senderPacket.setCode(getCode());
        senderPacket.setReceiver(isReceiver());
        return senderPacket;
    }
}
