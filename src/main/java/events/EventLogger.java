/*
 * Sends changes of user state as a broadcast whose extras carry the state type, an error code, a
 * message and an optional Parcelable punishment record.
 */
package events;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.AppContextHolder;

/**
 * Tells the app about a change of the user's state through the "com.dorratec.user_state"
 * broadcast that BaseUserStateReceiver handles: 29 login, 30 login failed, 395 logout,
 * 396 offline, 397/398/576 state error, 886 punished.
 */
public class EventLogger {
    public static final String ACTION_USER_STATE = "com.dorratec.user_state";

    public static void post(int type) {
        // A plain state change is sent with code -1, no message and no punishment.
        logEvent(type, -1, null, null);
    }

    public static void logEvent(int type, int code, String message, Parcelable punish) {
        Context context = AppContextHolder.getInstance().getContext();
        Intent intent = new Intent(ACTION_USER_STATE);
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("param_type", type);
        intent.putExtra("param_error_code", code);
        intent.putExtra("param_error_message", message);
        intent.putExtra("param_punish", punish);
        context.sendBroadcast(intent);
    }
}
