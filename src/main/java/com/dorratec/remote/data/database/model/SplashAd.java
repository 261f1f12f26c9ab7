/*
 * Room entity for one splash ad. The server fields are stored as they arrive. filePath, video,
 * autoDisappear, lang and the two millisecond times are filled in locally through the setters
 * before the row is saved. The embedded watch record is flattened into this table with a "watch_"
 * column prefix, so its fields cannot clash with columns such as id.
 */
package com.dorratec.remote.data.database.model;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 开屏广告。type 1：只播一次；2：每天一次；3：每次启动。startAt/endAt 是服务器时间，startUnix/endUnix 是换算后的毫秒
 */
@Entity
public class SplashAd {
    @PrimaryKey
    public int id;
    public int type;
    public String image;
    /**
     * Length in seconds of the skip countdown. SplashFragment multiplies it by 1000 for its timer,
     * so 5 gives a 5000 ms countdown.
     */
    public int period;
    public String startAt;
    public String endAt;
    public long startUnix;
    public long endUnix;
    /**
     * SplashFragment only shows an ad whose file exists at this path. Any other ad is ignored for
     * that launch.
     */
    public String filePath;
    public boolean video;
    public boolean autoDisappear;
    public String lang;
    /**
     * 入库时的观看记录
     */
    @Embedded(prefix = "watch_")
    public SplashAdWatch splashAdWatch;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPeriod() {
        return period;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isAutoDisappear() {
        return autoDisappear;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setAutoDisappear(boolean autoDisappear) {
        this.autoDisappear = autoDisappear;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setStartUnix(long startUnix) {
        this.startUnix = startUnix;
    }

    public void setEndUnix(long endUnix) {
        this.endUnix = endUnix;
    }

    public void setSplashAdWatch(SplashAdWatch splashAdWatch) {
        this.splashAdWatch = splashAdWatch;
    }
}
