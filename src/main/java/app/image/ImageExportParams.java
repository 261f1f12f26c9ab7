/*
 * Carries the settings for exporting an image: output width and height, compression format and
 * quality, file name and directory, and a callback. Source and target Uris are filled in after
 * construction through their setters.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageExportParams {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public Uri sourceUri, targetUri;
    public String fileName, directory;
    public ImageExportCallback callback;

    /**
     * sourceUri and targetUri are not constructor arguments; they stay null until setSourceUri and
     * setTargetUri are called. Callers reading them earlier must handle null.
     */
    public ImageExportParams(int width, int height, Bitmap.CompressFormat format, int quality, String fileName, String directory, ImageExportCallback callback) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.fileName = fileName;
        this.directory = directory;
        this.callback = callback;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public ImageExportCallback getCallback() {
        return callback;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDirectory() {
        return directory;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Can be called again at any time and replaces the earlier Uri without any check.
     */
    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public void setTargetUri(Uri targetUri) {
        this.targetUri = targetUri;
    }
}
