/*
 * Turns frames that arrive on an ImageReader surface into a 256x156 luminance histogram bitmap and
 * hands it to a registered listener. The constructor picks the reader's pixel format from the
 * ImageSource. Each frame goes through mOnImageAvailableListener, which drops it when closed or
 * stopped or when frameRateScale says to skip it. It then runs convertImageToHistogram on the
 * background handler or inline, under mCloseLock either way. That method routes Y-plane, JPEG and
 * RGBA/RGBX data to one of three calc methods sharing the histograms buffer. If acquiring a frame
 * throws UnsupportedOperationException, the reader is rebuilt in the next format and re-attached
 * to the camera editor.
 */
package com.zy.gpunodeslib;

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

public class HistogramImageReader {

    /**
     * Receives each finished bitmap on the thread that ran the conversion, which is the background
     * handler's thread when a handler was given.
     */
    public interface HistogramReaderListener {
        void histogramOnAvailable(Bitmap bitmap);
    }

    private boolean testing = false;
    private boolean testSuccessed = true;
    private boolean testDone = false;
    // 1 rgba; 35 yuv
    private int mReaderFormat = PixelFormat.RGBA_8888;
    private Handler mBackgroundHandler = null;
    private int mWidth;
    private int mHeight;
    private ImageReader mImageReader;
    /**
     * One counter per gray level 0..255, shared by all three calc methods. Each of them zeroes it
     * before counting, so its contents only mean something during one call.
     */
    private int[] histograms = new int[256];

    public int getHeight() {
        return mHeight;
    }

