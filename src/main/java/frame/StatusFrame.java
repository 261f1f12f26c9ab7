/*
 * Frame whose body is a CameraInfo. The no-argument constructor leaves the body null, unlike the
 * one-argument form, so setBody must run before clone, encode or validate.
 */
package frame;

import androidx.annotation.NonNull;

import remote.message.CameraInfo;
import remote.message.Message2;
import app.protocol2.BasePacket;
import app.protocol2.Packet;

public class StatusFrame extends FrameWrapper<CameraInfo> {
    @Override
    public @NonNull StatusFrame clone() {
        StatusFrame frame = new StatusFrame((Packet) null, (Message2) null);
        copyInto(frame, getBody().clone());
        return frame;
    }

    public StatusFrame() {
        super(new BasePacket(), null);
    }

    public StatusFrame(Packet packet) {
        super(packet, new CameraInfo());
    }

    public StatusFrame(Packet packet, CameraInfo body) {
        super(packet, body);
    }

    /**
     * The cast throws ClassCastException when message is not a CameraInfo; null passes through.
     */
    public StatusFrame(Packet packet, Message2 message) {
        super(packet, (CameraInfo) message);
    }
}
