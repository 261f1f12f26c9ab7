/*
 * Wi-Fi message holding a number and an SSID in its body. Only the number can be set here; the
 * SSID is read-only.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiDeviceBody;

public class WifiDeviceMessage extends WifiMessage<WifiDeviceBody> {

  public WifiDeviceMessage() {
    super(new WifiDeviceBody());
  }

  /**
   * Returns this so it can be chained straight into serialization.
   */
  public WifiDeviceMessage setNumber(int number) {
    getBody().setNumber(number);
    return this;
  }

  public int getNumber() {
    return getBody().getNumber();
  }

  public String getSsid() {
    return getBody().getSsid();
  }
}
