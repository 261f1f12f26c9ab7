/*
 * Routes MediaPlayer errors to SplashFragment.onVideoError for the held fragment and reports every
 * error as handled.
 */
package app.splash2;

import android.media.MediaPlayer;

import com.dorratec.remote.splash.SplashFragment;

public final class SplashErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashFragment fragment;

    public SplashErrorListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SplashFragment.onVideoError(this.fragment, mediaPlayer, what, extra);
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
