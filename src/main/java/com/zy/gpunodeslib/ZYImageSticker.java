/*
 * Wraps a native image view node as a sticker that shows one bitmap. Each constructor and image
 * setter loads a bitmap from a drawable, resource name, resource id or bitmap object. It caches
 * that bitmap and its pixel size in fields, then queues a GL-thread event that passes the bitmap
 * to the native node from getNode(). Content mode and the first animation frame also go through
 * queued GL events, so the native side changes after the Java fields do. Callers that need the
 * native work finished can rely on endAnimation, which waits for pending GL events while the
 * sticker is visible.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图片贴纸
 *
 * createViewNodeWithRect 函数使用 createZYImageView 创建节点位置
 */
public class ZYImageSticker extends ZYSticker {

    /**
     * Source-only integer constants for imageContentMode and setContentMode, so they add no
     * runtime type checking and any int can be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageContentMode {
        /**
         *  拉伸图片,完全填充
         */
        int ImageContentModeScaleToFill = 0;

        /**
         * 等比例缩放,不会被拉伸,全部显示
         */
        int ImageContentModeScaleAspectFit = 1;

        /**
         * 等比例缩放,不会被拉伸,图片会覆盖全部区域,部分显示
         */
        int ImageContentModeScaleAspectFill = 2;
    }

    /**
     * Set only by the name-based constructor and setImageWithName; the other image sources leave
     * it null (the Bitmap constructor never assigns it, so it keeps the field default).
     */
    public String _imageName;
    public Bitmap _bitmap;
    /**
     * Pixel size of the cached bitmap, kept at 0 whenever no bitmap was loaded.
     */
    public int _bitmapWidth;
    public int _bitmapHeight;

    /**
     * Java-side copy of the mode last set; it starts as aspect-fit but is only pushed to the
     * native node by setContentMode.
     */
    public int imageContentMode;

    public ZYImageSticker(RectF rect) {
        super(rect);
        _imageName = null;
        _bitmap = null;
        _bitmapWidth = 0;
        _bitmapHeight = 0;
        imageContentMode = ImageContentMode.ImageContentModeScaleAspectFit;
        _type = 2;
    }

    /**
     * Delegates to ResourcesUtils, so a name that passes here is one getBitmap can look up.
     */
    public static boolean isImageExist(String name) {
        return ResourcesUtils.isImageExist(name);
    }

    /**
     * A null drawable leaves the sticker without an image and queues no GL event. A non-null
     * drawable must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    public ZYImageSticker(RectF rect, Drawable drawable) {
        super(rect);
        _imageName = null;
        _bitmap = null;
        _bitmapWidth = 0;
        _bitmapHeight = 0;
        imageContentMode = ImageContentMode.ImageContentModeScaleAspectFit;
        if (drawable != null) {
            _bitmap = ((BitmapDrawable) drawable).getBitmap();
            _bitmapWidth = _bitmap.getWidth();
            _bitmapHeight = _bitmap.getHeight();

            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.imageViewSetImageWithBitmap(getNode(), _bitmap);
                }
            });
        }
    }

    /**
     * The GL event is queued even when the name resolves to no bitmap, so the native node then
     * receives null.
     */
    public ZYImageSticker(RectF rect, String name) {
        super(rect);
        _bitmap = null;
        _bitmapWidth = 0;
        _bitmapHeight = 0;
        imageContentMode = ImageContentMode.ImageContentModeScaleAspectFit;
        this._imageName = name;
        this._bitmap = ResourcesUtils.getBitmap(name);

        if (this._bitmap != null) {
            _bitmapWidth = _bitmap.getWidth();
            _bitmapHeight = _bitmap.getHeight();
        }

        // The runnable reads the _bitmap field when it runs, not when it is queued, so a setter
        // called before it executes makes it send the newer bitmap.
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.imageViewSetImageWithBitmap(getNode(), _bitmap);
            }
        });
    }

    /**
     * Same flow as the name constructor, but the name field stays null because the image is
     * identified only by resId.
     */
    public ZYImageSticker(RectF rect, int resId) {
        super(rect);
        _imageName = null;
        _bitmap = null;
        _bitmapWidth = 0;
        _bitmapHeight = 0;
        imageContentMode = ImageContentMode.ImageContentModeScaleAspectFit;
// 从 资源文件读取
        this._bitmap = ResourcesUtils.getResBitmapById(resId);
        if (this._bitmap != null) {
            _bitmapWidth = _bitmap.getWidth();
            _bitmapHeight = _bitmap.getHeight();
        }
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.imageViewSetImageWithBitmap(getNode(), _bitmap);
            }
        });
    }

    public ZYImageSticker(RectF rect, final Bitmap image) {
        super(rect);
        _imageName = null;
        _bitmapWidth = 0;
        _bitmapHeight = 0;
        imageContentMode = ImageContentMode.ImageContentModeScaleAspectFit;
        this._bitmap = image;
        if (this._bitmap != null) {
            _bitmapWidth = this._bitmap.getWidth();
            _bitmapHeight = this._bitmap.getHeight();
        }
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                // Unlike the other constructors, this sends the captured parameter, so a later
                // setter cannot change what this event delivers.
                ZYNativeLib.imageViewSetImageWithBitmap(getNode(), image);
            }
        });
    }

    @Override
    public long createViewNodeWithRect(RectF rect) {
        float x = rect.left;
        float y = rect.top;
        float width = rect.right - rect.left;
        float height = rect.bottom - rect.top;
        return ZYNativeLib.createZYImageView(x, y, width, height);
    }

    @Override
    public void uiInit() {
        super.uiInit();

        _type = 2;
    }

    private float _defaultFetchFrameTime = 0;

    @Override
    public void endAnimation() {
        ZYSticker.ZYStickerTimer timer = ZYUIUtils.animationTimer;
        if (timer != null) {
            // The boolean result is ignored; only the call is made before the base class ends the
            // animation.
            timer.isContainSticker(this);
        }

        super.endAnimation();

        // Waiting for pending GL events only while visible lets queued native updates land before
        // returning, without blocking for hidden stickers.
        if (isVisible()) {
            ZYUIUtils.waitGLPendingEvents();
        }
    }

    /**
     * 在 OpenGL 线程中取动画的第一帧
     */
    public void fetchFirstAnimationFrame() {
        if (_animation != null) {
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    ZYNativeLib.imageViewFetchFirstAnimationFrame(getNode(), _animation.getAnimation());
                }
            });
        }
    }

    public float getGifAnimationDuration() {

        ZYUIAnimation animation = this._animation;
        if (animation == null) {
            return 0;
        }

        // Returns the duration of the first GIF-type base animation found. It returns 0 when there
        // is no animation or none of its base animations is a GIF.
        for (ZYUIBaseAnimation baseAnimation : animation.baseAnimations) {
            // 类型 1 为 GIF 动画
            if (baseAnimation._baseType == 1) {
                ZYUIGifAnimation gif = (ZYUIGifAnimation)baseAnimation;
                return gif.getGifDuration();
            }
        }
        return 0;
    }

    public void setContentMode(final int contentMode) {
        this.imageContentMode = contentMode;
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.imageViewSetContentMode(getNode(), contentMode);
            }
        });
    }

    /**
     * A null bitmap resets the cached size to 0 and is still sent to the native node, clearing its
     * image.
     */
    public void setImageWithBitmap(final Bitmap bitmap) {
        this._bitmap = bitmap;
        if (this._bitmap != null) {
            _bitmapWidth = this._bitmap.getWidth();
            _bitmapHeight = this._bitmap.getHeight();
        } else {
            _bitmapWidth = 0;
            _bitmapHeight = 0;
        }

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.imageViewSetImageWithBitmap(getNode(), bitmap);
            }
        });
    }

    /**
     * A name that resolves to nothing stores null, zeroes the size and still queues the GL event.
     */
    public void setImageWithName(String imageName) {
        this._imageName = imageName;
        this._bitmap = ResourcesUtils.getBitmap(this._imageName);

        if (this._bitmap != null) {
            _bitmapWidth = _bitmap.getWidth();
            _bitmapHeight = _bitmap.getHeight();
        } else {
            _bitmapWidth = 0;
            _bitmapHeight = 0;
        }

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.imageViewSetImageWithBitmap(getNode(), _bitmap);
            }
        });
    }

    public void setImageWithResId(int resId) {

        // The name field is left unchanged here, so it can still hold a name from an earlier
        // image.
        this._bitmap = ResourcesUtils.getResBitmapById(resId);

        if (this._bitmap != null) {
            _bitmapWidth = _bitmap.getWidth();
            _bitmapHeight = _bitmap.getHeight();
        }else {
            _bitmapWidth = 0;
            _bitmapHeight = 0;
        }

        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.imageViewSetImageWithBitmap(getNode(), _bitmap);
            }
        });
    }

}
