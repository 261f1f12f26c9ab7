/*
 * Holds the splash screen's UI state as LiveData and passes playback and ad choices to the
 * SettingsManager singleton and to the repository from ServiceLocator. The ad itself comes from
 * the repository as LiveData fixed at construction, while overlay, controls and text fields are
 * set by the screen through setters. Playback flags are not stored here; each read and write goes
 * to SettingsManager, so they outlive this ViewModel.
 */
package app.splash2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.SettingsManager;
import app.di.ServiceLocator;

import com.dorratec.remote.data.database.model.SplashAd;

public class SplashViewModel extends ViewModel {
    public final MutableLiveData<Boolean> overlayVisible = new MutableLiveData<>();
    public final MutableLiveData<String> titleText = new MutableLiveData<>();

    public final MutableLiveData<String> subtitleText = new MutableLiveData<>();

    public final MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>();

    /**
     * Set once in the constructor from the repository; it is the repository's LiveData, not one
     * this class writes to.
     */
    public final LiveData<SplashAd> adData;
    public final MutableLiveData<SplashAd> adLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> finishedState = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * countdown, playPosition and adDuration are plain fields with no LiveData, so observers are
     * not told when they change.
     */
    public int countdown = 0;

    public int playPosition;

    public int adDuration;

    public final MutableLiveData<Boolean> pausedState = new MutableLiveData<>();

    /**
     * Reads a SettingsManager flag on every call rather than caching it, so it reflects changes
     * made elsewhere.
     */
    public boolean isMuted() {
        return SettingsManager.getInstance().isRecordingEnabled();
    }

    public SplashViewModel() {
        // Overlay and controls start hidden; title, subtitle and the other state LiveData stay
        // unset until a setter runs.
        adData = ServiceLocator.createRepository().getSplashAd();
        overlayVisible.setValue(false);
        controlsVisible.setValue(false);
    }

    public MutableLiveData<Boolean> getControlsVisible() {
        return controlsVisible;
    }

    public boolean isPlayingAd() {
        return SettingsManager.getInstance().isHorizonLocked();
    }

    public MutableLiveData<Boolean> getOverlayVisible() {
        return overlayVisible;
    }

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public MutableLiveData<String> getSubtitleText() {
        return subtitleText;
    }

    public LiveData<SplashAd> getAdData() {
        return adData;
    }

    public void chooseAd(int id) {
        // Each call asks ServiceLocator for the repository again rather than keeping one in a
        // field.
        ServiceLocator.createRepository().chooseAd(id);
    }

    public void releaseAd() {
        ServiceLocator.createRepository().release();
    }

    public void setPlaying(boolean isPlay) {
        SettingsManager.getInstance().setAutoPlayback(isPlay);
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible.setValue(visible);
    }

    /**
     * Starting playback also hides the overlay and controls; stopping leaves them as they are, so
     * the screen decides whether to show them again.
     */
    public void updatePlayback(boolean isPlaying) {
        SettingsManager.getInstance().setPlayMode(isPlaying);
        if (isPlaying) {
            setOverlayVisible(false);
            setControlsVisible(false);
        }
    }

    public void setOverlayVisible(boolean show) {
        // LiveData.setValue must run on the main thread, which holds for every setter here.
        overlayVisible.setValue(show);
    }

    public void setTitleText(String text) {
        titleText.setValue(text);
    }

    public void setSubtitleText(String text) {
        subtitleText.setValue(text);
    }
}
