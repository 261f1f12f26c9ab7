/*
 * Decides whether the camera guide should start or show as finished, using one boolean stored in
 * private SharedPreferences, and publishes that choice through mGuideLiveData. The view-based
 * prepareShowGuide waits until an InitUseCase reports that the view has run its posted init before
 * it publishes.
 */
package com.dorratec.remote.logic.business;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.MediatorLiveData;

import com.dorratec.remote.camera.CameraResources;

public class GuideUseCase
{
    private static final String KEY_GUIDE_SHOWED = "guide_showed";
    private static final String NAME = "remote_control_guide";
    public final MediatorLiveData<CameraResources.Guide> mGuideLiveData = new MediatorLiveData<>();
    private final Application mApplication;
    private InitUseCase mInitUseCase;

    public GuideUseCase(Application application)
    {
        mApplication = application;
    }

    private Context getApplicationContext()
    {
        return mApplication.getApplicationContext();
    }

    private SharedPreferences getSharedPreferences(Context context)
    {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores false under the key. getShowed defaults to true, so before this call the guide
     * resolves to START and after it to FINISH.
     */
    public void saveShowed()
    {
        getSharedPreferences(getApplicationContext())
                .edit()
                .putBoolean(KEY_GUIDE_SHOWED, false)
                .apply();
    }

    private boolean getShowed()
    {
        return getSharedPreferences(getApplicationContext())
                .getBoolean(KEY_GUIDE_SHOWED, true);
    }

    private CameraResources.Guide getShowGuide()
    {
        return getShowed() ? CameraResources.Guide.START : CameraResources.Guide.FINISH;
    }

    public void prepareShowGuide()
    {
        mGuideLiveData.setValue(getShowGuide());
    }

    public void prepareShowGuide(View view)
    {
        // Only the first call wires the source and posts init; later calls do nothing.
        // MediatorLiveData listens to its sources only while it has an active observer.
        if (mInitUseCase == null)
        {
            mInitUseCase = new InitUseCase();
            mGuideLiveData.addSource(mInitUseCase.getInitDoneLiveEvent(), initDone ->
            {
                if (initDone != null && initDone)
                {
                    CameraResources.Guide guide = getShowGuide();
                    if (guide != null)
                    {
                        mGuideLiveData.setValue(guide);
                    }
                }
            });
            mInitUseCase.prepareInit(view);
        }
    }

    public void relayoutGuide()
    {
        // Sets the current value again so observers run once more; does nothing before a guide has
        // been chosen.
        if (mGuideLiveData.getValue() != null)
        {
            mGuideLiveData.setValue(mGuideLiveData.getValue());
        }
    }
}
