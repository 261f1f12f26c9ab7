/*
 * Runs a device scan through the shared CameraClient and tracks its progress in LiveData.
 * startScan clears earlier results, marks SCANNING, and schedules the SDK scan after a 2 s delay
 * with a 28 s timeout. It hands the SDK a ScanEventHandler, which writes found devices into
 * deviceList and seenIds and moves scanState to COMPLETE or FAIL. stopScan, and release through
 * it, act only while SCANNING, stopping the SDK scan and the pending timer.
 */
package app.camera.control;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import camera.remote.CameraClient;
import com.dorratec.common.util.RxTimerUtils;
import com.dorratec.remote.logic.data.ScanState;
import logging2.Logger2;
import remote.manager.ConnectManager;
import com.dorratec.remoteprotocol.data.DeviceInfoData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScanController implements ConnectManager {
    // 延迟2秒再开始搜索
    public static final int SCAN_START_DELAY_MS = 2000;
    // 搜索超时28s
    public static final int SCAN_TIMEOUT_MS = 28000;
    public MutableLiveData<ScanState> scanState = new MutableLiveData<>(ScanState.NONE);
    public MutableLiveData<List<DeviceInfo>> deviceListLiveData = new MutableLiveData<>();
    public List<DeviceInfo> deviceList = new ArrayList<>();
    public final Set<String> seenIds = new HashSet<>();
    public final CameraClient gimbalSdk;
    public RxTimerUtils.DisposableHolder scanTimer;

    public ScanController() {
        this.gimbalSdk = CameraClient.SingletonHolder.getInstance();
    }

    @Override
    public void release() {
        stopScan();
    }

    /**
     * Searches the list linearly by device id and updates only the first match in place; an absent
     * id changes nothing. The list LiveData is not re-emitted here.
     */
    public final void updateExistingDevice(DeviceInfo deviceInfoData) {
        String deviceId = deviceInfoData.getDeviceId();
        for (DeviceInfo deviceInfo : deviceList) {
            if (deviceInfo.getDeviceId().equals(deviceId)) {
                deviceInfo.update(deviceInfoData);
                break;
            }
        }
    }

    public List<DeviceInfo> getDeviceListValue() {
        return deviceList;
    }


    public LiveData<List<DeviceInfo>> getDeviceListObservable() {
        return deviceListLiveData;
    }

    public LiveData<ScanState> getScanStateObservable() {
        return scanState;
    }

    public boolean hasDevices() {
        return deviceList.size() > 0;
    }

    public boolean isScanning() {
        return scanState.getValue() == ScanState.SCANNING;
    }

    public void startScan() {
        // Only a scan already in SCANNING is refused, so a scan can restart from NONE, COMPLETE,
        // FAIL or CANCEL.
        if (isScanning()) {
            return;
        }
        Logger2.log("start scan");

        seenIds.clear();
        deviceList.clear();
        // The same list object is published and later mutated in place, so observers hold a live
        // reference rather than a snapshot.
        deviceListLiveData.setValue(deviceList);
        scanState.setValue(ScanState.SCANNING);
        scanTimer = RxTimerUtils.singleTimer(SCAN_START_DELAY_MS, () -> {
            // 延迟指定时间后，才真正开始执行
            Logger2.log("scan, real start");
            gimbalSdk.startDeviceScan(SCAN_TIMEOUT_MS, new ScanEventHandler(this));
        });
    }

    public void stopScan() {
        // 仅当状态为 scanning 的时候取消扫描
        if (isScanning()) {
            Logger2.log("stop scan");
            gimbalSdk.stopDeviceScan();
            // Disposing scanTimer covers a stop that arrives within the 2 s delay, before the SDK
            // scan has been started.
            RxTimerUtils.disposeIfPresent(scanTimer);
            scanState.setValue(ScanState.CANCEL);
        }
    }

}
