package com.dorratec.image;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import image.blur.ImageLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    /**
     * An avatar file is decoded, blurred and rounded, and shown in the view.
     */
    @Test
    public void loadsFileIntoView() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 32, 32);
        Images.Options options = new Images.Options();
        options.roundCorner = 4;
        options.blur = true;
        AtomicBoolean loaded = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();
        Images.load(view, file, options, new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                loaded.set(true);
            }

            @Override
            public void onFailure() {
                failed.set(true);
            }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (!loaded.get() && !failed.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(loaded.get());
        assertNotNull(view.getDrawable());
    }
}
