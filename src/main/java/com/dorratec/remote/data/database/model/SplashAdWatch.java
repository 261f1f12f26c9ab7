/*
 * Room entity that records, per watchId, whether a splash ad was watched and when. Equality and
 * hashing compare all three fields together, so two records match only when the id, the flag and
 * the time all agree.
 */
package com.dorratec.remote.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class SplashAdWatch {

    @PrimaryKey
    private int watchId;

    private boolean isWatched;

    /**
    播放时间
     */
    private long watchTime;

    /**
     * Room ignores this constructor and builds rows through the three-argument one; here isWatched
     * starts false and watchTime starts at 0.
     */
    @Ignore
    public SplashAdWatch(int watchId) {
        this.watchId = watchId;
    }

    public SplashAdWatch(int watchId, boolean isWatched, long watchTime) {
        this.watchId = watchId;
        this.isWatched = isWatched;
        this.watchTime = watchTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SplashAdWatch splashAd = (SplashAdWatch) o;
        return watchId == splashAd.watchId &&
                isWatched == splashAd.isWatched &&
                watchTime == splashAd.watchTime;
    }

    public int getWatchId() {
        return watchId;
    }

    public long getWatchTime() {
        return watchTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(watchId, isWatched, watchTime);
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setWatchId(int watchId) {
        this.watchId = watchId;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }

}
