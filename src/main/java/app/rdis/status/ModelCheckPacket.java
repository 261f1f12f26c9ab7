/*
 * Accepts a packet only if the base check passes and its sequence is 21.
 */
package app.rdis.status;

import app.protocol.Packet;

public class ModelCheckPacket extends Packet {

  public ModelCheckPacket() {
  }

  @Override
  public boolean verify(byte[] bytes) {
    return super.verify(bytes) && getSequence() == 21;
  }

  public ModelCheckPacket(int ignored) {
  }
}
