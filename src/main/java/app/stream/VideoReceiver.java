/*
 * Receives media packets over UDP, reassembles video frames from numbered chunks, and hands audio
 * and video to the configured callbacks. A caller sets the receive path, replay port and static
 * mime type, then calls start. start opens a MessageSender, connects to host at replayPort, and
 * feeds each datagram from port through createSource into a ReceiveObserver. That observer drives
 * VideoHandler and AudioHandler; for a frame's last chunk, isInOrder updates the loss counters and
 * sendFrame sends them back through the client. All subscriptions share one CompositeDisposable,
 * which stop clears before dropping both handlers.
 */
package app.stream;

import app.audio.AdtsParser;
import app.command.UsbRmpMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging2.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dorratec.zysocket.udp.message.UdpMessageData;
import app.callback.AudioCallback;
import app.callback.FrameSink;
import app.callback.H264Sink;

public class VideoReceiver {

    /**
     * Finds the first run of four dot-separated groups of one to three digits, followed by a colon
     * and a one-to-five digit port. The groups are not range-checked, so 999 or port 99999 still
     * match.
     */
    public static final Pattern addressPattern = Pattern
        .compile("((\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\:\\d{1,5})");

    /**
     * Static, so one value is shared by every instance. parseNalType, isKeyFrame and releaseSlot
     * call equals on it, so it must be set before any video frame is released.
     */
    public static String mimeType;

    public MessageSender client;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reused for every acknowledgement; sendFrame overwrites its fields each time.
     */
    public final UsbRmpMessage sendBuffer = new UsbRmpMessage();
    /**
     * Holds the previous packet's values so isInOrder can detect gaps between packets.
     */
    public final UsbRmpMessage lastPacket = new UsbRmpMessage();

    /**
     * Running loss counters: sequenceBase grows by skipped chunks and timestampBase by skipped
     * frame indices. isInOrder resets both to zero when it sees a marker value.
     */
    public int sequenceBase;
    public int timestampBase;

    public String host;
    public int port;
    public int replayPort;

    public boolean videoEnabled = true;
    public boolean audioEnabled = true;

    public boolean videoReceived;
    public boolean audioReceived;
    public boolean videoStarted;

    public H264Sink videoCallback;
    public AudioCallback audioCallback;

    public VideoHandler videoHandler;
    public AudioHandler audioHandler;

