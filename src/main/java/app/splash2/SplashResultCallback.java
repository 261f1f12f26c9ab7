/*
 * Hands a repository or task result back to the held SplashFragment by calling onResultReceived.
 */
package app.splash2;

import com.dorratec.remote.splash.SplashFragment;

import callback.ResultCallback;

public final class SplashResultCallback implements ResultCallback {
    public final SplashFragment fragment;

    public SplashResultCallback(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onResult(Object result) {
        // The result object is ignored; the fragment is only told that some result arrived.
        this.fragment.onResultReceived();
    }
}
