/*
 * Adds sample-rate and channel-count getters to the shared decoder contract, plus a video-start
 * callback.
 */
package com.dorratec.vt.vtplayer.core.audio;

import com.dorratec.vt.vtplayer.core.IDecoder;

public interface IAudioDecoder extends IDecoder {

    int getSampleRate();

    int getChannels();

    interface OnVideoStartCallback {
        void onVideoStart();
    }
}
