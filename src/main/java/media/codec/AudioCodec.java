/*
 * Decodes audio through the base media player and plays the result. prepareCodec detaches any
 * surface, turns speed control off, prepares the codec, then starts an AudioPlayer with the
 * decoder's mediaFormat. Each decoded buffer is written to that player and, when a listener is
 * set, also posted to it. release frees the base player first, then the AudioPlayer.
 */
package media.codec;

import android.media.MediaCodec;

import java.io.IOException;
import java.util.Arrays;

import app.audio.AudioPlayer;
import app.media.BaseMediaPlayer;
import app.media.FrameListener;
import video.frame.FrameCallback;

public class AudioCodec extends BaseMediaPlayer<AudioCodec, FrameListener> {

    public FrameCallback sampleListener;
    public AudioPlayer pcmProcessor;

    public AudioCodec() {
        setMimePrefix("audio/");
    }

    @Override
    public AudioCodec self() {
        return this;
    }

    @Override
    public AudioCodec prepareCodec() throws IOException {
        setSurface(null, false);
        setSpeedControl(false);
        super.prepareCodec();
        // Started only after super.prepareCodec, with the decoder's mediaFormat.
        pcmProcessor = new AudioPlayer();
        pcmProcessor.start(mediaFormat);
        return self();
    }

    public AudioCodec setOutputListener(FrameCallback listener) {
        this.sampleListener = listener;
        return self();
    }

    @Override
    public void release() {
        super.release();
        if (pcmProcessor != null) {
            pcmProcessor.release();
            pcmProcessor = null;
        }
    }

    @Override
    public void onOutputBytes(MediaCodec.BufferInfo bufferInfo, byte[] bytes) {
        if (sampleListener != null) {
            // The listener gets its own copy because it runs later through post, while the same
            // bytes go to the player right away.
            byte[] copyBytes = Arrays.copyOf(bytes, bytes.length);
            post(() -> sampleListener.onFrame(copyBytes, bufferInfo.presentationTimeUs, bufferInfo.flags));
        }
        if (pcmProcessor != null)
            pcmProcessor.write(bytes, bytes.length);
    }
}
