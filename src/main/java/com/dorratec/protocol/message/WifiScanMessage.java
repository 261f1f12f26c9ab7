/*
 * Wi-Fi message with a single enable flag in its body. The setter returns this for chaining.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiScanBody;

public class WifiScanMessage extends WifiMessage<WifiScanBody> {

  public WifiScanMessage() {
    super(new WifiScanBody());
  }

  public WifiScanMessage setEnable(boolean enable) {
    getBody().setEnable(enable);
    return this;
  }
}
