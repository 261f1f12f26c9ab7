/*
 * Carries a StarMessage of type T inside a STAR command body. It uses the same command head
 * settings as the ping message. setMessage and getMessage only forward to the body, which holds
 * the wrapped message.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.UsbStarBody;

public class UsbStarMessage<T extends StarMessage> extends UsbMessage<UsbStarBody<T>> {

  public UsbStarMessage() {
    // The diamond infers UsbStarBody<T> from the superclass type argument.
    super(new UsbStarBody<>());
    getHead().setDataType(DataType.COMMAND);
    getHead().setLenType(LenType.BIT_2);
    getHead().setHeadLength(8);
    getBody().setCmdType(CmdType.STAR);
  }

  public void setMessage(T message) {
    getBody().setMessage(message);
  }

  public T getMessage() {
    return getBody().getMessage();
  }
}
