/*
 * Maps the first byte of media data to a MediaType; the code is also readable directly through the
 * public value field.
 */
package com.dorratec.protocol.message.usb.media;

/**
 * 媒体数据第一个字节：媒体类型
 */
public enum MediaType {
    UNKNOWN(0x00),
    VIDEO_RMP(0x01),
    AUDIO_RMP(0x02);

    public final int value;

    MediaType(int value) {
        this.value = value;
    }

    public static MediaType from(int value) {
        for (MediaType type : values()) {
            if (type.value == value) return type;
        }
        // UsbMediaRmpBody.parseFrom rejects a body whose type maps here.
        return UNKNOWN;
    }
}
