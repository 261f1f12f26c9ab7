/*
 * Runs a device discovery pass and publishes its state and the list of devices found. startScan
 * resets the list, marks SCANNING and, after a 2-second delay, starts an API scan. The scan
 * callback appends new devices keyed by device ID and updates known ones in place; completion or
 * error sets the final state. stopScan stops the API scan and cancels the delayed start, and
 * onCleared calls it.
 */
package com.dorratec.remote.logic.business;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.common.util.TimerTaskUtil;
import com.dorratec.remote.logic.IUseCase;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.data.ScanState;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remotetransmitter.callback.OnScanCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class ScanUseCase implements IUseCase
{
    private static final int SCAN_DELAY = 2000;
    private static final int SCAN_TIMEOUT = 28000;
    /**
     * Starts at NONE; SCANNING is the guard that both startScan and stopScan check.
     */
    MutableLiveData<ScanState> mScanStateLiveData = new MutableLiveData<>(ScanState.NONE);
    /**
     * Holds the same mDeviceInfoDataList instance each time it is set, and is republished when the
     * list grows.
     */
    MutableLiveData<List<DeviceInfoData>> mDeviceListLiveData = new MutableLiveData<>();
    /**
     * Changed in place; getDeviceInfoDataList returns this list itself.
     */
    List<DeviceInfoData> mDeviceInfoDataList = new ArrayList<>();
    /**
     * Cleared together with the list at each start, so IDs from an earlier pass don't block
     * re-adding those devices.
     */
    final Set<String> uuidSet = new HashSet<>();//Set集合防止重复设备在List中重复插入
    private TimerTaskUtil.Task mDelayScanTask;
    private final ClientServiceApi mApi = ClientServiceApi.getInstance();

    @Override
    public void onCleared()
    {
        stopScan();
    }

    public LiveData<ScanState> getScanStateLiveData()
    {
        return mScanStateLiveData;
    }

    public LiveData<List<DeviceInfoData>> getDeviceListLiveData()
    {
        return mDeviceListLiveData;
    }

    public List<DeviceInfoData> getDeviceInfoDataList()
    {
        return mDeviceInfoDataList;
    }

    public void startScan()
    {
        // A second call while SCANNING is ignored, so only one delayed task and one scan run at a
        // time.
        if (isScanning())
        {
            return;
        }
        Timber.d("start scan");
        uuidSet.clear();
        mDeviceInfoDataList.clear();
        // Publishes the emptied list right away so observers clear before any result arrives.
        mDeviceListLiveData.setValue(mDeviceInfoDataList);
        mScanStateLiveData.setValue(ScanState.SCANNING);
        // The API scan starts 2000 ms later with a 28000 ms timeout; a stopScan during the delay
        // cancels this task.
        mDelayScanTask = TimerTaskUtil.timerRx(SCAN_DELAY, () ->
        {
            Timber.d("scan, real start");
            mApi.scan(SCAN_TIMEOUT, new OnScanCallback()
            {
                @Override
                public void onStart()
                {
                    Timber.d("scan, onStart");
                }

                @Override
                public void onScanning(DeviceInfoData deviceInfoData)
                {
                    Timber.d("scan device: %s", deviceInfoData);
                    if (deviceInfoData == null)
                    {
                        return;
                    }

                    final DeviceInfoData scnDeviceInfo = deviceInfoData.clone();
                    String uuid = scnDeviceInfo.getDeviceId();
                    // add returns false for an ID already seen; such reports update the stored
                    // entry instead of adding a duplicate.
                    if (uuidSet.add(uuid))
                    {
                        //本机没有扫描到的新设备
                        mDeviceInfoDataList.add(scnDeviceInfo);
                        LiveDataHelper.setValue(mDeviceListLiveData, mDeviceInfoDataList);
                    }
                    else
                    {
                        Timber.d("扫描到一个旧设备的新信息: %s", deviceInfoData);
                        //本机已经存在设备，直接更新已有设备信息
                        changeInfo(scnDeviceInfo);
                    }
                }

                @Override
                public void onScanLost(DeviceInfoData deviceInfoData)
                {
                    Timber.d("scan onScanLost device: %s", deviceInfoData);
                }

                @Override
                public void onDeviceChanged(DeviceInfoData deviceInfoData, DeviceInfoData deviceInfoData1)
                {
                    Timber.d("scan onDeviceChanged oldDeviceInfo:%s , newDeviceInfo:%s", deviceInfoData, deviceInfoData1);
                    // Like the duplicate branch above, this writes into the stored entry and does
                    // not republish the LiveData.
                    changeInfo(deviceInfoData1);
                }

                @Override
                public void onCompleted()
                {
                    Timber.d("scan, onCompleted");
                    // COMPLETE and FAIL both end SCANNING, after which stopScan returns early.
                    LiveDataHelper.setChangeValue(mScanStateLiveData, ScanState.COMPLETE);
                }

                @Override
                public void onError(String errorDomain, Throwable th, int errorCode)
                {
                    Timber.d("scan, onError, errorCode: %s", errorCode);
                    LiveDataHelper.setChangeValue(mScanStateLiveData, ScanState.FAIL);
                }
            });
        });
    }

    /**
     * 用新信息更新列表中相同设备ID的已有设备
     */
    final void changeInfo(DeviceInfoData deviceInfoData)
    {
        String deviceId_New = deviceInfoData.getDeviceId();

        //遍历对比
        for (DeviceInfoData old : mDeviceInfoDataList)
        {
            // Fills only the first entry with a matching ID; an ID not in the list changes
            // nothing.
            if (old.getDeviceId().equals(deviceId_New))
            {
                //旧设备信息
                old.fill(deviceInfoData);
                break;
            }
        }
    }


    public void stopScan()
    {
        if (!isScanning())
        {
            return;
        }
        Timber.d("stop scan");
        // Covers both phases: the API scan if it has begun, and the delayed start below if it has
        // not.
        mApi.stopScan();
        TimerTaskUtil.cancelTask(mDelayScanTask);
        mScanStateLiveData.setValue(ScanState.CANCEL);
    }

    public boolean isScanning()
    {
        return mScanStateLiveData.getValue() == ScanState.SCANNING;
    }

    public boolean hasDevice()
    {
        return mDeviceInfoDataList.size() > 0;
    }


}
