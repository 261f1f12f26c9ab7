/*
 * Frames a UsbBody behind a UsbHead. toData serializes the body, stores its CRC16 and length in
 * the head, then returns the head bytes followed by the body bytes. crc supplies the two-byte
 * checksum to the base class. The head's length and checksum come from the body bytes at the
 * moment toData runs.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.usb.UsbBody;
import com.dorratec.protocol.message.usb.UsbHead;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

public class UsbMessage<B extends UsbBody> extends AbsMessage<UsbHead, B> {

  public UsbMessage(B body) {
    super(new UsbHead(), body);
  }

  @Override
  protected byte[] crc(byte[] head, byte[] body) {
    // Only the body bytes are checksummed and the head argument is ignored, unlike WifiMessage.
    // The result is 2 bytes in the body's byte order.
    return Bits.toBytes(CRC16.compute(body), 2, getBody().isBigEndian());
  }

  @Override
  public boolean parseFrom(byte[] bytes) {
    return super.parseFrom(bytes);
  }

  @Override
  public byte[] toData() {
    byte[] bodyData = getBody().toData();
    int crc = CRC16.compute(bodyData);
    getHead().setCrc(crc);
    getHead().setBodyLength(bodyData.length);
    return Arrays.concat(getHead().toData(), bodyData);
  }

  public boolean isEncryption() {
    return getHead().isEncryption();
  }

  public void setEncryption(boolean encryption) {
    getHead().setEncryption(encryption);
  }

  public void setNumber(int number) {
    getHead().setNumber(number);
  }

  public int getNumber() {
    return getHead().getNumber();
  }
}
