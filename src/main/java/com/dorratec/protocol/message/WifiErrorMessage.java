/*
 * Read-only Wi-Fi message that exposes the error code parsed into its body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiErrorBody;

public class WifiErrorMessage extends WifiMessage<WifiErrorBody> {

  public WifiErrorMessage() {
    super(new WifiErrorBody());
  }

  public int getErrorCode() {
    return getBody().getErrorCode();
  }
}
