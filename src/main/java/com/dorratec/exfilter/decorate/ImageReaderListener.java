/*
 * Turns framebuffers delivered by a recording surface into scope visualizations and hands them to
 * a subclass. getRecordFrameBufferListener creates a single RecordFrameBufferListener on its first
 * call and returns that same instance afterwards, updating the mode each time. For every frame the
 * listener reads the current mode, colors, outline colors and wave color from this object, runs
 * the matching ZYImageProcessTool conversion, releases the incoming buffer and passes the result
 * to onFrameBuffer. Because those fields are read per frame, setters take effect on the next
 * frame, except the background bitmap, which is packed once for the vector scope.
 */
package com.dorratec.exfilter.decorate;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorratec.exfilter.module.ImageReaderType;
import com.zy.gpunodeslib.ZYFramebuffer;
import com.zy.gpunodeslib.ZYGPUResPacked;
import com.zy.gpunodeslib.ZYImageProcessTool;
import com.zy.gpunodeslib.ZYRecordSurface.RecordFrameBufferListener;

public abstract class ImageReaderListener {

    /**
     * Passed as the background color to every conversion call.
     */
    private static final int BACKGROUND_COLOR = Color.TRANSPARENT;

    /**
     * Mode used until setImageReaderType or getRecordFrameBufferListener supplies another.
     */
    private ImageReaderType mImageReaderType = ImageReaderType.HISTOGRAM;
    /**
     * Both color arrays start null and are passed to the tool as they are; nothing here checks
     * them.
     */
    private int[] mColors = null;
    private int[] mOutlineColors = null;
    private Bitmap mImageBgBitmap = null;
    /**
     * Read only in the vector scope path, as the wave color argument.
     */
    private int mWaveColor = 0x6600ff00;//波形图颜色

    /**
     * Created lazily and reused, so repeated calls return the same listener object.
     */
    private RecordFrameBufferListener mRecordFrameBufferListener;

    public ImageReaderListener() {
    }

    /**
     * Arrays and bitmap are stored by reference, not copied; a caller that later edits an array
     * changes what the next frame uses.
     */
    public ImageReaderListener(int[] colors,int[] outlineColors,Bitmap imageBgBitmap,int waveColor){
        mColors=colors;
        mOutlineColors=outlineColors;
        mImageBgBitmap=imageBgBitmap;
        mWaveColor=waveColor;
    }



    public void setImageReaderType(ImageReaderType imageReaderType) {
        // A null type is ignored and the previous mode kept.
        if (null == imageReaderType) {
            return;
        }
        mImageReaderType = imageReaderType;
    }

    public void setColors(int[] colors) {
        this.mColors = colors;
    }

    public void setOutlineColors(int[] outlineColors) {
        this.mOutlineColors = outlineColors;
    }

    public void setImageBgBitmap(Bitmap imageBgBitmap) {
        this.mImageBgBitmap = imageBgBitmap;
    }

    public void setWaveColor(int waveColor) {
        this.mWaveColor = waveColor;
    }

    public ImageReaderType getImageReaderType() {
        return mImageReaderType;
    }


