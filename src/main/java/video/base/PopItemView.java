package video.base;

import listener.BaseListener;
import video.frame.FrameCallback;

/**
 * Listener of the decoders that hand their output frames on.
 */
public interface PopItemView extends BaseListener, FrameCallback {
}