    /**
     * Only valid while the reader is open: close() sets mImageReader to null, and a format switch
     * replaces the reader, so a different surface is returned afterwards.
     */
    public Surface getSurface() {
        return mImageReader.getSurface();
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * receiveCount counts every frame acquired while running; frameCount counts frames sent for
     * conversion. Their ratio drives the frameRateScale throttle in the image listener.
     */
    private long receiveCount = 0;
    private long frameCount = 0;
    private boolean mClosed = false;
    /**
     * While true, the listener still acquires and closes each frame so the reader's three buffers
     * keep cycling, but produces no histogram.
     */
    public boolean mStop = false;

    public boolean isStop() {
        return mStop;
    }

    public HistogramReaderListener listener = null;

    public void setHistogramReaderListener(HistogramReaderListener listener) {
        this.listener = listener;
    }

    public int histogramBackgroundColor = Color.argb(255, 10, 10, 10);
    public int histogramWaveColor = Color.argb(255, 255, 255, 255);

    public void setHistogramBackgroundColor(int color) {
        histogramBackgroundColor = color;
    }

    public void setHistogramWaveColor(int color) {
        histogramWaveColor = color;
    }

    /**
     * Serializes conversion against close() and format switching. The listener and the posted
     * conversion runnable both take it.
     */
    public final Object mCloseLock = new Object();
    // max 1.0
    public float frameRateScale = 1.0f;
    public float waveAmplitude = 0.98f;
    // 1相当于是没采样缩放；2相当于是2倍速度绘制；3相当于3倍
    public int downSampleScale = 1;
    // 自动调整直方图分布的幅度
    public boolean autoAdjustWaveAmplitude = true;
    // 自动设定缩放的大小
    public boolean autoDownSample = true;

    public void setFrameRateScale(float frameRateScale) {
        // Clamps to [0.05, 1]: for example 0.01 becomes 0.05 and 2.5 becomes 1.
        this.frameRateScale = (frameRateScale < 0.05f) ? 0.05f : ((frameRateScale > 1f) ? 1f : frameRateScale);
    }

    public void setWaveAmplitude(float waveAmplitude) {
        this.waveAmplitude = (waveAmplitude < 0f) ? 0f : ((waveAmplitude > 1f) ? 1f : waveAmplitude);
    }

    public void setDownSampleScale(int downSampleScale) {
        // Values below 1 become 1. This is only read when autoDownSample is false.
        this.downSampleScale = (downSampleScale < 1) ? 1 : downSampleScale;
    }

    public void setAutoDownSample(boolean autoDownSample) {
        this.autoDownSample = autoDownSample;
    }

    public ImageSource imageSource = null;

    public enum ImageSource {
        Camera(0),
        Others(1),
        XRGBColor(2);

        final int source;

        ImageSource(int source) {
            this.source = source;
        }
    }

    // 0 绘制直方图；其他值输出图像数据用于调试
    public int debugType = 0;

    /**
     * A null source is treated as Others. Since each of the three enum values has a branch,
     * mImageReader is always created (with up to 3 buffered images) before the listener is
     * attached.
     */
    public HistogramImageReader(ImageSource imageSource, int width, int height, Handler handler) {
        if (imageSource == null) {
            this.imageSource = ImageSource.Others;
        } else {
            this.imageSource = imageSource;
        }
        mWidth = width;
        mHeight = height;
        this.mBackgroundHandler = handler;
        if (this.imageSource == ImageSource.Camera) {
            mReaderFormat = ImageFormat.YUV_420_888;
            mImageReader = ImageReader.newInstance(width, height, mReaderFormat, 3);
        } else if (this.imageSource == ImageSource.Others) {
            mReaderFormat = 1;
            mImageReader = ImageReader.newInstance(width, height, mReaderFormat, 3);
        } else if (this.imageSource == ImageSource.XRGBColor) {
            mReaderFormat = PixelFormat.RGBX_8888;
            mImageReader = ImageReader.newInstance(width, height, mReaderFormat, 3);
        }
        // With a null handler, ImageReader calls the listener on the constructing thread's looper.
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
    }

    // 宽度按 64 对齐，高度按 4 对齐
    public static Size getReaderSize(int width, int height) {
        // + binds tighter than >>, so this is (width + 32) rounded down to a multiple of 64, i.e.
        // the nearest multiple. Example: 1080 + 32 = 1112 → 1112 >> 6 = 17 → 1088. Height works
        // the same way with 4: 1083 + 1 = 1084 → 271 → 1084.
        int alignedWidth = width + 32 >> 6 << 6;
        int alignedHeight = height + 1 >> 2 << 2;
        // Widths under 32 round to 0 and become 64; heights 0..2 round to 0 and become 2.
        return new Size(alignedWidth == 0 ? 64 : alignedWidth, alignedHeight != 0 ? alignedHeight : 2);
    }

    private final ImageReader.OnImageAvailableListener mTestListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            Image image = null;
            try {
                image = imageReader.acquireLatestImage();
            } catch (Exception e) {
                if (!testDone && testing) {
                    if (e instanceof UnsupportedOperationException || !(e instanceof IllegalStateException)) {
                        testSuccessed = false;
                    }
                }
                testDone = true;
                return;
            }
            if (image != null) {
                image.close();
            }
        }
    };

    public static boolean testImageSource(ImageSource imageSource) {
        return true;
    }

    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            if (mClosed) {
                return;
            }
            // mClosed is checked again under the lock because close() sets it before taking the
            // lock, so the first check can miss a close that is in progress.
            synchronized (mCloseLock) {
                if (mClosed) {
                    return;
                }
                Image tmpImage = null;
                try {
                    tmpImage = imageReader.acquireLatestImage();
                } catch (Exception e) {
                    // Only UnsupportedOperationException is taken as a format mismatch and
                    // rebuilds the reader; any other failure just drops this frame.
                    if (e instanceof UnsupportedOperationException) {
                        postChangeFormat();
                    }
                    return;
                }

                if (tmpImage == null) {
                    return;
                }

                if (mStop) {
                    tmpImage.close();
                    return;
                }

                // Uses receiveCount before the increment. With scale 0.5, frames 0,1,2,3,4 give
                // max 0,0,1,1,2 against frameCount 0,1,1,2,2, so frames 1 and 3 are closed and
                // every other frame is kept.
                int max = (int) (receiveCount * frameRateScale);
                receiveCount++;
                if (max < frameCount) {
                    tmpImage.close();
                    return;
                }

                final Image finalTmpImage = tmpImage;
                if (mBackgroundHandler != null) {
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mCloseLock) {
                                // Rechecked inside the runnable because close() may have run
                                // between posting and execution.
                                if (!mClosed) {
                                    convertImageToHistogram(finalTmpImage);
                                }
                            }
                        }
                    });
                } else {
                    convertImageToHistogram(finalTmpImage);
                }
                // Counted when the frame is handed off, not when conversion finishes, so the
                // throttle does not wait for the background work.
                frameCount++;
            }
        }
    };

    private void postChangeFormat() {
        tryToChangeOtherFormat();
    }

    // 按 YUV -> RGBA -> RGBX -> YUV 的顺序切换读取格式，并重新挂到相机编辑器上
    private void tryToChangeOtherFormat() {
        // Switches the format in the cycle YUV → RGBA → RGBX → YUV. Any other value goes to RGBA.
        // This runs inside the listener's synchronized block, and close() below takes the same
        // lock again, which works because Java monitors are reentrant.
        if (mReaderFormat == ImageFormat.YUV_420_888) {
            mReaderFormat = PixelFormat.RGBA_8888;
        } else if (mReaderFormat == PixelFormat.RGBA_8888) {
            mReaderFormat = PixelFormat.RGBX_8888;
        } else if (mReaderFormat == PixelFormat.RGBX_8888) {
            mReaderFormat = ImageFormat.YUV_420_888;
        } else {
            mReaderFormat = PixelFormat.RGBA_8888;
        }
        ResourcesUtils.pprintln("histogram", "change format to " + mReaderFormat);
        if (mImageReader != null) {
            mImageReader.setOnImageAvailableListener(null, null);
        }
        ImageReader reader = ImageReader.newInstance(mWidth, mHeight, mReaderFormat, 3);
        reader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        ZYCameraEditor cameraEditor = ZYCameraEditorUtils.cameraEditor;
        // getSurface() still returns the old reader's surface here because mImageReader has not
        // been replaced yet, so the camera editor drops the old target before close() releases it.
        if (cameraEditor != null && mImageReader != null) {
            cameraEditor.removeSourceDupTarget(getSurface());
            close();
        }
        // The new reader is installed only after close(), because close() nulls mImageReader.
        mImageReader = reader;
        reader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        cameraEditor = ZYCameraEditorUtils.cameraEditor;
        if (cameraEditor != null) {
            cameraEditor.addSourceDupTarget(getSurface(), mWidth, mHeight);
        }
        // close() left both flags set, so they are cleared for the new reader to deliver frames.
        mClosed = false;
        mStop = false;
    }

    private void convertImageToHistogram(Image image) {
        // With no listener the frame is closed without any work. Every path below also ends with
        // image.close() so the reader's buffer is returned.
        if (listener == null) {
            image.close();
            return;
        }
        Bitmap tmpBitmap = null;
        int format = image.getFormat();
        if (ImageFormat.YUV_420_888 == format) {
            int height = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer lum = planes[0].getBuffer();
            int rowStride = planes[0].getRowStride();
            int width = image.getWidth();
            // Only the Y plane is read. Its rows are copied without the row padding, so the image
            // width is passed to calcLuminaceHistogram.
            ByteBuffer packed = ByteBuffer.allocate(width * height);
            for (int row = 0; row < height; row++) {
                // The limit is set before the position because Buffer.position() rejects values
                // above the current limit. Example with width 1080 and rowStride 1088: row 1 sets
                // the limit to 2168, then the position to 1088.
                lum.limit(row * rowStride + width);
                lum.position(row * rowStride);
                packed.put(lum);
            }
            // The copy loop left packed at its end, so it is rewound to the first byte before it
            // is read.
            packed.rewind();
            tmpBitmap = calcLuminaceHistogram(packed, width, height);
        } else if (ImageFormat.JPEG == format) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            tmpBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // With debugType 2 the decoded JPEG itself is delivered instead of a histogram.
            if (debugType != 2) {
                tmpBitmap = calcImageGrayHistogram(tmpBitmap);
            }
        } else if (PixelFormat.RGBA_8888 == format || PixelFormat.RGBX_8888 == format) {
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();
            IntBuffer intBuffer = planes[0].getBuffer().asIntBuffer();
            // Resets the view to the start of the plane's first pixel.
            intBuffer.rewind();
            if (debugType == 0) {
                tmpBitmap = calcRGBAHistogram(intBuffer, width, height);
            } else {
                int[] pixels = new int[width * height];
                // This bulk read advances intBuffer's position, but the debugType 2 loop uses
                // absolute get(pos), which ignores position.
                intBuffer.get(pixels, 0, pixels.length);
                if (debugType == 2) {
                    for (int row = 0; row < height; ++row) {
                        for (int col = 0; col < width; ++col) {
                            int pos = row * width + col;
                            int rgb = intBuffer.get(pos);
                            int r = (rgb >> 16) & 0xff;
                            int g = (rgb >> 8) & 0xff;
                            int b = rgb & 0xff;
                            // The weights sum to 128, so >> 7 divides by 128 and keeps gray within
                            // 0..255 (white: 255*128 >> 7 = 255).
                            int gray = (b * 38 + g * 75 + r * 15) >> 7;
                            pixels[pos] = (255 << 24) | (gray << 16) | (gray << 8) | gray;
                        }
                    }
                }
                tmpBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            }
        }
        if (listener != null && tmpBitmap != null) {
            listener.histogramOnAvailable(tmpBitmap);
        }
        image.close();
    }

    public Bitmap calcImageGrayHistogram(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxX = 256;
        int maxY = 156;

        // With autoDownSample, every sampleScale-th row and column is sampled. For example
        // 1920x1080 gives 2 (960x540 samples) and 3840x2160 gives 4.
        int sampleScale = 1;
        if (autoDownSample) {
            int maxWH = Math.max(width, height);
            if (maxWH > 1920) {
                sampleScale = 4;
            } else if (maxWH > 960) {
                sampleScale = 2;
            } else {
                sampleScale = 1;
            }
        } else {
            sampleScale = downSampleScale < 1 ? 1 : downSampleScale;
        }
        int maxV = 0;
        for (int i = 0; i < histograms.length; i++) {
            histograms[i] = 0;
        }
        for (int row = 0; row < height; row += sampleScale) {
            for (int col = 0; col < width; col += sampleScale) {
                int rgb = bitmap.getPixel(col, row);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                // Here weight 38 goes to bits 16–23 of the Color int and 15 to the low byte;
                // calcRGBAHistogram uses the mirrored assignment.
                int gray = (b * 15 + g * 75 + r * 38) >> 7;
                histograms[gray]++;
                if (maxV < histograms[gray]) {
                    maxV = histograms[gray];
                }
            }
        }
        int imageWidth = maxX;
        int imageHeight = maxY;
        int[] imageData = new int[imageWidth * imageHeight];    // 256x156
        float waveAmplitude = this.waveAmplitude;
        // Adding 20 keeps the tallest bar just short of the top. For example maxV 1000 → 1020, and
        // that bin draws 1000*156/1020 = 152 rows. It also keeps maxV above 0; with this off and
        // no pixel sampled, h /= maxV throws ArithmeticException.
        if (autoAdjustWaveAmplitude) {
            waveAmplitude = 1.0f;
            maxV += 20;
        }
        if (debugType == 0) {
            for (int col = 0; col < maxX; ++col) {
                int h = (int) ((float) (histograms[col] * imageHeight) * waveAmplitude);
                h /= maxV;
                // Bars grow from the bottom: the top nullH rows of the column get the background
                // colour and the rest get the wave colour.
                int nullH = maxY - h;
                for (int row = 0; row < nullH; ++row) {
                    int pos = row * maxX + col;
                    imageData[pos] = histogramBackgroundColor;
                }
                for (int row = nullH; row < maxY; ++row) {
                    int pos = row * maxX + col;
                    imageData[pos] = histogramWaveColor;
                }
            }
        } else {
            // Debug view: a nearest-pixel 256x156 gray thumbnail. For example width 1920 gives
            // blockX 7.5, so column 255 samples x = 1912.
            float blockX = (float) width / (float) maxX;
            float blockY = (float) height / (float) maxY;
            for (int col = 0; col < maxX; ++col) {
                for (int row = 0; row < maxY; ++row) {
                    int rgb = bitmap.getPixel((int) ((float) col * blockX), (int) ((float) row * blockY));
                    int r = (rgb >> 16) & 0xff;
                    int g = (rgb >> 8) & 0xff;
                    int b = rgb & 0xff;
                    int gray = (b * 15 + g * 75 + r * 38) >> 7;
                    int pos = row * maxX + col;
                    imageData[pos] = (255 << 24) | (gray << 16) | (gray << 8) | gray;
                }
            }
        }
        return Bitmap.createBitmap(imageData, maxX, maxY, Bitmap.Config.ARGB_8888);
    }

    /**
     * Uses the same bar layout as calcImageGrayHistogram but counts raw Y bytes, so no colour
     * weighting is applied. Here width is the image width that convertImageToHistogram passes in.
     */
    public Bitmap calcLuminaceHistogram(ByteBuffer lum, int width, int height) {
        int sampleScale = 1;
        if (autoDownSample) {
            int maxWH = Math.max(width, height);
            if (maxWH > 1920) {
                sampleScale = 4;
            } else if (maxWH > 960) {
                sampleScale = 2;
            } else {
                sampleScale = 1;
            }
        } else {
            sampleScale = downSampleScale < 1 ? 1 : downSampleScale;
        }
        int maxX = 256;
        int maxY = 156;
        int maxV = 0;
        for (int i = 0; i < histograms.length; i++) {
            histograms[i] = 0;
        }
        for (int row = 0; row < height; row += sampleScale) {
            for (int col = 0; col < width; col += sampleScale) {
                int lumi = BufferByteReader.readByte(row, width, col, lum) & 0xFF;
                histograms[lumi]++;
                if (maxV < histograms[lumi]) {
                    maxV = histograms[lumi];
                }
            }
        }
        int imageWidth = maxX;
        int imageHeight = maxY;
        float waveAmplitude = this.waveAmplitude;
        if (autoAdjustWaveAmplitude) {
            waveAmplitude = 1.0f;
            maxV += 20;
        }
        int[] imageData = new int[imageWidth * imageHeight];    // 256x156
        if (debugType == 0) {
            for (int col = 0; col < maxX; ++col) {
                // Same scaling as calcImageGrayHistogram. Without auto adjust, a peak bin of 1000
                // gives 1000*156*0.98/1000 = 152 rows.
                int h = (int) (float) (histograms[col] * imageHeight * waveAmplitude);
                h /= maxV;
                int nullH = maxY - h;
                for (int row = 0; row < nullH; ++row) {
                    int pos = row * maxX + col;
                    imageData[pos] = histogramBackgroundColor;
                }
                for (int row = nullH; row < maxY; ++row) {
                    int pos = row * maxX + col;
                    imageData[pos] = histogramWaveColor;
                }
            }
        } else {
            float blockX = width / (float) maxX;
            float blockY = height / (float) maxY;
            for (int col = 0; col < maxX; ++col) {
                for (int row = 0; row < maxY; ++row) {
                    // Debug view: the gray value of a Y byte sampled at nearest-pixel spacing,
                    // written as an opaque gray pixel.
                    int lumi = BufferByteReader.readByte((int) ((float) row * blockY), width, (int) ((float) col * blockX), lum) & 0xFF;
                    int pos = row * maxX + col;
                    imageData[pos] = (255 << 24) | (lumi << 16) | (lumi << 8) | lumi;
                }
            }
        }
        return Bitmap.createBitmap(imageData, maxX, maxY, Bitmap.Config.ARGB_8888);
    }

    public Bitmap calcRGBAHistogram(IntBuffer intBuffer, int width, int height) {
        int sampleScale = 1;
        if (autoDownSample) {
            int maxWH = Math.max(width, height);
            if (maxWH > 1920) {
                sampleScale = 4;
            } else if (maxWH > 960) {
                sampleScale = 2;
            } else {
                sampleScale = 1;
            }
        } else {
            sampleScale = downSampleScale < 1 ? 1 : downSampleScale;
        }
        int maxX = 256;
        int maxY = 156;
        int maxV = 0;
        for (int i = 0; i < histograms.length; i++) {
            histograms[i] = 0;
        }
        for (int row = 0; row < height; row += sampleScale) {
            for (int col = 0; col < width; col += sampleScale) {
                // The index assumes rows are exactly width ints apart, with no row padding in the
                // plane.
                int rgb = intBuffer.get(row * width + col);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                // The heaviest weight here falls on the low byte of each int and the lightest on
                // bits 16–23.
                int gray = (b * 38 + g * 75 + r * 15) >> 7;
                histograms[gray]++;
                if (maxV < histograms[gray]) {
                    maxV = histograms[gray];
                }
            }
        }
        int imageWidth = maxX;
        int imageHeight = maxY;
        float waveAmplitude = this.waveAmplitude;
        if (autoAdjustWaveAmplitude) {
            waveAmplitude = 1.0f;
            maxV += 20;
        }
        int[] imageData = new int[imageWidth * imageHeight];    // 256x156
        if (debugType == 0) {
            for (int col = 0; col < maxX; ++col) {
                int h = (int) (float) (histograms[col] * imageHeight * waveAmplitude);
                h /= maxV;
                int nullH = maxY - h;
                for (int row = 0; row < nullH; ++row) {
                    int pos = row * maxX + col;
                    imageData[pos] = histogramBackgroundColor;
                }
                for (int row = nullH; row < maxY; ++row) {
                    int pos = row * maxX + col;
                    imageData[pos] = histogramWaveColor;
                }
            }
        } else {
            float blockX = (float) width / (float) maxX;
            float blockY = (float) height / (float) maxY;
            // debugType 1 copies sampled pixels unchanged and 2 converts them to gray. Any other
            // non-zero value leaves imageData at zero, giving a fully transparent bitmap.
            if (debugType == 1) {
                for (int col = 0; col < maxX; ++col) {
                    for (int row = 0; row < maxY; ++row) {
                        int rgb = intBuffer.get((int) ((float) row * blockY) * width + (int) ((float) col * blockX));
                        int pos = row * maxX + col;
                        imageData[pos] = rgb;
                    }
                }
            } else if (debugType == 2) {
                for (int col = 0; col < maxX; ++col) {
                    for (int row = 0; row < maxY; ++row) {
                        int rgb = intBuffer.get((int) ((float) row * blockY) * width + (int) ((float) col * blockX));
                        int r = (rgb >> 16) & 0xff;
                        int g = (rgb >> 8) & 0xff;
                        int b = rgb & 0xff;
                        int gray = (b * 38 + g * 75 + r * 15) >> 7;
                        int pos = row * maxX + col;
                        imageData[pos] = (255 << 24) | (gray << 16) | (gray << 8) | gray;
                    }
                }
            }
        }
        return Bitmap.createBitmap(imageData, maxX, maxY, Bitmap.Config.ARGB_8888);
    }

    public void prepareClose() {
    }

    public void close() {
        // Returns early on a second call, or when a format switch left no reader.
        if (mClosed || mImageReader == null) {
            return;
        }
        // Set before taking the lock so the listener's unlocked check starts rejecting frames
        // right away.
        mClosed = true;
        synchronized (mCloseLock) {
            mStop = true;
            // The listener is detached before the reader is closed, so no callback reaches a
            // closed reader.
            mImageReader.setOnImageAvailableListener(null, null);
            mImageReader.close();
            mImageReader = null;
        }
    }

    public void start() {
        // Only resumes frame processing; it does not reopen a reader released by close().
        mStop = false;
    }

    public void stop() {
        mStop = true;
    }
}
