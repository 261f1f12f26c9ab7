/*
 * Keeps the stabilizer and phone battery levels current as LiveData pairs, fed from two sources. A
 * repeating timer reads both levels, and state notifications overwrite them with any non-null
 * fields. The timer runs while connected and starts in the constructor for a client instance. It
 * stops on disconnect or onCleared, and on disconnect both values are also set to null.
 */
package com.dorratec.remote.logic.business;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.common.util.TimerTaskUtil;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.business.base.StateInfoDataUseCase;
import com.dorratec.remoteprotocol.data.StateInfoData;

public class BatteryUseCase extends StateInfoDataUseCase {
    private MediatorLiveData<Pair<Boolean, Integer>> mBatteryLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Pair<Boolean, Integer>> mPhoneBatteryLiveData = new MediatorLiveData<>();

    public BatteryUseCase(boolean isClient) {
        super(isClient);

        // Only client instances start polling at construction. A non-client instance starts it on
        // its first connected event.
        if (isClient) {
            startTask();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();

        stopTask();
    }

    /**
     * Null whenever no timer is running. startTask and stopTask use it to avoid creating a second
     * timer.
     */
    private TimerTaskUtil.Task subscribeTask;

    @Override
    protected void handleStateInfoData(StateInfoData stateInfoData) {
        Pair<Boolean, Integer> stabilizerBattery = stateInfoData.getStabilizerBattery();
        Pair<Boolean, Integer> phoneBattery = stateInfoData.getPhoneBattery();

        if (stabilizerBattery != null) {
            LiveDataHelper.updateValue(mBatteryLiveData, stabilizerBattery);
        }

        if (phoneBattery != null) {
            LiveDataHelper.updateValue(mPhoneBatteryLiveData, phoneBattery);
        }
    }

    @Override
    protected void handleConnectState(boolean connected) {
        if (connected) {
            startTask();
        } else {
            stopTask();

            // 断开连接时设置电量数据为空
            LiveDataHelper.updateValue(mBatteryLiveData, null);
            LiveDataHelper.updateValue(mPhoneBatteryLiveData, null);
        }
    }

    public LiveData<Pair<Boolean, Integer>> getBatteryLiveData() {
        return mBatteryLiveData;
    }

    public LiveData<Pair<Boolean, Integer>> getPhoneBatteryLiveData() {
        return mPhoneBatteryLiveData;
    }

    private void startTask() {
        // If a timer already exists, no second one is added, and both levels are read immediately
        // instead. This happens, for example, when a client instance receives its connected event
        // after the constructor has started polling.
        if (subscribeTask == null) {
            subscribeTask = TimerTaskUtil.intervalRx(0, 60 * 1000,
                    new TimerTaskUtil.OnRxIntervalListener() {
                        @Override
                        public void onNext(@NonNull Long aLong) {
                            // Each tick re-reads both batteries through ClientServiceApi, and the
                            // replies land in the two LiveData fields.
                            fetchPtzPower();
                            fetchPhonePower();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            fetchPtzPower();
            fetchPhonePower();
        }

    }

    private void stopTask() {
        TimerTaskUtil.cancelTask(subscribeTask);

        // Clearing the reference lets the next startTask build a fresh timer.
        subscribeTask = null;
    }

    private void fetchPtzPower() {
        ClientServiceApi.getInstance().readStabilizerBattery(pair -> LiveDataHelper.updateValue(mBatteryLiveData, pair));
    }

    private void fetchPhonePower() {
        ClientServiceApi.getInstance().readStabilizerPhoneBattery(pair -> LiveDataHelper.updateValue(mPhoneBatteryLiveData, pair));
    }
}
