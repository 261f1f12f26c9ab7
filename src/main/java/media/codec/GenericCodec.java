/*
 * Decoder without a surface that posts each output buffer to its listener, with the presentation
 * time and flags. Listener joins FrameListener and FrameCallback, so one object fills both roles.
 */
package media.codec;

import android.media.MediaCodec;

import app.media.BaseMediaPlayer;
import app.media.FrameListener;
import video.frame.FrameCallback;

public class GenericCodec extends BaseMediaPlayer<GenericCodec, GenericCodec.Listener> {

    @Override
    public GenericCodec self() {
        return this;
    }

    @Override
    public GenericCodec prepare() {
        setSurface(null, false);
        return super.prepare();
    }

    @Override
    public void onOutputBytes(MediaCodec.BufferInfo info, byte[] bytes) {
        // onFrame runs later via post and receives this same array.
        if (listener != null)
            post(() -> listener.onFrame(bytes, info.presentationTimeUs, info.flags));
    }

    public interface Listener extends FrameListener, FrameCallback {

    }
}
