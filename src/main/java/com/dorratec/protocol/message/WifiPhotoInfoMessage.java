/*
 * Wi-Fi message that requests a photo info item chosen by a PhotoInfoNumber. It returns that item
 * as a String from the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiPhotoInfoBody;

public class WifiPhotoInfoMessage extends WifiMessage<WifiPhotoInfoBody> {

  public WifiPhotoInfoMessage() {
    super(new WifiPhotoInfoBody());
  }

  /**
   * Stored through the body's setNumber, so the param and the body's number are the same field.
   */
  public WifiPhotoInfoMessage setParam(PhotoInfoNumber param) {
    getBody().setNumber(param);
    return this;
  }

  public String getValue() {
    return getBody().getValue();
  }
}
