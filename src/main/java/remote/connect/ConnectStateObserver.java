package remote.connect;

import androidx.annotation.CallSuper;

import com.dorratec.remote.logic.ConnectStateEventObservable;
import com.dorratec.remote.logic.IUseCase;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.data.ConnectStateEvent;

import java.util.Observable;
import java.util.Observer;

/**
 * Registers with the connection-state publisher as soon as it is constructed. The publisher keeps
 * the instance until onCleared is called, so every instance must be unregistered once it is no
 * longer needed.
 */
public abstract class ConnectStateObserver implements Observer, IUseCase {
    public ConnectStateObserver(boolean connectState) {
        ConnectStateEventObservable.getInstance().addObserver(this);
    }

    @CallSuper
    @Override
    public void onCleared() {
        ConnectStateEventObservable.getInstance().deleteObserver(this);
    }

    /**
     * Reads the live client state, not the last event this observer received.
     */
    public boolean isConnected() {
        return ClientServiceApi.getInstance().isConnected();
    }

    public abstract void onConnectChanged(boolean connected);

    @CallSuper
    @Override
    public void update(Observable observable, Object object) {
        // Only CONNECTED and DISCONNECTED reach onConnectChanged. Other objects and other event
        // values are ignored.
        if (object instanceof ConnectStateEvent) {
            switch ((ConnectStateEvent)object) {
                case DISCONNECTED: {
                    this.onConnectChanged(false);
                    return;
                }
                case CONNECTED: {
                    this.onConnectChanged(true);
                    break;
                }
            }
        }
    }
}
