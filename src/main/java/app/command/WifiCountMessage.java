/*
 * Query for the album's photo and video counts (0x08), with a DeviceRangeMessage body. getCount
 * returns the range start and getIndex returns the range end.
 */
package app.command;

import app.wifi.message.DeviceRangeMessage;

/**
 * 查询获取相册中照片和视频文件数量[0x08]
 *
 */
public class WifiCountMessage extends WifiMessage<DeviceRangeMessage> {

    public WifiCountMessage() {
        super(new DeviceRangeMessage(0));
    }

    public int getCount() {
        return getFrame().getRangeStart();
    }

    public int getIndex() {
        return getFrame().getRangeEnd();
    }
}
