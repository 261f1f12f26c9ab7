/*
 * Parses and builds a binary media status message. verify reads a one-byte media type, four bytes
 * of frame id, two bytes each of pan and tilt, and keeps every remaining byte as payload. getBytes
 * writes the type byte and frame id, then either pan, tilt and payload when extended is set, or
 * the pan and tilt limits otherwise. Byte order of multi-byte fields follows isBigEndian, and
 * clear restores defaults without touching extended.
 */
package protocol.media;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

import com.dorratec.protocol.message.usb.media.MediaType;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class MediaStatusMessage extends MediaMessage {

    public int frameId;

    public int pan;

    public int tilt;

    public int panLimit;

    public int tiltLimit;

    public byte[] payload;

    public boolean extended;

    public MediaStatusMessage() {
        setMediaType(MediaType.VIDEO_RMP);
        // New messages start inactive through the inherited setActive.
        setActive(false);
    }


    @Override
    public boolean verify(byte[] source) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(source);
            // A type that MediaType.from yields as UNKNOWN rejects the message, and mediaType
            // stays UNKNOWN, so a later getBytes returns an empty array.
            this.mediaType = MediaType.from(buffer.get());

            if (this.mediaType == MediaType.UNKNOWN) {
                return false;
            }

            // Every multi-byte field uses isBigEndian(), so reading and writing must agree on byte
            // order.
            this.frameId = Bits.toInt(buffer.get(), buffer.get(), buffer.get(), buffer.get(), isBigEndian());

            // Two bytes are read for pan and for tilt, so a source needs at least 9 bytes (1 + 4 +
            // 2 + 2); a shorter one ends in BufferUnderflowException.
            this.pan = Bits.toInt(buffer.get(), buffer.get(), isBigEndian());
            this.tilt = Bits.toInt(buffer.get(), buffer.get(), isBigEndian());

            // Everything after the 9-byte header becomes the payload, which is an empty array when
            // the source is exactly 9 bytes.
            payload = new byte[buffer.remaining()];
            buffer.get(payload);
            return true;
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public byte[] getBytes() {
        if (mediaType == MediaType.UNKNOWN) {
            return new byte[0];
        }

        byte[] tmpFrameId = Bits.toBytes(frameId, isBigEndian());

        // Written as a single byte, so only the low 8 bits of mediaType.value are kept.
        byte[] tmpType = new byte[]{(byte) mediaType.value};

        // Pan and tilt are cast to short first, so 70000 is encoded as 4464 (70000 minus 65536).
        if (extended) {
            return Arrays.concat(tmpType, tmpFrameId,
                    Bits.toBytes((short) pan, isBigEndian()),
                    Bits.toBytes((short) tilt, isBigEndian()),
                    payload);
        } else {
            // The non-extended form carries the pan and tilt limits as int values and leaves out
            // the payload.
            return Arrays.concat(tmpType, tmpFrameId,
                    Bits.toBytes(panLimit, isBigEndian()),
                    Bits.toBytes(tiltLimit, isBigEndian())
            );
        }
    }

    @Override
    public void clear() {
        // extended is left as it is, so a cleared message keeps its encoding form.
        setMediaType(MediaType.VIDEO_RMP);
        setFrameId(0);
        setPan(0);
        setTilt(0);
        setPanLimit(0);
        setTiltLimit(0);
        setPayload(null);
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getPanLimit() {
        return panLimit;
    }

    public int getFrameId() {
        return frameId;
    }

    public int getTilt() {
        return tilt;
    }

    public int getTiltLimit() {
        return tiltLimit;
    }

    public int getPan() {
        return pan;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setPanLimit(int panLimit) {
        this.panLimit = panLimit;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public void setTiltLimit(int tiltLimit) {
        this.tiltLimit = tiltLimit;
    }

    public void setPan(int pan) {
        this.pan = pan;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }
}
