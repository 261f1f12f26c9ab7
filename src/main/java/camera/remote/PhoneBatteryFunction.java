/*
 * Maps a reply StateInfoData to its getPhoneBattery value, which readPhoneBattery hands to its
 * callback.
 */
package camera.remote;

import androidx.arch.core.util.Function;

import com.dorratec.remoteprotocol.data.StateInfoData;

public final class PhoneBatteryFunction implements Function {
    public PhoneBatteryFunction() {
    }

    public PhoneBatteryFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((StateInfoData) obj).getPhoneBattery();
    }
}
