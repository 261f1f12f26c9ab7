/*
 * Renders frames without MediaCodec: each queued buffer is decoded as an image with BitmapFactory
 * and drawn onto the surface with a Canvas. start subscribes renderFrames through an RxSchedulers
 * transformer, and the loop runs until the subscription is disposed or the surface becomes null.
 * The first decoded frame yields a MediaFormat with its width and height, emitted once and passed
 * to the listener. Completion reports stream end, and errors are reported with code -10102. The
 * buffer count and video type setters ignore their values.
 */
package video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import listener.BaseListener;
import app.rx.RxSchedulers;
import video.base.AbstractVideoProcessor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * 视频帧自渲染，使用带帧头的图片直接绘制Surface
 */
public class SurfaceRenderer extends AbstractVideoProcessor<SurfaceRenderer, BaseListener> {
    /**
     * Set by the first decoded frame and not reset in this class, so a later start emits no new
     * format.
     */
    public boolean formatSent;
    // 自渲染订阅
    public Disposable renderSubscription;
    /**
     * Progress reports the milliseconds elapsed since this value, which start sets after
     * subscribing.
     */
    public long startTimeMillis;

    public static void subscribeRender(SurfaceRenderer renderer, ObservableEmitter<MediaFormat> emitter) {
        renderer.renderFrames(emitter);
    }

    /**
     * 从输入缓冲区取出单帧加载成Bitmap，用Canvas绘制到Surface上
     */
    public final void renderFrames(@NonNull ObservableEmitter<MediaFormat> emitter) {
        // With no surface the method returns without completing or failing the emitter, so no
        // listener callback fires.
        if (super.surface == null) return;

        final Paint paint = new Paint();
        paint.setFilterBitmap(true);

        try {
            while (!emitter.isDisposed() && super.surface != null) {
                final byte[] dataBuffer = nextBuffer();
                final int bufSize = dataBuffer == null ? 0 : dataBuffer.length;
                // Null or empty buffers are skipped and the loop polls again at once; images that
                // fail to decode are skipped too.
                if (bufSize == 0) continue;
                final Bitmap bitmap = BitmapFactory.decodeByteArray(dataBuffer, 0, dataBuffer.length);
                if (bitmap == null) continue;
                // With an invalid surface the frame is not drawn and no progress is reported, but
                // it can still produce the format.
                if (super.surface.isValid()) {
                    final Canvas canvas = super.surface.lockCanvas(null);
                    if (canvas != null) {
                        canvas.drawBitmap(bitmap, 0, 0, paint);
                        super.surface.unlockCanvasAndPost(canvas);
                    }
                    if (listener != null) {
                        runOnListener(() -> listener.onProgress(
                                System.currentTimeMillis() - startTimeMillis, 0));
                    }
                }
                if (!formatSent) {
                    formatSent = true;
                    final MediaFormat format = new MediaFormat();
                    format.setInteger(MediaFormat.KEY_WIDTH, bitmap.getWidth());
                    format.setInteger(MediaFormat.KEY_HEIGHT, bitmap.getHeight());
                    notifyFormatChanged(format);
                    emitter.onNext(format);
                }
                bitmap.recycle();
            }
            // The loop ends only when disposed or the surface is null; completion is signalled
            // only if still subscribed.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        } catch (Exception e) {
            // Any exception ends rendering and reaches the error handler in start.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    @Override
    public SurfaceRenderer self() {
        return this;
    }

    @Override
    public SurfaceRenderer prepare() {
        SurfaceRenderer renderer = super.prepare();
        state = 2;
        return renderer;
    }

    @Override
    @NonNull
    public SurfaceRenderer setBufferCount(int bufferCount) {
        return self();
    }

    @Override
    public SurfaceRenderer setVideoType(String videoType) {
        return self();
    }

    @Override
    public SurfaceRenderer start() {
        if (renderSubscription != null) {
            // Disposing the previous subscription makes its loop exit at its next isDisposed
            // check.
            renderSubscription.dispose();
        }
        renderSubscription = Observable.create(this::renderFrames)
                .compose(RxSchedulers.singleTransformerNoDisposable())
                .subscribe(format -> {
                    // formatSent is set before onNext, so the single format emission always passes
                    // this check. Stream-end is reported separately on completion.
                    if (!formatSent) return;
                    if (listener != null) {
                        runOnListener(() -> {
                            listener.onFormatReady(format);
                        });
                    }
                }, e -> reportError("decoder failed!", e, -10102),
                        () -> {
                            if (listener != null) {
                                runOnListener(() -> listener.onStreamEnd());
                            }
                        }, Functions.emptyConsumer());
        startTimeMillis = System.currentTimeMillis();
        SurfaceRenderer renderer = super.start();
        state = 4;
        return renderer;
    }

    /**
     * 停止并释放资源
     */
    @Override
    public void release() {
        super.release();
        if (renderSubscription != null) {
            renderSubscription.dispose();
        }
    }
}
