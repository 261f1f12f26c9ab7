/*
 * Decides which guide stage to show from a stored preference flag and publishes it through
 * guideLiveData. bindView creates a GuideTrigger once, subscribes guideLiveData to the trigger's
 * flag, and posts the trigger on the decor view, so the first stage is published when that message
 * runs. refreshGuide recomputes the stage and notifyGuide re-sends it. resetGuideShown stores
 * false, which switches later resolutions to FINISH.
 */
package app.camera.control;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.dorratec.remote.camera.CameraResources.Guide;

public class GuideViewModel {
    public static final String PREFS_NAME = "remote_control_guide";
    public static final String KEY_GUIDE_SHOWED = "guide_showed";
    /** 触发器控制引导页状态**/
    public GuideTrigger guideTrigger;
    public final Application application;
    /** 引导页状态 */
    public final MediatorLiveData<Guide> guideLiveData = new MediatorLiveData<>();

    public GuideViewModel(Application application) {
        this.application = application;
    }

    public final Context getAppContext() {
        return application.getApplicationContext();
    }

    public final SharedPreferences getPrefs(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final boolean isGuideShown() {
        // A missing key reads as true, so resolveGuide returns START until resetGuideShown stores
        // false.
        return getPrefs(application.getApplicationContext()).getBoolean(KEY_GUIDE_SHOWED, true);
    }

    public final Guide resolveGuide() {
        return isGuideShown() ? Guide.START : Guide.FINISH;
    }

    /** 手动刷新状态 */
    public void refreshGuide() {
        guideLiveData.setValue(resolveGuide());
    }

    /**
     * 绑定视图初始化触发器，监听 guideTrigger.triggerState 变化
     * */
    public void bindView(View decorView) {
        // Because of the null check, repeat calls do nothing: the source is added once and only
        // the first decor view passed in gets the trigger.
        if (guideTrigger == null) {
            guideTrigger = new GuideTrigger();
            // 监听 guideTrigger.triggerState 变化
            guideLiveData.addSource(guideTrigger.getTriggerLiveData(), v -> {
                if (v != null && v) {
                    Guide guide = resolveGuide();
                    if (guide != null) {
                        guideLiveData.setValue(guide);
                    }
                }
            });
            // 视图加载完毕初始化触发器
            guideTrigger.postTrigger(decorView);
        }
    }

    /** 重新分发当前状态 */
    public void notifyGuide() {
        if (guideLiveData.getValue() != null) {
            // Setting the current value again makes LiveData deliver it once more to active
            // observers; if nothing has been set yet, nothing is sent.
            guideLiveData.setValue(guideLiveData.getValue());
        }
    }

    public void resetGuideShown() {
        // apply() writes to disk asynchronously, but the in-memory preferences return false at
        // once for later isGuideShown calls.
        getPrefs(application.getApplicationContext()).edit().putBoolean(KEY_GUIDE_SHOWED, false).apply();
    }
}
