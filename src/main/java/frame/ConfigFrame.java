/*
 * Frame whose body is a HeartbeatMessage, built by default on a new BasePacket. clone creates an
 * empty frame, and copyInto gives it a cloned header, a cloned body and the same state and
 * sequence.
 */
package frame;

import androidx.annotation.NonNull;

import remote.message.HeartbeatMessage;
import remote.message.Message2;
import app.protocol2.BasePacket;
import app.protocol2.Packet;

public class ConfigFrame extends FrameWrapper<HeartbeatMessage> {
    @Override
    public @NonNull ConfigFrame clone() {
        ConfigFrame frame = new ConfigFrame((Packet) null, (Message2) null);
        copyInto(frame, getBody().clone());
        return frame;
    }

    public ConfigFrame() {
        this(new BasePacket());
    }

    public ConfigFrame(Packet packet) {
        super(packet, new HeartbeatMessage());
    }

    public ConfigFrame(Packet packet, HeartbeatMessage message) {
        super(packet, message);
    }

    /**
     * The cast throws ClassCastException when message is not a HeartbeatMessage; null passes
     * through.
     */
    public ConfigFrame(Packet packet, Message2 message) {
        super(packet, (HeartbeatMessage) message);
    }
}
