/*
 * Wifi protocol message for command code 0x09 that carries an enabled flag, a ChannelMode and a
 * channel number. verify takes the device from the first byte, ordered by deviceFirst, and on a
 * code match reads byte 1 as the flag (only the value 1 means enabled) and byte 2 as the mode
 * code. It then reads the text from offset 3 as the channel. getBytes writes the same layout, and
 * clear restores false, UNKNOWN and UNSET_CHANNEL.
 */
package app.wifi.protocol;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;

import wifi.command.WifiCommandUtils;
import message.WifiMessage;
import util.ByteArrays;
import util.NumberUtils;
import util.StringUtils;

public class ChannelModeMessage extends WifiMessage {
  public static final int UNSET_CHANNEL = -1;
  public static final int CODE = 0x09;
  public ChannelMode channelMode = ChannelMode.UNKNOWN;
  public int channel = UNSET_CHANNEL;
  public boolean enabled;

  public ChannelModeMessage() {
    super(0);
  }

  @Override
  public boolean verify(final byte[] payload) {
    byte[] result = WifiCommandUtils.splitNibbles(payload[0], deviceFirst);
    device = WifiDevice.toDevice(deviceFirst ? result[0] : result[1]);

    if (CODE == (deviceFirst ? result[1] : result[0])) {
      enabled = payload[1] == 1;
      channelMode = ChannelMode.toStatus(payload[2]);
      String temp = StringUtils.fromBytes(payload, 3, payload.length - 3);
      // Channel text that does not parse becomes 0 through the default argument, not
      // UNSET_CHANNEL, so isChannelUnset is false after such a reply.
      channel = NumberUtils.parseInt(temp, 0);
    }
    return CODE == (deviceFirst ? result[1] : result[0]);
  }

  @Override
  public byte[] getBytes() {
    // An unset channel (-1) is sent as a single NUL character rather than "-1"; any other channel
    // is sent as its decimal text, e.g. 36 becomes "36".
    return ByteArrays.concat(
        new byte[]{WifiCommandUtils.combineWithDeviceCode(CODE, device, deviceFirst)},
        new byte[]{(byte) (enabled ? 1 : 0)},
        new byte[]{(byte) ChannelMode.toCode(channelMode)},
        StringUtils.toBytes((channel == UNSET_CHANNEL ? "\0" : channel + ""))
    );
  }

  @Override
  public void clear() {
    enabled = false;
    channelMode = ChannelMode.UNKNOWN;
    channel = UNSET_CHANNEL;
  }

  public int getChannel() {
    return channel;
  }

  public ChannelMode getChannelMode() {
    return channelMode;
  }

  public boolean isChannelUnset() {
    return channel == UNSET_CHANNEL;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setChannel(int channel) {
    this.channel = channel;
  }

  public void setChannelMode(ChannelMode channelMode) {
    this.channelMode = channelMode;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
