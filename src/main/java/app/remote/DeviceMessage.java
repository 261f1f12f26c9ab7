/*
 * Pairs a parsed frame wrapper with a device id, so a handler gets both together.
 */
package app.remote;

import androidx.annotation.NonNull;

import frame.FrameWrapper;
import packet.Packet;
import remote.message.Message2;

public class DeviceMessage<R extends Message2, T extends FrameWrapper<R>> {
    public final T parser;
    public final String deviceId;

    public DeviceMessage(@NonNull T parser, @NonNull Packet packet) {
        this.parser = parser;
        // Reads the id once from the packet; the packet itself is not kept.
        this.deviceId = packet.getDeviceId();
    }

    public DeviceMessage(@NonNull T parser, @NonNull String deviceId) {
        this.parser = parser;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public T getParser() {
        return parser;
    }
}
