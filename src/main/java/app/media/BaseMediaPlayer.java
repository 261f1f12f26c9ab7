/*
 * Decodes one media track read by a MediaExtractor through the MediaCodec that the base class
 * manages. setDataSource builds the extractor, selects the track that MediaUtil.findTrackByMime
 * returns for mimeType, and stores its format and duration; it also sets endTimeUs to the full
 * duration. prepare and start must follow, and start moves the extractor to the later of
 * seekTimeUs and startTimeUs. fillInputBuffer feeds samples from the extractor, and
 * renderOutputBuffer passes only frames inside [seekTimeUs, endTimeUs] to the listener; with no
 * surface it also copies their bytes to onOutputBytes. seekTo only records a target,
 * restartAfterSeek applies it later, and an optional SpeedController paces each output buffer.
 */
package app.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.audio.MediaUtil;
import app.log.AppLogger;
import app.player.BaseCodecPlayer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 基于 MediaExtractor 的解码播放器基类
 */
public abstract class BaseMediaPlayer<T extends BaseMediaPlayer<T, X>, X extends FrameListener> extends BaseCodecPlayer<T, X> implements MediaPlayerApi<T, X> {
    /**
     * 播放倍速（暂未启用）
     */
    public double playbackRate = 1.0;
    /**
     * Created by setDataSource, and released and set to null in release; while it is null,
     * fillInputBuffer returns true without feeding anything.
     */
    public MediaExtractor extractor;
    /**
     * Read from the track's KEY_DURATION and 0 until a source is set, so before that setStartTime
     * accepts only 0.
     */
    public long durationUs;
    /**
     * 开始播放的开始时间
     */
    public long startTimeUs;
    /**
     * 开始播放的结束时间
     */
    public long endTimeUs;

    /**
     * 设定开启帧速度控制器
     */
    public SpeedController speedController;
    /**
     * 是否开启帧速度控制器
     * @see SpeedController
     */
    public boolean speedControlEnabled;

    /**
     * 跳转时候，需要跳转的时间
     */
    public long seekTimeUs;
    /**
     * Grown on demand to the largest output size seen and reused for later frames, so it is not
     * allocated once per frame.
     */
    public byte[] tempBuffer;
    /**
     * Raised by seekTo and lowered only by restartAfterSeek once the seek has been applied; a
     * second seekTo while it is raised just replaces seekTimeUs.
     */
    public AtomicBoolean seekPending = new AtomicBoolean();// 跳转（快进）标识，已经请求

    public BaseMediaPlayer() {
        super(0);
    }

    @Override
    public T prepare() {
        // The base class creates the codec here, so a null codec afterwards means setup failed and
        // no speed controller is made.
        super.prepare();
        // 如果初始化解码器失败
        if (codec == null) {
            return (T) self();
        }
        // 用户手动开启帧控制器
        if (speedControlEnabled) {
            // A new controller has zero clocks, so its first frame only sets the reference time
            // and does not wait.
            speedController = new SpeedController();
            speedController.setSpeed(playbackRate);
        }
        return (T) self();
    }

    /**
     * 解码器重置
     */
    @Override
    public T reset() {
        // Zeroing the controller's clocks makes the next frame its new reference, so frames after
        // a reset are not paced against timestamps from before it.
        if (speedController != null) {
            speedController.reset();
        }
        super.reset();
        return (T) self();
    }

    @Override
    public T start() {
        super.start();
        // 如果解码器启动失败
        if (codec == null) {
            return (T) self();
        }
        // 未跳转时从开始时间播放
        if (seekTimeUs < startTimeUs) {
            seekTimeUs = startTimeUs;
        }
        // Example: with startTimeUs 2,000,000 and no seek, seekTimeUs becomes 2,000,000 and the
        // extractor jumps to the sync frame at or before 2 s. Frames decoded before 2 s are then
        // dropped in renderOutputBuffer.
        if (seekTimeUs != 0 && extractor != null) {
            // 跳到跳转时间之前最近的同步帧
            extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        }
        return (T) self();
    }

