/*
 * Callback for decoded frames, with an empty default for onFrame.
 */
package app.media;

import listener.BaseListener;

public interface FrameListener extends BaseListener {
        default void onFrame(long presentationTimeUs, int decodeTimeMs) {};
}
