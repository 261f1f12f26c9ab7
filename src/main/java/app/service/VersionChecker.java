/*
 * Checks for a newer app release with two chained server calls: a force-update check that sends
 * the local version, then a query for the latest release on the same channel. The force flag from
 * the first response is copied onto the second response's details, and that version is compared
 * with the local one as major.minor.patch. The caller gets filled-in release details when the
 * server version is newer, an empty VersionInfo otherwise, or onFailure when the latest-version
 * query fails. The single callback field is shared state, set by checkUpdate before the chain
 * starts.
 */
package app.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.AppApi;

import com.dorratec.common.util.AppStoreUtils;
import com.dorratec.common.util.AppUtils;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.data.api.entity.VersionInfoEntity;

import callback.ApiCallback;

public class VersionChecker {

    private static String getChannel() {
        return CHANNEL_YYB;
    }

    private static boolean isInternalBuild() {
        return false;
    }


    private static final String CHANNEL_GOOGLE_PLAY = "GooglePlay";
    private static final String CHANNEL_YYB = "yyb";

    private static volatile VersionChecker instance;

    public static VersionChecker getInstance() {
        if (null == instance) {
            synchronized (VersionChecker.class) {
                if (null == instance) {
                    instance = new VersionChecker();
                }
            }
        }
        return instance;
    }

    private VersionCallback callback;

    /**
     * Each call replaces the stored callback, so a check still in flight reports to the most
     * recent caller.
     */
    public void checkUpdate(VersionCallback callback) {
        this.callback = callback;
        checkVersion();
    }

    private void checkVersion() {
        AppApi.service
                .checkForceUpdate("Android", getChannel(), getLocalVersion(), "zyremote")
                .enqueue(new ApiCallback<VersionInfoEntity>() {
                    @Override
                    public void onSuccess(VersionInfoEntity response) {
                        queryVersion(response.result);
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        // A failed force-update check does not stop the chain; it only means no
                        // force flag is carried over.
                        queryVersion(null);
                    }
                });
    }

    private void queryVersion(VersionInfoEntity.Result checkResult) {
        AppApi.service
                .queryLatestVersionInfo("Android", getChannel(), "zyremote")
                .enqueue(new ApiCallback<VersionInfoEntity>() {
                    @Override
                    public void onSuccess(VersionInfoEntity response) {
                        onVersionResults(checkResult, response.result, true);
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        onVersionResults(checkResult, null, false);
                    }
                });
    }

    /**
     * Only the second call decides failure; a missing check result just yields an empty check info
     * whose force flag is copied as is.
     */
    private void onVersionResults(VersionInfoEntity.Result checkResult, VersionInfoEntity.Result queryResult, boolean isSuccess) {
        if (!isSuccess) {
            if (null != callback) {
                callback.onFailure();
            }
            return;
        }
        VersionInfo checkInfo = buildCheckInfo(checkResult);
        VersionInfo queryInfo = buildQueryInfo(queryResult);
        queryInfo.setForceUpdate(checkInfo.isForceUpdate());
        if (isNewerVersion(queryInfo.getVersion(), getLocalVersion())) {
            if (null != callback) {
                callback.onResult(queryInfo);
                return;
            }
        }
        if (null != callback) {
            callback.onResult(new VersionInfo());
        }
    }

    private String getLocalVersion() {
        String version = AppUtils.getVersionName();
        if (!TextUtils.isEmpty(version)) {
            //假设本地版本是 1.0.0-internal，则取前面的1.0.0做后面的检查
            version = version.split("-")[0];
        }
        return version;
    }


    @NonNull
    private VersionInfo buildCheckInfo(VersionInfoEntity.Result checkResult) {
        VersionInfo checkInfo = new VersionInfo();
        if (null != checkResult && !TextUtils.isEmpty(checkResult.fileURL)) {
            checkInfo.setForceUpdate(checkResult.forceUpdate);
            checkInfo.setSize("");
            checkInfo.setVersion(checkResult.version);
            checkInfo.setFileURL(checkResult.fileURL);
            checkInfo.setNotice(checkResult.releaseNotes);
        }
        return checkInfo;
    }

    @NonNull
    private VersionInfo buildQueryInfo(VersionInfoEntity.Result queryResult) {
        VersionInfo info = new VersionInfo();
        if (null != queryResult && !TextUtils.isEmpty(queryResult.fileURL)) {
            info.setSize("");
            info.setVersion(queryResult.version);
            info.setFileURL(queryResult.fileURL);
            info.setNotice(queryResult.releaseNotes);
        }
        return info;
    }

    /**
     * Compares major, then minor, then patch as integers. For example, server 1.2.0 against local
     * 1.1.9 is newer because the majors tie and 2 > 1 at the minor part. Any exception while
     * splitting or parsing, such as a non-numeric part or a missing minor or patch part when the
     * earlier parts tie, is caught and gives false.
     */
    private boolean isNewerVersion(String netVersion, String curVersion) {
        boolean isNew = false;
        try {
            String[] netInfos = TextUtils.split(netVersion, "\\.");
            // The local version is cut at '-' again so a suffix never reaches integer parsing.
            String[] loInfos = TextUtils.split(TextUtils.split(curVersion, "-")[0], "\\.");
            if (Integer.valueOf(netInfos[0]) > Integer.valueOf(loInfos[0])) {
                isNew = true;
            } else if (Integer.valueOf(netInfos[0]).equals(Integer.valueOf(loInfos[0]))
                    && Integer.valueOf(netInfos[1]) > Integer.valueOf(loInfos[1])) {
                isNew = true;
            } else if (Integer.valueOf(netInfos[0]).equals(Integer.valueOf(loInfos[0]))
                    && Integer.valueOf(netInfos[1]).equals(Integer.valueOf(loInfos[1]))
                    && Integer.valueOf(netInfos[2]) > Integer.valueOf(loInfos[2])) {
                isNew = true;
            }
        } catch (Exception e) {
        }
        return isNew;
    }

    /**
     * Opens the store's detail page for a fixed package name, whatever channel the checks used.
     */
    public static void openStorePage(Context context) {
        AppStoreUtils.openAppDetail(context, "com.dorratec.remote");
    }

    /**
     * onResult receives either release details or an empty VersionInfo meaning no update;
     * onFailure covers only a failed latest-version query.
     */
    public interface VersionCallback {
        void onResult(VersionInfo info);

        void onFailure();
    }
}
