/*
 * Exposes a Boolean LiveData, starting at false, that is true only while the latest stabilizer
 * state string is exactly "CanSendData". Losing the client connection forces it back to false.
 */
package com.dorratec.remote.logic.business;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.remote.logic.business.base.StateInfoDataUseCase;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Optional;

public class ConnectStabilizerUseCase extends StateInfoDataUseCase {
    private MutableLiveData<Boolean> mConnectStabilizerLiveData = new MutableLiveData<>(false);

    public ConnectStabilizerUseCase(boolean isClientUseCase) {
        super(isClientUseCase);
    }

    @Override
    protected void handleStateInfoData(StateInfoData stateInfoData) {
        String stabilizerState = stateInfoData.getStabilizerState();

        if (stabilizerState != null) {
            // The comparison is exact and case-sensitive, so any other non-null string gives
            // false. A message without the field leaves the value as it was.
            changeConnectStabilizer("CanSendData".equals(stabilizerState));
        }
    }

    @Override
    protected void handleConnectState(boolean connected) {
        if (!connected) {
            changeConnectStabilizer(false);
        }
    }

    private void changeConnectStabilizer(boolean connectStabilizer) {
        LiveDataHelper.setChangeValue(mConnectStabilizerLiveData, connectStabilizer);
    }

    public LiveData<Boolean> getConnectStabilizerLiveData() {
        return mConnectStabilizerLiveData;
    }

    public boolean isConnectStabilizer() {
        // Falls back to false if the LiveData ever holds null.
        return Optional.ofNullable(mConnectStabilizerLiveData.getValue())
                .orElse(false);
    }
}
