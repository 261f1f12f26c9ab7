/*
 * Shared base for the stream players. It holds the video and audio decoders, the output surface,
 * the pause and error flags, and the reported size and position, and adapts them to
 * BaseMediaPlayer. initVideo and initAudio build each decoder once, using a surface renderer for
 * MJPEG and a config decoder otherwise, and wire decoder callbacks to the player's notifications.
 * Decoded audio frames and audio format changes flow into the shared MediaRecorder. Subclasses
 * supply the source and its stop.
 */
package video.stream;

import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.audio.MediaUtil;
import app.log.AppLogger;
import app.recorder.MediaRecorder;

import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

import media.player.BaseMediaPlayer;

import video.CodecConfigDecoder;
import video.CodecDecoder;
import video.SurfaceRenderer;
import video.core.Codec;
import listener.BaseListener;

import java.io.IOException;

public abstract class VideoPlayerBase extends BaseMediaPlayer {

    public final VtStreamProtocol protocol;
    public long timestamp;
    public int videoWidth;
    public int videoHeight;
    public int renderHeight;
    public int renderWidth;

    /**
     * Null until initVideo runs; the size and position getters return 0 while it is null.
     */
    public Codec<? extends Codec<?, BaseListener>, BaseListener> mediaPlayer;
    public CodecDecoder audioPlayer;
    public Surface surface;
    /**
     * While true, subclasses drop incoming data instead of feeding the decoders.
     */
    public boolean paused;
    /**
     * Set by the matching decoder's error callback for codes -10101 and -10102; once both are set,
     * stopOnError stops the source.
     */
    public boolean audioError;
    public boolean videoError;

    public String mimeType;

    public VideoPlayerBase(boolean paused, @NonNull VtStreamProtocol protocol) {
        super(0);
        this.paused = paused;
        this.protocol = protocol;
    }

    /**
     * Only the data reaches the recorder, written as audio; the timestamp and flags are ignored.
     */
    public static void sendFrame(byte[] data, long timestamp, int flags) {
        MediaRecorder.Holder.getInstance().writeAudio(data);
    }

    public final void stopOnError() {
        if (audioError && videoError) {
            // Stops only when audio and video have both failed; a single failed decoder leaves the
            // other one running.
            stop();
        }
    }

    public void initAudio() {
        if (audioPlayer == null) {
            // Built only once, so a later call keeps the existing decoder. Its decoded frames go
            // through StreamFrameListener to the recorder as audio.
            audioPlayer = ((CodecDecoder) new CodecDecoder()
                    .setCallbackOnThread(true))
                    .setCallback(new BaseListener() {
                        @Override
                        public void onError(@Nullable String action, @Nullable Throwable throwable, int code) {
                            if (code == -10102
                                    || code == -10101) {
                                audioError = true;
                                stopOnError();
                            }
                            // Every audio error is reported, whether or not it is one of the two
                            // codes that mark audio as failed.
                            notifyError(INFO_ID_HIGH_C, 0);
                        }

                        @Override
                        public void onFormatChanged(@NonNull MediaFormat mf) {
                            // A new output format updates the recorder's audio sample rate and
                            // channel count.
                            configureAudioFormat(audioPlayer);
                        }

                    })
                    .setFrameCallback(new StreamFrameListener(0))
                    .setAsync(false);
        }
    }

    public void initVideo() {
        // Built only once; surface and mimeType are read only here, so set both before the first
        // call.
        if (mediaPlayer == null) {
            if (protocol == VtStreamProtocol.MJPEG) {
                mediaPlayer = new SurfaceRenderer();
            } else {
                mediaPlayer = new CodecConfigDecoder();
            }
            ((Codec) ((Codec) ((Codec) mediaPlayer.setName(mimeType)
                    .setCallbackOnThread(true))
                    .setCallback(new BaseListener() {
                        @Override
                        public void onError(@Nullable String action, @Nullable Throwable throwable, int code) {
                            if (code == -10102
                                    || code == -10101) {
                                videoError = true;
                                stopOnError();
                            }
                            notifyError(INFO_ID_HIGH_C, 0);
                        }

                        @Override
                        public void onRenderStart() {
                            notifyInfo(INFO_STARTED, 0);
                        }

                        @Override
                        public void onProgress(long timestamp, int width) {
                            // getCurrentPosition returns this timestamp.
                            VideoPlayerBase.this.timestamp = timestamp;
                        }

                        @Override
                        public void onFormatChanged(@NonNull MediaFormat mf) {
                            // Each format change records the decoded size and reports completion
                            // again.
                            videoHeight = MediaUtil.getIntOrDefault(mf, "height", 0);
                            videoWidth = MediaUtil.getIntOrDefault(mf, "width", 0);
                            notifyCompletion();
                        }
                    }))
                    .setOutputSurface(surface, true))
                    .setAsync(true);

        }
    }

    public void configureAudioFormat(CodecDecoder audioPlayer) {
        int rate = 0;
        int count = 0;
        if (audioPlayer != null) {
            rate = audioPlayer.getSampleRate();
            count = audioPlayer.getChannelCount();
        }
        // Recorder audio is enabled only when both the rate and the channel count are nonzero;
        // without a decoder both are 0, which disables it.
        MediaRecorder.Holder.getInstance()
                .setEnableAudio(rate != 0 && count != 0)
                .setChannelCount(count)
                .setSampleRate(rate);

        AppLogger.debug("sampleRate:%s,channels:%s", rate, count);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {

    }

    @Override
    public void setRenderHeight(int height) {
        this.renderHeight = height;
    }

    @Override
    public void setRenderWidth(int width) {
        renderWidth = width;
    }


    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }


    @Override
    public void setScreenOnWhilePlaying(boolean b) {
        this.paused = b;
    }


    @Override
    public int getVideoWidth() {
        if (mediaPlayer == null) {
            return 0;
        }
        return videoWidth;
    }


    @Override
    public int getVideoHeight() {
        if (mediaPlayer == null) {
            return 0;
        }
        return videoHeight;
    }


    @Override
    public boolean isPlaying() {
        // Playing means either decoder reports isWaitingState, so running audio alone counts as
        // playing.
        boolean videoRunning = mediaPlayer != null && mediaPlayer.isWaitingState();
        boolean audioRunning = audioPlayer != null && audioPlayer.isWaitingState();
        return videoRunning || audioRunning;
    }

    @Override
    public void seekTo(int msec) {

    }


    @Override
    public void pause() throws IllegalStateException {

    }


    @Override
    public double getCurrentPosition() {
        if (mediaPlayer == null) {
            return 0;
        }
        return timestamp;
    }


    @Override
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }


    @Override
    public void release() {
        // Null decoders are skipped, so release also works before either decoder was built.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        // Unlike reset, release also stops the source (a live stream's receiver, a file's reader)
        // and the shared recorder.
        stop();
        MediaRecorder.Holder.getInstance().stop();
    }

    @Override
    public void setDataSource(String path) throws IOException {

    }


}
