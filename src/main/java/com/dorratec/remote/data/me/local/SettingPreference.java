/*
 * Static access to one private SharedPreferences file named "setting". Every call looks the file
 * up again through AppContextHolder, so that holder must have a context before any method here
 * runs. Most entries are booleans that go through get and save and default to false. The exception
 * is the service-terms update flag, which defaults to true. Writes use apply, so the value can be
 * read back at once while the disk write finishes in the background.
 */
package com.dorratec.remote.data.me.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Consumer;

import com.dorratec.remote.data.api.entity.ServerEntity;
import com.google.gson.Gson;

import app.AppContextHolder;

/**
 * 应用设置的本地存储，每次读写都直接访问 SharedPreferences
 */
public class SettingPreference {
    private static final String PREFS_NAME = "setting";
    /**
     * These strings are the stored keys. Changing one makes the saved value unreachable, and the
     * getter falls back to its default.
     */
    private static final String KEY_AGREE_PRIVATE_PLAYED = "agree_private_played";
    private static final String KEY_GUIDE_PLAYED = "guide_played";
    private static final String KEY_NEW_GUIDE_PLAYED = "new_guide_played";
    private static final String KEY_PUBLISH_GUIDE_PLAYED = "publish_guide_played";
    private static final String KEY_CAMERA_GUIDE_PLAYED = "camera_guide_played";
    private static final String KEY_CAMERA_GUIDE_THEME_PLAYED = "camera_guide_theme_played";
    private static final String KEY_USE_MOBILE_NET = "use_mobile_net";
    private static final String KEY_USE_MOBILE_NET_PUBLISH = "use_mobile_net_publish";
    private static final String KEY_USE_GPS_LOCATION = "use_gps_location";
    private static final String KEY_WIFI_AUTO_DOWNLOAD_FIRMWARE = "wifi_auto_download_firmware";
    private static final String KEY_ACTIVATE_DEVICE = "activate_device";
    private static final String KEY_PRIME_DIRECT_PUBLISH_WARN = "prime_direct_publish_warn";
    private static final String KEY_LIVE_SCREEN_CAPTURE_OPEN_GUIDE = "live_screen_capture_open_guide";
    private static final String KEY_LOCAL_SERVER = "local_server";
    private static final String KEY_SERVICE_TERMS_UPDATE = "service_terms_update";
    private static final String KEY_SERVICE_TERMS_MD5 = "service_terms_md5";

