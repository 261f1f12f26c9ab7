/*
 * Asks the device for its list of usable channels and reads the reply. toData sends the list
 * command's event byte followed by a single get byte. parseFrom checks the command and turns the
 * comma-separated text that follows into an int array, and clear empties that array again.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Numbers;
import com.dorratec.protocol.utils.Strings;

public class HotspotChannelListBody extends WifiBody {

    private static final int WIFI_CMD_GET_CHNLIST = 0x0a;//获取可用频道列表

    private static final int STASTUS_GET = 0;//获取状态

    /**
     * Starts as an empty array, never null, so callers can read getChannels before any reply has
     * been parsed.
     */
    private int[] channels = Arrays.emptyIntArray();

    @Override
    public byte[] toData() {
        byte[] header = new byte[]{WifiUtil.toEvent(WIFI_CMD_GET_CHNLIST, device, isBigEndian())};
        byte[] get = new byte[]{STASTUS_GET};
        return Arrays.concat(header, get);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        //get device
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        //get command
        if (WIFI_CMD_GET_CHNLIST == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            // Byte 1 of the reply is skipped; the channel list text starts at index 2 and runs to
            // the end.
            String channelsString = Strings.newString(data, 2, data.length - 2);
            this.channels = toChannels(channelsString);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        this.channels = Arrays.emptyIntArray();
    }

    /**
     * Splits on commas and parses each piece, so "1,6,11" becomes {1, 6, 11}; text with no content
     * gives an empty array.
     */
    private int[] toChannels(String channels) {
        if (Strings.hasContent(channels)) {
            int[] re = Arrays.emptyIntArray();
            String[] split = channels.split(",");
            if (split.length > 0) {
                re = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    re[i] = Numbers.parseInt(split[i]);
                }
            }

            return re;

        }
        return Arrays.emptyIntArray();
    }


    public int[] getChannels() {
        return channels;
    }
}
