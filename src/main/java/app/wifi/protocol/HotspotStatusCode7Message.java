/*
 * Wifi protocol message for command code 0x07 that reports a HotspotStatus together with a text.
 * verify takes the device from the first byte, ordered by deviceFirst, and on a code match reads
 * byte 1 as the status and the remaining bytes as text. getBytes sends only the combined
 * code/device byte, and clear nulls both fields.
 */
package app.wifi.protocol;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import wifi.command.WifiCommandUtils;
import message.WifiMessage;
import util.StringUtils;

/**
 * Hotspot status message with command code 7, carrying a text after the status byte.
 */
public class HotspotStatusCode7Message extends WifiMessage {
  public static final int CODE = 0x07;

  public HotspotStatus status;
  public String text;

  public HotspotStatusCode7Message() {
    super(0);
  }

  @Override
  public boolean verify(final byte[] payload) {
    byte[] result = WifiCommandUtils.splitNibbles(payload[0], deviceFirst);
    device = WifiDevice.toDevice(deviceFirst ? result[0] : result[1]);

    if (CODE == (deviceFirst ? result[1] : result[0])) {
      status = HotspotStatus.toStatus(payload[1]);
      // Offset 2 with length payload.length - 2 covers every byte after the status byte; e.g. a
      // 6-byte payload passes 4 bytes to fromBytes.
      text = StringUtils.fromBytes(payload, 2, payload.length - 2);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public byte[] getBytes() {
    return new byte[]{WifiCommandUtils.combineWithDeviceCode(CODE, device, deviceFirst)};
  }

  @Override
  public void clear() {
    status = null;
    text = null;
  }

  public HotspotStatus getStatus() {
    return status;
  }

  public String getText() {
    return text;
  }

  public HotspotStatusCode7Message(int i) {
    super(0);
  }
}
