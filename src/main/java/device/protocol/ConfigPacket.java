/*
 * Reads and writes a config packet whose first byte is 0x07, whose second byte is a mode and whose
 * remainder is a table of integer-keyed strings. verify both checks the bytes and fills the
 * fields, and getBytes writes them back in the same order.
 */
package device.protocol;

import app.protocol.CheckableBase;
import app.protocol.StringTables;
import app.util.ByteArrays;

import java.util.HashMap;
import java.util.Map;

/**
 * 0   1    2~N
 *                    type = 0x07
 *                    mode
 *                    id-value-list
 */
public class ConfigPacket extends CheckableBase {
    public Map<Integer, String> params = new HashMap<>();
    public byte mode = 0x00;

    @Override
    public boolean verify(byte[] bytes) {
        // Indexes 0 and 1 are read without a length check, so a shorter array throws instead of
        // returning false.
        if (bytes[0] != (byte) 0x07) return false;
        mode = bytes[1];
        params = StringTables.parseByteKeyedStrings(bytes, 2);
        return true;
    }

    @Override
    public byte[] getBytes() {
        return ByteArrays.concat(new byte[]{0x07}, new byte[]{mode}, StringTables.encodeStrings(params));
    }

    @Override
    public void clear() {
        mode = 0x00;
        params.clear();
    }

    public Map<Integer, String> getParams() {
        return params;
    }

    public byte getMode() {
        return mode;
    }

    public void setParams(Map<Integer, String> params) {
        this.params = params;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }
}
