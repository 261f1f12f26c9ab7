/*
 * Publishes the stabilizer status pair, reading it once each time the connection comes up and then
 * taking it from every state report.
 */
package app.camera.control;

import app.livedata.LiveDataSetter;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import remote.connect.EventObserver;

import com.dorratec.remoteprotocol.data.StateInfoData;

import camera.remote.CameraClient;

public class RecordStatusUseCase extends EventObserver {
    public MediatorLiveData<Pair<Boolean, Integer>> statusLiveData;

    public RecordStatusUseCase(boolean connected) {
        super(connected);
        this.statusLiveData = new MediatorLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    @Override
    public void onConnectChanged(boolean connected) {
        if (connected) {
            // One read per connection; there is no timer.
            subscribeStatus();
        } else {
            LiveDataSetter.setValueOnMainOrPost(statusLiveData, null);
        }
    }

    @Override
    public void onEvent(StateInfoData stateInfoData) {
        // Set even when the report has no pair, so such a report clears the status to null.
        LiveDataSetter.setValueOnMainOrPost(statusLiveData, stateInfoData.getStabilizerBattery());
    }

    public final void subscribeStatus() {
        CameraClient.SingletonHolder.getInstance().readStabilizerBattery(result -> LiveDataSetter.setValueOnMainOrPost(statusLiveData, result));
    }

    public LiveData<Pair<Boolean, Integer>> getStatus() {
        return statusLiveData;
    }
}
