/*
 * Round-trips UsbRmpMessage through getBytes and verify, and pins the byte layout of its loss
 * report. The bytes begin with a 10-byte head. verify parses a buffer into a fresh message and
 * returns false when the buffer is too short or the type is unknown.
 */
package app.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.message.usb.media.MediaType;

import org.junit.Test;

public class UsbRmpMessageTest {

    @Test
    public void pushedChunkRoundTrip() {
        UsbRmpMessage sent = new UsbRmpMessage();
        sent.setEnabled(true);
        sent.setMediaType(MediaType.AUDIO_RMP);
        sent.setSpeed(7);
        sent.setLimit(2);
        sent.setTimeout(3);
        sent.setRawData(new byte[]{0, 0, 0, 1, 0x65});
        byte[] bytes = sent.getBytes();
        // 24 bytes in all, and the last 5 are the payload set above.
        assertEquals(10 + 1 + 4 + 2 + 2 + 5, bytes.length);

        UsbRmpMessage received = new UsbRmpMessage();
        received.clear();
        assertTrue(received.verify(bytes));
        assertEquals(MediaType.AUDIO_RMP, received.getMediaType());
        // The value set with setSpeed comes back through getPosition on the receiving side.
        assertEquals(7, received.getPosition());
        assertEquals(2, received.getLimit());
        assertEquals(3, received.getTimeout());
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x65}, received.getRawData());
    }

    @Test
    public void lossReportLayout() {
        UsbRmpMessage ack = new UsbRmpMessage();
        // After the head come the type byte 1 and three 4-byte little-endian ints, so 0x0102 is
        // written as 02 01 00 00.
        ack.setSpeed(0x0102);
        ack.setPosition(3);
        ack.setCount(4);
        byte[] bytes = ack.getBytes();
        // little-endian: head 10 bytes, then type, frame, frames lost, chunks lost
        assertArrayEquals(new byte[]{1, 0x02, 0x01, 0, 0, 3, 0, 0, 0, 4, 0, 0, 0},
                java.util.Arrays.copyOfRange(bytes, 10, bytes.length));
    }

    @Test
    public void rejectsTruncatedOrUnknownMedia() {
        UsbRmpMessage sent = new UsbRmpMessage();
        sent.setEnabled(true);
        sent.setRawData(new byte[]{1, 2, 3});
        byte[] bytes = sent.getBytes();

        // Dropping the last byte makes verify fail. So does 0x7F at offset 10, the first byte
        // after the head, which no media type uses.
        assertFalse(new UsbRmpMessage().verify(java.util.Arrays.copyOf(bytes, bytes.length - 1)));
        bytes[10] = 0x7F;
        assertFalse(new UsbRmpMessage().verify(bytes));
    }
}
