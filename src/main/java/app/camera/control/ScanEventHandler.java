/*
 * Receives scan callbacks for one ScanController and writes results straight into its public
 * state. Errors and completion set scanState to FAIL or COMPLETE, and found or changed devices are
 * merged into deviceList keyed by device id. Lost devices and the start event are only logged.
 */
package app.camera.control;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.livedata.LiveDataSetter;
import com.dorratec.remote.logic.data.ScanState;
import logging2.Logger2;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import remote.scan.ScanCallback;

public class ScanEventHandler implements ScanCallback {
    public final ScanController controller;

    public ScanEventHandler(ScanController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(@Nullable String s, @Nullable Throwable throwable, int errorCode) {
        Logger2.log("scan, onError, errorCode: %s", errorCode);
        LiveDataSetter.update(controller.scanState, ScanState.FAIL);
    }

    @Override
    public void onCompleted() {
        Logger2.log("scan, onCompleted");
        LiveDataSetter.update(controller.scanState, ScanState.COMPLETE);
    }

    @Override
    public void onDeviceChanged(@NonNull DeviceInfo oldDeviceInfo, @NonNull DeviceInfo newDeviceInfo) {
        Logger2.log("scan onDeviceChanged oldDeviceInfo:%s , newDeviceInfo:%s", oldDeviceInfo, newDeviceInfo);
        // Only devices already in the list are updated; an unknown id is ignored here rather than
        // added.
        controller.updateExistingDevice(newDeviceInfo);
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfoData) {
        Logger2.log("scan device: %s", deviceInfoData);
        if (deviceInfoData == null) {
            return;
        }
        // The list stores the object returned by clone(), not the callback's argument.
        DeviceInfo clonedInfo = deviceInfoData.clone();
        String deviceId = clonedInfo.getDeviceId();

        // 增加去重逻辑， 重复的只更新不添加
        if (controller.seenIds.add(deviceId)) {
            // 发现一个新的设备
            controller.deviceList.add(clonedInfo);
            // Only additions republish the list; the in-place update in the else branch does not
            // call forceUpdate.
            LiveDataSetter.forceUpdate(controller.deviceListLiveData, controller.deviceList);
        } else {
            Logger2.log("扫描到一个旧设备的新信息: %s", deviceInfoData);
            controller.updateExistingDevice(clonedInfo);
        }
    }

    @Override
    public void onScanLost(@NonNull DeviceInfo deviceInfo) {
        Logger2.log("scan onScanLost device: %s", deviceInfo);
    }

    @Override
    public void onStart() {
        Logger2.log("scan, onStart");
    }
}
