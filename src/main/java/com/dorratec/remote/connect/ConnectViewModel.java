/*
 * Turns the scan and connect use cases' streams into UI state for the connect screen, where each
 * mapped scan state also sets the refresh-button and Wi-Fi icon flags. Each non-empty device-list
 * update queues a pop item for the last device in that list, and a page list is derived from that
 * queue. Whenever the queue changes, updatePage makes sure the last page can still take items, and
 * a new page is added once the view reports the last one full through updatePageFull. An empty or
 * null device list clears both the queue and the pages. connect records the chosen item and hands
 * its device to the connect use case, and onCleared releases both use cases.
 */
package com.dorratec.remote.connect;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.EventTransformations;
import com.dorratec.remote.logic.business.ConnectUseCase;
import com.dorratec.remote.logic.business.ScanUseCase;
import com.dorratec.remote.logic.data.ConnectEvent;
import com.dorratec.remote.logic.data.ScanState;
import com.dorratec.remote.widge.data.PagePopUiData;
import com.dorratec.remote.widge.data.PopUiData;
import com.dorratec.remoteprotocol.data.DeviceInfoData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import timber.log.Timber;

public class ConnectViewModel extends AndroidViewModel {

    private final ScanUseCase mScanUseCase = new ScanUseCase();
    private final ConnectUseCase mConnectUseCase = new ConnectUseCase();

    private MutableLiveData<Boolean> mRefreshBtnEnable = new MutableLiveData<>(true);
    private MutableLiveData<Boolean> mWifiDrawable = new MutableLiveData<>(false);

    public final LiveData<ScanState> mScanStateLiveEvent;
    public final LiveData<ConnectEvent> mConnectEventLiveEvent;

    /**
     * 缓存更新出来的数据。
     */
    public final LiveData<Queue<PopUiData<DeviceInfoData>>> mPopUiDataCacheLiveData;
    /**
     * 里面是分页读取出来的数据。
     */
    public final MediatorLiveData<List<PagePopUiData<DeviceInfoData>>> mPagePopUiDataLiveData;

    private List<PopUiData<DeviceInfoData>> mPopUiDataList = new ArrayList<>();

    /**
     * Last item passed to connect; it stays null until connect is first called.
     */
    private PopUiData<DeviceInfoData> mCurConnectData;

    public ConnectViewModel(Application application) {
        super(application);

        // Scan states pass through updateScanUi, so the two button flags change as each state is
        // mapped, while connect events pass through unchanged.
        mScanStateLiveEvent = EventTransformations.mapEvent(mScanUseCase.getScanStateLiveData(), this::updateScanUi);
        mConnectEventLiveEvent = EventTransformations.mapEvent(mConnectUseCase.getConnectEventLiveData(), it -> it);
        // Must be assigned before the page mediator is built, because getPagePopUiDataLiveData
        // registers this field as its source.
        mPopUiDataCacheLiveData = getPopUiDataCacheLiveData();
        mPagePopUiDataLiveData = getPagePopUiDataLiveData();
    }

    /**
     * 在这里中处理分页的页面数据。
     */
    private MediatorLiveData<List<PagePopUiData<DeviceInfoData>>> getPagePopUiDataLiveData() {
        MediatorLiveData<List<PagePopUiData<DeviceInfoData>>> mediatorLiveData = new MediatorLiveData<>();

        // Starts with an empty list so updatePage and updatePageFull can read and change the value
        // without a null check.
        mediatorLiveData.setValue(new ArrayList<>());

        mediatorLiveData.addSource(mPopUiDataCacheLiveData, i -> {

            updatePage();
        });

        return mediatorLiveData;
    }


    public MutableLiveData<Boolean> getRefreshBtnEnable() {
        return mRefreshBtnEnable;
    }

    public MutableLiveData<Boolean> getWifiDrawable() {
        return mWifiDrawable;
    }

