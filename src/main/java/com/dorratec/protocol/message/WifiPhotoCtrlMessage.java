/*
 * Wi-Fi message pairing a parameter number with a value. The body stores them as paramNumber and
 * paramValue. Setters return this, so a control request reads as setNumber(n).setValue(v).
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiPhotoCtrlBody;

public class WifiPhotoCtrlMessage extends WifiMessage<WifiPhotoCtrlBody> {

  public WifiPhotoCtrlMessage() {
    super(new WifiPhotoCtrlBody());
  }

  /**
   * Maps to the body's paramNumber; the shorter name is only this wrapper's.
   */
  public WifiPhotoCtrlMessage setNumber(int number) {
    getBody().setParamNumber(number);
    return this;
  }

  public int getNumber() {
    return getBody().getParamNumber();
  }

  public WifiPhotoCtrlMessage setValue(int value) {
    getBody().setParamValue(value);
    return this;
  }

  public int getValue() {
    return getBody().getParamValue();
  }
}
