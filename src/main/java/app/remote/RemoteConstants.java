/*
 * Ports and timing values shared by the remote classes; resolvePort falls back to CLIENT_PORT, and
 * runWithTimeout uses RETRY_DELAY_MS and MAX_RETRIES.
 */
package app.remote;

public final class RemoteConstants {
    public static final int SERVER_PORT = 6060;

    public static final int CLIENT_PORT = 6061;

    public static final int POLL_INTERVAL_MS = 1000;

    public static final int RETRY_DELAY_MS = 500;

    public static final int MAX_RETRIES = 3;

    public static final int TIMEOUT_MS = 8000;

    public static final int ALT_PORT = 7061;
}
