/*
 * Starts a channel scan or fetches its results, depending on the scan flag. toData sends the event
 * byte, an option byte (0 to scan, 1 to get results) and a NUL. On a reply to a scan, parseFrom
 * reads whether results can be fetched yet; on a reply to a get, it appends the parsed channels.
 * The usual order is one scan request, then get requests once canInteraction reports true.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Numbers;
import com.dorratec.protocol.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class HotspotChannelScanBody extends WifiBody {

    private static final int WIFI_CMD_SCAN = 0x0b;//信道扫描

    private static final int OPT_SCAN = 0;//扫描模式
    private static final int OPT_GET = 1;//获取结果


    /**
     * Defaults to true, so a new or cleared body sends a scan request unless setScan(false) is
     * called first.
     */
    private boolean scan = true;//默认为扫描命令

    private List<Channel> channels = new ArrayList<>();

    /**
     * Set only from a scan reply: the text "1" means results can be fetched now, and any other
     * number means the caller must wait.
     */
    private boolean interaction;//true: 可以交互(结果), false: 不可交互(等待结果)

    @Override
    public byte[] toData() {
        byte[] header = new byte[]{WifiUtil.toEvent(WIFI_CMD_SCAN, device, isBigEndian())};
        byte[] status = new byte[]{(byte) (scan ? OPT_SCAN : OPT_GET)};
        byte[] mark = Strings.toBytes("\0");
        return Arrays.concat(header, status, mark);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);

        if (WIFI_CMD_SCAN == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            // The reply's option byte decides how the text after it is read, so a reply always
            // overwrites the scan flag.
            this.scan = data[1] == OPT_SCAN;
            String name = Strings.newString(data, 2, data.length - 2);
            if (scan) {
                this.interaction = Numbers.parseInt(name) == 1; //1是结果可交互, 0是需要等待
            } else {
                channels = parseChannel(name);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        this.scan = true;
        this.channels.clear();
    }

    /**
     * Adds to the existing list instead of replacing it. Records are separated by NUL, and each
     * record is "status,freq,rssi", so "1,2412,-40" becomes a Channel with frequency 2412, the
     * status for code 1 and an rssi of -40. A ",,," record is skipped.
     */
    private List<Channel> parseChannel(String lines) {
        if (!Strings.hasContent(lines)) {
            // With no text the list comes back unchanged.
            return channels;
        }

        String[] split = Strings.split(lines, '\0');
        for (String line : split) {
            if (",,,".equals(line)) {
                continue;
            }
            String[] kv = line.split(",");
            Channel.Status status = Channel.Status.from(Numbers.parseInt(kv[0]));
            int freq = Numbers.parseInt(kv[1]);
            int rssi = Numbers.parseInt(kv[2]);
            channels.add(new Channel(freq, status, rssi));

        }
        return channels;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public boolean canInteraction() {
        return interaction;
    }

    public void setScan(boolean scan) {
        this.scan = scan;
    }

    public boolean isScan() {
        return scan;
    }
}
