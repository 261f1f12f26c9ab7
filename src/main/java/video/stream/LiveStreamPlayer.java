/*
 * Plays a live stream delivered by a VideoReceiver, feeding its video and audio callbacks into the
 * decoders from VideoPlayerBase and into the shared MediaRecorder. prepare3 calls start, which
 * builds the decoders and starts the receiver once both render dimensions are nonzero. The video
 * decoder is started when codec config arrives or after 600 frames. A config change can replace
 * the video decoder.
 */
package video.stream;

import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.audio.MediaCodecHelper;
import app.log.AppLogger;
import app.log.MediaConstants;
import app.recorder.MediaRecorder;
import app.stream.VideoReceiver;

import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

import video.CodecDecoder;
import codec.BaseCodec;
import app.callback.AudioCallback;
import app.callback.H264Sink;

import java.io.IOException;

/**
 * 包含音频、视频码流的播放器。
 *
 */
public class LiveStreamPlayer extends VideoPlayerBase {

    /**
     * While true, non-key video frames are dropped; it is cleared by the first key frame or by
     * startPlayback.
     */
    public boolean needKeyFrame;
    public volatile boolean started = false;
    public volatile int frameCount = 0;
    public final VideoReceiver streamReceiver;
    public final H264Sink videoCallback = new H264Sink() {

        @Override
        public void onError(@Nullable String action, @Nullable Throwable throwable, int code) {
            // Any video error releases the whole player; only code 10402 is also reported.
            release();
            if (code == 10402) {
                notifyError(INFO_ID_HIGH_B, 0);
            }
        }

        @Override
        public void onData(@NonNull byte[] data) {
            frameCount++;
            // Starts the decoder after 600 frames even without codec config; later calls do
            // nothing once started is true.
            if (frameCount > 600) {
                startPlayback();
            }

            if (needKeyFrame) {
                boolean key = VideoReceiver.isKeyFrame(data);
                if (!key) {
                    return;
                }
                needKeyFrame = false;
            }
            if (!paused && !videoError) {
                mediaPlayer.feed(data);
                MediaRecorder.Holder.getInstance().writeVideo(data);
            }

        }

        public void onRenderStart() {
        }

        @Override
        public void onCodecConfig(byte[] config, byte[] sps, byte[] pps) {
            MediaRecorder.Holder.getInstance().setConfigData(config, sps, pps);

            // When updateConfig returns true, the decoder is rebuilt: mediaPlayer is nulled so
            // initVideo makes a new one, and started is cleared so startPlayback below prepares
            // and starts it.
            boolean shouldRestart = mediaPlayer.updateConfig(config, sps, pps);
            if (shouldRestart) {
                BaseCodec oldCodec = mediaPlayer;
                if (oldCodec != null) {
                    oldCodec.stop();

                    needKeyFrame = true;
                    started = false;
                    mediaPlayer = null;
                    initVideo();
                    mediaPlayer.updateConfig(config, sps, pps);
                }
            }

            startPlayback();
        }
    };
    public final AudioCallback audioCallback = new AudioCallback() {

        @Override
        public void onError(@Nullable String action, @Nullable Throwable throwable, int code) {

        }

        @Override
        public void onFormat(int sampleRate, int channelCount, byte[] audioSpecificConfig) {
            // Builds an AAC format from the stream's sample rate, channel count and config, then
            // configures, prepares and starts the existing audio decoder with it.
            MediaFormat format = MediaCodecHelper.createAacFormat("audio/mp4a-latm", sampleRate, channelCount, audioSpecificConfig);
            AppLogger.debug("audioformat:%s", format.toString());
            ((CodecDecoder) ((CodecDecoder) audioPlayer.setFormat(format))
                    .prepare())
                    .start();
        }

        @Override
        public void onData(@NonNull byte[] data) {
            if (!paused && !audioError) {
                audioPlayer.feed(data);
            }
        }
    };

    public LiveStreamPlayer(int decodeType, boolean paused, @NonNull VtStreamProtocol protocol) {
        super(paused, protocol);

        // An unknown decodeType falls back to video/avc.
        mimeType = MediaConstants.getMimeType(decodeType);
        if (mimeType == null) {
            mimeType = "video/avc";
        }
        streamReceiver = new VideoReceiver();
        // Written to a static field of VideoReceiver, so it is shared by every receiver.
        VideoReceiver.mimeType = mimeType;
    }

    @Override
    public void configureAudioFormat(CodecDecoder audioPlayer) {
        // Recorder audio stays off for live streams, unlike the base version, which enables it
        // from the decoder's rate and channels.
        MediaRecorder.Holder.getInstance().setEnableAudio(false);
    }

    public final void startPlayback() {
        if (!started) {
            mediaPlayer.prepare();
            mediaPlayer.start();
            started = true;
            // Also clears needKeyFrame, so once the decoder has started no frame waits for a key
            // frame.
            needKeyFrame = false;
        }
    }

    public final void startStream() {

        initVideo();

        // Frames wait for a key frame until the decoder is started.
        needKeyFrame = true;

        initAudio();

        configureAudioFormat(audioPlayer);

        streamReceiver.setAudioCallback(audioCallback);
        streamReceiver.setVideoCallback(videoCallback);
        streamReceiver.start();
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean b) {
        // Sets paused; while true, received video and audio are dropped instead of fed.
        this.paused = b;
    }

    @Override
    public void setDataSource(String path) throws IOException {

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
    public void pause() throws IllegalStateException {

    }

    @Override
    public void prepare3() throws IllegalStateException {
        // Completion is reported right away, whether or not start found a nonzero render size.
        start();
        notifyCompletion();
    }

    @Override
    public void start() throws IllegalStateException {
        if (!isPlaying()) {
            // Starts only after setRenderHeight and setRenderWidth have set nonzero values.
            // Otherwise this does nothing.
            if (renderWidth != 0 && renderHeight != 0) {
                startStream();
            }
        }
    }


    @Override
    public void stop() {
        streamReceiver.stop();
    }

    @Override
    public void setSubtitlePath(String path) {
        streamReceiver.setReceivePath(path);
    }

    @Override
    public void seekTo(int msec) {
        // The millisecond value is handed to the receiver's setReplayPort.
        streamReceiver.setReplayPort(msec);
    }

    @Override
    public boolean isClosed() {
        return streamReceiver.isConnected();
    }

}
