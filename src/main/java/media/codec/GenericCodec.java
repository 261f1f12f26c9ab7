package media.codec;

import android.media.MediaCodec;

import callback.SampleListener;
import app.media.BaseMediaPlayer;
import app.media.FrameListener;

public class GenericCodec extends BaseMediaPlayer<GenericCodec, GenericCodec.Listener> {

    @Override
    public GenericCodec self() {
        return this;
    }

    @Override
    public GenericCodec prepare() {
        // The surface is always cleared before preparing.
        setSurface(null, false);
        return super.prepare();
    }

    @Override
    public void onOutputBytes(MediaCodec.BufferInfo info, byte[] bytes) {
        // onSample runs later via post and receives this same array.
        if (listener != null)
            post(() -> listener.onSample(bytes, info.presentationTimeUs, info.flags));
    }

    /**
     * One type that serves as the player's FrameListener and also receives samples.
     */
    public interface Listener extends FrameListener, SampleListener {

    }
}
