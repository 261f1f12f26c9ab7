package video.stream;

import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import app.audio.MediaUtil;
import app.schedule.IoScheduler;
import app.schedule.main.MainThreadScheduler;

import com.dorratec.format.demux.JMediaExtractor;
import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

import logging2.Logger2;

import rx.Emitter;
import rx.Observable2;
import rx.Observer2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FileVideoPlayer extends VideoPlayerBase {

    public final List<Integer> videoTrackIndexes = new ArrayList<>();

    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public JMediaExtractor extractor;
    public final io.reactivex.disposables.a_2 compositeDisposable = new io.reactivex.disposables.a_2(0);
    public String filePath;
    public boolean released;

    public FileVideoPlayer(boolean paused, @NonNull VtStreamProtocol protocol) {
        super(paused, protocol);
    }

    public final void openExtractor() {
        JMediaExtractor.OpenParam openParam = null;
        // Only TS and MJPEG get open parameters, and other protocols pass null. The TS probe size
        // is 51200 * 1000 = 51,200,000 and MJPEG is 512 * 1024 = 524,288.
        if (protocol == VtStreamProtocol.TS) {
            openParam = new JMediaExtractor.OpenParam
                    .Builder()
                    .analyzeDuration(1)
                    .maxAnalyzeDuration(5000000L)
                    .openSourceTimeOut(3000000)
                    .probeSize(51200 * 1000)
                    .maxDelay(30000)
                    .build();
        } else if (protocol == VtStreamProtocol.MJPEG) {
            openParam = new JMediaExtractor.OpenParam
                    .Builder()
                    .analyzeDuration(0)
                    .maxAnalyzeDuration(3000000L)
                    .openSourceTimeOut(3000000)
                    .probeSize(512 * 1024)
                    .maxDelay(30000)
                    .build();
        }

        extractor = JMediaExtractor.getInstance();
        extractor.initialize();
        extractor.setDataSource(filePath, openParam);
    }

    private void startFilePlayback() {
        String mimeType = MediaUtil.getStringOrDefault(videoFormat, MediaFormat.KEY_MIME, null);
        // A missing or empty MIME type reports an error before any codec is created.
        if (TextUtils.isEmpty(mimeType)) {
            Logger2.info("图传视频流编码格式不支持");
            notifyError(2147482647, 0);
            return;
        }

        // Set before initVideo, which names the codec from mimeType.
        this.mimeType = mimeType;
        initVideo();

        mediaPlayer.prepare()
                .start();

        // With no audio track, only video plays.
        if (audioFormat == null) {
            return;
        }

        initAudio();
        ((CodecDecoderCast) null).getClass();
    }
}