    public VideoReceiver() {
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    /**
     * Accepts any string that contains the address pattern; text before or after the match is
     * ignored. Integer.parseInt cannot fail here, because the port group holds only digits.
     */
    public void setReceivePath(@NonNull String mPath) {
        if (TextUtils.isEmpty(mPath)) {
            throw new IllegalArgumentException("Invalid receive path: " + mPath);
        }
        String[] mData = splitAddress(mPath);
        if (mData == null || mData.length != 2) {
            throw new IllegalArgumentException("Invalid receive host " + mPath);
        }
        host = mData[0];
        port = Integer.parseInt(mData[1]);

    }

    public void setReplayPort(int replayPort) {
        if (replayPort <= 0) {
            throw new IllegalArgumentException("Invalid replay port " + replayPort);
        }
        this.replayPort = replayPort;
    }

    public void setMimeType(String type) {
        this.mimeType = type;
    }

    public void setAudioCallback(AudioCallback callback) {
        audioCallback = callback;
    }

    public void setVideoCallback(H264Sink callback) {
        videoCallback = callback;
    }

    /**
     * Order matters: subscribeToReceiver needs client, and host, port and replayPort must already
     * be set. One receiveBuffer is shared by every datagram, so each emitted message is the same
     * object, overwritten by the next packet.
     */
    public void start() {
        client = new MessageSender(0);
        subscribeToReceiver();
        UsbRmpMessage receiveBuffer = new UsbRmpMessage();
        client.fetchData(port)
            .flatMap(given -> createSource(receiveBuffer, given))
            .subscribe(new ReceiveObserver(this));
    }

    /**
     * clear disposes both the receive and connect subscriptions but leaves the composite usable,
     * so start can add new ones later.
     */
    public void stop() {
        Logger2.i("stop-------");
        disposables.clear();
        audioHandler = null;
        videoHandler = null;
    }

    /**
     * Returns whether packet holds the last chunk of its frame (getLimit + 1 == getTimeout), and
     * updates the loss counters against lastPacket along the way.
     */
    public final boolean isInOrder(UsbRmpMessage packet) {

        //  判断当前数据包是否是一帧数据中最后一个包
        boolean mResult = packet.getLimit() + 1 == packet.getTimeout();

        //  与上一包同帧且包序号更小时，直接返回，不更新统计
        if (lastPacket.getPosition() == packet.getPosition()
            && lastPacket.getLimit() > packet.getLimit()) {
            return mResult;
        }

        // A previous position of -1, or a 0xFFFF limit or timeout, restarts both counters from
        // zero.
        if (lastPacket.getPosition() == -1 || lastPacket.getLimit() == 0xFFFF
            || lastPacket.getTimeout() == 0xFFFF) {
            timestampBase = 0;
            sequenceBase = 0;
        } else if (lastPacket.getPosition() < packet.getPosition()
            && (packet.getPosition() - lastPacket.getPosition() != 1 || packet.getLimit() != 0)) {
            // Example: the previous packet has position 10, chunk 2 of 5, and the current one has
            // position 12, chunk 1. timestampBase grows by 12 - 11 = 1, and sequenceBase grows by
            // 5 - 3 = 2 plus 1 + 1 = 2, so by 4 in all.
            timestampBase += packet.getPosition() - (lastPacket.getPosition() + 1);
            sequenceBase += lastPacket.getTimeout() - (lastPacket.getLimit() + 1);
            sequenceBase += packet.getLimit() + 1;
        } else if (lastPacket.getPosition() == packet.getPosition() && packet.getLimit() - lastPacket.getLimit() != 1) {
            sequenceBase += packet.getLimit() - (lastPacket.getLimit() + 1);
        }

        lastPacket.setSpeed(packet.getPosition());
        lastPacket.setLimit(packet.getLimit());
        lastPacket.setTimeout(packet.getTimeout());

        return mResult;
    }

    /**
     * Creates each enabled handler only if none exists, so a repeated subscription keeps the
     * current handlers. The video handler must be reset so that its slot buffers exist before
     * onPacket runs.
     */
    public final void initHandlers() {
        if (audioHandler == null && audioEnabled) {
            audioHandler = new AudioHandler(audioCallback);
        }

        if (videoHandler == null && videoEnabled) {
            videoHandler = new VideoHandler(videoCallback);
            videoHandler.reset();
        }

    }

    public boolean isConnected() {
        return client != null && client.isReady();
    }

    public boolean isAudioReceived() {
        return audioReceived;
    }

    public boolean isVideoReceived() {
        return videoReceived;
    }

    @Nullable
    public final String[] splitAddress(@NonNull String path) {
        Matcher mMatcher = addressPattern.matcher(path);
        if (mMatcher.find()) {
            return mMatcher.group().split(":");
        }
        return null;
    }

    public final void subscribeToReceiver() {
        if (client == null) {
            return;
        }
        // Only the disposable is kept, so stop tears this connection down; every event it emits,
        // errors included, is ignored.
        client.connect(host, replayPort)
            .subscribe(new Observer<UdpMessageData>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void onNext(UdpMessageData receivePacket) {
                }

                @Override
                public void onError(Throwable error) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Packs the frame index, the current timestampBase and the current sequenceBase into
     * sendBuffer and sends its bytes through client. Nothing is sent before start creates client.
     */
    public final void sendFrame(int frameIndex) {
        sendBuffer.setSpeed(frameIndex);
        sendBuffer.setPosition(timestampBase);
        sendBuffer.setCount(sequenceBase);
        byte[] mData = sendBuffer.getBytes();
        if (client != null) {
            client.sendData(mData);
        }
    }

    /**
     * Clears the shared buffer and parses the datagram into it. A datagram that fails verify
     * produces an empty source and is skipped.
     */
    public static ObservableSource<UsbRmpMessage> createSource(UsbRmpMessage receiveBuffer, UdpMessageData receivePacket) {
        receiveBuffer.clear();
        if (receiveBuffer.verify(receivePacket.getData())) {
            return Observable.just(receiveBuffer);
        }
        return Observable.empty();
    }

    /**
     * frame process handler
     */
    public abstract static class FrameHandler {

        /**
         * May be null, in which case reportError does nothing.
         */
        public final FrameSink errorSink;

        public FrameHandler(FrameSink sink) {
            this.errorSink = sink;
        }

        public void reset() {
        }

        public void onPacket(UsbRmpMessage packet, Function<UsbRmpMessage, Boolean> callback) {
        }

        public void close() {
        }

        public void reportError(@Nullable String message, @Nullable Throwable e, int code) {
            if (errorSink != null) {
                errorSink.onError(message, e, code);
            }
        }
    }

    /**
     * audio decode handler
     */
    public static class AudioHandler extends FrameHandler {

        public final AudioCallback audioSink;
        public AdtsParser.AdtsHeader audioInfo;

        public AudioHandler(AudioCallback sink) {
            super(sink);
            this.audioSink = sink;
        }

        @Override
        public void onPacket(UsbRmpMessage packet, Function<UsbRmpMessage, Boolean> callback) {
            byte[] mPacketData = packet.getRawData();
            // Until a header with data and a non-zero sample rate and channel config has been
            // probed, each packet is used only for probing and is never passed to onData.
            if (!isAudioConfigured()) {
                if (probeAudio(mPacketData) && audioSink != null) {
                    audioSink.onFormat(audioInfo.sampleRate, audioInfo.channelConfig, audioInfo.data);
                }
            } else if (audioSink != null) {
                audioSink.onData(mPacketData);
            }
        }

        public final boolean probeAudio(@NonNull byte[] data) {
            // Each attempt replaces the old header with a fresh one, and each failed attempt
            // reports code 20200.
            audioInfo = new AdtsParser.AdtsHeader();
            boolean mProbe = AdtsParser.probe(audioInfo, data);
            if (!mProbe) {
                reportError("audio probe error", null, 20200);
            }
            return mProbe;
        }

        public final boolean isAudioConfigured() {
            return audioInfo != null &&
                audioInfo.data != null &&
                audioInfo.sampleRate != 0 &&
                audioInfo.channelConfig != 0;
        }
    }


    /**
     * video decode handler
     */
    public static class VideoHandler extends FrameHandler {

        /**
         * Up to five frames can be assembled at once; slotFrameIndex holds each slot's frame
         * index, or -1 when the slot is free.
         */
        private final int slotCount = 5;
        public final PacketBuffer[] frameSlots = new PacketBuffer[slotCount];
        public final int[] slotFrameIndex = new int[slotCount];
        public final H264Sink videoSink;

        public boolean started;
        /**
         * Packets whose non-negative frame index is below this value are dropped. releaseSlot
         * raises it when it flushes a frame of type 0, 5 or 7.
         */
        public int keyFrameIndex = 0;

        public VideoHandler(H264Sink sink) {
            super(sink);
            videoSink = sink;
        }

        @Override
        public void reset() {
            // Allocates fresh buffers and marks every slot free. frameSlots holds nulls until this
            // runs, so onPacket depends on it.
            for (int mIdx = 0; mIdx < slotCount; ++mIdx) {
                frameSlots[mIdx] = new PacketBuffer();
                slotFrameIndex[mIdx] = -1;
            }
        }

        @Override
        public void onPacket(UsbRmpMessage receiveBuffer, Function<UsbRmpMessage, Boolean> callback) {
            if (!started) {
                started = true;
            }

            int mCurrentFrameIndex = receiveBuffer.getPosition();
            if (mCurrentFrameIndex < 0 || mCurrentFrameIndex >= keyFrameIndex) {
                // findSlot returns the slot that already holds this frame, or -1, in which case
                // acquireSlot claims an empty buffer.
                PacketBuffer mFrameSlot = acquireSlot(findSlot(mCurrentFrameIndex), mCurrentFrameIndex);
                if (mFrameSlot == null) {
                    // With no empty buffer, the slot holding the lowest frame index is flushed as
                    // queue-full, and the packet is then retried from the start.
                    releaseSlot(mCurrentFrameIndex, findSlot(findFreeSlot()), true);
                    onPacket(receiveBuffer, callback);
                    return;
                }
                int mChunkIndex = receiveBuffer.getLimit();
                int mChunkCount = receiveBuffer.getTimeout();
                // Chunk fields outside 0 <= index < count are dropped without storing anything.
                if (mChunkCount <= 0 || mChunkIndex < 0 || mChunkIndex >= mChunkCount) {
                    return;
                }
                mFrameSlot.setExpectedSize(mChunkCount);
                if (receiveBuffer.getRawData().length > 0) {
                    byte[] mReceiveData = receiveBuffer.getRawData();
                    mFrameSlot.writeChunkAt(mChunkIndex,
                            mReceiveData,
                            0,
                            mReceiveData.length);
                }
                // The callback returns true for a frame's last chunk, and the frame is then
                // flushed. releaseSlot forwards it only if isComplete reports the slot whole.
                if (callback.apply(receiveBuffer)) {
                    releaseSlot(mCurrentFrameIndex, findSlot(mCurrentFrameIndex), false);
                }

            }
        }

        public final int findSlot(int frameIndex) {
            for (int mLoop = 0; mLoop < slotFrameIndex.length; ++mLoop) {
                if (slotFrameIndex[mLoop] == frameIndex) {
                    return mLoop;
                }
            }
            return -1;
        }

        public final int findFreeSlot() {
            // Returns a frame index, not a slot index: the lowest frame index among occupied
            // slots. For slots {-1, 7, 4, -1, 9}, the start value -1 is replaced by 7 through the
            // max step, then lowered to 4; the result is 4, which findSlot maps back to slot 2.
            int mFreeSlot = slotFrameIndex[0];
            for (int mIdx = 1; mIdx < slotFrameIndex.length; ++mIdx) {
                int mSlotIdx = slotFrameIndex[mIdx];
                if (mSlotIdx == -1) {
                    continue;
                }
                mFreeSlot = Math.min(mFreeSlot, mSlotIdx);
                if (mFreeSlot == -1) {
                    mFreeSlot = Math.max(mFreeSlot, slotFrameIndex[mIdx]);
                }
            }
            return mFreeSlot;
        }

        @Nullable
        public final PacketBuffer acquireSlot(int index, int frameIndex) {
            // A known slot is returned unchanged. Otherwise the first buffer of zero length is
            // claimed for frameIndex, or null is returned when all five buffers hold data.
            if (index != -1) {
                return frameSlots[index];
            }
            for (int mLoop = 0; mLoop < frameSlots.length; ++mLoop) {
                if (frameSlots[mLoop].getLength() == 0) {
                    slotFrameIndex[mLoop] = frameIndex;
                    return frameSlots[mLoop];
                }
            }
            return null;
        }

        public final void releaseSlot(int frameIndex, final int slotIndex, boolean frameQueueFull) {
            if (slotIndex == -1) {
                return;
            }
            // The frame type is parsed from the slot's header. Types 0, 5 or 7 set keyFrameIndex
            // to this frame, whichever codec is in use.
            PacketBuffer mSlot = frameSlots[slotIndex];
            byte[] mData = mSlot.getHeader();
            int mFrameType = -1;
            if (mData != null) {
                mFrameType = parseNalType(mData);
                if (mFrameType == 0 || mFrameType == 5 || mFrameType == 7) {
                    keyFrameIndex = frameIndex;
                }
            }
            // Complete AVC frames of type 5, 7 or 8 and complete HEVC frames of type 32 to 34, 19
            // or 20 are split into parameter sets and data. Other complete frames go to onData
            // whole, and incomplete ones are only logged.
            if (mSlot.isComplete()) {
                byte[] mFrameData = mSlot.toByteArray();
                Logger2.i("send to codec  mine type:" + mimeType + "   frameType:" + mFrameType);
                if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC) &&
                    (mFrameType == 5 || mFrameType == 7 || mFrameType == 8)) {
                    splitH264Nals(mFrameData, videoSink);
                } else if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC) &&
                    (mFrameType == 32 || mFrameType == 33 || mFrameType == 34 || mFrameType == 19 || mFrameType == 20)) {
                    splitH265Nals(mFrameData, videoSink);
                } else {
                    if (videoSink != null) {
                        videoSink.onData(mFrameData);
                    }
                }
            } else if (frameQueueFull) {
                Logger2.i("frame queue full , lost frame !!!  frameType: " + mFrameType);
            } else {
                Logger2.i("common , lost frame !!!   frameType: " + mFrameType);
            }
            // The slot is emptied and marked free in every case, so a partial frame is discarded.
            mSlot.reset();
            slotFrameIndex[slotIndex] = -1;
        }

