/*
 * Owns one MediaPlayer2 at a time and ties it to a RenderView. Callers set the start position,
 * data source, surface and render view, then start() sets autoStart and tries to open a player;
 * opening only goes ahead once the render view's surface callback has supplied a holder. Opening
 * creates a LiveStreamPlayer for RAW streams or a FileVideoPlayer otherwise, registers the
 * listeners, applies settings, binds the holder and prepares. The completion listener moves state
 * to prepared and starts playback, while errors and info events go out through frameCallback and
 * infoListener. state records where the player is, and targetState records what was last
 * requested.
 */
package app.video.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

import listener.ErrorListener;
import callback.PairCallback;

import logging2.Logger2;

import media.player.MediaPlayer2;
import media.player.RenderView;

import render.PlaneSampler;

import video.stream.FileVideoPlayer;
import video.stream.LiveStreamPlayer;

public class VtMediaController {

    public String TAG = "VtPlay";

    /**
     * Set by the surface callback when the render view's surface appears and cleared when it is
     * destroyed; openPlayer does nothing while it is null.
     */
    public RenderView.RenderHolder surfaceHolder = null;
    /**
     * Replaced on each open and nulled when stopPlayer or releasePlayer succeeds; the guards
     * throughout read null as no player.
     */
    public MediaPlayer2 mediaPlayer = null;
    /**
     * Filled from the player by the size and completion listeners. init sets it to 0, and
     * setRenderView reapplies the view size only once both dimensions are positive.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Passed to the render view on each setRenderView; nothing in this class assigns it.
     */
    public int videoRotation;
    public boolean paused = false;
    /**
     * The last size given to setViewSize while a render view was bound; the size and completion
     * listeners reuse it when they resize the view themselves.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    public RenderView renderView;
    /**
     * When set, it receives the video dimensions instead of the controller resizing the view, and
     * it also stops the completion listener from starting playback.
     */
    public PairCallback sizeChangedListener;

    /**
     * Holds one of the STATE_ constants; of these, only PREPARED, STARTED and PAUSED count as a
     * usable player.
     */
    public int state = STATE_IDLE;
    /**
     * The requested state. releasePlayer(false) keeps it across a reopen, and it is written even
     * when the request could not be applied to the player.
     */
    public int targetState = STATE_IDLE;
    /**
     * Only start() sets it. Until then openPlayer returns early, so a surface that arrives before
     * start() does not open a player.
     */
    public boolean autoStart;
    public boolean hardwareDecode = true;
    public Context appContext;
    /**
     * Passed to mediaPlayer.seekTo in applySettings; -1 until setStartPosition is called.
     */
    public int startPosition = -1;
    public MediaPlayer2.OnPreparedListener bufferingCallback;
    /**
     * Receives player errors as onFrameStable(what, extra) through dispatchFrame.
     */
    public ErrorListener frameCallback;
    public Surface surface;
    /**
     * Read by createPlayer, but only for RAW streams.
     */
    public int decodeType;
    /**
     * Passed to setSubtitlePath in applySettings.
     */
    public String dataSource;
    public VtStreamProtocol protocol;
    /**
     * The outside listener that errorListener forwards every info event to.
     */
    public MediaPlayer2.OnInfoListener infoListener;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;

    /**
     * Resets the sizes and both states without releasing a current player. The application context
     * is kept because it is used later only to get the audio service.
     */
    public final void init(Context context, int decodeType, @NonNull VtStreamProtocol protocol) {
        this.appContext = context.getApplicationContext();
        this.decodeType = decodeType;
        this.protocol = protocol;
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.state = STATE_IDLE;
        this.targetState = STATE_IDLE;
    }

    public boolean isClosed() {
        if (null == mediaPlayer) {
            return true;
        }
        return mediaPlayer.isClosed();
    }

    public VtMediaController(Context context, int decodeType, @NonNull VtStreamProtocol protocol) {
        init(context, decodeType, protocol);
    }

    /**
     * Requires a player that has got past prepare. Calls made between openPlayer and the
     * completion callback, while state is still INITIALIZED, therefore fall through as invalid.
     */
    public final boolean isPlayerValid() {
        return mediaPlayer != null && state != STATE_ERROR && state != STATE_IDLE && state != STATE_INITIALIZED;
    }

    public boolean isPlayingNow() {
        return isPlayerValid() && mediaPlayer.isPlaying();
    }

