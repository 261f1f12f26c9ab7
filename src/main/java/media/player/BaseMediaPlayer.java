/*
 * Holds one listener for each MediaPlayer2 callback type and lets subclasses fire them. The final
 * setters only store the reference, and passing null removes it. Each notify method reads its
 * field once, does nothing when it is null, and passes this player as the source. After
 * clearListeners every notify call is a no-op, and notifyError and notifyInfo return false.
 */
package media.player;

/**
 * desc   : 播放器 Base 类
 */
public abstract class BaseMediaPlayer implements MediaPlayer2 {

    /** 播放器回调 */
    public OnCompletionListener completionListener;
    public OnPreparedListener preparedListener;
    public OnBufferingUpdateListener bufferingUpdateListener;
    public OnSeekCompleteListener seekCompleteListener;
    public OnVideoSizeChangedListener videoSizeChangedListener;
    public OnErrorListener errorListener;
    public OnInfoListener infoListener;

    public BaseMediaPlayer() {}

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public final void notifyBufferingUpdate(int percent) {
        // The field is copied to a local first, so a listener cleared between the null check and
        // the call cannot cause a NullPointerException.
        OnBufferingUpdateListener listener = bufferingUpdateListener;
        if (listener != null) {
            listener.onBufferingUpdate(this, percent);
        }
    }

    public final void notifyPrepared() {
        OnPreparedListener listener = preparedListener;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    /**
     * Returns true whenever a listener was present and called. The listener's own boolean answer
     * is discarded, so a listener returning false still yields true here.
     */
    public final boolean notifyError(int what, int extra) {
        OnErrorListener listener = errorListener;
        if (listener != null) {
            listener.onError(this, what, extra);
            return true;
        }
        return false;
    }

    /**
     * Works like notifyError: the result only reports whether an OnInfoListener was registered,
     * and onInfo's return value is ignored.
     */
    public final boolean notifyInfo(int what, int extra) {
        OnInfoListener listener = infoListener;
        if (listener != null) {
            listener.onInfo(this, what, extra);
            return true;
        }
        return false;
    }

    public final void notifyCompletion() {
        OnCompletionListener listener = completionListener;
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    public final void notifySeekComplete() {
        OnSeekCompleteListener listener = seekCompleteListener;
        if (listener != null) {
            listener.onSeekComplete(this);
        }
    }

    public final void notifyVideoSizeChanged(int width, int height) {
        OnVideoSizeChangedListener listener = videoSizeChangedListener;
        if (listener != null) {
            listener.onVideoSizeChanged(this, width, height);
        }
    }

    /**
     * Unlike the setters and notify methods, this is not final, so a subclass may override it; it
     * resets all seven listener fields to null.
     */
    public void clearListeners() {
        completionListener = null;
        bufferingUpdateListener = null;
        preparedListener = null;
        seekCompleteListener = null;
        videoSizeChangedListener = null;
        errorListener = null;
        infoListener = null;
    }

    /**
     * The int argument is never read, so this builds the same empty state as the no-argument
     * constructor.
     */
    public BaseMediaPlayer(int i) {}
}
