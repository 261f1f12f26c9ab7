/*
 * Converts raw pixel buffers into Bitmaps or RGB byte arrays, and Bitmaps into YUV 4:2:0 bytes, by
 * delegating to ZYNativeLib. The async entry points pick a GPU path or a CPU path. The GPU path
 * runs as a Runnable through ZYUtils.waitGLEvent or queueGLEvent, and is used when gpu is set and
 * ZYUtils.isOpen() holds. The CPU path runs inline when sync is set and is handed to ZYAsynTask
 * otherwise. Listeners are called right after the native call, from inside the posted runnable
 * when one is used, so callbacks can arrive on a thread other than the caller's. The plain convert
 * methods run the CPU conversion directly and return its result.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class ZYConvertFormat {
    /**
     * Receives the converted Bitmap; pts is the value the caller passed in, handed back unchanged.
     */
    public interface ZYConvertFormatListener {
        void formatConvertFinishedWithBitmap(Bitmap bitmap, long pts);
    }

    /**
     * width and height given to this callback are the scaled output size, not the input size.
     */
    public interface ZYConvertRGBListener {
        void formatConvertFinishedWithBytes(byte[] bytes, int width, int height, int bytesFormat, long pts);
    }

    /**
     * width is the bitmap's own width and calcWidth the row width actually used for the Y plane,
     * which can be larger after padding to a multiple of 4.
     */
    public interface ZYConvertYUVListener {
            void formatConvertYUVFinishedWidthBytes(byte[] bytes, int width, int calcWidth, int height, int bytesFormat, long pts);
    }

/**
 * Bitmap conversion with four dispatch modes: GPU waited, GPU queued, CPU inline, CPU on
 * ZYAsynTask. If gpu is requested but ZYUtils.isOpen() is false, it falls back to the CPU path
 * instead of failing. buffer.limit() is read inside each runnable as the input byte count, so in
 * the deferred modes the buffer's contents and limit must stay unchanged until the listener fires.
 */
public static void asyncConvertToBitmap(final ByteBuffer buffer, final int calcWidth, final int width, final int height, final int pixelFormat, final float scale, final long pts, boolean gpu, boolean sync, final ZYConvertFormatListener listener) {
    if (gpu && ZYUtils.isOpen()) {
        if (sync) {
            ZYUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ZYNativeLib.gpuConvertPixelsFormatToBitmap(buffer, calcWidth, width, height, buffer.limit(), pixelFormat, scale);
                    if (listener != null) {
                        listener.formatConvertFinishedWithBitmap(bitmap, pts);
                    }
                }
            });
        }
        else {
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ZYNativeLib.gpuConvertPixelsFormatToBitmap(buffer, calcWidth, width, height, buffer.limit(), pixelFormat, scale);
                    if (listener != null) {
                        listener.formatConvertFinishedWithBitmap(bitmap, pts);
                    }
                }
            });
        }
    }
    else {
        if (sync) {
            // CPU inline: the listener runs on the caller's thread before this method returns.
            Bitmap bitmap = ZYNativeLib.cpuConvertPixelsFormatToBitmap(buffer, calcWidth, width, height, buffer.limit(), pixelFormat, scale);
            if (listener != null) {
                listener.formatConvertFinishedWithBitmap(bitmap, pts);
            }
        }
        else {
            ZYAsynTask.addTask(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ZYNativeLib.cpuConvertPixelsFormatToBitmap(buffer, calcWidth, width, height, buffer.limit(), pixelFormat, scale);
                    if (listener != null) {
                        listener.formatConvertFinishedWithBitmap(bitmap, pts);
                    }
                }
            });
        }
    }
}

    /**
     * Synchronous CPU-only conversion; buffer.limit() is passed as the input length, so the limit
     * must mark the end of valid pixel data.
     */
    public static Bitmap convertToBitmap(ByteBuffer buffer, int calcWidth, int width, int height, int pixformat, float scale) {
        Bitmap bitmap = ZYNativeLib.cpuConvertPixelsFormatToBitmap(buffer, calcWidth, width, height, buffer.limit(), pixformat, scale);
        return bitmap;
    }

/**
 * There is no GPU path for RGB output; sync only chooses between running inline and ZYAsynTask.
 * output is handed to the native call, and the array it returns is what the listener receives.
 */
