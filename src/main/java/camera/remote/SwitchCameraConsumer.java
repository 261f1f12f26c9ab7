/*
 * Consumer that marks an EventData as a camera switch; accept casts its argument, so it must
 * receive EventData, and the int constructor ignores its argument.
 */
package camera.remote;

import androidx.core.util.Consumer;

import com.dorratec.remoteprotocol.data.EventData;

/**
 * Marks the outgoing event as a camera switch; used by switchCamera.
 */
public final class SwitchCameraConsumer implements Consumer {
    public SwitchCameraConsumer() {
    }

    public SwitchCameraConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        ((EventData) obj).setSwitchCamera();
    }
}
