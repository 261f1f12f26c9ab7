package app.permission;

/**
 * Only onGranted is required; onStart defaults to doing nothing.
 */
public interface PermissionCallback {

    void onGranted();

    default void onStart() {
    }

}
