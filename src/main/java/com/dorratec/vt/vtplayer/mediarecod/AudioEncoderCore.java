/*
 * Encodes raw PCM byte arrays into AAC on a background thread. Callers set sample rate, channel
 * count and bit rate. They then call prepare(), which picks and configures an encoder, and
 * start(), which starts the codec and runs an AudioRunnable on the RxJava io scheduler.
 * offerData() pushes frames into a lock-free queue that the runnable drains into codec input
 * buffers, and encoded output, format changes, completion and failure go out through the callback.
 * pause() and resume() park and wake the loop on this object's monitor, and stop() lets the loop
 * drain and finish.
 */
package com.dorratec.vt.vtplayer.mediarecod;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.dorratec.vt.videotransmissioninterface.mediarecod.callback.OnEncoderCoreCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

class AudioEncoderCore {

    private static final String TAG = "AudioEncoderCore";

    private AudioRunnable mAudioRunnable;

    private final String MIME_TYPE = "audio/mp4a-latm";
    /**
     * Set in createEncodeCodec to sample rate times channel count (48000 * 2 = 96000 by default)
     * and used as the divisor when turning fed bytes into a timestamp.
     */
    private long mAudioBytesPerSample;

    private int mSampleRate = 48000;

    /**
     * 默认双声道
     */
    private int mChannelCount = 2;

    private int mBitRate = 256000;

    /**
     * Read by the encode thread without a lock; while true the loop waits on this object's monitor
     * until resume() or stop() notifies it.
     */
    private boolean mPause;
    private MediaCodec mEncoder;

    private OnEncoderCoreCallback mCallback;

    /**
     * 音频队列
     */
    private final ConcurrentLinkedQueue<byte[]> mAudioFrameQueue = new ConcurrentLinkedQueue<>();

    /**
     * Holds the subscription running the encode loop; start() clears it first, which disposes a
     * subscription left from an earlier start().
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Non-positive values are ignored and the previous value stays; the channel count and bit rate
     * setters follow the same rule.
     */
    public void setSampleRate(int sampleRate) {
        if (sampleRate <= 0) {
            return;
        }

        mSampleRate = sampleRate;
    }

    public void setChannelCount(int channelCount) {
        if (channelCount <= 0) {
            return;
        }

        mChannelCount = channelCount;
    }

    public void setBitRate(int bitRate) {
        if (bitRate <= 0) {
            return;
        }

        mBitRate = bitRate;
    }

    public void setCallback(OnEncoderCoreCallback callback) {
        mCallback = callback;
    }

    public void offerData(byte[] data) {
        mAudioFrameQueue.offer(data);
    }


    /**
     * Must run before start(), which does nothing while mEncoder is null. An unsupported MIME type
     * escapes as IllegalStateException, because only IOException is wrapped.
     */
    public void prepare() throws VtRecordException {

        if (mSampleRate <= 0 || mChannelCount <= 0 || mBitRate <= 0) {
            throw new IllegalStateException("请检查音频参数 !!! ");
        }

        try {
            createEncodeCodec();

            mPause = false;

        } catch (IOException e) {
            // Releases a half-built codec and drops queued frames before the failure is reported.
            actualRelease();
            throw new VtRecordException(e);
        }
    }