    /**
     * Needs both a holder and a prior start(), so whichever of start() and the surface callback
     * happens second does the actual open. Any current player is released first, and targetState
     * is kept.
     */
    public final void openPlayer() {
        if (surfaceHolder == null || !autoStart) {
            return;
        }
        releasePlayer(false);
        // Audio focus is requested before the player exists; releasePlayer and stopPlayer abandon
        // it.
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (null != am) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        try {
            mediaPlayer = createPlayer();
            // The completion callback is what moves state to PREPARED and starts playback.
            mediaPlayer.setOnCompletionListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnErrorListener(errorForwarder);
            mediaPlayer.setOnInfoListener(errorListener);
            applySettings();
            attachSurface(mediaPlayer, surface, surfaceHolder);
            bindHolder(mediaPlayer, surfaceHolder);
            // State is marked initialized before prepare3, so isPlayerValid stays false until the
            // completion callback runs.
            state = STATE_INITIALIZED;
            mediaPlayer.prepare3();
        } catch (IllegalArgumentException ex) {
            state = STATE_ERROR;
            targetState = STATE_ERROR;
            errorForwarder.onError(mediaPlayer, 1, 0);
        }
    }

    /**
     * Reads the size from the player rather than from the arguments. If either dimension is 0 or
     * no render view is bound, nothing happens; otherwise the size goes to sizeChangedListener,
     * or, without one, the view is resized to the last stored view size.
     */
    public MediaPlayer2.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer2.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(MediaPlayer2 mp, int width, int height) {
            VtMediaController.this.videoWidth = mp.getVideoWidth();
            VtMediaController.this.videoHeight = mp.getVideoHeight();
            if (VtMediaController.this.videoWidth != 0 && VtMediaController.this.videoHeight != 0 && null != renderView) {
                if (sizeChangedListener != null) {
                    sizeChangedListener.onValuesChanged(videoWidth, videoHeight);
                } else {
                    renderView.setLayoutSize(viewWidth, viewHeight);
                }
            }

        }
    };
    /**
     * Registered as the completion listener. It always sets state to PREPARED and refreshes the
     * video size, and with no render view it stops there. If both dimensions are non-zero and
     * sizeChangedListener is set, it reports the size and returns without starting; otherwise it
     * resizes the view and calls startPlayer. Example: 1280x720 with a listener gives
     * onValuesChanged(1280, 720) and no start, while 0x0 with a listener falls through and starts.
     */
    public MediaPlayer2.OnCompletionListener preparedListener = new MediaPlayer2.OnCompletionListener() {
        public void onCompletion(MediaPlayer2 mp) {
            VtMediaController.this.state = STATE_PREPARED;
            VtMediaController.this.videoWidth = mp.getVideoWidth();
            VtMediaController.this.videoHeight = mp.getVideoHeight();
            if (null != renderView) {
                if (VtMediaController.this.videoWidth != 0 && VtMediaController.this.videoHeight != 0 && null != sizeChangedListener) {
                    sizeChangedListener.onValuesChanged(videoWidth, videoHeight);
                    return;
                }
                renderView.setLayoutSize(viewWidth, viewHeight);
                VtMediaController.this.startPlayer();
            }

        }
    };
    /**
     * Forwards each info event to infoListener when one is set, and always reports the event as
     * handled.
     */
    public MediaPlayer2.OnInfoListener errorListener = new MediaPlayer2.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer2 mp, int what, int extra) {
            if (null != infoListener) {
                infoListener.onInfo(mp, what, extra);

            }
            return true;
        }
    };

    /**
     * Used both as the player's error listener and by the catch blocks, so every error report ends
     * in dispatchFrame.
     */
    public MediaPlayer2.OnErrorListener errorForwarder = new PlayerErrorForwarder(this);

    /**
     * The default is the value at index 3, which is 3; setRenderView and bindRenderView pass it to
     * the render view.
     */
    public static final int[] ASPECT_RATIO_MODES = new int[]{0, 1, 2, 3, 4, 5};
    public int aspectRatioMode = ASPECT_RATIO_MODES[3];

    /**
     * Each method first checks that the holder belongs to the currently bound render view, so
     * events from a replaced view are only logged.
     */
    public RenderView.RenderCallback surfaceCallback = new RenderView.RenderCallback() {
        public void onSurfaceAvailable(@NonNull RenderView.RenderHolder holder, int format, int height) {
            if (holder.getRenderView() != renderView) {
                Logger2.e(TAG, "onSurfaceCreated: unmatched render callback\n");
            } else {
                // Keeping the holder here is what lets a later openPlayer go ahead.
                VtMediaController.this.surfaceHolder = holder;
                // If a player is already open, the new surface is rebound and the settings are
                // reapplied, which repeats the seek. Otherwise this is where the player opens,
                // provided start() has already run.
                if (mediaPlayer != null) {
                    applySettings();
                    attachSurface(mediaPlayer, surface, holder);
                    bindHolder(mediaPlayer, holder);
                } else {
                    openPlayer();
                }
            }
        }

        public void onSurfaceChanged(@NonNull RenderView.RenderHolder holder, int format, int w, int h) {
            if (holder.getRenderView() != renderView) {
                Logger2.e(TAG, "onSurfaceChanged: unmatched render callback\n");
            }

        }

        public void onSurfaceDestroyed(@NonNull RenderView.RenderHolder holder) {
            if (holder.getRenderView() != renderView) {
                Logger2.e(TAG, "onSurfaceDestroyed: unmatched render callback\n");
            } else {
                // The player is not released here. Only the holder is dropped, so openPlayer waits
                // until a new surface arrives.
                VtMediaController.this.surfaceHolder = null;
            }

        }
    };

    /**
     * Runs on every open and on every new surface, so the seek to startPosition repeats each time.
     */
    public final void applySettings() {
        if (null == mediaPlayer) {
            return;
        }
        mediaPlayer.setSubtitlePath(dataSource);
        // Receives -1 when setStartPosition was never called.
        mediaPlayer.seekTo(startPosition);
    }

    /**
     * Does nothing unless the player, the surface given through setSurface and the holder are all
     * present; if they are, it hands that surface to the holder.
     */
    public final void attachSurface(MediaPlayer2 mp, Surface surface, RenderView.RenderHolder holder) {
        if (null != mp && null != surface && holder != null) {
            holder.setSurface(surface);
        }
    }

    /**
     * The holder is not null-checked. Its callers pass a holder that openPlayer or the surface
     * callback has already ensured is non-null.
     */
    public final void bindHolder(MediaPlayer2 mp, RenderView.RenderHolder holder) {
        if (mp == null) {
            return;
        }
        holder.setMediaPlayer(mp);
    }

    /**
     * Static so PlayerErrorForwarder can call it with its controller. The error codes reach
     * frameCallback.onFrameStable unchanged, and the result is always true.
     */
    public static boolean dispatchFrame(VtMediaController controller, MediaPlayer2 mp, int what, int extra) {
        ErrorListener frameCallback = controller.frameCallback;
        if (null != frameCallback) {
            frameCallback.onFrameStable(what, extra);
        }
        return true;
    }

    public boolean isHardwareDecode() {
        return hardwareDecode;
    }

    /**
     * RAW streams use decodeType; every other protocol ignores it. The paused flag is read only
     * here, at creation.
     */
    public final MediaPlayer2 createPlayer() {
        if (protocol == VtStreamProtocol.RAW) {
            return new LiveStreamPlayer(decodeType, paused, protocol);
        }
        return new FileVideoPlayer(paused, protocol);
    }

    /**
     * Only a valid player that is playing gets paused, but targetState becomes PAUSED in every
     * case. An IllegalStateException sets both states to error and is reported through
     * errorForwarder.
     */
    public void pausePlayback() {
        try {
            // The player is paused and the state marked paused.
            if (isPlayerValid() && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.state = STATE_PAUSED;
            }
            this.targetState = STATE_PAUSED;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            state = STATE_ERROR;
            targetState = STATE_ERROR;
            errorForwarder.onError(mediaPlayer, 1, 0);
        }

    }

    /**
     * Does not stop the current player. It sets the flag that createPlayer reads on the next open
     * and passes true to setScreenOnWhilePlaying; resume reverses both.
     */
    public void pause() {
        this.paused = true;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setScreenOnWhilePlaying(true);
        }

    }

    public void start() {
        autoStart = true;
        openPlayer();
    }

    /**
     * Clears every listener slot on the player so no callbacks arrive during teardown; with no
     * player it does nothing.
     */
    public void detachListeners() {
        if (null == mediaPlayer) {
            return;
        }
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnSeekCompleteListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnInfoListener(null);
    }

    /**
     * Calls reset, then release. targetState is cleared only when asked, which lets openPlayer
     * reopen without losing it. Any exception is printed and swallowed; if one occurs before the
     * field is nulled, the player reference and state stay as they were.
     */
    public void releasePlayer(boolean resetTargetState) {
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.state = STATE_IDLE;
                if (resetTargetState) {
                    this.targetState = STATE_IDLE;
                }

                AudioManager am = (AudioManager) this.appContext.getSystemService(Context.AUDIO_SERVICE);
                if (null != am) {
                    am.abandonAudioFocus(null);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

    }

    public void resume() {
        this.paused = false;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setScreenOnWhilePlaying(false);
        }

    }

    /**
     * Returns 0.0 when no player exists; otherwise it passes on the player's own value.
     */
    public double getCurrentPosition() {
        if (this.mediaPlayer == null) {
            return 0.0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Stops the player before releasing it. Only IllegalStateException is caught; in that case the
     * player stays referenced with both states set to error, so a later releasePlayer can still
     * reset and release it.
     */
    public void stopPlayer() {
        if (null != this.mediaPlayer) {
            try {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.state = STATE_IDLE;
                this.targetState = STATE_IDLE;
                AudioManager am = (AudioManager) this.appContext.getSystemService(Context.AUDIO_SERVICE);
                if (null != am) {
                    am.abandonAudioFocus(null);
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
                state = STATE_ERROR;
                targetState = STATE_ERROR;
                errorForwarder.onError(mediaPlayer, 1, 0);
            }
        }

    }

    /**
     * state becomes STARTED before start() is called, and the render view size is passed first, so
     * a render view must be bound whenever the player is valid. targetState is set to STARTED even
     * when nothing was started.
     */
    public void startPlayer() {
        try {
            if (isPlayerValid()) {
                this.state = STATE_STARTED;
                mediaPlayer.setRenderWidth(renderView.getRenderViewWidth());
                mediaPlayer.setRenderHeight(renderView.getRenderViewHeight());
                mediaPlayer.start();
            }
            this.targetState = STATE_STARTED;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            state = STATE_ERROR;
            targetState = STATE_ERROR;
            errorForwarder.onError(mediaPlayer, 1, 0);
        }

    }

    @Nullable
    public Bitmap getCurrentFrame() {
        if (renderView != null) {
            return renderView.getCurrentBitmap();
        }
        return null;
    }

    @Nullable
    public Bitmap getBitmap(int width, int height) {
        if (renderView != null) {
            return renderView.snapshot(width, height);
        }
        return null;
    }

    public void setBufferingCallback(MediaPlayer2.OnPreparedListener callback) {
        this.bufferingCallback = callback;
    }

    public void setFrameCallback(ErrorListener callback) {
        this.frameCallback = callback;
    }

    public void setInfoListener(MediaPlayer2.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setSizeChangedListener(PairCallback sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    /**
     * With an open player, this binds the new view's holder, reports the player's size to
     * sizeChangedListener or reapplies the stored view size, and sets the aspect ratio;
     * setRenderView then swaps the views. Because setViewSize runs before the swap, it acts on the
     * previously bound view, if there is one.
     */
    public void bindRenderView(PlaneSampler renderView) {
        if (null != mediaPlayer) {
            renderView.getSurfaceHolder().setMediaPlayer(mediaPlayer);
            if (sizeChangedListener != null) {
                sizeChangedListener.onValuesChanged(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            }else{
                setViewSize(viewWidth, viewHeight);
            }
            renderView.setAspectRatio(aspectRatioMode);
        }
        setRenderView(renderView);
    }

    /**
     * The old view's callback is removed first so its surface events stop reaching this
     * controller, and passing null only unbinds. The stored view size is reapplied only once both
     * video dimensions are known, and the callback is added after the rest of the setup.
     */
    public final void setRenderView(RenderView renderView) {
        if (this.renderView != null) {
            this.renderView.removeRenderCallback(surfaceCallback);
            this.renderView = null;
        }

        if (renderView != null) {
            this.renderView = renderView;
            renderView.setAspectRatio(this.aspectRatioMode);
            if (videoWidth > 0 && videoHeight > 0) {
                setViewSize(viewWidth, viewHeight);
            }

            this.renderView.addRenderCallback(surfaceCallback);
            this.renderView.setVideoRotation(videoRotation);
        }

    }

    /**
     * With no render view bound, the sizes are not stored either, so a size given before binding
     * is lost.
     */
    public void setViewSize(int viewWidth, int viewHeight) {
        if (this.renderView != null) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            this.renderView.setLayoutSize(viewWidth, viewHeight);
        }
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    /**
     * Throws NullPointerException when no render view is bound, and getRenderWidth does the same.
     */
    public int getRenderViewHeight() {
        return renderView.getRenderViewHeight();
    }

    public int getRenderWidth() {
        return renderView.getRenderViewWidth();
    }

    /**
     * Stays 0 until a size or completion callback has run.
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }
}
