/*
 * Checks that PacketBuffer rebuilds a frame from 1453-byte chunks written by index in any order.
 * It reports completion only once the expected number of chunks has been written.
 */
package app.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class PacketBufferTest {

    private static byte[] frame(int length) {
        byte[] frame = new byte[length];
        for (int i = 0; i < length; i++) {
            // Each byte is i × 7 + 1 cut to a byte, so neighbouring positions differ and a
            // misplaced chunk fails the compare.
            frame[i] = (byte) (i * 7 + 1);
        }
        return frame;
    }

    /**
     * A frame whose last chunk is a full 1453 bytes comes out whole.
     */
    @Test
    public void keepsFullLastChunk() {
        byte[] frame = frame(2 * 1453);
        PacketBuffer buffer = new PacketBuffer();
        // The expected size counts chunks, not bytes: 2 chunks for 2906 bytes.
        buffer.setExpectedSize(2);
        buffer.writeChunk(0, Arrays.copyOfRange(frame, 0, 1453));
        buffer.writeChunk(1, Arrays.copyOfRange(frame, 1453, 2 * 1453));
        assertTrue(buffer.isComplete());
        assertArrayEquals(frame, buffer.toByteArray());
    }

    /**
     * Chunks arriving out of order, the short last one first, give the frame in order.
     */
    @Test
    public void reordersChunks() {
        byte[] frame = frame(2 * 1453 + 100);
        PacketBuffer buffer = new PacketBuffer();
        buffer.setExpectedSize(3);
        // The last chunk is 100 bytes (3006 − 2 × 1453) and is written first, yet the buffer still
        // places it after the other two.
        buffer.writeChunk(2, Arrays.copyOfRange(frame, 2 * 1453, frame.length));
        buffer.writeChunk(0, Arrays.copyOfRange(frame, 0, 1453));
        // Two of three chunks are written, so the buffer is not yet complete.
        assertFalse(buffer.isComplete());
        buffer.writeChunk(1, Arrays.copyOfRange(frame, 1453, 2 * 1453));
        assertTrue(buffer.isComplete());
        assertArrayEquals(frame, buffer.toByteArray());
    }
}
