/*
 * Re-encodes compressed video frames. Byte arrays offered to a queue are fed to a decoder that
 * renders onto an OutputSurface. Each decoded image is drawn through the InputSurface into the
 * encoder's input surface with a rewritten timestamp, and encoded output goes to the callback.
 * Setters must be called before start(), because the codecs and surfaces are built by prepare() on
 * the io thread inside the runnable. pause() and resume() park and wake the loop on this object's
 * monitor, and stop() makes the loop exit after its current pass, release everything and report
 * completion.
 */
package com.dorratec.vt.vtplayer.mediarecod;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.dorratec.vt.videotransmissioninterface.mediarecod.callback.OnEncoderCoreCallback;
import com.dorratec.vt.vtplayer.mediarecod.gl.InputSurface;
import com.dorratec.vt.vtplayer.mediarecod.gl.OutputSurface;
import com.dorratec.vt.vtplayer.util.MediaCodecUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;

/**
 * 视频编码器
 */
class VideoEncoderCore {

    private VideoEncoderRunnable mVideoEncoderRunnable;

    private String mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
    private int mWidth = 1920;
    private int mHeight = 1080;
    private int mFps = 24;
    private int mBitRate = 16000000;
    /**
     * I-frame interval in seconds passed as KEY_I_FRAME_INTERVAL; its setter rejects only negative
     * values, so 0 is accepted.
     */
    private int mFrameInterval = 1;

    /**
     * Null until a positive capture rate is set; when set it goes into the format and determines
     * mSpeed.
     */
    private Double mCaptureRate;
    /**
     * Ratio mFps / mCaptureRate; output timestamps are divided by it when it differs from 1.
     */
    private double mSpeed = 1.0;
    private boolean mPause;

    private InputSurface mInputSurface;
    private OutputSurface mOutputSurface;
    private MediaCodec mEncoder;
    private MediaCodec mDecoder;

    private OnEncoderCoreCallback mCallback;

    /**
     * 视频队列
     */
    private final ConcurrentLinkedQueue<byte[]> mVideoFrameQueue = new ConcurrentLinkedQueue<>();
    /**
     * Microseconds between output frames, 1000000 / mFps in integer math; 24 fps gives 41666.
     */
    private long mPerDuration;

    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public void setSize(int width, int height) {

        if (width <= 0 || height <= 0) {
            return;
        }

        mWidth = width;
        mHeight = height;
    }

    public void setFps(int fps) {

        if (fps <= 0) {
            return;
        }

        mFps = fps;
    }

    /**
     * 设置I帧间隔 默认一秒
     */
    public void setIFrameInterval(int frameInterval) {

        if (frameInterval < 0) {
            return;
        }

        mFrameInterval = frameInterval;
    }

    public void setBitRate(int bitRate) {

        if (bitRate <= 0) {
            return;
        }

        mBitRate = bitRate;
    }

    public void setCaptureRate(double captureRate) {

        if (Double.compare(captureRate, 0) <= 0) {
            return;
        }

        mCaptureRate = captureRate;
    }

    public void offerData(byte[] data) {
        mVideoFrameQueue.offer(data);
    }

    public void setCallback(OnEncoderCoreCallback callback) {
        mCallback = callback;
    }

    /**
     * Called from VideoEncoderRunnable.run(), so codecs and surfaces are created on the io thread
     * that then runs the loop.
     */
    private void prepare() throws IOException, IllegalStateException {

        createEncodeCodec();

        mPause = false;
    }

    /**
     * Each call builds a new runnable, which creates fresh codecs and surfaces when it runs; a
     * previous subscription is disposed first.
     */
    public void start() {

        mDisposable.clear();

        Disposable disposable = Observable.just(mVideoEncoderRunnable = new VideoEncoderRunnable())
                .doOnNext(VideoEncoderRunnable::run)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();

        mDisposable.add(disposable);
    }

