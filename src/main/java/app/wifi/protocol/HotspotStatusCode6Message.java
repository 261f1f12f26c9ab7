/*
 * Wifi protocol message for command code 0x06 that reports a HotspotStatus together with a text.
 * verify takes the device from the first byte, ordered by deviceFirst, and on a code match reads
 * byte 1 as the status and decodes the bytes that follow as UTF-8. getBytes sends only the
 * combined code/device byte, and clear nulls both fields.
 */
package app.wifi.protocol;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import wifi.command.WifiCommandUtils;
import message.WifiMessage;

import java.nio.charset.Charset;

/**
 * Hotspot status message with command code 6, carrying a UTF-8 text whose last byte is dropped.
 */
public class HotspotStatusCode6Message extends WifiMessage {
  public static final int CODE = 0x06;

  public HotspotStatus status;
  public String text;

  public HotspotStatusCode6Message() {
    super(0);
  }

  @Override
  public boolean verify(final byte[] payload) {
    byte[] result = WifiCommandUtils.splitNibbles(payload[0], deviceFirst);
    device = WifiDevice.toDevice(deviceFirst ? result[0] : result[1]);

    if (CODE == (deviceFirst ? result[1] : result[0])) {
      status = HotspotStatus.toStatus(payload[1]);
      // The text starts at offset 2 and has length payload.length - 3, so the final byte is left
      // out; e.g. a 7-byte payload decodes bytes 2 to 5.
      text = new String(payload, 2, payload.length - 3, Charset.forName("utf-8"));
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
    text = null;
    status = null;
  }

  public HotspotStatus getStatus() {
    return status;
  }

  public String getText() {
    return text;
  }

  public HotspotStatusCode6Message(int i) {
    super(0);
  }
}
