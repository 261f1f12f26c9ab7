/*
 * Carries an MD5 check: toData sends the check-MD5 event byte followed by the md5 text, and
 * parseFrom takes the device's answer as a status from the reply's second byte.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.otherevent.OtherEventConstants;
import com.dorratec.protocol.utils.Arrays;

public class MD5CheckBody extends OtherBody {

    private String md5;

    private OtherStatus status;

    public MD5CheckBody() {
        md5 = "";
        status = OtherStatus.NONE_ERROR;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public OtherStatus getStatus() {
        return status;
    }

    @Override
    public byte[] toData() {
        byte[] bodyType = new byte[] {OtherEventConstants.BL_OTHER_EVENT_CHECKMD5};
        // String.getBytes uses the platform default charset and adds no length or terminator, so
        // the md5 text simply runs to the end of the body.
        byte[] md5Bytes = md5.getBytes();
        return Arrays.concat(bodyType, md5Bytes);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Reads data[0] and data[1], so a reply shorter than two bytes
        // is not parsed.
        if (data.length >= 2 && data[0] == OtherEventConstants.BL_OTHER_EVENT_CHECKMD5) {
            this.status = OtherStatus.from(data[1]);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        this.status = OtherStatus.NONE_ERROR;
        this.md5 = "";
    }
}
