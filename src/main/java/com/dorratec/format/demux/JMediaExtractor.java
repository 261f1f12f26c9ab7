/*
 * Wraps a native demuxer behind one shared instance. initialize() obtains a native handle and
 * setDataSource() opens a source on it. getMediaTracks() lists track indexes and records them,
 * selectTrack() accepts only recorded indexes, and readSampleData() then copies one sample at a
 * time into a direct buffer, while the sample getters report the metadata of the last read. Every
 * handle operation runs under lock and checks the handle and the State flags, logging and
 * returning a default instead of throwing when the call order is broken. getTrackFormat() turns
 * native MediaInfo into an Android MediaFormat, and release() frees the handle and clears the
 * flags, so initialize() must run again before reuse.
 */
package com.dorratec.format.demux;

import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dorratec.format.demux.util.AACUtil;
import com.dorratec.format.demux.util.H264Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 多媒体提取.
 * 底层调用的是ffmpeg库实现，该类方法的调用顺序需要遵循以下法则(法则一)：
 * 1.首先调用 initialize() 方法
 * 2.调用 setDataSource() 方法
 * 3.调用 getMediaTracks() 获取轨道后，调用 selectTrack() 方法
 * 4.调用 readSampleData() 方法
 */
public class JMediaExtractor {
    static {
        // The three ffmpeg libraries load before mediaExtractor, the library expected to provide
        // this class's native methods; a library that cannot be found throws UnsatisfiedLinkError
        // while the class initializes.
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("avutil");
        System.loadLibrary("mediaExtractor");
    }

    /**
     * Passed to the native readSampleData, which reports the sample through it, and reused for
     * every sample. size starts at -1, so getSampleSize() gives -1 before any read, and the
     * getters only ever describe the most recent sample.
     */
    public class SampleInfo {
        public int size = -1;
        public long dts;
        public long pts;
        public int streamIndex;
        public int sampleType;
        public int flag;
    }

    /**
     * Ordering flags checked before native calls: hasSetDataSource gates track queries and
     * selection, and hasSelectTrack gates reads. Only setDataSource and selectTrack set them, and
     * release() clears both through reset().
     */
    public class State {
        public boolean hasSetDataSource = false;
        public boolean hasSelectTrack = false;

        private State() {
        }

        private void reset() {
            hasSetDataSource = false;
            hasSelectTrack = false;
        }

    }

    /**
     * Options handed unchanged to the native setDataSource; the -1 and 0 defaults are what a
     * Builder produces for any setter that is not called. Nothing in Java reads these fields after
     * build().
     */
    public static class OpenParam {
        private int probeSize = -1;
        private int maxDelay = -1;
        private int analyzeDuration = 0;
        private long maxAnalyzeDuration = 0;
        private int openSourceTimeOut = 0;

        public static class Builder {
            private int probeSize = -1;
            private int maxDelay = -1;
            private int analyzeDuration = 0;
            private long maxAnalyzeDuration = 0;
            private int openSourceTimeOut = 0;

            /**
             * Copies the builder's current values into a new OpenParam, so the builder can be
             * reused and later setter calls do not alter instances already built.
             */
            public OpenParam build() {
                OpenParam openParam = new OpenParam();

                openParam.probeSize = probeSize;
                openParam.maxDelay = maxDelay;
                openParam.analyzeDuration = analyzeDuration;
                openParam.maxAnalyzeDuration = maxAnalyzeDuration;
                openParam.openSourceTimeOut = openSourceTimeOut;
                return openParam;
            }

            public Builder probeSize(int probeSize) {
                this.probeSize = probeSize;
                return this;
            }

            public Builder maxDelay(int maxDelay) {
                this.maxDelay = maxDelay;
                return this;
            }

            public Builder analyzeDuration(int analyzeDuration) {
                this.analyzeDuration = analyzeDuration;
                return this;
            }

            public Builder maxAnalyzeDuration(long maxAnalyzeDuration) {
                this.maxAnalyzeDuration = maxAnalyzeDuration;
                return this;
            }

            public Builder openSourceTimeOut(int openSourceTimeOut) {
                this.openSourceTimeOut = openSourceTimeOut;
                return this;
            }
        }

    }


    private final String TAG = JMediaExtractor.class.getSimpleName();

