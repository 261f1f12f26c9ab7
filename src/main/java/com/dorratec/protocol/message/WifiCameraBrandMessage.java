/*
 * Wi-Fi message that carries a camera brand, using the defaults and device check of WifiMessage.
 * Both the getter flag and the brand live in the body, and this class only forwards to it.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.CameraBrand;
import com.dorratec.protocol.message.bl.wifi.device.WifiCameraBrandBody;

public class WifiCameraBrandMessage extends WifiMessage<WifiCameraBrandBody> {

  public WifiCameraBrandMessage() {
    super(new WifiCameraBrandBody());
  }

  /**
   * The flag is write-only here; no accessor reads it back.
   */
  public void setGetter(boolean getter) {
    getBody().setGetter(getter);
  }

  public void setCameraBrand(CameraBrand brand) {
    getBody().setCameraBrand(brand);
  }

  public CameraBrand getCameraBrand() {
    return getBody().getCameraBrand();
  }
}
