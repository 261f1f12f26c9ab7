/*
 * Declares an empty class with no fields or methods.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

public class ChannelScanStatus {
}
