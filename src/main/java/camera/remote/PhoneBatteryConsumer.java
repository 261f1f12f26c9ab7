/*
 * Sets the phone battery field of a StateInfoData to (false, 0); readPhoneBattery uses this as its
 * read request.
 */
package camera.remote;

import androidx.core.util.Consumer;

import com.dorratec.remoteprotocol.data.StateInfoData;

public final class PhoneBatteryConsumer implements Consumer {
    public PhoneBatteryConsumer() {
    }

    public PhoneBatteryConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        ((StateInfoData) obj).setPhoneBattery(false, 0);
    }
}
