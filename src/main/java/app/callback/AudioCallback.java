/*
 * Declares the audio stream callbacks; failures arrive through the inherited onError.
 */
package app.callback;

import androidx.annotation.NonNull;

/**
 * Receives the ADTS stream: the format once its first header is probed, then each packet.
 */
public interface AudioCallback extends FrameSink {
    void onFormat(int sampleRate, int channelCount, byte[] header);

    void onData(@NonNull byte[] data);
}
