/*
 * Frame whose body is a DeviceInfo, built by default on a new BasePacket. clone creates an empty
 * frame, and copyInto gives it a cloned header, a cloned body and the same state and sequence.
 */
package frame;

import androidx.annotation.NonNull;

import remote.message.DeviceInfo;
import remote.message.Message2;
import app.protocol2.BasePacket;
import app.protocol2.Packet;

public class ControlFrame extends FrameWrapper<DeviceInfo> {
    @Override
    public @NonNull ControlFrame clone() {
        ControlFrame frame = new ControlFrame((Packet) null, (Message2) null);
        copyInto(frame, getBody().clone());
        return frame;
    }

    public ControlFrame() {
        this(new BasePacket());
    }

    public ControlFrame(Packet packet) {
        super(packet, new DeviceInfo());
    }

    public ControlFrame(Packet packet, DeviceInfo message) {
        super(packet, message);
    }

    /**
     * The cast throws ClassCastException when message is not a DeviceInfo; null passes through.
     */
    public ControlFrame(Packet packet, Message2 message) {
        super(packet, (DeviceInfo) message);
    }
}
