/*
 * Runnable base with a volatile released flag, which another thread sets through signalRelease to
 * ask the running loop to end.
 */
package codec;

import app.log.AppLogger;

public abstract class SignalRunnable implements Runnable {
    public volatile boolean released;

    public void signalRelease() {
        AppLogger.debug("signalRelease--------");
        released = true;
    }
}
