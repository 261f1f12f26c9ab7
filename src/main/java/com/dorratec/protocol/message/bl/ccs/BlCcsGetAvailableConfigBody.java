/*
 * Requests and reads the available values of one configuration entry, tagged with type 3. toData
 * sends the tag and the two-byte configIdx. When a reply carries the same tag, parseFrom stores
 * its status and decodes the bytes from offset 2 into a map of short keys to strings through
 * BlUtil.paramValDecode.
 */
package com.dorratec.protocol.message.bl.ccs;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.message.bl.BlUtil;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

import java.util.HashMap;
import java.util.Map;

public class BlCcsGetAvailableConfigBody extends BlBody {

    private CCSStatus status;
    private short configIdx;
    private Map<Short, String> paramVal;

    public BlCcsGetAvailableConfigBody() {
        this.status = CCSStatus.NO_ERROR;
        this.paramVal = new HashMap<>();
    }

    public CCSStatus getStatus() {
        return status;
    }

    public void setStatus(CCSStatus status) {
        this.status = status;
    }

    public void setConfigIdx(short configIdx) {
        this.configIdx = configIdx;
    }

    public Map<Short, String> getParamVal() {
        return paramVal;
    }

    @Override
    public byte[] toData() {
        return Arrays.concat(new byte[]{3},
                Bits.toBytes(this.configIdx, 2, isBigEndian()));
    }

    @Override
    public boolean parseFrom(byte[] data) {
        boolean flag = false;
        // A reply with any other tag returns false and keeps the earlier status and map.
        if (data[0] == 3) {
            flag = true;
            this.status = CCSStatus.toStatus(data[1]);
            // The map is emptied first, so only entries from the latest reply remain; getParamVal
            // hands out this same live map.
            this.paramVal.clear();
            this.paramVal.putAll(BlUtil.paramValDecode(data, 2));
        }

        return flag;

    }

    @Override
    public void clear() {
        // Unlike the constructor, which starts at NO_ERROR, clear leaves the status null.
        status = null;
        this.configIdx = 0;
        this.paramVal.clear();
    }

}
