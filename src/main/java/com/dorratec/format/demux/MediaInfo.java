/*
 * Carries one track's description from the native getMediaInfo to generateMediaFormat, which picks
 * the format kind by mediaType and reads the mime, audio or video fields and extraData.
 */
package com.dorratec.format.demux;

import java.util.Arrays;

public class MediaInfo {
    /**
     * Stays -1 until set; JMediaExtractor maps only 1 to 4 to a format.
     */
    public int mediaType = -1;
    public String mine;
    public int sampleRate;
    public int channelCount;
    public int videoWidth;
    public int videoHeight;
    public String language;
    public byte[] extraData;
    public int audioProfile;

    @Override
    public String toString() {
        return "MediaInfo{" +
                "mediaType=" + mediaType +
                ", mine='" + mine + '\'' +
                ", sampleRate=" + sampleRate +
                ", channelCount=" + channelCount +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", language='" + language + '\'' +
                ", extraData=" + Arrays.toString(extraData) +
                '}';
    }
}
