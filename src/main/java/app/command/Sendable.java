/*
 * Minimal contract for a frame that can be verified, serialized, cleared and activated.
 */
package app.command;

public interface Sendable {

    boolean verify(final byte[] data);

    byte[] getBytes();

    boolean isReady();

    void clear();

    void setActive(final boolean active);

}
