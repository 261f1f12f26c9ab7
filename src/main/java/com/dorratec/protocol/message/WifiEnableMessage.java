/*
 * Wi-Fi message with a single enable flag in its body. The setter returns this for chaining.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiEnableBody;

public class WifiEnableMessage extends WifiMessage<WifiEnableBody> {

  public WifiEnableMessage() {
    super(new WifiEnableBody());
  }

  public WifiEnableMessage setEnable(boolean enable) {
    getBody().setEnable(enable);
    return this;
  }
}
