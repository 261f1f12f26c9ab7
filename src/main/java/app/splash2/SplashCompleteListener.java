/*
 * Marks the held SplashFragment as ready to draw once the task it is registered with reports
 * completion.
 */
package app.splash2;

import com.dorratec.common.util.TaskUtils;
import com.dorratec.remote.splash.SplashFragment;

public final class SplashCompleteListener implements TaskUtils.OnCompleteListener {
    public final SplashFragment fragment;

    public SplashCompleteListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onComplete() {
        // This only flips the flag; any drawing it gates is decided inside SplashFragment.
        this.fragment.preDrawReady = true;
    }
}
