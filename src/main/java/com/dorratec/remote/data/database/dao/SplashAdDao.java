/*
 * Room data access for splash ads and their watch records; the list queries return LiveData, which
 * emits again when the tables change.
 */
package com.dorratec.remote.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.remote.data.database.model.SplashAd;
import com.dorratec.remote.data.database.model.SplashAdWatch;

import java.util.List;

/**
 * 按语言和有效期筛选广告；观看状态取观看表 SplashAdWatch
 */
@Dao
public interface SplashAdDao {

    @Query("DELETE FROM SplashAd")
    void deleteAllSplashAd();

    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSplashAd(SplashAd splashAd);

    /**
     * A watch row must exist for an ad before the type 1 and type 2 queries can return it, because
     * they inner-join on watchId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSplashAdWatch(SplashAdWatch splashAdWatch);

    /**
     * Returns null when no watch record has that id.
     */
    @Query("SELECT * FROM SplashAdWatch WHERE watchId = :id")
    SplashAdWatch loadSplashAdWatchData(int id);

    /**
     * Unlike the typed queries, this one ignores language, dates and watch state.
     */
    @Query("SELECT * FROM SplashAd WHERE id = :id")
    LiveData<SplashAd> loadSplashAd(int id);

    /**
     * 只播一次：还没看过的
     */
    @Query("SELECT SplashAd.* FROM SplashAd JOIN SplashAdWatch ON watchId = id WHERE type = 1 AND lang = :lang AND startUnix <= :now AND endUnix >= :now AND isWatched = 0")
    LiveData<List<SplashAd>> loadTypeOneSplashAd(String lang, long now);

    /**
     * 每天一次：还没看过的，或今天零点前看过的
     */
    @Query("SELECT SplashAd.* FROM SplashAd JOIN SplashAdWatch ON watchId = id WHERE type = 2 AND lang = :lang AND startUnix <= :now AND endUnix >= :now AND (isWatched = 0 OR watchTime < :today0)")
    LiveData<List<SplashAd>> loadTypeTwoSplashAd(String lang, long now, long today0);

    /**
     * 每次启动都播
     */
    @Query("SELECT * FROM SplashAd WHERE type = 3 AND lang = :lang AND startUnix <= :now AND endUnix >= :now")
    LiveData<List<SplashAd>> loadTypeThreeSplashAd(String lang, long now);
}
