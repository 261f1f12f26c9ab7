/*
 * Packet fixed to RECEIVER_CODE with the receiver flag set, and it keeps both through clear and
 * clone.
 */
package app.protocol2;

import androidx.annotation.NonNull;

import com.dorratec.remoteprotocol.constant.HeadCode;

import app.protocol.FrameHeader;

public class ReceiverPacket extends BasePacket {
    public ReceiverPacket() {
        // The header starts as null, so encode will take a new sequence number.
        this(null);
    }

    public ReceiverPacket(FrameHeader frameHeader) {
        super(HeadCode.RECEIVER_CODE);
        setReceiver(true);
        setData(frameHeader);
    }

    @Override
    public void clear() {
        // super.clear switches the code to SENDER_CODE, so the receiver code and flag are restored
        // afterwards.
        super.clear();
        setCode(HeadCode.RECEIVER_CODE);
        setReceiver(true);
    }

    @NonNull
    @Override
    public ReceiverPacket clone() {
        ReceiverPacket receiverPacket = new ReceiverPacket();
        receiverPacket.setCode(getCode());
        // The clone shares this packet's FrameHeader object.
        receiverPacket.setData(getData());
        receiverPacket.setReceiver(isReceiver());
        return receiverPacket;
    }
}
