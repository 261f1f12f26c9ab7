/*
 * Wraps MediaMuxer to write encoded audio and video into an MPEG-4 file. Callers set which streams
 * are expected and an output path or descriptor, then call prepare(), add a track per encoder
 * output format, and call start() and writeData(). Both start() and writeData() do nothing until
 * every expected track exists, and stop() or release() releases the muxer.
 */
package com.dorratec.vt.vtplayer.mediarecod;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

public class VideoMuxer {

    private static final String TAG = "VideoMuxer";

    private MediaMuxer mMediaMuxer;
    private String mOutputFile;
    private FileDescriptor mFd;
    /**
     * Both flags default to true, so with a single encoder the other flag must be cleared or the
     * muxer never starts.
     */
    private boolean mContainsAudio = true;
    private boolean mContainsVideo = true;
    /**
     * -1 means not added yet; canMux checks these against the contains flags.
     */
    private int mAudioTrackId = -1;
    private int mVideoTrackId = -1;

    public void containsAudio(boolean contains) {
        mContainsAudio = contains;
    }

    public void containsVideo(boolean contains) {
        mContainsVideo = contains;
    }

    public void setOutputFile(String outputFile) {
        mOutputFile = outputFile;
    }

    public void setOutputFd(FileDescriptor fd) {
        mFd = fd;
    }


    public void prepare() throws VtRecordException {

        try {
            mMediaMuxer = prepareInternal();
            mMediaMuxer.setOrientationHint(0);
        } catch (Exception e) {
            // Releases any partly built muxer and resets track ids before rethrowing.
            release();
            throw new VtRecordException(e);
        }

    }

    private MediaMuxer prepareInternal() throws IOException {

        if (TextUtils.isEmpty(mOutputFile) && mFd == null) {
            throw new IllegalArgumentException("文件异常，必须是一个mp4格式的文件");
        }

        MediaMuxer muxer = null;

        // From API 26 a descriptor takes precedence over a path; below that only a path is used,
        // so a descriptor alone fails with the second exception.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (mFd != null) {
                muxer = new MediaMuxer(mFd, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } else {
                muxer = new MediaMuxer(mOutputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            }

        } else {

            if (mOutputFile != null) {
                muxer = new MediaMuxer(mOutputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            }
        }

        if (muxer == null) {
            throw new IllegalArgumentException("文件异常,创建失败");
        }

        return muxer;
    }

    /**
     * 必须在此方法之前调用 prepare
     */
    public int addTrack(MediaFormat mediaFormat) {

        if (mMediaMuxer == null || mediaFormat == null) {
            throw new IllegalStateException("必须在 prepare 之后调用 !!! ");
        }

        String mime = mediaFormat.getString(MediaFormat.KEY_MIME);

        // The track is added before the MIME is inspected; a MIME naming neither audio nor video
        // gets a track but fills no slot.
        int track = mMediaMuxer.addTrack(mediaFormat);

        if (mime.toLowerCase().contains("audio")) {
            mAudioTrackId = track;
        } else if (mime.toLowerCase().contains("video")) {
            mVideoTrackId = track;
        }

        return track;
    }

    public boolean start() {

        // Returns false rather than throwing when not prepared or a track is missing, so a caller
        // can retry after adding tracks.
        if (mMediaMuxer != null && canMux()) {
            mMediaMuxer.start();
            Timber.d("media muxer start------");
            return true;
        }

        return false;
    }

    public void writeData(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        if (mMediaMuxer != null && canMux()) {
            mMediaMuxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
        }
    }

    public void stop() {
        // The field is cleared first, so later start() and writeData() calls do nothing even if
        // release throws.
        MediaMuxer muxer = mMediaMuxer;
        mMediaMuxer = null;
        if (muxer != null) {
            try {
                muxer.release();
            } catch (RuntimeException e) {
                Timber.e(e, "media muxer stop failed");
                // On failure release is attempted once more and the first exception is rethrown.
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                }
                throw e;
            }
        }

    }

    public void reset() {
        mAudioTrackId = -1;
        mVideoTrackId = -1;
    }

    public void release() {
        try {
            stop();
        } finally {
            // Track ids are reset even when stop throws.
            reset();
        }
    }


    private boolean canMux() {

        if (mContainsVideo && mVideoTrackId == -1) {
            return false;
        }

        if (mContainsAudio && mAudioTrackId == -1) {
            return false;
        }

        return true;
    }
}
