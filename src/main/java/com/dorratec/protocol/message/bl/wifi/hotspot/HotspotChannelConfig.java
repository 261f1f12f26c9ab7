/*
 * Reads and writes the hotspot channel setting: a head byte joining the device code with
 * CODE_LENGTH_MARKER, then a mode byte (0x00 auto, 0x01 manual), then a text body. In auto mode
 * verify reads the body as a number to set enabled. In manual mode it parses the body into the
 * shared channels list, which clear empties and getChannels exposes directly.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.util.ArrayList;
import java.util.List;

import wifi.command.WifiCommandUtils;

import util.ByteArrays;
import util.NumberParser;
import util.Strings;

import wifi.WifiDeviceMessage;

public class HotspotChannelConfig extends WifiDeviceMessage {
    public static final int CODE_LENGTH_MARKER = 0x0B;
    public static final int CODE_FIELD_ENABLED = 0;
    public static final int CODE_FIELD_AUTO = 1;

    public boolean enabled;
    public boolean autoChannel = true;
    public List<Channel> channels = new ArrayList<>();

    @Override
    public boolean verify(byte[] source) {
        boolean result = false;
        // the first byte holds the device code and the command code, their nibble order depends on the flag
        byte[] head = WifiCommandUtils.splitNibbles(source[0], checked);
        device = WifiDevice.toDevice(checked ? head[0] : head[1]);
        boolean typeMatch = CODE_LENGTH_MARKER == (checked ? head[1] : head[0]);
        result = typeMatch;
        if (result) {
            // Any nonzero mode byte means manual. The body starts at index 2, so a matching source
            // needs at least two bytes or the indexing throws.
            this.autoChannel = source[1] == 0x00;
            String value = Strings.fromBytes(source, 2, source.length - 2);
            if (this.autoChannel) {
                // Only a body parsing to exactly 1 sets enabled; in manual mode enabled keeps its
                // previous value.
                enabled = NumberParser.parseInt(value, 0) == 1;
                result = true;
            } else {
                channels = parseChannels(value);
            }
        }
        return result;
    }

    @Override
    public byte[] getBytes() {
        return ByteArrays.concat(
                new byte[]{WifiCommandUtils.combineWithDeviceCode(CODE_LENGTH_MARKER, device, checked)}
                , new byte[]{(byte) (autoChannel ? 0x00 : 0x01)}
                , Strings.toBytes("\0")
        );
    }

    @Override
    public void clear() {
        autoChannel = true;
        channels.clear();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public boolean isAutoChannel() {
        return autoChannel;
    }

    /**
     * Appends to the existing channels list instead of replacing it, so a second verify without
     * clear() keeps earlier entries. When Strings.isNotEmpty rejects the body, the list is
     * returned unchanged.
     */
    public final List<Channel> parseChannels(String data) {
        if (!Strings.isNotEmpty(data)) {
            return channels;
        }
        // entries are separated by '\0', each entry is "status,id,width"
        String[] split = Strings.split(data, '\0');
        for (String s : split) {
            if (",,,".equals(s)) {
                continue;
            }
            // Each entry needs three comma-separated fields, taken as status, id and width in that
            // order. A first field parsing to 1 gives BUSY, and an entry such as "1,6" throws
            // ArrayIndexOutOfBoundsException.
            final String[] sSplit = s.split(",");
            Channel.Status status = Channel.Status.from(NumberParser.parseInt(sSplit[0], 0));
            int id = NumberParser.parseInt(sSplit[1], 0);
            int width = NumberParser.parseInt(sSplit[2], 0);
            channels.add(new Channel(id, status, width));
        }
        return channels;
    }

    public void setAutoChannel(boolean autoChannel) {
        this.autoChannel = autoChannel;
    }
}
