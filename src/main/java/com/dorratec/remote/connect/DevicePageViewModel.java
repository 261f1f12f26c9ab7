/*
 * Holds one InitUseCase for the device page and exposes it to the view.
 */
package com.dorratec.remote.connect;

import androidx.lifecycle.ViewModel;

import com.dorratec.remote.logic.business.InitUseCase;

public class DevicePageViewModel extends ViewModel {

    private final InitUseCase mInitUseCase = new InitUseCase();

    public InitUseCase getInitUseCase() {
        return mInitUseCase;
    }


}
