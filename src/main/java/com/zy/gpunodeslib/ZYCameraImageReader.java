/*
 * Wraps an Android ImageReader whose pixel format depends on the image source, turns each captured
 * frame into the form the listener asks for, and hands it over with a microsecond timestamp. The
 * available-image callback takes the newest frame under mCloseLock and either posts outputImage to
 * the background handler or runs it inline. outputImage branches first on the frame format
 * (YUV_420_888, JPEG, or RGBA_8888/RGBX_8888) and then on the listener's requested type, applies
 * mRotation in some branches, and closes the image at the end. When acquiring throws
 * UnsupportedOperationException, tryToChangeOtherFormat rebuilds the reader in the next format and
 * re-registers its surface with the shared camera editor; formatTryFlag stops the cycle once all
 * three formats have been used. close() and the posted tasks coordinate through mClosed and
 * mCloseLock, while start() and stop() toggle mStop so that frames are drained without being
 * delivered.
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

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * CameraImageReader.
 */
public class ZYCameraImageReader {
    /**
     * Flags used by mTestListener. testing decides whether a failure is recorded at all,
     * testSuccessed starts true and is cleared by an unexpected exception, and testDone is set
     * after the first acquire exception.
     */
    private boolean testing = false;
    private boolean testSuccessed = true;
    private boolean testDone = false;

    /**
     * Picks the first ImageReader format in the constructor: Camera gives YUV_420_888, Others
     * gives RGBA_8888 and XRGBColor gives RGBX_8888, each with its own bit in formatTryFlag.
     */
    public enum CameraImageSource {
        Camera(0),
        Others(1),
        XRGBColor(2);

        final int source;

        CameraImageSource(int source) {
            this.source = source;
        }
    }

    /**
     * The output form a listener requests through cameraImageReaderOfType. outputImage matches it
     * separately for each frame format, and a value that a format's branch chain does not handle
     * is delivered as the raw Image. For example, RGBA_BYTES on a YUV frame arrives as an Image.
     */
    public enum CameraImageReaderType {
        Image(0),
        Bitmap(1),
        YUV_I420(2),
        RGBA_8888(3),
        RGB(4),

        RGBA_BYTES(5),
        RGB_BYTES(6);


        final int type;

        CameraImageReaderType(int type) {
            this.type = type;
        }
    }

    /**
     * Contract for frame consumers. cameraImageReaderOfType is called again for every branch test
     * in outputImage, so it should return the same value for the whole frame.
     * cameraImageReaderDataAvailble receives a one-element array whose element type follows that
     * choice (Bitmap, ByteBuffer, IntBuffer or Image), together with the dimensions, the source
     * image format and the timestamp.
     */
    public interface ZYCameraImageReaderListener {
        /**
         * The delivered object may still point into the image's memory, and outputImage closes the
         * image as soon as this call returns. Data must therefore be used or copied inside the
         * call.
         */
        void cameraImageReaderDataAvailble(Object[] planes, int width, int height, int format, long timestamp);
        CameraImageReaderType cameraImageReaderOfType();
        /**
         * Called at the end of a format switch with the new format in both arguments, because
         * mReaderFormat is updated before the call.
         */
        boolean cameraImageReaderEndFormatChanged(int originFormat, int readerFormat);
        /**
         * Invoked whenever acquireLatestImage throws in the main callback, before any format
         * switch is attempted.
         */
        void cameraImageReaderFailed();
    }
    /**
     * Current reader format. The constructor replaces this initial value according to imageSource,
     * and tryToChangeOtherFormat advances it through the cycle.
     */
    private int mReaderFormat = PixelFormat.RGBA_8888;
    /**
     * Bit set of the formats already used: 1 for YUV_420_888, 2 for RGBA_8888 and 4 for RGBX_8888.
     * Once it reaches 7, no further switch happens.
     */
    private int formatTryFlag = 0;
    public CameraImageSource imageSource = null;

    /**
     * Reader dimensions from the constructor. They are reused unchanged for every replacement
     * reader and when the camera surface is registered.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Handler that receives the ImageReader callbacks and the posted outputImage tasks. When it is
     * null, outputImage runs directly inside the callback.
     */
    private Handler mBackgroundHandler = null;
    private ImageReader mImageReader;
    public ZYCameraImageReaderListener listener;
    /**
     * Rotation in degrees, read on every frame. Only 90, 180 and 270 and their negatives change
     * the pixel order; any other value, including 0, leaves frames as captured.
     */
    private int mRotation = 0;
    /**
     * Counts frames handed to outputImage, whether posted or run inline. Frames dropped while
     * stopped and failed acquisitions are not counted.
     */
    private long receiveCount = 0;
    /**
     * Set before close() takes mCloseLock, so that callbacks can leave early. It is cleared again
     * when a replacement reader is installed.
     */
    private boolean mClosed = false;
    /**
     * While true, the callback still acquires each frame and closes it at once, so the reader's
     * buffers keep being released.
     */
    public boolean mStop = false;                      // will not receive data
    /**
     * Serializes frame acquisition and output with close(). Java monitors are reentrant, so
     * close() reached from tryToChangeOtherFormat inside the locked callback does not block on
     * itself.
     */
    public final Object mCloseLock = new Object();

    public int histogramBackgroundColor = Color.argb(255, 10, 10, 10);
    public int histogramWaveColor = Color.argb(255, 255, 255, 255);
    public float frameRateScale = 1.f;
    public int debugType = 0;

