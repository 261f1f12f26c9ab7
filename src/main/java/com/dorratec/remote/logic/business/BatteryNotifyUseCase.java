/*
 * Tracks only the stabilizer battery as a LiveData pair. It does one read on connect, takes
 * updates from state notifications and sets null on disconnect. Unlike BatteryUseCase, it runs no
 * periodic poll.
 */
package com.dorratec.remote.logic.business;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.business.base.StateInfoDataUseCase;
import com.dorratec.remoteprotocol.data.StateInfoData;

public class BatteryNotifyUseCase extends StateInfoDataUseCase {
    private MediatorLiveData<Pair<Boolean, Integer>> mBatteryLiveData = new MediatorLiveData<>();

    public BatteryNotifyUseCase(boolean isClientUseCase) {
        super(isClientUseCase);
    }

    /**
     * Only defers to super, since nothing else here needs releasing.
     */
    @Override
    public void onCleared() {
        super.onCleared();
    }

    @Override
    protected void handleStateInfoData(StateInfoData stateInfoData) {
        // A notification without a battery field keeps the last value, as BatteryUseCase does.
        if (stateInfoData.getStabilizerBattery() != null) {
            LiveDataHelper.updateValue(mBatteryLiveData, stateInfoData.getStabilizerBattery());
        }
    }

    @Override
    protected void handleConnectState(boolean connected) {
        if (connected) {
            // A single read fills the value right after connecting, instead of waiting for the
            // next notification.
            fetchPtzPower();
        } else {
            // 断开连接时设置电量数据为空
            LiveDataHelper.updateValue(mBatteryLiveData, null);
        }
    }

    public LiveData<Pair<Boolean, Integer>> getBatteryLiveData() {
        return mBatteryLiveData;
    }

    private void fetchPtzPower() {
        // The reply pair goes to updateValue without a null check, whereas handleStateInfoData
        // skips null fields.
        ClientServiceApi.getInstance().readStabilizerBattery(pair -> LiveDataHelper.updateValue(mBatteryLiveData, pair));
    }
}
