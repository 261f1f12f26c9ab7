/*
 * Decodes a fixed-layout device info reply into eight public fields, using the inherited byteOrder
 * for every multi-byte value. getInfo then copies them into an immutable InfoData, and clear
 * zeroes them. Nothing is sent, because getBytes is empty.
 */
package app.protocol.message;

import bytes.ByteCodec;
import app.protocol.CheckableBase;

public class InfoMessage extends CheckableBase {

    public int deviceId;
    public short pageSize;
    public short pageNums;
    public short blVersion;
    public short mechanic;
    public short hwVersion;
    public short fwVersion;
    public int sn;

    public InfoMessage() {
    }

    @Override
    public boolean verify(byte[] data) {
        // Layout: an int at bytes 0–3, six shorts at 4–15, and an int at 16–19. Input shorter than
        // 20 bytes returns false and leaves the fields unchanged. Bytes past index 19 are ignored.
        if (data.length >= 20) {
            deviceId = ByteCodec.toInt(data[0], data[1], data[2], data[3], byteOrder);
            pageSize = ByteCodec.toShort(data[4], data[5], byteOrder);
            pageNums = ByteCodec.toShort(data[6], data[7], byteOrder);
            blVersion = ByteCodec.toShort(data[8], data[9], byteOrder);
            mechanic = ByteCodec.toShort(data[10], data[11], byteOrder);
            hwVersion = ByteCodec.toShort(data[12], data[13], byteOrder);
            fwVersion = ByteCodec.toShort(data[14], data[15], byteOrder);
            sn = ByteCodec.toInt(data[16], data[17], data[18], data[19], byteOrder);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public byte[] getBytes() {
        return new byte[0];
    }

    @Override
    public void clear() {
        deviceId = 0;
        pageSize = 0;
        pageNums = 0;
        blVersion = 0;
        mechanic = 0;
        hwVersion = 0;
        fwVersion = 0;
        sn = 0;
    }

    /**
     * Returns a copy of the values, so a later verify or clear does not change an InfoData already
     * handed out.
     */
    public InfoData getInfo() {
        return new InfoData(deviceId, pageSize, pageNums, blVersion, mechanic, hwVersion, fwVersion, sn);
    }

    public InfoMessage(int i) {
    }
}
