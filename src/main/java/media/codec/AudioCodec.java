package media.codec;

import android.media.MediaCodec;

import java.io.IOException;
import java.util.Arrays;

import app.audio.AudioPlayer;
import callback.SampleListener;
import app.media.BaseMediaPlayer;
import app.media.FrameListener;

public class AudioCodec extends BaseMediaPlayer<AudioCodec, FrameListener> {

    public SampleListener sampleListener;
    public AudioPlayer pcmProcessor;

    public AudioCodec() {
        setMimePrefix("audio/");
    }

    @Override
    public AudioCodec self() {
        return this;
    }

    @Override
    public AudioCodec prepareDecoder() throws IOException {
        // Audio is decoded with no surface and no speed control.
        setSurface(null, false);
        setSpeedControl(false);
        super.prepareDecoder();
        // Started only after super.prepareDecoder, with the decoder's mediaFormat.
        pcmProcessor = new AudioPlayer(0);
        pcmProcessor.start(mediaFormat);
        return self();
    }

    public AudioCodec setOutputListener(SampleListener listener) {
        this.sampleListener = listener;
        return self();
    }

    @Override
    public void release() {
        super.release();
        if (pcmProcessor != null) {
            pcmProcessor.release();
            // Nulled so later output is no longer written and a second release skips it.
            pcmProcessor = null;
        }
    }

    @Override
    public void onOutputBytes(MediaCodec.BufferInfo bufferInfo, byte[] bytes) {
        if (sampleListener != null) {
            // The listener runs later via post, so it gets its own copy; the PCM player writes the
            // original array right away.
            byte[] copyBytes = Arrays.copyOf(bytes, bytes.length);
            post(() -> sampleListener.onSample(copyBytes, bufferInfo.presentationTimeUs, bufferInfo.flags));
        }
        if (pcmProcessor != null)
            pcmProcessor.write(bytes, bytes.length);
    }
}
