/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served from Maven
 * Central), written from CrashLogger's calls. There is no crash-report service here: the breadcrumb
 * log, the custom keys and the recorded exceptions are kept in memory for the running app and go
 * to the debug log.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final Map<String, Object> customKeys = new LinkedHashMap<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        logs.add(message);
        Timber.tag("Crashlytics").d(message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Timber.tag("Crashlytics").w(throwable);
    }

    public void setCustomKey(String key, boolean value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, double value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, float value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, int value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, long value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, String value) {
        putKey(key, value);
    }

    public synchronized void setCustomKeys(CustomKeysAndValues keysAndValues) {
        customKeys.putAll(keysAndValues.keysAndValues);
    }

    private synchronized void putKey(String key, Object value) {
        customKeys.put(key, value);
    }
}
