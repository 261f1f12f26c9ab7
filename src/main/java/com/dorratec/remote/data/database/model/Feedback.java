/*
 * Room entity for one feedback item as the server returns it, keyed by the server's id rather than
 * a generated one. Each public field becomes a column of the same name, so renaming a field
 * changes the table schema. The extras list is kept off the table. It is filled only on objects
 * built from a detail response, and stays null for rows read back from the database.
 */
package com.dorratec.remote.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * 我的反馈，按服务器返回的字段缓存；追加内容只随详情返回，不入库
 */
@Entity
public class Feedback implements Serializable {
    @PrimaryKey
    public int id;
    public String type;
    public String title;
    public String content;
    public String contact;
    public String images;
    public String deviceModel;
    public String firmwareVersion;
    public int frequency;
    public String advice_target;
    /**
     * Stored as an int. The list screen turns it into a string (for example 2 becomes "2") before
     * passing it to FeedbackSet.DealStatus.from.
     */
    public int dealStatus;
    public boolean canActive;
    public String createAt;
    public String platform;
    public String appVersion;
    public String mobileModel;
    public String mobileOSVersion;
    public String user_lang;
    @Ignore
    public List<Extras> extras;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public String getImages() {
        return images;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getAdvice_target() {
        return advice_target;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public boolean isCanActive() {
        return canActive;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public String getMobileOSVersion() {
        return mobileOSVersion;
    }

    public String getUser_lang() {
        return user_lang;
    }

    public List<Extras> getExtras() {
        return extras;
    }

    /**
     * 追加的内容和图片
     */
    public static class Extras implements Serializable {
        /**
         * Each Extras holds plain strings only, so a Feedback with its extras attached can be
         * serialized in full.
         */
        public String content;
        public String files;
        public String createdAt;

        public String getContent() {
            return content;
        }

        public String getFiles() {
            return files;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
