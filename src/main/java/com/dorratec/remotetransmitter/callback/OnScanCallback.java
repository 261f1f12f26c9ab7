/*
 * Scan listener in which onScanning and onScanLost must be implemented, while onDeviceChanged,
 * given the old and new DeviceInfoData, defaults to nothing.
 */
package com.dorratec.remotetransmitter.callback;

import com.dorratec.remoteprotocol.data.DeviceInfoData;

public interface OnScanCallback extends OnMainTreadInteractiveCallback {
    default void onDeviceChanged(DeviceInfoData oldData, DeviceInfoData newData) {
    }

    void onScanning(DeviceInfoData deviceInfoData);

    void onScanLost(DeviceInfoData deviceInfoData);
}
