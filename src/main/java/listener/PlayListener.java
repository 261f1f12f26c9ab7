/*
 * Receives one started notice, which carries no arguments.
 */
package listener;

public interface PlayListener {
    void onStarted();
}
