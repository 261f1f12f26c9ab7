/*
 * Keeps one lazily created wrapper over the private "privacy_sp" preferences, exposing a single
 * boolean flag for whether the service terms changed, which reads false until set.
 */
package com.dorratec.terms;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

public class TermsPreferences {
    public static final String PREFS_NAME = "privacy_sp";
    public static final String KEY_SERVICE_TERMS_CHANGED = "service_terms_changed";

    public final SharedPreferences prefs;

    public static TermsPreferences getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final TermsPreferences INSTANCE = new TermsPreferences();

        public static TermsPreferences getInstance() {
            return INSTANCE;
        }
    }

    private TermsPreferences() {
        // Runs on first use of the holder, so AppContextHolder must already have a context by
        // then.
        prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isServiceTermsChanged() {
        return prefs.getBoolean(KEY_SERVICE_TERMS_CHANGED, false);
    }

    public void setServiceTermsChanged(boolean changed) {
        // apply writes to disk asynchronously, but the new value can be read from prefs at once.
        prefs.edit().putBoolean(KEY_SERVICE_TERMS_CHANGED, changed).apply();
    }
}