        public final void splitH264Nals(byte[] frameData, H264Sink callback) {
            if (frameData == null || frameData.length <= 2) {
                return;
            }

            List<Integer> startCodeIndex = new ArrayList<>(3);
            // A zero third byte selects the four-byte start code 00 00 00 01; otherwise the
            // three-byte 00 00 01 is used. Only that one length is searched for in the rest of the
            // frame.
            int length = frameData[2] == 0 ? 4 : 3;
            //find start code index
            for (int mLoopFrame = 0; mLoopFrame < frameData.length - length; ++mLoopFrame) {
                if (length == 4 && frameData[mLoopFrame] == 0 && frameData[mLoopFrame + 1] == 0 && frameData[mLoopFrame + 2] == 0 && frameData[mLoopFrame + 3] == 1) {
                    startCodeIndex.add(mLoopFrame);
                }
                if (length == 3 && frameData[mLoopFrame] == 0 && frameData[mLoopFrame + 1] == 0 && frameData[mLoopFrame + 2] == 1) {
                    startCodeIndex.add(mLoopFrame);
                }
                // At most three start codes are recorded, so any NAL after the third stays inside
                // the third unit, which runs to the end of the frame.
                if (startCodeIndex.size() >= 3)
                    break;
            }
            Logger2.i("264 startCodeIndex: " + Arrays.toString(startCodeIndex.toArray()));
            byte[] mSps = null;
            byte[] mPps = null;
            for (int mLoopSlot = 0; mLoopSlot < startCodeIndex.size(); ++mLoopSlot) {
                int mStartIndex = startCodeIndex.get(mLoopSlot);
                int mCurrentIndex = mLoopSlot + 1;
                int mEndIndex = mCurrentIndex < startCodeIndex.size() ? startCodeIndex.get(mCurrentIndex) : frameData.length;
                byte[] mNalUnit = new byte[mEndIndex - mStartIndex];
                System.arraycopy(frameData, mStartIndex, mNalUnit, 0, mNalUnit.length);
                int mNalType = parseNalType(mNalUnit);

                if (mNalType == 7) {
                    mSps = mNalUnit;
                }
                if (mNalType == 8) {
                    mPps = mNalUnit;
                }
                // Once both SPS and PPS are held, this fires on every later iteration too. A frame
                // of SPS, PPS and a slice therefore gives two onCodecConfig calls before the slice
                // reaches onData.
                if (callback != null && mPps != null && mSps != null) {
                    callback.onCodecConfig(mSps, mPps, null);
                }

                if (callback != null && mNalType != 7 && mNalType != 8) {
                    callback.onData(mNalUnit);
                }
            }
        }

