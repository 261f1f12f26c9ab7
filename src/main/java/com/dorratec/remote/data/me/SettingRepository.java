/*
 * Exposes app settings and flags through one shared instance. Most methods are thin getters and
 * setters that pass straight to static SettingPreference calls, and a few forward to other
 * services for the update check, file downloads and the server list. The class holds no setting
 * values of its own, so every value lives in SettingPreference and each read sees whatever was
 * last saved there. Two methods write more than one flag: setCameraGuidePlayed sets both camera
 * guide flags, and resetGuide builds on it to clear the camera, publish and new-user guide flags
 * together.
 */
package com.dorratec.remote.data.me;

import androidx.core.util.Consumer;

import callback.ApiCallback;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.remote.data.api.entity.ServerEntity;
import com.dorratec.remote.data.me.local.SettingPreference;

import api.AppApi;
import app.service.VersionChecker;

public class SettingRepository {

    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object, which the double-checked locking below relies on.
     */
    private static volatile SettingRepository instance;

    private SettingRepository() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static SettingRepository getInstance() {
        if (instance == null) {
            synchronized (SettingRepository.class) {
                if (instance == null) {
                    instance = new SettingRepository();
                }
            }
        }
        return instance;
    }

    public boolean getAgreePrivatePlayed() {
        return SettingPreference.getAgreePrivatePlayed();
    }

    public void setAgreePrivatePlayed(boolean agreePrivatePlayed) {
        SettingPreference.saveAgreePrivatePlayed(agreePrivatePlayed);
    }

    /**
     * Hands the listener to SettingPreference; when and how often it is called is decided there.
     */
    public void setAgreePrivatePlayedListener(Consumer<Boolean> listener) {
        SettingPreference.setAgreePrivatePlayedListener(listener);
    }

    public boolean getUseMobileNet() {
        return SettingPreference.getUseMobileNet();
    }

    public void setUseMobileNet(boolean useMobileNet) {
        SettingPreference.saveUseMobileNet(useMobileNet);
    }

    public boolean getUseMobileNetPublish() {
        return SettingPreference.getUseMobileNetPublish();
    }

    public void setUseMobileNetPublish(boolean useMobileNet) {
        SettingPreference.saveUseMobileNetPublish(useMobileNet);
    }

    public boolean getUseGPSLocation() {
        return SettingPreference.getUseGPSLocation();
    }

    public void setUseGPSLocation(boolean useGPSLocation) {
        SettingPreference.saveUseGPSLocation(useGPSLocation);
    }

    public void setGuidePlayed(boolean guidePlayed) {
        SettingPreference.saveGuidePlayed(guidePlayed);
    }

    public boolean getGuidePlayed() {
        return SettingPreference.getGuidePlayed();
    }

    public void setNewGuidePlayed(boolean newGuidePlayed) {
        SettingPreference.saveNewGuidePlayed(newGuidePlayed);
    }

    public boolean getPublishGuidePlayed() {
        return SettingPreference.getPublishGuidePlayed();
    }

    public void setPublishGuidePlayed(boolean publishGuidePlayed) {
        SettingPreference.savePublishGuidePlayed(publishGuidePlayed);
    }

    public boolean getCameraGuidePlayed() {
        return SettingPreference.getCameraGuidePlayed();
    }

    /**
     * Writes the same value to both the camera guide flag and the camera guide theme flag, so the
     * two cannot be set apart through this method. getCameraGuidePlayed and
     * getCameraGuideThemePlayed each read only one of them.
     */
    public void setCameraGuidePlayed(boolean cameraGuidePlayed) {
        SettingPreference.saveCameraGuidePlayed(cameraGuidePlayed);
        SettingPreference.saveCameraGuideThemePlayed(cameraGuidePlayed);
    }

    public boolean getCameraGuideThemePlayed() {
        return SettingPreference.getCameraGuideThemePlayed();
    }

    public boolean getNewGuidePlayed() {
        return SettingPreference.getNewGuidePlayed();
    }

    /**
     * Wifi自动后台下载固件升级包
     */
    public void setWifiAutoDownloadFirmware(boolean autoDownload) {
        SettingPreference.saveWifiAutoDownloadFirmware(autoDownload);
    }

    /**
     * 是否打开wifi自动后台下载固件升级包的开关
     */
    public boolean getWifiAutoDownloadFirmware() {
        return SettingPreference.getWifiAutoDownloadFirmware();
    }

    public void setActivateDevice(boolean activate) {
        SettingPreference.saveActivateDevice(activate);
    }

    public boolean getActivateDevice() {
        return SettingPreference.getActivateDevice();
    }

    /**
     * The result arrives through the callback from VersionChecker's shared instance, not as a
     * return value.
     */
    public void checkUpdate(VersionChecker.VersionCallback callback) {
        VersionChecker.getInstance().checkUpdate(callback);
    }

    public String getCommunityUrl() {
        return "https://community.example/";
    }

    public void setPrimeDirectPublishWarn(boolean b) {
        SettingPreference.savePrimeDirectPublishWarn(b);
    }

    public boolean getPrimeDirectPublishWarn() {
        return SettingPreference.getPrimeDirectPublishWarn();
    }

    public void setLiveScreenCaptureOpenGuide(boolean b) {
        SettingPreference.saveLiveScreenCaptureOpenGuide(b);
    }

    public boolean getLiveScreenCaptureOpenGuide() {
        return SettingPreference.getLiveScreenCaptureOpenGuide();
    }

    /**
     * The argument order differs from the callee's: this takes directory, file name, then URL, but
     * passes the URL first to startDownLoad.
     */
    public void downloadAPK(String dirName, String fileName, String url, DownLoadHelper.OnDownloadCallback callback) {
        DownLoadHelper.getInstance().startDownLoad(url, dirName, fileName, callback);
    }

    /**
     * Clears three flags. The general guide flag from setGuidePlayed and the live screen capture
     * guide flag are left as they are. Because it goes through setCameraGuidePlayed, the camera
     * theme flag is cleared as well.
     */
    public void resetGuide() {
        setCameraGuidePlayed(false);
        setPublishGuidePlayed(false);
        setNewGuidePlayed(false);
    }

    /**
     * Asynchronous: enqueue returns at once, and the server list or the error is delivered later
     * to the callback.
     */
    public void getServersList(ApiCallback<DataListEntity<ServerEntity>> callback) {
        AppApi.service.getServers().enqueue(callback);
    }

    public void saveLocalServer(ServerEntity serverEntity) {
        SettingPreference.saveLocalServer(serverEntity);
    }

    public ServerEntity getLocalServer() {
        return SettingPreference.getLocalServer();
    }

    public void setServiceTermsUpdate(boolean update){
        SettingPreference.saveServiceTermsUpdate(update);
    }
    public boolean getServiceTermsUpdate(){
        return SettingPreference.getServiceTermsUpdate();
    }

    /**
     * The hash is stored and read back as given; this class neither computes nor compares it.
     */
    public String getServiceTermsMd5(){
        return SettingPreference.getServiceTermsMd5();
    }

    public void saveServiceTermsMd5(String md5){
        SettingPreference.saveServiceTermsMd5(md5);
    }
}
