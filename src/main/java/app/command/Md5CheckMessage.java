/*
 * MD5 check command (tag 0x01) on the async base with an OtherStatusMessage body. The MD5 string
 * is stored as the body's message text and read back by getMd5, and the body's OtherStatus is
 * exposed alongside it.
 */
package app.command;

import com.dorratec.protocol.message.bl.other.OtherStatus;
import app.protocol.message.OtherStatusMessage;

/**
 * MD5校验命令[0x01]
 *
 */
public class Md5CheckMessage extends AsyncBaseMessage<OtherStatusMessage> {

    public Md5CheckMessage() {
        super(new OtherStatusMessage());
    }

    @Override
    public String getTag() {
        return "0x01|MD5校验";
    }

    public String getMd5() {
        return getFrame().getMessage();
    }

    public OtherStatus getStatus() {
        return getFrame().getStatus();
    }

    public void setMd5(final String md5) {
        getFrame().setMessage(md5);
    }

}
