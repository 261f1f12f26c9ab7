/*
 * Contract for screens that hold bound texts; release frees them on fragment release.
 */
package app.textbinding;

/**
 * A screen that holds bound texts and lets them go when its fragments are released.
 */
public interface TextBindable {
    void release();
}
