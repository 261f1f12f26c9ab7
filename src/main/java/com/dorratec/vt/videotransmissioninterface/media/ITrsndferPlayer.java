package com.dorratec.vt.videotransmissioninterface.media;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Player contract with MediaPlayer-style listeners. The error and info codes up to 902 use the
 * same values as android.media.MediaPlayer.
 */
public interface ITrsndferPlayer {

    /**
     * Separate negative error base that lies outside the MediaPlayer error values below.
     */
    int MEDIA_ERROR_IJK_PLAYER = -10000;


    int MEDIA_ERROR_UNKNOWN = 1;
    int MEDIA_ERROR_SERVER_DIED = 100;
    int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    int MEDIA_ERROR_IO = -1004;
    int MEDIA_ERROR_MALFORMED = -1007;
    int MEDIA_ERROR_UNSUPPORTED = -1010;
    int MEDIA_ERROR_TIMED_OUT = -110;

    int MEDIA_INFO_UNKNOWN = 1;
    int MEDIA_INFO_STARTED_AS_NEXT = 2;
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    /**
     * 10001 and the other codes above 10000 are extensions beyond the MediaPlayer info values.
     */
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    int MEDIA_INFO_NETWORK_BANDWIDTH = 703;

    int MEDIA_INFO_BAD_INTERLEAVING = 800;
    int MEDIA_INFO_NOT_SEEKABLE = 801;
    int MEDIA_INFO_METADATA_UPDATE = 802;

    int MEDIA_INFO_TIMED_TEXT_ERROR = 900;
    int MEDIA_INFO_UNSUPPORTED_SUBTITLE = 901;
    int MEDIA_INFO_SUBTITLE_TIMED_OUT = 902;

    int MEDIA_INFO_AUDIO_RENDERING_START = 10002;

    // private notification
    int MEDIA_INFO_VIDEO_DECODED_START = 10004;
    int MEDIA_INFO_OPEN_INPUT = 10005;
    int MEDIA_INFO_FIND_STREAM_INFO = 10006;
    int MEDIA_INFO_COMPONENT_OPEN = 10007;
    int MEDIA_INFO_VIDEO_SEEK_RENDERING_START = 10008;
    int MEDIA_INFO_AUDIO_SEEK_RENDERING_START = 10009;

    /**
     * Declared out of order. 10003 falls between AUDIO_RENDERING_START (10002) and
     * VIDEO_DECODED_START (10004).
     */
    int MEDIA_INFO_AUDIO_DECODED_START = 10003;
    int MEDIA_INFO_MEDIA_ACCURATE_SEEK_COMPLETE = 10100;

    /**
     * Custom error codes count down from Integer.MAX_VALUE, far from every code above. Offsets 0
     * to 7 are all taken, with offset 3 being AUDIO_ADTS_ERROR, declared last. The next free value
     * is Integer.MAX_VALUE - 8.
     */
    int VIDEO_FRAME_ERROR = Integer.MAX_VALUE;
    int SOCKET_TIME_OUT = Integer.MAX_VALUE - 1;
    int CODEC_ERROR = Integer.MAX_VALUE - 2;
    int AUDIO_CODEC_ERROR = Integer.MAX_VALUE - 4;
    int AUDIO_CODEC_STATE_ERROR = Integer.MAX_VALUE - 5;
    int AUDIO_PLAYER_ERROR = Integer.MAX_VALUE - 6;
    int AUDIO_PLAYER_STATE_ERROR = Integer.MAX_VALUE - 7;
    int AUDIO_ADTS_ERROR = Integer.MAX_VALUE - 3;

    void setOnPreparedListener(OnPreparedListener listener);


    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    /**
     * Sets the {@link SurfaceHolder} to use for displaying the video portion of the media.
     *
     * @param display the {@link SurfaceHolder} to use
     * @see #setSurface(Surface)
     */
    void setDisplay(SurfaceHolder display);

    /**
     * Sets the {@link Surface} to be used as the sink for the video portion of
     * the media.
     *
     * @param surface The {@link Surface} to be used for the video portion of
     *                the media.
     * @see #setDisplay(SurfaceHolder)
     */
    void setSurface(Surface surface);

    /**
     * Sets the data source path.
     *
     * @param path the path of the data you want to play
     */
    void setDataSource(String path) throws IOException;

    /**
     * Returns the width of the video.
     */
    int getVideoWidth();

    /**
     * Returns the height of the video.
     */
    int getVideoHeight();

    /**
     * Checks whether the player is playing.
     *
     * @return true if currently playing, false otherwise
     */
    boolean isPlaying();

    boolean isClosed();

    /**
     * Gets the current Video PTS in second.
     *
     * @return the Video PTS
     */
    double getVideoFramePts();

    /**
     * sets the width of screen
     */
    void setWidth(int width);

    /**
     * sets the height of screen
     */
    void setHeight(int height);

    /**
     * sets replay_udp_port
     */
    void setReplayPort(int port);

    /**
     * sets replay_udp_ip
     */
    void setReplayHost(String host);

    /**
     * recv udp port
     */
    void setRecvPort(int port);

    /**
     * sets discard_datagram
     */
    default void setDiscardDatagram(boolean discardDatagram) {
    }

    /**
     * Prepares the player for playback, asynchronously.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    void prepareAsync() throws IllegalStateException;

    /**
     * Pauses playback. Call start() to resume.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    void pause() throws IllegalStateException;

    /**
     * Starts or resumes playback.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    void start() throws IllegalStateException;

    /**
     * Stops playback.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    void stop() throws IllegalStateException;

    /**
     * Resets the player to its uninitialized state.
     */
    void reset();

    /**
     * Releases resources associated with this player.
     */
    void release();

    interface OnPreparedListener {
        void onPrepared(ITrsndferPlayer mp);
    }


    interface OnCompletionListener {

        void onCompletion(ITrsndferPlayer mp);
    }


    interface OnBufferingUpdateListener {

        void onBufferingUpdate(ITrsndferPlayer mp, int percent);
    }


    interface OnSeekCompleteListener {

        void onSeekComplete(ITrsndferPlayer mp);
    }


    interface OnVideoSizeChangedListener {

        void onVideoSizeChanged(ITrsndferPlayer mp, int width, int height);
    }

    /**
     * Return true when the error was consumed. AbstractTransferPlayer.notifyOnError passes this
     * result back to its caller.
     */
    interface OnErrorListener {


        boolean onError(ITrsndferPlayer mp, int what, int extra);
    }

    /**
     * Return true when the info event was consumed. AbstractTransferPlayer.notifyOnInfo passes it
     * back to its caller.
     */
    interface OnInfoListener {

        boolean onInfo(ITrsndferPlayer mp, int what, int extra);
    }
}
