/*
 * Video frame sink: codec configuration arrives through onCodecConfig, frame bytes through onData
 * and failures through onError.
 */
package app.callback;

import androidx.annotation.NonNull;

/**
 * Receives assembled video frames. onCodecConfig gets (sps, pps, null) for H.264 and
 * (null, null, parameter sets) for H.265.
 */
public interface H264Sink extends FrameSink {
    void onCodecConfig(byte[] sps, byte[] pps, byte[] vps);

    void onData(@NonNull byte[] data);
}
