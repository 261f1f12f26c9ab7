/*
 * Stores splash ads and chooses one to show. saveSplashAd clears the table on the disk executor,
 * then starts a download for each ad from the main thread. Each ad whose download succeeds is
 * inserted with derived fields and a watch record. loadSplashAd tries three DAO queries in order
 * (type one, type two, type three) and picks a random ad from the first non-empty list. It marks
 * that ad as watched and emits the first non-null ad it finds.
 */
package com.dorratec.remote.data.splash.local;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.DateTimeUtil;
import com.dorratec.common.util.Files;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.Storages;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.remote.data.database.AppDatabase;
import com.dorratec.remote.data.database.dao.SplashAdDao;
import com.dorratec.remote.data.database.model.SplashAd;
import com.dorratec.remote.data.database.model.SplashAdWatch;

import app.livedata.NullLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class SplashAdLocalDataSource {
    private final SplashAdDao mSplashAdDao;
    private final AppExecutors executors;
    private static volatile SplashAdLocalDataSource sInstance;

    private SplashAdLocalDataSource(AppDatabase database, AppExecutors executors) {
        mSplashAdDao = database.splashAdDao();
        this.executors = Objects.requireNonNull(executors);
    }

    /**
     * Later calls return the first instance and ignore their arguments.
     */
    public static SplashAdLocalDataSource getInstance(AppDatabase database, AppExecutors executors) {
        if (sInstance == null) {
            sInstance = new SplashAdLocalDataSource(database, executors);
        }
        return sInstance;
    }

    private String getLang() {
        return LocaleUtil.getLanguage();
    }

    public void saveSplashAd(ArrayList<SplashAd> list) {
        executors.diskIO().execute(() -> {
            //全量更新
            mSplashAdDao.deleteAllSplashAd();
            executors.mainThread().execute(() -> {
                if (list != null && !list.isEmpty()) {
                    for (SplashAd item : list) {
                        downloadAndInsert(item);
                    }
                }
            });
        });
    }

    /**
     * Skips null ads and ads without an image. The file name is built from the ad id and the
     * suffix given by Files.getSuffix.
     */
    private synchronized void downloadAndInsert(SplashAd splashAd) {
        if (splashAd == null || TextUtils.isEmpty(splashAd.getImage())) {
            return;
        }
        String suffix = Files.getSuffix(splashAd.getImage());
        DownLoadHelper.getInstance().startThreadPoolDownLoad(splashAd.getImage(),
                Storages.getSplashDir().getAbsolutePath(),
                "splash" + splashAd.getId() + "." + suffix,
                new DownLoadHelper.OnDownloadCallback() {
                    @Override
                    public void downloadSuccess(String filePath) {
                        saveSplashAd(splashAd, filePath);
                    }

                    @Override
                    public void downloadFailed(Throwable e) {

                    }

                    @Override
                    public void downloadProgress(int progress) {

                    }
                });
    }

    private void saveSplashAd(SplashAd bean, String filePath) {
        executors.diskIO().execute(() -> {
            bean.setFilePath(filePath);
            bean.setVideo(Files.isVideo(filePath));
            // An ad auto-disappears only when its period is above zero. A period of 0 or less
            // keeps autoDisappear false.
            bean.setAutoDisappear(bean.getPeriod() > 0);
            bean.setLang(getLang());
            bean.setStartUnix(DateTimeUtil.getTimeZoneMillis(bean.getStartAt()));
            bean.setEndUnix(DateTimeUtil.getTimeZoneMillis(bean.getEndAt()));

            // An existing watch record is kept, so a re-saved ad keeps its watched state. Only ids
            // with no record start as unwatched.
            SplashAdWatch splashAdWatch = mSplashAdDao.loadSplashAdWatchData(bean.getId());
            if (splashAdWatch == null) {
                splashAdWatch = new SplashAdWatch(bean.getId());
                splashAdWatch.setWatched(false);
            }
            mSplashAdDao.insertSplashAdWatch(splashAdWatch);

            bean.setSplashAdWatch(splashAdWatch);
            mSplashAdDao.insertSplashAd(bean);
        });
    }

    /**
     * The mediator stops observing after the first non-null ad. Later table changes, including the
     * watch write, do not swap the ad being shown. Null values are passed on and keep the source
     * attached.
     */
    public LiveData<SplashAd> loadSplashAd() {
        LiveData<SplashAd> source = loadSplashAdTypeOne();
        MediatorLiveData<SplashAd> result = new MediatorLiveData<>();
        result.addSource(source, ad -> {
            result.setValue(ad);
            if (ad != null) {
                result.removeSource(source);
            }
        });
        return result;
    }

    //从缓存List中随机返回一个，
    private LiveData<SplashAd> loadSplashAdTypeOne() {
        // Each time the type-one query emits again, switchMap drops the previous inner LiveData
        // and runs the fallback or the random pick anew.
        return Transformations.switchMap(mSplashAdDao.loadTypeOneSplashAd(getLang(), System.currentTimeMillis()), items -> {
            if (items == null || items.isEmpty()) {
                return loadSplashAdTypeTwo();
            }
            return getSplashAdRandom(items);
        });
    }

    private LiveData<SplashAd> loadSplashAdTypeTwo() {
        long today0 = getTodayHours();
        return Transformations.switchMap(mSplashAdDao.loadTypeTwoSplashAd(getLang(), System.currentTimeMillis(), today0), list -> {
            if (list == null || list.isEmpty()) {
                return loadSplashAdTypeThree();
            }
            return getSplashAdRandom(list);
        });
    }

    //当天零点（东八区）的时间戳，单位毫秒
    private long getTodayHours() {
        // Gives midnight in UTC+8 in milliseconds. For example, currentTime 57600 s plus 28800 is
        // 86400, and 86400 % 86400 is 0. The result is 57600 s, that is 57,600,000 ms, which is
        // 00:00 UTC+8.
        long secondsOf8H = 8 * 3600;
        long currentTime = System.currentTimeMillis() / 1000;
        long todayTime = currentTime - ((currentTime + secondsOf8H) % (24 * 3600));
        return todayTime * 1000;
    }

    private LiveData<SplashAd> loadSplashAdTypeThree() {
        return Transformations.switchMap(mSplashAdDao.loadTypeThreeSplashAd(getLang(), System.currentTimeMillis()), list -> {
            if (list == null || list.isEmpty()) {
                return NullLiveData.empty();
            }
            return getSplashAdRandom(list);
        });
    }

    /**
     * Callers pass only non-empty lists. The picked ad is marked watched as it is handed on, so
     * the watch write, which makes the queries pick again, comes after the splash has taken it.
     */
    private LiveData<SplashAd> getSplashAdRandom(List<SplashAd> list) {
        // nextInt(size) returns an index from 0 to size-1. Only the id is kept, and the ad's own
        // row is then observed by id.
        int splashAdId = list.get(new Random().nextInt(list.size())).getId();
        return Transformations.map(mSplashAdDao.loadSplashAd(splashAdId), ad -> {
            // The mapping runs on every emission of that row, so each emission queues a new watch
            // write with the current time.
            setSplashAdWatched(splashAdId);
            return ad;
        });
    }

    /**
     * Creates a watch record when none exists, then sets watched to true and stamps the current
     * time before inserting it.
     */
    private void setSplashAdWatched(int adId) {
        executors.diskIO().execute(() -> {
            SplashAdWatch splashAdWatch = mSplashAdDao.loadSplashAdWatchData(adId);
            if (splashAdWatch == null) {
                splashAdWatch = new SplashAdWatch(adId);
            }
            splashAdWatch.setWatched(true);
            splashAdWatch.setWatchTime(System.currentTimeMillis());
            mSplashAdDao.insertSplashAdWatch(splashAdWatch);
        });
    }
}
