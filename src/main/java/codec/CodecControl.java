/*
 * Lifecycle contract shared by codecs: single-bit state codes plus chainable control calls that
 * return the implementing type through self.
 */
package codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CodecControl<T extends CodecControl<T>> {
    /**
     * Each state is a distinct bit, from 1 up to 32.
     */
    int STATE_UNINITIALIZED = 1;
    int STATE_PREPARED = 1 << 1;
    int STATE_STARTED = 1 << 2;
    int STATE_RUNNING = 1 << 3;
    int STATE_PAUSED = 1 << 4;
    int STATE_RELEASED = 1 << 5;

    int getStatus();

    T prepare();

    /**
     * awake codec from pause
     */
    T wake();

    T start();

    T pause();

    T stop();

    @Retention(RetentionPolicy.SOURCE)
    @interface StateDef { }

    T self();
}
