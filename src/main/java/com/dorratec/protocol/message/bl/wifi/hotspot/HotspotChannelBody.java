/*
 * Builds and reads the hotspot channel message, which carries a set or query flag, a channel mode
 * and a channel number. toData writes one event byte that packs the channel command with the
 * device, then one setup byte, one mode byte and the channel as text. parseFrom reads the same
 * layout back into the fields, and clear restores the defaults so the body can be reused.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Numbers;
import com.dorratec.protocol.utils.Strings;

public class HotspotChannelBody extends WifiBody {

    private static final int WIFI_CMD_CHN = 0x09;//频道

    private static final int CHANNEL_AUTO = -1;//自动

    private boolean setup;//设置
    private ChannelMode mode = ChannelMode.UNKNOWN;//模式
    /**
     * CHANNEL_AUTO (-1) is the in-memory marker for automatic selection; isAutoChannel and toData
     * both test for it.
     */
    private int channel = CHANNEL_AUTO;//频道 -1代表自动

    @Override
    public byte[] toData() {
        byte[] header = new byte[]{WifiUtil.toEvent(WIFI_CMD_CHN, device, isBigEndian())};
        byte[] setupCode = new byte[]{(byte) (setup ? 1 : 0)};
        byte[] modeCode = new byte[]{(byte) ChannelMode.toCode(mode)};
        // An automatic channel goes out as a single NUL character; any other channel goes out as
        // decimal text, so channel 11 becomes the two characters "11".
        byte[] channelNumber = Strings.toBytes(channel == CHANNEL_AUTO ? "\0" : (channel + ""));
        return Arrays.concat(header, setupCode, modeCode, channelNumber);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        //get device
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        // The order of device and command inside the event data depends on the body's endianness,
        // so the same index choice is repeated when the command is read below.
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        //get command
        if (WIFI_CMD_CHN == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            setup = data[1] == 1;
            mode = ChannelMode.toStatus(data[2]);
            // Everything after the mode byte, from index 3 to the end, is read as the channel
            // text.
            channel = Numbers.parseInt(Strings.newString(data, 3, data.length - 3));
        }
        // Returns whether the command matched; on a mismatch only the device has been updated and
        // the other fields keep their earlier values.
        return WIFI_CMD_CHN == (isBigEndian() ? deviceData[1] : deviceData[0]);
    }

    @Override
    public void clear() {
        setup = false;
        mode = ChannelMode.UNKNOWN;
        channel = CHANNEL_AUTO;
    }

    public boolean isSetup() {
        return setup;
    }

    public void setSetup(boolean setup) {
        this.setup = setup;
    }

    public ChannelMode getMode() {
        return mode;
    }

    public void setMode(ChannelMode mode) {
        this.mode = mode;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isAutoChannel() {
        return channel == CHANNEL_AUTO;
    }
}
