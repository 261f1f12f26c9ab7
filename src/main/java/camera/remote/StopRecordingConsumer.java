package camera.remote;

import androidx.core.util.Consumer;

import remote.message.CameraInfo;

/**
 * Marks the outgoing event as a camera switch; used by switchCamera.
 */
public final class StopRecordingConsumer implements Consumer {
    public StopRecordingConsumer() {
    }

    public StopRecordingConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        ((CameraInfo) obj).switchCamera();
    }
}
