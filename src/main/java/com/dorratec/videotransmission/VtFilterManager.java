/*
 * Wraps a video transmission manager and an optional filter manager behind a small state machine
 * driven by their callbacks. The caller builds it with a player view, calls init with the
 * transmission manager, then udpOpen or rePull. udpOpen asks the listener to open UDP; on success,
 * prepare binds the filter surface, if any, and starts playback once the prepared size is
 * positive. A 20 second timer started in udpOpen is cancelled by the first rendered frame or by an
 * error; if it fires, it reports a timeout and closes. translateSize fits the render view to the
 * player view using the view size, the video or requested resolution, and the scale mode, while
 * resume, pause and release go to both managers.
 */
package com.dorratec.videotransmission;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.Surface;
import android.view.ViewTreeObserver;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.exfilter.decorate.ImageReaderListener;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.vt.videotransmissioninterface.AbstractTextureView;
import com.dorratec.vt.videotransmissioninterface.BasePlayerView;
import com.dorratec.vt.videotransmissioninterface.IVideoTransmissionManager;
import com.dorratec.vt.videotransmissioninterface.PrepareParams;
import com.dorratec.vt.videotransmissioninterface.callback.OnPreparedListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 封装的VtManager
 * 生命周期由外部自己控制
 */
public class VtFilterManager<E extends AbstractTextureView> {
    public static final String TAG = "VtFilterManager";

    /**
     * 管理滤镜的核心 @see {@link VtFilterManager#resume} and {@link VtFilterManager#pause}
     * 若为null不做任何影响功能
     */
    private FilterManager mFilterManager;

    protected BasePlayerView<E> mPlayerView;

    /**
     * 图传回调 注意释放
     */
    private VtListener mVtListener;

    private IVideoTransmissionManager<E> mVtManager;

    /**
     * 图传初始状态
     */
    private static final int STATE_INIT = 1;
    /**
     * 图传已经准备好
     */
    private static final int STATE_PREPARED = 2;
    /**
     * 处于播放状态
     */
    private static final int STATE_RUNNING = 6;
    /**
     * 出错
     */
    private static final int STATE_ERROR = 3;
    /**
     * 已经释放
     */
    private static final int STATE_RELEASE = 4;
    /**
     * 停止播放
     */
    private static final int STATE_STOP = 5;


    /**
     * Holds one of the STATE_ constants; before init it is 0, which matches none of them, so
     * isRunning, isPrepared and isReaderRunning all return false.
     */
    private int mState;

    private VideoTransmissionScale mScale;
    /**
     * Handle of the pending timeout timer, non-null only while cancelTimeOut may still need to
     * dispose it.
     */
    private Disposable disposables;

    /**
     * Player view size captured once, on first layout or first rendered frame; while it is zero,
     * translateSize returns without resizing.
     */
    private int widthScreen;

    private int heightScreen;

    /**
     * When set, overrides the decoded video size in translateSize.
     */
    private Size mRenderResolution;

    protected VtFilterManager(BasePlayerView<E> playView) {
        this(playView, null, null);
    }

    protected VtFilterManager(BasePlayerView<E> playView, FilterManager playerFilterManager) {
        this(playView, null, playerFilterManager);
    }

    protected VtFilterManager(BasePlayerView<E> playView, VideoTransmissionScale scale) {
        this(playView, scale, null);
    }

