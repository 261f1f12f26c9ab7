package app.permission;

/**
 * Only onGranted is required; onStart, onDenied and onPreviouslyDenied default to doing nothing.
 */
public interface PermissionCallback {

    void onGranted();

    default void onStart() {
    }

    /** The user denied the request. */
    default void onDenied() {
    }

    /** The permission was denied before, so no new request is made. */
    default void onPreviouslyDenied() {
    }

}
