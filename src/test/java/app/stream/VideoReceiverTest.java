/*
 * Exercises VideoReceiver's ordering, loss counting and frame delivery with chunk messages.
 * isInOrder is true for a frame's last chunk and false for an earlier one. sendFrame reports the
 * lost count through sendBuffer, and videoHandler.onPacket passes a completed frame to the
 * H264Sink.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.H264Sink;
import app.command.UsbRmpMessage;

public class VideoReceiverTest {

    /**
     * setSpeed carries the frame number, setLimit the chunk's index and setTimeout the frame's
     * chunk count.
     */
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
        // Index 0 of 2 is not the last chunk, but index 1 is.
        assertFalse(receiver.isInOrder(chunk(5, 0, 2)));
        assertTrue(receiver.isInOrder(chunk(5, 1, 2)));
        assertTrue(receiver.isInOrder(chunk(6, 0, 1)));
        // timestampBase is read before the gap as the running lost-frame count.
        int lostBefore = receiver.timestampBase;
        // Frame 8 after frame 6 skips frame 7. sendFrame(8) counts that frame, raising
        // timestampBase by one and putting the same total in the ack's status.
        assertTrue(receiver.isInOrder(chunk(8, 0, 1)));
        receiver.sendFrame(8);
        assertEquals(lostBefore + 1, receiver.timestampBase);
        assertEquals(lostBefore + 1, receiver.sendBuffer.getStatus());
    }

    /**
     * A frame whose last chunk arrives is sent at once, even while an older frame still misses
     * chunks.
     */
    @Test
    public void sendsACompletedFramePastAnIncompleteOne() {
        List<byte[]> frames = new ArrayList<>();
        VideoReceiver receiver = new VideoReceiver();
        receiver.setMimeType("video/avc");
        receiver.setVideoCallback(new H264Sink() {
            @Override
            public void onCodecConfig(byte[] sps, byte[] pps, byte[] vps) {
            }

            @Override
            public void onData(@NonNull byte[] data) {
                frames.add(data);
            }

            @Override
            public void onError(@Nullable String message, @Nullable Throwable throwable, int code) {
            }
        });
        // Called after the MIME type and sink are set and before videoHandler is used.
        receiver.initHandlers();
        UsbRmpMessage older = chunk(5, 0, 2);
        // An Annex-B start code and then payload. The last byte, 1 here and 2 in the newer frame,
        // tells the frames apart in the sink.
        older.setRawData(new byte[]{0, 0, 0, 1, 0x41, 1});
        // Frame 5 gets only the first of its two chunks, so it stays incomplete.
        receiver.videoHandler.onPacket(older, receiver::isInOrder);
        UsbRmpMessage newer = chunk(6, 0, 1);
        newer.setRawData(new byte[]{0, 0, 0, 1, 0x41, 2});
        receiver.videoHandler.onPacket(newer, receiver::isInOrder);
        // Frame 6 is whole in one chunk and reaches the sink at once; the only frame delivered has
        // 2 at byte 5.
        assertEquals(1, frames.size());
        assertEquals(2, frames.get(0)[5]);
    }
}
