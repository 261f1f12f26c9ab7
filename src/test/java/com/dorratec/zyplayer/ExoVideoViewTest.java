package com.dorratec.zyplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class ExoVideoViewTest {

    /**
     * The account screen's background: the video file is opened and looped from its position.
     */
    @Test
    public void opensLoopingVideo() throws Exception {
        File file = File.createTempFile("background", ".mp4");
        try (InputStream in = getClass().getResourceAsStream("/media/background.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ExoVideoView view = new ExoVideoView(RuntimeEnvironment.getApplication());
        view.setMediaControllerDefault(false);
        view.prepare();
        view.setLoopPlay(true);
        view.setOnErrorListener((player, what, extra) -> true);
        view.setVideoPath(file.getPath());
        view.start();
        long deadline = System.currentTimeMillis() + 10_000;
        while (view.player.getDuration() <= 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1000, view.player.getDuration());
        assertEquals(androidx.media3.common.Player.REPEAT_MODE_ONE, view.player.getRepeatMode());
        view.release(true);
    }
}
