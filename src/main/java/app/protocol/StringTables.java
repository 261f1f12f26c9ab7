/*
 * Converts between maps and a byte layout of repeated entries, each an id followed by a
 * zero-terminated string. Parsing walks a little-endian ByteBuffer from a given offset with
 * one-byte or two-byte ids, while encoding writes one-byte ids. newPair builds a single
 * short-keyed entry.
 */
package app.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import app.codec.ByteArrays;
import app.codec.KeyValue;
import app.codec.StringCodec;

public class StringTables {

    /**
     * For example, the bytes 05 41 00 after the offset give {5: "A"}; a later entry with the same
     * id replaces an earlier one.
     */
    public static Map<Integer, String> parseByteKeyedStrings(final byte[] bytes, final int offset) {
        final Map<Integer, String> result = new HashMap<>();
        final byte[] newBytes = ByteArrays.subArray(bytes, offset, bytes.length - offset);
        // Fewer than two bytes cannot hold an id and a terminator, so the map stays empty.
        if (newBytes.length >= 2) {
            final ByteBuffer buffer = ByteBuffer.wrap(newBytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // Runs while at least two bytes remain, so a single trailing byte is ignored.
            while (buffer.limit() - buffer.position() - 1 > 0) {
                final byte id = buffer.get();
                buffer.mark();
                // Scans for the zero terminator; if none is found, the rest of the buffer is
                // consumed and that last id is dropped.
                while (buffer.limit() - buffer.position() > 0) {
                    if (buffer.get() == 0) {
                        // The position is now one past the terminator, so after the reset the
                        // array covers the string plus its zero byte, which the String constructor
                        // leaves out.
                        final int length = buffer.position();
                        buffer.reset();
                        final byte[] stringBytes = new byte[length - buffer.position()];
                        buffer.get(stringBytes);
                        final String value = new String(stringBytes, 0, stringBytes.length - 1, Charset.defaultCharset());
                        // The signed byte id widens to int, so ids from 0x80 up become negative
                        // keys; for example, 0x80 gives -128.
                        result.put((int) id, value);
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static byte[] encodeStrings(final Map<Integer, String> entries) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            for (final Map.Entry<Integer, String> entry : entries.entrySet()) {
                // Only the key's low eight bits are written, so keys 256 apart collide (256 is
                // written as 0); entries follow the map's iteration order.
                stream.write(entry.getKey().byteValue());
                stream.write(StringCodec.toBytes(entry.getValue()));
                stream.write(0);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return stream.toByteArray();
    }

    /**
     * Same walk as parseByteKeyedStrings, but each id is two little-endian bytes; for example, 01
     * 00 41 00 gives {1: "A"}.
     */
    public static Map<Short, String> parseShortKeyedStrings(final byte[] bytes, final int offset) {
        final Map<Short, String> result = new HashMap<>();
        final byte[] newBytes = ByteArrays.subArray(bytes, offset, bytes.length - offset);
        if (newBytes.length >= 2) {
            final ByteBuffer buffer = ByteBuffer.wrap(newBytes);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // At least two bytes must remain for getShort to read an id.
            while (buffer.limit() - buffer.position() - 1 > 0) {
                final short id = buffer.getShort();
                buffer.mark();
                while (buffer.limit() - buffer.position() > 0) {
                    if (buffer.get() == 0) {
                        final int length = buffer.position();
                        buffer.reset();
                        final byte[] stringBytes = new byte[length - buffer.position()];
                        buffer.get(stringBytes);
                        final String value = new String(stringBytes, 0, stringBytes.length - 1, Charset.defaultCharset());
                        result.put(id, value);
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static KeyValue<Short, String> newPair(final short key, final String value) {
        // A null value yields key 0 and an empty string, discarding the given key.
        return value == null
               ? new KeyValue<>((short) 0, "")
               : new KeyValue<>(key, value);
    }
}
