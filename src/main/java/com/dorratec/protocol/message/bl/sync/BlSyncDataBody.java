/*
 * Body tagged 7 made of a tag byte, a one-byte message id and then a map encoded by
 * BlUtil.encodeCcs. parseFrom decodes the map starting at offset 2.
 */
package com.dorratec.protocol.message.bl.sync;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.message.bl.BlUtil;
import com.dorratec.protocol.utils.Arrays;

import java.util.HashMap;
import java.util.Map;

public class BlSyncDataBody extends BlBody {

    private Map<Integer, String> content = new HashMap<>();
    private int messageId = 0;

    @Override
    public byte[] toData() {
        // The message id is narrowed to one byte, e.g. 300 is sent as 44.
        return Arrays.concat(new byte[]{7}, new byte[]{(byte) this.messageId}, BlUtil.encodeCcs(this.content));
    }

    @Override
    public boolean parseFrom(byte[] data) {
        boolean succeed = data[0] == 7;
        if (succeed) {
            // data[1] is a signed byte, so ids from 128 to 255 read back negative, e.g. 200 reads
            // as -56.
            this.messageId = data[1];
            this.content = BlUtil.decodeCcs(data, 2);
        }
        return succeed;
    }

    @Override
    public void clear() {
        this.messageId = 0;
        // Clears the held map in place; it is the same object that getContent returns and that
        // setContent stored.
        this.content.clear();
    }

    public int getMessageId() {
        return this.messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Map<Integer, String> getContent() {
        return this.content;
    }

    public void setContent(Map<Integer, String> content) {
        this.content = content;
    }
}
