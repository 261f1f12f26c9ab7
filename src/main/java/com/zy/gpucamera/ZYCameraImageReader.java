/*
 * Receives frames from an Android ImageReader, converts each one into the form a single listener
 * asks for, and hands it over with a size, the frame format and a microsecond timestamp. The
 * constructor picks the reader format from the image source. If acquiring an image throws
 * UnsupportedOperationException, the reader is rebuilt with the next format in the cycle
 * YUV_420_888, RGBA_8888, RGBX_8888, and this stops once all three have been tried. Frames arrive
 * in mOnImageAvailableListener on the constructor's handler, are posted again to that handler, and
 * are converted by outputImage while holding mCloseLock, which close() also takes, so a reader is
 * not torn down in the middle of a conversion. The public conversion helpers use only their
 * arguments: YUV planes to I420, packed RGB bytes, ARGB ints or a Bitmap, and packed ints back to
 * I420, with the YUV ones also remapping pixels for the rotation set by setReaderRotationDegree.
 */
package com.zy.gpucamera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class ZYCameraImageReader {
    /**
     * Callbacks for the single listener field. cameraImageReaderOfType is read inside outputImage
     * to pick the conversion. cameraImageReaderDataAvailble then receives a one-element array
     * whose element is a Bitmap, ByteBuffer, IntBuffer or Image, depending on that choice and on
     * the frame format. cameraImageReaderFailed fires when acquiring an image throws, and
     * cameraImageReaderEndFormatChanged fires after the reader has been rebuilt with another
     * format.
     */
    public interface ZYCameraImageReaderListener {
        CameraImageReaderType cameraImageReaderOfType();
        void cameraImageReaderDataAvailble(Object[] data, int width, int height, int format, long timestamp);
        boolean cameraImageReaderEndFormatChanged(int oldFormat, int newFormat);
        void cameraImageReaderFailed();
    }

    /**
     * Output forms a listener can request. Image hands over the frame itself, which outputImage
     * closes as soon as the callback returns. The others hand over converted copies, with one
     * exception: RGBA_8888 from an RGBA or RGBX frame with an unhandled rotation such as 0 passes
     * an IntBuffer view of the frame's own plane.
     */
    public enum CameraImageReaderType {
        Image(0),
        Bitmap(1),
        YUV_I420(2),
        RGBA_8888(3),
        RGB(4);
        /**
         * Numeric code for each constant, 0 to 4 in declaration order.
         */
        final int type;
        CameraImageReaderType(int type) {this.type = type;}
    }

    /**
     * These three flags are touched only by mTestListener. testDone becomes true on the first
     * exception that listener sees. testSuccessed can only drop to false while testing is set and
     * testDone is still false.
     */
    private boolean testing = false;
    private boolean testSuccessed = true;
    private boolean testDone = false;

    /**
     * ImageReader
     */
    private int mWidth;
    /**
     * mWidth and mHeight hold the aligned size rather than the size passed in, and every
     * replacement reader built by tryToChangeOtherFormat is created with them.
     */
    private int mHeight;
    /**
     * Format of the current reader. tryToChangeOtherFormat reads it to choose the next format in
     * the cycle and then overwrites it.
     */
    private int mReaderFormat = PixelFormat.RGBA_8888;
    /**
     * Bit set of formats already tried: 0x1 for YUV_420_888, 0x2 for RGBA_8888 and 0x4 for
     * RGBX_8888. A camera source starts at 0x1. The first failure moves it to 0x3 and the second
     * to 0x7, after which no further switch is made.
     */
    private int formatTryFlag = 0;
    private ImageReader mImageReader;
    /**
     * Handler that frame callbacks are delivered on and that conversion work is posted to. When it
     * is null, ImageReader delivers callbacks on the constructing thread's looper and frames are
     * converted inline within the callback.
     */
    private Handler mBackgroundHandler = null;
    /**
     * Rotation in degrees, read on every frame, so a change applies from the next frame. The YUV
     * converters and the RGBA/RGBX Bitmap and RGBA_8888 paths act on 90, 180 and 270 and their
     * negatives, and leave any other value unrotated. JPEG frames and the remaining RGBA/RGBX
     * paths ignore it.
     */
    private int mRotation = 0;
    /**
     * Counts frames that were handed on for output. Null, stopped and failed acquisitions are not
     * counted.
     */
    private long receiveCount = 0;
    /**
     * Set by close() and cleared again when a format switch installs a new reader. Frame callbacks
     * check it both before and inside mCloseLock.
     */
    private boolean mClosed = false;
    /**
     * Set by stop() and close(), and cleared by start() and by a format switch. It is public, so
     * callers can also read or write it directly.
     */
    public boolean mStop = false;
    public ZYCameraImageReaderListener listener;

    public void setListener(ZYCameraImageReaderListener listener) {
        this.listener = listener;
    }

    /**
     * Guards the reader's lifetime. close() and every outputImage call run inside this lock, so a
     * frame is never converted while its reader is being closed.
     */
    public final Object mCloseLock = new Object();

    /**
     * Opaque colours built with Color.argb and alpha 255. The background is near-black, with 10 of
     * 255 in each channel.
     */
    public int histogramBackgroundColor = Color.argb(255, 10, 10, 10);
    public int histogramWaveColor = Color.argb(255, 255, 255, 255);
    public float frameRateScale = 1.0f;

    /**
     * Replaced with Camera by the constructor when null. It decides the first reader format.
     */
    private HistogramImageReader.ImageSource imageSource = null;
    /**
     * When set, outputImage calls getRecordFramebuffer on it at the start of every frame, before
     * any conversion.
     */
    public ZYRecordSurface mRecordSurface = null;

    /**
     * The requested size is replaced by HistogramImageReader.getReaderSize, so getWidth/getHeight
     * report the aligned size. A null source counts as Camera. Camera starts with YUV_420_888,
     * Others with RGBA_8888, XRGBColor with RGBX_8888, and each reader holds at most 3 images.
     */
    public ZYCameraImageReader(HistogramImageReader.ImageSource imageSource, int width, int height, Handler mBackgroundHandler) {
        if (imageSource == null) {
            this.imageSource = HistogramImageReader.ImageSource.Camera;
        } else {
            this.imageSource = imageSource;
        }
        // Get Allocated Size
        Size imageReaderSize = HistogramImageReader.getReaderSize(width, height);
        width = imageReaderSize.getWidth();
        height = imageReaderSize.getHeight();
        this.mWidth = width;
        this.mHeight = height;
        this.mBackgroundHandler = mBackgroundHandler;

        // Each branch marks its format in formatTryFlag, so a later fallback will not come back to
        // it until the cycle is exhausted.
        if (this.imageSource == HistogramImageReader.ImageSource.Camera) {
            mReaderFormat = ImageFormat.YUV_420_888;
            formatTryFlag |= 0x1;
            mImageReader = ImageReader.newInstance(this.mWidth, this.mHeight,
                    ImageFormat.YUV_420_888, 3);
        } else if (this.imageSource == HistogramImageReader.ImageSource.Others) {
            mReaderFormat = PixelFormat.RGBA_8888;
            formatTryFlag |= 0x2;
            mImageReader = ImageReader.newInstance(this.mWidth, this.mHeight,
                    PixelFormat.RGBA_8888, 3);
        } else if (this.imageSource == HistogramImageReader.ImageSource.XRGBColor) {
            mReaderFormat = PixelFormat.RGBX_8888;
            formatTryFlag |= 0x4;
            mImageReader = ImageReader.newInstance(this.mWidth, this.mHeight,
                    PixelFormat.RGBX_8888, 3);
        }
        // The frame listener is attached with the same handler that conversion work is later
        // posted to, so when a handler is given, delivery and conversion share one thread.
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
    }

    /**
     * Rounds the width to the nearest multiple of 64, with halves rounding up, because + binds
     * tighter than >>, so 1000 gives 1024 and 1952 gives 1984. The height has 1 added and is then
     * cut down to a multiple of 4, so 1082 gives 1080 and 1083 gives 1084. Zero results are
     * replaced: widths under 32 become 64 and heights under 3 become 2. The constructor uses
     * HistogramImageReader.getReaderSize rather than this method.
     */
    public static Size getReaderSize(int width, int height) {

        int actualWidth = (width + 32 >> 6) << 6;
        int actualHeight = (height + 1 >> 2) << 2;
        if (actualWidth == 0) {
            actualWidth = 64;
        }
        if (actualHeight == 0) {
            actualHeight = 2;
        }
        return new Size(actualWidth, actualHeight);
    }

    /**
     * Performs the switch at once on the calling thread. Its only caller is the frame callback,
     * which already holds mCloseLock.
     */
    private void postChangeFormat() {
        tryToChangeOtherFormat();
    }

    /**
     * Rebuilds the reader with the next format in the cycle YUV_420_888, then RGBA_8888, then
     * RGBX_8888, then back to YUV_420_888, marking each in formatTryFlag. The old reader's
     * listener is detached first. If ZYUIUtils holds an editor, the old surface is removed from it
     * and close() releases the old reader, and the new surface is then added with the aligned
     * size. Callers that cached the old surface must fetch it again with getSurface.
     */
    private void tryToChangeOtherFormat() {
        // 0x7 means all three format bits are set, so switching again would only revisit a format
        // that already failed.
        if (formatTryFlag >= 0x7) {
            // 该项测试已结束
            return;
        }
        int defaultFormat = ImageFormat.YUV_420_888;
        if (mReaderFormat == ImageFormat.YUV_420_888) {
            defaultFormat = PixelFormat.RGBA_8888;
            formatTryFlag |= 0x2;
        } else if (mReaderFormat == PixelFormat.RGBA_8888) {
            defaultFormat = PixelFormat.RGBX_8888;
            formatTryFlag |= 0x4;
        } else if (mReaderFormat == PixelFormat.RGBX_8888) {
            defaultFormat = ImageFormat.YUV_420_888;
            formatTryFlag |= 0x1;
        }else {
            // A current format outside the three known ones falls back to RGBA_8888.
            defaultFormat = PixelFormat.RGBA_8888;
            formatTryFlag |= 0x2;
        }

        mReaderFormat = defaultFormat;
        // Detaching first stops the failing reader from calling back while its replacement is
        // being built.
        if (mImageReader != null) {
            mImageReader.setOnImageAvailableListener(null, null);
        }
        // 生成另一个对象
        ImageReader newReader = ImageReader.newInstance(this.mWidth,
                this.mHeight, mReaderFormat, 3);
        newReader.setOnImageAvailableListener(mOnImageAvailableListener, this.mBackgroundHandler);

        // The old surface is fetched before close(), because close() sets mImageReader to null and
        // getSurface would then have no reader to ask.
        if (ZYUIUtils.cameraEditor != null && this.mImageReader != null) {
            // Remove last
            ZYUIUtils.cameraEditor.removeSourceDupTarget(this.getSurface());
            // The frame callback already holds mCloseLock when this runs. close() takes the lock
            // again, which works because Java monitors are reentrant.
            this.close();
        }

        // To change
        mImageReader = newReader;

        // Let work
        newReader.setOnImageAvailableListener(mOnImageAvailableListener, this.mBackgroundHandler);
        if (ZYUIUtils.cameraEditor != null) {
            ZYUIUtils.cameraEditor.addSourceDupTarget(this.getSurface(), this.mWidth, this.mHeight);
        }

        // close() above set both flags. Clearing them lets the new reader's frames through both
        // checks in the callback.
        mClosed = false;
        mStop = false;

        // The listener's boolean reply is not used.
        if (listener != null) {
            listener.cameraImageReaderEndFormatChanged(defaultFormat, mReaderFormat);
        }
    }

    /**
     * Drains frames without converting them: each acquired image is closed at once. Any exception
     * sets testDone. While testing is set and testDone is still false, any exception other than
     * IllegalStateException also clears testSuccessed.
     */
    private final ImageReader.OnImageAvailableListener mTestListener = new ImageReader.OnImageAvailableListener() {

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image tmpImage = null;
            try {
                tmpImage = reader.acquireLatestImage();
            } catch (Exception e) {
                if (testDone == false && testing == true) {
                    if (e instanceof UnsupportedOperationException) {
                        testSuccessed = false;
                    } else if (e instanceof IllegalStateException) {
                        // ignored
                    } else {
                        testSuccessed = false;
                    }
                }
                testDone = true;
                return;
            }

            // acquireLatestImage returns null when no new frame is queued, so only a real image
            // needs closing.
            if (tmpImage != null) {
                tmpImage.close();
            }
        }
    };

    /**
     * ImagerReader OnImageAvailableListener
     */
    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {


        // Checks mClosed once without the lock as a cheap early exit, and again inside mCloseLock,
        // because close() may have run between the two checks. On an acquire failure the listener
        // is told first. Only UnsupportedOperationException then leads to a format switch, and any
        // other exception just drops the frame.
        @Override
        public void onImageAvailable(ImageReader reader) {
            if (mClosed) {
                return;
            }
            synchronized (mCloseLock) {
                if (mClosed) {
                    return;
                }
                final Image tmpImage;
                try {
                    // acquireLatestImage also discards older queued frames, so a slow conversion
                    // drops frames instead of letting them pile up in the three-image queue.
                    tmpImage = reader.acquireLatestImage();
                } catch (Exception e) {
                    if (listener != null) {
                        listener.cameraImageReaderFailed();
                    }
                    if (e instanceof UnsupportedOperationException) {
                        postChangeFormat();
                    }
                    return;
                }

                if (tmpImage == null) {
                    return ;
                }

                // A stopped reader still acquires and closes each frame, so its three buffers keep
                // being released and the producer is not held up.
                if (mStop) {
                    tmpImage.close();
                    return;
                }

                // The frame is handed to a second message on the same handler. From here the
                // runnable owns the image, and the outputImage call inside it closes the image.
                if (mBackgroundHandler != null) {
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecks mClosed, because close() may run after the post but before
                            // this runnable executes.
                            synchronized (mCloseLock) {
                                if (mClosed) {
                                    return;
                                }
                                outputImage(tmpImage);
                            }
                        }
                    });
                } else {
                    // With no handler the frame is converted right here, still under mCloseLock.
                    outputImage(tmpImage);
                }

                // Counted when the frame is handed on, even if the posted conversion has not run
                // yet.
                receiveCount++;
            }
        }
    };

    public void setReaderRotationDegree(int mRotation) {
        // Set rotation degree
        this.mRotation = mRotation;
    }

    /**
     * Works only while a reader exists, because close() sets mImageReader to null. After a format
     * switch this returns the new reader's surface.
     */
    public Surface getSurface() {
        return mImageReader.getSurface();
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }

    /**
     * A second call, or a call with no reader, returns at once. mClosed is set before taking the
     * lock so that callbacks not yet inside mCloseLock bail out. The lock then waits for any
     * conversion in progress before the reader is detached, closed and dropped.
     */
    public void close() {
        if (mClosed || mImageReader == null) {
            return;
        }
        mClosed = true;
        synchronized (mCloseLock) {
            mStop = true;
            mImageReader.setOnImageAvailableListener(null, null);
            mImageReader.close();
            mImageReader = null;
        }
    }

    /**
     * Unlike close(), this keeps the reader and its surface valid, and start() resumes output.
     */
    public void stop() {
        mStop = true;
    }

    public void start() {
        mStop = false;
    }

    public boolean isStop() {
        return mStop;
    }


    /**
     * Packs YUV_420_888 planes into one planar I420 array of tw*th*3/2 bytes: a full-size Y plane
     * followed by U and V planes of a quarter that size each. tw and th are swapped for quarter
     * turns. Y is read at row*width+col, so width must equal the Y plane's row stride, as
     * outputImage passes it. Chroma is read at (row/2)*uvRowStride plus the strided column. For a
     * 4x2 input, Y fills bytes 0 to 7, U starts at 8 and V at 10.
     */
    public ByteBuffer convertImage420ToByteBuffer420(ByteBuffer mYBuffer, ByteBuffer mUBuffer, ByteBuffer mVBuffer, int width, int height,
                                                     int uvRowStride, int uvPixelStride, int rotation) {
        mYBuffer.rewind();
        mUBuffer.rewind();
        mVBuffer.rewind();

        int tw = width;
        int th = height;
        // Only quarter turns swap the output dimensions. Every other value keeps width and height
        // as given.
        if (rotation == 90 || rotation == 270 || rotation == -90 || rotation == -270) {
            tw = height;
            th = width;
        }
        byte[] byteBuffer = new byte[tw * th * 3 / 2];

        // U starts right after Y, at tw*th, and V starts a quarter frame later. For 1920x1080, U
        // starts at 2073600 and V at 2592000.
        int uO = tw * th;
        int vO = uO + (tw * th / 4);

        // Source pixel (row, col) goes to output row col and output column row, which swaps axes
        // without mirroring. In a 4-wide, 2-high source, pixel (1, 3) lands at index 3*2+1 = 7.
        if (rotation == 90) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Halves col for the subsampled chroma and scales it by the pixel stride. With
                    // interleaved chroma (stride 2), columns 4 and 5 both read offset 4. U and V
                    // use the same offset into their own buffers.
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    int y = mYBuffer.get(row * width + col);
                    int u = mUBuffer.get((uvy * uvRowStride + uvx));
                    int v = mVBuffer.get((uvy * uvRowStride + uvx));

                    // Chroma rows are tw/2 wide. The four source pixels of a 2x2 block share one
                    // chroma sample and map to the same output chroma cell, so the repeated writes
                    // store the same value.
                    int ui = col / 2 * (tw / 2) + (row / 2);
                    byteBuffer[0 + col * tw + row] = (byte) y;
                    byteBuffer[uO + ui] = (byte) u;
                    byteBuffer[vO + ui] = (byte) v;
                }
            }
        } else if (rotation == -90) {
            // Output row is col and output column is tw-1-row, where tw is the source height. With
            // a 2-high source, pixel (0, 3) goes to output row 3, column 1, index 7.
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    int y = mYBuffer.get(row * width + col);
                    int u = mUBuffer.get((uvy * uvRowStride + uvx));
                    int v = mVBuffer.get((uvy * uvRowStride + uvx));

                    int dstRow = tw - row - 1;
                    int ui = col / 2 * (tw / 2) + (dstRow / 2);
                    byteBuffer[0 + col * tw + dstRow] = (byte) y;
                    byteBuffer[uO + ui] = (byte) u;
                    byteBuffer[vO + ui] = (byte) v;
                }
            }
        } else if (rotation == 180) {
            // Only rows are mirrored: output row is th-1-row and the column is unchanged. With a
            // 2-high source, row 0 becomes output row 1.
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    int y = mYBuffer.get(row * width + col);
                    int u = mUBuffer.get((uvy * uvRowStride + uvx));
                    int v = mVBuffer.get((uvy * uvRowStride + uvx));

                    int dstRow = th - row - 1;
                    int ui = (dstRow / 2) * (tw / 2) + (col / 2);
                    byteBuffer[0 + dstRow * tw + col] = (byte) y;
                    byteBuffer[uO + ui] = (byte) u;
                    byteBuffer[vO + ui] = (byte) v;
                }
            }
        } else if (rotation == -180) {
            // Both axes are mirrored, so source pixel (0, 0) ends at the last Y index, tw*th-1.
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    int y = mYBuffer.get(row * width + col);
                    int u = mUBuffer.get((uvy * uvRowStride + uvx));
                    int v = mVBuffer.get((uvy * uvRowStride + uvx));

                    int dstRow = th - row - 1;
                    int dstCol = tw - col - 1;
                    int ui = (dstRow / 2) * (tw / 2) + (dstCol / 2);
                    byteBuffer[0 + dstRow * tw + dstCol] = (byte) y;
                    byteBuffer[uO + ui] = (byte) u;
                    byteBuffer[vO + ui] = (byte) v;
                }
            }
        } else if (rotation == 270) {
            // Output row is th-1-col, where th is the source width, and output column is row. In a
            // 4x2 source, pixel (0, 0) lands at output row 3, index 3*2 = 6.
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    int y = mYBuffer.get(row * width + col);
                    int u = mUBuffer.get((uvy * uvRowStride + uvx));
                    int v = mVBuffer.get((uvy * uvRowStride + uvx));

                    int dstCol = th - col - 1;
                    int ui = (dstCol / 2) * (tw / 2) + (row / 2);
                    byteBuffer[0 + dstCol * tw + row] = (byte) y;
                    byteBuffer[uO + ui] = (byte) u;
                    byteBuffer[vO + ui] = (byte) v;
                }
            }
        } else if (rotation == -270) {
            // Output row is th-1-col and output column is tw-1-row, which mirrors both axes of the
            // 90 mapping. Pixel (0, 0) of a 4x2 source lands at 3*2+1 = 7, the last byte of the Y
            // plane.
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    int y = mYBuffer.get(row * width + col);
                    int u = mUBuffer.get((uvy * uvRowStride + uvx));
                    int v = mVBuffer.get((uvy * uvRowStride + uvx));

                    int dstCol = th - col - 1;
                    int dstRow = tw - row - 1;
                    int ui = (dstCol / 2) * (tw / 2) + (dstRow / 2);
                    byteBuffer[0 + dstCol * tw + dstRow] = (byte) y;
                    byteBuffer[uO + ui] = (byte) u;
                    byteBuffer[vO + ui] = (byte) v;
                }
            }
        }else {
            // Any other rotation, including 0, copies pixels in their original row and column.
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    int y = mYBuffer.get(row * width + col);
                    int u = mUBuffer.get((uvy * uvRowStride + uvx));
                    int v = mVBuffer.get((uvy * uvRowStride + uvx));

                    int ui = (row / 2) * (tw / 2) + (col / 2);
                    byteBuffer[0 + row * tw + col] = (byte) y;
                    byteBuffer[uO + ui] = (byte) u;
                    byteBuffer[vO + ui] = (byte) v;
                }
            }
        }
        // Wraps the array without copying, with position 0 and limit at the full size.
        return ByteBuffer.wrap(byteBuffer);
    }

    /**
     * Converts YUV_420_888 planes to packed 24-bit RGB, 3 bytes per pixel in R, G, B order, using
     * the same rotation mapping as convertImage420ToByteBuffer420. The array is tw*th*3 bytes, so
     * a 1920x1080 frame takes 6220800 bytes. As there, width must equal the Y row stride.
     */
    public byte[] convert420ToRGB(ByteBuffer mYBuffer, ByteBuffer mUBuffer, ByteBuffer mVBuffer, int width, int height,
                                  int uvRowStride, int uvPixelStride, int rotation) {
        int r, g, b;
        int y;
        int u;
        int v;

        mYBuffer.rewind();
        mUBuffer.rewind();
        mVBuffer.rewind();

        int tw = width;
        int th = height;
        if (rotation == 90 || rotation == 270 || rotation == -90 || rotation == -270) {
            tw = height;
            th = width;
        }

        byte[] byteBuffer = new byte[tw * th * 3];

        if (rotation == 90) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    // Masking with 0xff turns each signed byte into 0 to 255, so byte 0xF0, read
                    // as -16, becomes 240. Chroma is centred by subtracting 128. For example,
                    // Y=200, U=128, V=255 gives r = 200+1.4075*127 = 378 before clamping, g =
                    // 200-0.7169*127 = 108, and b = 200.
                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    // The cast to int has already truncated toward zero. Clamping then keeps each
                    // channel within a byte, so the 378 above becomes 255.
                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    // The output pixel index col*tw+row times 3 gives the offset of that pixel's
                    // red byte, with green and blue following.
                    byteBuffer[(col * tw + row) * 3 + 0] = (byte) (r & 0xff);
                    byteBuffer[(col * tw + row) * 3 + 1] = (byte) (g & 0xff);
                    byteBuffer[(col * tw + row) * 3 + 2] = (byte) (b & 0xff);

                }
            }
        } else if (rotation == -90) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    // Same mapping as the -90 case of the I420 converter: output row col, output
                    // column tw-1-row.
                    int dstRow = tw - row - 1;

                    byteBuffer[(col * tw + dstRow) * 3 + 0] = (byte) (r & 0xff);
                    byteBuffer[(col * tw + dstRow) * 3 + 1] = (byte) (g & 0xff);
                    byteBuffer[(col * tw + dstRow) * 3 + 2] = (byte) (b & 0xff);

                }
            }
        } else if (rotation == 180) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }

                    // Rows mirrored only, as in the 180 case of the I420 converter.
                    int dstRow = th - row - 1;

                    byteBuffer[(dstRow * tw + col) * 3 + 0] = (byte) (r & 0xff);
                    byteBuffer[(dstRow * tw + col) * 3 + 1] = (byte) (g & 0xff);
                    byteBuffer[(dstRow * tw + col) * 3 + 2] = (byte) (b & 0xff);

                }
            }
        } else if (rotation == -180) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    // Both axes mirrored, so the first source pixel fills the last three bytes.
                    int dstRow = th - row - 1;
                    int dstCol = tw - col - 1;
                    byteBuffer[(dstRow * tw + dstCol) * 3 + 0] = (byte) (r & 0xff);
                    byteBuffer[(dstRow * tw + dstCol) * 3 + 1] = (byte) (g & 0xff);
                    byteBuffer[(dstRow * tw + dstCol) * 3 + 2] = (byte) (b & 0xff);

                }
            }
        } else if (rotation == 270) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    // Output row th-1-col and output column row, as in the 270 case of the I420
                    // converter.
                    int dstCol = th - col - 1;
                    byteBuffer[(dstCol * tw + row) * 3 + 0] = (byte) (r & 0xff);
                    byteBuffer[(dstCol * tw + row) * 3 + 1] = (byte) (g & 0xff);
                    byteBuffer[(dstCol * tw + row) * 3 + 2] = (byte) (b & 0xff);

                }
            }
        } else if (rotation == -270) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }

                    // Both mirrors of the 90 mapping: output row th-1-col, output column tw-1-row.
                    int dstCol = th - col - 1;
                    int dstRow = tw - row - 1;

                    byteBuffer[(dstCol * tw + dstRow) * 3 + 0] = (byte) (r & 0xff);
                    byteBuffer[(dstCol * tw + dstRow) * 3 + 1] = (byte) (g & 0xff);
                    byteBuffer[(dstCol * tw + dstRow) * 3 + 2] = (byte) (b & 0xff);

                }
            }
        }else {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    // Unrotated row-major copy for 0 and every unlisted rotation value.
                    byteBuffer[(row * tw + col) * 3 + 0] = (byte) (r & 0xff);
                    byteBuffer[(row * tw + col) * 3 + 1] = (byte) (g & 0xff);
                    byteBuffer[(row * tw + col) * 3 + 2] = (byte) (b & 0xff);

                }
            }
        }
        return byteBuffer;
    }

    /**
     * Same YUV conversion and rotation as convert420ToRGB, but each pixel becomes one int in ARGB
     * order: alpha in bits 24 to 31, red 16 to 23, green 8 to 15 and blue 0 to 7. This is the
     * layout Bitmap.createBitmap expects from an int array, and alpha is always 0xff.
     */
    public int[] convert420ToRGBA8888(ByteBuffer mYBuffer, ByteBuffer mUBuffer, ByteBuffer mVBuffer,
                                      int width, int height,
                                      int uvRowStride, int uvPixelStride, int rotation) {
        int r, g, b;
        int y;
        int u;
        int v;

        mYBuffer.rewind();
        mUBuffer.rewind();
        mVBuffer.rewind();

        int tw = width;
        int th = height;
        if (rotation == 90 || rotation == 270
                || rotation == -90 || rotation == -270) {
            tw = height;
            th = width;
        }

        int[] colors = new int[tw * th];

        if (rotation == 90) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    // The channels are clamped to 0 to 255 beforehand, so the shifts cannot spill
                    // into a neighbouring channel. For example, r=255, g=108, b=200 packs to
                    // 0xFFFF6CC8.
                    colors[tw * col + row] = 0xff << 24 | r << 16 | g << 8 | b;
                }
            }
        } else if (rotation == -90) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    int dstRow = tw - row - 1;
                    // Output row col, output column tw-1-row, matching the -90 mapping of the
                    // other converters.
                    colors[tw * col + dstRow] = 0xff << 24 | r << 16 | g << 8 | b;
                }
            }
        } else if (rotation == 180) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    int dstRow = th - row - 1;
                    // Vertical mirror only. The column index is kept.
                    colors[tw * dstRow + col] = 0xff << 24 | r << 16 | g << 8 | b;
                }
            }
        } else if (rotation == -180) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    int dstRow = th - row - 1;
                    int dstCol = tw - col - 1;
                    // Both axes mirrored, giving a full half turn of the array.
                    colors[tw * dstRow + dstCol] = 0xff << 24 | r << 16 | g << 8 | b;
                }
            }
        } else if (rotation == 270) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    int dstCol = th - col - 1;
                    // Output row th-1-col, output column row.
                    colors[tw * dstCol + row] = 0xff << 24 | r << 16 | g << 8 | b;
                }
            }
        } else if (rotation == -270) {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }

                    int dstCol = th - col - 1;
                    int dstRow = tw - row - 1;
                    // Output row th-1-col, output column tw-1-row.
                    colors[tw * dstCol + dstRow] = 0xff << 24 | r << 16 | g << 8 | b;
                }
            }
        }else {
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int uvx = col / 2 * uvPixelStride;
                    int uvy = row / 2;
                    y = mYBuffer.get(row * width + col);
                    u = mUBuffer.get((uvy * uvRowStride + uvx));
                    v = mVBuffer.get((uvy * uvRowStride + uvx));

                    r = (int) ((y & 0xff) + 1.4075f * ((v & 0xff) - 128));
                    g = (int) ((y & 0xff) - 0.3455f * ((u & 0xff) - 128) - 0.7169f * ((v & 0xff) - 128));
                    b = (int) ((y & 0xff) + 1.779f * ((u & 0xff) - 128));

                    if (r < 0) {
                        r = 0;
                    } else if (r > 0xff) {
                        r = 0xff;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 0xff) {
                        g = 0xff;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 0xff) {
                        b = 0xff;
                    }
                    // No rotation: plain row-major placement.
                    colors[tw * row + col] = 0xff << 24 | r << 16 | g << 8 | b;
                }
            }
        }
        return colors;
    }

    /**
     * Wraps the convert420ToRGBA8888 result in an ARGB_8888 Bitmap. The dimensions are recomputed
     * with the same quarter-turn swap, so they match the rotated array; a 1920x1080 frame at 90
     * degrees becomes a 1080x1920 Bitmap.
     */
    public Bitmap convert420ToBitmap(ByteBuffer mYBuffer, ByteBuffer mUBuffer, ByteBuffer mVBuffer,
                                     int width, int height,
                                     int uvRowStride, int uvPixelStride, int rotation) {
        int[] colors = convert420ToRGBA8888(mYBuffer, mUBuffer, mVBuffer, width, height, uvRowStride, uvPixelStride, rotation);
        int tw = width;
        int th = height;
        if (rotation == 90 || rotation == 270 || rotation == -90 || rotation == -270) {
            tw = height;
            th = width;
        }
        return Bitmap.createBitmap(colors, tw, th, Bitmap.Config.ARGB_8888);
    }


    /**
     * Converts packed ints to planar I420 with 8-bit fixed-point weights and +128 rounding. Red is
     * read from bits 16 to 23, green from 8 to 15 and blue from 0 to 7, and the top byte is
     * ignored. Every pixel writes its own Y. Each 2x2 block's chroma is rewritten by all four of
     * its pixels, so the last one, at odd row and odd column, wins. rgba is read with absolute
     * indexes from 0 to width*height-1.
     */
    public ByteBuffer convertRGBA2YUVI420(IntBuffer rgba, int width, int height) {
        final int frameSize = width * height;
        final byte[] I420ByteArray = new byte[frameSize * 3 / 2];
        final int vIndex = frameSize + frameSize / 4;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int index = j * width + i;
                int color = rgba.get(index);
                int R = (color >> 16) & 0xff;
                int G = (color >> 8) & 0xff;
                int B = color & 0xff;

                // Fixed-point RGB to YUV, planar I420 output with 2x2 subsampled chroma
                int uvIndex = j / 2 * (width / 2) + i / 2;
                // The Y weights 77, 150 and 29 sum to 256, so white (255, 255, 255) gives
                // (255*256+128)>>8 = 255, and greys keep their level.
                I420ByteArray[index] = (byte) (((R * 77 + G * 150 + B * 29 + 128) >> 8) & 0xff);
                // The U weights sum to 0, so greys give 0 before the +128 offset and land at 128.
                // Pure red gives ((-10965+128)>>8)+128 = -43+128 = 85, because >> rounds negative
                // values down.
                I420ByteArray[frameSize + uvIndex] = (byte) ((((R * -43 - G * 84 + B * 127 + 128) >> 8) + 128) & 0xff);
                // Pure red gives V = ((32385+128)>>8)+128 = 127+128 = 255. The final & 0xff keeps
                // only the low byte for the cast.
                I420ByteArray[vIndex + uvIndex] = (byte) ((((R * 127 - G * 106 - B * 21 + 128) >> 8) + 128) & 0xff);
            }
        }
        return ByteBuffer.wrap(I420ByteArray);
    }

    public int debugType = 0;


    /**
     * 出图
     */
    private void outputImage(Image image) {
        // Dispatches first on the frame format (YUV_420_888, JPEG, or RGBA_8888/RGBX_8888) and
        // then on the listener's requested type. A frame of any other format reaches no callback
        // and is only closed. Every path ends at the image.close() at the bottom, so a listener
        // given the Image must finish with it inside the callback. Both callers invoke this while
        // holding mCloseLock.
        if (listener == null) {
            image.close();
            return;
        }

        int format = image.getFormat();
        // Image timestamps are in nanoseconds, so dividing by 1000 reports microseconds.
        long timestamp = image.getTimestamp()/1000;

        int width = 0;
        int height = 0;
        Bitmap bitmap;

        // 对于录制的直接这里取缓冲中的数据
        ZYRecordSurface currentRecordSurface = mRecordSurface;
        // mRecordSurface is read once into a local, so if another thread sets the field to null
        // between the check and the call, no NullPointerException follows.
        if (currentRecordSurface != null) {
            currentRecordSurface.getRecordFramebuffer();
        }

        if (ImageFormat.YUV_420_888 == format) {
            Image.Plane[] planes = image.getPlanes();
            int planeCount = planes.length;
            ByteBuffer mYBuffer = planes[0].getBuffer();
            // For YUV_420_888, planes 0, 1 and 2 are Y, U and V. U and V share their row and pixel
            // strides, so only plane 1's strides are read.
            ByteBuffer mUBuffer = planes[1].getBuffer();
            ByteBuffer mVBuffer = planes[2].getBuffer();
            int yRowStride = planes[0].getRowStride();
            int h = image.getHeight();
            int uvRowStride = planes[1].getRowStride();
            int uvPixelStride = planes[1].getPixelStride();

            int rotateMode = mRotation;

            // The Y row stride is passed as the width, because the converters index Y as
            // row*width+col. Any padding bytes at the end of each row therefore become extra
            // columns in the output.
            if (listener.cameraImageReaderOfType() == CameraImageReaderType.Bitmap) {
                bitmap = convert420ToBitmap(mYBuffer, mUBuffer, mVBuffer, yRowStride, h, uvRowStride, uvPixelStride, rotateMode);
                Bitmap[] datas = {bitmap};
                // The reported size comes from the Bitmap, which already has the rotated
                // dimensions.
                listener.cameraImageReaderDataAvailble(datas, bitmap.getWidth(), bitmap.getHeight(),format, timestamp);
            }else if (listener.cameraImageReaderOfType() == CameraImageReaderType.YUV_I420) {
                ByteBuffer bb420 = convertImage420ToByteBuffer420(mYBuffer, mUBuffer, mVBuffer, yRowStride, h, uvRowStride, uvPixelStride, rotateMode);
                ByteBuffer[] datas = {bb420};
                // Quarter turns swap the reported width and height to match the rotated buffer.
                boolean quarterTurn = rotateMode == 90 || rotateMode == 270 || rotateMode == -90 || rotateMode == -270;
                listener.cameraImageReaderDataAvailble(datas, quarterTurn ? h : yRowStride, quarterTurn ? yRowStride : h, format, timestamp);
            }
            else if (listener.cameraImageReaderOfType() == CameraImageReaderType.RGBA_8888) {
                int[] colors = convert420ToRGBA8888(mYBuffer, mUBuffer, mVBuffer, yRowStride, h, uvRowStride, uvPixelStride, rotateMode);
                int correctHeight;
                int correctWidth;
                // Swaps the reported size for quarter turns to match the rotated array, so a
                // 1920x1080 frame at 90 degrees reports 1080x1920.
                int rotateMode2 = mRotation;
                if (rotateMode2 == 90 || rotateMode2 == 270 || rotateMode2 == -90 || rotateMode2 == -270) {
                    correctHeight = yRowStride;
                    correctWidth = h;
                } else {
                    correctHeight = h;
                    correctWidth = yRowStride;
                }
                IntBuffer[] datas = {IntBuffer.wrap(colors)};
                listener.cameraImageReaderDataAvailble(datas, correctWidth, correctHeight, format, timestamp);
            }
            else if (listener.cameraImageReaderOfType() == CameraImageReaderType.RGB) {
                byte[] bytes = convert420ToRGB(mYBuffer, mUBuffer, mVBuffer, yRowStride, h, uvRowStride, uvPixelStride, rotateMode);
                int correctHeight;
                int correctWidth;
                int rotateMode2 = mRotation;
                // Same quarter-turn swap of the reported size as in the RGBA_8888 case.
                if (rotateMode2 == 90 || rotateMode2 == 270 || rotateMode2 == -90 || rotateMode2 == -270) {
                    correctHeight = yRowStride;
                    correctWidth = h;
                } else {
                    correctHeight = h;
                    correctWidth = yRowStride;
                }
                ByteBuffer[] datas = {ByteBuffer.wrap(bytes)};
                listener.cameraImageReaderDataAvailble(datas, correctWidth, correctHeight, format, timestamp);
            } else {
                // image
                Image[] datas = {image};
                // Raw frame, reported with the row stride as its width. The listener must be done
                // with it before returning, because the close at the end of this method releases
                // it.
                listener.cameraImageReaderDataAvailble(datas, yRowStride, h,format, timestamp);
            }
        } else if (ImageFormat.JPEG == format) {
            // operate jpeg type
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();

            // JPEG frames are decoded with BitmapFactory from the single plane's bytes. The
            // rotation setting is not applied on any JPEG path.
            if (listener.cameraImageReaderOfType() == CameraImageReaderType.Bitmap) {
                // Rewinding makes remaining() the whole encoded size and starts the bulk get from
                // the first byte.
                buffer.rewind();
                int size = buffer.remaining();
                byte[] buf1 = new byte[size];
                buffer.get(buf1);
                bitmap = BitmapFactory.decodeByteArray(buf1, 0, size);
                Bitmap[] datas = {bitmap};
                listener.cameraImageReaderDataAvailble(datas, bitmap.getWidth(), bitmap.getHeight(), format, timestamp);
            }else if (listener.cameraImageReaderOfType() == CameraImageReaderType.RGBA_8888) {
                buffer.rewind();
                int size = buffer.remaining();
                byte[] buf1 = new byte[size];
                buffer.get(buf1);
                bitmap = BitmapFactory.decodeByteArray(buf1, 0, size);
                // getPixels fills the array in row-major ARGB order, one int per pixel.
                int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                IntBuffer[] datas = {IntBuffer.wrap(colors)};
                listener.cameraImageReaderDataAvailble(datas, bitmap.getWidth(), bitmap.getHeight(), format, timestamp);
            }
            else if (listener.cameraImageReaderOfType() == CameraImageReaderType.RGB) {
                buffer.rewind();
                int size = buffer.remaining();
                byte[] buf1 = new byte[size];
                buffer.get(buf1);
                bitmap = BitmapFactory.decodeByteArray(buf1, 0, size);
                int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

                byte[] bytes = new byte[bitmap.getHeight() * bitmap.getWidth() * 3];
                int height2 = bitmap.getHeight();
                int width2 = bitmap.getWidth();

                // x*height2+y visits every index from 0 to width*height-1 exactly once, and each
                // index is both read and written, so the bytes come out in getPixels' row-major
                // order, 3 per pixel as R, G, B.
                for (int x = 0; x < width2; x++) {
                    for (int y = 0; y < height2; y++) {
                        int index = x * height2 + y;
                        bytes[index * 3 + 0] = (byte) (((colors[index] >> 16) & 0xff));
                        bytes[index * 3 + 1] = (byte) (((colors[index] >> 8) & 0xff));
                        bytes[index * 3 + 2] = (byte) ((colors[index]) & 0xff);
                    }
                }
                ByteBuffer[] datas = {ByteBuffer.wrap(bytes)};
                listener.cameraImageReaderDataAvailble(datas, bitmap.getWidth(), bitmap.getHeight(), format, timestamp);
            }
            else if (listener.cameraImageReaderOfType() == CameraImageReaderType.YUV_I420) {
                buffer.rewind();
                int size = buffer.remaining();
                byte[] buf1 = new byte[size];
                buffer.get(buf1);
                bitmap = BitmapFactory.decodeByteArray(buf1, 0, size);
                int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                ByteBuffer bb420 = convertRGBA2YUVI420(IntBuffer.wrap(colors), bitmap.getWidth(), bitmap.getHeight());
                ByteBuffer[] datas = {bb420};
                // Reports image.getWidth() and image.getHeight() rather than the decoded Bitmap's
                // size.
                listener.cameraImageReaderDataAvailble(datas, image.getWidth(), image.getHeight(), format, timestamp);
            } else {
                Image[] datas = {image};
                listener.cameraImageReaderDataAvailble(datas, image.getWidth(), image.getHeight(), format, timestamp);
            }
        } else if (PixelFormat.RGBA_8888 == format
                || PixelFormat.RGBX_8888 == format) {
            Image.Plane[] planes = image.getPlanes();
            width = image.getWidth();
            height = image.getHeight();
            planes[0].getBuffer();
            if (listener.cameraImageReaderOfType() == CameraImageReaderType.Bitmap) {
                // The plane is read as width ints per row with no row-stride handling, so this
                // path expects rows packed at exactly width*4 bytes.
                IntBuffer buffer2 = planes[0].getBuffer().asIntBuffer();
                buffer2.rewind();
                int size = width * height;

                // Swap red and blue channels and force opaque alpha while rotating
                int rotateMode = mRotation;
                // Each handled rotation writes into a new heap IntBuffer sized like the plane,
                // using the same pixel mapping as the YUV converters; at 90, output row is tempX
                // and output column is tempY. Quarter turns then swap width and height.
                if (rotateMode == 90) {
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            // Swaps bits 0 to 7 with bits 16 to 23, keeps bits 8 to 15 and forces
                            // the top byte to 0xff, so 0x11223344 becomes 0xFF443322.
                            temp = (temp & 0xff) << 16 | 0xff000000 | temp & 0xff00 | (temp >> 16) & 0xff;
                            buffer3.put(tempX * height + tempY, temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;
                }  else if (rotateMode == 180) {
                    // Rows are mirrored only, so width and height keep their values.
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            temp = (temp & 0xff) << 16 | 0xff000000 | temp & 0xff00 | (temp >> 16) & 0xff;
                            buffer3.put((height - 1 - tempY) * width + tempX, temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                } else if (rotateMode == 270) {
                    // Output row is width-1-tempX and output column is tempY. Quarter turn, so the
                    // dimensions are swapped afterwards.
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            temp = (temp & 0xff) << 16 | 0xff000000 | temp & 0xff00 | (temp >> 16) & 0xff;
                            buffer3.put((width - tempX - 1) * height + tempY, temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;

                }else if (rotateMode == -90) {
                    // Output row is tempX and output column is height-1-tempY.
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            temp = (temp & 0xff) << 16 | 0xff000000 | temp & 0xff00 | (temp >> 16) & 0xff;
                            buffer3.put(tempX * height + (height - tempY - 1), temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;
                } else if (rotateMode == -180) {
                    // Both axes mirrored, and the dimensions are unchanged.
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            temp = (temp & 0xff) << 16 | 0xff000000 | temp & 0xff00 | (temp >> 16) & 0xff;
                            buffer3.put((height - 1 - tempY) * width + (width - tempX - 1), temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                } else if (rotateMode == -270) {
                    // Output row is width-1-tempX and output column is height-1-tempY.
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            temp = (temp & 0xff) << 16 | 0xff000000 | temp & 0xff00 | (temp >> 16) & 0xff;
                            buffer3.put((width - tempX - 1) * height + (height - tempY - 1), temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;
                } else {
                    // With no handled rotation, the swap is written back into the plane's own
                    // buffer, over size = width*height ints.
                    for (int tempY = 0; tempY < size; tempY++) {
                        int temp = buffer2.get(tempY);
                        temp = (temp & 0xff) << 16 | 0xff000000 | temp & 0xff00 | (temp >> 16) & 0xff;
                        buffer2.put(tempY, temp);
                    }
                }
                // Rotated results are heap buffers, and their backing array goes straight to
                // createBitmap. Otherwise the ints are copied out with a bulk get, which starts at
                // index 0 because the earlier rewind set the position and the absolute get and put
                // calls never move it.
                if (buffer2.hasArray()) {
                    int[] a = buffer2.array();
                    // The backing array can be longer than width*height when the plane is larger.
                    // createBitmap reads only the first width*height values.
                    bitmap = Bitmap.createBitmap(a, width, height, Bitmap.Config.ARGB_8888);
                } else {
                    int[] a = new int[width * height];
                    buffer2.get(a);
                    bitmap = Bitmap.createBitmap(a, width, height , Bitmap.Config.ARGB_8888);
                }
                Bitmap[] datas = {bitmap};
                listener.cameraImageReaderDataAvailble(datas, width, height,format, timestamp);
            } else if (listener.cameraImageReaderOfType() == CameraImageReaderType.RGBA_8888) {
                // Same rotation mapping as the Bitmap path but without the channel swap, so each
                // int keeps the plane's byte layout. With an unhandled rotation the plane view
                // itself is handed over, so the listener must copy it before returning, because
                // image.close() follows.
                IntBuffer buffer2 = planes[0].getBuffer().asIntBuffer();
                buffer2.rewind();

                int rotateMode = mRotation;
                if (rotateMode == 90) {
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            buffer3.put(tempX * height + tempY, temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;
                } else if (rotateMode == 180) {
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            buffer3.put((height - 1 - tempY) * width + tempX, temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                } else if (rotateMode == 270) {
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            buffer3.put((width - tempX - 1) * height + tempY, temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;

                }else if (rotateMode == -90) {
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            buffer3.put(tempX * height + (height - tempY - 1), temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;
                } else if (rotateMode == -180) {
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            buffer3.put((height - 1 - tempY) * width + (width - tempX - 1), temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                } else if (rotateMode == -270) {
                    IntBuffer buffer3 = IntBuffer.allocate(buffer2.limit());
                    for (int tempY = 0; tempY < height; tempY++) {
                        for (int tempX = 0; tempX < width; tempX++) {
                            int temp = buffer2.get(tempY * width  + tempX);
                            buffer3.put((width - tempX - 1) * height + (height - tempY - 1), temp);
                        }
                    }
                    buffer3.rewind();
                    buffer2 = buffer3;
                    int tw = width;
                    width = height;
                    height = tw;
                }
                IntBuffer[] datas = {buffer2};
                listener.cameraImageReaderDataAvailble(datas, width, height, format, timestamp);
            }
            else if (listener.cameraImageReaderOfType() == CameraImageReaderType.RGB) {
                // Copies the first three bytes of every 4-byte pixel in memory order and drops the
                // fourth. This path applies no rotation and assumes rows packed at width*4 bytes.
                ByteBuffer buffer2 = planes[0].getBuffer();
                buffer2.rewind();
                byte[] bytes = new byte[width * height * 3];
                for (int tempY = 0; tempY < height; tempY++) {
                    for (int tempX = 0; tempX < width; tempX++) {
                        bytes[(tempY * width + tempX) * 3 + 0] = buffer2.get((tempY * width + tempX) * 4 + 0);
                        bytes[(tempY * width + tempX) * 3 + 1] = buffer2.get((tempY * width + tempX) * 4 + 1);
                        bytes[(tempY * width + tempX) * 3 + 2] = buffer2.get((tempY * width + tempX) * 4 + 2);
                    }
                }
                ByteBuffer[] datas = {ByteBuffer.wrap(bytes)};
                listener.cameraImageReaderDataAvailble(datas, width, height, format, timestamp);
            }
            else if (listener.cameraImageReaderOfType() == CameraImageReaderType.YUV_I420) {
                // Uses the same packed-row assumption as the Bitmap path. convertRGBA2YUVI420
                // takes bits 16..23 of each int as red, so R and B are swapped first, as there.
                IntBuffer plane = planes[0].getBuffer().asIntBuffer();
                int[] swapped = new int[width * height];
                for (int i = 0; i < width * height; i++) {
                    int pixel = plane.get(i);
                    swapped[i] = (pixel & 0xFF00FF00) | ((pixel >> 16) & 0xFF) | ((pixel & 0xFF) << 16);
                }
                ByteBuffer bb420 = convertRGBA2YUVI420(IntBuffer.wrap(swapped), width, height);
                ByteBuffer[] datas = {bb420};
                // Reports the frame's own size. No rotation is applied on this path.
                listener.cameraImageReaderDataAvailble(datas, image.getWidth(), image.getHeight(), format, timestamp);
            } else {
                Image[] datas = {image};
                listener.cameraImageReaderDataAvailble(datas, image.getWidth(), image.getHeight(), format, timestamp);
            }
        }
        // Reached for every format and type, including when the listener was handed the Image
        // itself.
        image.close();
    }

}
