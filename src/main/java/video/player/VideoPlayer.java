/*
 * Contract for a video player tied to a RenderTextureView subtype E. It is prepared into a
 * RenderContainer of that type from PrepareParams, then controlled through start, pause, resume,
 * seekTo, reset and release. It reports through listener setters and exposes video sizes, render
 * view sizes and frame captures as Bitmaps.
 */
package video.player;

import android.graphics.Bitmap;
import android.view.Surface;

import androidx.annotation.NonNull;

import listener.ErrorListener;
import callback.PairCallback;
import listener.PlayListener;
import listener.ProgressListener;

public interface VideoPlayer<E extends RenderTextureView> {
    Bitmap captureFrame(int width, int height);

    Bitmap getCurrentBitmap();

    int getRenderViewHeight();

    int getRenderViewWidth();

    int getVideoHeight();

    int getVideoWidth();

    boolean isClosed();

    void pause();

    /**
     * The container's type parameter binds the player to the same render view type E.
     */
    void prepare2(RenderContainer<E> renderContainer, @NonNull PrepareParams prepareParams);

    void release();

    void reset();

    void setCompletionListener(PairCallback pairCallback);

    void setDataSource(String str);

    void setErrorListener(ErrorListener errorListener);

    void setPlayListener(PlayListener playListener);

    void setProgressListener(ProgressListener progressListener);

    void setRenderSize(int width, int height);

    void setSurface(@NonNull Surface surface);

    void setPauseDelay(int seconds);

    void start();

    void resume();

    void seekTo(int time);
}