public static void asyncConvertToRGB(final ByteBuffer buffer, final int calcWidth, final int width, final int height, final int pixelFormat, final float scale, final int bytesFormat, final byte[] output, final long pts, boolean sync, final ZYConvertRGBListener listener) {
    // The reported output size is truncated toward zero, e.g. width 1081 at scale 0.5 gives 540.
    final int outputWidth = (int)(width * scale);
    final int outputHeight = (int)(height * scale);
    if (sync) {
        byte bytes[] = ZYNativeLib.cpuConvertPixelsFormatToRGB(buffer, calcWidth, width, height, buffer.limit(), pixelFormat, scale, bytesFormat, output);
        if (listener != null) {
            listener.formatConvertFinishedWithBytes(bytes, outputWidth, outputHeight, bytesFormat, pts);
        }
    }
    else {
        ZYAsynTask.addTask(new Runnable() {
            @Override
            public void run() {
                byte bytes[] = ZYNativeLib.cpuConvertPixelsFormatToRGB(buffer, calcWidth, width, height, buffer.limit(), pixelFormat, scale, bytesFormat, output);
                if (listener != null) {
                    listener.formatConvertFinishedWithBytes(bytes, outputWidth, outputHeight, bytesFormat, pts);
                }
            }
        });
    }
}

    /**
     * Synchronous counterpart of asyncConvertToRGB; the byte layout comes from bytesFormat, passed
     * through unchanged.
     */
    public static byte[] convertToRGBA(ByteBuffer buffer, int calcWidth, int width, int height, int format, float scale, int bytesFormat, byte[] output) {
        byte bytes[] = ZYNativeLib.cpuConvertPixelsFormatToRGB(buffer, calcWidth, width, height, buffer.limit(), format, scale, bytesFormat, output);
        return bytes;
    }



    /**
     * Uses the same four dispatch modes as asyncConvertToBitmap. calcWidth is the Y row width;
     * when it is 0 or negative, each branch pads the bitmap width up to a multiple of 4 and
     * reports both widths to the listener.
     */
    public static void asyncConvertBitmapToYUV420(final Bitmap bitmap, int calcWidth, final int yuvFormat, final byte[] output, final long pts, boolean gpu, boolean sync, final ZYConvertYUVListener listener) {
        // Copied into a final local so the anonymous runnables can capture it.
        final int stride = calcWidth;

        if (gpu && ZYUtils.isOpen()) {
            if (sync) {
                ZYUtils.waitGLEvent(new Runnable() {
                    @Override
                    public void run() {
                        int yWidth;
                        if (stride > 0) {
                            yWidth = stride;
                        } else {
                            // Round up to the next multiple of 4: width 1082 has remainder 2, so
                            // yWidth = 1082 + 4 - 1086 % 4 = 1084; a width already divisible by 4
                            // is kept.
                            if (bitmap.getWidth() % 4 > 0) {
                                yWidth = (bitmap.getWidth() + 4 - (bitmap.getWidth() + 4) % 4);
                            } else {
                                yWidth = bitmap.getWidth();
                            }
                        }
                        byte bytes[] = ZYNativeLib.gpuConvertBitmapToYUV420(bitmap, yWidth, yuvFormat, output);
                        if (listener != null) {
                            listener.formatConvertYUVFinishedWidthBytes(bytes, bitmap.getWidth(), yWidth, bitmap.getHeight(), yuvFormat, pts);
                        }
                    }
                });
            } else {
                ZYUtils.queueGLEvent(new Runnable() {
                    @Override
                    public void run() {
                        int yWidth;
                        if (stride > 0) {
                            yWidth = stride;
                        } else {
                            if (bitmap.getWidth() % 4 > 0) {
                                yWidth = (bitmap.getWidth() + 4 - (bitmap.getWidth() + 4) % 4);
                            } else {
                                yWidth = bitmap.getWidth();
                            }
                        }
                        byte bytes[] = ZYNativeLib.gpuConvertBitmapToYUV420(bitmap, yWidth, yuvFormat, output);
                        if (listener != null) {
                            listener.formatConvertYUVFinishedWidthBytes(bytes, bitmap.getWidth(), yWidth, bitmap.getHeight(), yuvFormat, pts);
                        }
                    }
                });
            }
        } else {
            if (sync) {
                int yWidth;
                if (stride > 0) {
                    yWidth = stride;
                } else {
                    if (bitmap.getWidth() % 4 > 0) {
                        yWidth = (bitmap.getWidth() + 4 - (bitmap.getWidth() + 4) % 4);
                    } else {
                        yWidth = bitmap.getWidth();
                    }
                }
                // When yWidth is positive, cpuConvertBitmapToYUV420 skips its own padding step and
                // uses it as given.
                byte bytes[] = ZYConvertFormat.cpuConvertBitmapToYUV420(bitmap, yWidth, yuvFormat, output);
                if (listener != null) {
                    listener.formatConvertYUVFinishedWidthBytes(bytes, bitmap.getWidth(), yWidth, bitmap.getHeight(), yuvFormat, pts);
                }
            } else {
                // The bitmap is read only when the task runs, so it must stay valid until the
                // listener fires.
                ZYAsynTask.addTask(new Runnable() {
                    @Override
                    public void run() {
                        int yWidth;
                        if (stride > 0) {
                            yWidth = stride;
                        } else {
                            if (bitmap.getWidth() % 4 > 0) {
                                yWidth = (bitmap.getWidth() + 4 - (bitmap.getWidth() + 4) % 4);
                            } else {
                                yWidth = bitmap.getWidth();
                            }
                        }
                        byte bytes[] = ZYConvertFormat.cpuConvertBitmapToYUV420(bitmap, yWidth, yuvFormat, output);
                        if (listener != null) {
                            listener.formatConvertYUVFinishedWidthBytes(bytes, bitmap.getWidth(), yWidth, bitmap.getHeight(), yuvFormat, pts);
                        }
                    }
                });
            }
        }
    }


    /**
     * Applies the same round-up-to-4 rule when width is 0 or negative, e.g. a 718-pixel bitmap
     * gets width 718 + 4 - 722 % 4 = 720; a positive width reaches the native call as given.
     */
    public static byte[] cpuConvertBitmapToYUV420(Bitmap bitmap, int width, int yuvFormat, byte[] output) {
        if (width <= 0) {
            if (bitmap.getWidth() % 4 > 0) {
                width = (bitmap.getWidth() + 4 - (bitmap.getWidth() + 4) % 4);
            }
            else {
                width = bitmap.getWidth();
            }
        }
        byte bytes[] = ZYNativeLib.cpuConvertBitmapToYUV420(bitmap, width, yuvFormat, output);
        return bytes;
    }
}
