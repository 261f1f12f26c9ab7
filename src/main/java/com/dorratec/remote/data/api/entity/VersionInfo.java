/*
 * Describes an available app update: a force flag, a version, a size, a download URL and release
 * notes keyed by language. getNoticeLine picks the notes list for the current language and joins
 * it into one string, and isValid reports whether a download URL is present. The class is
 * Parcelable and writes and reads its five fields in the same order, passing the notes map as a
 * Serializable.
 */
package com.dorratec.remote.data.api.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorratec.common.util.LocaleUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class VersionInfo implements Parcelable {
    public static final String TAG = "VersionInfo";
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
    private boolean forceUpdate;//强制升级标志位
    private String version = "";//发布版本号
    private String size = "";//发布文件大小
    private String fileURL = "";//发布文件URL地址
    private HashMap<String, ArrayList<String>> notice;

    public VersionInfo() {
    }

    /**
     * Compares LocaleUtil.getLanguage() with the lowercase strings "zh_cn" and "zh_tw" and returns
     * the language only on an exact match; any other value, such as "fr", falls back to "en".
     */
    private String getLangKey() {
        String lang = LocaleUtil.getLanguage();
        if (lang.equals("zh_CN".toLowerCase()) || lang.equals("zh_TW".toLowerCase())) {
            return lang;
        }
        return "en";
    }

    public String getFileURL() {
        return fileURL;
    }

    public HashMap<String, ArrayList<String>> getNotice() {
        return notice;
    }

    /**
     * Returns "" when notice is null or empty or has no list for the language key. Otherwise each
     * entry is appended, followed by "\n\n" unless indexOf finds that entry at the last index; for
     * example, ["a","b"] gives "a\n\nb".
     */
    public String getNoticeLine() {
        StringBuilder noticeBuilder = new StringBuilder("");
        if (null != notice && notice.size() > 0) {
            ArrayList<String> list = notice.get(getLangKey());//获取对应语言的版本说明
            if (list == null) {
                return "";
            }
            for (String s : list) {
                noticeBuilder.append(s);
                if (list.indexOf(s) != list.size() - 1) {
                    noticeBuilder.append("\n\n");
                }
            }
        }
        return noticeBuilder.toString();
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * An update counts as usable only when fileURL is neither null nor empty; version and size are
     * not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(fileURL);
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setNotice(HashMap<String, ArrayList<String>> notice) {
        this.notice = notice;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VersionInfo{" +
                "forceUpdate=" + forceUpdate +
                ", version='" + version + '\'' +
                ", size='" + size + '\'' +
                ", fileURL='" + fileURL + '\'' +
                ", notice=" + notice +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.version);
        dest.writeString(this.size);
        dest.writeString(this.fileURL);
        dest.writeSerializable(this.notice);
    }

    /**
     * Reads flag, version, size, fileURL and notice in the same order writeToParcel writes them.
     * The cast matches the HashMap that was written, and a null map reads back as null. The
     * strings may also come back null even though the fields default to "".
     */
    public VersionInfo(Parcel in) {
        this.forceUpdate = in.readByte() != 0;
        this.version = in.readString();
        this.size = in.readString();
        this.fileURL = in.readString();
        this.notice = (HashMap<String, ArrayList<String>>) in.readSerializable();
    }
}