    /**
     * 快进
     * @param timeUs 微秒
     * @see MediaPlayerApi#seekTo(long)
     */
    @Override
    public T seekTo(long timeUs) {
        // Targets outside [startTimeUs, endTimeUs] are ignored, and so is any call made before an
        // extractor exists; the flush and extractor seek happen later, in restartAfterSeek.
        if (timeUs >= startTimeUs && timeUs <= endTimeUs && extractor != null) {
            seekTimeUs = timeUs;
            seekPending.compareAndSet(false, true);
        }
        return (T) self();
    }

    /**
     * 设置文件源路径（已有绝对路径情况下，无文件描述符）
     * @param videoPath 本地视频路径
     */
    @Override
    public T setDataSourcePath(String videoPath) {
        return setDataSource(videoPath, null, null);
    }

    /**
     * 设置 fd 文件描述资源
     * @param videoFd fd file
     */
    @Override
    public T setDataSourceFd(AssetFileDescriptor videoFd) {
        return setDataSource(null, videoFd, null);
    }

    @Override
    public T setDataSourceUri(Uri videoFd) {
        return setDataSource(null, null, videoFd);
    }

    @SuppressWarnings("unchecked")
    public T setDataSource(String videoPath, AssetFileDescriptor videoFd, Uri videoUri) {
        try {
            // Each of the three setDataSource* wrappers passes exactly one non-null argument.
            extractor = MediaUtil.createExtractor(videoPath, videoFd, videoUri);

            // 遍历视频的媒体信息流,找到指定媒体信息流,返回找到的索引
            int trackIndex = MediaUtil.findTrackByMime(extractor, this.mimeType);
            // no such track in file
            if (trackIndex == -1) {
                // Failures are reported through notifyError and return early, before endTimeUs is
                // set.
                notifyError("no such track in media source:" + this.mimeType, null, -10100);
                return (T) self();
            } else {
                // 视频媒体格式
                this.mediaFormat = extractor.getTrackFormat(trackIndex);
                // 切换到只读取和选中的媒体信道
                extractor.selectTrack(trackIndex);
            }
            // 获取视频时长 us
            durationUs = MediaUtil.getLongOrDefault(mediaFormat, MediaFormat.KEY_DURATION, 0L);
            // 错误异常处理
            if (durationUs == 0) {
                notifyError("track duration is 0 in media source:" + this.mimeType, null, -10100);
                return (T) self();
            }
            // default configurations
            endTimeUs = this.durationUs;
        } catch (IOException e) {
            notifyError("media source error", e, -10100);
        }
        return (T) self();
    }

    /**
     * 设置播放倍速（暂时无效）
     * @param playbackRate 播放倍速
     */
    @Override
    public T setPlaybackRate(double playbackRate) {
        this.playbackRate = 1.0;
        return (T) self();
    }

    @Override
    public T setSpeedControl(boolean enabled) {
        speedControlEnabled = enabled;
        return (T) self();
    }

    @Override
    public T setStartTime(long microseconds) {
        // Out-of-range values are ignored silently and the previous start is kept.
        if (microseconds >= 0 && microseconds <= durationUs) {
            startTimeUs = microseconds;
        }
        return (T) self();
    }

    @Override
    public T setEndTime(long microseconds) {
        // The end may not come before the current start, so when narrowing both, set the start
        // first.
        if (microseconds >= startTimeUs && microseconds <= durationUs) {
            endTimeUs = microseconds;
        }
        return (T) self();
    }

    /**
     * 向解码器填充输入数据
     */
    @Override
    public boolean fillInputBuffer(@NonNull MediaCodec codec, int inputBufIndex) {
        if (extractor == null) {
            return true;
        }
        // A non-negative index means the caller already dequeued an input buffer, so one sample is
        // queued into it. Otherwise MediaUtil.feedInputBuffer is given a 1000 µs timeout to obtain
        // a buffer itself.
        if (inputBufIndex >= 0) {
            return MediaUtil.queueSample(codec, extractor, inputBufIndex);
        } else {
            return MediaUtil.feedInputBuffer(codec, extractor, 1000L);
        }
    }

