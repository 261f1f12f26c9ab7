/*
 * Packet subtype whose verify accepts data only when the base check passes and the packet sequence
 * equals 23.
 */
package app.wifi;

import app.protocol.Packet;

public class WifiPacket extends Packet {

    public WifiPacket() {
    }

    @Override
    public boolean verify(byte[] data) {
        boolean pass = super.verify(data);
        if (!pass) {
            return false;
        } else {
            return this.getSequence() == 23;
        }
    }

    /**
     * The int argument is not used.
     */
    public WifiPacket(int i) {
    }
}
