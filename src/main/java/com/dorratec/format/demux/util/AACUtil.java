/*
 * Maps AAC sampling-frequency indices to rates in Hz and back through a fixed 13-entry table. It
 * also packs an audio profile, frequency index and channel configuration into the two-byte
 * codec-specific data carried in an esds box. Both lookups scan the table linearly and return -1
 * when nothing matches. The packing method uses the index as given, so a caller can obtain it from
 * getIndexBySampleRate.
 */
package com.dorratec.format.demux.util;

public class AACUtil {

    public static class SampleRate {
        public final int index;
        public final int sampleRate;

        public SampleRate(int index, int sampleRate) {
            this.index = index;
            this.sampleRate = sampleRate;
        }
    }

    private static SampleRate[] sampleRates = new SampleRate[]{
            new SampleRate(0, 96000),
            new SampleRate(1, 88200),
            new SampleRate(2, 64000),
            new SampleRate(3, 48000),
            new SampleRate(4, 44100),
            new SampleRate(5, 32000),
            new SampleRate(6, 24000),
            new SampleRate(7, 22050),
            new SampleRate(8, 16000),
            new SampleRate(9, 12000),
            new SampleRate(10, 11025),
            new SampleRate(11, 8000),
            new SampleRate(12, 7350)};

    /**
     * 根据aac内容的相关信息，生成esds所需的特殊数据
     *
     * @param audioProfile 例如LC
     * @param frequencyIndex 音频采样率的索引值，在 sampleRates 中查找
     * @param channelConfiguration 单通道还是双通道
     * @return 返回esds的特殊数据，即CSD
     */
    public static byte[] generateSpecialDataForAac(int audioProfile, int frequencyIndex, int channelConfiguration) {
        byte[] csd = new byte[2];
        // The profile fills the top five bits and the upper three bits of the four-bit index fill
        // the rest; for profile 2 and index 4 (44100 Hz) this is (2<<3)|(4>>1&7) = 16|2 = 0x12.
        csd[0] = (byte)((audioProfile << 3) | (frequencyIndex >> 1 & 7));
        // The lowest index bit goes to bit 7 and the channel configuration to bits 6–3; for index
        // 4 and 2 channels this is 0|(16&0x78) = 0x10, giving 0x12 0x10.
        csd[1] = (byte) (((frequencyIndex << 7) & 0xFF) | ((channelConfiguration << 3) & 0x78));
        return csd;
    }

    /**
     * 根据具体的采样率，查找具体的采样率索引
     */
    public static int getIndexBySampleRate(int sampleRate) {
        for (SampleRate sample : sampleRates) {
            if (sample.sampleRate == sampleRate) {
                return sample.index;
            }
        }
        // Any rate absent from the table, such as 22000, yields -1.
        return -1;
    }

    /**
     * 通过采样率索引，查找实际的采样率
     */
    public static int getSampleRateByIndex(int index) {
        for (SampleRate sample: sampleRates) {
            if (sample.index == index) {
                return sample.sampleRate;
            }
        }
        return -1;
    }

}
