/*
 * Contract for an object exposing a view of type T that can be released.
 */
package video.player;

public interface Renderable<T> {
    T getView();

    void release();
}
