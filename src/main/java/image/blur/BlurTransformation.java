/*
 * Glide bitmap transformation that shrinks, then stack-blurs. transform draws the source into a
 * pooled ARGB_8888 bitmap reduced by the sampling factor and hands that bitmap to StackBlur with
 * the radius. updateDiskCacheKey, equals and hashCode all depend only on radius and sampling, so
 * instances with equal settings share cache entries.
 */
package image.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    public static int DEFAULT_RADIUS = 25;
    public static int DEFAULT_SAMPLING = 1;
    public static final String ID = "BlurTransformation.1";
    public static final int VERSION = 1;
    public int radius;
    public int sampling;

    public BlurTransformation() {
        // The defaults are read when the constructor runs, so later changes to the static fields
        // affect only instances built afterwards.
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }

    // Draws the source scaled down by the sampling factor, then blurs that bitmap in place.
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Sampling is a divisor and must be nonzero, and integer division drops remainders: a
        // 100x75 source with sampling 4 yields a 25x18 bitmap.
        int scaledWidth = width / this.sampling;
        int scaledHeight = height / this.sampling;
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int i = this.sampling;
        // Scaling the canvas lets the full-size source, drawn at the origin, fill the smaller
        // bitmap.
        canvas.scale(1.0f / i, 1.0f / i);
        Paint paint = new Paint();
        // Bitmap filtering while scaling
        paint.setFlags(2);
        canvas.drawBitmap(toTransform, 0.0f, 0.0f, paint);
        // Passing true blurs the pooled bitmap in place and returns it. A radius below 1 makes
        // StackBlur return null, which is passed straight through.
        return StackBlur.blur(bitmap, this.radius, true);
    }

    // The cache key covers radius and sampling.
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With radius 25 and sampling 1 the hashed string is BlurTransformation.125.
        messageDigest.update((ID + this.radius + this.sampling).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == this.radius && other.sampling == this.sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Radius 25 and sampling 1 give 25000 + 589067571 + 10 = 589092581.
        return (this.radius * 1000) + 589067571 + (this.sampling * 10);
    }
}
