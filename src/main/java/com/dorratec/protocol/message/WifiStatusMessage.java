/*
 * Read-only Wi-Fi message that exposes the WifiStatus parsed into its body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatusBody;

public class WifiStatusMessage extends WifiMessage<WifiStatusBody> {

  public WifiStatusMessage() {
    super(new WifiStatusBody());
  }

  /**
   * Forwards to the body's getStatus, which is separate from the head status set in WifiMessage.
   */
  public WifiStatus getWifiStatus(){
    return getBody().getStatus();
  }
}
