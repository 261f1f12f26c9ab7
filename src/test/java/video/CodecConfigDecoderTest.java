package video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.Nullable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.audio.LooperThread;
import listener.BaseListener;

@RunWith(RobolectricTestRunner.class)
public class CodecConfigDecoderTest {

    /**
     * The NAL units of the device stand-in's clip: SPS, PPS, IDR, then P slices.
     */
    static List<byte[]> clipNals() throws Exception {
        byte[] clip = Files.readAllBytes(new File("stubs/standin/fpv_clip.h264").toPath());
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i + 3 < clip.length; i++) {
            if (clip[i] == 0 && clip[i + 1] == 0 && clip[i + 2] == 0 && clip[i + 3] == 1) {
                starts.add(i);
            }
        }
        List<byte[]> nals = new ArrayList<>();
        for (int k = 0; k < starts.size(); k++) {
            int end = k + 1 < starts.size() ? starts.get(k + 1) : clip.length;
            nals.add(Arrays.copyOfRange(clip, starts.get(k), end));
        }
        return nals;
    }

    static void registerDecoder(String mime) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("c2.test." + mime.replace('/', '.') + ".decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
    }

    /**
     * Set up as the live player sets it up, the decoder takes the parameter sets, renders the fed
     * frames to the surface and reports the first frame and each frame's time.
     */
    @Test
    public void rendersFedFrames() throws Exception {
        registerDecoder(MediaFormat.MIMETYPE_VIDEO_AVC);
        List<byte[]> nals = clipNals();
        AtomicInteger renderStarts = new AtomicInteger();
        AtomicLong lastTimestamp = new AtomicLong();
        CodecConfigDecoder decoder = ((CodecConfigDecoder) new CodecConfigDecoder()
                .setName(MediaFormat.MIMETYPE_VIDEO_AVC)
                .setCallbackOnThread(true)
                .setCallback(new BaseListener() {
                    @Override
                    public void onError(@Nullable String message, @Nullable Throwable throwable, int code) {
                    }

                    @Override
                    public void onRenderStart() {
                        renderStarts.incrementAndGet();
                    }

                    @Override
                    public void onProgress(long timestamp, int extra) {
                        lastTimestamp.set(timestamp);
                    }
                }))
                .setOutputSurface(new Surface(new SurfaceTexture(0)), true)
                .setAsync(true);
        assertFalse(decoder.updateConfig(nals.get(0), nals.get(1), null));
        decoder.prepare().start();
        for (byte[] nal : nals.subList(2, nals.size())) {
            decoder.feed(nal);
        }
        long deadline = System.currentTimeMillis() + 5_000;
        while (lastTimestamp.get() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        LooperThread codecThread = decoder.codecThread;
        decoder.stop();
        assertTrue(renderStarts.get() == 1);
        assertTrue(lastTimestamp.get() > 0);
        // stopping ends the decoder's codec thread
        codecThread.join(2_000);
        assertFalse(codecThread.isAlive());
        // new parameter sets make the player rebuild the decoder
        assertTrue(decoder.updateConfig(nals.get(1), nals.get(1), null));
    }
}
