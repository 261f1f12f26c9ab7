/*
 * Gives callers one shared entry point to the splash-ad requests on AppApi.service: one method
 * returns an unstarted Call for the current language, and the other sends a click record and
 * discards the reply.
 */
package com.dorratec.remote.data.splash.remote;

import com.dorratec.common.util.LocaleUtil;
import com.dorratec.net.BaseEntity;
import com.dorratec.remote.data.api.entity.SplashEntity;

import api.AppApi;
import callback.ApiCallback;
import retrofit2.Call;

/**
 * Holds no state of its own and forwards each call to AppApi.service.
 */
public class SplashAdRemoteDataSource {

    private static volatile SplashAdRemoteDataSource sInstance;

    /**
     * Creates the instance on first use and returns that same object on later calls.
     */
    public static SplashAdRemoteDataSource getInstance() {
        if (sInstance == null) {
            sInstance = new SplashAdRemoteDataSource();
        }
        return sInstance;
    }

    private SplashAdRemoteDataSource() {
    }

    /**
     * 开屏广告
     */
    public Call<SplashEntity> querySplashAd() {
        // The caller gets the Call unexecuted and must execute or enqueue it itself.
        return AppApi.service.getSplashAd(LocaleUtil.getLanguage());
    }

    public void increaseClick(int id) {
        // enqueue sends the request asynchronously, and both callbacks are empty, so success and
        // failure are ignored.
        AppApi.service.recordSiteLayoutClick(id).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onError(Throwable t, int code, String message) {

            }

            @Override
            public void onSuccess(BaseEntity result) {

            }
        });
    }
}
