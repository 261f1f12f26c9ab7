/*
 * Builds and checks byte frames made of a packet header and a typed message body. encode writes
 * the header, a 2-byte length, state, sequence, type code, body data and a checksum. validate
 * reads that layout back and, if the checksum matches, stores state and sequence and lets the body
 * parse the data. Header and body must be set before either call.
 */
package frame;

import java.util.Arrays;

import header.FrameHeader;
import remote.message.Message2;
import app.protocol2.Packet;
import app.codec.ArrayUtils;
import app.codec.ByteUtils;
import util.Checksum;

public class BaseFrame<T extends Message2, R extends Packet> implements Frame<T, R> {

    public R header;
    public int state;
    public int sequence; // 默认序列号为0
    public T body;

    public BaseFrame() {
    }

    // Layout: header(4) | length(2) | state(1) | sequence(1) | type(2) | data | checksum(2)
    @Override
    public boolean validate(byte[] rawData) {
        // Twelve bytes is the smallest frame: 4 header, 2 length, 1 state, 1 sequence, 2 type and
        // 2 checksum, with empty data.
        if (rawData == null || rawData.length < 12) {
            return false;
        }
        byte[] headerBytes = Arrays.copyOfRange(rawData, 0, 4);
        if (header.parse(headerBytes)) {
            byte[][] bytesList = new byte[3][];
            byte[] dataLengthBytes = Arrays.copyOfRange(rawData, 4, 6);
            // The length field counts state, sequence, type and data, so data ends at length + 6;
            // for example, length 4 gives dataEnd 10 and no data bytes.
            int dataEnd = ByteUtils.toInt16(dataLengthBytes[0], dataLengthBytes[1]) + 6;
            // Rejects lengths under 4 and data that would reach the last two bytes; the checksum
            // is always read from the final two bytes, so any bytes between dataEnd and them are
            // skipped.
            if (dataEnd < 10 || dataEnd > rawData.length - 2) {
                return false;
            }
            byte[] stateBytes = Arrays.copyOfRange(rawData, 6, 7);
            byte[] sequenceBytes = bytesList[0] = Arrays.copyOfRange(rawData, 7, 8);
            bytesList[1] = Arrays.copyOfRange(rawData, 8, 10);
            byte[] dataBytes = bytesList[2] = Arrays.copyOfRange(rawData, 10, dataEnd);
            int rawLength = rawData.length;
            byte[] providedChecksum = Arrays.copyOfRange(rawData, rawLength - 2, rawLength);
            byte[] allBytes = ArrayUtils.concat(stateBytes, bytesList);
            // The checksum covers state, sequence, type and data, the same bytes that encode
            // passes to appendChecksum.
            byte[] checksumBytes = ByteUtils.intToBytesN(Checksum.calculate(allBytes), 2, true);
            if (Arrays.equals(providedChecksum, checksumBytes)) {
                // State and sequence change only after the checksum matches; as signed bytes,
                // values above 127 come out negative.
                state = stateBytes[0];
                sequence = sequenceBytes[0];
                return body.parse(dataBytes);
            }
        }
        return false;
    }

    @Override
    public boolean isReady() {
        return header.isReceiver();
    }

    @Override
    public T getBody() {
        return body;
    }

    @Override
    public void clear() {
        header.clear();
        body.clear();
    }

    @Override
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean isHeaderMatch() {
        return FrameHeader.getDefault().equals(header.getData());
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setBody(T body) {
        this.body = body;
    }

    @Override
    public int getLength() {
        // The 4 counts the state, sequence and type bytes, matching the length rule in validate.
        return 4 + getBody().getLength();
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    public void setHeader(R header) {
        this.header = header;
    }

    @Override
    public R getHeader() {
        return header;
    }

    @Override
    public byte[] encode() {
        byte[] data = getBody().serialize();
        byte[] lengthBytes = ByteUtils.intToBytesN(getLength(), 2, true);
        int state = getState();
        byte[] stateBytes = ByteUtils.intToBytesN(state, 1, true);
        byte[] headerEncoded = header.encode();
        byte[][] bytesList = new byte[3][];
        bytesList[0] = ByteUtils.intToBytesN(getSequence(), 1, true);
        bytesList[1] = body.getType().getCodeByte();
        bytesList[2] = data;
        byte[] merged = ArrayUtils.concat(stateBytes, bytesList);
        byte[][] packet = new byte[2][];
        packet[0] = lengthBytes;
        packet[1] = Checksum.appendChecksum(merged, true);
        return ArrayUtils.concat(headerEncoded, packet);
    }

    public BaseFrame(int i) {
    }
}
