/*
 * Works out whether this client holds control and which side controls the device, from state
 * reports and the known device IDs, and exposes both as nullable Boolean LiveData. State reports
 * supply the controlling device ID, and connection changes refresh or clear the local and server
 * IDs. Both paths end in updateControl, which publishes only when all three IDs are known.
 */
package com.dorratec.remote.logic.business;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.business.base.StateInfoDataUseCase;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.StateInfoData;

import java.util.Optional;

import timber.log.Timber;

public class ControlModeUseCase extends StateInfoDataUseCase
{
    private String deviceId;
    private String serverDeviceId;
    private MutableLiveData<Boolean> mHasControlPowerLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mControlModeLiveData = new MutableLiveData<>();
    private String mControlDeviceId;
    private DeviceInfoData mDevice;
    private DeviceInfoData mServerDevice;
    
    public ControlModeUseCase(boolean unitTest)
    {
        super(unitTest);
        initDeviceInfo(ClientServiceApi.getInstance());
    }
    
    /**
     * Reads this client's and the server's device info from the API; a null device leaves the
     * matching ID as it was rather than clearing it.
     */
    private void initDeviceInfo(ClientServiceApi api)
    {
        mDevice = api.getDeviceInfo();
        mServerDevice = api.getServerDeviceInfo();
        if (mDevice != null)
        {
            deviceId = mDevice.getDeviceId();
        }
        if (mServerDevice != null)
        {
            serverDeviceId = mServerDevice.getDeviceId();
        }
        Timber.d("服务端设备: %s", mServerDevice);
        Timber.d("客户端设备: %s", mDevice);
    }
    
    @Override
    protected void handleConnectState(boolean connected)
    {
        if (!connected)
        {
            // Resets server info and both outputs to null, meaning unknown. mControlDeviceId is
            // kept, so after reconnecting updateControl reuses the last reported controller until
            // a new report arrives.
            mServerDevice = null;
            serverDeviceId = null;
            LiveDataHelper.setChangeValue(mHasControlPowerLiveData, null);
            LiveDataHelper.setChangeValue(mControlModeLiveData, null);
        }
        else
        {
            initDeviceInfo(ClientServiceApi.getInstance());
            updateControl();
        }
    }
    
    @Override
    protected void handleStateInfoData(StateInfoData stateInfoData)
    {
        mControlDeviceId = stateInfoData.getControlDeviceId();
        stateInfoData.getStateRelationship();
        updateControl();
    }
    
    private void updateControl()
    {
        // If any ID is empty or null, both outputs keep their previous values. Example: with
        // device A and server S, controller A gives hasControlPower true and control mode true,
        // while controller S gives false and false.
        if (!TextUtils.isEmpty(mControlDeviceId) && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(serverDeviceId))
        {
            boolean hasControlPower = TextUtils.equals(deviceId, mControlDeviceId);
            boolean serverControl = !TextUtils.equals(mControlDeviceId, serverDeviceId);
            LiveDataHelper.setChangeValue(mHasControlPowerLiveData, hasControlPower);
            LiveDataHelper.setChangeValue(mControlModeLiveData, serverControl);
        }
    }
    
    public LiveData<Boolean> getHasControlPowerLiveData()
    {
        return mHasControlPowerLiveData;
    }
    
    public LiveData<Boolean> getControlModeLiveData()
    {
        return mControlModeLiveData;
    }
    
    public boolean hasControlPower()
    {
        // Null, the unknown state, reads as false.
        return Optional.ofNullable(mHasControlPowerLiveData.getValue()).orElse(false);
    }
    
    public boolean isServerControl()
    {
        return Optional.ofNullable(mControlModeLiveData.getValue()).orElse(false);
    }
}
