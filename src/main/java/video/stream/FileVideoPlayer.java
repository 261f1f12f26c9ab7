/*
 * Plays the source at filePath through the decoder setup shared in VideoPlayerBase.
 * setSubtitlePath stores the path. prepare3 opens the source on an io thread and reports
 * completion or an error once the tracks are read. start builds the decoders and launches a
 * background loop that reads samples and routes them by track. stop connects to both background
 * tasks through the released flag and compositeDisposable: the read loop exits at its next check,
 * and the extractor is released.
 */
package video.stream;

import android.media.MediaFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import app.audio.MediaUtil;

import com.dorratec.format.demux.JMediaExtractor;
import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

import video.CodecDecoder;

import logging2.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FileVideoPlayer extends VideoPlayerBase {

    /**
     * Indexes of every video track; samples from these streams go to the video decoder, and any
     * other stream goes to the audio decoder when one exists.
     */
    public final List<Integer> videoTrackIndexes = new ArrayList<>();

    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public JMediaExtractor extractor;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public String filePath;
    /**
     * Set only by stop; once true, start does nothing and the read loop exits.
     */
    public boolean released;

    public FileVideoPlayer(boolean paused, @NonNull VtStreamProtocol protocol) {
        super(paused, protocol);
    }

    public final void openExtractor() {
        // Stays null for protocols other than TS and MJPEG, so setDataSource then receives a null
        // parameter.
        JMediaExtractor.OpenParam openParam = null;
        if (protocol == VtStreamProtocol.TS) {
            openParam = new JMediaExtractor.OpenParam
                    .Builder()
                    .analyzeDuration(1)
                    .maxAnalyzeDuration(5000000L)
                    .openSourceTimeOut(3000000)
                    .probeSize(51200 * 1000)
                    .maxDelay(30000)
                    .build();
        } else if (protocol == VtStreamProtocol.MJPEG) {
            openParam = new JMediaExtractor.OpenParam
                    .Builder()
                    .analyzeDuration(0)
                    .maxAnalyzeDuration(3000000L)
                    .openSourceTimeOut(3000000)
                    .probeSize(512 * 1024)
                    .maxDelay(30000)
                    .build();
        }

        extractor = JMediaExtractor.getInstance();
        extractor.initialize();
        extractor.setDataSource(filePath, openParam);
    }

    private void startFilePlayback() {
        String mimeType = MediaUtil.getStringOrDefault(videoFormat, MediaFormat.KEY_MIME, null);
        // A video track without a mime type is reported as an error, and nothing starts.
        if (TextUtils.isEmpty(mimeType)) {
            Logger2.info("图传视频流编码格式不支持");
            notifyError(INFO_ID_HIGH_A, 0);
            return;
        }

        // Stored before initVideo, which names the video codec after mimeType.
        this.mimeType = mimeType;
        initVideo();

        mediaPlayer.prepare()
                .start();

        if (audioFormat == null) {
            return;
        }

        // The audio decoder gets the audio track format read from the source, and is then prepared
        // and started.
        initAudio();
        ((CodecDecoder) ((CodecDecoder) audioPlayer.setFormat(audioFormat))
                .prepare())
                .start();
    }

    /**
     * Reads the track formats of the opened source: the video tracks' indexes are kept, the last
     * audio track's format is used.
     */
    private void readTracks(ObservableEmitter<Boolean> emitter) {
        openExtractor();
        int[] tracks = extractor.getMediaTracks();
        if (tracks != null) {
            for (int track : tracks) {
                MediaFormat format = extractor.getTrackFormat(track);
                String mime = MediaUtil.getStringOrDefault(format, MediaFormat.KEY_MIME, "");
                // With several video tracks, videoFormat ends as the last one's format, but every
                // index is kept.
                if (mime != null && mime.startsWith("video/")) {
                    videoFormat = format;
                    videoTrackIndexes.add(track);
                } else if (mime != null && mime.startsWith("audio/")) {
                    audioFormat = format;
                }
            }
            extractor.selectTrack(tracks);
        }
        // Emits true only when a video track was found; prepare3 turns false into an error.
        emitter.onNext(videoFormat != null);
        emitter.onComplete();
    }

    /**
     * Feeds each sample to the video or the audio decoder until stopped or the source ends. While
     * paused nothing is read, so playback resumes where it was paused.
     */
    private void readSamples(ObservableEmitter<Boolean> emitter) {
        // One 1 MiB direct buffer is cleared and reused for every sample; each sample is copied
        // into its own array before it is fed.
        ByteBuffer buffer = ByteBuffer.allocateDirect(1024 * 1024);
        while (!emitter.isDisposed() && !released) {
            // While paused, the loop polls every 10 ms without reading, so no sample is skipped.
            if (paused) {
                SystemClock.sleep(10);
                continue;
            }
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            // A negative size ends the loop and completes the emitter.
            if (size < 0) {
                break;
            }
            byte[] sample = new byte[size];
            buffer.get(sample);
            if (videoTrackIndexes.contains(extractor.getStreamIndex())) {
                if (!paused && !videoError) {
                    mediaPlayer.feed(sample);
                }
            } else if (audioPlayer != null && !paused && !audioError) {
                audioPlayer.feed(sample);
            }
        }
        emitter.onComplete();
    }

    @Override
    public void setSubtitlePath(String path) {
        filePath = path;
    }

    /**
     * Opens the source off the main thread and reports completion once its video track is known.
     */
    @Override
    public void prepare3() throws IllegalStateException {
        // Tracks are read on an io thread and the result is handled on the main thread; an
        // exception while opening also becomes an error.
        compositeDisposable.add(Observable.create(this::readTracks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    if (found) {
                        notifyCompletion();
                    } else {
                        notifyError(INFO_ID_HIGH_A, 0);
                    }
                }, e -> notifyError(INFO_ID_HIGH_A, 0)));
    }

    @Override
    public void start() throws IllegalStateException {
        // Needs prepare3 to have found a video format; a call while playing or after stop does
        // nothing.
        if (isPlaying() || released || videoFormat == null) {
            return;
        }
        startFilePlayback();
        // Samples are read on an io thread until stop or the end of the source; an exception while
        // reading is reported as an error.
        compositeDisposable.add(Observable.create(this::readSamples)
                .subscribeOn(Schedulers.io())
                .subscribe(value -> {
                }, e -> notifyError(INFO_ID_HIGH_A, 0)));
    }

    @Override
    public void stop() {
        released = true;
        compositeDisposable.clear();
        if (extractor != null) {
            extractor.release();
        }
    }

    @Override
    public boolean isClosed() {
        return released;
    }
}
