/*
 * Reads the fixed seven-byte ADTS header at the start of a byte array into an AdtsHeader.
 * parseHeader copies the first seven bytes into a BitReader as a string of '0' and '1' characters.
 * It then reads the fields in order with readBits, which advances a shared bit position, and the
 * 56 bits read add up to exactly the seven bytes copied. SAMPLE_RATE_INDEXES turns the 4-bit
 * sampling index into a rate. probe wraps parseHeader in a throwaway parser and turns any
 * exception into a logged false.
 */
package app.audio;

import app.log.AppLogger;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 解析 ADTS 头部数据(采样率、声道数等)
 */
public class AdtsParser {
    public AdtsParser() {
    }

    /**
     * Holds the decoded field values; profile and rawDataBlocks are stored one higher than their
     * bit value, and data keeps a reference to the whole array given to parseHeader.
     */
    public static class AdtsHeader {
        public int mpegVersion;                    //1
        public int layer;                         //2
        public int protectionAbsent;               //1
        public int profile;                       //2
        public int samplingIndex;                     //4
        public int sampleRate;
        public int channelConfig;                       //3
        public int originalCopy;                      //1
        public int home;                             //1
        public int copyrightIdBit;                     //1
        public int copyrightIdStart;                    //1
        public int frameLength;                       //13
        public int bufferFullness;                     //11
        public int rawDataBlocks;                       //2

        public byte[] data;

        public AdtsHeader() {
        }

        /**
         * Seven bytes when protectionAbsent is 1; when it is 0 the ADTS header carries a two-byte
         * CRC, giving 9.
         */
        public int getHeaderLength() {
            return HEADER_SIZE + (protectionAbsent == 0 ? 2 : 0);
        }
    }

    /**
     * Holds both directions in one map: rates such as 44100 map to their index, and indexes 0 to
     * 11 map back to their rate. The two key sets do not overlap, so get(4) gives 44100 and
     * get(44100) gives 4.
     */
    public static final Map<Integer, Integer> SAMPLE_RATE_INDEXES = new HashMap<>();
    public static final int HEADER_SIZE = 7;

    static {
        // 采样率 -> 采样率索引
        // 0 - 96000Hz, 1 - 88200Hz, 2 - 64000Hz, 3 - 48000Hz,
        // 4 - 44100Hz, 5 - 32000Hz, 6 - 24000Hz, 7 - 22050Hz,
        // 8 - 16000Hz, 9 - 12000Hz, A - 11025Hz, B - 8000Hz
        SAMPLE_RATE_INDEXES.put(96000, 0);
        SAMPLE_RATE_INDEXES.put(88200, 1);
        SAMPLE_RATE_INDEXES.put(64000, 2);
        SAMPLE_RATE_INDEXES.put(48000, 3);
        SAMPLE_RATE_INDEXES.put(44100, 4);
        SAMPLE_RATE_INDEXES.put(32000, 5);
        SAMPLE_RATE_INDEXES.put(24000, 6);
        SAMPLE_RATE_INDEXES.put(22050, 7);
        SAMPLE_RATE_INDEXES.put(16000, 8);
        SAMPLE_RATE_INDEXES.put(12000, 9);
        SAMPLE_RATE_INDEXES.put(11025, 10);
        SAMPLE_RATE_INDEXES.put(8000, 11);
        // 添加反向映射
        SAMPLE_RATE_INDEXES.put(0, 96000);
        SAMPLE_RATE_INDEXES.put(1, 88200);
        SAMPLE_RATE_INDEXES.put(2, 64000);
        SAMPLE_RATE_INDEXES.put(3, 48000);
        SAMPLE_RATE_INDEXES.put(4, 44100);
        SAMPLE_RATE_INDEXES.put(5, 32000);
        SAMPLE_RATE_INDEXES.put(6, 24000);
        SAMPLE_RATE_INDEXES.put(7, 22050);
        SAMPLE_RATE_INDEXES.put(8, 16000);
        SAMPLE_RATE_INDEXES.put(9, 12000);
        SAMPLE_RATE_INDEXES.put(10, 11025);
        SAMPLE_RATE_INDEXES.put(11, 8000);
    }


    public static final class BitReader {

