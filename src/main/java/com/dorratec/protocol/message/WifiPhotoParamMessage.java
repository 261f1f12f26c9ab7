/*
 * Wi-Fi message that sets a parameter number and reads back the number and its value from the
 * body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiPhotoParamBody;

public class WifiPhotoParamMessage extends WifiMessage<WifiPhotoParamBody> {

  public WifiPhotoParamMessage() {
    super(new WifiPhotoParamBody());
  }

  public WifiPhotoParamMessage setNumber(int number) {
    getBody().setNumber(number);
    return this;
  }

  public int getNumber() {
    return getBody().getNumber();
  }

  /**
   * Returns the body's value field; the name differs from the body accessor.
   */
  public int getParam() {
    return getBody().getValue();
  }
}
