/*
 * A single process-wide java.util.Observable that rebroadcasts connection events. ClientServiceApi
 * pushes CONNECTED or DISCONNECTED here from its connection callback, and each registered Observer
 * receives the ConnectStateEvent as the notify argument.
 */
package com.dorratec.remote.logic;

import com.dorratec.remote.logic.data.ConnectStateEvent;

import java.util.Observable;

import timber.log.Timber;

public class ConnectStateEventObservable extends Observable {
    private ConnectStateEventObservable() {}

    public static ConnectStateEventObservable getInstance() {
        return ConnectStateEventObservable.Holder.INSTANCE;
    }

    public static class Holder {
        private static final ConnectStateEventObservable INSTANCE = new ConnectStateEventObservable();
    }

    private void setValue(final Object value) {
        // setChanged must come first, because notifyObservers does nothing unless the changed flag
        // is set.
        setChanged();
        notifyObservers(value);
    }

    public void changeStateInfoData(ConnectStateEvent stateInfoData) {
        Timber.d("changeStateInfoData: %s", stateInfoData);
        setValue(stateInfoData);
    }
}
