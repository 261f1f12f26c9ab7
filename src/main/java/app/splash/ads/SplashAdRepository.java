/*
 * Chooses a splash ad from the local database and keeps that database in step with a downloaded ad
 * list. loadAd tries type-one ads, then type two, then type three, and finally an empty
 * NullLiveData; it picks a random ad from the list and marks it watched on the disk executor.
 * refreshAds clears the table, then starts one download per ad. Each successful download stores
 * the ad with its local file path and a watch record.
 */
package app.splash.ads;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.livedata.NullLiveData;

import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.PathUtils;
import com.dorratec.common.util.TimeUtils;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.remote.data.database.AppDatabase;
import com.dorratec.remote.data.database.dao.SplashAdDao;
import com.dorratec.remote.data.database.model.SplashAd;
import com.dorratec.remote.data.database.model.SplashAdWatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class SplashAdRepository {
    public static volatile SplashAdRepository instance;
    public final SplashAdDao splashAdDao;
    public final AppExecutors executors;

    public SplashAdRepository(AppDatabase appDatabase, AppExecutors executors) {
        splashAdDao = appDatabase.splashAdDao();
        this.executors = Objects.requireNonNull(executors);
    }

  public LiveData<SplashAd> loadAd() {
    return loadTypeOneAd();
  }

    public final LiveData<SplashAd> loadTypeOneAd() {
        // switchMap re-runs the lambda on every emission of the query, so a later database change
        // can switch the result between a type-one ad and the fallback chain.
        return Transformations.switchMap(splashAdDao.loadTypeOneSplashAd(getLanguage(), System.currentTimeMillis()), data -> {
            if (data != null && !data.isEmpty()) {
                return pickRandomAd(data);
            } else {
                return loadTypeTwoAd();
            }
        });
    }

    public final LiveData<SplashAd> loadTypeTwoAd() {
        // This query also takes the start of today, so its filter depends on the current day in
        // UTC+8.
        return Transformations.switchMap(splashAdDao.loadTypeTwoSplashAd(getLanguage(), System.currentTimeMillis(), getTodayStartMillis()), data -> {
            if (data != null && !data.isEmpty()) {
                return pickRandomAd(data);
            } else {
                return loadTypeThreeAd();
            }
        });
    }

    public final LiveData<SplashAd> loadTypeThreeAd() {
        return Transformations.switchMap(splashAdDao.loadTypeThreeSplashAd(getLanguage(), System.currentTimeMillis()), data -> pickSplashAd(data));
    }

    private LiveData<SplashAd> pickSplashAd(List<SplashAd> data) {
        if (data != null && !data.isEmpty()) {
            return pickRandomAd(data);
        }
        return new NullLiveData<>();
    }

    /**
     * Picks a random ad from the list, marks it as watched and loads it.
     */
    public final LiveData<SplashAd> pickRandomAd(List<SplashAd> adList) {
        int size = adList.size();
        // nextInt throws on a size of zero, so the list must not be empty; every caller here
        // checks that first.
        int index = new Random().nextInt(size);
        SplashAd adItem = adList.get(index);
        int id = adItem.getId();
        // Runs on the disk executor, so the watch record may still be unwritten when the returned
        // LiveData first emits.
        markWatched(id);
        return splashAdDao.loadSplashAd(id);
    }

    public final String getLanguage() {
        return LocaleUtil.getLanguage();
    }

    /**
     * Start of the current day in UTC+8, in milliseconds.
     */
    public final long getTodayStartMillis() {
        long seconds = System.currentTimeMillis() / 1000L;
        // Example: seconds 867600 (01:00 UTC on day 10) gives (28800 + 867600) % 86400 = 32400
        // seconds since local midnight, and 867600 - 32400 = 835200, which is 16:00 UTC on day 9,
        // or midnight UTC+8 on day 10.
        return (seconds - (28800L + seconds) % 86400L) * 1000L;
    }

    public static SplashAdRepository getInstance(AppDatabase appDatabase, AppExecutors executors) {
        if (instance == null) {
            instance = new SplashAdRepository(appDatabase, executors);
        }
        return instance;
    }

    public void refreshAds(ArrayList<SplashAd> response) {
        // Deletion runs on the disk executor before the download loop is queued, so the table ends
        // up empty even for a null or empty response, and each ad reappears only after its file
        // downloads.
        executors.diskIO().execute(() -> {
            splashAdDao.deleteAllSplashAd();
            executors.networkIO().execute(() -> {
                if (response != null) {
                    if (!response.isEmpty()) {
                        for (SplashAd ad : response) {
                            downloadImage(ad);
                        }
                    }
                }
            });
        });
    }

    /**
     * Files are saved as splash<id>.<extension> in the download directory; an ad without an image
     * URL is skipped, and a failed download stores nothing for that ad.
     */
    public final synchronized void downloadImage(final SplashAd ad) {
        if (ad == null || TextUtils.isEmpty(ad.getImage())) {
            return;
        }
        final DownLoadHelper downLoadHelper = DownLoadHelper.getInstance();
        final String imgUrl = ad.getImage();
        final String fileName = PathUtils.getExtension(ad.getImage());
        downLoadHelper.startThreadPoolDownLoad(imgUrl, AppDirs.getDownloadDir()
              .getAbsolutePath(), "splash" + ad.getId()+ "." + fileName, new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadFailed(Throwable e) {
            }

            @Override
            public void downloadProgress(int progress) {
            }

            @Override
            public void downloadSuccess(String savePath) {
                saveAdAsync(ad, savePath);
            }
        });
    }

    public final void saveAdAsync(final SplashAd ad, final String path) {
        executors.diskIO().execute(() -> saveSplashAd(ad, path));
    }

    private void saveSplashAd(final SplashAd ad, String path) {
        ad.setFilePath(path);
        ad.setVideo(PathUtils.isVideo(path));
        // An ad with a positive period is marked to close by itself.
        ad.setAutoDisappear(ad.getPeriod() > 0);
        ad.setLang(LocaleUtil.getLanguage());
        ad.setStartUnix(TimeUtils.toUnix(ad.getStartAt()));
        ad.setEndUnix(TimeUtils.toUnix(ad.getEndAt()));
        SplashAdWatch watch = splashAdDao.loadSplashAdWatchData(ad.getId());
        // Reusing an existing watch record keeps the watched state of an ad that is downloaded
        // again; only new ads start unwatched.
        if (watch == null) {
            watch = new SplashAdWatch(ad.getId());
            watch.setWatched(false);
        }
        // The watch record is inserted before the ad that references it.
        splashAdDao.insertSplashAdWatch(watch);
        ad.setSplashAdWatch(watch);
        splashAdDao.insertSplashAd(ad);
    }
    public final void markWatched(final int id) {
      executors.diskIO().execute(() -> {
        SplashAdWatch splashAdWatch = splashAdDao.loadSplashAdWatchData(id);
        // Creates the record when none exists, so picking an ad whose watch row was never saved
        // still records the view.
        if (splashAdWatch == null) {
          splashAdWatch = new SplashAdWatch(id);
        }
        splashAdWatch.setWatched(true);
        splashAdWatch.setWatchTime(System.currentTimeMillis());
        splashAdDao.insertSplashAdWatch(splashAdWatch);
      });
    }
}
