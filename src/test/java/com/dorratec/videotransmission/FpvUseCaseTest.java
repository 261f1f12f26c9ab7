package com.dorratec.videotransmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;

import com.dorratec.videotransmission.param.FpvEvent;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;
import com.dorratec.protocol.message.usb.media.MediaType;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.command.UsbRmpMessage;
import app.recorder.MediaRecorder;
import app.videocontrol.ResultCallback;
import app.videocontrol.VideoTransmissionView;
import com.dorratec.remote.fpv.VideoTransmissionViewModel;
import render.PlaneSampler;
import standin.ClipChunks;
import app.video.player.VtPlayer;
import media.encoder.VideoEncoder;
import video.stream.LiveStreamPlayer;
import video.player.PrepareParams;

/**
 * The live preview as the camera screen opens it, fed by a device that streams the stand-in's
 * clip to the video port and takes the acks on the replay port.
 */
@RunWith(RobolectricTestRunner.class)
public class FpvUseCaseTest {

    private final FpvUseCase useCase = new FpvUseCase();
    private DatagramSocket device;
    private int videoPort;

    @Before
    public void setUp() throws Exception {
        for (String mime : new String[]{MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_AUDIO_AAC}) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, mime);
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(format)
                    .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]);
            if (mime.startsWith("video/")) {
                capabilities.setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
            }
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                    .setName("c2.test." + mime.replace('/', '.') + ".decoder")
                    .setCapabilities(capabilities.build())
                    .build());
        }
        device = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        device.setSoTimeout(3000);
        try (DatagramSocket probe = new DatagramSocket(0)) {
            videoPort = probe.getLocalPort();
        }
    }

    @After
    public void tearDown() {
        useCase.release();
        MediaRecorder.Holder.getInstance().stop();
        device.close();
    }

    private static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void send(byte[] datagram) throws Exception {
        device.send(new DatagramPacket(datagram, datagram.length, InetAddress.getLoopbackAddress(), videoPort));
    }

    /**
     * Opens the preview as the camera screen does and streams the clip's frames (and, with audio,
     * the ADTS frames of a short tone) until it is open.
     */
    private Activity openAndStream(boolean audio) throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        PrepareParams params = new PrepareParams(0);
        params.vtStreamProtocol = VtStreamProtocol.RAW;
        params.videoProtocol = VideoProtocol.H264;
        params.videoPath = "udp://127.0.0.1:" + videoPort;
        params.replayPort = device.getLocalPort();
        Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> linkUp = pair -> {
            pair.first.onResult(Boolean.TRUE);
            return null;
        };
        useCase.prepare(container, params, linkUp, linkUp, null, true);
        idleUntil(() -> container.getWidth() > 0, 5_000);
        PlaneSampler renderView = (PlaneSampler) ((VideoTransmissionView) useCase.getEngine()).view.getRenderView();
        renderView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), renderView.getWidth(), renderView.getHeight());
        // the stream is up once the receiver is bound; keep sending until the preview opens
        List<byte[]> frames = ClipChunks.frames();
        byte[] adts = Files.readAllBytes(new File("src/test/resources/media/tone.aac").toPath());
        for (int round = 0; round < 20 && useCase.getFpvEvent().getValue() != FpvEvent.OPEN; round++) {
            for (int index = 0; index < frames.size(); index++) {
                for (byte[] datagram : ClipChunks.datagrams(round * frames.size() + index, frames.get(index))) {
                    send(datagram);
                }
                if (audio) {
                    int length = ((adts[3] & 0x03) << 11) | ((adts[4] & 0xFF) << 3) | ((adts[5] & 0xE0) >> 5);
                    UsbRmpMessage message = new UsbRmpMessage();
                    message.setEnabled(true);
                    message.setMediaType(MediaType.AUDIO_RMP);
                    message.setRawData(java.util.Arrays.copyOf(adts, length));
                    send(message.getBytes());
                }
                Thread.sleep(20);
            }
            idleUntil(() -> useCase.getFpvEvent().getValue() == FpvEvent.OPEN, 1_000);
        }
        return activity;
    }

    /**
     * The open stream is acked to the device and its audio reaches the speaker; when frames stop
     * for 15 s the watchdog reports a run error and the preview closes.
     */
    @Test
    public void openStreamIsAckedWithItsAudioAndClosesWhenStalled() throws Exception {
        openAndStream(true);
        assertEquals(FpvEvent.OPEN, useCase.getFpvEvent().getValue());
        byte[] ack = new byte[2048];
        DatagramPacket packet = new DatagramPacket(ack, ack.length);
        device.receive(packet);
        assertTrue(new UsbRmpMessage().verify(java.util.Arrays.copyOf(ack, packet.getLength())));
        LiveStreamPlayer player = (LiveStreamPlayer) ((VtPlayer) useCase.getEngine().player).mediaController.mediaPlayer;
        idleUntil(() -> player.audioPlayer.bufferQueue.track != null, 5_000);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, player.audioPlayer.bufferQueue.track.getPlayState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(FpvEvent.RUN_ERR, useCase.getFpvEvent().getValue());
        assertEquals(VideoTransmissionState.VT_STATE_CLOSE, useCase.getVideoState());
    }

    /**
     * When the link to the device fails, the open reports one timeout; its timer reports none
     * later.
     */
    @Test
    public void failedLinkTimesOutOnce() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Activity activity = Robolectric.setupActivity(Activity.class);
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> linkDown = pair -> {
                pair.second.onResult(new IOException("no link"));
                return null;
            };
            List<FpvEvent> events = new ArrayList<>();
            useCase.getFpvEvent().observeForever(events::add);
            useCase.prepare(container, new PrepareParams(0), linkDown, linkDown, null, false);
            clock.advanceTimeBy(21, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, Collections.frequency(events, FpvEvent.TIMEOUT));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Recording the open stream starts the recorder on the received frames: the encoder's format
     * reaches the muxer, which starts on the output file. (Under Robolectric no frame passes the
     * encoder's GL input surface, so no samples follow.) Stopping releases the encoder's EGL
     * surface.
     */
    @Test
    public void startsRecording() throws Exception {
        Activity activity = openAndStream(false);
        useCase.prepareOpen();
        File file = new File(activity.getCacheDir(), "fpv.mp4");
        useCase.startRecordingToFile(file.getPath(), VideoProtocol.H264);
        assertEquals(SaveFpvState.SAVE_FPV_STATE_OPEN, useCase.getSaveState());
        idleUntil(() -> MediaRecorder.Holder.getInstance().isRecording(), 10_000);
        assertEquals(MediaRecorder.STATUS_RECORDING, MediaRecorder.Holder.getInstance().getStatus());
        assertTrue(file.exists());

        VideoEncoder encoder = ReflectionHelpers.getField(MediaRecorder.Holder.getInstance(), "videoEncoder");
        useCase.stopRecording();
        idleUntil(() -> encoder.eglSurface.display == EGL14.EGL_NO_DISPLAY, 5_000);
        assertEquals(EGL14.EGL_NO_DISPLAY, encoder.eglSurface.display);
    }

    /**
     * Closing the preview (as the camera screen's view model does) puts the view settings back to
     * their defaults, stabilization on.
     */
    @Test
    public void closingThePreviewResetsStabilizationToOn() {
        VideoTransmissionViewModel fpv = new VideoTransmissionViewModel();
        fpv.useCase.setVideoState(VideoTransmissionState.VT_STATE_CLOSE);
        assertTrue(fpv.controller.isStabilizationEnabled());
    }
}
