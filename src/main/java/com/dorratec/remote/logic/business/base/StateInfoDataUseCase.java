/*
 * Adds a second subscription, to the StateInfoDataObservable singleton, so subclasses receive both
 * connection events and StateInfoData through one update method. onCleared removes both
 * subscriptions.
 */
package com.dorratec.remote.logic.business.base;

import com.dorratec.remote.logic.StateInfoDataObservable;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Observable;

public abstract class StateInfoDataUseCase extends StabilizerUseCase {
    public StateInfoDataUseCase(boolean isSetConnectState) {
        super(isSetConnectState);
        StateInfoDataObservable.getInstance().addObserver(this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        StateInfoDataObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object value) {
        // Calling super first keeps connection events handled; values that are not StateInfoData
        // are skipped below.
        super.update(observable, value);
        if (value instanceof StateInfoData) {
            handleStateInfoData((StateInfoData) value);
        }
    }

    protected abstract void handleStateInfoData(StateInfoData stateInfoData);
}
