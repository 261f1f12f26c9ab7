/*
 * Sends breadcrumbs, custom keys and exceptions to Firebase Crashlytics, and mirrors them to
 * Logger2 when loggingEnabled is true. Every key and every tagged message gets the tmp_ prefix
 * before either destination sees it. The Crashlytics call happens regardless of loggingEnabled,
 * which gates only the local copy.
 */
package app.logging;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import logging2.Logger2;

public class CrashLogger {
    /**
     * Off by default, since a static boolean starts false. It affects only the Logger2 output.
     */
    public static boolean loggingEnabled;
    public final static String KEY_PREFIX = "tmp_";

    @NonNull
    public static FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public static void logTagged(String tag, @NonNull String txt) {
        // Example: tag net and txt timeout give "tmp_net, timeout", the same text for the local
        // log and the Crashlytics breadcrumb.
        String s = String.format("%s%s, %s", KEY_PREFIX, tag, txt);
        logDebug(s);
        FirebaseCrashlytics.getInstance().log(s);
    }

    public static void logDebug(@NonNull String txt) {
        if (loggingEnabled) {
            Logger2.log(txt);
        }
    }

    public static void logKeyValue(@NonNull String key, @NonNull Object value) {
        if (loggingEnabled) {
            Logger2.log("key=%s, value=%s", key, value);
        }
    }

    public static void logException(@NonNull Throwable throwable) {
        if (loggingEnabled) {
            Logger2.logThrowable(throwable);
        }
    }

    public static void recordException2(Throwable throwable) {
        logException(throwable);
        // Logs locally first, then records the exception as a non-fatal report in Crashlytics.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void setDoubleKey(String key, double value) {
        String s = KEY_PREFIX + key;
        logKeyValue(s, value);
        FirebaseCrashlytics.getInstance().setCustomKey(s, value);
    }

    public static void setFloatKey(String key, float value) {
        String s = KEY_PREFIX + key;
        logKeyValue(s, value);
        FirebaseCrashlytics.getInstance().setCustomKey(s, value);
    }

    public static void setIntKey(String key, int value) {
        String s = KEY_PREFIX + key;
        logKeyValue(s, value);
        FirebaseCrashlytics.getInstance().setCustomKey(s, value);
    }

    public static void setLongKey(String key, long value) {
        String s = KEY_PREFIX + key;
        logKeyValue(s, value);
        FirebaseCrashlytics.getInstance().setCustomKey(s, value);
    }

    public static void setObjectKey(String key, @NonNull Object o) {
        // String.valueOf turns the object into its toString text, so the key is stored with a
        // string value.
        setStringKey(key, String.valueOf(o));
    }

    public static void setStringKey(String key, @NonNull String value) {
        String s = KEY_PREFIX + key;
        logKeyValue(s, value);
        FirebaseCrashlytics.getInstance().setCustomKey(s, value);
    }

    public static void setBooleanKey(String key, boolean value) {
        String s = KEY_PREFIX + key;
        logKeyValue(s, value);
        FirebaseCrashlytics.getInstance().setCustomKey(s, value);
    }

    public static void setAllKeys(Map<String,Object> keys) {
        CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
        // Each value is stored as its String.valueOf text, so numbers and booleans lose their
        // type, and a null value becomes the text null.
        keys.forEach((key, value) -> {
            String s = KEY_PREFIX + key;
            logKeyValue(s, value);
            builder.putString(s, String.valueOf(value));
        });
        // All keys are sent in one setCustomKeys call after the loop, not one call per entry.
        FirebaseCrashlytics.getInstance().setCustomKeys(builder.build());
    }
}