    public void pause() {
        mPause = true;
    }

    public void resume() {
        mPause = false;
        synchronized (this) {
            notifyAll();
        }
    }

    public void stop() {
        try {
            if (mEncoder != null) {
                mEncoder.signalEndOfInputStream();
            }
        } catch (Exception ignored) {
        }

        if (mVideoEncoderRunnable != null) {
            // Ends the loop after its current pass; frames still queued are dropped by release().
            mVideoEncoderRunnable.signalRelease();
        }

        // Wakes a paused loop, whose wait condition also checks isVideoEOS.
        synchronized (this) {
            notifyAll();
        }
    }

    private class VideoEncoderRunnable implements Runnable {

        private volatile boolean isVideoEOS;

        final long TIMEOUT_US = 1000;

        private final MediaCodec.BufferInfo mDecoderBufferInfo = new MediaCodec.BufferInfo();

        private final MediaCodec.BufferInfo mEncoderBufferInfo = new MediaCodec.BufferInfo();

        /**
         * Running output timestamp in microseconds, advanced by mPerDuration per decoded output
         * buffer; the decoder's own timestamps are discarded.
         */
        private long currentPts;

        @Override
        public void run() {

            try {

                prepare();

                doEncode();
            } catch (Exception e) {

                // Failures in prepare() or the loop release whatever exists and are reported
                // instead of propagating.
                release();

                if (mCallback != null) {
                    mCallback.onEncodeFailure("视频编码异常", e);
                }
            }
        }

        public void doEncode() throws InterruptedException {

            // Returns without onEncodeCompleted when either codec is missing.
            if (mEncoder == null || mDecoder == null) {
                return;
            }

            while (!isVideoEOS) {

                synchronized (VideoEncoderCore.this) {
                    while (mPause && !isVideoEOS) {
                        VideoEncoderCore.this.wait();
                    }
                }

                //获取解码器的输入缓冲区索引
                int inputBufferId = mDecoder.dequeueInputBuffer(TIMEOUT_US);

                // An empty queue still uses the input buffer with a zero-length submission; its
                // wall-clock timestamp is replaced on output.
                if (inputBufferId >= 0) {

                    ByteBuffer inputBuffer = mDecoder.getInputBuffer(inputBufferId);

                    byte[] data = mVideoFrameQueue.poll();
                    int length = data == null ? 0 : data.length;

                    if (inputBuffer != null && length > 0) {
                        inputBuffer.put(data);
                    }

                    mDecoder.queueInputBuffer(inputBufferId, 0, length, System.nanoTime() / 1000, 0);
                }

                // 取出解码后的帧，渲染到编码器的输入 surface

                int index = mDecoder.dequeueOutputBuffer(mDecoderBufferInfo, TIMEOUT_US);

                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // A decoder format change restarts the output timeline at 0.
                    currentPts = 0;
                }

                if (index >= 0) {

                    // Example: at 24 fps frames get 0, 41666, 83332 µs; with capture rate 48,
                    // mSpeed is 0.5 and these become 0, 83332, 166664.
                    mDecoderBufferInfo.presentationTimeUs = currentPts;

                    if (mSpeed < 1.0 || mSpeed > 1.0) {
                        // When playback speed is not 1, the running timestamp divided by mSpeed
                        // is assigned instead.
                        mDecoderBufferInfo.presentationTimeUs = (long) (currentPts / mSpeed);
                    }

                    currentPts += mPerDuration;
                    // Only buffers with data are rendered; currentPts has already advanced either
                    // way.
                    boolean doRender = (mDecoderBufferInfo.size != 0);
                    mDecoder.releaseOutputBuffer(index, doRender);

                    if (doRender) {
                        // Waits for the decoded frame, draws it into the encoder surface, stamps
                        // it in nanoseconds (µs * 1000) and submits it.
                        mOutputSurface.awaitNewImage();
                        mOutputSurface.drawImage();
                        mInputSurface.setPresentationTime(mDecoderBufferInfo.presentationTimeUs * 1000);
                        mInputSurface.swapBuffers();
                    }

                    if ((mDecoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        mEncoder.signalEndOfInputStream();
                    }
                }

                index = mEncoder.dequeueOutputBuffer(mEncoderBufferInfo, TIMEOUT_US);

                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && mCallback != null) {
                    mCallback.onEncodeOutputFormatChanged(mEncoder.getOutputFormat());
                }

                if (index >= 0) {

                    final ByteBuffer outputBuffer = mEncoder.getOutputBuffer(index);
                    //bufferInfo可以获得PPS & SPS数据
                    if (mCallback != null) {

                        if ((mEncoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            // Codec config data (SPS/PPS) is blanked so it is not delivered as a
                            // frame.
                            mEncoderBufferInfo.size = 0;
                        }

                        if (mEncoderBufferInfo.size != 0 && !isVideoEOS) {
                            mCallback.onEncodeOutputBufferAvailable(outputBuffer, mEncoderBufferInfo);
                        }
                    }

                    // Each dequeued encoder buffer is returned whether or not it was delivered.
                    mEncoder.releaseOutputBuffer(index, false);
                }
            }

            release();

            if (mCallback != null) {
                mCallback.onEncodeCompleted();
            }
        }

