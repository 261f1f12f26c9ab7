/*
 * Stateless singleton: get and getInstance return the same instance, and each getter asks
 * ContextProvider afresh, so the result is whatever that provider holds at call time.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.dorratec.common.ContextProvider;

/**
 * The application context under the name the app.* classes use; it reads {@link ContextProvider}.
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public Context getContext() {
        return ContextProvider.get().getContext();
    }

    /**
     * Returns exactly what getContext returns.
     */
    public Context getAppContext() {
        return getContext();
    }

    public Application getApplication() {
        return ContextProvider.get().getApplication();
    }
}
