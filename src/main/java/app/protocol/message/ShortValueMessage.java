/*
 * Sends an int parameter as four bytes in byteOrder and reads a two-byte value from the start of
 * the reply. Bytes after the first two are ignored, and input shorter than two bytes returns
 * false.
 */
package app.protocol.message;

import bytes.ByteCodec;
import app.protocol.CheckableBase;

public class ShortValueMessage extends CheckableBase {

    public int param;
    public short value;

    public ShortValueMessage() {
    }

    @Override
    public boolean verify(byte[] data) {
        if (data.length >= 2) {
            value = ByteCodec.toShort(data[0], data[1], byteOrder);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public byte[] getBytes() {
        return ByteCodec.intToBytes(param, 4, byteOrder);
    }

    @Override
    public void clear() {
        // Only param is reset, so value keeps the last parsed reading until the next successful
        // verify.
        param = 0;
    }

    public short getValue() {
        return value;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public ShortValueMessage(int i) {
    }
}
