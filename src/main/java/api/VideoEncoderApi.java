/*
 * Chainable video encoder setup: frames come either as bytes through queueData or through the
 * surface from getInputSurface, which may be null.
 */
package api;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;

public interface VideoEncoderApi<T> {
    T queueData(@NonNull byte[] data);

    T setColorFormat(int colorFormat);

    T setInputSource(EncodeSettings dataSource);

    T setInputType(VideoEncoderInputType inputType);

    @Nullable
    Surface getInputSurface();
}
