/*
 * Turns frames delivered to an ImageReader surface into small 256x156 luminance histogram bitmaps
 * and hands each one to a HistogramReaderListener. The constructor picks the reader's pixel format
 * from the ImageSource. The available-image callback throttles frames by frameRateScale, then runs
 * convertImageToHistogram directly or through the background Handler, which dispatches by image
 * format to one of three calc methods. All calc methods share the histograms array and the color,
 * amplitude and down-sampling settings. mCloseLock serializes frame handling with close(), and
 * when acquiring a frame throws UnsupportedOperationException the reader is rebuilt with the next
 * format in a fixed cycle.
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

public class HistogramImageReader {

    /**
     * Decides the ImageReader format in the constructor: Camera uses YUV_420_888, Others RGBA_8888
     * and XRGBColor RGBX_8888; the stored source int is not read in this class.
     */
    public enum ImageSource {
        Camera(0),
        Others(1),
        XRGBColor(2);

        public final int source;

        ImageSource(int source) {
            this.source = source;
        }
    }

    private boolean testing = false;
    private boolean testSuccessed = true;
    private boolean testDone = false;

    /**
     * Format the current reader was created with; tryToChangeOtherFormat advances it through the
     * cycle YUV_420_888, RGBA_8888, RGBX_8888.
     */
    private int mReaderFormat = PixelFormat.RGBA_8888;

    private Handler mBackgroundHandler = null;
    /**
     * One bin per gray value 0..255; every calc method clears and refills it, so it holds only the
     * last frame's counts.
     */
    private int[] histograms = new int[256];
    /**
     * receiveCount counts frames acquired while not stopped, and frameCount counts frames
     * forwarded for conversion; comparing the two drives the frame-rate throttle in the image
     * listener.
     */
    private long receiveCount = 0;
    private long frameCount = 0;
    private boolean mClosed = false;
    private int mWidth;
    private int mHeight;
    public boolean mStop = false;
    private ImageReader mImageReader;

    public HistogramReaderListener listener = null;

    public int histogramBackgroundColor = Color.argb(255,10, 10, 10);
    public int histogramWaveColor = Color.argb(255,255, 255, 255);
    /**
     * Held while a frame is acquired and converted and while close() releases the reader, so
     * closing waits for any conversion in progress.
     */
    public final Object mCloseLock = new Object();
    public float frameRateScale = 1.0f;
    public float waveAmplitude = 0.98f;  //波形图波峰振幅范围[0~1.0]
    public int downSampleScale = 1;  // 降采样比例1,2,4,5,...
    public boolean autoAdjustWaveAmplitude = true;  // 自动调整振幅
    public boolean autoDownSample = true;           // 自动降采样
    public ImageSource imageSource = null;
    //debugType:  0:绘制直方图     1:绘制缩略图      2:绘制灰度图
    public int debugType = 0;

    /**
     * Called with each finished bitmap on the thread that ran the conversion: the background
     * handler's thread, or the reader callback thread when no handler was given.
     */
    public interface HistogramReaderListener{
        void histogramOnAvailable(Bitmap histogramBmp);
    }


    public static boolean testImageSource(ImageSource source){
        return true;
    }

    /**
     * Creates a w by h reader holding up to 3 images; a null source falls back to Others. With a
     * null bkgHandler, ImageReader delivers callbacks on the calling thread's looper and frames
     * are converted inline.
     */
    public HistogramImageReader(ImageSource source, final int w, final int h, Handler bkgHandler){
        if(source == null){
            source = ImageSource.Others;
        }

        imageSource = source;
        mWidth = w;
        mHeight = h;
        mBackgroundHandler = bkgHandler;
        if(imageSource == ImageSource.Camera){
            mReaderFormat = ImageFormat.YUV_420_888;
            mImageReader = ImageReader.newInstance(w, h, ImageFormat.YUV_420_888, 3);
        }else if (imageSource == ImageSource.Others) {
            mReaderFormat = PixelFormat.RGBA_8888;
            mImageReader = ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 3);
        }else if (imageSource == ImageSource.XRGBColor) {
            mReaderFormat = PixelFormat.RGBX_8888;
            mImageReader = ImageReader.newInstance(w, h, PixelFormat.RGBX_8888, 3);
        }

        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, bkgHandler);
    }

    /**
     * Rounds w to the nearest multiple of 64 and h+1 down to a multiple of 4, e.g. 1000x721 gives
     * 1032>>6<<6 = 1024 and 722>>2<<2 = 720. Sizes that round to zero become 64 wide or 2 high.
     */
    public static Size getReaderSize(final int w, final int h){
        int ww = w + 32;
        int hh = h + 1;
        ww >>= 6;
        ww <<= 6;
        hh >>= 2;
        hh <<= 2;

        if(ww == 0){
            ww = 64;
        }

        if(hh == 0){
            hh = 2;
        }

        return new Size(ww, hh);
    }

    private  void postChangeFormat(){
        tryToChangeOtherFormat();
    }

    /**
     * Runs from the image listener while it holds mCloseLock; close() re-enters the same monitor,
     * which Java allows. The new reader is created before the old one is closed, and its surface
     * then goes to cameraEditor in place of the old one.
     */
    private void tryToChangeOtherFormat(){
        if(mReaderFormat == ImageFormat.YUV_420_888){
            mReaderFormat = PixelFormat.RGBA_8888;
        }else if(mReaderFormat == PixelFormat.RGBA_8888){
            mReaderFormat = PixelFormat.RGBX_8888;
        }else if(mReaderFormat == PixelFormat.RGBX_8888){
            mReaderFormat = ImageFormat.YUV_420_888;
        }else{
            mReaderFormat = PixelFormat.RGBA_8888;
        }

        ResourcesUtils.pprintln("histogram", "change format to " + mReaderFormat);

        if(mImageReader != null){
            mImageReader.setOnImageAvailableListener(null, null);
        }

        ImageReader newReader = ImageReader.newInstance(mWidth, mHeight, mReaderFormat, 3);
        newReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);

        if(ZYUIUtils.cameraEditor != null && mImageReader != null){
            ZYUIUtils.cameraEditor.removeSourceDupTarget(getSurface());
            close();
        }

        mImageReader = newReader;
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);

        if(ZYUIUtils.cameraEditor != null) {
            ZYUIUtils.cameraEditor.addSourceDupTarget(getSurface(), mWidth, mHeight);
        }

        // close() set both flags; clearing them lets the image listener accept frames from the new
        // reader again.
        mClosed = false;
        mStop = false;
    }


    public void setHistogramReaderListener(HistogramReaderListener listener){
        this.listener = listener;
    }

    /**
     * Throws once close() has set mImageReader to null, so call it only while the reader is open.
     */
    public Surface getSurface(){
        return mImageReader.getSurface();
    }

    public int getWidth(){
        return mWidth;
    }

    public int getHeight(){
        return mHeight;
    }

    public void setHistogramBackgroundColor(int color){
        this.histogramBackgroundColor = color;
    }

    public void setHistogramWaveColor(int color){
        this.histogramWaveColor = color;
    }

    public void setFrameRateScale(float scale){
        // Keeps the throttle ratio in [0.05, 1]; at 0.05 about one frame in 20 is converted.
        if(scale < 0.05f){
            scale = 0.05f;
        }else if(scale > 1.f){
            scale = 1.f;
        }
        this.frameRateScale = scale;
    }

    public void setWaveAmplitude(float amplitude){
        if(amplitude < 0){
            amplitude = 0.f;
        }else if(amplitude > 1.f){
            amplitude = 1.f;
        }
        this.waveAmplitude = amplitude;
    }

    public void setAutoDownSample(boolean down){
        this.autoDownSample = down;
    }

    public void setDownSampleScale(int scale){
        if(scale < 1){
            scale = 1;
        }
        this.downSampleScale = scale;
    }

    public void prepareClose(){
    }

    /**
     * mClosed is set before taking the lock so the listener's unsynchronized check starts
     * rejecting frames at once; the lock then waits for any conversion in progress before the
     * reader is closed.
     */
    public void close(){
        if(mClosed || mImageReader == null){
            return;
        }
        mClosed = true;

        synchronized(mCloseLock) {
            mStop = true;
            mImageReader.setOnImageAvailableListener(null,null);
            mImageReader.close();
            mImageReader = null;
        }
    }

    public void stop(){
        mStop = true;
    }

    public void start(){
        mStop = false;
    }

    public boolean isStop(){
        return mStop;
    }

    public Bitmap calcImageGrayHistogram(Bitmap bmp){
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int gray;
        int color;
        int step = 1;
        int maxCount = 0;
        float ww;
        float hh;
        float maxH;
        float amplitude = waveAmplitude;

        // Auto mode samples every 4th pixel in each direction when the longer side exceeds 1920
        // and every 2nd above 960, e.g. a 4000x3000 bitmap is read as 1000x750 samples.
        if(autoDownSample){
            int max = Math.max(w, h);
            if(max > 1920){
                step = 4;
            }else if(max > 960){
                step = 2;
            }
        }else{
            step = downSampleScale;
            if(step < 1){
                step = 1;
            }
        }

        for(int i = 0; i < 256; i++){
            histograms[i] = 0;
        }

        for(int y = 0; y < h; y+= step){
            for(int x = 0; x < w; x+= step){
                color = bmp.getPixel(x, y);
                final int r = ((color >> 16) & 0xff);
                final int g = ((color >> 8) & 0xff);
                final int b = (color & 0xff);
                // The weights 38+75+15 sum to 128, so the shift by 7 keeps gray within 0..255 and
                // it can index histograms directly; getPixel returns ARGB ints, so red sits in
                // bits 16-23.
                gray = (38 * r + 75 * g + 15 * b) >> 7;
                histograms[gray]++;
                if(maxCount < histograms[gray]){
                    maxCount = histograms[gray];
                }
            }
        }

        //calc the histogram wave

        int[] pixels = new int[256 * 156];

        if(autoAdjustWaveAmplitude){
            // Auto amplitude adds 20 of headroom to the peak count so the tallest bar stops short
            // of the top row, and it ignores waveAmplitude.
            maxCount += 20;
            amplitude = 1.f;
        }

        ww = (float)w / 256;
        hh = (float)h / 156;

        if(debugType == 0){
            for(int x = 0; x < 256; x++){
                maxH = 156 * histograms[x] * amplitude;
                // The cast binds to maxH before the integer division. With a peak of 1000 raised
                // to 1020 and a bin of 510: 156*510 = 79560, /1020 = 78, so rows 78..155 get the
                // wave color and rows 0..77 the background. The image must be non-empty, or
                // maxCount stays 0 and the division throws.
                int th = 156 - (int)maxH / maxCount;

                for(int y = 0; y < th; y++){
                    pixels[y * 256 + x] = histogramBackgroundColor;
                }

                for(int y = th; y < 156; y++){
                    pixels[y * 256 + x] = histogramWaveColor;
                }
            }
        } else {
            // Other debugType values draw a 256x156 gray thumbnail by nearest-neighbour sampling:
            // output column i reads source x = i*w/256, e.g. i = 128 of a 1024-wide image reads x
            // = 512.
            int qx;
            int qy;
            for (int i = 0; i < 256; i++) {
                for (int j = 0; j < 156; j++) {
                    qx = (int) (i * ww);
                    qy = (int) (j * hh);
                    int color1 = bmp.getPixel(qx, qy);
                    int r = (color1 >> 16) & 0xFF;
                    int g = (color1 >> 8) & 0xFF;
                    int b = color1 & 0xFF;
                    int grey = (r * 38 + g * 75 + b * 15) >> 7;
                    pixels[j * 256 + i] = (0xFF << 24) | (grey << 16) | (grey << 8) | grey;
                }
            }
        }

        Bitmap retBitmap = Bitmap.createBitmap(pixels, 0,
                256,
                256, 156,
                Bitmap.Config.ARGB_8888);

        return retBitmap;
    }

    /**
     * buffer holds one luminance byte per pixel with w bytes per row. The caller packs the Y
     * plane rows to the image width before passing it.
     */
    public Bitmap calcLuminaceHistogram(ByteBuffer buffer, int w, int h){
        int gray;
        int color;
        int step = 1;
        int maxCount = 0;
        float ww;
        float hh;
        float maxH;
        float amplitude = waveAmplitude;

        if(autoDownSample){
            int max = Math.max(w, h);
            if(max > 1920){
                step = 4;
            }else if(max > 960){
                step = 2;
            }
        }else{
            step = downSampleScale;
            if(step < 1){
                step = 1;
            }
        }

        for(int i = 0; i < 256; i++){
            histograms[i] = 0;
        }

        for(int y = 0; y < h; y+= step){
            for(int x = 0; x < w; x+= step){
                // Absolute get(index) ignores the buffer position, so the packed buffer that
                // convertImageToHistogram leaves positioned at its end can be read without a flip.
                gray = buffer.get(y * w + x) & 0xff;
                histograms[gray]++;
                if(maxCount < histograms[gray]){
                    maxCount = histograms[gray];
                }
            }
        }

        //calc the histogram wave
        if(autoAdjustWaveAmplitude){
            maxCount += 20;
            amplitude = 1.f;
        }

        int[] pixels = new int[256 * 156];

        ww = (float)w / 256;
        hh = (float)h / 156;

        if(debugType == 0){
            for(int x = 0; x < 256; x++){
                maxH = 156 * histograms[x] * amplitude;
                int th = 156 - (int)maxH / maxCount;

                for(int y = 0; y < th; y++){
                    pixels[y * 256 + x] = histogramBackgroundColor;
                }

                for(int y = th; y < 156; y++){
                    pixels[y * 256 + x] = histogramWaveColor;
                }
            }
        }else{
            int qx;
            int qy;
            for(int i = 0; i < 256; i++){
                for(int j = 0; j < 156; j++){
                    qx = (int)(i * ww);
                    qy = (int)(j * hh);
                    // The thumbnail branch copies the luminance byte straight into all three color
                    // channels.
                    color = (int)buffer.get(qy * w + qx) & 0xff;
                    pixels[j * 256 + i] = (0xFF << 24) | (color << 16) | (color << 8) | color;
                }
            }
        }

        Bitmap retBitmap = Bitmap.createBitmap(pixels, 0,
                256,
                256, 156,
                Bitmap.Config.ARGB_8888);

        return retBitmap;
    }

    /**
     * Expects one int per pixel and w ints per row, starting at index 0.
     */
    public Bitmap calcRGBAHistogram(IntBuffer buffer, int w, int h){
        int gray;
        int color;
        int step = 1;
        int maxCount = 0;
        float amplitude = waveAmplitude;
        float ww;
        float hh;
        float maxH;
        if(autoDownSample){
            int max = Math.max(w, h);
            if(max > 1920){
                step = 4;
            }else if(max > 960){
                step = 2;
            }
        }else{
            step = downSampleScale;
            if(step < 1){
                step = 1;
            }
        }

        for(int i = 0; i < 256; i++){
            histograms[i] = 0;
        }

        for(int y = 0; y < h; y+= step){
            for(int x = 0; x < w; x+= step){
                // Red is taken from the lowest byte and blue from bits 16-23, the reverse of
                // calcImageGrayHistogram.
                color = buffer.get(y * w + x);
                final int r = (color & 0xff);
                final int g = ((color >> 8) & 0xff);
                final int b = ((color >> 16) & 0xff);
                gray = (38 * r + 75 * g + 15 * b) >> 7;
                histograms[gray]++;
                if(maxCount < histograms[gray]){
                    maxCount = histograms[gray];
                }
            }
        }

        //calc the histogram wave

        int[] pixels = new int[256 * 156];

        if(autoAdjustWaveAmplitude){
            maxCount += 20;
            amplitude = 1.f;
        }

        ww = (float)w / 256;
        hh = (float)h / 156;

        int qx;
        int qy;

        // debugType 1 copies raw buffer ints as thumbnail pixels and 2 draws a gray thumbnail; any
        // other value leaves pixels zero, which gives a fully transparent bitmap.
        if(debugType == 0){
            for(int x = 0; x < 256; x++){
                maxH = 156 * histograms[x] * amplitude;
                int th = 156 - (int)maxH / maxCount;

                for(int y = 0; y < th; y++){
                    pixels[y * 256 + x] = histogramBackgroundColor;
                }

                for(int y = th; y < 156; y++){
                    pixels[y * 256 + x] = histogramWaveColor;
                }
            }
        }else if(debugType == 1){
            for(int i = 0; i < 256; i++){
                for(int j = 0; j < 156; j++){
                    qx = (int)(i * ww);
                    qy = (int)(j * hh);
                    color = buffer.get(qy * w + qx);
                    pixels[j * 256 + i] = color;
                }
            }
        }else if(debugType == 2){
            for(int i = 0; i < 256; i++){
                for(int j = 0; j < 156; j++){
                    qx = (int)(i * ww);
                    qy = (int)(j * hh);
                    color = buffer.get(qy * w + qx);
                    final int r = (color & 0xff);
                    final int g = ((color >> 8) & 0xff);
                    final int b = ((color >> 16) & 0xff);
                    gray = (38 * r + 75 * g + 15 * b) >> 7;
                    pixels[j * 256 + i] = (0xFF << 24) | (gray << 16) | (gray << 8) | gray;
                }
            }
        }

        Bitmap retBitmap = Bitmap.createBitmap(pixels, 0,
                256,
                256, 156,
                Bitmap.Config.ARGB_8888);

        return retBitmap;
    }

    /**
     * Dispatches on the image format and closes the image on every normal return, including when
     * no listener is set or no branch matches the format.
     */
    private void convertImageToHistogram(final Image image){
        if(listener == null){
            image.close();
            return;
        }

        Bitmap bitmap = null;
        Image.Plane[] planes;
        int format = image.getFormat();

        if(ImageFormat.YUV_420_888 == format){
            planes = image.getPlanes();
            ByteBuffer yPlane = planes[0].getBuffer();
            int yWidth = image.getWidth();
            int yHeight = image.getHeight();
            int yStride = planes[0].getRowStride();
            ByteBuffer packed = yPlane;
            // Y-plane rows can carry padding beyond the width, so they are copied row by row into
            // a tightly packed buffer; e.g. width 1000 with stride 1024 reads row y from offset
            // y*1024 and writes it at y*1000.
            if(yStride != yWidth){
                packed = ByteBuffer.allocate(yWidth * yHeight);
                byte[] row = new byte[yWidth];
                for(int y = 0; y < yHeight; y++){
                    yPlane.position(y * yStride);
                    yPlane.get(row, 0, yWidth);
                    packed.put(row);
                }
            }
            bitmap =
                calcLuminaceHistogram(packed,
                        yWidth,
                        yHeight);
        }else if(ImageFormat.JPEG == format){
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            Bitmap temp =
                    BitmapFactory.decodeByteArray(data, 0, data.length);
            // In gray-thumbnail mode the decoded JPEG itself goes to the listener instead of a
            // histogram.
            if(debugType == 2){
                bitmap = temp;
            }else {
                bitmap = calcImageGrayHistogram(temp);
            }

        }else if((1 == format || 2 == format)){

            // 1 and 2 are the values of PixelFormat.RGBA_8888 and PixelFormat.RGBX_8888.
            planes = image.getPlanes();
            int w = image.getWidth();
            int h = image.getHeight();
            // asIntBuffer views the plane bytes four at a time; rewind makes the relative bulk get
            // below start at the first pixel.
            IntBuffer buffer = planes[0].getBuffer().asIntBuffer();
            buffer.rewind();
            if(debugType == 0){
                bitmap = calcRGBAHistogram(buffer,
                        w,
                        h);
            }else{
                // Non-histogram modes show the frame at full size: the ints are bulk-copied,
                // turned gray in place for debugType 2, and wrapped as an ARGB_8888 bitmap with w
                // pixels per row.
                int[] ints = new int[w * h];
                buffer.get(ints, 0, ints.length);
                if(debugType == 2){
                    int gray;
                    for(int y = 0; y < h; y++){
                        for(int x = 0; x < w; x++) {
                            int index = y * w + x;
                            int color = buffer.get(index);
                            final int r = (color & 0xff);
                            final int g = ((color >> 8) & 0xff);
                            final int b = ((color >> 16) & 0xff);
                            gray = (38 * r + 75 * g + 15 * b) >> 7;
                            ints[index] = (0xFF << 24) | (gray << 16) | (gray << 8) | gray;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(ints, 0, w, w, h, Bitmap.Config.ARGB_8888);
            }
        }

        if(listener != null && bitmap != null){
            listener.histogramOnAvailable(bitmap);
        }

        image.close();
    }

    /**
     * Releases each image it acquires. While testing is set, an UnsupportedOperationException or
     * any exception other than IllegalStateException clears testSuccessed, and the first exception
     * of any kind sets testDone.
     */
    private final ImageReader.OnImageAvailableListener mTestListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {

            Image tmpImage;
            try {
                tmpImage = reader.acquireLatestImage();
                if(tmpImage != null) {
                    tmpImage.close();
                }
            }catch (Exception e){
                if(!testDone && testing) {
                    if (e instanceof UnsupportedOperationException) {
                        testSuccessed = false;
                    } else if (e instanceof IllegalStateException) {
                        // an IllegalStateException does not fail the test
                    } else {
                        testSuccessed = false;
                    }
                }

                testDone = true;
            }

        }
    };

    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // This is an unsynchronized early exit; the check is repeated under mCloseLock because
            // close() may set mClosed between the two.
            if(mClosed){
                return;
            }

            synchronized(mCloseLock) {
                if(mClosed){
                    return;
                }

                Image tmpImage = null;
                try {
                    // acquireLatestImage drops older queued images, so a slow consumer sees only
                    // the newest frame and the 3-image queue does not fill up.
                    tmpImage = reader.acquireLatestImage();
                } catch (Exception e) {
                    if (e instanceof UnsupportedOperationException) {
                        // A reader that cannot deliver this format is rebuilt with the next one;
                        // the current frame is lost either way.
                        postChangeFormat();
                    }
                    return;
                }

                if (tmpImage == null) {
                    return;
                }

                // Frames that arrive while stopped are released but not counted, so the throttle
                // resumes where it left off.
                if (mStop) {
                    tmpImage.close();
                    return;
                }

                // A frame passes when receiveCount*frameRateScale, truncated, has reached
                // frameCount. With scale 0.5, received counts 0,1,2,3 give r = 0,0,1,1 against
                // frameCount 0,1,1,2, so frames 0 and 2 pass and every second frame is dropped.
                int r = (int) (receiveCount * frameRateScale);
                ++receiveCount;

                if (r < frameCount) {
                    tmpImage.close();
                    return;
                }

                final Image image = tmpImage;

                // With a handler, the conversion is queued and rechecks mClosed under the lock
                // when it runs; frameCount is incremented at queueing time, not after conversion.
                if(mBackgroundHandler != null) {
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mCloseLock) {
                                if(mClosed){
                                    return;
                                }
                                convertImageToHistogram(image);
                            }
                        }
                    });
                }else{
                    convertImageToHistogram(image);
                }

                frameCount++;
            }
        }
    };
}
