/*
 * Wraps an ExoPlayer in a FrameLayout, with a TextureView under an ImageView cover of the same
 * size. prepare() creates the player lazily and is called by setVideoPath; it attaches the player
 * to the texture and the shared listener. loopPlay is stored, so a repeat setting made before the
 * player exists is applied when it is made. The listener hides the cover at the first rendered
 * frame and forwards playback errors. release frees the player, so a later prepare or setVideoPath
 * builds a new one.
 */
package com.dorratec.zyplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * A video view on media3's ExoPlayer: a texture for the picture and a cover image shown until the
 * first frame. prepare() makes the player, setVideoPath() loads the video.
 */
public class ExoVideoView extends FrameLayout implements Player {

    public final TextureView textureView;
    public final ImageView coverView;
    @Nullable
    public ExoPlayer player;
    @Nullable
    public OnEventListener errorListener;
    public boolean loopPlay;

    public final androidx.media3.common.Player.Listener playerListener = new androidx.media3.common.Player.Listener() {
        @Override
        public void onRenderedFirstFrame() {
            // Once hidden here, the cover comes back only through setShowCover.
            coverView.setVisibility(View.GONE);
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            if (errorListener != null) {
                // The player's error code is passed as what and 0 as extra. The listener's return
                // value is not used.
                errorListener.onEvent(ExoVideoView.this, error.errorCode, 0);
            }
        }
    };

    public ExoVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        coverView = new ImageView(context);
        // The cover starts hidden. It is added after the texture, so it draws on top.
        coverView.setVisibility(View.GONE);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This view has no playback controls.
     */
    public void setMediaControllerDefault(boolean useController) {
    }

    public void prepare() {
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.setVideoTextureView(textureView);
            player.addListener(playerListener);
            // Applies a loop setting made before the player existed.
            setLoopPlay(loopPlay);
        }
    }

    public void setLoopPlay(boolean loopPlay) {
        this.loopPlay = loopPlay;
        if (player != null) {
            // REPEAT_MODE_ONE repeats the current item without end.
            player.setRepeatMode(loopPlay ? androidx.media3.common.Player.REPEAT_MODE_ONE
                    : androidx.media3.common.Player.REPEAT_MODE_OFF);
        }
    }

    public void setOnErrorListener(@Nullable OnEventListener listener) {
        this.errorListener = listener;
    }

    public void setCoverScaleType(ImageView.ScaleType scaleType) {
        coverView.setScaleType(scaleType);
    }

    public void setCoverDrawableId(@DrawableRes int drawableId) {
        coverView.setImageResource(drawableId);
    }

    public void setShowCover(boolean showCover) {
        coverView.setVisibility(showCover ? View.VISIBLE : View.GONE);
    }

    public void setVideoPath(String path) {
        // prepare() does nothing when a player exists, so the same player is reused and its media
        // item replaced.
        prepare();
        player.setMediaItem(MediaItem.fromUri(path));
        // This only loads the media. Playback starts with start(), because the player's
        // play-when-ready flag is off by default.
        player.prepare();
    }

    public void start() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int positionMs) {
        player.seekTo(positionMs);
    }

    public int getCurrentPosition() {
        // The position is a long in milliseconds narrowed to int. Positions beyond
        // Integer.MAX_VALUE ms, about 24.8 days, overflow.
        return (int) player.getCurrentPosition();
    }


    /**
     * Releases the player; with clearCover the cover is hidden too.
     */
    public void release(boolean clearCover) {
        if (player != null) {
            // The listener is removed before release, so no callbacks reach this view afterwards.
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        if (clearCover) {
            coverView.setVisibility(View.GONE);
        }
    }
}
