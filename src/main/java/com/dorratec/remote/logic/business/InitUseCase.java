/*
 * Reports a single initialisation-done event once a given view has run a task posted to it.
 */
package com.dorratec.remote.logic.business;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.dorratec.common.livedata.SingleLiveEvent;

public class InitUseCase
{
    private final SingleLiveEvent<Boolean> initDoneLiveEvent = new SingleLiveEvent<>();
    
    public LiveData<Boolean> getInitDoneLiveEvent()
    {
        return initDoneLiveEvent;
    }
    
    private void init()
    {
        // Sets true only the first time; later runs leave it alone.
        if (initDoneLiveEvent.getValue() == null)
        {
            initDoneLiveEvent.setValue(true);
        }
    }
    
    public void prepareInit(View view)
    {
        view.post(this::init);
    }

    public boolean isInitDone()
    {
        // False until init has run.
        return (initDoneLiveEvent.getValue() == null) ? false : initDoneLiveEvent.getValue();
    }
}
