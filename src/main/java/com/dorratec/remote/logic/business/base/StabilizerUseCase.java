/*
 * Base for use cases that react to connection changes. Each instance registers with the
 * ConnectStateEventObservable singleton when built, and onCleared must be called to unregister it.
 * update turns CONNECTED and DISCONNECTED events into handleConnectState(true) or
 * handleConnectState(false).
 */
package com.dorratec.remote.logic.business.base;

import com.dorratec.remote.logic.ConnectStateEventObservable;
import com.dorratec.remote.logic.IUseCase;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.data.ConnectStateEvent;

import java.util.Observable;
import java.util.Observer;

public abstract class StabilizerUseCase implements Observer, IUseCase {
    public StabilizerUseCase(boolean isSetConnectState) {
        ConnectStateEventObservable.getInstance().addObserver(this);
    }

    @Override
    public void onCleared() {
        ConnectStateEventObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object value) {
        // Values of other types are ignored here, which lets subclasses route their own
        // notifications through the same update method.
        if (value instanceof ConnectStateEvent) {
            ConnectStateEvent event = (ConnectStateEvent) value;
            switch (event) {
                case CONNECTED:
                    handleConnectState(true);
                    break;
                case DISCONNECTED:
                    handleConnectState(false);
                    break;
                default:
                    break;
            }
        }
    }

    protected boolean isConnect() {
        return ClientServiceApi.getInstance().isConnected();
    }

    protected abstract void handleConnectState(boolean isConnected);
}
