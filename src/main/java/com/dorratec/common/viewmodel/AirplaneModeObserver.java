package com.dorratec.common.viewmodel;

import a9.l_2;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class AirplaneModeObserver extends ContentObserver {

    public final Uri airplaneModeUri;
    public final l_2<Boolean> emitter;

    public final DeviceViewModel viewModel;

    public AirplaneModeObserver(DeviceViewModel viewModel, Handler handler, Uri airplaneModeUri, l_2<Boolean> emitter) {
        super(handler);
        this.viewModel = viewModel;
        this.airplaneModeUri = airplaneModeUri;
        this.emitter = emitter;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Other URIs are ignored. On a match the setting is read again instead of trusting the
        // change flag.
        if (uri.equals(airplaneModeUri)) {
            emitter.onNext(viewModel.isAirplaneModeOn());
        }
    }
}