        private void signalRelease() {
            isVideoEOS = true;
        }

        /**
         * The codecs are nulled after release; the surface fields keep their references.
         */
        private void release() {

            Timber.e("释放编码的资源------------");

            if (mDecoder != null) {
                mDecoder.release();
                mDecoder = null;
            }

            if (mInputSurface != null) {
                mInputSurface.release();
            }

            if (mOutputSurface != null) {
                mOutputSurface.release();
            }

            if (mEncoder != null) {
                mEncoder.release();
                mEncoder = null;
            }

            mVideoFrameQueue.clear();
        }
    }

    /**
     * 创建编码器
     */
    private void createEncodeCodec() throws IOException, IllegalStateException {

        // Example: mFps 24 with capture rate 12 gives mSpeed 2.0, halving output timestamps.
        if (mCaptureRate != null) {
            mSpeed = mFps / mCaptureRate;
            Timber.d("mSpeed:%s", mSpeed);
        }

        //创建指定类型的MediaFormat
        final MediaFormat format = MediaFormat.createVideoFormat(mimeType, mWidth, mHeight);

        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);

        if (mCaptureRate != null) {
            format.setFloat(MediaFormat.KEY_CAPTURE_RATE, (float) (double) mCaptureRate);
        }

        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);

        //设置颜色格式为COLOR_FormatSurface，因为它的输入是一个Surface
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

        format.setInteger(MediaFormat.KEY_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);

        format.setInteger(MediaFormat.KEY_LEVEL,
                MediaCodecInfo.CodecProfileLevel.AVCLevel41);

        //关键帧间隔时间
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mFrameInterval);

        mEncoder = MediaCodec.createEncoderByType(mimeType);
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        // The input surface is created after configure and before start, the order MediaCodec
        // requires for surface input.
        Surface encodeSurface = mEncoder.createInputSurface();
        mEncoder.start();
        mInputSurface = new InputSurface(encodeSurface);
        mInputSurface.makeCurrent();
        mOutputSurface = new OutputSurface();

        // The decoder renders into the OutputSurface's surface, which feeds drawImage().
        mDecoder = MediaCodecUtil.crateVideoDecoder(mimeType, mOutputSurface.getSurface(), null);
        mDecoder.start();

        mPerDuration = 1000000 / mFps;
    }

    public void setVideoType(int videoType) {
        // 0 selects H.264; any other value selects HEVC.
        mimeType = videoType == 0 ? MediaFormat.MIMETYPE_VIDEO_AVC : MediaFormat.MIMETYPE_VIDEO_HEVC;
    }

}
