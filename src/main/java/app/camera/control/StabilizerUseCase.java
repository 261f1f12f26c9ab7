/*
 * Tracks whether the stabilizer is ready, derived from the stabilizer state string in device state
 * reports, and forces it false when the connection drops.
 */
package app.camera.control;

import app.livedata.LiveDataSetter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Optional;

import remote.connect.EventObserver;

public class StabilizerUseCase extends EventObserver {
    /**
     * <p>稳定器是否连接</p>
     */
    public MutableLiveData<Boolean> stabilizerConnected;

    public StabilizerUseCase(boolean initiallyConnected) {
        super(initiallyConnected);
        // Starts false, so the stabilizer counts as not connected until a report says otherwise.
        this.stabilizerConnected = new MutableLiveData<>(false);
    }

    @Override
    public void onConnectChanged(boolean connected) {
        if (!connected) setStabilizerConnected(false);
    }

    @Override
    public void onEvent(StateInfoData stateInfoData) {
        String stabilizerState = stateInfoData.getStabilizerState();
        if (stabilizerState != null) {
            // Only the exact state "CanSendData" counts as connected; any other non-null state
            // sets false, and a report without a state changes nothing.
            setStabilizerConnected("CanSendData".equals(stabilizerState));
        }
    }

    public final void setStabilizerConnected(boolean stabilizerConnected) {
        LiveDataSetter.setValueIfChanged(this.stabilizerConnected, stabilizerConnected);
    }

    public LiveData<Boolean> getStabilizerLiveData() {
        return stabilizerConnected;
    }

    public boolean isStabilizerConnected() {
        // A null value reads as false.
        return Optional.ofNullable(stabilizerConnected.getValue()).orElse(false);
    }
}
