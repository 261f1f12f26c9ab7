/*
 * Reports only whether an image load succeeded or failed, with no details.
 */
package image.blur;

public interface ImageLoadCallback {
    void onSuccess();

    void onFailure();
}
