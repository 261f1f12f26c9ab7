/*
 * Wifi protocol message for command code 0x0A that reads a channel list from a reply and encodes a
 * two-byte request. verify splits the first payload byte with WifiCommandUtils.splitNibbles, where
 * deviceFirst decides which half is the device and which is the code. It records the device in
 * every case and, on a code match, parses the text from offset 2 as comma-separated integers.
 * getBytes emits the combined code/device byte and a zero byte, and clear empties the list.
 */
package app.wifi.protocol;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import wifi.command.WifiCommandUtils;
import message.WifiMessage;
import util.ByteArrays;
import util.NumberUtils;
import util.StringUtils;

public class ChannelListMessage extends WifiMessage {
  public static final int DEFAULT_VALUE = 0;
  public static final int CODE = 0x0A;
  public int[] channelList = ByteArrays.emptyIntArray();

  public ChannelListMessage() {
    super(0);
  }

  @Override
  public boolean verify(final byte[] payload) {
    byte[] result = WifiCommandUtils.splitNibbles(payload[0], deviceFirst);
    device = WifiDevice.toDevice(deviceFirst ? result[0] : result[1]);

    if (CODE == (deviceFirst ? result[1] : result[0])) {
      String temp = StringUtils.fromBytes(payload, 2, payload.length - 2);
      channelList = parseChannelList(temp);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public byte[] getBytes() {
    return ByteArrays.concat(
        new byte[]{WifiCommandUtils.combineWithDeviceCode(CODE, device, deviceFirst)},
        new byte[]{(byte) DEFAULT_VALUE}
    );
  }

  @Override
  public void clear() {
    channelList = ByteArrays.emptyIntArray();
  }

  public int[] getChannelList() {
    return channelList;
  }

  /**
   * Parses a comma-separated channel list; unparsable entries become 0.
   */
  public final int[] parseChannelList(String temp) {
    int[] result = ByteArrays.emptyIntArray();
    boolean isValued = StringUtils.hasValue(temp);
    if (isValued) {
      String[] channels = temp.split(",");
      // Needed because split drops trailing empty strings: an input of "," splits into zero
      // entries, so the result stays the empty array.
      if (channels.length > 0) {
        result = new int[channels.length];
        for (int i = 0; i < channels.length; i++) {
          // Example: "1,6,x" gives [1, 6, 0], because the default argument 0 replaces an entry
          // that does not parse.
          result[i] = NumberUtils.parseInt(channels[i], 0);
        }
      }
    }

    return result;
  }
}
