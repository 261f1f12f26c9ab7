/*
 * Receives one reset notice, which carries no arguments.
 */
package listener;

public interface ProgressListener {
    void onReset();
}