    /**
     * Alternative callback that only checks whether acquiring works in the current format. It
     * records the outcome in the test flags and delivers no frames.
     */
    private final ImageReader.OnImageAvailableListener mTestListener
            = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image testImage = null;
            try {
                // acquireLatestImage will throw UnsupportedOperationException when the PixelFormat is not supported.
                // acquireLatestImage will throw IllegalStateException when there is no more buffers/images to acquire.
                testImage = reader.acquireLatestImage();
            } catch (Exception e) {
                // The outcome is recorded only while a test runs and before one has finished.
                // IllegalStateException means there was no buffer to acquire and leaves
                // testSuccessed as it is; any other exception clears it.
                if (!testDone && testing) {
                    if (e instanceof UnsupportedOperationException) {
                        testSuccessed = false; // has throw UnsupportedOperationException when test format
                    } else if (!(e instanceof IllegalStateException)) {
                        testSuccessed = false; // not throw UnsupportedOperationException when test format
                    }
                }
                // Only the exception path marks the test as done; a successful acquire goes
                // through finally and leaves testDone unchanged.
                testDone = true;
                return;
            } finally {
                // The probe image's content is not needed, so closing it right away returns its
                // buffer to the reader.
                if (testImage != null)
                    testImage.close();
            }
        }
    };

    /**
     * 获取ImageReader的宽度和高度。
     */
    public static Size getReaderSize(int width, int height) {
        // 宽度调整到64的倍数，高度调整到4的倍数
        width = ((width + 32) >> 6) << 6;
        // The width line above adds 32 before clearing the low six bits, which rounds to the
        // nearest multiple of 64: 1080 becomes 1088 and 720 becomes 704. Height adds only 1 before
        // clearing two bits, so 1081 and 1082 fall to 1080 while 1083 rises to 1084.
        height = ((height + 1) >> 2) << 2;
        // Widths below 32 round to 0 and are raised to 64. Heights below 3 round to 0 and become
        // 2, which is not a multiple of 4.
        if (width == 0) {
            width = 64;
        }
        if (height == 0) {
            height = 2;
        }
        return new Size(width, height);
    }

    /**
     * 合成单张图片
     */
    private void outputImage(final Image image) {
        // Converts one acquired frame into the listener's requested form and delivers it. The
        // image is closed at the end on every path, including the paths that pass the Image
        // itself. Without a listener the frame is simply released, and frames in a format not
        // handled below are closed without any callback.
        if (this.listener == null) {
            image.close();
            return;
        }
        int format = image.getFormat();
        // Image timestamps are in nanoseconds, so dividing by 1000 reports microseconds; for
        // example, 33,366,000 ns becomes 33,366.
        long timestamp = image.getTimestamp() / 1000;

        // YUV frames: planes 0, 1 and 2 hold Y, U and V. Each converter below rewinds the three
        // buffers and reads chroma with absolute indexes.
        if (ImageFormat.YUV_420_888 == format) {
            final Image.Plane[] planes = image.getPlanes();
            int planeCount = planes.length;
            final ByteBuffer bufferY = planes[0].getBuffer();
            final ByteBuffer bufferU = planes[1].getBuffer();
            final ByteBuffer bufferV = planes[2].getBuffer();
            int width = image.getWidth();
            int height = image.getHeight();
            // U and V are read with plane 1's strides only, so the converters assume the V plane
            // has the same layout as U.
            int rowStrideY = planes[0].getRowStride();
            int pixelStrideY = planes[0].getPixelStride();
            int rowStrideU = planes[1].getRowStride();
            int pixelStrideU = planes[1].getPixelStride();
            // A reported row stride smaller than the width is raised to the width, so consecutive
            // rows are addressed at least one width apart.
            if (rowStrideY < width) rowStrideY = width;

            // The converters return already rotated data. The Bitmap size is read from the bitmap
            // itself, so quarter turns already report swapped dimensions.
            if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.Bitmap) {
                Bitmap bitmap = convert420ToBitmap(bufferY, bufferU, bufferV, width, height, rowStrideY, pixelStrideY, rowStrideU, pixelStrideU, this.mRotation);
                this.listener.cameraImageReaderDataAvailble(new Bitmap[]{bitmap}, bitmap.getWidth(), bitmap.getHeight(), format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.YUV_I420) {
                // Returns a new I420 buffer in rotated order; its layout is built in
                // convertImage420ToByteBuffer420.
                ByteBuffer byteBuffer = convertImage420ToByteBuffer420(bufferY, bufferU, bufferV, width, height, rowStrideY, pixelStrideY, rowStrideU, pixelStrideU, this.mRotation);
                // Quarter turns swap the reported width and height to match the rotated buffer.
                boolean quarterTurn = this.mRotation == 90 || this.mRotation == 270 || this.mRotation == -90 || this.mRotation == -270;
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{byteBuffer}, quarterTurn ? height : width, quarterTurn ? width : height, format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGBA_8888) {
                // Packed ARGB ints with opaque alpha, wrapped without copying.
                int[] pixels = convert420ToRGBA8888(bufferY, bufferU, bufferV, width, height, rowStrideY, pixelStrideY, rowStrideU, pixelStrideU, this.mRotation);
                int w = width, h = height;
                if (this.mRotation == 90 || this.mRotation == 270 || this.mRotation == -90 || this.mRotation == -270) {
                    w = height;
                    h = width;
                }
                this.listener.cameraImageReaderDataAvailble(new IntBuffer[]{IntBuffer.wrap(pixels)}, w, h, format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGB) {
                // Three bytes per pixel, in R, G, B order, in the rotated row-major order.
                byte[] pixels = convert420ToRGB(bufferY, bufferU, bufferV, width, height, rowStrideY, pixelStrideY, rowStrideU, pixelStrideU, this.mRotation);
                int w = width, h = height;
                if (this.mRotation == 90 || this.mRotation == 270 || this.mRotation == -90 || this.mRotation == -270) {
                    w = height;
                    h = width;
                }
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{ByteBuffer.wrap(pixels)}, w, h, format, timestamp);
            } else {
                // Types not handled above (Image, RGBA_BYTES and RGB_BYTES) receive the raw frame
                // at its capture dimensions. The frame is closed after the call.
                this.listener.cameraImageReaderDataAvailble(new Image[]{image}, width, height, format, timestamp);
            }
        } else if (ImageFormat.JPEG == format) {
            // JPEG frames carry the compressed stream in a single plane. Each converting branch
            // first copies it to an array and decodes a Bitmap, and none of them applies
            // mRotation.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.Bitmap) {
                ((Buffer) buffer).rewind();
                int length = buffer.remaining();
                byte[] bytes = new byte[length];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length);
                this.listener.cameraImageReaderDataAvailble(new Bitmap[]{bitmap}, bitmap.getWidth(), bitmap.getHeight(), format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGBA_8888) {
                ((Buffer) buffer).rewind();
                int length = buffer.remaining();
                byte[] bytes = new byte[length];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length);
                // 将bitmap对象转变为int数组。
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int[] array = new int[width * height];
                // getPixels fills the array row by row, with the bitmap width as stride. It
                // produces packed ARGB ints that are delivered unchanged.
                bitmap.getPixels(array, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                this.listener.cameraImageReaderDataAvailble(new IntBuffer[]{IntBuffer.wrap(array)}, bitmap.getWidth(), bitmap.getHeight(), format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGB) {
                ((Buffer) buffer).rewind();
                int length = buffer.remaining();
                byte[] bytes = new byte[length];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length);
                // 将bitmap对象转变为int数组。
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int[] array = new int[width * height];
                bitmap.getPixels(array, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                // int to bytes。
                byte bb[] = new byte[width * height * 3];
                // The index i * height + j reaches each value from 0 to width * height - 1 exactly
                // once. So despite the loop order, the output keeps getPixels' row-major order:
                // pixel k goes to bytes 3k, 3k+1 and 3k+2 as R, G and B, and alpha is dropped.
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        int index = i * height + j;
                        int r = ((array[index] >> 16) & 0xFF);
                        int g = ((array[index] >> 8) & 0xFF);
                        int b = ((array[index] >> 0) & 0xFF);
                        bb[3 * index + 0] = (byte) r;
                        bb[3 * index + 1] = (byte) g;
                        bb[3 * index + 2] = (byte) b;
                    }
                }
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{ByteBuffer.wrap(bb)}, bitmap.getWidth(), bitmap.getHeight(), format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.YUV_I420) {
                ((Buffer) buffer).rewind();
                int length = buffer.remaining();
                byte[] bytes = new byte[length];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length);
                // 将bitmap对象转变为int数组。
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int[] array = new int[width * height];
                bitmap.getPixels(array, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                // int to yuv420.
                IntBuffer intBuffer = IntBuffer.wrap(array);
                // convertRGBA2YUVI420 reads bits 16..23 as red, which matches the ARGB ints from
                // getPixels, so no channel swap is needed here.
                ByteBuffer byteBuffer = convertRGBA2YUVI420(intBuffer, width, height);
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{byteBuffer}, image.getWidth(), image.getHeight(), format, timestamp);
            } else {
                this.listener.cameraImageReaderDataAvailble(new Image[]{image}, image.getWidth(), image.getHeight(), format, timestamp);
            }
        } else if (PixelFormat.RGBA_8888 == format || PixelFormat.RGBX_8888 == format) {
            // Both 32-bit formats take this path. Pixels are addressed as y * w + x in plane 0, so
            // each row is treated as exactly w pixels long.
            final Image.Plane[] planes = image.getPlanes();
            final int w = image.getWidth();
            final int h = image.getHeight();
            final ByteBuffer buffer = planes[0].getBuffer();
            if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.Bitmap) {
                // asIntBuffer gives a 32-bit view of the plane without copying, so the writes in
                // the unrotated case below change the plane's own contents.
                IntBuffer intBuffer = planes[0].getBuffer().asIntBuffer();
                ((Buffer) intBuffer).rewind();
                int len = w * h;
                int width = w, height = h;
                int rotation = this.mRotation;
                IntBuffer tmpBuffer;
                // Swaps the R and B channels and forces alpha to opaque.
                if (rotation == 90) {
                    // Each rotation case writes into a new heap buffer of the same size as the
                    // plane view. Here source (x, y) goes to index x * height + y: a 4-wide,
                    // 2-tall frame becomes 2 wide and 4 tall, with source (3, 0) at row 3, column
                    // 0.
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            int r = 0xFF & (pixel >> 16);
                            int g = 0xFF & (pixel >> 8);
                            int b = 0xFF & pixel;
                            pixel = (0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                            tmpBuffer.put(x * height + y, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    // width and height are swapped only after the loop, because the loop bounds
                    // and the source index still need the original values.
                    width = h;
                    height = w;
                    intBuffer = tmpBuffer;
                } else if (rotation == 180) {
                    // Source row y is written to row height - 1 - y with columns kept, so with
                    // height 4, row 0 ends up as row 3. Dimensions stay the same.
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            int r = 0xFF & (pixel >> 16);
                            int g = 0xFF & (pixel >> 8);
                            int b = 0xFF & pixel;
                            pixel = (0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                            tmpBuffer.put((height - 1 - y) * width + x, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                } else if (rotation == 270) {
                    // Source (x, y) goes to row width - 1 - x, column y, in an output that is
                    // height pixels wide. In a 4-wide, 2-tall frame, (3, 0) lands at row 0, column
                    // 0 and (0, 0) at row 3, column 0.
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            int r = 0xFF & (pixel >> 16);
                            int g = 0xFF & (pixel >> 8);
                            int b = 0xFF & pixel;
                            pixel = (0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                            tmpBuffer.put((width - x - 1) * height + y, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                    width = h;
                    height = w;
                } else if (rotation == -90) {
                    // The index (height - y - 1) + x * height puts source (x, y) at row x, column
                    // height - 1 - y. In a 4-wide, 2-tall frame, (0, 0) lands at row 0, column 1.
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            int r = 0xFF & (pixel >> 16);
                            int g = 0xFF & (pixel >> 8);
                            int b = 0xFF & pixel;
                            pixel = (0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                            tmpBuffer.put((height - y - 1) + x * height, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                    width = h;
                    height = w;
                } else if (rotation == -180) {
                    // Both axes are mirrored and the dimensions kept. In a 4-wide, 2-tall frame,
                    // (0, 0) lands at index 7, the last pixel.
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            int r = 0xFF & (pixel >> 16);
                            int g = 0xFF & (pixel >> 8);
                            int b = 0xFF & pixel;
                            pixel = (0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                            tmpBuffer.put((width - x - 1) + (height - 1 - y) * width, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                } else if (rotation == -270) {
                    // Source (x, y) goes to row width - 1 - x, column height - 1 - y. In a 4-wide,
                    // 2-tall frame, (0, 0) lands at index 7, which is row 3, column 1.
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            int r = 0xFF & (pixel >> 16);
                            int g = 0xFF & (pixel >> 8);
                            int b = 0xFF & pixel;
                            pixel = (0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                            tmpBuffer.put((height - y - 1) + (width - x - 1) * height, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                    width = h;
                    height = w;
                } else {
                    // With rotation 0 or any unhandled value, the swapped pixel is written back
                    // into the plane itself, so no extra buffer is allocated.
                    for (int i = 0; i < len; i++) {
                        int pixel = intBuffer.get(i);
                        int r = 0xFF & (pixel >> 16);
                        int g = 0xFF & (pixel >> 8);
                        int b = 0xFF & pixel;
                        pixel = (0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                        intBuffer.put(i, pixel);
                    }
                }
                Bitmap bitmap;
                // Rotated results are heap buffers with a backing array that createBitmap can take
                // directly. Otherwise the ints are copied out from the rewound start of the view.
                if (intBuffer.hasArray()) {
                    bitmap = Bitmap.createBitmap(intBuffer.array(), width, height, Bitmap.Config.ARGB_8888);
                } else {
                    int[] array = new int[width * height];
                    intBuffer.get(array);
                    bitmap = Bitmap.createBitmap(array, width, height, Bitmap.Config.ARGB_8888);
                }
                this.listener.cameraImageReaderDataAvailble(new Bitmap[]{bitmap}, width, height, format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGBA_8888) {
                // Uses the same rotation mappings as the Bitmap branch, but keeps the channels in
                // plane order. Without a handled rotation, the plane view itself is delivered and
                // is valid only until the image is closed.
                IntBuffer intBuffer = planes[0].getBuffer().asIntBuffer();
                ((Buffer) intBuffer).rewind();
                int width = w, height = h;
                int rotation = this.mRotation;
                IntBuffer tmpBuffer;
                if (rotation == 90) {
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            tmpBuffer.put(x * height + y, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    width = h;
                    height = w;
                    intBuffer = tmpBuffer;
                } else if (rotation == 180) {
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            tmpBuffer.put((height - 1 - y) * width + x, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                } else if (rotation == 270) {
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            tmpBuffer.put((width - x - 1) * height + y, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                    width = h;
                    height = w;
                } else if (rotation == -90) {
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            tmpBuffer.put((height - y - 1) + x * height, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                    width = h;
                    height = w;
                } else if (rotation == -180) {
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            tmpBuffer.put((width - x - 1) + (height - 1 - y) * width, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                } else if (rotation == -270) {
                    tmpBuffer = IntBuffer.allocate(intBuffer.limit());
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = intBuffer.get(y * width + x);
                            tmpBuffer.put((height - y - 1) + (width - x - 1) * height, pixel);
                        }
                    }
                    ((Buffer) tmpBuffer).rewind();
                    intBuffer = tmpBuffer;
                    width = h;
                    height = w;
                }
                this.listener.cameraImageReaderDataAvailble(new IntBuffer[]{intBuffer}, width, height, format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGB) {
                // mRotation is not applied in this branch or in the byte branches that follow.
                // Here x counts rows and y columns, so with w = 640 the pixel at row 1, column 2
                // has index 642: plane bytes 2568 to 2570 are copied to output bytes 1926 to 1928,
                // and the fourth byte is dropped.
                ByteBuffer buffer1 = planes[0].getBuffer();
                ((Buffer) buffer1).rewind();
                byte bb[] = new byte[w * h * 3];
                for (int x = 0; x < h; x++) {
                    for (int y = 0; y < w; y++) {
                        int index = x * w + y;
                        bb[3 * index + 0] = buffer.get(4 * index + 0);
                        bb[3 * index + 1] = buffer.get(4 * index + 1);
                        bb[3 * index + 2] = buffer.get(4 * index + 2);
                    }
                }
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{ByteBuffer.wrap(bb)}, w, h, format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGBA_BYTES) {
                // The plane buffer is passed on as it is, with four bytes per pixel. It is valid
                // only during the callback, because the image is closed right after.
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{buffer}, w, h, format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.RGB_BYTES) {
                // 把ImageReader存放的方式，转成rgb_bytes的方式
                byte bb[] = new byte[w * h * 3];
                // Same repacking as the RGB branch: plane bytes 4k to 4k+2 become result bytes 3k
                // to 3k+2.
                for (int x = 0; x < h; x++) {
                    for (int y = 0; y < w; y++) {
                        int index = x * w + y;
                        bb[3 * index + 0] = buffer.get(4 * index + 0);
                        bb[3 * index + 1] = buffer.get(4 * index + 1);
                        bb[3 * index + 2] = buffer.get(4 * index + 2);
                    }
                }
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{ByteBuffer.wrap(bb)}, w, h, format, timestamp);
            } else if (this.listener.cameraImageReaderOfType() == CameraImageReaderType.YUV_I420) {
                IntBuffer intBuffer = planes[0].getBuffer().asIntBuffer();
                // The int view is read with absolute gets from index 0, so its position does not
                // matter. convertRGBA2YUVI420 takes bits 16..23 of each int as red, so R and B are
                // swapped first, as in the Bitmap branch.
                int[] swapped = new int[w * h];
                // Example: 0x11223344 becomes 0x11443322. The bytes at bits 16..23 and 0..7 trade
                // places, and the other two stay where they are.
                for (int i = 0; i < w * h; i++) {
                    int pixel = intBuffer.get(i);
                    swapped[i] = (pixel & 0xFF00FF00) | ((pixel >> 16) & 0xFF) | ((pixel & 0xFF) << 16);
                }
                // No rotation is applied, so the I420 buffer keeps the capture width and height
                // reported with it.
                ByteBuffer byteBuffer = convertRGBA2YUVI420(IntBuffer.wrap(swapped), w, h);
                this.listener.cameraImageReaderDataAvailble(new ByteBuffer[]{byteBuffer}, image.getWidth(), image.getHeight(), format, timestamp);
            } else {
                this.listener.cameraImageReaderDataAvailble(new Image[]{image}, image.getWidth(), image.getHeight(), format, timestamp);
            }
        }

        // Closing returns the buffer to the reader's three-image queue. Any delivered object that
        // still points into the image's memory becomes unusable after this.
        image.close();
    }

    /**
     * Try another format once the image reader format turned out to be not supported.
     */
    private void postChangeFormat() {
        // Runs the switch directly on the callback thread, which still holds mCloseLock.
        tryToChangeOtherFormat();
    }

    private void tryToChangeOtherFormat() {
        // Each switch sets the bit of the format it moves to. Starting from Camera (flag 1),
        // failures move to RGBA_8888 (flag 3) and then to RGBX_8888 (flag 7), after which failures
        // change nothing. Every starting source therefore allows at most two switches.
        if (this.formatTryFlag < 7) {
            // Order: YUV_420_888 > RGBA_8888 > RGBX_8888 > YUV_420_888
            int newFormat = 0;
            if (ImageFormat.YUV_420_888 == this.mReaderFormat) {
                newFormat = PixelFormat.RGBA_8888;
                this.formatTryFlag |= 2;
            } else if (PixelFormat.RGBA_8888 == this.mReaderFormat) {
                newFormat = PixelFormat.RGBX_8888;
                this.formatTryFlag |= 4;
            } else if (PixelFormat.RGBX_8888 == this.mReaderFormat) {
                newFormat = ImageFormat.YUV_420_888;
                this.formatTryFlag |= 1;
            } else {
                // An unexpected current format restarts the cycle at RGBA_8888.
                newFormat = PixelFormat.RGBA_8888;
                this.formatTryFlag |= 2;
            }
            this.mReaderFormat = newFormat;

            // 清理旧的
            if (mImageReader != null) {
                // Detaching the old listener first stops the old reader from sending more frames
                // to this object during the swap.
                mImageReader.setOnImageAvailableListener(null, null);
            }

            // 创建
            ImageReader imageReader = ImageReader.newInstance(mWidth, mHeight, this.mReaderFormat, 3);
            // The new reader gets the same size, the same three-image limit, callback and handler
            // as the one built in the constructor.
            imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
            // The camera editor is a shared static. The old surface must be removed while
            // mImageReader still refers to the old reader, because getSurface reads that field.
            ZYCameraEditor camera = ZYCameraEditorUtils.cameraEditor;
            // we should close last mImageReader
            if (camera != null && mImageReader != null) {
                camera.removeSourceDupTarget(getSurface());
                // close() sets mClosed and mStop and closes the old reader; both flags are reset
                // below, or the new reader's callbacks would return at once. Without a camera
                // editor this step is skipped, and the old reader only loses its listener.
                ZYCameraImageReader.this.close();
            }
            this.mImageReader = imageReader;
            this.mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
            camera = ZYCameraEditorUtils.cameraEditor;
            if (camera != null) {
                // The new surface is registered with the stored size, not a rotated one.
                camera.addSourceDupTarget(getSurface(), mWidth, mHeight);
            }

            mClosed = false;
            mStop = false;

            if (this.listener != null) {
                this.listener.cameraImageReaderEndFormatChanged(this.mReaderFormat, newFormat);
            }
        }
    }

    /**
     * Main frame callback: it takes the newest queued frame and passes it to outputImage, either
     * on mBackgroundHandler or inline.
     */
    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener
            = new ImageReader.OnImageAvailableListener() {

        @Override
        public void onImageAvailable(final ImageReader reader) {
            // Unlocked check for a cheap early exit. It is repeated under the lock because close()
            // sets mClosed before it takes mCloseLock.
            if (mClosed) {
                return;
            }
            synchronized (mCloseLock) {
                if (mClosed) {
                    return;
                }
                Image image = null;
                try {
                    // acquireLatestImage will throw UnsupportedOperationException when the PixelFormat is not supported.
                    image = reader.acquireLatestImage();
                } catch (Exception e) {
                    // The failure is reported before any format switch, so the listener hears
                    // about it even when no switch follows.
                    if (listener != null) {
                        listener.cameraImageReaderFailed();
                    }
                    // Only an unsupported format triggers a switch. Other exceptions, such as
                    // having no buffer to acquire, just end this callback.
                    if (e instanceof UnsupportedOperationException) {
                        postChangeFormat();
                    }
                    return;
                }
                // acquireLatestImage returns null when no new image is queued; nothing is counted
                // in that case.
                if (image != null) {
                    if (mStop) {
                        image.close();
                        return;
                    }
                    final Image tmpImage = image;
                    // The posted task checks mClosed again under the lock, because close() may run
                    // between posting and execution. Output then happens on the handler's thread.
                    if (mBackgroundHandler != null) {
                        mBackgroundHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (mCloseLock) {
                                    if (mClosed) {
                                        return;
                                    }
                                    outputImage(tmpImage);
                                }
                            }
                        });
                    } else {
                        // Without a handler, the conversion runs inside the callback and still
                        // holds mCloseLock.
                        outputImage(tmpImage);
                    }
                    receiveCount++;
                }
            }
        }
    };

    /**
     * Builds the first reader from the source. A null source is treated as Camera, each source
     * sets the format and its try bit, and at most three images can be held at once.
     */
    public ZYCameraImageReader(CameraImageSource source, int width, int height, Handler backgroundHandler) {
        if (source == null) {
            this.imageSource = CameraImageSource.Camera;
        } else {
            this.imageSource = source;
        }
        this.mWidth = width;
        this.mHeight = height;
        this.mBackgroundHandler = backgroundHandler;

        final int MAX_IMAGE_COUNT = 3;
        ImageReader imageReader = null;
        // Camera starts with YUV_420_888 and sets bit 1 of formatTryFlag; Others starts with
        // RGBA_8888 and sets bit 2; XRGBColor starts with RGBX_8888 and sets bit 4. These bits
        // tell tryToChangeOtherFormat which formats have already been used.
        if (this.imageSource == CameraImageSource.Camera) {
            this.mReaderFormat = ImageFormat.YUV_420_888;
            formatTryFlag |= 1;
            imageReader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, MAX_IMAGE_COUNT);
        } else if (this.imageSource == CameraImageSource.Others) {
            this.mReaderFormat = PixelFormat.RGBA_8888;
            formatTryFlag |= 2;
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, MAX_IMAGE_COUNT);
        } else if (this.imageSource == CameraImageSource.XRGBColor) {
            this.mReaderFormat = PixelFormat.RGBX_8888;
            formatTryFlag |= 4;
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBX_8888, MAX_IMAGE_COUNT);
        }

        // imageReader cannot be null here: a null source was mapped to Camera, and each of the
        // three sources has its own branch.
        mImageReader = imageReader;
        // Frames start arriving from here. They are closed without conversion until a listener is
        // set.
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, backgroundHandler);
    }

    /**
     * Returns the current reader's surface. The surface changes after a format switch, and close()
     * nulls the reader, so this is valid only while the object is open.
     */
    public Surface getSurface() {
        return mImageReader.getSurface();
    }

    /**
     * Constructor dimensions. They stay the same across format switches and do not reflect
     * rotation.
     */
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Takes effect from the next frame processed in outputImage; mRotation lists the values that
     * change pixel order.
     */
    public void setReaderRotationDegree(int rotation) {
        this.mRotation = rotation;
    }

    public void setListener(ZYCameraImageReaderListener listener) {
        this.listener = listener;
    }

    public boolean isStop() {
        return mStop;
    }

    public void close() {
        // Repeated calls do nothing once mClosed is set. If the reader is already null, the call
        // returns without setting mClosed.
        if (!mClosed) {
            if (mImageReader == null) {
                return;
            }
            mClosed = true; // final set Closed
            // Under the lock, a callback that is already converting a frame finishes before the
            // reader is closed. Clearing the listener first stops new callbacks from this reader.
            synchronized (mCloseLock) {
                mStop = true;
                mImageReader.setOnImageAvailableListener(null, null);
                mImageReader.close();
                mImageReader = null;
            }
        }
    }

    /**
     * Resumes delivery: with mStop false, the callback again hands frames to outputImage.
     */
    public void start() {
        mStop = false;
    }

    /**
     * Frames are still acquired and closed in the callback, but they are neither converted nor
     * delivered.
     */
    public void stop() {
        mStop = true;
    }

    /**
     * Builds an ARGB_8888 Bitmap from the packed ints of convert420ToRGBA8888, whose layout
     * matches what createBitmap expects. w and h are swapped for quarter turns to fit the rotated
     * array.
     */
    public Bitmap convert420ToBitmap(
            ByteBuffer bufferY,
            ByteBuffer bufferU,
            ByteBuffer bufferV,
            int width,
            int height,
            int rowStrideY,
            int pixelStrideY,
            int rowStrideU,
            int pixelStrideU,
            int rotatedDegrees) {
        int w = width, h = height;
        if (rotatedDegrees == 90 || rotatedDegrees == 270 || rotatedDegrees == -90 || rotatedDegrees == -270) {
            w = height;
            h = width;
        }

        int[] pixels = convert420ToRGBA8888(bufferY, bufferU, bufferV, width, height, rowStrideY, pixelStrideY, rowStrideU, pixelStrideU, rotatedDegrees);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Converts YUV 4:2:0 planes to packed RGB bytes, three per pixel, rotated with the same
     * destination mappings as convert420ToRGBA8888. Each branch repeats the same steps for every
     * pixel: read luma, read the chroma of the pixel's 2x2 block, convert with fixed coefficients,
     * clamp to 0..255, and store at the rotated position. Any rotation other than the six handled
     * values leaves the frame unrotated.
     */
    public byte[] convert420ToRGB(ByteBuffer bufferY, ByteBuffer bufferU, ByteBuffer bufferV,
                                 int width, int height, int rowStrideY, int pixelStrideY,
                                 int rowStrideU, int pixelStrideU, int rotattion) {
        ((Buffer) bufferY).rewind();
        ((Buffer) bufferU).rewind();
        ((Buffer) bufferV).rewind();
        int w = width, h = height;
        if (rotattion == 90 || rotattion == 270 || rotattion == -90 || rotattion == -270) {
            w = height;
            h = width;
        }
        // The result holds w * h * 3 bytes; a 1920 by 1080 frame needs 6,220,800.
        byte[] rgb = new byte[w * h * 3];
        if (rotattion == 90) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Chroma is shared by each 2x2 block. For x = 5, y = 3, row stride 1920 and
                    // pixel stride 2, the index is 1 * 1920 + 2 * 2 = 1924, and the same index is
                    // read from both the U and V planes.
                    int indexX = (x / 2 * pixelStrideU); //U和V
                    int indexU = (y / 2 * rowStrideU + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexU);
                    byte vByte = bufferV.get(indexU);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    // Example: Y 100, U 128, V 200 gives R = 100 + 1.4075 * 72, truncated to 201;
                    // G = 100 - 0.7169 * 72, truncated to 48; and B = 100.
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        // The cast truncates toward zero before clamping, so -3.7 becomes -3 and
                        // is then clamped to 0.
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // 转换90度
                    int new_y = x;
                    // With w equal to the source height, source (x, y) lands at row x, column y.
                    // For a 4-wide, 2-tall source, (3, 0) goes to row 3, column 0.
                    int new_x = y;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    rgb[3 * new_indexY + 0] = (byte) (R & 0xFF);
                    rgb[3 * new_indexY + 1] = (byte) (G & 0xFF);
                    rgb[3 * new_indexY + 2] = (byte) (B & 0xFF);
                }
            }
        } else if (rotattion == -90) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideU); //U和V
                    int indexU = (y / 2 * rowStrideU + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexU);
                    byte vByte = bufferV.get(indexU);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    int new_y = x;
                    // Source (x, y) lands at row x, column w - y - 1. For a 4-wide, 2-tall source,
                    // (0, 0) goes to row 0, column 1, the top-right corner.
                    int new_x = w - y - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    rgb[3 * new_indexY + 0] = (byte) (R & 0xFF);
                    rgb[3 * new_indexY + 1] = (byte) (G & 0xFF);
                    rgb[3 * new_indexY + 2] = (byte) (B & 0xFF);
                }
            }
        } else if (rotattion == 180) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideU); //U和V
                    int indexU = (y / 2 * rowStrideU + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexU);
                    byte vByte = bufferV.get(indexU);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // Rows are reversed and columns kept: with h = 4, source row 0 is stored as
                    // row 3.
                    int new_y = h - y - 1;
                    int new_x = x;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    rgb[3 * new_indexY + 0] = (byte) (R & 0xFF);
                    rgb[3 * new_indexY + 1] = (byte) (G & 0xFF);
                    rgb[3 * new_indexY + 2] = (byte) (B & 0xFF);
                }
            }
        } else if (rotattion == -180) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideU); //U和V
                    int indexU = (y / 2 * rowStrideU + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexU);
                    byte vByte = bufferV.get(indexU);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // Both axes are reversed, so source (0, 0) becomes the last pixel, at index w
                    // * h - 1.
                    int new_y = h - y - 1;
                    int new_x = w - x - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    rgb[3 * new_indexY + 0] = (byte) (R & 0xFF);
                    rgb[3 * new_indexY + 1] = (byte) (G & 0xFF);
                    rgb[3 * new_indexY + 2] = (byte) (B & 0xFF);
                }
            }
        } else if (rotattion == 270) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideU); //U和V
                    int indexU = (y / 2 * rowStrideU + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexU);
                    byte vByte = bufferV.get(indexU);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // Source (x, y) lands at row h - x - 1, column y, where h is the source width.
                    // For a 4-wide, 2-tall source, (3, 0) goes to row 0, column 0 and (0, 0) goes
                    // to row 3.
                    int new_y = h - x - 1;
                    int new_x = y;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    rgb[3 * new_indexY + 0] = (byte) (R & 0xFF);
                    rgb[3 * new_indexY + 1] = (byte) (G & 0xFF);
                    rgb[3 * new_indexY + 2] = (byte) (B & 0xFF);
                }
            }
        } else if (rotattion == -270) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideU); //U和V
                    int indexU = (y / 2 * rowStrideU + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexU);
                    byte vByte = bufferV.get(indexU);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // Source (x, y) lands at row h - x - 1, column w - y - 1. For a 4-wide, 2-tall
                    // source, (0, 0) goes to row 3, column 1, the last pixel.
                    int new_y = h - x - 1;
                    int new_x = w - y - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    rgb[3 * new_indexY + 0] = (byte) (R & 0xFF);
                    rgb[3 * new_indexY + 1] = (byte) (G & 0xFF);
                    rgb[3 * new_indexY + 2] = (byte) (B & 0xFF);
                }
            }
        } else {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideU); //U和V
                    int indexU = (y / 2 * rowStrideU + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexU);
                    byte vByte = bufferV.get(indexU);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // Without a quarter turn, w equals width, so the row-major index is simply y *
                    // width + x.
                    rgb[(y * w + x) * 3 + 0] = (byte) (R & 0xFF);
                    rgb[(y * w + x) * 3 + 1] = (byte) (G & 0xFF);
                    rgb[(y * w + x) * 3 + 2] = (byte) (B & 0xFF);
                }
            }
        }
        return rgb;
    }

    /**
     * Uses the same YUV reads, coefficients, clamping and rotation mappings as convert420ToRGB,
     * but stores each pixel as one packed int with opaque alpha. The array is w * h long, with w
     * and h swapped for quarter turns.
     */
    public int[] convert420ToRGBA8888(ByteBuffer bufferY, ByteBuffer bufferU, ByteBuffer bufferV,
                                      int width, int height, int rowStrideY, int pixelStrideY,
                                      int rowStrideUV, int pixelStrideUV, int rotattion) {
        ((Buffer) bufferY).rewind();
        ((Buffer) bufferU).rewind();
        ((Buffer) bufferV).rewind();
        int w = width, h = height;
        if (rotattion == 90 || rotattion == 270 || rotattion == -90 || rotattion == -270) {
            w = height;
            h = width;
        }
        int[] rgb = new int[w * h];
        if (rotattion == 90) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // For x = 10, y = 7, row stride 960 and pixel stride 1, the chroma index is 3
                    // * 960 + 5 * 1 = 2885. A pixel stride of 1 means chroma samples sit next to
                    // each other in the plane.
                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    // Example: Y 235, U 16, V 128 gives B = 235 - 1.779 * 112, truncated to 35. G
                    // = 235 + 0.3455 * 112 is truncated to 273 and clamped to 255 below, while R
                    // stays 235.
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // 转换90度
                    int new_y = x;
                    int new_x = y;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    //Android的Color是32位的，R、G、B各用8位，例如：0xFF050909
                    int A = 0xFF;
                    // Example: R 201, G 48, B 100 packs to 0xFFC93064.
                    rgb[new_indexY] = (A << 24) | (R << 16) | (G << 8) | B;
                }
            }
        } else if (rotattion == -90) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    int new_y = x;
                    // Index x * w + (w - y - 1): with w = 2, source (0, 1) lands at index 0.
                    int new_x = w - y - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    //Android的Color是32位的，R、G、B各用8位，例如：0xFF050909
                    int A = 0xFF;
                    rgb[new_indexY] = (A << 24) | (R << 16) | (G << 8) | B;
                }
            }
        } else if (rotattion == 180) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // This case flips rows only: index (h - y - 1) * w + x puts (2, 0) of a
                    // 4-wide, 2-tall source at index 6.
                    int new_y = h - y - 1;
                    int new_x = x;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    //Android的Color是32位的，R、G、B各用8位，例如：0xFF050909
                    int A = 0xFF;
                    rgb[new_indexY] = (A << 24) | (R << 16) | (G << 8) | B;
                }
            }
        } else if (rotattion == -180) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // Both axes are reversed: (1, 0) of a 4-wide, 2-tall source lands at index 6.
                    int new_y = h - y - 1;
                    int new_x = w - x - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    //Android的Color是32位的，R、G、B各用8位，例如：0xFF050909
                    int A = 0xFF;
                    rgb[new_indexY] = (A << 24) | (R << 16) | (G << 8) | B;
                }
            }
        } else if (rotattion == 270) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // With h = 4, source (1, 1) of a 4-wide, 2-tall frame lands at row 2, column
                    // 1, which is index 5.
                    int new_y = h - x - 1;
                    int new_x = y;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    //Android的Color是32位的，R、G、B各用8位，例如：0xFF050909
                    int A = 0xFF;
                    rgb[new_indexY] = (A << 24) | (R << 16) | (G << 8) | B;
                }
            }
        } else if (rotattion == -270) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    // Source (1, 0) of a 4-wide, 2-tall frame lands at row 2, column 1, which is
                    // index 5.
                    int new_y = h - x - 1;
                    int new_x = w - y - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    //Android的Color是32位的，R、G、B各用8位，例如：0xFF050909
                    int A = 0xFF;
                    rgb[new_indexY] = (A << 24) | (R << 16) | (G << 8) | B;
                }
            }
        } else {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    //YUV转换为RGB
                    int R = (int) ((yByte & 0xFF) + 1.4075f * ((vByte & 0xFF) - 128));
                    int G = (int) ((yByte & 0xFF) - 0.3455f * ((uByte & 0xFF) - 128) - 0.7169f * ((vByte & 0xFF) - 128));
                    int B = (int) ((yByte & 0xFF) + 1.779f * ((uByte & 0xFF) - 128));

                    //R、G、B范围为0~255
                    if (R < 0) {
                        R = 0;
                    } else if (R > 255) {
                        R = 255;
                    }

                    if (G < 0) {
                        G = 0;
                    } else if (G > 255) {
                        G = 255;
                    }

                    if (B < 0) {
                        B = 0;
                    } else if (B > 255) {
                        B = 255;
                    }

                    //Android的Color是32位的，R、G、B各用8位，例如：0xFF050909
                    int A = 0xFF;
                    // The unrotated path indexes with width directly, which equals w because no
                    // swap took place.
                    rgb[width * y + x] = (A << 24) | (R << 16) | (G << 8) | B;
                }
            }
        }
        return rgb;
    }

    /**
     * Repacks YUV 4:2:0 planes into a single I420 array: the full Y plane, then quarter-size U and
     * V planes, using the same rotation mappings as the RGB converters. The layout matches I420
     * exactly when the output width and height are even.
     */
    public ByteBuffer convertImage420ToByteBuffer420(ByteBuffer bufferY, ByteBuffer bufferU, ByteBuffer bufferV,
                                                     int width, int height,
                                                     int rowStrideY, int pixelStrideY,
                                                     int rowStrideUV, int pixelStrideUV,
                                                     int rotattion) {
        ((Buffer) bufferY).rewind();
        ((Buffer) bufferU).rewind();
        ((Buffer) bufferV).rewind();
        int w = width, h = height;
        if (rotattion == 90 || rotattion == 270 || rotattion == -90 || rotattion == -270) {
            w = height;
            h = width;
        }
        // Size example: 1920 by 1080 gives 2,073,600 Y bytes and 518,400 bytes each for U and V,
        // 3,110,400 in total.
        byte[] byteArray = new byte[(w * h) * 3 / 2]; //先存Y，再存U，再存V

        //存放Y数据
        int UOffset = (w * h);                 //存放U数据的起始位置
        // With w * h = 2,073,600, U starts at 2,073,600 and V at 2,592,000.
        int VOffset = (w * h) / 4 + (w * h);    //存放V数据的起始位置

        //存放UV数据
        if (rotattion == 90) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //由于Y和UV的分量比例是4:1，即Y的个数是UV的四倍
                    //所以每取到一个UV，有四个位置的Y跟它对应。

                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    // 转换90度
                    int new_y = x;
                    int new_x = y;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    byteArray[new_indexY] = yByte;

                    // Each output 2x2 block shares one chroma slot, written once per pixel of the
                    // block. For w = 1080, new_y = 5 and new_x = 7, the slot is 540 * 2 + 3 =
                    // 1083.
                    int index = w / 2 * (new_y / 2) + new_x / 2;
                    byteArray[UOffset + index] = uByte;
                    byteArray[VOffset + index] = vByte;
                }
            }
        } else if (rotattion == -90) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //由于Y和UV的分量比例是4:1，即Y的个数是UV的四倍
                    //所以每取到一个UV，有四个位置的Y跟它对应。

                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    int new_y = x;
                    int new_x = w - y - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    byteArray[new_indexY] = yByte;

                    // When w and h are even, the four pixels of an output 2x2 block come from one
                    // source 2x2 block, so the repeated writes to a slot carry the same chroma.
                    int index = w / 2 * (new_y / 2) + new_x / 2;
                    byteArray[UOffset + index] = uByte;
                    byteArray[VOffset + index] = vByte;
                }
            }
        } else if (rotattion == 180) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //由于Y和UV的分量比例是4:1，即Y的个数是UV的四倍
                    //所以每取到一个UV，有四个位置的Y跟它对应。

                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    int new_y = h - y - 1;
                    int new_x = x;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    byteArray[new_indexY] = yByte;

                    int index = w / 2 * (new_y / 2) + new_x / 2;
                    byteArray[UOffset + index] = uByte;
                    byteArray[VOffset + index] = vByte;
                }
            }
        } else if (rotattion == -180) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //由于Y和UV的分量比例是4:1，即Y的个数是UV的四倍
                    //所以每取到一个UV，有四个位置的Y跟它对应。

                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    int new_y = h - y - 1;
                    int new_x = w - x - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    byteArray[new_indexY] = yByte;

                    int index = w / 2 * (new_y / 2) + new_x / 2;
                    byteArray[UOffset + index] = uByte;
                    byteArray[VOffset + index] = vByte;
                }
            }
        } else if (rotattion == 270) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //由于Y和UV的分量比例是4:1，即Y的个数是UV的四倍
                    //所以每取到一个UV，有四个位置的Y跟它对应。

                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    int new_y = h - x - 1;
                    int new_x = y;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    byteArray[new_indexY] = yByte;

                    int index = w / 2 * (new_y / 2) + new_x / 2;
                    byteArray[UOffset + index] = uByte;
                    byteArray[VOffset + index] = vByte;
                }
            }
        } else if (rotattion == -270) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //由于Y和UV的分量比例是4:1，即Y的个数是UV的四倍
                    //所以每取到一个UV，有四个位置的Y跟它对应。

                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    int new_y = h - x - 1;
                    int new_x = w - y - 1;
                    int new_indexY = (new_y * w + new_x);                          //Y

                    byteArray[new_indexY] = yByte;

                    int index = w / 2 * (new_y / 2) + new_x / 2;
                    byteArray[UOffset + index] = uByte;
                    byteArray[VOffset + index] = vByte;
                }
            }
        } else {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //由于Y和UV的分量比例是4:1，即Y的个数是UV的四倍
                    //所以每取到一个UV，有四个位置的Y跟它对应。

                    int indexX = (x / 2 * pixelStrideUV); //U和V
                    int indexUV = (y / 2 * rowStrideUV + indexX);

                    byte yByte = BufferByteReader.readByte(y, rowStrideY, x, bufferY);
                    byte uByte = bufferU.get(indexUV);
                    byte vByte = bufferV.get(indexUV);

                    // Unrotated case: Y goes to y * w + x and chroma to (w / 2) * (y / 2) + x / 2.
                    byteArray[(y * w) + x] = yByte;

                    int index = w / 2 * (y / 2) + x / 2;
                    byteArray[UOffset + index] = uByte;
                    byteArray[VOffset + index] = vByte;
                }
            }
        }
        return ByteBuffer.wrap(byteArray);
    }

    // argb转yuv420p: I420
    public ByteBuffer convertRGBA2YUVI420(final IntBuffer rgba, final int width, final int height) {
        // Converts packed ARGB ints, with red in bits 16..23, to an I420 byte array. It uses
        // integer coefficients scaled by 256 and writes Y first, U from frameSize and V from
        // frameSize * 5 / 4.
        final int frameSize = width * height;
        final byte[] yuv420sp = new byte[frameSize * 3 / 2];
        int yIndex = 0;
        int v = frameSize / 4 + frameSize;
        int u = frameSize;

        int a, r, g, b;

        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                // The top byte (alpha) is ignored; only the three color bytes feed the formulas.
                a = rgba.get(j * width + i);
                r = (a >> 16) & 0xff;
                g = (a >> 8) & 0xff;
                b = (a) & 0xff;

                // u和v各占y分量的1/4，u从frameSize开始，v从frameSize*5/4开始
                int uvIndex = i / 2 + width / 2 * (j / 2);

                // The luma weights 77 + 150 + 29 sum to 256, so white gives (65,280 + 128) >> 8 =
                // 255 and black gives 0.
                yuv420sp[yIndex] = (byte) (((77 * r + 150 * g + 29 * b + 128) >> 8) & 0xff);
                // The U and V weights each sum to 0, so any grey gives 128. Pure red gives U =
                // (-10,965 + 128) >> 8 = -43 after the arithmetic shift, stored as 85.
                yuv420sp[u + uvIndex] = (byte) ((((-43 * r - 84 * g + 127 * b + 128) >> 8) + 128) & 0xff);
                // Every pixel of a 2x2 block writes the same U and V slot. The last write, from
                // the bottom-right pixel at odd i and odd j, decides the chroma of the block.
                yuv420sp[v + uvIndex] = (byte) ((((127 * r - 106 * g - 21 * b + 128) >> 8) + 128) & 0xff);
                ++yIndex;
            }
        }
        // wrap shares the array without copying and leaves position 0 and limit frameSize * 3 / 2.
        return ByteBuffer.wrap(yuv420sp);
    }

}
