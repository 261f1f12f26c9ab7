/*
 * Reads and writes the body of a USB media message in the byte order that UsbBody's isBigEndian
 * gives. parseFrom always decodes the push layout, while toData writes either the push layout or
 * the loss-reply layout depending on the push flag, so the flag must be set before serializing.
 * All fields are mutable state shared by the setters, parseFrom and clear.
 */
package com.dorratec.protocol.message.usb.media;

import com.dorratec.protocol.message.usb.UsbBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.ByteBufferFactory;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 媒体数据。设备推送（push）：[媒体类型][帧号 u32][包号 u16][包总数 u16][帧数据]；
 * 回复丢包：[媒体类型][帧号 u32][丢帧数 u32][丢包数 u32]
 */
public class UsbMediaRmpBody extends UsbBody {

    /**
     * Chooses the layout toData writes; parseFrom and clear never change it.
     */
    private boolean push;
    private MediaType mediaType = MediaType.VIDEO_RMP;
    private int frameNum;
    private int packageNum;
    private int packageAll;
    private int frameLossNum;
    private int packageLossNum;
    private byte[] frameData = new byte[0];

    @Override
    public boolean parseFrom(byte[] data) {
        try {
            ByteBuffer buffer = ByteBufferFactory.wrap(data, isBigEndian());
            // get() returns a signed byte, so a code above 0x7F matches no MediaType and the parse
            // fails.
            mediaType = MediaType.from(buffer.get());
            // Fields read before a failure keep their new values; on this path only mediaType has
            // changed.
            if (mediaType == MediaType.UNKNOWN) {
                return false;
            }
            frameNum = buffer.getInt();
            // Masking keeps the u16 unsigned: bytes FF FF read as short -1 and become 65535.
            packageNum = buffer.getShort() & 0xFFFF;
            packageAll = buffer.getShort() & 0xFFFF;
            // Whatever follows the 9-byte header is frame data, possibly none; a body shorter than
            // 9 bytes underflows and returns false.
            frameData = new byte[buffer.remaining()];
            buffer.get(frameData);
            return true;
        } catch (BufferUnderflowException e) {
            return false;
        }
    }

    @Override
    public byte[] toData() {
        byte[] type = new byte[]{(byte) mediaType.value};
        // Writes the push fields in the order parseFrom reads them, with packageNum and packageAll
        // cut to two bytes each.
        if (push) {
            return Arrays.concat(type, Bits.toBytes(frameNum, isBigEndian()),
                    Bits.toBytes(packageNum, 2, isBigEndian()),
                    Bits.toBytes(packageAll, 2, isBigEndian()),
                    frameData);
        }
        // Without push, frameLossNum and packageLossNum take the place of the package fields and
        // frame data; parseFrom cannot read this layout back.
        return Arrays.concat(type, Bits.toBytes(frameNum, isBigEndian()),
                Bits.toBytes(frameLossNum, isBigEndian()),
                Bits.toBytes(packageLossNum, isBigEndian()));
    }

    @Override
    public void clear() {
        // Resets the type to VIDEO_RMP, not UNKNOWN, and leaves push unchanged.
        mediaType = MediaType.VIDEO_RMP;
        frameNum = 0;
        packageNum = 0;
        packageAll = 0;
        frameLossNum = 0;
        packageLossNum = 0;
        frameData = new byte[0];
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public int getFrameNum() {
        return frameNum;
    }

    public void setFrameNum(int frameNum) {
        this.frameNum = frameNum;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public int getPackageAll() {
        return packageAll;
    }

    public void setPackageAll(int packageAll) {
        this.packageAll = packageAll;
    }

    public int getFrameLossNum() {
        return frameLossNum;
    }

    public void setFrameLossNum(int frameLossNum) {
        this.frameLossNum = frameLossNum;
    }

    public int getPackageLossNum() {
        return packageLossNum;
    }

    public void setPackageLossNum(int packageLossNum) {
        this.packageLossNum = packageLossNum;
    }

    public byte[] getFrameData() {
        return frameData;
    }

    public void setFrameData(byte[] frameData) {
        this.frameData = frameData;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
