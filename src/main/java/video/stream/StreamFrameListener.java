/*
 * Frame callback that forwards each frame's data to VideoPlayerBase.sendFrame, which writes it to
 * the recorder as audio.
 */
package video.stream;

import video.frame.FrameCallback;

public final class StreamFrameListener implements FrameCallback {
    public StreamFrameListener() {
    }

    @Override
    public final void onFrame(byte[] data, long timestamp, int flags) {
        VideoPlayerBase.sendFrame(data, timestamp, flags);
    }

    public StreamFrameListener(int i) {
    }
}
