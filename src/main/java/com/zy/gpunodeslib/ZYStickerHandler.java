/*
 * Represents one corner icon of a sticker: a drawable or bitmap, its size, and a Matrix that alone
 * decides where draw puts it on the canvas. The constructors take one int and store it as both
 * position and toolType, so the corner constants map onto the tool constants by value: LEFT_TOP 0
 * is Delete, RIGHT_TOP 1 is Flip, LEFT_BOTTOM 2 is Undefined, RIGHT_BOTOM 3 is Scale. Callers set
 * the matrix and the center values, but draw reads only the matrix.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use Matrix to move the sticker
 * 用矩阵来移动贴图
 */
public class ZYStickerHandler {

    @IntDef({ToolType.Delete, ToolType.Flip, ToolType.Undefined, ToolType.Scale})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolType {
        int Delete = 0;
        int Flip = 1;
        int Undefined = 2;
        int Scale = 3;
    }

    @IntDef({HandlerType.LEFT_TOP, HandlerType.RIGHT_TOP, HandlerType.LEFT_BOTTOM, HandlerType.RIGHT_BOTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HandlerType {
        int LEFT_TOP = 0;
        int RIGHT_TOP = 1;
        int LEFT_BOTTOM = 2;
        int RIGHT_BOTOM = 3;
    }

    /**
     * The radii default to 30 and 10, and only iconRadius has a getter.
     */
    private float iconRadius = DEFAULT_ICON_RADIUS;
    private float iconExtraRadius = DEFAULT_ICON_EXTRA_RADIUS;
    public static final float DEFAULT_ICON_RADIUS = 30F;
    public static final float DEFAULT_ICON_EXTRA_RADIUS = 10F;

    private float centerX;
    private float centerY;
    //mutable
    private final Matrix matrix = new Matrix();
    private Drawable drawable = null;
    private Bitmap bitmap = null;
    private int width, height;
    private Rect realBounds=new Rect();

    public int position=0;
    public int toolType=0;

    public ZYStickerHandler(final @Nullable Drawable drawable, int pos) {
        this.drawable = drawable;
        // A drawable with no intrinsic size reports -1, which then becomes the right and bottom
        // edge of the bounds in draw.
        width = null != drawable ? drawable.getIntrinsicWidth() : 0;
        height = null != drawable ? drawable.getIntrinsicHeight() : 0;
        this.position = pos;
        toolType=pos;
    }

    public ZYStickerHandler(final @Nullable Bitmap bitmap, int pos) {
        this.bitmap = bitmap;
        width = null != bitmap ? bitmap.getWidth() : 0;
        height = null != bitmap ? bitmap.getHeight() : 0;
        this.position = pos;
        toolType=pos;

    }

    /**
     * The bounds are reset to the intrinsic size on every call, and only the matrix places the
     * icon. save and restore keep that matrix off the rest of the canvas. Without a drawable the
     * bitmap of the bitmap constructor is drawn; one of the two must be set.
     */
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint) {
        realBounds.left=0;
        realBounds.right=width;
        realBounds.top=0;
        realBounds.bottom=height;

        canvas.save();
        canvas.concat(getMatrix());
        if (null != drawable) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        } else {
            canvas.drawBitmap(bitmap, null, realBounds, paint);
        }
        canvas.restore();
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getHeight() {
        return height;
    }

    public float getIconRadius() {
        return iconRadius;
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public int getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    /**
     * The bitmap is left as it was; draw prefers any non-null drawable, and setting null falls
     * back to the bitmap with a 0 by 0 size.
     */
    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
        width = null != drawable ? drawable.getIntrinsicWidth() : 0;
        height = null != drawable ? drawable.getIntrinsicHeight() : 0;
    }

    public ZYStickerHandler setMatrix(@Nullable Matrix matrix) {
        // Matrix.set copies the values rather than keeping the argument, and a null argument
        // resets to identity; returning this allows chained calls.
        this.matrix.set(matrix);
        return this;
    }
}
