/*
 * Read-only Wi-Fi message that exposes the body's disconnected flag after a parse.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiDisconnectBody;

public class WifiDisconnectMessage extends WifiMessage<WifiDisconnectBody> {

  public WifiDisconnectMessage() {
    super(new WifiDisconnectBody());
  }

  public boolean isDisconnected() {
    return getBody().isDisconnected();
  }
}
