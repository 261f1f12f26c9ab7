/*
 * Frame whose body is a StateInfoData. The no-argument constructor leaves the body null, unlike
 * the one-argument form, so setBody must run before clone, encode or validate.
 */
package frame;

import androidx.annotation.NonNull;

import remote.message.Message2;
import remote.message.StateInfoData;
import app.protocol2.BasePacket;
import app.protocol2.Packet;

public class HeartbeatFrame extends FrameWrapper<StateInfoData> {
    @Override
    public @NonNull HeartbeatFrame clone() {
        HeartbeatFrame frame = new HeartbeatFrame((Packet) null, (Message2) null);
        copyInto(frame, getBody().clone());
        return frame;
    }

    public HeartbeatFrame() {
        super(new BasePacket(), null);
    }

    public HeartbeatFrame(Packet packet) {
        super(packet, new StateInfoData());
    }

    public HeartbeatFrame(Packet packet, StateInfoData stateInfoData) {
        super(packet, stateInfoData);
    }

    /**
     * The cast throws ClassCastException when message is not a StateInfoData; null passes through.
     */
    public HeartbeatFrame(Packet packet, Message2 message) {
        super(packet, (StateInfoData) message);
    }
}
