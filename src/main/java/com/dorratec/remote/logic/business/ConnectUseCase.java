/*
 * Drives one outgoing connection attempt to a remote device and exposes two observable values: the
 * attempt's progress as a ConnectEvent, and whether a link is up as a Boolean. connect sets the
 * event to CONNECTING, arms a 10-second timer and asks ClientServiceApi to connect. The callback
 * registered in the constructor then turns agree, reject, error or timeout reports into a final
 * event, and the timer cancels the attempt if no report arrives. Every handler that ends an
 * attempt first checks isConnecting, so only the first outcome is published. onCleared unregisters
 * the callback.
 */
package com.dorratec.remote.logic.business;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.common.util.TimerTaskUtil;
import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remote.logic.IUseCase;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.data.ConnectEvent;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remotetransmitter.callback.connection.OnClientConnectionCallback;

import timber.log.Timber;

public class ConnectUseCase implements IUseCase
{
    /**
     * Starts at NONE, so isConnecting is false before any call; this value alone tells whether an
     * attempt is in flight.
     */
    private MutableLiveData<ConnectEvent> mConnectEventLiveData = new MutableLiveData<>(ConnectEvent.NONE);
    /**
     * Seeded from the API's link state at construction; after that only the agree and disconnect
     * callbacks change it.
     */
    private final MutableLiveData<Boolean> mConnectStateLiveData;
    private final ClientServiceApi mApi = ClientServiceApi.getInstance();
    /**
     * Pending 10-second timeout; null when none is armed.
     */
    private TimerTaskUtil.Task mTaskConnectTimeout;
    private DeviceInfoData mCurConnectDeviceInfoData;
    private final OnClientConnectionCallback mConnectionCallback = new OnClientConnectionCallback()
    {
        @Override
        public void onConnectAgree()
        {
            Timber.d("对方同意连接");
            handleAgreeResult();
        }
        
        @Override
        public void onConnectReject(String rejectReason)
        {
            Timber.d("对方拒绝连接, rejectReason: %s", rejectReason);
            handleRejectResult(rejectReason);
        }
        
        @Override
        public void onDisConnect()
        {
            Timber.d("对方断开连接");
            handleDisConnectResult();
        }
        
        @Override
        public void onActionTimeout(ZYEnumDefine.ConnectAction action)
        {
            Timber.d("连接监听超时, action: %s", action);
            handleTimeout(action);
        }
        
        @Override
        public void onError(String errorDomain, Throwable th, int errorCode)
        {
            Timber.d("连接监听错误, onError: %s", errorDomain);
            handleFail();
        }
    };

    
    public ConnectUseCase()
    {
        // Seeded before the listener is added because the handlers read this value.
        mConnectStateLiveData =  new MutableLiveData<>(mApi.isConnected());
        startConnectListener();
    }
    
    public LiveData<ConnectEvent> getConnectEventLiveData()
    {
        return mConnectEventLiveData;
    }
    
    public LiveData<Boolean> getConnectStateLiveData()
    {
        return mConnectStateLiveData;
    }

    @Override
    public void onCleared()
    {
        stopListener();
    }
    
    public DeviceInfoData getCurConnectDeviceInfoData()
    {
        return mCurConnectDeviceInfoData;
    }
    
    private void handleAgreeResult()
    {
        // Marks the link up even when no attempt of ours is pending; the event changes only if one
        // is.
        if (!isConnected())
        {
            LiveDataHelper.setValue(mConnectStateLiveData, true);
        }
        if (isConnecting())
        {
            stopTask();
            LiveDataHelper.setValue(mConnectEventLiveData, ConnectEvent.CONNECTED_AGREE);
        }
    }
    
    private void handleRejectResult(String rejectReason)
    {
        if (isConnecting())
        {
            // Only the reason string UserReject ends the attempt; any other reason leaves it
            // CONNECTING until the timer or another callback settles it.
            if (TextUtils.equals(rejectReason, "UserReject"))
            {
                stopTask();
                LiveDataHelper.setValue(mConnectEventLiveData, ConnectEvent.CONNECTED_REJECT);
            }
        }
    }
    
    private void handleDisConnectResult()
    {
        if (isConnected())
        {
            LiveDataHelper.setValue(mConnectStateLiveData, false);
        }
    }
    
    private void handleTimeout(ZYEnumDefine.ConnectAction action)
    {
        // Only a timed-out connect action counts as a failure; other actions are ignored.
        switch (action)
        {
            case ConnectActionConnect:
                handleFail();
                break;
        }
    }
    
    /**
     * Called from the local timer, not from the API, so it has no task to stop: it runs inside
     * that task.
     */
    private void handleTimeout()
    {
        if (isConnecting())
        {
            LiveDataHelper.setValue(mConnectEventLiveData, ConnectEvent.CONNECTED_TIMEOUT);
        }
    }
    
    private void handleFail()
    {
        if (isConnecting())
        {
            stopTask();
            LiveDataHelper.setValue(mConnectEventLiveData, ConnectEvent.CONNECT_FAIL);
        }
    }
    
    private void startConnectListener()
    {
        mApi.addConnectCallback(mConnectionCallback);
    }
    
    private void stopListener()
    {
        mApi.removeConnectCallback(mConnectionCallback);
    }
    
    public void connect(DeviceInfoData deviceInfoData)
    {
        if (deviceInfoData == null)
        {
            Timber.d("设备不存在");
            return;
        }
        if (isConnecting())
        {
            Timber.d("正在连接中");
            return;
        }
        mCurConnectDeviceInfoData = deviceInfoData;
        Timber.d("发起连接");
        // Set before startTask and mApi.connect so that a callback arriving during the connect
        // call already sees CONNECTING.
        mConnectEventLiveData.setValue(ConnectEvent.CONNECTING);
        startTask();
        mApi.connect(deviceInfoData);
    }
    
    private void startTask()
    {
        // Clears any earlier timer so that at most one timeout is pending.
        stopTask();
        mTaskConnectTimeout = TimerTaskUtil.timerRx(10 * 1000, () ->
        {
            // If the attempt has already ended, the timer does nothing; otherwise it publishes
            // CONNECTED_TIMEOUT first, then cancels on the API side.
            if (isConnecting())
            {
                handleTimeout();
                mApi.cancelConnect();
            }
        });
    }
    
    private void stopTask()
    {
        TimerTaskUtil.cancelTask(mTaskConnectTimeout);
        mTaskConnectTimeout = null;
    }
    
    public boolean isConnecting()
    {
        return mConnectEventLiveData.getValue() == ConnectEvent.CONNECTING;
    }
    
    public boolean isConnected()
    {
        // A null value reads as not connected.
        Boolean value = mConnectStateLiveData.getValue();
        return value != null ? value : false;
    }
    
    public void cancelConnect()
    {
        // The armed timer is left in place, but once the event is CONNECT_CANCEL its isConnecting
        // check fails and it does nothing.
        if (isConnecting())
        {
            mApi.cancelConnect();
            mConnectEventLiveData.setValue(ConnectEvent.CONNECT_CANCEL);
        }
    }
    
    public void disConnect()
    {
        // Only asks the API to drop the link; mConnectStateLiveData turns false when the
        // onDisConnect callback arrives.
        ClientServiceApi.getInstance().disConnect();
    }
}
