/*
 * Mutable holder for what a player needs to prepare playback: a video path, a replay port and two
 * protocol descriptors, each with a plain getter and setter.
 */
package video.player;

import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

public class PrepareParams {
    public int replayPort;
    public String videoPath;
    public VtStreamProtocol vtStreamProtocol;
    public VideoProtocol videoProtocol;

    public PrepareParams() {
    }

    /**
     * The int argument is ignored, so all fields keep their defaults of 0 and null.
     */
    public PrepareParams(int i) {
    }

    public int getReplayPort() {
        return this.replayPort;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public VideoProtocol getVideoProtocol() {
        return this.videoProtocol;
    }

    public VtStreamProtocol getVtStreamProtocol() {
        return this.vtStreamProtocol;
    }

    public void setReplayPort(int replayPort) {
        this.replayPort = replayPort;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoProtocol(VideoProtocol videoProtocol) {
        this.videoProtocol = videoProtocol;
    }

    public void setVtStreamProtocol(VtStreamProtocol streamProtocol) {
        this.vtStreamProtocol = streamProtocol;
    }

    @Override
    public String toString() {
        // Null fields print as "null". The path is shown quoted.
        return "PrepareParams{videoPath='" + this.videoPath + "', replayPort=" + this.replayPort + ", vtStreamProtocol=" + this.vtStreamProtocol + ", videoProtocol=" + this.videoProtocol + '}';
    }
}
