/*
 * Once registered with the Application as lifecycle callbacks, it forwards only activity creation
 * to the listener; every other callback is empty.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hands each newly created activity to the attach listener.
 */
public final class ActivityBinder implements Application.ActivityLifecycleCallbacks {

    public interface AttachListener {
        void attachApp(Activity act);
    }

    /**
     * Set once and never checked, so a null listener throws on the first created activity.
     */
    private final AttachListener listener;

    public ActivityBinder(AttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Runs for every creation, recreations included; the saved state is not passed on, so the
        // listener cannot tell a fresh activity from a restored one.
        listener.attachApp(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
