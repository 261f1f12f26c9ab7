/*
 * Keeps two status pairs, each a flag and an integer, read through the stabilizer and phone
 * battery queries, up to date. While connected, a repeating timer requests both every 60 seconds
 * starting at once, and state reports carrying either pair also update it; on disconnect the timer
 * stops and both values are cleared. Values are set through setValueOnMainOrPost, so callbacks off
 * the main thread are posted.
 */
package app.camera.control;

import app.livedata.LiveDataSetter;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dorratec.common.util.TimerTaskUtil;

import com.dorratec.remoteprotocol.data.StateInfoData;

import remote.connect.EventObserver;

import camera.remote.CameraClient;

public class PeriodicStatusUseCase extends EventObserver {
    public TimerTaskUtil.Task timerHandle;
    public MediatorLiveData<Pair<Boolean, Integer>> primaryStatus;
    public MediatorLiveData<Pair<Boolean, Integer>> secondaryStatus;

    public PeriodicStatusUseCase(boolean initiallyConnected) {
        super(initiallyConnected);
        this.primaryStatus = new MediatorLiveData<>();
        this.secondaryStatus = new MediatorLiveData<>();
        // Polling starts here only if already connected; otherwise onConnectChanged(true) starts
        // it.
        if (initiallyConnected) {
            startTimer();
        }
    }

    private void postPrimaryStatus() {
        CameraClient.SingletonHolder.getInstance().readStabilizerBattery(stateInfo -> LiveDataSetter.setValueOnMainOrPost(primaryStatus, stateInfo));
    }

    public final void postSecondaryStatus() {
        CameraClient.SingletonHolder.getInstance().readPhoneBattery(stateInfo -> LiveDataSetter.setValueOnMainOrPost(secondaryStatus, stateInfo));
    }

    private void startTimer() {
        // A running timer is not duplicated; a reconnect with one already running triggers one
        // immediate read of both instead.
        if (timerHandle == null) {
            // Initial delay 0, so the first reads happen right away, then every 60000 ms.
            timerHandle = TimerTaskUtil.intervalRx(0, 60000, new TimerTaskUtil.OnRxIntervalListener() {
                @Override
                public void onNext(Long aLong) {
                    postPrimaryStatus();
                    postSecondaryStatus();
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            postPrimaryStatus();
            postSecondaryStatus();
        }
    }

    private void stopTimer() {
        TimerTaskUtil.cancelTask(timerHandle);
        // Cleared so the next startTimer creates a new timer.
        timerHandle = null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        stopTimer();
    }

    @Override
    public void onConnectChanged(boolean connected) {
        if (connected) {
            startTimer();
        } else {
            stopTimer();
            // Clearing shows no value instead of a reading left over from the previous connection.
            LiveDataSetter.setValueOnMainOrPost(primaryStatus, null);
            LiveDataSetter.setValueOnMainOrPost(secondaryStatus, null);
        }
    }

    @Override
    public void onEvent(StateInfoData stateInfoData) {
        Pair<Boolean, Integer> primaryStatus = stateInfoData.getStabilizerBattery();
        Pair<Boolean, Integer> secondaryStatus = stateInfoData.getPhoneBattery();
        // A report without a pair leaves the last polled value in place.
        if (primaryStatus != null) {
            LiveDataSetter.setValueOnMainOrPost(this.primaryStatus, primaryStatus);
        }
        if (secondaryStatus != null) {
            LiveDataSetter.setValueOnMainOrPost(this.secondaryStatus, secondaryStatus);
        }
    }

    public LiveData<Pair<Boolean, Integer>> getPrimaryStatus() {
        return primaryStatus;
    }

    public LiveData<Pair<Boolean, Integer>> getSecondaryStatus() {
        return secondaryStatus;
    }
}
