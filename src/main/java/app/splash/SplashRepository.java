/*
 * Acts as a process-wide holder for the splash ad. getSplashAd reads from the local ad repository
 * as LiveData, and removeSplashAd goes to the remote source. fetchSplash asynchronously requests
 * the splash from the remote source and passes its splash_ad to the local repository's refreshAds.
 */
package app.splash;

import androidx.lifecycle.LiveData;

import com.dorratec.remote.data.api.entity.SplashEntity;
import com.dorratec.remote.data.database.model.SplashAd;

import callback.ApiCallback;
import app.splash.ads.SplashAdRepository;
import remote.SplashRemoteDataSource;

/**
 * Repository for the splash ad, backed by a local and a remote data source
 */
public class SplashRepository {
    public static volatile SplashRepository instance;

    public final SplashAdRepository localDataSource;
    public final SplashRemoteDataSource remoteDataSource;

    public SplashRepository(SplashAdRepository localDataSource, SplashRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    public static SplashAdRepository getLocalDataSource(SplashRepository repository) {
        return repository.localDataSource;
    }

    /**
     * Uses double-checked locking on the volatile field, so only one instance is built even under
     * concurrent first calls. The first call's arguments create it, and later calls return that
     * instance and ignore their own arguments.
     */
    public static SplashRepository getInstance(SplashAdRepository adRepository, SplashRemoteDataSource remoteDataSource) {
        if (instance == null) {
            synchronized (SplashRepository.class) {
                if (instance == null) {
                    instance = new SplashRepository(adRepository, remoteDataSource);
                }
            }
        }
        return instance;
    }

    public LiveData<SplashAd> getSplashAd() {
        return localDataSource.loadAd();
    }

    public void removeSplashAd(int id) {
        remoteDataSource.removeSplashAd(id);
    }

    public void fetchSplash() {
        // The call is enqueued, so this method returns before any result arrives. On success the
        // ads are written through refreshAds. onError is empty, so a failure leaves the local ads
        // unchanged.
        remoteDataSource.getSplash().enqueue(new ApiCallback<SplashEntity>(0) {
            @Override
            public void onSuccess(SplashEntity result) {
                localDataSource.refreshAds(result.splash_ad);
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
            }
        });
    }
}