    @Override
    public boolean handleOutputBuffer(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
        return renderOutputBuffer(codec, info, index);
    }

    @Override
    public void release() {
        super.release();
        if (extractor != null) {
            // super.release runs first; the extractor is then released and nulled, which stops
            // fillInputBuffer from feeding.
            extractor.release();
            extractor = null;
        }
        if (tempBuffer != null) {
            tempBuffer = null;
        }
    }

    // region:帧数据输出
    public final boolean renderOutputBuffer(MediaCodec codec, MediaCodec.BufferInfo info, int index) {
        // Returns true when this buffer ends playback: either an end-of-stream buffer or the first
        // frame whose timestamp is past endTimeUs.
        final long presentationTimeUs = info.presentationTimeUs;
        boolean markLastFrame = info.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        if (!markLastFrame) {
            // 只处理跳转时间和结束时间之间的帧
            if (presentationTimeUs >= seekTimeUs && presentationTimeUs <= endTimeUs) {
                if (listener != null) {
                    post(() -> listener.onFrame(info.presentationTimeUs, info.size));
                }
                // 没有视图预览
                if (surface == null) {
                    ByteBuffer frame = codec.getOutputBuffer(index);
                    if (frame != null) {
                        AppLogger.debug("no surface,Thread name :%s,now pts:%d,seekTime:%d,endTime:%d"
                                , Thread.currentThread().getName(),presentationTimeUs,seekTimeUs,endTimeUs);
                        // The array is reallocated only when a frame is larger, so onOutputBytes
                        // may receive an array longer than info.size, and only its first info.size
                        // bytes belong to this frame.
                        if (tempBuffer == null || tempBuffer.length < info.size) {
                            tempBuffer = new byte[info.size];
                        }
                        frame.get(tempBuffer, 0, info.size);
                        // Resets the output buffer's position and limit after the copy, before the
                        // buffer goes back to the codec.
                        frame.clear();
                        onOutputBytes(info, tempBuffer);
                    }
                }else {
                    AppLogger.debug("surface,Thread name :%s,now pts:%d,seekTime:%d,endTime:%d"
                            , Thread.currentThread().getName(),presentationTimeUs,seekTimeUs,endTimeUs);
                }
            } else if (presentationTimeUs > endTimeUs) {
                // 超过结束时间，视为最后一帧
                markLastFrame = true;
            }
        }

        if (speedController != null) {
            // Pacing runs for every buffer, including dropped and end-of-stream ones, before the
            // buffer is released.
            speedController.waitForFrame(presentationTimeUs);
        }

        // Empty buffers are never rendered to the surface; other buffers are rendered according to
        // renderOutput.
        codec.releaseOutputBuffer(index, info.size != 0 && renderOutput);
        return markLastFrame;
    }

    /**
     * 重写此方法，来获取解码帧的帧字节流
     */
    public void onOutputBytes(MediaCodec.BufferInfo newSize, byte[] chunk) {
    }

    public boolean shouldRenderBuffer(MediaCodec.BufferInfo info) {
        return true;
    }

    public final void restartAfterSeek() {
        // Applies a seek recorded by seekTo, and only when the state check passes. Flushing
        // discards queued codec data from before the seek, and reset clears the speed controller.
        // The extractor is used without a null check, so call this only while a source is set.
        if (seekPending.get() && ((state & 0x18) != 0)) {
            MediaCodec codec = this.codec;
            if (codec != null) {
                // step1: 清空解码帧队列
                codec.flush();
            }
            // step2: 重置
            reset();
            // step3: 数据源跳转到跳转时间之前最近的同步帧
            extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // 更新状态
            seekPending.compareAndSet(true, false);
        }
    }
    // endregion
}
