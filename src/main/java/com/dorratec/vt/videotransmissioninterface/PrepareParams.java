/*
 * Mutable holder for the values passed to IVideoTransmissionManager.prepare: a path string, a
 * replay port, and stream and video protocol values. Until they are set, the fields stay null or
 * 0.
 */
package com.dorratec.vt.videotransmissioninterface;

public class PrepareParams {
    private String videoPath;
    private int replayPort;
    private StreamProtocol streamProtocol;
    private VideoProtocol videoProtocol;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getReplayPort() {
        return replayPort;
    }

    public void setReplayPort(int replayPort) {
        this.replayPort = replayPort;
    }

    public StreamProtocol getStreamProtocol() {
        return streamProtocol;
    }

    public void setStreamProtocol(StreamProtocol streamProtocol) {
        this.streamProtocol = streamProtocol;
    }

    public VideoProtocol getVideoProtocol() {
        return videoProtocol;
    }

    public void setVideoProtocol(VideoProtocol videoProtocol) {
        this.videoProtocol = videoProtocol;
    }

    @Override
    public String toString() {
        // Prints all four fields, with unset ones showing as null or 0, so a log line shows which
        // were never set.
        return "PrepareParams{" +
                "videoPath='" + videoPath + '\'' +
                ", replayPort=" + replayPort +
                ", streamProtocol=" + streamProtocol +
                ", videoProtocol=" + videoProtocol +
                '}';
    }
}
