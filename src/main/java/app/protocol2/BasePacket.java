/*
 * Models a four-byte packet made of a two-byte head code followed by a two-byte FrameHeader. parse
 * reads both fields from the start of a buffer and sets the receiver flag when the code is
 * RECEIVER_CODE. For sender packets, parse also moves the shared SequenceNumbers past the parsed
 * sequence. encode joins the code bytes and header bytes, and takes a new sequence number only
 * when no header is set.
 */
package app.protocol2;

import androidx.annotation.NonNull;

import com.dorratec.remoteprotocol.constant.HeadCode;

import java.util.Arrays;

import app.codec.ArrayUtils;
import app.protocol.FrameHeader;
import app.protocol.SequenceNumbers;

public class BasePacket implements Packet {
    public FrameHeader data;
    public boolean receiver;
    public HeadCode code;
    
    public BasePacket() {
        this(HeadCode.SENDER_CODE);
    }

    public BasePacket(HeadCode code) {
        this.code = code;
        setCode(code);
    }

    @Override
    public boolean parse(byte[] byteBuffer) {
        // copyOfRange zero-pads input that is shorter than 4 bytes but at least 2 bytes long;
        // input shorter than 2 bytes throws.
        byte[] codeBuf = Arrays.copyOfRange(byteBuffer, 0, 2);
        byte[] dataBuf = Arrays.copyOfRange(byteBuffer, 2, 4);

        HeadCode headCode = HeadCode.getValue(codeBuf);
        FrameHeader dataHead = new FrameHeader(dataBuf);
        if (headCode != null) {
            setCode(headCode);
            setData(dataHead);
        } else {
            // An unknown code leaves the packet's fields untouched and reports failure.
            return false;
        }
        //Determine which end the packet was sent and received
        setReceiver(headCode == HeadCode.RECEIVER_CODE);

        //For a packet from the sender, continue after its sequence number
        if(!isReceiver()){
            // Example: a parsed sender header with sequence 41 passes 42 to
            // SequenceNumbers.update.
            SequenceNumbers.update(dataHead.sequence + 1);
        }
        return true;
    }

    @Override
    public boolean isReceiver() {
        return receiver;
    }

    @Override
    public byte[] encode() {
        // The sequence is taken once and lazily, so repeated encodes reuse the same header and
        // number.
        if(data == null) {
            int seq = SequenceNumbers.obtain();
            data = new FrameHeader(seq);
        }
        return ArrayUtils.concat(code.getCodeByte(), data.getCodeByte());
    }

    @Override
    public int getLength() {
        return 4;
    }

    public void clear() {
        // Returning to SENDER_CODE with no header makes the next encode obtain a new sequence
        // number.
        code = HeadCode.SENDER_CODE;
        data = null;
    }

    @Override
    public HeadCode getCode() {
        return code;
    }

    @Override
    public FrameHeader getData() {
        return data;
    }
    
    @Override
    @NonNull
    public BasePacket clone() {
        BasePacket basePacket = new BasePacket();
        // A shallow copy, so the clone and the original share the same FrameHeader object.
        basePacket.data = data;
        basePacket.code = code;
        basePacket.receiver = receiver;
        return basePacket;
    }

    public void setCode(HeadCode code) {
        this.code = code;
    }
    
    public void setData(FrameHeader data) {
        this.data = data;
    }

    public void setReceiver(boolean receiver) {
        this.receiver = receiver;
    }
}
