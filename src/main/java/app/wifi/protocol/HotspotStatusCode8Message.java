/*
 * Wifi protocol message for command code 0x08 that sends a text and reads back a HotspotStatus.
 * verify records the device from the first byte, ordered by deviceFirst, and on a code match
 * decodes only byte 1 as the status, so replies never fill text. Both getBytes and setText reject
 * null, which means text must be set before encoding, and clear nulls both fields.
 */
package app.wifi.protocol;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import wifi.command.WifiCommandUtils;
import message.WifiMessage;
import util.ByteArrays;
import util.StringUtils;

import java.util.Objects;

/**
 * Hotspot status message with command code 8; the request carries a null-terminated text.
 */
public class HotspotStatusCode8Message extends WifiMessage {
  public static final int CODE = 0x08;

  public HotspotStatus status;
  public String text;

  public HotspotStatusCode8Message() {
    super(0);
  }

  @Override
  public boolean verify(final byte[] payload) {
    byte[] result = WifiCommandUtils.splitNibbles(payload[0], deviceFirst);
    device = WifiDevice.toDevice(deviceFirst ? result[0] : result[1]);

    if (CODE == (deviceFirst ? result[1] : result[0])) {
      status = HotspotStatus.toStatus(payload[1]);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public byte[] getBytes() {
    // Throws NullPointerException when no text was set or after clear, because the request cannot
    // be built without it.
    Objects.requireNonNull(text);
    return ByteArrays.concat(
        new byte[]{WifiCommandUtils.combineWithDeviceCode(CODE, device, deviceFirst)},
        StringUtils.toBytes(text + "\0")
    );
  }

  @Override
  public void clear() {
    status = null;
    text = null;
  }

  public HotspotStatus getStatus() {
    return status;
  }

  /**
   * Returns the same field as getStatus.
   */
  public HotspotStatus getHotspotStatus() {
    return status;
  }

  public void setText(String text) {
    Objects.requireNonNull(text);
    this.text = text;
  }

  public HotspotStatusCode8Message(int i1) {
    super(0);
  }
}
