package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.command.UsbRmpMessage;

public class VideoReceiverTest {

    private static UsbRmpMessage chunk(int frame, int index, int count) {
        UsbRmpMessage message = new UsbRmpMessage();
        message.setSpeed(frame);
        message.setLimit(index);
        message.setTimeout(count);
        return message;
    }

    /**
     * The last chunk of a frame is acked; a skipped frame is counted as lost in the next ack.
     */
    @Test
    public void countsLostFrames() {
        VideoReceiver receiver = new VideoReceiver();
        assertFalse(receiver.isInOrder(chunk(5, 0, 2)));
        assertTrue(receiver.isInOrder(chunk(5, 1, 2)));
        assertTrue(receiver.isInOrder(chunk(6, 0, 1)));
        int lostBefore = receiver.timestampBase;
        assertTrue(receiver.isInOrder(chunk(8, 0, 1)));
        receiver.sendFrame(8);
        assertEquals(lostBefore + 1, receiver.timestampBase);
        assertEquals(lostBefore + 1, receiver.sendBuffer.getStatus());
    }
}
