/*
 * Command-message header using the USB header layout unchanged, adding no members.
 */
package com.dorratec.protocol.message.usb.command;

import com.dorratec.protocol.message.usb.UsbHead;

public class UsbCommandHead extends UsbHead {

}
