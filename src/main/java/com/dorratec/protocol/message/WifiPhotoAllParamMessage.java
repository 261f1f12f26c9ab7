/*
 * Read-only Wi-Fi message that returns the PhotoParams object parsed into its body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.PhotoParams;
import com.dorratec.protocol.message.bl.wifi.device.WifiPhotoAllParamBody;

public class WifiPhotoAllParamMessage extends WifiMessage<WifiPhotoAllParamBody> {

  public WifiPhotoAllParamMessage() {
    super(new WifiPhotoAllParamBody());
  }

  /**
   * Returns the body's object directly; no copy is made here.
   */
  public PhotoParams getPhotoParams() {
    return getBody().getPhotoParams();
  }
}
