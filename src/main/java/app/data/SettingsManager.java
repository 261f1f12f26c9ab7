/*
 * Exposes app settings as instance methods that forward to the static SettingsPreferences store,
 * so callers share one state whichever instance they hold. A few methods reach other services
 * instead: update checks go to VersionChecker, downloads to DownLoadHelper and the server list to
 * AppApi. The instance comes from getInstance's double-checked lock, which builds it with the int
 * constructor; both constructors are empty.
 */
package app.data;

import androidx.core.util.Consumer;

import com.dorratec.net.DataListEntity;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.remote.data.api.entity.ServerEntity;

import api.AppApi;

import app.local.SettingsPreferences;
import app.net.ApiCallback;
import app.service.VersionChecker;

public class SettingsManager {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    public static volatile SettingsManager instance;

    public SettingsManager() {
    }

    /**
     * The listener is handed to SettingsPreferences, a static store, so it is not tied to this
     * instance.
     */
    public void setOnChangeListener(Consumer<Boolean> listener) {
        SettingsPreferences.setOnChangeListener(listener);
    }

    public static SettingsManager getInstance() {

        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    // Built with the int constructor, which does the same as the no-argument one.
                    instance = new SettingsManager(0);
                }
            }
        }

        return instance;
    }

    public void setShowTips(boolean show) {
        SettingsPreferences.setShowTips(show);
    }

    public void setShowWarning(boolean show) {
        SettingsPreferences.setShowWarning(show);
    }

    /**
     * Play state is written to two separate preferences with the same value, so both keys match
     * after each call.
     */
    public void setPlayState(boolean play) {
        SettingsPreferences.setPlayState(play);
        SettingsPreferences.setPlayStateSecondary(play);
    }

    public void setPlayMode(boolean playing) {
        SettingsPreferences.setPlayMode(playing);
    }

    public void setPlayEnabled(boolean enable) {
        SettingsPreferences.setPlayEnabled(enable);
    }

    public void setPlayAnimation(boolean animation) {
        SettingsPreferences.setPlayAnimation(animation);
    }

    public void setAutoPlayback(boolean playing) {
        SettingsPreferences.setAutoPlayback(playing);
    }

    public void setAutoUpdate(boolean update) {
        SettingsPreferences.setAutoUpdate(update);
    }

    public void setAutoMode(boolean auto) {
        SettingsPreferences.setAutoMode(auto);
    }

    public void setUseHardware(boolean use) {
        SettingsPreferences.setUseHardware(use);
    }

    public void setUseFilter(boolean isOpen) {
        SettingsPreferences.setUseFilter(isOpen);
    }

    public void setUseStabilizer(boolean isUse) {
        SettingsPreferences.setUseStabilizer(isUse);
    }

    public void setAutoConnect(boolean isAuto) {
        SettingsPreferences.setAutoConnect(isAuto);
    }


    /**
     * Starts an update check on VersionChecker with the callback; no listener is stored here.
     */
    public void addDownloadListener(VersionChecker.VersionCallback callback) {
        VersionChecker.getInstance().checkUpdate(callback);
    }

    public void startDownload(String saveDir, String saveName, String downloadUrl, DownLoadHelper.OnDownloadCallback callback) {
        // The argument order differs from this method's: DownLoadHelper takes the URL first, then
        // the directory and the file name.
        DownLoadHelper.getInstance().startDownLoad(downloadUrl, saveDir, saveName, callback);
    }

    public boolean isAutoPlayEnabled() {
        return SettingsPreferences.isAutoPlayEnabled();
    }

    public boolean isRecordingEnabled() {
        return SettingsPreferences.isRecordingEnabled();
    }

    public boolean isCalibrating() {
        return SettingsPreferences.isCalibrating();
    }

    public boolean isStabilizing() {
        return SettingsPreferences.isStabilizing();
    }

    /**
     * Returns a fixed address regardless of the server stored by setCurrentServer.
     */
    public String getServerUrl() {
        return "https://app.example/";
    }

    public boolean isHorizonLocked() {
        return SettingsPreferences.isHorizonLocked();
    }

    public boolean isFirmwareUpdating() {
        return SettingsPreferences.isFirmwareUpdating();
    }

    public ServerEntity getCurrentServer() {
        return SettingsPreferences.getCurrentServer();
    }

    public boolean isVoiceOn() {
        return SettingsPreferences.isVoiceOn();
    }

    public boolean isLowBattery() {
        return SettingsPreferences.isLowBattery();
    }

    public boolean isMotionCalibrated() {
        return SettingsPreferences.isMotionCalibrated();
    }

    public void fetchServerList(final ApiCallback<DataListEntity<ServerEntity>> callback) {
        AppApi.service.getServers().D(callback);
    }

    public void resetPlaySettings() {
        // Clears the play state (both keys), animation and enabled flags; play mode and auto
        // playback keep their values.
        setPlayState(false);
        setPlayAnimation(false);
        setPlayEnabled(false);
    }

    public String getVersionName() {
        return SettingsPreferences.getVersionName();
    }

    public boolean isGestureEnabled() {
        return SettingsPreferences.isGestureEnabled();
    }

    public boolean isShotAssistEnabled() {
        return SettingsPreferences.isShotAssistEnabled();
    }

    public boolean isTimelapseEnabled() {
        return SettingsPreferences.isTimelapseEnabled();
    }

    public boolean isDebugMode() {
        return SettingsPreferences.isDebugMode();
    }

    public boolean isPanoramaEnabled() {
        return SettingsPreferences.isPanoramaEnabled();
    }

    /**
     * Stored in SettingsPreferences and read back by getCurrentServer.
     */
    public void setCurrentServer(ServerEntity entity) {
        SettingsPreferences.setCurrentServer(entity);
    }

    /**
     * The JSON string is stored as given; no checking happens here.
     */
    public void saveMd5Json(String json) {
        SettingsPreferences.saveMd5Json(json);
    }

    public SettingsManager(int value) {
    }
}
