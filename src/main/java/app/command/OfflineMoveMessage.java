/*
 * Offline-move status message (tag 0x0a) with a SimpleStatusMessage header and a MoveLineMessage
 * body. The MoveLineStatus is read and written on the body, not on the header.
 */
package app.command;

import com.dorratec.protocol.message.bl.otherevent.MoveLineMessage;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;
import com.dorratec.protocol.message.bl.otherevent.SimpleStatusMessage;

/**
 * 离线移动状态[0x0a]
 *
 */
public class OfflineMoveMessage extends BaseMessage<SimpleStatusMessage, MoveLineMessage> {

    public OfflineMoveMessage() {
        super(new SimpleStatusMessage(), new MoveLineMessage());
    }

    @Override
    public String getTag() {
        return "0x0a|离线移动状态";
    }

    public MoveLineStatus getStatus() {
        return getFrame().getStatus();
    }

    public void setStatus(final MoveLineStatus status) {
        getFrame().setStatus(status);
    }
}
