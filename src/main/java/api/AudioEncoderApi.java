/*
 * Chainable audio encoder setup: each call returns T, so calls chain when T is the implementer.
 */
package api;

import androidx.annotation.NonNull;

public interface AudioEncoderApi<T> {
    T queuePcmData(@NonNull byte[] pcmData);

    T setBitRate(int bitRate);

    T setChannelCount(int channelCount);

    T setSampleRate(int sampleRate);
}
