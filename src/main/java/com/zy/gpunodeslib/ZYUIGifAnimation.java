/*
 * Plays a GIF through a native GIF animation. During super(), createBaseAnimation sets the Gif
 * type and makes an empty native GIF animation; the constructor then swaps in one built from the
 * file name, and setAnimation frees the empty one if it differs. Size and duration are read from
 * native on each call.
 */
package com.zy.gpunodeslib;

public class ZYUIGifAnimation extends ZYUIBaseAnimation {

    public String gifName;

    public ZYUIGifAnimation(String fileName) {
        super();
        this.gifName=fileName;
        setAnimation(ZYNativeLib.createZYGifAnimationWithName(gifName));
    }

    public static boolean validateGif(String fileName) {
        return ZYNativeLib.validateGif(fileName);
    }

    @Override
    public void autoRelease() {
        super.autoRelease();
    }

    @Override
    public long createBaseAnimation() {
        _baseType = ZYBaseAnimationType.ZYBaseAnimationTypeGif;
        return ZYNativeLib.createZYGifAnimation();
    }

    public float getGifDuration() {
        return ZYNativeLib.gifAnimationGetGifDuration(getAnimation());
    }

    public int getGifHeight() {
        return ZYNativeLib.gifAnimationGetGifHeight(getAnimation());
    }

    public int getGifWidth() {
        return ZYNativeLib.gifAnimationGetGifWidth(getAnimation());
    }

    @Override
    public boolean isAutoRelease() {
        return super.isAutoRelease();
    }

    @Override
    public void release() {
        super.release();
    }

    public void setGifName(String fileName) {
        this.gifName=fileName;
        // Only the native name changes here; the handle stays the same.
        ZYNativeLib.gifAnimationSetGifName(getAnimation(),fileName);
    }
}
