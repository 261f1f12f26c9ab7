/*
 * Fills an EventData with a capture request, which CameraClient.capture sends; the int constructor
 * ignores its argument.
 */
package camera.remote;

import androidx.core.util.Consumer;

import com.dorratec.remoteprotocol.data.EventData;

public final class CaptureEventConsumer implements Consumer {
    public CaptureEventConsumer() {
    }

    public CaptureEventConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        ((EventData) obj).setCapture();
    }
}
