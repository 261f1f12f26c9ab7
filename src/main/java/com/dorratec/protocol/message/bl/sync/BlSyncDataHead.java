/*
 * Sync-data head whose status is set to 24 on construction, and whose parse succeeds only when the
 * status read back is also 24.
 */
package com.dorratec.protocol.message.bl.sync;

import com.dorratec.protocol.message.bl.BlHead;

public class BlSyncDataHead extends BlHead {
    public BlSyncDataHead() {
        // 0x18
        this.setStatus(24);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        boolean suc = super.parseFrom(data);
        return suc && (this.getStatus() == 24);
    }
}
