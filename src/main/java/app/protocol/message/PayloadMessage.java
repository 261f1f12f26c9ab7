/*
 * Pairs a two-byte index, written in byteOrder, with a payload of raw bytes. getBytes writes the
 * index and then the payload. verify reads back only the index and leaves payload as it was.
 */
package app.protocol.message;

import bytes.ByteArrays;
import bytes.ByteCodec;
import app.protocol.CheckableBase;

public class PayloadMessage extends CheckableBase {

    public short index;
    public byte[] payload = new byte[0];

    @Override
    public boolean verify(byte[] data) {
        if (data.length >= 2) {
            index = ByteCodec.toShort(data[0], data[1], byteOrder);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public byte[] getBytes() {
        return ByteArrays.concat(ByteCodec.shortToBytes(index, byteOrder), new byte[][]{payload});
    }

    @Override
    public void clear() {
        index = 0;
        // Assigns a fresh empty array instead of zeroing the old one, so an array passed earlier
        // to setPayload is never modified.
        payload = new byte[]{};
    }

    public byte[] getPayload() {
        return payload;
    }

    public short getIndex() {
        return index;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setIndex(short index) {
        this.index = index;
    }
}
