/*
 * Turns incoming state reports into separate LiveData values for camera direction, video
 * transmission state and its enabled flag, resolution and phone orientation. handleStateInfoData
 * copies each field that is present. handleConnectState resets most of these values to null when
 * the link drops, so observers see unknown rather than stale data.
 */
package com.dorratec.remote.logic.business;

import android.text.TextUtils;
import android.util.Size;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.remote.logic.business.base.StateInfoDataUseCase;
import com.dorratec.remoteprotocol.data.StateInfoData;

import timber.log.Timber;

public class FpvInfoUseCase extends StateInfoDataUseCase
{
    /**
     * Derived from the state string; true only for exactly Enable.
     */
    private MutableLiveData<Boolean> mVideoTransEnableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mVideoTransStateLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mCameraDirectionLiveData = new MutableLiveData<>();
    private MutableLiveData<Size> mResolutionLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mPhoneOrientationLiveData = new MutableLiveData<>();
    
    public FpvInfoUseCase(boolean unitTest)
    {
        super(unitTest);
    }
    
    @Override
    protected void handleStateInfoData(StateInfoData stateInfoData)
    {
        String cameraDirection = stateInfoData.getCameraDirection();
        String videoTransState = stateInfoData.getVideoTransState();
        Size resolution = stateInfoData.getVideoTransResolution();
        String phoneOrientation = stateInfoData.getPhoneOrientation();
        // Each field is applied only when non-null, so a report carrying a subset of fields leaves
        // the others at their last values.
        if (cameraDirection != null)
        {
            LiveDataHelper.setChangeValue(mCameraDirectionLiveData, cameraDirection);
        }
        if (videoTransState != null)
        {
            // Case-sensitive: Enable gives true, while enable, Disable or any other text gives
            // false.
            boolean videoTransEnable = TextUtils.equals("Enable", videoTransState);
            Timber.d("收到图传是否可用, videoTransEnable: %s, videoTransState: %s", videoTransEnable, videoTransState);
            // The raw string and its derived flag are set together so observers of either see
            // matching values.
            LiveDataHelper.setChangeValue(mVideoTransStateLiveData, videoTransState);
            LiveDataHelper.setChangeValue(mVideoTransEnableLiveData, videoTransEnable);
        }
        if (resolution != null)
        {
            LiveDataHelper.setChangeValue(mResolutionLiveData, resolution);
        }
        if (phoneOrientation != null)
        {
            LiveDataHelper.setChangeValue(mPhoneOrientationLiveData, phoneOrientation);
        }
    }
    
    @Override
    protected void handleConnectState(boolean connected)
    {
        if (!connected)
        {
            // Phone orientation is not reset here and keeps its last value after a disconnect.
            LiveDataHelper.setChangeValue(mVideoTransEnableLiveData, null);
            LiveDataHelper.setChangeValue(mCameraDirectionLiveData, null);
            LiveDataHelper.setChangeValue(mVideoTransStateLiveData, null);
            LiveDataHelper.setChangeValue(mResolutionLiveData, null);
        }
    }
    
    public LiveData<String> getCameraDirectionLiveData()
    {
        return mCameraDirectionLiveData;
    }
    
    public LiveData<String> getVideoTransStateLiveData()
    {
        return mVideoTransStateLiveData;
    }
    
    public LiveData<Size> getResolutionLiveData()
    {
        return mResolutionLiveData;
    }
    
    public LiveData<String> getPhoneOrientationLiveData()
    {
        return mPhoneOrientationLiveData;
    }
    
    public LiveData<Boolean> getVideoTransEnableLiveData()
    {
        return mVideoTransEnableLiveData;
    }
    
    public boolean isVideoTransEnable()
    {
        // Reads the string value rather than the Boolean; after a disconnect the value is null, so
        // this returns false.
        return TextUtils.equals("Enable", mVideoTransStateLiveData.getValue());
    }
}
