/*
 * Wraps a UsbMediaRmpBody in the USB framing of UsbMessage. The constructor presets the head for
 * media data, and every accessor forwards to the body. The accessors cover the push flag, frame
 * and package counters, loss counters, frame bytes and media type. Nothing is cached here, so a
 * getter returns whatever the body last parsed or was given.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.media.MediaType;
import com.dorratec.protocol.message.usb.media.UsbMediaRmpBody;

public class UsbMediaRmpMessage extends UsbMessage<UsbMediaRmpBody> {

  public UsbMediaRmpMessage() {
    super(new UsbMediaRmpBody());
    getHead().setBigEndian(false);
    getHead().setDataType(DataType.MEDIA);
    // Media frames use LenType.BIT_4 with a 10-byte head, while the ping and star command messages
    // use BIT_2 with an 8-byte head. The length type and head length are set here as a pair.
    getHead().setLenType(LenType.BIT_4);
    getHead().setHeadLength(10);
    getBody().setBigEndian(false);
    // Encryption is switched off on the head; the command message constructors leave it at its
    // default.
    setEncryption(false);
  }

  /**
   * Adds nothing to UsbMessage.parseFrom, which itself only delegates to AbsMessage.
   */
  @Override
  public boolean parseFrom(byte[] bytes) {
    return super.parseFrom(bytes);
  }

  public boolean isPush() {
    return getBody().isPush();
  }

  public void setPush(boolean push) {
    getBody().setPush(push);
  }

  public int getFrameNum() {
    return getBody().getFrameNum();
  }

  public void setFrameNum(int frameNum) {
    getBody().setFrameNum(frameNum);
  }

  public int getPackageNum() {
    return getBody().getPackageNum();
  }

  public void setPackageNum(int packageNum) {
    getBody().setPackageNum(packageNum);
  }

  public int getPackageAll() {
    return getBody().getPackageAll();
  }

  public void setPackageAll(int packageAll) {
    getBody().setPackageAll(packageAll);
  }

  public int getFrameLossNum() {
    return getBody().getFrameLossNum();
  }

  public void setFrameLossNum(int frameLossNum) {
    getBody().setFrameLossNum(frameLossNum);
  }

  public int getPackageLossNum() {
    return getBody().getPackageLossNum();
  }

  public void setPackageLossNum(int packageLossNum) {
    getBody().setPackageLossNum(packageLossNum);
  }

  public byte[] getFrameData() {
    return getBody().getFrameData();
  }

  public void setFrameData(byte[] frameData) {
    getBody().setFrameData(frameData);
  }

  public MediaType getMediaType() {
    return getBody().getMediaType();
  }

  public void setMediaType(MediaType mediaType) {
    getBody().setMediaType(mediaType);
  }
}
