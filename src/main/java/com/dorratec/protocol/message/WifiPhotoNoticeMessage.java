/*
 * Read-only Wi-Fi message exposing a parameter number and value parsed into the body's paramNumber
 * and paramValue.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiPhotoNoticeBody;

public class WifiPhotoNoticeMessage extends WifiMessage<WifiPhotoNoticeBody> {

  public WifiPhotoNoticeMessage() {
    super(new WifiPhotoNoticeBody());
  }

  public int getNumber() {
    return getBody().getParamNumber();
  }

  public int getValue() {
    return getBody().getParamValue();
  }
}
