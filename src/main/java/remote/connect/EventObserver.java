/*
 * Adds a subscription to the state-info publisher on top of the connection observer, so one
 * instance hears both streams through update. The superclass handles connection events first, then
 * any StateInfoData goes to onEvent. onCleared unregisters from both publishers and must be called
 * to release the instance.
 */
package remote.connect;

import androidx.annotation.CallSuper;

import com.dorratec.remote.logic.StateInfoDataObservable;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Observable;

public abstract class EventObserver extends ConnectStateObserver {
    public EventObserver(boolean connectState) {
        super(connectState);
        StateInfoDataObservable.getInstance().addObserver(this);
    }

    public abstract void onEvent(StateInfoData stateInfoData);

    @CallSuper
    @Override
    public void onCleared() {
        super.onCleared();
        StateInfoDataObservable.getInstance().deleteObserver(this);
    }

    @CallSuper
    @Override
    public void update(Observable observable, Object object) {
        super.update(observable, object);
        if (object instanceof StateInfoData) {
            this.onEvent((StateInfoData)object);
        }
    }
}
