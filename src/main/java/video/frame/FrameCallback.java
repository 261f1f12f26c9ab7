/*
 * Receives one frame's bytes with its presentation time and flags.
 */
package video.frame;

public interface FrameCallback {
    void onFrame(byte[] data, long presentationTimeUs, int flags);
}
