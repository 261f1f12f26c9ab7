/*
 * Attach listener that passes each attached activity to App.adjustUCropWindow. Both constructors
 * do nothing.
 */
package app.main;

import android.app.Activity;

import app.ActivityBinder;

import com.dorratec.remote.App;

public final class ActivityAppBinder implements ActivityBinder.AttachListener {
    @Override
    public final void attachApp(Activity act) {
        App.adjustUCropWindow(act);
    }

    public ActivityAppBinder() {

    }

    public ActivityAppBinder(int i) {
    }
}
