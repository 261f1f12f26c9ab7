/*
 * Wraps one AudioTrack: start builds it from a MediaFormat and plays it, write pushes PCM bytes
 * while it plays, and release frees it.
 */
package app.audio;

import android.media.AudioTrack;
import android.media.MediaFormat;

/**
 * 简单的音频播放(操作{@link AudioTrack})
 */
public class AudioPlayer {
    public AudioTrack track;

    public AudioPlayer() {
    }

    public void write(byte[] samples, int size) {
        if (track != null && track.getState() != AudioTrack.STATE_UNINITIALIZED) {
            // Writes are dropped once the track is stopped, so data sent after a stop is not
            // buffered.
            if (track.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                return;
            }

            track.write(samples, 0, size);
        }
    }

    public void start(MediaFormat format) {
        track = MediaCodecHelper.createAudioTrack(format);
        if (track != null) {
            track.play();
        }
    }

    public void release() {
        if (track != null && track.getState() != AudioTrack.STATE_UNINITIALIZED) {
            track.release();
            track = null;
        }
    }
}
