package video.stream;

import video.base.FrameCallback;

/**
 * Forwards each frame to VideoPlayerBase.sendFrame, which uses only the data.
 */
public final class StreamFrameListener implements FrameCallback {
    public StreamFrameListener() {
    }

    @Override
    public final void onData(byte[] data, long timestamp, int flags) {
        VideoPlayerBase.sendFrame(data, timestamp, flags);
    }

    public StreamFrameListener(int i) {
    }
}