    /**
     * Guards handle, state and every native call except stop.
     */
    private Object lock = new Object();
    /**
     * Held around stop and around the native release, so stop is never issued on a handle while it
     * is being freed.
     */
    private final Object stopLock = new Object();
    /**
     * -1 means no native handle; initialize() sets it from init(), release() resets it, and every
     * method treats a negative value as uninitialized.
     */
    private long handle = -1;
    /**
     * Track indexes from the last non-null getMediaTracks() result; selectTrack() rejects any
     * index not listed here, so tracks must be listed first.
     */
    private List<Integer> validIndexs = new ArrayList<>(8);
    private SampleInfo sampleInfo = new SampleInfo();
    private State state = new State();
    private static final String startCodeStr1;
    private static final String startCodeStr2;
    static {
        // Start codes are turned into Strings once so generateMediaFormat can search extraData
        // with String.contains; both conversions use the platform default charset.
        startCodeStr1 = new String(H264Util.startCode1);
        startCodeStr2 = new String(H264Util.startCode2);
    }


    private JMediaExtractor() {

    }

    private static JMediaExtractor instance;

    // 单例模式
    static {
        // Created when the class loads, after the native libraries, because static blocks run in
        // textual order; getInstance() therefore never returns null, and all callers share one
        // handle.
        instance = new JMediaExtractor();
    }

    public static JMediaExtractor getInstance() {
        return instance;
    }



