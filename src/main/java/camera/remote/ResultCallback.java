/*
 * Receives one mapped reply value; CameraClient calls it only through notifyCallback.
 */
package camera.remote;

public interface ResultCallback<T> {
    void onResult(T result);
}
