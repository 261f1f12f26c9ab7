/*
 * Maps a reply StateInfoData to its getStabilizerBattery value, which readStabilizerBattery passes
 * to its callback.
 */
package camera.remote;

import androidx.arch.core.util.Function;

import com.dorratec.remoteprotocol.data.StateInfoData;

public final class StabilizerBatteryFunction implements Function {
    public StabilizerBatteryFunction() {
    }

    public StabilizerBatteryFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((StateInfoData) obj).getStabilizerBattery();
    }
}
