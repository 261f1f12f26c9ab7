/*
 * Holds a static init() whose body is empty, so calling it has no effect.
 */
package app.recorder;

public final class MediaUtils {
    public static void init() {

    }
}
