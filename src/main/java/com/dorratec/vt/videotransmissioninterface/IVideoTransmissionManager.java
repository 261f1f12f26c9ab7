/*
 * Declares the controls of a video receiver tied to a BasePlayerView's render view. prepare takes
 * the view and a PrepareParams, and start, pause, resume, reset and release drive playback. Four
 * listener setters report preparation, errors, the start of rendering and background timeouts.
 * Size, snapshot, port, path and surface accessors sit beside these, and all behaviour lives in
 * implementations.
 */
package com.dorratec.vt.videotransmissioninterface;

import android.graphics.Bitmap;
import android.view.Surface;

import com.dorratec.vt.videotransmissioninterface.callback.OnBackgroundTimeoutListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnErrorListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnPreparedListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnRenderingStartListener;

public interface IVideoTransmissionManager<E extends AbstractTextureView> {

    void prepare(BasePlayerView<E> playerView, PrepareParams prepareParams);

    void start();

    void reset();

    /**
     * 自行控制释放时确保调用
     */
    void release();

    void pause();

    void resume();

    Bitmap getCurrentBitmap();

    Bitmap getCurrentBitmap(int reqWidth, int reqHeight);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnBackgroundTimeoutListener(OnBackgroundTimeoutListener listener);

    int getRenderViewWidth();

    int getRenderViewHeight();

    void setRenderViewSize(int width, int height);

    int getVideoWidth();

    int getVideoHeight();

    void setReplayPort(int port);

    void setSurface(Surface surface);

    void setVideoPath(String path);

    void setPauseUntilRestartPeriod(int timeout);

    boolean isClosed();
}
