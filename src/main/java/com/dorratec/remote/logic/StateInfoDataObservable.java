/*
 * A single process-wide Observable that fans out StateInfoData. ClientServiceApi posts server
 * notifications and readAllStateAndNotify replies here, and observers receive the StateInfoData as
 * the notify argument.
 */
package com.dorratec.remote.logic;

import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Observable;

import timber.log.Timber;

public class StateInfoDataObservable extends Observable {
    private StateInfoDataObservable() {}

    public static StateInfoDataObservable getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM builds INSTANCE once, the first time getInstance touches Holder.
     */
    public static class Holder {
        private static final StateInfoDataObservable INSTANCE = new StateInfoDataObservable();
    }

    private void setValue(final Object value) {
        setChanged();
        notifyObservers(value);
    }

    public void changeStateInfoData(StateInfoData stateInfoData) {
        Timber.d("notifyDataChange, stateInfoData: %s", stateInfoData);
        setValue(stateInfoData);
    }
}
