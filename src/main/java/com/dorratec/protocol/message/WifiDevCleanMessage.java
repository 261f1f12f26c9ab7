/*
 * Wi-Fi message carrying an SSID in its body. The setter returns this for chaining, and the getter
 * reads back the body's current value.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiDevCleanBody;

public class WifiDevCleanMessage extends WifiMessage<WifiDevCleanBody> {

  public WifiDevCleanMessage() {
    super(new WifiDevCleanBody());
  }

  public String getSsid() {
    return getBody().getSsid();
  }

  public WifiDevCleanMessage setSsid(String ssid) {
    getBody().setSsid(ssid);
    return this;
  }
}
