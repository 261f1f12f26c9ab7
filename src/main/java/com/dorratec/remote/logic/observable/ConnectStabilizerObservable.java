/*
 * A single process-wide Observable, created lazily through the Holder class on the first
 * getInstance call.
 */
package com.dorratec.remote.logic.observable;

import java.util.Observable;

public class ConnectStabilizerObservable extends Observable {

    public static class Holder {
        private static final ConnectStabilizerObservable INSTANCE = new ConnectStabilizerObservable();
    }

    private ConnectStabilizerObservable() {
    }

    public static ConnectStabilizerObservable getInstance() {
        return Holder.INSTANCE;
    }

    private void setValue(Object o) {
        // java.util.Observable delivers nothing unless setChanged is called before
        // notifyObservers.
        setChanged();
        notifyObservers(o);
    }
}
