/*
 * Reassembles a byte stream from fixed-size chunks that may arrive out of order, placing chunk n
 * at offset n times chunkSize in a growable array. It records the distinct indexes received and
 * the highest index seen, and counts the highest chunk as the short final one, which yields the
 * data length. expectedSize bounds the indexes and decides completeness once it is set, and reset
 * clears all of this so the buffer can be reused.
 */
package app.stream;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PacketBuffer {
    /**
     * Kept below Integer.MAX_VALUE because some JVMs reserve header words in arrays.
     */
    public static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    public byte[] buffer;
    public int count;
    public Set<Integer> receivedIndices;
    /**
     * Highest chunk index written so far; it sets both the buffer size and the data length.
     */
    public int maxIndex;
    public int lastChunkLength;
    public int chunkSize = 1453;
    /**
     * Number of chunks that make up the whole stream; 0 means not yet known.
     */
    public int expectedSize;

    public PacketBuffer() {
        this(32);
    }

    public PacketBuffer(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Negative initial size: " + initialCapacity);
        }
        buffer = new byte[initialCapacity];
        receivedIndices = new HashSet<>();
    }

    public final void ensureCapacity(int minCapacity) {
        // The subtraction rather than a comparison still triggers growth when minCapacity has
        // overflowed to a negative value.
        if (minCapacity - buffer.length > 0) {
            grow(minCapacity);
        }
    }

    public boolean isComplete() {
        // Counts distinct indexes, so duplicate chunks do not count twice; before setExpectedSize
        // it is true only while no chunk has arrived.
        return receivedIndices.size() == expectedSize;
    }

    @Nullable
    public byte[] getHeader() {
        // The header is only available once chunk 0 has arrived; its first bytes are read from the
        // start of the array.
        if (!receivedIndices.contains(0)) {
            return null;
        }
        int headerSize = Math.min(buffer.length, 10);
        byte[] header = new byte[headerSize];
        System.arraycopy(buffer, 0, header, 0, headerSize);
        return header;
    }

    public final void grow(int minCapacity) {
        int oldCapacity = buffer.length;
        // Capacity doubles, for example 32 to 64, unless the request needs more, in which case the
        // exact request is used.
        int newCapacity = oldCapacity << 1;
        if (newCapacity - minCapacity < 0)
            newCapacity = minCapacity;
        if (newCapacity - MAX_ARRAY_SIZE > 0)
            newCapacity = hugeCapacity(minCapacity);
        buffer = Arrays.copyOf(buffer, newCapacity);
    }

    public final int hugeCapacity(int minCapacity) {
        // A negative minimum means an int sum overflowed, so no array could hold it.
        if (minCapacity < 0)
            throw new OutOfMemoryError();
        return (minCapacity > MAX_ARRAY_SIZE) ?
                Integer.MAX_VALUE :
                MAX_ARRAY_SIZE;
    }

    public void reset() {
        count = 0;
        maxIndex = 0;
        lastChunkLength = 0;
        receivedIndices.clear();
        expectedSize = 0;
        // The array keeps its grown capacity and is zeroed, so bytes from an earlier stream cannot
        // show through gaps.
        Arrays.fill(buffer, (byte) 0);
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setExpectedSize(int expectedSize) {
        // Only the first nonzero size sticks until reset; later calls are ignored.
        if (this.expectedSize != 0) {
            return;
        }
        this.expectedSize = expectedSize;
    }

    public int getLength() {
        return count;
    }

    public byte[] toByteArray() {
        // Returns a copy trimmed to count bytes, including any zeroed gaps where chunks are
        // missing.
        return Arrays.copyOf(buffer, count);
    }

    public String decodeString(String charset) throws UnsupportedEncodingException {
        return new String(buffer, 0, count, charset);
    }

    public void writeChunk(int chunkIndex, byte[] chunk) {
        writeChunkAt(chunkIndex, chunk, 0, chunk.length);
    }

    public void writeChunkAt(int chunkIndex, byte[] chunk, int chunkOffset, int length) {
        // Rejects negative indexes and any offset or length that would read past the end of the
        // chunk.
        if (chunkIndex < 0 || chunkOffset < 0 || chunkOffset > chunk.length || length < 0 || (chunkOffset + length - chunk.length > 0)) {
            throw new IndexOutOfBoundsException();
        }
        // With a known size, for example 10, only indexes 0 to 9 are accepted.
        if (expectedSize > 0 && chunkIndex >= expectedSize) {
            throw new IndexOutOfBoundsException();
        }
        // Computed in long so a large index times chunkSize cannot overflow before the check.
        if (((long) Math.max(chunkIndex, maxIndex) + 1) * chunkSize > MAX_ARRAY_SIZE) {
            throw new IndexOutOfBoundsException();
        }
        maxIndex = Math.max(chunkIndex, maxIndex);
        // Once that check passes, this int product stays within MAX_ARRAY_SIZE.
        ensureCapacity((maxIndex + 1) * chunkSize);
        System.arraycopy(chunk, chunkOffset, buffer, chunkIndex * chunkSize, length);
        // The chunk at the highest index is the final one, and may be shorter than chunkSize.
        if (chunkIndex == maxIndex) {
            lastChunkLength = length;
        }
        // Total length: all chunks up to maxIndex, minus the shortfall of the short chunk
        count = (maxIndex + 1) * chunkSize - Math.abs(chunkSize - lastChunkLength);
        receivedIndices.add(chunkIndex);
    }

    @Override
    public String toString() {
        // Decodes with the platform default charset; decodeString lets the caller name one.
        return new String(buffer, 0, count);
    }
}
