/*
 * Returns the reply StateInfoData unchanged, so readAllState hands its callback the whole state
 * the device sent.
 */
package camera.remote;

import androidx.arch.core.util.Function;

import com.dorratec.remoteprotocol.data.StateInfoData;

public final class StateIdentityFunction implements Function {
    public StateIdentityFunction() {
    }

    public StateIdentityFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return (StateInfoData) obj;
    }
}
