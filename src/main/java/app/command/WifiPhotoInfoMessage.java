/*
 * Album info query (0x05) with a PhotoInfoMessage body. The chainable setNumber selects a
 * PhotoInfoNumber, and getInfoText returns the body's name.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import app.wifi.message.PhotoInfoMessage;

/**
 * 查询获取相册信息[0x05]
 *
 */
public class WifiPhotoInfoMessage extends WifiMessage<PhotoInfoMessage> {

    public WifiPhotoInfoMessage() {
        super(new PhotoInfoMessage(0));
    }

    public String getInfoText() {
        return getFrame().getName();
    }

    public WifiPhotoInfoMessage setNumber(final PhotoInfoNumber number) {
        getFrame().setPhotoNumber(number);
        return this;
    }
}
