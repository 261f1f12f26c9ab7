/*
 * Packet filter whose accept returns true only when the address, the message id and the frame
 * header's numberId all equal the last values seen. Every other packet returns false. A new
 * address stores all three values, a new message id from the same address stores only that id, and
 * a new numberId stores that number. A null address or a message id of -1 returns false without
 * touching the stored values.
 */
package app.remote;

import androidx.annotation.NonNull;

import protocol.FrameHeader;

import app.codec.ProtocolUtils;

import logging.LogUtil;

import net.valroza.PacketFilter;

import packet.Packet;

public class ReplyDedupFilter implements PacketFilter {
    public int lastMessageId = -1;
    public int lastNumberId = -1;
    public String lastAddress;

    @Override
    public boolean accept(@NonNull Packet packet) {
        final String address = packet.getAddress();
        final int messageId = packet.getMessageId();
        if (address == null || messageId == -1) return false;

        if (address.equals(lastAddress)) {
            lastAddress = address;

            if (messageId == lastMessageId) {
                lastMessageId = messageId;

                FrameHeader header = ProtocolUtils.parseFrameHeader(packet.getData());
                // Example: A/5/n7 followed by A/5/n7 returns true; a following A/5/n8 returns
                // false and stores 8; a null header here returns false and keeps the old numberId.
                if (header != null) {
                    LogUtil.debug("numberIdCode------------%s", header.numberId);
                    if (header.numberId == lastNumberId) return true;
                    else {
                        lastNumberId = header.numberId;
                        return false;
                    }
                }
            } else {
                lastMessageId = messageId;
                return false;
            }
        } else {
            lastAddress = address;
            lastMessageId = messageId;
            FrameHeader header = ProtocolUtils.parseFrameHeader(packet.getData());
            if (header != null) lastNumberId = header.numberId;
            return false;
        }

        return false;
    }
}
