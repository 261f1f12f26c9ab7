/*
 * Static holder of the Application. init stores it, and get returns the holder or throws.
 * getContext gives the application context, so callers never hold on to an activity through it.
 */
package com.dorratec.common;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for code that has no context of its own. The Application fills it once in
 * onCreate through {@link #init(Application)}.
 */
public final class ContextProvider {

    private static volatile ContextProvider sInstance;

    private final Application mApplication;

    private ContextProvider(Application application) {
        mApplication = application;
    }

    public static void init(Application application) {
        // Each call replaces the holder, so a second init swaps the stored Application.
        sInstance = new ContextProvider(application);
    }

    public static ContextProvider get() {
        // Any use before init fails here with IllegalStateException, rather than with a null
        // pointer further on.
        if (sInstance == null) {
            throw new IllegalStateException("ContextProvider.init was not called");
        }
        return sInstance;
    }

    public Context getContext() {
        return mApplication.getApplicationContext();
    }

    public Application getApplication() {
        return mApplication;
    }
}
