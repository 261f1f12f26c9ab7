/*
 * Wi-Fi connect request whose SSID and password are stored in the body. Both setters return this,
 * so calls chain: new WifiConnectMessage().setSsid(s).setPassword(p).
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiConnectBody;

public class WifiConnectMessage extends WifiMessage<WifiConnectBody> {

  public WifiConnectMessage() {
    super(new WifiConnectBody());
  }

  public WifiConnectMessage setSsid(String ssid) {
    getBody().setSsid(ssid);
    return this;
  }

  public WifiConnectMessage setPassword(String password) {
    getBody().setPassword(password);
    return this;
  }
}