        public final void splitH265Nals(byte[] frameData, H264Sink callback) {
            if (frameData == null || frameData.length <= 2) {
                return;
            }

            List<Integer> mStartCodeIndex = new ArrayList<>(5);
            int mStartCodeLen = frameData[2] == 0 ? 4 : 3;
            //find start code index
            for (int mLoopFrame = 0; mLoopFrame < frameData.length - mStartCodeLen; ++mLoopFrame) {
                if (mStartCodeLen == 4 && frameData[mLoopFrame] == 0 && frameData[mLoopFrame + 1] == 0 && frameData[mLoopFrame + 2] == 0 && frameData[mLoopFrame + 3] == 1) {
                    mStartCodeIndex.add(mLoopFrame);
                }
                if (mStartCodeLen == 3 && frameData[mLoopFrame] == 0 && frameData[mLoopFrame + 1] == 0 && frameData[mLoopFrame + 2] == 1) {
                    mStartCodeIndex.add(mLoopFrame);
                }
                if (mStartCodeIndex.size() >= 4)
                    break;
            }
            Logger2.i("265 startCodeIndex: " + Arrays.toString(mStartCodeIndex.toArray()));
            // Fewer than two start codes leaves nothing to split off as parameters, so the whole
            // frame goes to onData.
            if (mStartCodeIndex.size() < 2) {
                if (callback != null)
                    callback.onData(frameData);
                return;
            }
            // Everything before the last recorded start code is treated as parameter data. For
            // offsets 0, 30, 60 and 80 in a 500-byte frame, bytes 0 to 79 go to onCodecConfig and
            // the 420 bytes from offset 80 go to onData.
            int mParamBound = mStartCodeIndex.get(mStartCodeIndex.size() - 1);

            byte[] mParamData = new byte[mParamBound];
            System.arraycopy(frameData, 0, mParamData, 0, mParamData.length);
            if (callback != null)
                callback.onCodecConfig(null, null, mParamData);

            byte[] mFrameData = new byte[frameData.length - mParamBound];
            System.arraycopy(frameData, mParamBound, mFrameData, 0, mFrameData.length);
            if (callback != null)
                callback.onData(mFrameData);
        }
    }

    /**
     * Reads the NAL type after a four- or three-byte start code: the low five bits for AVC, or
     * bits one to six for HEVC. For example, AVC header byte 0x65 gives 5 and HEVC byte 0x40 gives
     * 32. Returns -1 for null input, a missing start code or any other mime type.
     */
    public static int parseNalType(byte[] data) {
        int mType = -1;
        if (data == null) {
            return mType;
        }
        if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {

            if (data.length >= 5 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1) {
                mType = (data[4] & 0x1F);
            }

            if (data.length >= 4 && data[0] == 0 && data[1] == 0 && data[2] == 1) {
                mType = (data[3] & 0x1F);
            }
        }
        if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {

            if (data.length >= 5 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1) {
                mType = (data[4] & (0x7E)) >> 1;
            }

            if (data.length >= 4 && data[0] == 0 && data[1] == 0 && data[2] == 1) {
                mType = (data[3] & (0x7E)) >> 1;
            }
        }

        return mType;
    }


    /**
     * 是否是关键帧
     *
     * @param frameData frame
     * @return check result
     */
    public static boolean isKeyFrame(byte[] frameData) {
        // Key frames are AVC type 5 and HEVC types 19 or 20; any other mime type gives false.
        int frameType = parseNalType(frameData);
        if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
            return frameType == 5;
        } else if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            return frameType == 19 || frameType == 20;
        }
        return false;
    }
}
