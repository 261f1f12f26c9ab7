/*
 * Holds splash-screen state for the UI: guide overlay visibility and texts as LiveData, the guide
 * and privacy-agreement flags persisted through SettingRepository, and the splash ad with its
 * display state. setGuidePlayed(true) stores the flag and hides both guide views in one step. The
 * ad LiveData is taken from a repository once at construction, while querySplashAd and
 * increaseClick each pass their request to a repository obtained from ServiceLocator.
 */
package com.dorratec.remote.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.remote.data.database.model.SplashAd;
import com.dorratec.remote.data.me.SettingRepository;

import app.di.ServiceLocator;

public class SplashViewModel extends ViewModel {
    private final MutableLiveData<Boolean> mGuideShow = new MutableLiveData<>();
    private final MutableLiveData<String> mGuideText = new MutableLiveData<>();
    private final MutableLiveData<String> mGuideText2 = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mGuideGoShow = new MutableLiveData<>();

    /**
     * Only a true value hides the guide views; false just stores the flag.
     */
    public void setGuidePlayed(boolean played) {
        SettingRepository.getInstance().setGuidePlayed(played);
        if (played) {
            setGuideShow(false);
            setGuideGoShow(false);
        }
    }

    public boolean getGuidePlayed() {
        return SettingRepository.getInstance().getGuidePlayed();
    }

    /**
     * LiveData.setValue must be called on the main thread, and this holds for every setter here.
     */
    public void setGuideShow(boolean show) {
        mGuideShow.setValue(show);
    }

    public MutableLiveData<Boolean> getGuideShow() {
        return mGuideShow;
    }

    public void setGuideGoShow(boolean show) {
        mGuideGoShow.setValue(show);
    }

    public MutableLiveData<Boolean> getGuideGoShow() {
        return mGuideGoShow;
    }

    public void setGuideText(String text) {
        mGuideText.setValue(text);
    }

    public MutableLiveData<String> getGuideText() {
        return mGuideText;
    }

    public void setGuideText2(String text) {
        mGuideText2.setValue(text);
    }

    public MutableLiveData<String> getGuideText2() {
        return mGuideText2;
    }

    public void setAgreePrivatePlayed(boolean played) {
        SettingRepository.getInstance().setAgreePrivatePlayed(played);
    }

    public boolean getAgreePrivatePlayed() {
        return SettingRepository.getInstance().getAgreePrivatePlayed();
    }

    public final MutableLiveData<SplashAd> splashAd = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isAdShow = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isAdVideo = new MutableLiveData<>();
    public final MutableLiveData<String> adSkipText = new MutableLiveData<>();
    /**
     * Plain ints rather than LiveData; they live as long as the ViewModel, so they survive
     * configuration changes but notify no observer.
     */
    public int loadingVideoPosition = 0;
    public int videoPosition = 0;
    public int splashPeriod = 0;

    public final MutableLiveData<Boolean> isSplashHide = new MutableLiveData<>();

    public void querySplashAd(){
        ServiceLocator.createRepository().querySplashAd();
    }

    private final LiveData<SplashAd> mSplashAd;
    public LiveData<SplashAd> getSplashAd(){
        return mSplashAd;
    }
    public void increaseClick(int id){
        ServiceLocator.createRepository().increaseClick(id);
    }

    /**
     * Both visibility flags start false so observers see a defined hidden state before any setter
     * runs; the guide texts start unset.
     */
    public SplashViewModel() {
        mSplashAd = ServiceLocator.createRepository().getSplashAd();
        mGuideShow.setValue(false);
        mGuideGoShow.setValue(false);
    }
}
