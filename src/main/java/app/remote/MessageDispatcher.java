/*
 * Turns raw packets into typed device messages and routes them. dispatchTo reads the protocol type
 * from the packet bytes and picks a wrapper by frame marker or receiver code. It shows the packet
 * to the interceptor, then builds the frame class for that type and validates it against the
 * bytes. A valid message goes to the given action if there is one, otherwise to the matching
 * listener method; dispatch is the form without an action.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remoteprotocol.constant.ProtoType;

import app.codec.ProtocolUtils;
import app.protocol.ProtocolInterceptor;
import app.protocol.ProtocolListener;
import app.protocol2.BasePacket;
import app.protocol2.ReceiverPacket;
import app.protocol2.SenderPacket;
import frame.ConfigFrame;
import frame.ControlFrame;
import frame.DataFrame;
import frame.FrameWrapper;
import frame.HeartbeatFrame;
import frame.StatusFrame;
import packet.Packet;
import net.valroza.PacketFilter;
import remote.message.Message2;

import java.util.function.Consumer;

public class MessageDispatcher {
    public ProtocolListener listener;
    public ProtocolInterceptor interceptor;
    public final PacketFilter client = new ReplyDedupFilter();

    public void dispatch(Packet packet) {
        dispatchTo(packet, null);
    }

    public <T extends Message2, X extends FrameWrapper<T>> void dispatchTo(
            @NonNull Packet packet, @Nullable Consumer<DeviceMessage<T, X>> action) {
        final byte[] input = packet.getData();
        final ProtoType protoType = ProtocolUtils.parseProtoType(input);
        final BasePacket wrapper;
        // The frame-marker test runs first, so input passing both tests gets a SenderPacket; input
        // passing neither gets a plain BasePacket.
        if (ProtocolUtils.hasFrameMarker(input)) {
            wrapper = new SenderPacket();
        } else if (ProtocolUtils.isReceiverCode(input)) {
            wrapper = new ReceiverPacket();
        } else {
            wrapper = new BasePacket();
        }
        // 通知协议拦截器
        if (interceptor != null) {
            interceptor.intercept(packet);
        }
        // A null protocol type throws NullPointerException here; types without a case are ignored
        // after the interceptor call.
        switch (protoType) {
            case EVENT: {
                final StatusFrame frame = new StatusFrame(wrapper);
                if (frame.validate(input)) {
                    // The message is cast unchecked to the caller's types, so an action used for
                    // EVENT packets must expect a StatusFrame.
                    final DeviceMessage message = new DeviceMessage<>(frame, packet);
                    if (action != null) {
                        // With an action present, the return skips the listener, so each valid
                        // message reaches either the action or the listener, not both.
                        action.accept((DeviceMessage<T, X>) message);
                        return;
                    }
                    if (listener != null) {
                        listener.onEvent(message);
                    }
                }
                break;
            }
            case STATE_INFO: {
                final HeartbeatFrame frame = new HeartbeatFrame(wrapper);
                if (frame.validate(input)) {
                    final DeviceMessage message = new DeviceMessage<>(frame, packet);
                    if (action != null) {
                        action.accept((DeviceMessage<T, X>) message);
                        return;
                    }
                    if (listener != null) {
                        listener.onStateInfo(message);
                    }
                }
                break;
            }
            case DEVICE_INFO: {
                final ControlFrame frame = new ControlFrame(wrapper);
                // 基础信息连接设备的响应，不关心内容
                if (frame.validate(input)) {
                    final DeviceMessage message = new DeviceMessage<>(frame, packet);
                    if (action != null) {
                        // DEVICE_INFO messages go only to an action; with none given they are not
                        // delivered anywhere.
                        action.accept((DeviceMessage<T, X>) message);
                    }
                }
                break;
            }
            case CONNECT: {
                final DataFrame frame = new DataFrame(wrapper);
                if (frame.validate(input)) {
                    final DeviceMessage message = new DeviceMessage<>(frame, packet);
                    if (action != null) {
                        action.accept((DeviceMessage<T, X>) message);
                        return;
                    }
                    if (listener != null) {
                        listener.onConnect(message);
                    }
                }
                break;
            }
            case HEARTBEAT: {
                final ConfigFrame frame = new ConfigFrame(wrapper);
                // Here the message is built before validation, but it is still delivered only when
                // validate passes.
                final DeviceMessage message = new DeviceMessage<>(frame, packet);
                if (frame.validate(input)) {
                    if (action != null) {
                        action.accept((DeviceMessage<T, X>) message);
                        return;
                    }
                    if (listener != null) {
                        listener.onHeartbeat(message);
                    }
                }
                break;
            }
        }
    }

    public void setInterceptor(ProtocolInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setListener(ProtocolListener listener) {
        this.listener = listener;
    }
}
