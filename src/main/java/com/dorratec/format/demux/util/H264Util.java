/*
 * Extracts one SPS and one PPS from a configuration record laid out like an AVC decoder
 * configuration record. It stores them on an Android MediaFormat as "csd-0" and "csd-1", each
 * prefixed with the four-byte start code. It also allocates direct buffers sized for video frames.
 */
package com.dorratec.format.demux.util;

import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 解码开启sps , pps
 *
 */
public class H264Util {

    public static final byte[] startCode1 = new byte[]{0, 0, 0, 1};
    public static final byte[] startCode2 = new byte[]{0, 0, 1};

    /**
     * 解码开启sps , pps
     *
     * @param csd 配置信息
     * @param mediaFormat {@link MediaFormat}
     */
    public static void configureSPSAndPPS(final byte[] csd,final MediaFormat mediaFormat) {
        // A null record or format leaves the format unchanged without any error.
        if (csd == null || mediaFormat == null) {
            return;
        }
        // Reads the big-endian 16-bit SPS length from bytes 6–7; the SPS itself starts at byte 8.
        int sps_size = ((csd[6] & 0xff) << 8) | (csd[7] & 0xff);
        byte[] sps = new byte[sps_size + startCode1.length];
        System.arraycopy(startCode1, 0, sps, 0, startCode1.length);
        System.arraycopy(csd, 8, sps, startCode1.length, sps_size);
        // Each buffer is rewound to position 0 after put, so its reader starts at the start code
        // rather than at the end.
        ByteBuffer spsBuffer = ByteBuffer.allocate(sps.length);
        spsBuffer.put(sps);
        ((Buffer) spsBuffer).position(0);
        mediaFormat.setByteBuffer("csd-0", spsBuffer);

        //pps起始位置
        int pps_start = 9 + sps_size;
        // The count byte at 8+sps_size is skipped, so for sps_size 20 the PPS length is read from
        // bytes 29–30 and its data starts at byte 31.
        int pps_size = ((csd[pps_start] & 0xff) << 8) | (csd[pps_start + 1] & 0xff);
        byte[] pps = new byte[pps_size + startCode1.length];
        System.arraycopy(startCode1, 0, pps, 0, startCode1.length);
        System.arraycopy(csd, pps_start + 2, pps, startCode1.length, pps_size);

        ByteBuffer ppsBuffer = ByteBuffer.allocate(pps.length);
        ppsBuffer.put(pps);
        ((Buffer) ppsBuffer).position(0);
        mediaFormat.setByteBuffer("csd-1", ppsBuffer);
    }

    public static ByteBuffer createVideoByteBuffer(int width,int height){
        // Allows three bytes per pixel, so 1920×1080 needs 6,220,800 bytes.
        int size = width * height * 3;
        ByteBuffer videoBuffer = ByteBuffer.allocateDirect(size);
        return videoBuffer;
    }

}
