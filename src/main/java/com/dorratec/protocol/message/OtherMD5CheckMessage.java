/*
 * Represents an Other-family message that carries a caller-set MD5 string and reads an OtherStatus
 * back from the body. The getter returns whatever string the body currently holds.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.MD5CheckBody;
import com.dorratec.protocol.message.bl.other.OtherStatus;

public class OtherMD5CheckMessage extends OtherMessage<MD5CheckBody>
{
    public OtherMD5CheckMessage() {
        super(new MD5CheckBody());
    }

    public void setMD5(String md5) {
        getBody().setMd5(md5);
    }

    public String getMD5() {
        return getBody().getMd5();
    }

    public OtherStatus getStatus() {
        return getBody().getStatus();
    }
}
