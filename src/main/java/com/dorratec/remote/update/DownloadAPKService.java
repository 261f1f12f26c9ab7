/*
 * Foreground service that downloads an APK from the URL in its start intent, shows the progress in
 * one notification and installs the file when done. start launches it, onStartCommand registers
 * the tap receiver and calls doDownload, which builds the notification, enters the foreground and
 * hands the URL to DownLoadHelper. The helper's callbacks lead to onDownloadProgress,
 * onDownloadFailed or onDownloadSuccess, each of which sets status and reposts the shared
 * notificationBuilder. status and downloadUrl then decide what a later start or a tap on the
 * notification does: retry after a failure, install again after a success, or nothing while
 * downloading.
 */
package com.dorratec.remote.update;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.InstallUtils;
import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.ReceiverUtils;
import com.dorratec.common.util.PathUtils;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;
import com.dorratec.remote.R;

import java.util.List;

import app.textbinding.ResourceUtil;

import app.PopUiData;
import app.AppContextHolder;


public class DownloadAPKService extends Service {
    public static final String TAG = "DownloadService";
    /**
     * This is the key for the APK URL in the start intent. start fills it and onStartCommand reads
     * it.
     */
    public static final String EXTRA_DOWNLOAD_URL = "download_url";

    public enum Status {
        DOWNLOADING,
        FAIL,
        SUCCESS
    }

    /**
     * Action broadcast when the progress notification is tapped, and the one DownloadClickReceiver
     * listens for.
     */
    public final String downloadClickAction = "download_click";
    public final int notificationId = 100;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * status drives both onStartCommand and the tap receiver. SUCCESS makes a new start retry the
     * install, FAIL allows a new download or a retry, and DOWNLOADING ignores both.
     */
    public Status status = Status.DOWNLOADING;
    public String downloadUrl;
    public DownloadClickReceiver receiver;
    /**
     * Keeps the notification permission request to at most once per service instance.
     */
    public boolean permissionRequested;
    public long lastProgressTime;
    public int lastProgress;

    public DownloadAPKService() {
        lastProgressTime = 0;
        // lastProgress starts at -1 so that a first report of 0 is not treated as unchanged.
        lastProgress = -1;
    }


    public static void startService(Context context) {
        Intent intent = new Intent(context, DownloadAPKService.class);
        // From Android O, a service started with startForegroundService must call startForeground
        // soon after. doDownload does this through startForegroundNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public final Context getAppContext() {
        return AppContextHolder.getInstance().getAppContext();
    }

    public final void ensureNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    public final void cancelNotification() {
        ensureNotificationManager();
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * The notification built here stays in notificationBuilder, and every later progress, success
     * or failure call updates it.
     */
    public void startForegroundNotification() {
        buildNotification(getAppContext());
        if (notificationBuilder != null) {
            startForeground(notificationId, notificationBuilder.build());
        }
    }

    public final void refreshNotification() {
        ensureNotificationManager();
        if (notificationManager != null && notificationBuilder != null) {
            // When notifications are off, the first call asks for the permission on the top
            // activity and posts the notification from the grant callback. permissionRequested is
            // set only once an activity was found, so later calls keep trying until one is.
            if (notificationManager.areNotificationsEnabled()) {
                notificationManager.notify(notificationId, notificationBuilder.build());
            } else if (!permissionRequested) {
                FragmentActivity activity = PopUiData.getInstance().getTopActivity();
                if (activity != null) {
                    EasyPermissionHelp.Builder builder = new EasyPermissionHelp.Builder(Permission.NOTIFICATION, null);
                    builder.callback = () -> notificationManager.notify(notificationId, notificationBuilder.build());
                    builder.showDeniedOnDenied = false;
                    builder.showDeniedOnRationale = false;
                    builder.show(activity.getSupportFragmentManager());
                    permissionRequested = true;
                }
            }
        }
    }

    public final void registerDownloadReceiver() {
        // The receiver is registered once per instance, so repeated starts do not add more.
        if (receiver != null) return;

        receiver = new DownloadClickReceiver();
        IntentFilter intentFilter = new IntentFilter();//创建IntentFilter对象
        intentFilter.addAction(downloadClickAction);
        ReceiverUtils.registerReceiver(this, receiver, intentFilter, true);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel(String id, String name, int importance) {
        // Android O and later needs a channel before the notification can show. Creating a channel
        // whose id already exists does not add a second one.
        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void buildNotification(Context context) {
        String chanelId = "Update";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(chanelId, "Update", NotificationManager.IMPORTANCE_DEFAULT);
        }

        // A new builder is made on each download, so a retry starts from a fresh notification.
        // OnlyAlertOnce keeps progress updates silent, and Ongoing keeps the user from swiping it
        // away.
        notificationBuilder = new NotificationCompat.Builder(context, chanelId);
        // 设置通知
        notificationBuilder
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setSmallIcon(R.drawable.logo_notify)
                .setContentTitle(getString(R.string.update_download));

        setupProgressNotification();
        if (notificationBuilder != null) {
            notificationBuilder.setTicker(getString(R.string.update_downloading));
            Notification notification = notificationBuilder.build();
            notification.flags = Notification.FLAG_NO_CLEAR;
            refreshNotification();
        }
    }

    @SuppressLint("LaunchActivityFromNotification")
    public void setupProgressNotification() {
        // A tap broadcasts downloadClickAction, and the receiver restarts the download only after
        // a failure. FLAG_IMMUTABLE gives the pending intent the explicit mutability that newer
        // Android versions require.
        PendingIntent intent = PendingIntent.getBroadcast(getAppContext(), 1, new Intent(downloadClickAction),
                PendingIntent.FLAG_IMMUTABLE);
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(100, 0, false)
                    .setContentText(getString(R.string.update_downloading))
                    .setContentIntent(intent);
        }
    }

    public void updateProgressNotification(int progress) {
        if (notificationBuilder != null) {
            // progress is a percentage from 0 to 100. For example, 42 fills the bar to 42 of 100
            // and shows the progress text with 42 followed by a percent sign.
            notificationBuilder.setProgress(100, progress, false)
                    .setContentText(getString(R.string.update_download_progress, String.valueOf(progress)) + "%");
        }
    }

    public void showSuccessNotification() {
        if (notificationBuilder != null) {
            // On success, the tap target changes from the retry broadcast to the app's launch
            // intent. If no launch intent is found, the broadcast stays, and it does nothing once
            // status is SUCCESS.
            Intent updateIntent = getPackageManager().getLaunchIntentForPackage(AppUtils.getPackageName());
            if (updateIntent != null) {
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, updateIntent,
                        PendingIntent.FLAG_IMMUTABLE);
                notificationBuilder.setContentIntent(pendingIntent);
            }
            notificationBuilder
                    .setProgress(100, 100, false)
                    .setContentText(ResourceUtil.getString(getResources(), R.string.update_download_success));
        }
    }

