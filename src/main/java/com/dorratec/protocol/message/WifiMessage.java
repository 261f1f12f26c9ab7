/*
 * Base for the Wi-Fi messages. The constructor sets head status 23 and little-endian head and
 * body, and tags the body with DEVICE. parseFrom accepts bytes only when the base parse succeeds
 * and the device matches. crc checksums part of the head together with the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.BlWifiHead;
import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

public class WifiMessage<T extends WifiBody> extends BlMessage<BlWifiHead, T> {
  /**
   * Used both as the device written into outgoing bodies and as the filter applied to parsed ones.
   */
  private static final WifiDevice DEVICE = WifiDevice.EVO2;

  public WifiMessage(T body) {
    super(new BlWifiHead(), body);
    // 设置协议的默认参数
    getHead().setStatus(23);
    getHead().setBigEndian(false);
    getBody().setDevice(DEVICE);
    getBody().setBigEndian(false);
  }

  @Override
  public boolean parseFrom(byte[] bytes) {
    // The && short-circuits, so the device is compared only after a successful parse. Well-formed
    // bytes from any other device still yield false.
    return super.parseFrom(bytes) && getBody().getDevice() == DEVICE;
  }

  @Override
  protected byte[] crc(byte[] head, byte[] body) {
    // the CRC covers the head without its first 4 bytes, followed by the body
    byte[] extra = Arrays.sub(head, 4, head.length - 4);
    // The two checksum bytes follow the body's byte order, which the constructor sets to
    // little-endian.
    return Bits.toBytes(CRC16.compute(Arrays.concat(extra, body)), 2, getBody().isBigEndian());
  }
}
