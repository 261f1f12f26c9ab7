package app.media;

import app.log.AppLogger;

/**
 * Tries to maintain a steady frame rate.  Call the waitForFrame() method after outputting each frame.
 * This class has no relation to the codec-- it's just playing games with System.nanoTime().
 */
public class SpeedController {
    public static final String TAG = "SpeedController";
    public static final boolean DEBUG = false;

    public static final long MICROS_PER_SECOND = 1000000L;
    // System time, in microseconds, of the current frame.
    public long wallClockUs;
    // Presentation time, in microseconds, of the current frame.
    public long virtualTimeUs;

    // Fixed frame time, in microseconds; 0 means the presentation timestamps are used.
    public long frameDeltaUs;

    // For speed control.
    public double speed = 1;

    /**
     * Blocks the calling thread until the frame is due. It must be called once per output frame,
     * in order.
     */
    public void waitForFrame(long presentationTimeUs) {
        long now;
        long virtualDeltaUs = frameDeltaUs;
        if(virtualDeltaUs == 0) {
            // Only timestamps are scaled by speed. For example, at speed 2 a timestamp of
            // 1,000,000 becomes 500,000. A fixed frameDeltaUs ignores speed.
            presentationTimeUs = (long) (presentationTimeUs / speed);
        }

        // A wallClockUs of 0 means not started. The first frame only anchors both clocks and never
        // waits, and reset restores this state.
        if (wallClockUs == 0) {
            // First frame.
            now = System.nanoTime() / 1000L;
            wallClockUs = now;
            virtualTimeUs = presentationTimeUs;
            return;
        }

        if (virtualDeltaUs == 0) {
            // No fixed frame rate specified, use the presentation time stamps.
            virtualDeltaUs = presentationTimeUs - virtualTimeUs;
        }

        // Backward timestamps give no wait. Gaps over 10 s are cut to 5 s, so a 12 s gap waits
        // only 5 s.
        if (virtualDeltaUs < 0) {
            AppLogger.warn(TAG, "Weird, video times went backward");
            virtualDeltaUs = 0;
        } else if (virtualDeltaUs == 0) {
            AppLogger.info(TAG, "Warning: current frame and previous frame had same timestamp");
        } else if (virtualDeltaUs > 10000000L) {
            AppLogger.info(TAG, "Inter-frame pause was "+(virtualDeltaUs/ MICROS_PER_SECOND)+
                    "sec, capping at 5 sec");
            virtualDeltaUs = 5000000L;
        }

        long nextEarlyStartUs;
        long sleepTimeDeltaUs;
        long st = wallClockUs + virtualDeltaUs;
        // Waiting stops 100 µs before the target, so the thread tends to wake slightly early
        // rather than late.
        while ((now = System.nanoTime() / 1000L) < st - 100) {
            nextEarlyStartUs = st - now;
            // Each sleep is capped at 500 ms, and the loop rechecks the clock after every sleep.
            if (nextEarlyStartUs > 500000) {
                // Limit wait to 500ms
                nextEarlyStartUs = 500000;
            }
            // Splits the wait into milliseconds and nanoseconds for Thread.sleep. For example,
            // 1,234 µs becomes sleep(1, 234000).
            sleepTimeDeltaUs = nextEarlyStartUs % 1000;
            try {
                // An interrupt does not end the wait; the loop keeps waiting until the target
                // time.
                Thread.sleep(nextEarlyStartUs / 1000, (int) sleepTimeDeltaUs * 1000);
            } catch (InterruptedException ie) {
            }
        }

        // Advance times using calculated time values, not actual.
        wallClockUs += virtualDeltaUs;
        // Both clocks advance by the computed delta, not the measured one, so lateness on one
        // frame shortens the next wait instead of accumulating.
        virtualTimeUs += virtualDeltaUs;
    }

    public void reset() {
        virtualTimeUs = 0;
        wallClockUs = 0;
        frameDeltaUs = 0;
    }

    public void setFps(int fps) {
        // For example, 30 fps gives 33,333 µs. An fps of 0 throws ArithmeticException.
        frameDeltaUs = MICROS_PER_SECOND / fps;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
