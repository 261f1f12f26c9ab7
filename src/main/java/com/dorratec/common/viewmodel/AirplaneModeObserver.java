/*
 * Content observer that re-reads the airplane mode setting through the view model and pushes the
 * result to a Flowable emitter. It does this each time the watched settings URI reports a change.
 */
package com.dorratec.common.viewmodel;

import io.reactivex.FlowableEmitter;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class AirplaneModeObserver extends ContentObserver {

    public final Uri airplaneModeUri;
    public final FlowableEmitter<Boolean> emitter;

    public final DeviceViewModel viewModel;

    public AirplaneModeObserver(DeviceViewModel viewModel, Handler handler, Uri airplaneModeUri, FlowableEmitter<Boolean> emitter) {
        super(handler);
        this.viewModel = viewModel;
        this.airplaneModeUri = airplaneModeUri;
        this.emitter = emitter;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Notifications for any other URI are ignored. The value is read fresh from the settings
        // rather than taken from the notification, so each emission is the setting at that moment.
        if (uri.equals(airplaneModeUri)) {
            emitter.onNext(viewModel.isAirplaneModeOn());
        }
    }
}
