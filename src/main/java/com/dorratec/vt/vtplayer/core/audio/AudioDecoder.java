/*
 * Decodes AAC frames into PCM, plays them through an AudioTrack and hands each decoded buffer to
 * VtMediaRecord. Frames arrive through onVtNetRec. Until a sample rate and channel count are
 * known, each frame is parsed as an ADTS header and start is called, which builds the codec and
 * the track from those values. Every frame is then queued in frameQueue, and a loop on an RxJava
 * io thread polls that queue, feeds the codec synchronously and drains its output. The volatile
 * decoding flag is shared between caller and loop: start sets it, reset and release clear it, and
 * clearing it ends the loop.
 */
package com.dorratec.vt.vtplayer.core.audio;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.dorratec.protocol.message.UsbMediaRmpMessage;
import com.dorratec.vt.vtplayer.core.IDecoder;
import com.dorratec.vt.vtplayer.mediarecod.VtMediaRecord;
import com.dorratec.vt.vtplayer.util.AACHelper;
import com.dorratec.vt.vtplayer.util.MediaCodecUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Function;

import timber.log.Timber;

public class AudioDecoder implements IAudioDecoder {

    /**
     * Hands frames from the thread calling onVtNetRec to the decode loop; it is unbounded and
     * nothing in this class clears it, so frames that arrive while not decoding wait for the next
     * loop.
     */
    private final ConcurrentLinkedQueue<byte[]> frameQueue = new ConcurrentLinkedQueue<>();

    /**
     * Read by the decode loop on another thread, hence volatile; it is also the loop's stop
     * signal.
     */
    private volatile boolean decoding;
    private MediaCodec decoder;
    private IDecoder.OnOutputFormatChangedListener onOutputFormatChangedListener;
    private IDecoder.OnErrorListener onErrorListener;
    private AudioTrack mAudioPlayer;

    private int sampleRate;
    private int channels;
    /**
     * Set together by audioProbe from the first parsable ADTS header; sampleRate and channels are
     * later overwritten with the codec's reported output format.
     */
    private byte[] adtsHeader;

    /**
     * Microsecond timestamp of the last decoded buffer; because inputs are stamped with
     * System.nanoTime() / 1000, it follows arrival time rather than a stream timestamp.
     */
    private long currentPTS;

    /**
     * Builds an AAC format from the probed values, then the codec and the AudioTrack from that
     * format. The result reflects codec creation only; failures inside startDecoding reach the
     * caller through the error listener.
     */
    @Override
    public boolean start() {
        MediaFormat format = MediaCodecUtil.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels, adtsHeader);
        decoder = MediaCodecUtil.crateAudioDecoder(format, null);

        if (decoder != null) {
            mAudioPlayer = MediaCodecUtil.createAudio(format);
            // Keeps a second decode loop from being scheduled while one is already running.
            if (!decoding) {
                startDecoding();
            }
            return true;
        }
        Timber.i("Create decoder failed!");
        handleException(null, 2147483643, 1);

