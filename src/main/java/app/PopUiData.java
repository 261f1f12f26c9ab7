/*
 * Counts started minus stopped activities to tell whether any is visible, and remembers the last
 * resumed activity until it pauses. It does nothing until it is registered as the Application's
 * lifecycle callbacks.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Tracks the activity on top, so that code without a screen of its own can show UI on it.
 */
public final class PopUiData implements Application.ActivityLifecycleCallbacks {

    private static final PopUiData INSTANCE = new PopUiData();

    private Activity topActivity;
    /**
     * Stays above zero across screen changes: opening B from A starts B (count 2) before A stops
     * (count 1).
     */
    private int startedCount;

    public static PopUiData getInstance() {
        return INSTANCE;
    }

    /**
     * The resumed activity, or null when none is resumed or it is not a FragmentActivity.
     */
    @Nullable
    public FragmentActivity getTopActivity() {
        return topActivity instanceof FragmentActivity ? (FragmentActivity) topActivity : null;
    }

    /**
     * True while one of the app's activities is visible.
     */
    public boolean canShow(Context context) {
        // The context argument is not read; the answer comes from the count alone.
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Compared by identity, so pausing an activity other than the recorded one leaves the top
        // as it is.
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
