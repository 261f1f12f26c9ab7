package com.dorratec.image;

import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import image.blur.BlurTransformation;
import image.blur.ImageLoadCallback;

/**
 * Loads images (urls, paths, uris, bitmaps, resources) into ImageViews through Glide.
 */
public final class Images {

    public enum CacheStrategy {
        AUTOMATIC(DiskCacheStrategy.AUTOMATIC),
        NONE(DiskCacheStrategy.NONE);

        public final DiskCacheStrategy diskCacheStrategy;

        CacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }

    /**
     * How one image is loaded: a placeholder (also shown on failure), rounded corners in pixels, a
     * fixed size, the disk cache, the memory cache and a blur.
     */
    public static class Options {
        @Nullable
        public Drawable placeholder;
        @DrawableRes
        public int placeholderId;
        public int roundCorner;
        @Nullable
        public Size size;
        public CacheStrategy cacheStrategy = CacheStrategy.AUTOMATIC;
        public boolean skipMemoryCache;
        public boolean blur;

        public Options setPlaceholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }
    }

    private Images() {
    }

    public static void load(@NonNull ImageView view, @Nullable Object model, @NonNull Options options) {
        load(view, model, options, null);
    }

    public static void load(@NonNull ImageView view, @Nullable Object model, @NonNull Options options,
                            @Nullable ImageLoadCallback callback) {
        RequestBuilder<Drawable> request = Glide.with(view).load(model)
                .diskCacheStrategy(options.cacheStrategy.diskCacheStrategy)
                .skipMemoryCache(options.skipMemoryCache);
        if (options.placeholder != null) {
            request = request.placeholder(options.placeholder).error(options.placeholder);
        } else if (options.placeholderId != 0) {
            request = request.placeholder(options.placeholderId).error(options.placeholderId);
        }
        if (options.size != null) {
            request = request.override(options.size.getWidth(), options.size.getHeight());
        }
        if (options.blur && options.roundCorner > 0) {
            request = request.transform(new BlurTransformation(), new RoundedCorners(options.roundCorner));
        } else if (options.blur) {
            request = request.transform(new BlurTransformation());
        } else if (options.roundCorner > 0) {
            request = request.transform(new RoundedCorners(options.roundCorner));
        }
        if (callback != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    callback.onFailure();
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess();
                    return false;
                }
            });
        }
        request.into(view);
    }

    public static void load(@NonNull ImageView view, @Nullable Object model, int roundCorner) {
        Options options = new Options();
        options.roundCorner = roundCorner;
        load(view, model, options);
    }

    public static void loadRounded(@NonNull ImageView view, @Nullable Object model, int roundCorner) {
        load(view, model, roundCorner);
    }

    public static void loadWithPlaceholder(@NonNull ImageView view, @Nullable Object model, @DrawableRes int placeholderId) {
        Options options = new Options();
        options.placeholderId = placeholderId;
        load(view, model, options);
    }
}
