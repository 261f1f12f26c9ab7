/*
 * Declares what the players need of a codec on top of BaseCodec: feeding frames, new parameter
 * sets, an output surface, a video type and the number of frames that may wait, each setter
 * returning T for chaining.
 */
package video.core;

import android.view.Surface;

import androidx.annotation.Nullable;

import codec.BaseCodec;
import listener.BaseListener;

/**
 * A codec that the players feed with encoded frames and point at an output surface.
 */
public abstract class Codec<T extends Codec<T, X>, X extends BaseListener> extends BaseCodec<T, X> {

    /**
     * Queues one encoded frame for the codec.
     */
    public abstract T feed(byte[] data);

    /**
     * Stores new parameter sets: (sps, pps, null) for H.264 and (null, null, parameter sets) for
     * H.265. Returns true when a stored set changed, so the codec must be rebuilt.
     */
    public abstract boolean updateConfig(byte[] sps, byte[] pps, byte[] hevcCsd);

    /**
     * isOutputSurface tells whether the surface is to receive the decoded output.
     */
    public abstract T setOutputSurface(@Nullable Surface surface, boolean isOutputSurface);

    public abstract T setVideoType(String videoType);

    public abstract T setBufferCount(int bufferCount);
}
