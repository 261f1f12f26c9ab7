/*
 * Callbacks through which a recording reports its progress, its output path when finished, and any
 * failure.
 */
package media.api;

import androidx.annotation.Nullable;

public interface RecordListener {
    /**
     * The presentation time in microseconds of the sample just written, or -1 before its track is
     * known.
     */
    void onProgress(long presentationTimeUs);

    void onCompleted(String outputPath);

    void onError(@Nullable String message, @Nullable Throwable throwable, int code);
}
