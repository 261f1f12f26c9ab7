/*
 * Frame whose body is a ConnectMessage, built by default on a new BasePacket. clone creates an
 * empty frame, and copyInto gives it a cloned header, a cloned body and the same state and
 * sequence.
 */
package frame;

import androidx.annotation.NonNull;

import remote.message.ConnectMessage;
import remote.message.Message2;
import app.protocol2.BasePacket;
import app.protocol2.Packet;

public class DataFrame extends FrameWrapper<ConnectMessage> {
    @Override
    public @NonNull DataFrame clone() {
        DataFrame frame = new DataFrame((Packet) null, (Message2) null);
        copyInto(frame, getBody().clone());
        return frame;
    }

    public DataFrame() {
        this(new BasePacket());
    }

    public DataFrame(Packet packet) {
        super(packet, new ConnectMessage());
    }

    public DataFrame(Packet packet, ConnectMessage connectMessage) {
        super(packet, connectMessage);
    }

    /**
     * The cast throws ClassCastException when connectMessage is not a ConnectMessage; null passes
     * through.
     */
    public DataFrame(Packet packet, Message2 connectMessage) {
        super(packet, (ConnectMessage) connectMessage);
    }
}
