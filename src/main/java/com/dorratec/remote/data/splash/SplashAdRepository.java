/*
 * Process-wide entry point for splash ads. It passes network results into local storage and serves
 * the ad to show from the local side only. A refresh started by querySplashAd therefore becomes
 * visible through getSplashAd only after the local data source has stored it.
 */
package com.dorratec.remote.data.splash;

import androidx.lifecycle.LiveData;

import callback.ApiCallback;
import com.dorratec.remote.data.api.entity.SplashEntity;
import com.dorratec.remote.data.database.model.SplashAd;
import com.dorratec.remote.data.splash.local.SplashAdLocalDataSource;
import com.dorratec.remote.data.splash.remote.SplashAdRemoteDataSource;

public class SplashAdRepository {
    private static volatile SplashAdRepository instance = null;
    private final SplashAdLocalDataSource localDataSource;
    private final SplashAdRemoteDataSource remoteDataSource;

    private SplashAdRepository(SplashAdLocalDataSource localDataSource, SplashAdRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Uses double-checked locking on a volatile field. After the first call, later arguments are
     * ignored and the first instance is returned.
     */
    public static SplashAdRepository getInstance(SplashAdLocalDataSource localDataSource, SplashAdRemoteDataSource remoteDataSource) {
        if (instance == null) {
            synchronized (SplashAdRepository.class) {
                if (instance == null) {
                    instance = new SplashAdRepository(localDataSource, remoteDataSource);
                }
            }
        }
        return instance;
    }

    public void querySplashAd() {
        // On success the splash_ad list replaces all stored ads. onError does nothing, so a failed
        // request leaves the stored ads as they were.
        remoteDataSource.querySplashAd().enqueue(new ApiCallback<SplashEntity>() {
            @Override
            public void onSuccess(SplashEntity data) {
                localDataSource.saveSplashAd(data.splash_ad);
            }

            @Override
            public void onError(Throwable t, int code, String message) {

            }
        });
    }

    public LiveData<SplashAd> getSplashAd() {
        return localDataSource.loadSplashAd();
    }

    public void increaseClick(int adId) {
        remoteDataSource.increaseClick(adId);
    }
}
