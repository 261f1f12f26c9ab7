/*
 * Reassembles video frames from packets and decodes them onto a Surface with an asynchronous
 * MediaCodec. onVtNetRec writes each packet into one of three slots keyed by frame number. When a
 * frame completes, or all slots are busy, the slot with the lowest frame number is flushed to
 * VtMediaRecord and, while decoding, to frameQueue, which is cleared first so only the newest
 * frame waits. The codec callback polls that queue for input and renders each output now or later
 * on the main looper, depending on the sync-time source. setEncoding and setSurface come before
 * start, and initDataQueue before the first packet.
 */
package com.dorratec.vt.vtplayer.core.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.dorratec.protocol.message.UsbMediaRmpMessage;
import com.dorratec.vt.vtplayer.core.IDecoder;
import com.dorratec.vt.vtplayer.core.SortByteArrayOutputStream;
import com.dorratec.vt.vtplayer.mediarecod.VtMediaRecord;
import com.dorratec.vt.vtplayer.util.MediaCodecUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Function;

import timber.log.Timber;

public class VideoDecoder implements IVideoDecoder {

    private final ConcurrentLinkedQueue<byte[]> frameQueue = new ConcurrentLinkedQueue<>();
    /**
     * Three reassembly slots, null until initDataQueue fills them; a slot whose stream is empty
     * counts as free.
     */
    private final SortByteArrayOutputStream[] frameBufferArray = new SortByteArrayOutputStream[3];
    /**
     * Frame number held by the matching slot, or -1 when free.
     */
    private final int[] frameNumArray = new int[3];

    /**
     * Gates the codec callbacks: while false they neither queue input nor render output.
     */
    private boolean decoding;
    private String mMime;
    private Surface mOutputSurface;
    private MediaCodec decoder;
    private OnErrorListener onErrorListener;
    private OnOutputFormatChangedListener onOutputFormatChangedListener;
    private OnInfoListener onInfoListener;
    private OnSyncTimeCallback onSyncTimeCallback;

