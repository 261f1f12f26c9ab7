/*
 * Adds to the decoder a stored MIME type, taken from setName, setMimeType or setVideoType, and
 * render reports: after the base output handling, each non-empty buffer sends its presentation
 * time to onProgress, and the first one also sends onRenderStart.
 */
package video.base;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import listener.BaseListener;

/**
 * A video decoder: it knows its MIME type and reports rendering (onRenderStart on the first frame,
 * onProgress with each frame's time) to its listener.
 */
public abstract class AbstractVideoProcessor<T extends AbstractVideoProcessor<T, X>, X extends BaseListener> extends AbstractDecoder<T, X> {

    public String videoType;
    /**
     * Only ever set to true here, so onRenderStart fires at most once per instance.
     */
    public boolean renderStarted;

    @Override
    public T setVideoType(String videoType) {
        this.videoType = videoType;
        return self();
    }

    /**
     * The players name a video codec by the MIME type it decodes.
     */
    @Override
    public T setName(String codecName) {
        setVideoType(codecName);
        return super.setName(codecName);
    }

    /**
     * Accepts the MIME type under the name that the encoder's inputs use.
     */
    public T setMimeType(String mimeType) {
        return setVideoType(mimeType);
    }

    public T setSurface(android.view.Surface surface, boolean isOutputSurface) {
        return setOutputSurface(surface, isOutputSurface);
    }

    @Override
    public boolean processOutput(@NonNull MediaCodec codec, int outIndex, @NonNull MediaCodec.BufferInfo bufferInfo) throws Exception {
        boolean end = super.processOutput(codec, outIndex, bufferInfo);
        if (bufferInfo.size > 0) {
            // Copied to a local before posting, since the runnable runs later on the callback.
            long timestamp = bufferInfo.presentationTimeUs;
            if (!renderStarted) {
                renderStarted = true;
                runOnListener(() -> listener.onRenderStart());
            }
            // The second argument is always 0.
            runOnListener(() -> listener.onProgress(timestamp, 0));
        }
        return end;
    }

    public final void notifyFormatChanged(@NonNull MediaFormat format) {
        runOnListener(() -> listener.onFormatChanged(format));
    }
}
