/*
 * Sets the stabilizer battery field of a StateInfoData to (false, 0); readStabilizerBattery uses
 * this as its read request.
 */
package camera.remote;

import androidx.core.util.Consumer;

import com.dorratec.remoteprotocol.data.StateInfoData;

public final class ResetStateConsumer implements Consumer {
    public ResetStateConsumer() {
    }

    public ResetStateConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        ((StateInfoData) obj).setStabilizerBattery(false, 0);
    }
}