    /**
     * Main-looper handler that defers early output buffers until their presentation time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int mVideoWidth;
    private int mVideoHeight;
    private long mCurrentPts;

    /**
     * Encoding 1 selects HEVC; any other value selects AVC.
     */
    @Override
    public void setEncoding(int encoding) {
        mMime = MediaFormat.MIMETYPE_VIDEO_AVC;
        if (encoding == 1) {
            mMime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mOutputSurface = surface;
    }

    /**
     * Creates the codec in callback mode with the stored MIME type and Surface, so setEncoding and
     * setSurface must come first; all later input and output happens in the callback.
     */
    @Override
    public boolean start() {
        decoder = MediaCodecUtil.crateVideoDecoder(mMime, mOutputSurface, callback);
        if (decoder != null) {
            if (!decoding) {
                startDecoding();
            }
            return true;
        }

        Timber.i("Create %s decoder failed!", mMime);
        if (onErrorListener != null) {
            onErrorListener.onError(2147483645, 1);
        }
        return false;
    }

    /**
     * Unlike the CodecException path, an IllegalStateException only reports and leaves the codec
     * in place.
     */
    private void startDecoding() {
        try {
            decoding = true;
            decoder.start();
        } catch (MediaCodec.CodecException e) {
            release();
            Timber.i(e, "start decoder failed!");
            if (onErrorListener != null) {
                onErrorListener.onError(2147483645, 1);
            }
        } catch (IllegalStateException e) {
            if (onErrorListener != null) {
                onErrorListener.onError(2147483645, 2);
            }
        }
    }

    @Override
    public void reset() {
        if (decoder != null) {
            try {
                // Cleared first so callbacks arriving during the reset stop queuing and rendering.
                decoding = false;
                decoder.reset();
            } catch (Exception e) {
                release();
                Timber.i(e, "reset decoder failed!");
                if (onErrorListener != null) {
                    onErrorListener.onError(2147483645, 2);
                }
            }
        }
    }

    @Override
    public void release() {
        if (decoder != null) {
            try {
                decoding = false;
                decoder.stop();
                decoder.release();
                decoder = null;
            } catch (Exception e) {
                Timber.i(e, "release decoder failed!");
            }
        }
        // The pending frame is dropped even when there was no codec to release.
        clearFrame();
    }

    @Override
    public boolean isDecoding() {
        return decoding;
    }

    @Override
    public int getWidth() {
        return mVideoWidth;
    }

    @Override
    public int getHeight() {
        return mVideoHeight;
    }

    @Override
    public long getCurrentPTS() {
        return mCurrentPts;
    }

    @Override
    public void setOnSyncTimeCallback(IVideoDecoder.OnSyncTimeCallback onSyncTimeCallback) {
        this.onSyncTimeCallback = onSyncTimeCallback;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public void setOnOutputFormatChangedListener(IDecoder.OnOutputFormatChangedListener listener) {
        this.onOutputFormatChangedListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    /**
     * Must run before the first onVtNetRec, because until then the slots are null and claiming one
     * would throw; it also marks every slot free.
     */
    @Override
    public void initDataQueue() {
        for (int i = 0; i < frameBufferArray.length; i++) {
            frameBufferArray[i] = new SortByteArrayOutputStream();
            frameNumArray[i] = -1;
        }
    }

    @Override
    public void clearDataQueue() {

    }

    /**
     * Routing example: slots hold frames 10, 11 and 12, all with data, and a packet of frame 13
     * arrives. No slot matches and none is free, so frame 10 is flushed incomplete and its slot
     * freed, and the recursive call then claims that slot for 13.
     */
    @Override
    public void onVtNetRec(UsbMediaRmpMessage msg, Function<UsbMediaRmpMessage, Boolean> leftInfoFunction) {
        int frameNum = msg.getFrameNum();

        // 初始化 frameBufferArray
        int index = calcFrameBufferIndex(frameNum);
        SortByteArrayOutputStream stream = getFrameBuffer(index, frameNum);
        if (stream == null) {
            offerToFrameQueue(calcFrameBufferIndex(findMinFrameNum()), true);
            onVtNetRec(msg, leftInfoFunction);
            return;
        }

        // The expected packet count is set again on every packet of the frame.
        stream.setMaxWriteTimes(msg.getPackageAll());
        // Empty payloads are not written but still go through the completion check.
        if (msg.getFrameData().length > 0) {
            byte[] buffer = msg.getFrameData();
            stream.write(msg.getPackageNum(), buffer, 0, buffer.length);
        }

        // The caller's function decides completion. The flush then targets the lowest frame number
        // held, which may not be the frame just written, and emits it only once that slot is full.
        boolean complete = leftInfoFunction.apply(msg);
        if (complete) {
            offerToFrameQueue(calcFrameBufferIndex(findMinFrameNum()), false);
        }
    }

    /**
     * Slot holding frameNum, or -1 if none.
     */
    private int calcFrameBufferIndex(int frameNum) {
        for (int i = 0; i < frameNumArray.length; i++) {
            if (frameNumArray[i] == frameNum) {
                return i;
            }
        }

        return -1;
    }

    /**
     * With no matching slot, the first slot with an empty stream is claimed by recording the frame
     * number; null means all three hold data.
     */
    private SortByteArrayOutputStream getFrameBuffer(int index, int frameNum) {
        if (index != -1) {
            return frameBufferArray[index];
        } else {
            for (int i = 0; i < frameBufferArray.length; i++) {
                if (frameBufferArray[i].size() == 0) {
                    frameNumArray[i] = frameNum;
                    return frameBufferArray[i];
                }
            }
        }

        return null;
    }

    // Smallest frame number in use; empty slots (-1) are skipped.
    private int findMinFrameNum() {
        // Example: [-1, 7, 5] starts at -1; at 7, min gives -1, so max lifts it to 7; at 5, min
        // gives 5. When all slots are free the result is -1.
        int minIndex = frameNumArray[0];
        for (int i = 1; i < frameNumArray.length; i++) {
            if (frameNumArray[i] != -1) {
                minIndex = Math.min(minIndex, frameNumArray[i]);
                if (minIndex == -1) {
                    minIndex = Math.max(minIndex, frameNumArray[i]);
                }
            }
        }

        return minIndex;
    }

    /**
     * Emits a slot's bytes and frees it; without force the slot must be full.
     */
    private void offerToFrameQueue(int index, boolean force) {
        if (index == -1) return;

        SortByteArrayOutputStream stream = frameBufferArray[index];
        if (!force && !stream.full()) return;

        byte[] data = stream.toByteArray();

        // Replacing the queue's content keeps only the newest frame for the codec, while the
        // recorder gets every flushed frame whether decoding or not.
        if (isDecoding()) {
            clearFrame();
            addFrame(data);
        }
        VtMediaRecord.getInstance().offerVideoData(data);

        stream.reset();
        frameNumArray[index] = -1;
    }

    private void addFrame(byte[] buffer) {
        frameQueue.offer(buffer);
    }

    private void clearFrame() {
        frameQueue.clear();
    }

    /**
     * Callbacks of the asynchronous codec; failures on input, output or in the codec release the
     * decoder and report through the error listener.
     */
    private final MediaCodec.Callback callback = new MediaCodec.Callback() {
        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            ByteBuffer inputBuffer = null;
            try {
                // When decoding is off, the index is not handed back to the codec, though a
                // waiting frame is still polled and discarded.
                if (decoding) {
                    inputBuffer = codec.getInputBuffer(index);
                }
                byte[] buffer = frameQueue.poll();
                int size = buffer == null ? 0 : buffer.length;
                if (inputBuffer != null && size > 0) {
                    inputBuffer.put(buffer);
                }

                // A zero size is queued when no frame is waiting, which returns the empty buffer
                // so the codec can offer it again; the timestamp is arrival time in microseconds.
                if (decoding) {
                    codec.queueInputBuffer(index, 0, size, System.nanoTime() / 1000, 0);
                }

            } catch (Exception e) {
                release();
                Timber.i(e, "decoder input failed!");
                if (onErrorListener != null) {
                    onErrorListener.onError(2147483645, 1);
                }
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            try {
                if (!decoding) return;

                mCurrentPts = info.presentationTimeUs;
                // Outputs ahead of the sync time render later: a pts of 2_050_000 and a sync time
                // of 2_000_000 give (2_050_000 - 2_000_000) / 1000 = 50 ms. Late outputs, or any
                // output without a sync source, render now.
                if (onSyncTimeCallback != null && mCurrentPts > onSyncTimeCallback.syncTime()) {
                    handler.postDelayed(() -> {
                        // The codec may have been released before the delayed render runs, so that
                        // failure is only logged.
                        try {
                            codec.releaseOutputBuffer(index, true);
                        } catch (IllegalStateException e) {
                            Timber.i(e, "decoder already released, frame dropped");
                        }
                    }, (info.presentationTimeUs - onSyncTimeCallback.syncTime()) / 1000);
                } else {
                    codec.releaseOutputBuffer(index, true);
                }
            } catch (Exception e) {
                release();
                Timber.i(e, "decoder output failed!");
                if (onErrorListener != null) {
                    onErrorListener.onError(2147483645, 1);
                }
            }
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            // Dimensions are stored before either listener fires, so both can read them through
            // getWidth and getHeight.
            mVideoWidth = MediaCodecUtil.getIntValue(format, MediaFormat.KEY_WIDTH, 0);
            mVideoHeight = MediaCodecUtil.getIntValue(format, MediaFormat.KEY_HEIGHT, 0);

            if (onOutputFormatChangedListener != null) {
                onOutputFormatChangedListener.onOutputFormatChanged();
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(3, 0);
            }
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            release();
            if (onErrorListener != null) {
                onErrorListener.onError(2147483645, 1);
            }
        }
    };
}