        /**
         * Each appended byte adds eight characters, most significant bit first, so 0xFF becomes
         * "11111111".
         */
        public StringBuilder bits = new StringBuilder();
        public int bitPosition;

        public BitReader() {
        }

        public final void appendByte(byte b) {
            bits.append((b >> 7) & 1).append((b >> 6) & 1)
                    .append((b >> 5) & 1).append((b >> 4) & 1)
                    .append((b >> 3) & 1).append((b >> 2) & 1)
                    .append((b >> 1) & 1).append(b & 1);
        }

        public final void appendBytes(byte[] data) {
            Objects.requireNonNull(data);

            // Fewer than seven bytes throws here, and any bytes past the seventh are ignored.
            if (data.length < HEADER_SIZE) {
                throw new IllegalArgumentException("数据长度不对,length:" + data.length);
            }

            // 取前7字节
            final byte[] headerBytes = Arrays.copyOf(data, HEADER_SIZE);

            for (byte headerByte : headerBytes) {
                appendByte(headerByte);
            }
        }

        /**
         * 读取bits二进制数，并返回相应的十进制
         */
        public final int readBits(int bitNum) {
            // Takes bitNum characters from bitPosition and parses them as base 2. For example,
            // after appending 0xFF 0xF1, readBits(12) returns 0xFFF and the next readBits(1)
            // returns 0. Reading past the appended bits throws StringIndexOutOfBoundsException.
            String s2 = bits.substring(bitPosition, bitPosition + bitNum);
            bitPosition += bitNum;
            return Integer.parseInt(s2, 2);
        }

        /**
         * 重置reader
         */
        public final void clear() {
            bitPosition = 0;
            bits.delete(0, bits.length());
        }
    }


    public BitReader reader;

    /**
     * Returns false for a null header or when parseHeader throws for any reason, such as a null or
     * short array, a missing sync word, an unmapped sampling index or more than one raw data
     * block; reset runs in every case.
     */
    public static boolean probe(AdtsParser.AdtsHeader header, byte[] data) {
        if (header != null) {
            AdtsParser parser = new AdtsParser();
            try {
                return parser.parseHeader(header, data);
            } catch (Exception e) {
                AppLogger.info(e, "audio probe error--------");
            } finally {
                parser.reset();
            }
        }

        return false;
    }

    /**
     * 解析头部数据
     *
     * @param header {@link AdtsHeader}
     * @param data   需要解析的数据
     */
    public boolean parseHeader(AdtsHeader header, byte[] data) throws IOException {
        // A new BitReader for each call, so bits from an earlier call never mix into this one.
        // header.data is set before any check, so it holds the array even when parsing fails.
        reader = new BitReader();
        header.data = data;
        reader.appendBytes(data);

        // adts_fixed_header:
        reader.bitPosition = 0;
        if (reader.readBits(12) != 0xfff) {
            throw new IOException("Expected Start Word 0xfff");
        }
        header.mpegVersion = reader.readBits(1);
        header.layer = reader.readBits(2);
        header.protectionAbsent = reader.readBits(1);
        header.profile = reader.readBits(2) + 1;
        header.samplingIndex = reader.readBits(4);
        // Indexes 12 to 15 have no entry, so get returns null and unboxing it throws
        // NullPointerException.
        header.sampleRate = SAMPLE_RATE_INDEXES.get(header.samplingIndex);
        // One bit between the sampling index and the channel configuration is read and dropped.
        reader.readBits(1);
        // channel_configuration
        header.channelConfig = reader.readBits(3);

        // adts_variable_header
        header.originalCopy = reader.readBits(1);
        header.home = reader.readBits(1);

        header.copyrightIdBit = reader.readBits(1);
        header.copyrightIdStart = reader.readBits(1);
        header.frameLength = reader.readBits(13);
        header.bufferFullness = reader.readBits(11);
        header.rawDataBlocks = reader.readBits(2)+1;

        // A two-bit field value of 0 becomes 1 after the +1 above and passes; any other value
        // fails here.
        if (header.rawDataBlocks != 1) {
            throw new IOException("This muxer can only work with 1 AAC frame per ADTS frame");
        }
        return true;
    }

    /**
     * 重置解析器
     */
    public void reset() {
        if (reader != null) {
            reader.clear();
        }
    }

}