    public RecordFrameBufferListener getRecordFrameBufferListener(ImageReaderType imageReaderType) {
        // Sets the mode on every call, even when the listener already exists, so one shared
        // listener can be switched between scopes; passing null keeps the current mode.
        setImageReaderType(imageReaderType);
        if (mRecordFrameBufferListener == null) {
            mRecordFrameBufferListener = new RecordFrameBufferListener() {
                // Built on the first vector-scope frame and then kept for the life of the
                // listener.
                ZYGPUResPacked mVectorScopeResPacked;
                Bitmap histogramBitmap = null;
                Bitmap histogramRgbBitmap = null;
                Bitmap oscilloscopeBitmap = null;
                Bitmap oscilloscopeRGBBitmap = null;
                Bitmap vectorBitmap = null;
                // Result of the latest conversion, reset at the start of each frame.
                ZYFramebuffer mZYFramebuffer;


                private void analyseBuffer(ZYFramebuffer buffer) {
                    if (buffer == null) {
                        return;
                    }
                    // Clearing first stops a mode that reaches the default case from resending the
                    // previous frame's result.
                    mZYFramebuffer = null;
                    switch (mImageReaderType) {
                        case HISTOGRAM:
                            mZYFramebuffer = ZYImageProcessTool.framebufferToHistogram(buffer, 0, BACKGROUND_COLOR, mColors, mOutlineColors, false);
                            break;
                        case RGB_HISTOGRAM:
                            // The plain and RGB variants differ only in the second argument, 0 or
                            // 6; both receive the same colors and outline colors.
                            mZYFramebuffer = ZYImageProcessTool.framebufferToHistogram(buffer, 6, BACKGROUND_COLOR, mColors, mOutlineColors, false);
                            break;
                        case OSCILLOSCOPE:
                            mZYFramebuffer = ZYImageProcessTool.framebufferToParadeScope(buffer,0,BACKGROUND_COLOR,mColors);
                            break;
                        case RGB_OSCILLOSCOPE:
                            mZYFramebuffer = ZYImageProcessTool.framebufferToParadeScope(buffer,6,BACKGROUND_COLOR,mColors);
                            break;

                        case VECTER_OSCILLOSCOPE:
                            // The background bitmap is added only if it is set when the pack is
                            // first created; a bitmap set later is not added, since the pack is
                            // never rebuilt.
                            if (mVectorScopeResPacked == null) {
                                mVectorScopeResPacked = new ZYGPUResPacked();
                                if (mImageBgBitmap != null) {
                                    mVectorScopeResPacked.addBitmap(mImageBgBitmap);
                                }
                            }
                            mZYFramebuffer = ZYImageProcessTool.framebufferToVectorScope(buffer,0, mWaveColor, mVectorScopeResPacked);
                            break;
                        default:
                            break;
                    }
                    // The input buffer is released after conversion and before the callback in
                    // every non-null case, including default, so onFrameBuffer gets only the
                    // converted buffer and must not expect the source.
                    buffer.release();
                    // No callback when the mode matched no case or the tool returned null.
                    if (mZYFramebuffer != null) {
                        onFrameBuffer(mZYFramebuffer);
                    }
                }

                private void analyseImage(ZYFramebuffer buffer) {
                    if (buffer == null) {
                        return;
                    }
                    histogramBitmap = null;
                    histogramRgbBitmap = null;
                    oscilloscopeBitmap = null;
                    oscilloscopeRGBBitmap = null;
                    vectorBitmap = null;
                    switch (mImageReaderType) {
                        case HISTOGRAM:
                            histogramBitmap = ZYImageProcessTool.framebufferToHistogramBitmap(buffer,0,BACKGROUND_COLOR, mColors,mOutlineColors);
                            break;
                        case RGB_HISTOGRAM:
                            histogramRgbBitmap = ZYImageProcessTool.framebufferToHistogramBitmap(buffer,6,BACKGROUND_COLOR, mColors,mOutlineColors);
                            break;
                        case OSCILLOSCOPE:
                            oscilloscopeBitmap = ZYImageProcessTool.framebufferToOscilloscopeBitmapWithComponentAndColors(buffer,0,BACKGROUND_COLOR, mColors);
                            break;
                        case RGB_OSCILLOSCOPE:
                            oscilloscopeRGBBitmap = ZYImageProcessTool.framebufferToOscilloscopeBitmapWithComponentAndColors(buffer,6,BACKGROUND_COLOR, mColors);
                            break;
                        case VECTER_OSCILLOSCOPE:
                            if (mVectorScopeResPacked == null) {
                                mVectorScopeResPacked = new ZYGPUResPacked();
                                if (mImageBgBitmap != null) {
                                    mVectorScopeResPacked.addBitmap(mImageBgBitmap);
                                }
                            }
                            vectorBitmap = ZYImageProcessTool.framebufferToVectorOscilloscopeBitmapCorrectWithRes(buffer, 0.0f, BACKGROUND_COLOR, mWaveColor, mVectorScopeResPacked);
                            break;
                        default:
                            break;
                    }
                    buffer.release();
                    if (oscilloscopeBitmap != null) {
                        oscilloscope(oscilloscopeBitmap);
                    }
                    if (oscilloscopeRGBBitmap != null) {
                        rgbOscilloscope(oscilloscopeRGBBitmap);
                    }
                    if (vectorBitmap != null) {
                        vectorOscilloscope(vectorBitmap);
                    }
                    if (histogramBitmap != null) {
                        histogram(histogramBitmap);
                    }

                    if (histogramRgbBitmap != null) {
                        rgbHistogram(histogramRgbBitmap);
                    }
                }

                @Override
                public void surfaceDidReceivedFrameBuffer(ZYFramebuffer framebuffer, float time) {
                    // The time argument is not used; each frame is converted within this call.
                    analyseBuffer(framebuffer);
                }
            };
        }
        return mRecordFrameBufferListener;
    }

    /**
     * Called with the converted framebuffer, once per frame that produced a result.
     */
    public abstract void onFrameBuffer(ZYFramebuffer framebuffer);

    public abstract void histogram(Bitmap histogram);

    public abstract void rgbHistogram(Bitmap histogram);

    public abstract void oscilloscope(Bitmap oscilloscope);

    public abstract void rgbOscilloscope(Bitmap oscilloscope);

    public abstract void vectorOscilloscope(Bitmap vectorOscilloscope);




}
