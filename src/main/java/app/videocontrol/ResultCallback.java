/*
 * Single-method callback that delivers one step's typed result to its caller.
 */
package app.videocontrol;

/**
 * Gets the result of one step of opening the video link.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
