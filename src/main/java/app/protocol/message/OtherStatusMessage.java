/*
 * Uses tag 0x01. verify maps the second byte to an OtherStatus, and getBytes sends the tag
 * followed by the message text encoded in the platform's default charset.
 */
package app.protocol.message;

import com.dorratec.protocol.message.bl.other.OtherStatus;

import bytes.ByteArrays;

public class OtherStatusMessage extends IndexedMessage {

    public OtherStatus status = OtherStatus.NONE_ERROR;
    public String message = "";

    public OtherStatusMessage() {
        super(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Input shorter than two bytes or with another tag returns false and keeps the previous
        // status. Bytes after the second are ignored.
        if (data.length >= 2 && data[0] == 0x01) {
            status = OtherStatus.from(data[1]);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public byte[] getBytes() {
        // When message is empty, only the single tag byte is sent.
        return ByteArrays.concat(new byte[]{0x01}, new byte[][]{message.getBytes()});
    }

    @Override
    public void clear() {
        status = OtherStatus.NONE_ERROR;
        message = "";
    }

    public String getMessage() {
        return message;
    }

    public OtherStatus getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
