/*
 * Re-encodes video frames produced by a decoding input. setInputType picks a raw-data or
 * file-based input, and start runs an EncodeLoop on an RxJava io thread. That loop builds an
 * encoder fed through an EGL surface, plus a renderer whose surface receives the input's output.
 * It then repeatedly pulls one frame, draws it into the encoder with its timestamp, and drains
 * encoded output. The state value must be 2 for a codec to start, becomes 4 once the pipeline
 * exists and 8 while looping.
 */
package media.encoder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.SignalRunnable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;

import api.EncodeSettings;
import api.VideoEncoderApi;

import encoding.BaseEncoder;
import encoding.EncoderListener;

import gles.EglInputSurface;
import gles.SurfaceRenderer;

import media.codec.VideoCodec;

import app.log.AppLogger;

import io.reactivex.disposables.Disposable;

import video.CodecConfigDecoder;

public class VideoEncoder extends BaseEncoder<VideoEncoder, EncoderListener>
    implements VideoEncoderApi<VideoEncoder> {

    /**
     * Passed to a RawDataInput when setInputType(RAW_DATA) creates it, so setParameterSets must be
     * called before that.
     */
    public byte[] vpsBytes, spsBytes, ppsBytes;
    public SurfaceRenderer renderer;
    public EglInputSurface eglSurface;
    public EncoderInput input;
    public EncodeLoop encodeLoop;
    public EncodeSettings dataSource;
    public Disposable disposable;

    public VideoEncoder() {
    }

    /**
     * Source of frames for the encoder; dequeueOutput returns the info for one frame, with size 0
     * when none came out this round.
     */
    public interface EncoderInput<T> {
        MediaCodec.BufferInfo dequeueOutput() throws Exception;

        T feed(@NonNull byte[] data);

        T prepare();

        T start();

        T setMimeType(String mimeType);

        T setSurface(@Nullable Surface surface, boolean isOutputSurface);

        T setDataSource(String path, AssetFileDescriptor assetFd, Uri uri);

        T stop();

        void release();
    }

    @SuppressLint("MissingSuperCall")
    @Override public VideoEncoder start() {
        // A fresh loop for each start; the base start is not called, and preparation is deferred
        // to startInputSurfacePipeline on the io thread.
        encodeLoop = new EncodeLoop();
        if (disposable != null) disposable.dispose();
        disposable = Observable.just(encodeLoop)
            .doOnNext(new RunnableConsumer())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe();

        return self();
    }

    @Override public boolean feedInputBuffer(@NonNull MediaCodec codec, int index)
        throws Exception {
        // The index argument is ignored; one frame is pulled from the input per call, and the
        // returned end-of-stream flag becomes the loop's inputDone.
        if (input == null) return false;
        MediaCodec.BufferInfo info = input.dequeueOutput();
        // Zero size means the input produced no frame this round, so nothing is drawn; at end of
        // stream only the end signal is sent to the encoder.
        boolean endOfStream = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
        if (info.size == 0) {
            if (endOfStream) codec.signalEndOfInputStream();
            return endOfStream;
        }
        // The renderer waits and draws before the timestamp is set and the buffers swapped, so
        // each frame reaches the encoder with the input's presentation time.
        renderer.awaitFrame();
        renderer.drawFrame();
        eglSurface.setPresentationTime(info.presentationTimeUs * 1_000L); // micro -> nanos
        eglSurface.swapBuffers();
        if (endOfStream) codec.signalEndOfInputStream();
        return endOfStream;
    }

    @Override public VideoEncoder self() {return this;}

    @Override public VideoEncoder queueData(@NonNull byte[] data) {
        if (input == null) return self();
        // Data arriving before the pipeline has set state to 4 is dropped, not buffered.
        if (state < 4) return self();
        input.feed(data);
        return self();
    }

    /**
     * Does nothing, so the format and codec are built later in startInputSurfacePipeline on the
     * encode thread.
     */
    @SuppressLint("MissingSuperCall")
    @Override public VideoEncoder prepare() {
        return self();
    }

    /**
     * Returns false when no input type was chosen or no codec exists, and the loop then ends
     * without encoding.
     */
    public final boolean startInputSurfacePipeline() {
        if (input == null) return false;
        format = createSurfaceInputFormat();
        super.prepare();
        // Taken after super.prepare and before the codec starts, the order MediaCodec requires for
        // an input surface.
        Surface eglSurfacePipe = codec.createInputSurface();
        startCodecIfReady(codec, state);
        if (codec == null) return false;
        state = 4;
        eglSurface = new EglInputSurface(eglSurfacePipe);
        // The EGL context becomes current on this thread, so the draws and swaps in
        // feedInputBuffer must run here too, as they do inside EncodeLoop.
        eglSurface.makeCurrent();
        renderer = new SurfaceRenderer();
        // The input decodes using the encoder's own name as its MIME type and outputs to the
        // renderer's surface.
        input.setMimeType(name);
        input.setSurface(renderer.getSurface(), true);
        input.prepare();
        input.start();
        return true;
    }

    /**
     * Decodes data passed on by queueData; it has no file source, so setDataSource returns null.
     */
    public class RawDataInput extends CodecConfigDecoder
        implements VideoEncoder.EncoderInput {
        public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        @Override public CodecConfigDecoder setDataSource(String path,
                                                          AssetFileDescriptor assetFd, Uri uri) {
            return null;
        }

        @SuppressLint("MissingSuperCall")
        @Override public CodecConfigDecoder start() {
            VideoEncoder.this.startCodecIfReady(codec, state);
            if (codec == null) return self();
            state = 4;
            return this;
        }

        private boolean feedEmptyInput() throws Exception {
            // The base call's result is discarded, so end of stream reaches the encoder only
            // through the flags of the dequeued output.
            super.feedInputBuffer(codec, -1);
            return false;
        }

        private MediaCodec.BufferInfo readOutputBuffer() throws Exception {
            // Reset first so that when no buffer is ready, or a negative status code comes back,
            // the caller sees size 0 and no stale flags.
            info.set(0, 0, 0L, 0);
            int outputIndex = codec.dequeueOutputBuffer(info, 1000L);
            if (outputIndex >= 0) {
                super.processOutput(codec, outputIndex, info);
            }
            return info;
        }

        @Override public MediaCodec.BufferInfo dequeueOutput() throws Exception {
            feedEmptyInput();
            return readOutputBuffer();
        }
    }

    /**
     * Decodes the path, asset descriptor or URI given by setInputSource and renders decoded frames
     * out of the codec.
     */
    public class FileDataInput extends VideoCodec implements VideoEncoder.EncoderInput {
        public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        public FileDataInput() {
            setCallbackOnThread(false);
        }

        @Override public VideoCodec prepare() {
            EncodeSettings dataSource = VideoEncoder.this.dataSource;
            // Without setInputSource this throws on the encode thread, outside runEncodeLoop's
            // error handling.
            if (dataSource == null) {
                throw new IllegalArgumentException(
                    "inputDataType:FILE_DATA,"
                        + "setInputDataSource must not be null");
            }
            setDataSource(dataSource.getPath(), VideoEncoder.this.dataSource.getAssetFileDescriptor(),
                VideoEncoder.this.dataSource.getUri());
            return (VideoCodec) super.prepare();
        }

        @Override public VideoCodec feed(@NonNull byte[] data) {
            return null;
        }

        @SuppressLint("MissingSuperCall")
        @Override public VideoCodec start() {
            VideoEncoder.this.startCodecIfReady(codec, state);
            if (codec == null) return self();
            state = 4;
            return this;
        }

        public final boolean feedInput() throws Exception {
            return super.feedInputBuffer(codec, -1);
        }

        public final MediaCodec.BufferInfo readOutputBuffer() throws Exception {
            info.set(0, 0, 0L, 0);
            int outputIndex = codec.dequeueOutputBuffer(info, 1000L);
            if (outputIndex >= 0) {
                // Only real buffer indices are rendered; status codes leave info at size 0, which
                // feedInputBuffer treats as no frame.
                renderOutputBuffer(codec, info, outputIndex);
            }
            return info;
        }

        @Override public MediaCodec.BufferInfo dequeueOutput() throws Exception {
            feedInput();
            return readOutputBuffer();
        }
    }

    @Override public VideoEncoder setInputSource(EncodeSettings dataSource) {
        this.dataSource = dataSource;
        return self();
    }

    @Override public VideoEncoder setInputType(VideoEncoderInputType inputType) {
        // Any other value leaves input unchanged, and a null type throws NullPointerException.
        switch (inputType) {
            case RAW_DATA:
                input = new RawDataInput();
                ((RawDataInput) input).updateConfig(vpsBytes, spsBytes, ppsBytes);
                break;
            case FILE_DATA:
                input = new FileDataInput();
                break;
        }
        return self();
    }

    public void setParameterSets(byte[] vpsBytes, byte[] spsBytes, byte[] ppsBytes) {
        this.vpsBytes = vpsBytes;
        this.spsBytes = spsBytes;
        this.ppsBytes = ppsBytes;
    }

    public class EncodeLoop extends SignalRunnable {
        /**
         * stopRequested is set by an end-of-stream output buffer, and inputDone by feedInputBuffer
         * reporting end of input, after which no more frames are fed.
         */
        public boolean stopRequested;
        public boolean inputDone;
        public boolean firstFrameSeen;
        public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        @Override public void run() {
            // If the pipeline cannot be built the loop never starts and no finished callback is
            // posted.
            if (!startInputSurfacePipeline()) return;
            runEncodeLoop();
        }

        public final void runEncodeLoop() {
            // Runs only after the pipeline has set state to 4, then marks it 8 for the rest of the
            // loop.
            if (codec == null || input == null || state != 4) return;
            state = 8;
            try {
                // Each pass feeds at most one frame and drains at most one output buffer, and each
                // dequeue waits up to 1 ms.
                while (!stopRequested && !released) {
                    VideoEncoder.this.waitWhilePaused();
                    if (!inputDone) {
                        inputDone = feedInputBuffer(codec, -1);
                    }

                    int outputIndex = 0;
                    outputIndex = codec.dequeueOutputBuffer(info, 1_000L);
                    switch (outputIndex) {
                        case MediaCodec.INFO_TRY_AGAIN_LATER:
                            break;
                        case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                            MediaFormat outputFormat = codec.getOutputFormat();
                            AppLogger.debug("encoder format----%s", outputFormat);
                            onFormatChanged(outputFormat);
                            if (callback != null) {
                                postToCallback(() -> callback.onOutputFormatChanged(outputFormat));
                            }
                            break;
                    }
                    if (outputIndex >= 0) {
                        processOutput(codec, outputIndex, info);
                        stopRequested = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        if (!firstFrameSeen) {
                            firstFrameSeen = true;
                            if (callback != null && !released) {
                                postToCallback(() -> callback.onFirstFrame());
                            }
                        }

                        if (callback != null && !released) {
                            postToCallback(() -> callback.onFrameEncoded(info.presentationTimeUs, info.flags));
                        }
                    }
                }
                VideoEncoder.this.release();
                if (callback != null) {
                    postToCallback(() -> {
                        callback.onEncodeFinished();
                    });
                }
            } catch (InterruptedException ignore) {
                VideoEncoder.this.release();
            } catch (Exception e) {
                // Other failures are reported with code -11002 and end the loop by setting
                // released and stopRequested instead of calling release.
                reportError("error on codec running", e, -11002);
                released = true;
                stopRequested = true;
            }
        }
    }

    /**
     * Starts codec only when the given state is 2, and otherwise warns and returns; a start
     * failure is reported with code -10101, not rethrown.
     */
    public final void startCodecIfReady(MediaCodec codec, int state) {
        if (state != 2) {
            AppLogger.warn("prepare first");
            return;
        }
        if (codec != null) {
            try {
                codec.start();
            } catch (Exception e) {
                reportError("codec start error", e, -10101);
            }
        }
    }

    @Override public VideoEncoder stop() {
        // The loop is signalled and its subscription disposed before the input and the base are
        // stopped.
        if (encodeLoop != null) encodeLoop.signalRelease();
        if (disposable != null) disposable.dispose();
        if (input != null) input.stop();

        return super.stop();
    }

    @Override public void release() {
        // The base class is released first, then the input decoder, then the renderer and the EGL
        // surface it draws into.
        super.release();
        if (input != null) input.release();
        if (renderer != null) renderer.release();
        if (eglSurface != null) eglSurface.release();
    }
}
