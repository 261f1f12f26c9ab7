/*
 * Plain holder for a recording source: callers assign the public fields directly, and the getters
 * return them as they are, with no check on which one is set.
 */
package api;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

/**
 * The source of a FILE_DATA recording: a path, an asset descriptor or a uri.
 */
public class EncodeSettings {
    public String path;
    public AssetFileDescriptor assetFileDescriptor;
    public Uri uri;

    public String getPath() {
        return path;
    }

    public AssetFileDescriptor getAssetFileDescriptor() {
        return assetFileDescriptor;
    }

    public Uri getUri() {
        return uri;
    }
}
