/*
 * Routes MediaPlayer info events to SplashFragment.onVideoInfo for the held fragment and reports
 * every event as handled.
 */
package app.splash2;

import android.media.MediaPlayer;

import com.dorratec.remote.splash.SplashFragment;

public final class SplashInfoListener implements MediaPlayer.OnInfoListener {
    public final SplashFragment fragment;

    public SplashInfoListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        SplashFragment.onVideoInfo(this.fragment, mediaPlayer, what, extra);
        // Returning true marks the info event as handled, whatever its what and extra codes are.
        return true;
    }
}