        return false;
    }

    /**
     * Starts the codec, schedules the decode loop on an io thread so the caller is not blocked,
     * and starts playback when the track initialized.
     */
    private void startDecoding() {
        try {
            // Set before the loop is scheduled because run returns at once when decoding is false.
            decoding = true;
            decoder.start();

            // The Observable only carries the runnable onto Schedulers.io(); run executes there
            // once and holds that thread until the loop exits.
            Observable.just(new AudioDecoderThread())
                    .doOnNext(AudioDecoderThread::run)
                    .subscribeOn(Schedulers.io())
                    .subscribe();

            // A track that failed to initialize is kept but never played or written to.
            if (mAudioPlayer != null && mAudioPlayer.getState() != AudioTrack.STATE_UNINITIALIZED) {
                mAudioPlayer.play();
            }
        } catch (MediaCodec.CodecException e) {
            release();
            Timber.i(e, "start decoder failed!");
            handleException(e, 2147483643, 1);

        } catch (IllegalStateException e) {
            release();
            Timber.i(e, "start decoder failed!");
            handleException(e, 2147483642, 2);
        }
    }

    @Override
    public void reset() {
        if (assertError()) return;
        try {
            // Cleared first so the decode loop stops, and if its codec call then throws, its catch
            // returns without reporting. The AudioTrack is left untouched.
            decoding = false;
            decoder.reset();
        } catch (IllegalStateException e) {
            release();
            handleException(e, 2147483642, 2);
        }
    }

    @Override
    public void release() {
        // With no codec the method returns here, so the AudioTrack is torn down only while a codec
        // still exists.
        if (assertError()) return;
        try {
            // Cleared before the codec stops so a loop failing on the stopped codec exits quietly
            // instead of calling release again.
            decoding = false;
            decoder.stop();
            decoder.release();
            decoder = null;
        } catch (Exception e) {
            Timber.i(e, "release decoder failed!");
        }
        // Runs whether or not the codec calls above threw.
        if (mAudioPlayer != null && mAudioPlayer.getState() != AudioTrack.STATE_UNINITIALIZED) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    @Override
    public boolean isDecoding() {
        return decoding;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public int getChannels() {
        return channels;
    }

    @Override
    public long getCurrentPTS() {
        return currentPTS;
    }

    @Override
    public void initDataQueue() {

    }

    @Override
    public void clearDataQueue() {

    }

    /**
     * Only the frame payload is used. Until isProbe holds, each frame is probed and start is
     * called before the frame is queued, so the first queued frame is the one that supplied the
     * format.
     */
    @Override
    public void onVtNetRec(UsbMediaRmpMessage msg, Function<UsbMediaRmpMessage, Boolean> leftInfoFunction) {
        byte[] buffer = msg.getFrameData();
        if (!isProbe()) {
            audioProbe(buffer);
            start();
        }
        frameQueue.offer(buffer);
    }

    @Override
    public void setOnOutputFormatChangedListener(OnOutputFormatChangedListener listener) {
        this.onOutputFormatChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /**
     * True once both values are nonzero; a failed probe leaves them at zero, so the next frame is
     * probed again.
     */
    private boolean isProbe() {
        return sampleRate != 0 && channels != 0;
    }

    /**
     * Reads sampleRate, channelconfig and the raw header bytes from the start of the buffer. On a
     * parse failure the fields keep their previous values and the error is reported; the helper is
     * released on both paths.
     */
    private void audioProbe(byte[] buffer) {
        AACHelper aac = new AACHelper();
        AACHelper.AdtsHeader header = new AACHelper.AdtsHeader();
        try {
            aac.readADTSHeader(header, buffer);
            sampleRate = header.sampleRate;
            channels = header.channelconfig;
            adtsHeader = header.header;
        } catch (Exception e) {
            handleException(e, 2147483644, 0);
        } finally {
            aac.release();
        }
    }

    /**
     * Returns true, after logging, when there is no codec to act on.
     */
    private boolean assertError() {
        if (decoder == null) {
            Timber.w("decoder is null");
            return true;
        }

        return false;
    }

    /**
     * Logs the exception, which is null on the codec-creation path, and forwards the what/extra
     * pair when a listener is set.
     */
    private void handleException(Exception e, int what, int extra) {
        Timber.i(e);

        if (onErrorListener != null) {
            onErrorListener.onError(what, extra);
        }
    }

    /**
     * Synchronous decode loop; an instance runs once and ends when decoding is cleared, end of
     * stream is seen or an exception occurs.
     */
    private class AudioDecoderThread implements Runnable {

        protected boolean isOutEOS;

        protected boolean isRelease;

        /**
         * Reused by every dequeueOutputBuffer call to hold the current output's size, flags and
         * timestamp.
         */
        protected MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

        @Override
        public void run() {
            if (decoder == null || !decoding) {
                return;
            }

            // PCM copy buffer, reallocated whenever an output's size differs, so its length always
            // equals the bytes written.
            byte[] outBuffer = new byte[1024];

            try {
                while (!isOutEOS && !isRelease && decoding) {
                    // take frame data
                    byte[] buffer = frameQueue.poll();
                    int size = buffer == null ? 0 : buffer.length;
                    // With an empty queue the loop goes straight back to polling without waiting,
                    // so this thread spins until a frame arrives or decoding is cleared.
                    if (size == 0) {
                        continue;
                    }

                    // decoder input -> frame
                    int index = decoder.dequeueInputBuffer(1000);
                    // Waits up to 1000 microseconds for an input buffer; a negative index means
                    // none was free.
                    if (index >= 0) {
                        ByteBuffer inputBuffer = decoder.getInputBuffer(index);
                        if (inputBuffer != null) {
                            inputBuffer.put(buffer);
                        }
                        // Timestamp example: a System.nanoTime() of 3_000_000_000 gives 3_000_000
                        // microseconds.
                        decoder.queueInputBuffer(index, 0, size, System.nanoTime() / 1000, 0);
                    }

                    // decoder output -> pcm
                    int outIndex = decoder.dequeueOutputBuffer(mBufferInfo, 1000);
                    // A format change reports no buffer index; the codec's values replace the
                    // probed ones before the listener is told.
                    if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat oformat = decoder.getOutputFormat();
                        sampleRate = MediaCodecUtil.getIntValue(oformat, MediaFormat.KEY_SAMPLE_RATE, 0);
                        channels = MediaCodecUtil.getIntValue(oformat, MediaFormat.KEY_CHANNEL_COUNT, 0);

                        Timber.d("audio----------------sampleRate:%s,channel:%s", sampleRate, channels);

                        if (onOutputFormatChangedListener != null) {
                            onOutputFormatChangedListener.onOutputFormatChanged();
                        }
                    }
                    // At most one output buffer is drained per input frame.
                    if (outIndex >= 0) {
                        // End of stream ends the loop once this buffer has been released below.
                        if (mBufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                            isOutEOS = true;
                        } else {
                            currentPTS = mBufferInfo.presentationTimeUs;

                            ByteBuffer outputBuffer = decoder.getOutputBuffer(outIndex);

                            if (outputBuffer != null) {
                                // For example, a first output of 4096 bytes replaces the 1024-byte
                                // array, and later 4096-byte outputs reuse it.
                                if (outBuffer.length != mBufferInfo.size) {
                                    outBuffer = new byte[mBufferInfo.size];
                                }
                                outputBuffer.get(outBuffer, 0, mBufferInfo.size);
                                outputBuffer.clear();

                                writeAudioTrack(outBuffer, mBufferInfo.size);

                                // The recorder receives the PCM on this thread after it has been
                                // written to the track.
                                VtMediaRecord.getInstance().offerAudioData(outBuffer, true);
                            }
                        }

                        // Released without rendering, since audio goes to the AudioTrack rather
                        // than a surface; every dequeued buffer, end of stream included, is handed
                        // back.
                        decoder.releaseOutputBuffer(outIndex, false);
                    }
                }
            } catch (Exception e) {
                // A failure after release or reset has already stopped decoding is not reported.
                if (!decoding) {
                    return;
                }
                // Any other failure stops both codec and track before the error is reported.
                release();
                handleException(e, 2147483643, 1);
            }
        }
    }

    /**
     * Writes only to an initialized track that is not stopped; a paused track still accepts data.
     */
    protected void writeAudioTrack(byte[] output, int size) {
        if (mAudioPlayer != null && mAudioPlayer.getState() != AudioTrack.STATE_UNINITIALIZED) {
            if (mAudioPlayer.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                mAudioPlayer.write(output, 0, size);
            }
        }
    }
}
