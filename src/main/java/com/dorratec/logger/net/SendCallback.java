/*
 * Receives the HTTP status code and the raw response body bytes, or null, after an upload
 * completes.
 */
package com.dorratec.logger.net;

public interface SendCallback {

  void onSendCompleted(int responseCode, byte[] error);
}
