/*
 * Stores one string per key in a private SharedPreferences file. Saves and removals use apply(),
 * so reads see the new value at once while the disk write happens later.
 */
package com.dorratec.sdk.oss;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote file names of unfinished uploads, by local file path, so an upload resumes under the same
 * name.
 */
class OssData {
    private final SharedPreferences prefs;

    OssData(Context context) {
        prefs = context.getSharedPreferences("oss_data", Context.MODE_PRIVATE);
    }

    String getString(String key) {
        // Returns null for a key that was never saved or has been removed.
        return prefs.getString(key, null);
    }

    void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