    /**
     * True only if every index is in validIndexs; null gives false, while an empty array passes
     * because the loop has nothing to reject. Example: with validIndexs [0, 1], {1} passes but {0,
     * 2} fails at 2.
     */
    private boolean isValidIndexs(int[] indexs) {
        boolean isValid = true;
        if (indexs == null) {
            return false;
        }
        for (int index : indexs) {
            if (!validIndexs.contains(index)) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    private MediaFormat generateMediaFormat(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            Log.i(TAG, "mediaInfo: " + mediaInfo.toString());
            // mediaType 1 builds a video format, 2 audio, 3 subtitle and 4 an empty MediaFormat;
            // any other value, such as the -1 default, falls through to null.
            if (mediaInfo.mediaType == 1) {
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(mediaInfo.mine, mediaInfo.videoWidth, mediaInfo.videoHeight);
                if (mediaInfo.extraData != null) {
                    if (mediaInfo.mine.equalsIgnoreCase("video/avc")) {
                        String extraDataStr = new String(mediaInfo.extraData);

                        // extraData containing neither start code is handed to
                        // H264Util.configureSPSAndPPS to populate the format; otherwise the bytes
                        // are logged as Annex-B and stored in csd-0 as they are.
                        if (!extraDataStr.contains(startCodeStr1) && !extraDataStr.contains(startCodeStr2)) {
                            H264Util.configureSPSAndPPS(mediaInfo.extraData, mediaFormat);

                        } else {
                            Log.i(TAG, "h264(annex-b).");
                            ByteBuffer byteBuffer = ByteBuffer.allocate(mediaInfo.extraData.length);
                            // put leaves the position at the end of the data, so it is reset to 0
                            // next, making all of extraData readable from csd-0.
                            byteBuffer.put(mediaInfo.extraData);
                            ((Buffer) byteBuffer).position(0);
                            mediaFormat.setByteBuffer("csd-0", byteBuffer);
                        }
                    } else {
                        ByteBuffer byteBuffer = ByteBuffer.allocate(mediaInfo.extraData.length);
                        byteBuffer.put(mediaInfo.extraData);
                        ((Buffer) byteBuffer).position(0);
                        mediaFormat.setByteBuffer("csd-0", byteBuffer);

                    }
                }
                return mediaFormat;
            } else if (mediaInfo.mediaType == 2) {
                MediaFormat mediaFormat = MediaFormat.createAudioFormat(mediaInfo.mine, mediaInfo.sampleRate, mediaInfo.channelCount);
                if (mediaInfo.extraData != null) {
                    ByteBuffer byteBuffer = ByteBuffer.allocate(mediaInfo.extraData.length);
                    byteBuffer.put(mediaInfo.extraData);
                    ((Buffer) byteBuffer).position(0);
                    mediaFormat.setByteBuffer("csd-0", byteBuffer);
                } else {
                    // Without extraData, only AAC gets a csd-0: a two-byte buffer built from the
                    // profile, the sample-rate index and the channel count, plus KEY_IS_ADTS set
                    // to 1. Other audio mimes get a format with no csd-0.
                    if (mediaInfo.mine.equalsIgnoreCase("audio/mp4a-latm")) {
                        int ix = AACUtil.getIndexBySampleRate(mediaInfo.sampleRate);
                        ByteBuffer byteBuffer = ByteBuffer.allocate(2);

                        byteBuffer.put(AACUtil.generateSpecialDataForAac(mediaInfo.audioProfile, ix, mediaInfo.channelCount));
                        ((Buffer) byteBuffer).position(0);
                        mediaFormat.setByteBuffer("csd-0", byteBuffer);
                        mediaFormat.setInteger(MediaFormat.KEY_IS_ADTS, 1);
                    }

                }
                return mediaFormat;
            } else if (mediaInfo.mediaType == 3) {
                MediaFormat mediaFormat = MediaFormat.createSubtitleFormat(mediaInfo.mine, "unkonow");
                return mediaFormat;
            } else if (mediaInfo.mediaType == 4) {
                MediaFormat mediaFormat = new MediaFormat();
                return mediaFormat;
            }
        }
        return null;
    }

    /**
     * 获取媒体轨道信息.
     * <strong>违反了法则一</strong>
     * 但是，如果用户想要获取多媒体统计信息，必需遵循：initialize()--->setDataSource(),此时无需调用selectTrack()方法
     * @return 轨道索引
     */
    @Nullable
    public int[] getMediaTracks() {
        int[] tracks = null;
        synchronized (lock) {
            if (handle >= 0 && state.hasSetDataSource) {
                tracks = getMediaTracks(handle);
            } else {
                if (!state.hasSetDataSource) {
                    Log.e(TAG, "getMediaTracks, please setDataSource ");
                }
                if (handle < 0) {
                    Log.e(TAG, "getMediaTracks, handle < 0 , please init ");
                }
            }
        }

        // validIndexs is replaced only when native returns an array, so a failed call keeps the
        // previous list.
        if (tracks != null) {
            validIndexs.clear();
            for (int temp : tracks) {
                validIndexs.add(temp);
            }
        }
        return tracks;
    }

    /**
     * 获取轨道的媒体格式
     * <strong>违反了法则一</strong>
     * @param index 索引
     * @return 媒体格式
     */
    @Nullable
    public MediaFormat getTrackFormat(int index) {
        MediaInfo mediaInfo = null;
        synchronized (lock) {
            if (handle >= 0 && state.hasSetDataSource) {
                mediaInfo = getMediaInfo(handle, index);
            } else {
                if (!state.hasSetDataSource) {
                    Log.e(TAG, "getTrackFormat, please setDataSource ");
                }
                if (handle < 0) {
                    Log.e(TAG, "getTrackFormat, handle < 0 , please init ");
                }
            }

        }
        // Returns null when native gives no info, or when an audio or video track lacks a mime,
        // before generateMediaFormat would pass that mime to a create method.
        if (!isValid(mediaInfo)) {
            Log.e(TAG, "mediaInfo is valid. detect stream fail.  ");
            return null;
        }
        return generateMediaFormat(mediaInfo);
    }

    public void initialize() {
        synchronized (lock) {
            // An existing handle is released first. release() takes lock again, which Java's
            // reentrant monitors allow, and clears State, so the new handle starts with no source
            // and no track.
            if (handle >= 0) {
                release();
                Log.i(TAG, "initialize, release last handle.");
            }
            handle = init();
            Log.i(TAG, "initialize, handle: " + handle);
            // After a negative handle, later calls only log until initialize() succeeds.
            if (handle < 0) {
                Log.e(TAG, "initialize, low memory in native.");
            }
        }
    }

    /**
     * Only audio (1) and video (2) require a non-empty mime; any other non-null info passes.
     */
    public boolean isValid(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return false;
        }
        if (mediaInfo.mediaType == 1
                && TextUtils.isEmpty(mediaInfo.mine)) {
            return false;
        }
        if (mediaInfo.mediaType == 2
                && TextUtils.isEmpty(mediaInfo.mine)) {
            return false;
        }
        return true;
    }