    private LiveData<Queue<PopUiData<DeviceInfoData>>> getPopUiDataCacheLiveData() {
        MediatorLiveData<Queue<PopUiData<DeviceInfoData>>> queueMediatorLiveData = new MediatorLiveData<>();

        queueMediatorLiveData.setValue(new LinkedList<>());

        queueMediatorLiveData.addSource(mScanUseCase.getDeviceListLiveData(), infoDataList -> {

            // Reads the field rather than the local variable, which works because source callbacks
            // only run once the mediator is observed, after the constructor has assigned the
            // field. The same queue instance is changed in place and set again, which still
            // notifies observers.
            Queue<PopUiData<DeviceInfoData>> listQueue = mPopUiDataCacheLiveData.getValue();

            if (infoDataList != null && infoDataList.size() > 0) {
                listQueue.add(getDeviceInfoDataPopData(infoDataList));
            } else {
                listQueue.clear();
            }

            queueMediatorLiveData.setValue(listQueue);
        });

        return queueMediatorLiveData;
    }


    private PopUiData<DeviceInfoData> getDeviceInfoDataPopData(List<DeviceInfoData> infoDataList) {
        // Only the last entry of the list is wrapped, labelled with its device name, and the
        // wrapper is also kept in mPopUiDataList.
        DeviceInfoData infoData = infoDataList.get(infoDataList.size() - 1);
        PopUiData<DeviceInfoData> infoDataPopUiData = new PopUiData<>(infoData.getDeviceName(), infoData);
        mPopUiDataList.add(infoDataPopUiData);

        return infoDataPopUiData;
    }

    private ScanState updateScanUi(ScanState scanState) {
        // Example: SCANNING disables refresh and shows the Wi-Fi drawable, and any other state
        // enables refresh and hides it.
        mRefreshBtnEnable.setValue(scanState != ScanState.SCANNING);
        mWifiDrawable.setValue(scanState == ScanState.SCANNING);
        return scanState;
    }

    @Override
    protected void onCleared() {
        mScanUseCase.onCleared();
        mConnectUseCase.onCleared();
    }

    public ScanUseCase getScanUseCase() {
        return mScanUseCase;
    }

    public ConnectUseCase getConnectUseCase() {
        return mConnectUseCase;
    }

    public void connect(PopUiData<DeviceInfoData> infoData) {
        mCurConnectData = infoData;

        getConnectUseCase().connect(infoData.getValue());
    }

    public PopUiData<DeviceInfoData> getCurConnectData() {
        return mCurConnectData;
    }

    public void updatePage() {
        Timber.i("updatePage");

        List<DeviceInfoData> deviceInfoDataList = getScanUseCase().getDeviceListLiveData().getValue();
        Queue<PopUiData<DeviceInfoData>> queue = mPopUiDataCacheLiveData.getValue();

        List<PagePopUiData<DeviceInfoData>> pagePopUiDataList = mPagePopUiDataLiveData.getValue();

        // Example: if the last page is full and the queue is non-empty, one empty page is added;
        // if the queue is empty, the pages are left as they are.
        if (deviceInfoDataList == null || deviceInfoDataList.size() <= 0) {
            pagePopUiDataList.clear();
        } else if (!queue.isEmpty()) {

            int index = pagePopUiDataList.size() - 1;
            if (index < 0 || pagePopUiDataList.get(index).isFull()) {
                pagePopUiDataList.add(new PagePopUiData<>());
            }
        }

        // The same list instance is set again, so observers are notified even when no page was
        // added.
        mPagePopUiDataLiveData.setValue(pagePopUiDataList);
    }

    public void updatePageFull(boolean isFull) {
        List<PagePopUiData<DeviceInfoData>> pagePopUiDataList = mPagePopUiDataLiveData.getValue();

        int index = pagePopUiDataList.size() - 1;
        if (index >= 0) {
            PagePopUiData<DeviceInfoData> popUiData = pagePopUiDataList.get(index);
            if (popUiData != null) {
                // Marking the last page full and then running updatePage adds a fresh page if
                // queued items remain; with no pages, this only republishes the list.
                popUiData.setFull(isFull);
                Timber.i("updatePageFull, %s", popUiData);
            }
        }

        updatePage();
    }
}
