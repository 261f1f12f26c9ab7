/*
 * Sets up process-wide state once, when the application is created: the global context, debug
 * logging, skin and text resources, the client connection service, activity tracking, a foreground
 * observer and the upload manager. The connection service is initialised in client mode before it
 * is started. Any property that is not set reaches OssManager.init as null.
 */
package com.dorratec.remote;

import android.app.Activity;
import android.app.Application;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorratec.common.ContextProvider;
import com.dorratec.common.resource.ResourceManagers;
import com.dorratec.component.util.SkinResources;
import com.dorratec.remote.util.ApplicationObserver;
import com.dorratec.remotetransmitter.ClientService;
import com.dorratec.remotetransmitter.Constant;
import com.dorratec.sdk.oss.OssManager;
import com.yalantis.ucrop.UCropActivity;

import app.ActivityBinder;
import app.PopUiData;
import app.main.ActivityAppBinder;
import timber.log.Timber;

/**
 * 应用入口：初始化全局上下文、日志、界面跟踪、前台观察和设备连接
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProvider.init(this);
        Timber.plant(new Timber.DebugTree());
        SkinResources.initSkin(this);
        SkinResources.initText(this, ResourceManagers.getDir().getPath(), "en", null);
        ClientService.getInstance().init(this, Constant.RemoteMode.CLIENT);
        ClientService.getInstance().start();
        // Registered in Application.onCreate, before any activity starts, so every activity's
        // lifecycle reaches both callbacks.
        registerActivityLifecycleCallbacks(new ActivityBinder(new ActivityAppBinder()));
        registerActivityLifecycleCallbacks(PopUiData.getInstance());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
        // 上传凭证的加密设置由运行环境给出
        OssManager.init(this, System.getProperty("remote.oss.key"), System.getProperty("remote.oss.iv"),
                System.getProperty("remote.oss.pass"));
    }

    /**
     * 裁剪界面的窗口内容让出系统栏，其余界面不变
     */
    public static void adjustUCropWindow(Activity activity) {
        // Any other activity is left untouched; for UCropActivity the window is set to fit system
        // windows so its content stays inside the system bars.
        if (activity instanceof UCropActivity) {
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
        }
    }
}
