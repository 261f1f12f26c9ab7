/*
 * Receives one event that carries two integer codes, what and extra.
 */
package listener;

public interface ErrorListener {
    void onFrameStable(int what, int extra);
}