    protected VtFilterManager(BasePlayerView<E> playView, VideoTransmissionScale scale, FilterManager playerFilterManager) {
        this.mFilterManager = playerFilterManager;
        this.mPlayerView = playView;
        if (scale == null) {
            scale = VideoTransmissionScale.SCALE_ORIGINAL;
        }
        // translateSize returns early here because the view size is still zero; the scale is
        // applied once the first layout fills it in.
        changeScale(scale);
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the size is read on the first layout pass
                // only.
                mPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initScreenSize();
            }
        });
    }

    /**
     * 设置多久没有指令 进入休眠模式
     */
    public void setPauseUntilRestartPeriod(int period) {
        // mVtManager is assigned only in init, so calling this earlier throws
        // NullPointerException.
        mVtManager.setPauseUntilRestartPeriod(period);
    }

    /**
     * 设置预期渲染分辨率
     */
    public void setRenderResolution(Size preRenderResolution) {
        this.mRenderResolution = preRenderResolution;
    }

    public void setRenderResolutionAndUpdate(Size preRenderResolution) {
        setRenderResolution(preRenderResolution);
        // Resizes at once only after the first frame has rendered; otherwise the stored resolution
        // is used by the next translateSize.
        if (isReaderRunning()) {
            translateSize();
        }
    }

    public void setVtListener(VtListener vtListener) {
        this.mVtListener = vtListener;
    }

    private void initScreenSize() {
        // Requiring both to be zero captures the size once, so later layout changes of the view
        // are not picked up here.
        if (widthScreen == 0 && heightScreen == 0) {
            widthScreen = mPlayerView.getWidth();
            heightScreen = mPlayerView.getHeight();
            translateSize();
        }
    }

    public void init(IVideoTransmissionManager<E> videoTransmissionManager) {
        this.mVtManager = videoTransmissionManager;
        // On the first rendered frame, stops the timeout, marks the state running, and gives the
        // filter the real video size.
        mVtManager.setOnRenderingStartListener(() -> {
            Timber.d("首屏界面出现了");
            cancelTimeOut();
            mState = STATE_RUNNING;
            initScreenSize();
            if (mFilterManager != null) {
                mFilterManager.setResolutionSize(getVideoWidth(), getVideoHeight());
            }
            if (this.mVtListener != null) {
                this.mVtListener.open();
            }
        });
        mVtManager.setOnErrorListener((frameworkErr, implErr) -> {
            Timber.e("图传出错了, frameworkErr: %s, implErr: %s", frameworkErr, implErr);
            // Read before showError sets STATE_ERROR: errors during preparation go to OpenErr,
            // while errors in any other state go to err.
            boolean prepared = isPrepared();
            showError();
            if (mVtListener != null) {
                if (prepared) {
                    mVtListener.OpenErr(frameworkErr, implErr);
                } else {
                    mVtListener.err(frameworkErr, implErr);
                }
            }
        });
        mVtManager.setOnBackgroundTimeoutListener(() -> {
            if (mFilterManager != null) {
                // After a background timeout, the filter is bound to the render view again and its
                // new surface is handed to the manager; without a filter nothing is rebound.
                Surface surface = mFilterManager.setTextureView(mPlayerView.getRenderView(), mPlayerView.getRenderView().getSurfaceCallback());
                mVtManager.setSurface(surface);
            }
        });
        mState = STATE_INIT;
    }

    /**
     * 通知vt错误了
     */
    private void showError() {
        // Ends with udpClose, which also resets the manager, sets STATE_STOP and reports close to
        // the listener.
        cancelTimeOut();
        mState = STATE_ERROR;
        udpClose();
    }

    /**
     * 计时20s
     */
    private void startTimeOut() {
        Timber.d("开启计时任务");
        // Any earlier timer is cancelled first, so at most one timeout can fire.
        cancelTimeOut();
        Observable.timer(20, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so cancelTimeOut can dispose the timer before it completes.
                        disposables = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread 20 s after udpOpen if neither a rendered frame
                        // nor an error cancelled the timer; it reports the timeout, then closes
                        // through showError.
                        Timber.e("开启超时");
                        if (mVtListener != null) {
                            mVtListener.timeout();
                        }
                        showError();
                    }
                });
    }

    /**
     * 取消计时
     */
    private void cancelTimeOut() {
        Timber.d("取消超时任务-------------");
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
            Timber.d("取消超时任务成功-------------");
        }
    }

    /**
     * 切换流
     */
    public void rePull(PrepareParams params) {
        // Resets the manager so the previous stream stops before the new one opens; the state
        // itself is set by udpOpen.
        reset();
        udpOpen(params);
    }

    public void udpOpen(final PrepareParams params) {
        // The state is prepared from here until the first frame, so isRunning is already true
        // while UDP is still opening.
        mState = STATE_PREPARED;
        startTimeOut();
        if (this.mVtListener != null) {
            this.mVtListener.prepareLoading();
        }
        // With no listener, UDP is never opened and prepare never runs, so only the timer ends the
        // wait, by calling showError.
        if (this.mVtListener != null) {
            this.mVtListener.udpOpen(result -> {
                Timber.d("开启udp成功");
                prepare(params);
            }, error -> {
                Timber.e("开启udp失败");
                // A UDP failure stops the timer, sets STATE_STOP and reports close, then timeout.
                showUdpOpenFail();
                if (mVtListener != null) {
                    this.mVtListener.timeout();
                }
            });
        }
    }

    /**
     * 打开udp失败
     */
    private void showUdpOpenFail() {
        cancelTimeOut();
        mState = STATE_STOP;
        if (mVtListener != null) {
            this.mVtListener.close();
        }
    }

    private void prepare(final PrepareParams params) {
        if (mFilterManager != null) {
            // The filter surface is handed to the manager before prepare, so the manager is
            // prepared with it.
            Surface surface = mFilterManager.setTextureView(mPlayerView.getRenderView(), mPlayerView.getRenderView().getSurfaceCallback());
            mVtManager.setSurface(surface);
        }
        mVtManager.prepare(mPlayerView, params);
        mVtManager.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(int width, int height) {
                Timber.d("图传准备好了");
                // A zero or negative size is ignored, so playback does not start and only the
                // timeout ends the wait.
                if (height > 0 && width > 0) {

                    translateSize();

                    start();

                    Timber.d("图传开始了");
                }
            }
        });
    }

    public void udpClose() {
        cancelTimeOut();
        // Resets the manager before notifying the listener; the result of closing UDP is ignored.
        reset();
        mState = STATE_STOP;
        if (this.mVtListener != null) {
            this.mVtListener.udpClose(result -> {

            }, error -> {

            });
        }
        if (mVtListener != null) {
            this.mVtListener.close();
        }
    }

    /**
     * Example: view 1080x1920, video 1920x1080, so videoRate 1.78 > viewRate 0.56. SCALE_ORIGINAL
     * fits inside the view: width 1080, height 1080*1080/1920 = 607.5, giving 607. Any other scale
     * fills the view: height 1920, width 1920*1920/1080 = 3413.3, giving 3413.
     */
    public void translateSize() {
        if (widthScreen <= 0 || heightScreen <= 0) {
            return;
        }
        double videoWidth = getVideoWidth();
        double videoHeight = getVideoHeight();
        // A requested render resolution takes precedence over the decoded video size.
        if (mRenderResolution != null) {
            videoWidth = mRenderResolution.getWidth();
            videoHeight = mRenderResolution.getHeight();
        }
        // Returns before dividing if no usable size is known yet.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        double videoRate = videoWidth / videoHeight;
        double viewRate = widthScreen * 1.0d / heightScreen;
        double nWidth = 0;
        double nHeight = 0;
        switch (mScale) {
            case SCALE_ORIGINAL:
                if (videoRate > viewRate) {
                    nWidth = widthScreen;
                    nHeight = videoHeight * nWidth / videoWidth;
                } else {
                    nHeight = heightScreen;
                    nWidth = videoWidth * nHeight / videoHeight;
                }
                break;
            default:
                if (videoRate > viewRate) {
                    nHeight = heightScreen;
                    nWidth = videoWidth * nHeight / videoHeight;
                } else {
                    nWidth = widthScreen;
                    nHeight = videoHeight * nWidth / videoWidth;
                }
                break;
        }
        // The casts drop fractions, so sizes round down.
        int videoWidthResult = (int) nWidth;
        int videoHeightResult = (int) nHeight;
        setRenderViewSize(videoWidthResult, videoHeightResult);
        Timber.d("translateSize, width:" + nWidth + " height" + nHeight);
    }

    /**
     * 修改播放的比例
     */
    public void changeScale(final VideoTransmissionScale scale) {
        mScale = scale;
        translateSize();
    }

    public VideoTransmissionScale getScale() {
        return mScale;
    }

    private void start() {
        mVtManager.start();
    }

    public void resume() {
        mVtManager.resume();
        if (mFilterManager != null) {
            mFilterManager.onResume();
        }
    }

    public void pause() {
        mVtManager.pause();
        if (mFilterManager != null) {
            mFilterManager.onPause();
        }
    }

    public void reset() {
        Timber.d("图传 reset");
        mVtManager.reset();
        Timber.d("图传 reset end");
    }

    public void release() {
        // isRunning covers both prepared and running, so an open UDP session is closed before the
        // manager is released.
        if (isRunning()) {
            udpClose();
        }
        mVtManager.release();
        if (mFilterManager != null) {
            mFilterManager.release();
            mFilterManager = null;
        }
        mState = STATE_RELEASE;
    }

    private void setRenderViewSize(int videoWidth, int videoHeight) {
        mVtManager.setRenderViewSize(videoWidth, videoHeight);
    }

    public Bitmap getBitmap() {
        return mVtManager.getCurrentBitmap();
    }

    public Bitmap getSizeBitmap(int width, int height) {
        return mVtManager.getCurrentBitmap(width, height);
    }

    public int getRenderViewWidth() {
        return mVtManager.getRenderViewWidth();
    }

    public int getRenderViewHeight() {
        return mVtManager.getRenderViewHeight();
    }

    public int getVideoWidth() {
        return mVtManager.getVideoWidth();
    }

    public int getVideoHeight() {
        return mVtManager.getVideoHeight();
    }

    public boolean isRunning() {
        // True from udpOpen until an error, a stop or release.
        return mState == STATE_PREPARED || mState == STATE_RUNNING;
    }

    public boolean isReaderRunning() {
        return mState == STATE_RUNNING;
    }

    public boolean isPrepared() {
        return mState == STATE_PREPARED;
    }

    /**
     * udpOpen must call one of its two callbacks for the flow to go on; if it calls neither, the
     * 20 s timer ends the attempt.
     */
    public interface VtListener {
        void udpOpen(Callback<Boolean> onSuccess, Callback<Throwable> onError);

        void close();

        void open();

        void prepareLoading();

        void timeout();

        void udpClose(Callback<Boolean> result, Callback<Throwable> error);

        void err(int framework_err, int impl_err);

        void OpenErr(int framework_err, int impl_err);
    }

    /**
     * 代理捕捉每一帧的开启任务
     *
     * @param listener 不用时置为null
     */
    public void setImageReaderListener(ImageReaderListener listener) {
        if (mFilterManager != null) {
            mFilterManager.setImageReaderListener(listener);
        }
    }

    /**
     * 打开数据捕捉
     */
    public void openImageReader(ImageReaderType type, int imageCount) {
        if (mFilterManager != null) {
            // Sized from the decoded video size, not from the render resolution or the view size.
            mFilterManager.openImageReader(getVideoWidth(), getVideoHeight(), true, type, imageCount);
        }
    }

    /**
     * 关闭数据捕捉
     */
    public void closeImageReader() {
        if (mFilterManager != null) {
            mFilterManager.closeImageReader(true);
        }
    }
}