    public void start() throws VtRecordException {

        try {
            if (mEncoder != null) {
                mEncoder.start();

                mDisposable.clear();

                // The runnable is kept in mAudioRunnable so stop() can signal it; doOnNext runs
                // the whole blocking loop on an io thread.
                Disposable disposable = Observable.just(mAudioRunnable = new AudioRunnable())
                        .doOnNext(AudioRunnable::run)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe();

                mDisposable.add(disposable);

            }
        } catch (Exception e) {
            // After a failed start the encoder is null, so another start() does nothing until
            // prepare() is called again.
            actualRelease();
            mDisposable.clear();
            throw new VtRecordException(e);
        }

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
                // Any exception here is swallowed so the runnable is still signalled below.
                mEncoder.signalEndOfInputStream();
            }
        } catch (Exception ignored) {
        }

        if (mAudioRunnable != null) {
            // Lets the loop send the queued audio, then an end-of-stream input buffer, and finish
            // when the encoder emits its end-of-stream buffer.
            mAudioRunnable.signalRelease();
        }
        // Wakes a paused loop; its wait condition also checks isInputEOSRequested, so it leaves
        // the wait even though mPause stays true.
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * 创建编码器
     */
    private void createEncodeCodec() throws IOException, IllegalStateException {

        MediaCodecInfo mediaCodecInfo = selectCodec();

        if (mediaCodecInfo == null) {
            throw new IllegalStateException("error,audio mime type not support");
        }

        final MediaFormat audioFormat = MediaFormat.createAudioFormat(MIME_TYPE, mSampleRate, mChannelCount);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        // AAC Profile
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mEncoder = createAudioEncoder(mediaCodecInfo, audioFormat);
        // Example: stereo at 48000 Hz gives 48000 * 16 / 8 = 96000.
        mAudioBytesPerSample = mSampleRate * (8 * mChannelCount) / 8;
    }

    /**
     * 获取支持该格式的编码器信息
     */
    private MediaCodecInfo selectCodec() {

        // Returns the first encoder whose supported types include the MIME type, compared
        // case-insensitively, or null when none does.
        MediaCodecList allCodec = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = allCodec.getCodecInfos();

        for (MediaCodecInfo codecInfo : codecInfos) {

            if (!codecInfo.isEncoder()) {
                continue;
            }

            for (String supportedType : codecInfo.getSupportedTypes()) {
                if (supportedType.equalsIgnoreCase(MIME_TYPE)) {
                    return codecInfo;
                }
            }
        }

        return null;
    }

    private MediaCodec createAudioEncoder(MediaCodecInfo mediaCodecInfo,
                                          MediaFormat audioFormat)
            throws IOException, IllegalStateException {

        MediaCodec audioEncoder = MediaCodec.createByCodecName(mediaCodecInfo.getName());
        audioEncoder.configure(audioFormat, null, null,
                MediaCodec.CONFIGURE_FLAG_ENCODE);
        return audioEncoder;
    }

    /**
     * Nulling mEncoder makes later start() and stop() calls skip the codec.
     */
    private void actualRelease() {
        if (mEncoder != null) {
            mEncoder.release();
            mEncoder = null;
        }
        mAudioFrameQueue.clear();
    }

    //aac Encode
    private class AudioRunnable implements Runnable {

        final int TIMEOUT_US = 1000;
        /**
         * Set only when the encoder emits its end-of-stream output buffer; this is the only way
         * the loop ends without an exception.
         */
        private volatile boolean isEncoderOutEOS;
        /**
         * Set from stop() on another thread; once true and the queue is empty, the next input
         * buffer goes in empty with the end-of-stream flag.
         */
        private volatile boolean isInputEOSRequested;
        private boolean isInputEOSQueued;

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        //累计送入的数据长度
        int audioSize = 0;
        long audioTimeUs = 0;

        @Override
        public void run() {
            // Returns without any callback when no encoder exists.
            if (mEncoder == null) {
                return;
            }

            try {

                while (!isEncoderOutEOS) {

                    // The inner while re-checks under the lock, so a spurious wakeup or a pause
                    // during stop does not leave the loop stuck.
                    if (mPause) {
                        synchronized (AudioEncoderCore.this) {
                            while (mPause && !isInputEOSRequested) {
                                AudioEncoderCore.this.wait();
                            }
                        }
                    }

                    // -1 skips the input stage, so after end of stream is queued the loop only
                    // drains output.
                    int inputBufferId = isInputEOSQueued ? -1 : mEncoder.dequeueInputBuffer(TIMEOUT_US);

                    if (inputBufferId >= 0) {

                        ByteBuffer inputBuffer = mEncoder.getInputBuffer(inputBufferId);
                        boolean endOfInput = isInputEOSRequested;
                        byte[] data = mAudioFrameQueue.poll();
                        // End of stream is queued only once stop was requested and the queue is
                        // empty, so frames offered before stop() are still encoded.
                        isInputEOSQueued = data == null && endOfInput;
                        int length = data == null ? 0 : data.length;

                        if (inputBuffer != null && length > 0) {
                            inputBuffer.put(data);
                        }

                        audioSize += length;
                        mEncoder.queueInputBuffer(inputBufferId, 0, length, audioTimeUs,
                                isInputEOSQueued ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        // Example: after 4096 bytes at 48000 Hz stereo, 4096 / 2 = 2048 samples /
                        // 96000 gives 21333 µs for the next buffer; the first buffer gets 0.
                        audioTimeUs = (long) (1000000.0 * (audioSize / 2.0) / mAudioBytesPerSample);
                    }

                    int outIndex = mEncoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);

                    if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat mediaFormat = mEncoder.getOutputFormat();

                        if (mCallback != null) {
                            mCallback.onEncodeOutputFormatChanged(mediaFormat);
                        }
                    }

                    if (outIndex >= 0) {
                        ByteBuffer outBuffer = mEncoder.getOutputBuffer(outIndex);
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            isEncoderOutEOS = true;

                        } else {

                            if (mCallback != null) {
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    // Codec config data is blanked so it is not delivered as a
                                    // sample.
                                    bufferInfo.size = 0;
                                }

                                if (bufferInfo.size != 0 && !isEncoderOutEOS) {
                                    mCallback.onEncodeOutputBufferAvailable(outBuffer, bufferInfo);
                                }
                            }

                        }

                        // Every dequeued output buffer goes back to the codec, delivered or not,
                        // so the codec keeps free output buffers.
                        mEncoder.releaseOutputBuffer(outIndex, false);
                    }
                }

                actualRelease();

                if (mCallback != null) {
                    mCallback.onEncodeCompleted();
                }

            } catch (Exception e) {

                // Any failure, including an interrupted wait, releases the codec and is reported
                // through onEncodeFailure instead of propagating.
                actualRelease();

                if (mCallback != null) {
                    mCallback.onEncodeFailure("音频编码异常", e);
                }
            }
        }

        private void signalRelease() {
            isInputEOSRequested = true;
        }
    }
}
