/*
 * Wifi protocol message for command code 0x02 that reports a HotspotStatus. verify splits the
 * first payload byte into device and code halves, ordered by the inherited deviceFirst flag, and
 * on a match decodes byte 1 as the status. getBytes sends only the combined code/device byte.
 * clear sets the status back to null.
 */
package app.wifi.protocol;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import wifi.command.WifiCommandUtils;
import message.WifiMessage;

/**
 * Hotspot status message with command code 2.
 */
public class HotspotStatusCode2Message extends WifiMessage {
  public static final int CODE = 0x02;

  public HotspotStatus status;

  public HotspotStatusCode2Message() {
    super(0);
  }

  @Override
  public boolean verify(final byte[] payload) {
    byte[] result = WifiCommandUtils.splitNibbles(payload[0], deviceFirst);
    // The device is overwritten even when the code does not match and verify returns false.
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
    return new byte[]{WifiCommandUtils.combineWithDeviceCode(CODE, device, deviceFirst)};
  }

  @Override
  public void clear() {
    status = null;
  }

  public HotspotStatus getStatus() {
    return status;
  }

  public HotspotStatusCode2Message(int i) {
    super(0);
  }
}
