/*
 * Command-type USB message whose body is preset to the PING command. Its head uses LenType.BIT_2
 * and an 8-byte head.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.UsbPingBody;

public class UsbPingMessage extends UsbMessage<UsbPingBody> {

  public UsbPingMessage() {
    super(new UsbPingBody());
    getHead().setDataType(DataType.COMMAND);
    getHead().setLenType(LenType.BIT_2);
    getHead().setHeadLength(8);
    getBody().setCmdType(CmdType.PING);
  }

  /**
   * Read from the body, so it reflects the last parsed or set state.
   */
  public boolean needAnswer() {
    return getBody().needAnswer();
  }

  @Override
  public String toString() {
    // Prints only the body; head fields such as the number are omitted.
    return getBody().toString();
  }
}
