/*
 * Wraps a VtCore transport player in a small state machine and links it to an NVtView render
 * surface. A caller sets the host and ports with setVideoPath and setReplayPort, attaches a view
 * with setRender, then calls prepare. The player is built only once a surface holder exists, so if
 * the surface arrives later, onSurfaceCreated opens it. Core events come back through private
 * listeners, which update mCurrentState and the video size and then forward to the caller's
 * listeners. pausePlay and resumePlay switch datagram discarding, and the setting carries over to
 * a rebuilt core.
 */
package com.dorratec.vt.vtplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Surface;

import com.dorratec.vt.videotransmissioninterface.callback.OnErrorListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnPreparedListener;
import com.dorratec.vt.videotransmissioninterface.media.IRenderView;
import com.dorratec.vt.videotransmissioninterface.media.ITrsndferPlayer;
import com.dorratec.vt.vtplayer.core.VtCore;
import com.dorratec.vt.vtplayer.view.NVtView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class VtPlay {

    /**
     * Finds the first four dot-separated groups of one to three digits, followed by a colon and
     * one to five digits, anywhere in the text.
     */
    private static final Pattern HOST_PORT_PATTERN = Pattern
          .compile("((\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\:\\d{1,5})"); //ip:port

    private Context mAppContext;
    private Surface mSurface;
    private String TAG = "VtPlay";
    private int mVideoType;

    // all possible internal states
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    /**
     * mCurrentState is what the core is doing now. mTargetState is what the caller last asked for:
     * start sets PLAYING even before the core is prepared.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;

    private IRenderView mRenderView;
    private IRenderView.ISurfaceHolder mSurfaceHolder = null;
    private ITrsndferPlayer mVtCore = null;
    /**
     * Stored so that a core built later by createPlayer starts with the discard setting that
     * pausePlay or resumePlay last chose.
     */
    boolean discardDatagram = false;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Size last passed to setRenderViewSize while a view was attached; it is reapplied when no
     * caller prepared listener takes the video size. Both stay 0 until set.
     */
    private int mDefaultRenderViewWidth = 0;
    private int mDefaultRenderViewHeight = 0;
    private int mVideoRotationDegree;
    private boolean mCanPause = true;

    public VtPlay(Context context, int videoType){
        initVideoView(context, videoType);
    }


    private void initVideoView(Context context, int videoType) {
        mAppContext = context.getApplicationContext();
        mVideoType = videoType;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
    }

    /**
     * If a core already exists, the new view's holder is bound to it at once. The caller's
     * prepared listener then gets the core's size; without that listener the stored default size
     * is applied. The view then replaces the current render view and receives surface callbacks.
     */
    public void setRender(NVtView nVtView){
        if(mVtCore != null){
            nVtView.getSurfaceHolder().bindToMediaPlayer(mVtCore);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mVtCore.getVideoWidth(), mVtCore.getVideoHeight());
            }
            else {
                this.setRenderViewSize(mDefaultRenderViewWidth, mDefaultRenderViewHeight);
            }
            nVtView.setAspectRatio(mCurrentAspectRatio);
        }
        setRenderView(nVtView);
    }

    /**
     * Detaches the callback from the old view so that its surface events stop. mRenderView is
     * assigned before the callback is added, because mSHCallback compares each holder's view with
     * mRenderView. Passing null just detaches.
     */
    private void setRenderView(IRenderView renderView) {
        if (mRenderView != null) {
            mRenderView.removeRenderCallback(mSHCallback);
            mRenderView = null;
        }

        if (renderView == null) {
            return;
        }

        mRenderView = renderView;
        mRenderView.setAspectRatio(mCurrentAspectRatio);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            setRenderViewSize(mDefaultRenderViewWidth, mDefaultRenderViewHeight);
        }

        mRenderView.addRenderCallback(mSHCallback);
        mRenderView.setVideoRotation(mVideoRotationDegree);
    }

    private OnPreparedListener mOnPreparedListener;
    private ITrsndferPlayer.OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private ITrsndferPlayer.OnInfoListener mOnInfoListener;
    /**
     * -1 means unset, and setHost skips any port still at -1 so the core is not given it.
     */
    private int mRecvPort = -1;
    private String mVideoHost;
    private int mReplayPort = -1;

    /**
     * Set by prepare and cleared by stopPlayback. While it is false, openVideo returns early, so a
     * surface created after stopPlayback does not rebuild the player.
     */
    private boolean mCanOpen;

    /**
     * Needs both a surface holder and a prior prepare; otherwise it returns and waits for the
     * other to arrive. Any previous core is released first.
     */
    private void openVideo() {
        if (mSurfaceHolder == null) {
            return;
        }
        if (!mCanOpen) {
            return;
        }
        // false keeps a target state, such as PLAYING from an earlier start, across the rebuild.
        release(false);
        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }

        try {
            mVtCore = createPlayer();
            mVtCore.setOnPreparedListener(mPreparedListener);
            mVtCore.setOnVideoSizeChangedListener(mSizeChangedListener);
            mVtCore.setOnErrorListener(mErrorListener);
            mVtCore.setOnInfoListener(mInfoListener);
            // Host and ports are set before the surface is bound and before prepareAsync.
            setHost();
            bindSurface(mVtCore, mSurface, mSurfaceHolder);
            bindSurfaceHolder(mVtCore, mSurfaceHolder);

            // Stays PREPARING until mPreparedListener fires, so start and pause only record the
            // target state until then.
            mCurrentState = STATE_PREPARING;
            mVtCore.prepareAsync();
            // we don't set the target state here either, but preserve the
            // target state that was there before.
        } catch (IllegalArgumentException ex) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // A failed setup is reported to the caller's error listener as codes (1, 0).
            mErrorListener.onError(mVtCore, 1, 0);
        }
    }

    /**
     * Pushes only the values that have been set: a port of -1 or an empty host is skipped.
     */
    private void setHost(){
        if(mVtCore == null){
            return;
        }
        if (mRecvPort != -1) {
            mVtCore.setRecvPort(mRecvPort);
        }

        if (!TextUtils.isEmpty(mVideoHost)) {
            mVtCore.setReplayHost(mVideoHost);
        }

        if (mReplayPort != -1) {
            mVtCore.setReplayPort(mReplayPort);
        }
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(ITrsndferPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(ITrsndferPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    /**
     * Does nothing without a core or a Surface from setSurface. With a Surface but no holder, it
     * clears the core's display instead.
     */
    private void bindSurface(ITrsndferPlayer mp, Surface surface, IRenderView.ISurfaceHolder sh) {
        if (mp == null) {
            return;
        }
        if (surface == null) {
            return;
        }
        if (sh == null) {
            mp.setDisplay(null);
        } else {
            sh.bindSurface(surface);
        }
    }

    private void bindSurfaceHolder(ITrsndferPlayer mp, IRenderView.ISurfaceHolder holder) {
        if (mp == null){
            return;
        }
        holder.bindToMediaPlayer(mp);
    }


    /**
     * Unlike release(boolean), this stops the core before releasing it, always clears the target
     * state, and disables reopening until prepare is called again.
     */
    public void stopPlayback() {
        mCanOpen = false;
        if (mVtCore != null) {
            try {
                mVtCore.stop();
                mVtCore.release();
                mVtCore =null;
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
                AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.abandonAudioFocus(null);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mCurrentState = STATE_ERROR;
                mTargetState = STATE_ERROR;
                mErrorListener.onError(mVtCore, 1, 0);
            }
        }
    }

    /**
     * Resets and frees the core, then gives up audio focus. Any exception is printed and
     * swallowed; mVtCore is set to null only after both calls return.
     */
    public void release(boolean cleartargetstate) {
        if (mVtCore != null) {
            try {
                mVtCore.reset();
                mVtCore.release();
                mVtCore = null;
                mCurrentState = STATE_IDLE;
                if (cleartargetstate) {
                    mTargetState = STATE_IDLE;
                }
                AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.abandonAudioFocus(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ITrsndferPlayer.OnPreparedListener mPreparedListener = new ITrsndferPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(ITrsndferPlayer mp) {
            // Example: with a caller prepared listener and a 1280x720 stream, the caller gets
            // (1280, 720) and playback is not started here. With a 0x0 size or no listener, the
            // default view size is applied and start runs. Nothing happens while no view is
            // attached.
            mCurrentState = STATE_PREPARED;

            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            if (mRenderView != null) {
                if (mVideoWidth != 0 && mVideoHeight != 0 && mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mVideoWidth, mVideoHeight);
                }  else {
                    mRenderView.setRenderViewSize(mDefaultRenderViewWidth, mDefaultRenderViewHeight);
                    start();
                }
            }
        }
    };

    /**
     * Takes the size from the core, not from the callback arguments. A 0-by-0 size or a missing
     * view is ignored.
     */
    private ITrsndferPlayer.OnVideoSizeChangedListener mSizeChangedListener = new ITrsndferPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(ITrsndferPlayer mp, int width, int height) {
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    if(mOnPreparedListener != null){
                        mOnPreparedListener.onPrepared(mVideoWidth, mVideoHeight);
                    }else{
                        mRenderView.setRenderViewSize(mDefaultRenderViewWidth, mDefaultRenderViewHeight);
                    }
                }
            }
        }
    };

    /**
     * The size is stored and applied only while a view is attached; a call made before setRender
     * is dropped.
     */
    public void setRenderViewSize(int vw, int vh){
        if (mRenderView != null) {
            mDefaultRenderViewWidth = vw;
            mDefaultRenderViewHeight = vh;
            mRenderView.setRenderViewSize(vw, vh);
        }
    }

    /**
     * The core gets the render view's current width and height right before it starts. Before the
     * core is prepared, only the target state changes.
     */
    public void start() {
        try {
            if (isInPlaybackState()) {
                mCurrentState = STATE_PLAYING;
                mVtCore.setWidth(mRenderView.getRenderViewWidth());
                mVtCore.setHeight(mRenderView.getRenderViewHeight());
                mVtCore.start();
            }
            mTargetState = STATE_PLAYING;
        }  catch (IllegalStateException e) {
            e.printStackTrace();
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mVtCore, 1, 0);
        }
    }

    /**
     * Pauses only a core that reports it is playing; the target state becomes PAUSED either way.
     */
    public void pause() {
        try {
            if (isInPlaybackState()) {
                if (mVtCore.isPlaying()) {
                    mVtCore.pause();
                    mCurrentState = STATE_PAUSED;
                }
            }
            mTargetState = STATE_PAUSED;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mVtCore, 1, 0);
        }
    }

    /**
     * Keeps the core running but tells it to discard incoming datagrams.
     */
    public void pausePlay(){
        discardDatagram = true;
        if(mVtCore != null){
            mVtCore.setDiscardDatagram(true);
        }
    }

    public void resumePlay(){
        discardDatagram = false;
        if(mVtCore != null){
            mVtCore.setDiscardDatagram(false);
        }
    }

    public void prepare(){
        mCanOpen = true;
        openVideo();
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mVtCore.isPlaying();
    }

    /**
     * True only for PREPARED, PLAYING or PAUSED with a live core.
     */
    private boolean isInPlaybackState() {
        return (mVtCore != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    public boolean canPause() {
        return mCanPause;
    }

    private ITrsndferPlayer createPlayer() {
        return new VtCore(mVideoType, discardDatagram);
    }

    /**
     * mCurrentAspectRatio starts as entry 3 of this table, which holds 3. It is passed unchanged
     * to each view that is attached.
     */
    private static final int[] s_allAspectRatio = {0, 1, 2, 3, 4, 5};
    private int mCurrentAspectRatio = s_allAspectRatio[3];


    /**
     * Passes only the two codes to the caller, without the core, and always returns true.
     */
    private ITrsndferPlayer.OnErrorListener mErrorListener = (mp, framework_err, impl_err) -> {
        /* If an error handler has been supplied, pass the error on to it. */
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(framework_err, impl_err);
        }
        return true;
    };

    private ITrsndferPlayer.OnInfoListener mInfoListener = new ITrsndferPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(ITrsndferPlayer mp, int arg1, int arg2) {
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, arg1, arg2);
            }
            return true;
        }
    };

    /**
     * Ignores events from holders of any view other than the current mRenderView, so a replaced
     * view cannot rebind the player.
     */
    private IRenderView.IRenderCallback mSHCallback = new IRenderView.IRenderCallback() {
        @Override
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h) {
            if (holder.getRenderView() != mRenderView) {
                Timber.e(TAG, "onSurfaceChanged: unmatched render callback\n");
                return;
            }
        }

        @Override
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            if (holder.getRenderView() != mRenderView) {
                Timber.e(TAG, "onSurfaceCreated: unmatched render callback\n");
                return;
            }
            mSurfaceHolder = holder;
            // A new surface with an existing core rebinds that core to the holder. With no core,
            // it tries to open one, which still needs prepare to have been called.
            if (mVtCore != null){
                setHost();
                bindSurface(mVtCore, mSurface, holder);
                bindSurfaceHolder(mVtCore, holder);
            }
            else{
                openVideo();
            }
        }

        @Override
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            if (holder.getRenderView() != mRenderView) {
                Timber.e(TAG, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }

            // Without a holder, openVideo returns early until a new surface is created. The core
            // is not released here.
            mSurfaceHolder = null;
        }
    };

    public Bitmap getCurrentBitmap(){
        if(mRenderView != null){
            return mRenderView.getCurrentBitmap();
        }
        return null;
    }

    public Bitmap getCurrentBitmap(int w, int h){
        if(mRenderView != null){
            return mRenderView.getCurrentBitmap(w, h);
        }
        return null;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }


    public int getRenderViewHeight(){
        return mRenderView.getRenderViewHeight();
    }

    public int getRenderViewWidth(){
        return mRenderView.getRenderViewWidth();
    }

    /**
     * 获取当前时间
     * @return 返回当前视频的时间戳
     */
    public double getVideoTimestamp() {
        if (mVtCore == null)
            return 0;
        return mVtCore.getVideoFramePts();
    }

    /**
     * Only detaches every listener from the core. mVtCore stays set, so isClosed and
     * getVideoTimestamp still query it.
     */
    public void release(){
        if(mVtCore == null){
            return;
        }
        mVtCore.setOnPreparedListener(null);
        mVtCore.setOnCompletionListener(null);
        mVtCore.setOnBufferingUpdateListener(null);
        mVtCore.setOnSeekCompleteListener(null);
        mVtCore.setOnVideoSizeChangedListener(null);
        mVtCore.setOnErrorListener(null);
        mVtCore.setOnInfoListener(null);
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void setReplayPort(int replayPort) {
        mReplayPort = replayPort;
    }

    /**
     * Takes the host and receive port from the first ip:port in the text. An empty path throws
     * IllegalArgumentException, and text with no match keeps the previous host and port. At most
     * five digits always fit in an int. The values reach the core at the next openVideo or surface
     * creation.
     */
    public void setVideoPath(String videoPath) {
        String[] hostPort = parseVideoPath(videoPath);
        if (hostPort != null && hostPort.length == 2) {
            mVideoHost = hostPort[0];
            mRecvPort = Integer.parseInt(hostPort[1]);
        }
    }

    public void setVideoType(int videoType) {
        mVideoType = videoType;
    }

    private String[] parseVideoPath(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            throw new IllegalArgumentException("Invalid video path: " + videoPath);
        }

        Matcher matcher = HOST_PORT_PATTERN.matcher(videoPath);
        if (matcher.find()) {
            // group() is the whole match and contains exactly one ':', so the split always gives
            // two parts: the host text and the port digits.
            return matcher.group().split(":");
        }
        else{
            return null;
        }
    }

    /**
     * Counts as closed when no core exists.
     */
    public boolean isClosed(){
        if(mVtCore == null){
            return true;
        }
        return mVtCore.isClosed();
    }
}
