/*
 * Reply listener built by requestAsync for one device and frame. On the first packet that
 * RemoteUtils.isReplyMatch accepts, it passes the packet to the channel's replyRegistry,
 * unregisters from the channel's dispatcher and completes the emitter. Other packets return false
 * and leave it registered.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import frame.FrameWrapper;

import packet.Packet;

import rx.Emitter;

import udp.callback.Listener;

import java.util.function.Consumer;

/**
 * 收到匹配的回复后分发给consumer、注销自身并结束订阅
 */
public class OneShotReplyListener implements Listener {
    public final ChannelManager channel;
    public final String deviceId;
    public final FrameWrapper frame;
    public final Consumer consumer;
    public final Emitter emitter;

    public OneShotReplyListener(ChannelManager channel, String deviceId, FrameWrapper frame, @Nullable Consumer consumer, Emitter emitter) {
        this.channel = channel;
        this.deviceId = deviceId;
        this.frame = frame;
        this.consumer = consumer;
        this.emitter = emitter;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public boolean filterMessage(@NonNull Packet packet) {
        if (RemoteUtils.isReplyMatch(deviceId, frame, packet)) {
            channel.replyRegistry.dispatchTo(packet, consumer);
            channel.getDispatcher().removeListener(this);
            // Completion is what ends the Observable2 returned by requestAsync.
            emitter.onComplete();
            return true;
        } else return false;
    }
}
