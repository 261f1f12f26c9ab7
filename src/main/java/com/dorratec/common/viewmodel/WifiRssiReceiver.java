/*
 * Broadcast receiver that forwards the new Wi-Fi RSSI from each intent it receives to a Flowable
 * emitter.
 */
package com.dorratec.common.viewmodel;

import io.reactivex.FlowableEmitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class WifiRssiReceiver extends BroadcastReceiver {

    public final FlowableEmitter<Integer> emitter;

    public final DeviceViewModel viewModel;

    public WifiRssiReceiver(DeviceViewModel viewModel, FlowableEmitter<Integer> emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the intent carries no EXTRA_NEW_RSSI, -127 is emitted instead.
        int rssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -127);
        emitter.onNext(rssi);
    }

}