    public void showFailedNotification() {
        if (notificationBuilder != null) {
            notificationBuilder
                    .setContentText(getString(R.string.update_download_failed));
        }
    }

    public final void doDownload(String url) {
        startForegroundNotification();

        // The file is saved in the update directory under the name taken from the URL.
        // onStartCommand rebuilds the same path from downloadUrl when it retries an install.
        final String dir = AppDirs.getUpdateDir().getAbsolutePath();
        final String filename = PathUtils.getFileNameFromUrl(url);

        DownLoadHelper.getInstance().startDownLoad(url, dir, filename, new DownLoadHelper.OnDownloadCallback() {

            @Override
            public void downloadFailed(Throwable e) {
                onDownloadFailed();
            }

            @Override
            public void downloadProgress(int progress) {
                long curTime = System.currentTimeMillis();
                //  如果下载链接和当前的链接不一致，则不再处理
                if (!downloadUrl.equals(url)) {
                    return;
                }
                //  如果间隔过短或者进度没变化，则不处理
                if (curTime - lastProgressTime <= 500 || progress == lastProgress) {
                    return;
                }
                onDownloadProgress(progress);
                lastProgressTime = curTime;
                lastProgress = progress;
            }

            @Override
            public void downloadSuccess(String savePath) {
                // Uses the dir and filename computed above, not the path the helper reports.
                onDownloadSuccess(dir, filename);
            }
        });
    }

    public static boolean isServiceRunning(Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // From Android O this returns only the caller's own services, which is enough here because
        // only this class name is looked for.
        List<ActivityManager.RunningServiceInfo> runningService = manager.getRunningServices(Integer.MAX_VALUE);

        if (runningService.size() <= 0) {
            return false;
        }

        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(DownloadAPKService.class.getName())) {
                return true;
            }
        }

        return false;
    }

    public void onDownloadSuccess(String dir, String filename) {
        status = Status.SUCCESS;
        showSuccessNotification();
        refreshNotification();

        //  Android 10 及以上且前台页面不可见时，不安装，保留通知，让用户手动点击安装
        boolean shouldInstall = PopUiData.getInstance().canShow(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        // Skipping the install leaves status at SUCCESS and the service running. The next
        // onStartCommand then retries the install through its first branch.
        if (!shouldInstall) {
            return;
        }

        // The notification is removed before the installer opens, and the service then stops
        // itself.
        cancelNotification();
        InstallUtils.installApk(this, dir, filename);
        stopSelf();
    }

    public void onDownloadProgress(int progress) {
        status = Status.DOWNLOADING;
        updateProgressNotification(progress);
        refreshNotification();

    }

    public void onDownloadFailed() {
        status = Status.FAIL;
        showFailedNotification();
        refreshNotification();
    }

    public static void start(Activity activity, String download) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DOWNLOAD_URL, download);

        Intent service = new Intent()
                .setClass(activity, DownloadAPKService.class)
                .putExtras(bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(service);
        } else {
            activity.startService(service);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        notificationManager = null;
        notificationBuilder = null;
        if (receiver != null) {
            // The receiver was registered on this service, so it is unregistered here.
            // stopForeground(true) also removes the notification.
            unregisterReceiver(receiver);
            receiver = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Status.SUCCESS == status) {
            // Once the file has been downloaded, any new start goes straight to installing again,
            // with the path rebuilt from the stored URL.
            onDownloadSuccess(AppDirs.getUpdateDir().getAbsolutePath(), PathUtils.getFileNameFromUrl(downloadUrl));
        } else if (intent != null) {
            registerDownloadReceiver();

            final String downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
            // A download starts only when none has started yet or the last one failed. A start
            // that arrives while a download is running is ignored, and so is its URL.
            boolean doNextDownload = TextUtils.isEmpty(this.downloadUrl) || Status.FAIL == status;
            if (doNextDownload) {
                this.downloadUrl = downloadUrl;
                doDownload(downloadUrl);
            }
        } else {
            // The system passes a null intent when it recreates this START_STICKY service. There
            // is no URL then, so the service clears the notification and stops.
            cancelNotification();
            stopSelf();
        }
        return START_STICKY;
    }

    public class DownloadClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(downloadClickAction)) {
                // Only a failed download reacts to a tap, and it restarts with the stored URL.
                switch (status) {
                    case FAIL:
                        doDownload(downloadUrl);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
