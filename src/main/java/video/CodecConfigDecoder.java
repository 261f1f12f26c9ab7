/*
 * Video decoder that stores codec-specific data, SPS and PPS for AVC or a single HEVC blob, and
 * puts it into the MediaFormat when the codec is prepared. updateConfig copies each non-null array
 * and reports whether a stored array changed, clearing pending input in that case. prepareCodec
 * attaches the stored data only while building a new default format. So updateConfig must run
 * before the first prepareCodec for the data to reach the codec.
 */
package video;

import android.media.MediaFormat;

import app.audio.VideoDecoderFactory;
import listener.BaseListener;
import app.log.AppLogger;
import video.base.AbstractVideoProcessor;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 为AVC/HEVC解码格式设置csd配置数据的解码器
 */
public class CodecConfigDecoder extends AbstractVideoProcessor<CodecConfigDecoder, BaseListener> {
    public byte[] spsData;
    public byte[] ppsData;
    public byte[] hevcCsd;

    @Override
    public boolean updateConfig(byte[] sps, byte[] pps, byte[] hevcCsd) {
        boolean spsChanged = false;
        if (sps != null) {
            // The first value for a slot never counts as a change: with spsData null, spsChanged
            // stays false although the array is stored.
            spsChanged = this.spsData != null && !Arrays.equals(sps, this.spsData);
            // The stored array is reused when lengths match and replaced otherwise; copying means
            // later edits to the caller's array do not reach it.
            if (this.spsData == null || this.spsData.length != sps.length) {
                this.spsData = new byte[sps.length];
            }
            System.arraycopy(sps, 0, this.spsData, 0, sps.length);
        }

        boolean ppsChanged = false;
        if (pps != null) {
            ppsChanged = this.ppsData != null && !Arrays.equals(pps, this.ppsData);
            if (this.ppsData == null || this.ppsData.length != pps.length) {
                this.ppsData = new byte[pps.length];
            }
            System.arraycopy(pps, 0, this.ppsData, 0, pps.length);
        }

        boolean hevcChanged = false;
        if (hevcCsd != null) {
            hevcChanged = this.hevcCsd != null && !Arrays.equals(hevcCsd, this.hevcCsd);
            if (this.hevcCsd == null || this.hevcCsd.length != hevcCsd.length) {
                this.hevcCsd = new byte[hevcCsd.length];
            }
            System.arraycopy(hevcCsd, 0, this.hevcCsd, 0, hevcCsd.length);
        }

        // 配置变化时清空待解码数据
        if (spsChanged || ppsChanged || hevcChanged) {
            pendingBuffers.clear();
        }
        return spsChanged || ppsChanged || hevcChanged;
    }

    @Override
    public CodecConfigDecoder prepareCodec() throws IOException {
        if (this.format == null) {
            if (this.videoType == null) {
                throw new IllegalArgumentException("call setVideoType first");
            }
            this.format = VideoDecoderFactory.createDefaultVideoFormat(this.videoType);
            // Only AVC receives SPS and PPS, only HEVC receives hevcCsd; other types keep the
            // default format.
            if (this.videoType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                if (spsData != null) {
                    final ByteBuffer sps = ByteBuffer.allocate(spsData.length);
                    sps.put(spsData);
                    ((Buffer) sps).position(0);
                    this.format.setByteBuffer("csd-0", sps);
                }
                if (ppsData != null) {
                    final ByteBuffer pps = ByteBuffer.allocate(ppsData.length);
                    pps.put(ppsData);
                    ((Buffer) pps).position(0);
                    this.format.setByteBuffer("csd-1", pps);
                }
            }
            if (this.videoType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                if (hevcCsd != null) {
                    final ByteBuffer csd = ByteBuffer.allocate(hevcCsd.length);
                    csd.put(hevcCsd);
                    ((Buffer) csd).position(0);
                    this.format.setByteBuffer("csd-0", csd);
                }
            }
            AppLogger.error("decoder format----%s", this.format);
            return super.prepareCodec();
        } else {
            // An existing format is used as is, without the stored data.
            super.prepareCodec();
            return self();
        }
    }

    @Override
    public CodecConfigDecoder self() {
        return this;
    }

}