    /**
     * A single static slot: setting a new listener replaces the old one, and the one set stays
     * referenced until it is replaced or set to null.
     */
    private static Consumer<Boolean> agreePrivatePlayedListener;

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * apply updates the in-memory copy right away, so a get that follows immediately already sees
     * the new value.
     */
    private static void save(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getAgreePrivatePlayed() {
        return get(KEY_AGREE_PRIVATE_PLAYED, false);
    }

    /**
     * 保存后通知监听者
     */
    public static void saveAgreePrivatePlayed(boolean agreePrivatePlayed) {
        save(KEY_AGREE_PRIVATE_PLAYED, agreePrivatePlayed);
        if (agreePrivatePlayedListener != null) {
            // Called on the caller's thread after the write, with the saved value, even when that
            // value did not change.
            agreePrivatePlayedListener.accept(agreePrivatePlayed);
        }
    }

    public static void setAgreePrivatePlayedListener(Consumer<Boolean> listener) {
        agreePrivatePlayedListener = listener;
    }

    public static boolean getGuidePlayed() {
        return get(KEY_GUIDE_PLAYED, false);
    }

    public static void saveGuidePlayed(boolean guidePlayed) {
        save(KEY_GUIDE_PLAYED, guidePlayed);
    }

    public static boolean getNewGuidePlayed() {
        return get(KEY_NEW_GUIDE_PLAYED, false);
    }

    public static void saveNewGuidePlayed(boolean newGuidePlayed) {
        save(KEY_NEW_GUIDE_PLAYED, newGuidePlayed);
    }

    public static boolean getPublishGuidePlayed() {
        return get(KEY_PUBLISH_GUIDE_PLAYED, false);
    }

    public static void savePublishGuidePlayed(boolean publishGuidePlayed) {
        save(KEY_PUBLISH_GUIDE_PLAYED, publishGuidePlayed);
    }

    public static boolean getCameraGuidePlayed() {
        return get(KEY_CAMERA_GUIDE_PLAYED, false);
    }

    public static void saveCameraGuidePlayed(boolean cameraGuidePlayed) {
        save(KEY_CAMERA_GUIDE_PLAYED, cameraGuidePlayed);
    }

    public static boolean getCameraGuideThemePlayed() {
        return get(KEY_CAMERA_GUIDE_THEME_PLAYED, false);
    }

    public static void saveCameraGuideThemePlayed(boolean cameraGuideThemePlayed) {
        save(KEY_CAMERA_GUIDE_THEME_PLAYED, cameraGuideThemePlayed);
    }

    public static boolean getUseMobileNet() {
        return get(KEY_USE_MOBILE_NET, false);
    }

    public static void saveUseMobileNet(boolean useMobileNet) {
        save(KEY_USE_MOBILE_NET, useMobileNet);
    }

    public static boolean getUseMobileNetPublish() {
        return get(KEY_USE_MOBILE_NET_PUBLISH, false);
    }

    public static void saveUseMobileNetPublish(boolean useMobileNet) {
        save(KEY_USE_MOBILE_NET_PUBLISH, useMobileNet);
    }

    public static boolean getUseGPSLocation() {
        return get(KEY_USE_GPS_LOCATION, false);
    }

    public static void saveUseGPSLocation(boolean useGPSLocation) {
        save(KEY_USE_GPS_LOCATION, useGPSLocation);
    }

    public static boolean getWifiAutoDownloadFirmware() {
        return get(KEY_WIFI_AUTO_DOWNLOAD_FIRMWARE, false);
    }

    public static void saveWifiAutoDownloadFirmware(boolean autoDownload) {
        save(KEY_WIFI_AUTO_DOWNLOAD_FIRMWARE, autoDownload);
    }

    public static boolean getActivateDevice() {
        return get(KEY_ACTIVATE_DEVICE, false);
    }

    public static void saveActivateDevice(boolean activate) {
        save(KEY_ACTIVATE_DEVICE, activate);
    }

    public static boolean getPrimeDirectPublishWarn() {
        return get(KEY_PRIME_DIRECT_PUBLISH_WARN, false);
    }

    public static void savePrimeDirectPublishWarn(boolean warn) {
        save(KEY_PRIME_DIRECT_PUBLISH_WARN, warn);
    }

    public static boolean getLiveScreenCaptureOpenGuide() {
        return get(KEY_LIVE_SCREEN_CAPTURE_OPEN_GUIDE, false);
    }

    public static void saveLiveScreenCaptureOpenGuide(boolean guide) {
        save(KEY_LIVE_SCREEN_CAPTURE_OPEN_GUIDE, guide);
    }

    /**
     * 未选择过服务器时为 null
     */
    public static ServerEntity getLocalServer() {
        // A new Gson per call, reading the JSON written by saveLocalServer. With nothing stored,
        // the null string passed to Gson gives back null.
        return new Gson().fromJson(prefs().getString(KEY_LOCAL_SERVER, null), ServerEntity.class);
    }

    public static void saveLocalServer(ServerEntity serverEntity) {
        // The server is stored as a JSON string. Passing null writes JSON null, which
        // getLocalServer reads back as null.
        prefs().edit().putString(KEY_LOCAL_SERVER, new Gson().toJson(serverEntity)).apply();
    }

    /**
     * 默认自动更新服务条款
     */
    public static boolean getServiceTermsUpdate() {
        return get(KEY_SERVICE_TERMS_UPDATE, true);
    }

    public static void saveServiceTermsUpdate(boolean update) {
        save(KEY_SERVICE_TERMS_UPDATE, update);
    }

    /**
     * 从未保存过时为 null
     */
    public static String getServiceTermsMd5() {
        return prefs().getString(KEY_SERVICE_TERMS_MD5, null);
    }

    public static void saveServiceTermsMd5(String md5) {
        // Android treats putString with null as removing the key, so saving null makes
        // getServiceTermsMd5 return null again.
        prefs().edit().putString(KEY_SERVICE_TERMS_MD5, md5).apply();
    }
}