    public int readSampleData(ByteBuffer byteBuf, int offsetInBytes) {
        int result = -1;
        // Null or heap buffers are rejected with -1 before the native handle is touched.
        if (byteBuf == null || !byteBuf.isDirect()) {
            Log.e(TAG, "readSampleData , byteBuf is null or byteBuf is not direct.");
            return result;
        }
        int position = 0;
        try {
            position = byteBuf.arrayOffset();
        } catch (Exception e) {
            // direct buffers usually have no accessible backing array; start at 0
        }
        synchronized (lock) {
            if (handle >= 0 && state.hasSelectTrack) {
                // The native read always gets offset 0. On success, position and limit frame the
                // sample: position 0 with size 1200 gives limit 1200. The result is the size, or
                // -1 when native fails or a precondition is unmet.
                if (readSampleData(handle, byteBuf, 0, sampleInfo)) {
                    ((Buffer) byteBuf).position(position);
                    ((Buffer) byteBuf).limit(position + sampleInfo.size);
                    if (sampleInfo.size >= 0) {
                        result = sampleInfo.size;
                    }
                } else {
                    Log.e(TAG, "readSampleData , native readSampleData fail.");
                }
            } else {
                if (handle < 0) {
                    Log.e(TAG, "readSampleData , hanle <0 , init(native) fail. ");
                }
                if (!state.hasSelectTrack) {
                    Log.e(TAG, "readSampleData , please select ");
                }
            }
        }
        return result;
    }

    public void selectTrack(int[] indexs) {
        synchronized (lock) {
            // Needs listed indexes, a handle and a source; success sets hasSelectTrack, which
            // readSampleData requires. Any failed check only logs and leaves a previous selection
            // in place.
            if (isValidIndexs(indexs) && handle >= 0 && state.hasSetDataSource) {
                Log.i(TAG, "selectIndex count:" + indexs.length);
                selectIndex(handle, indexs, indexs.length);
                state.hasSelectTrack = true;
            } else {
                Log.e(TAG, "selectTrack, please select valid indexs.");
                if (!state.hasSetDataSource) {
                    Log.e(TAG, "selectTrack, please setDataSource ");
                }
                if (handle < 0) {
                    Log.e(TAG, "selectTrack, handle < 0 , please init ");
                }
            }
        }
    }

    /**
     * 设置数据源.
     * 该方法会破坏法则一，所以，如果数据源改变的话，请先调用该方法.
     *
     * @param source 数据源
     * @param openParams 底层调用参数
     */
    public final void setDataSource(String source, OpenParam openParams) {
        // Returns before taking lock, so the state is left untouched.
        if (TextUtils.isEmpty(source)) {
            Log.e(TAG, "setDataSource , source can not be  null or empty str.");
            return;
        }
        long start = System.currentTimeMillis();
        synchronized (lock) {
            if (handle >= 0) {
                setDataSource(handle, source, openParams);
                // Set once the native call returns, since that call is void and reports nothing to
                // check.
                state.hasSetDataSource = true;
            } else {
                Log.e(TAG, "setDataSource, handle < 0 , please init ");
            }
        }
        long duration = System.currentTimeMillis() - start;
        Log.i(TAG, "setDataSource  consume: " + duration + " ms");
    }

    /**
     * 释放
     */
    public void release() {
        // stop is issued under stopLock alone, not lock, so it does not wait for a call that holds
        // lock, such as a read in progress; only then is lock taken to free the handle.
        synchronized (stopLock) {
            long h = handle;
            if (h >= 0) {
                stop(h);
            }
        }
        synchronized (lock) {
            if (handle >= 0) {
                long start = System.currentTimeMillis();
                // stopLock nests inside lock here, so a concurrent stop cannot read the handle
                // while the native release runs or before it becomes -1.
                synchronized (stopLock) {
                    release(handle);
                    handle = -1;
                }
                state.reset();
                long duration = System.currentTimeMillis() - start;
                Log.i(TAG, "release consume time: " + duration + " ms");
            }

        }
    }

    /**
     * The getters read the shared SampleInfo from the latest read without locking; getSampleTime
     * returns pts, not dts.
     */
    public int getSampleFlags() {
        return sampleInfo.flag;
    }

    public long getSampleSize() {
        return sampleInfo.size;
    }

    public long getSampleTime() {
        return sampleInfo.pts;
    }

    public int getSampleType() {
        return sampleInfo.sampleType;
    }

    public int getStreamIndex() {
        return sampleInfo.streamIndex;
    }

    /**
     * JNI declarations for the libraries loaded above; each one except init takes the handle that
     * init returned.
     */
    private native void stop(long handle);

    private native boolean readSampleData(long handle, ByteBuffer buff, int offsetInBytes, SampleInfo sampleInfo);

    private native long init();

    private native void release(long handle);

    private native int[] getMediaTracks(long handle);

    private native void setDataSource(long handle, String source, OpenParam openParams);

    private native MediaInfo getMediaInfo(long handle, int index);

    private native void selectIndex(long handle, int[] indexs, int length);
}
