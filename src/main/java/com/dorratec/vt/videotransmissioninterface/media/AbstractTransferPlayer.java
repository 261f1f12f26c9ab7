/*
 * Base player that stores one listener per ITrsndferPlayer event kind and gives subclasses
 * protected notify methods to fire them. The setters are final, so every subclass keeps exactly
 * one field per event, and setting a listener again replaces the earlier one. A subclass detects
 * an event and calls the matching notify method, which does nothing when no listener is set.
 * resetListeners drops all seven listeners at once.
 */
package com.dorratec.vt.videotransmissioninterface.media;

public abstract class AbstractTransferPlayer implements ITrsndferPlayer {

    /**
     * At most one listener per event; null means events of that kind are dropped.
     */
    private ITrsndferPlayer.OnPreparedListener mOnPreparedListener;
    private ITrsndferPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private ITrsndferPlayer.OnCompletionListener mOnCompletionListener;
    private ITrsndferPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private ITrsndferPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private ITrsndferPlayer.OnErrorListener mOnErrorListener;
    private ITrsndferPlayer.OnInfoListener mOnInfoListener;

    @Override
    public final void setOnPreparedListener(ITrsndferPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(ITrsndferPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(ITrsndferPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(ITrsndferPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(ITrsndferPlayer.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnErrorListener(ITrsndferPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(ITrsndferPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * This method is not final, so a subclass may override it. After it runs, every notify call is
     * a no-op, and notifyOnError and notifyOnInfo return false until listeners are set again.
     */
    public void resetListeners() {
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    protected final void notifyOnPrepared() {
        // The field is read once into a local, so the null check and the call see the same
        // reference. A reset that lands between them cannot then cause a NullPointerException.
        ITrsndferPlayer.OnPreparedListener listener = mOnPreparedListener;
        if (listener != null)
            listener.onPrepared(this);
    }

    protected final void notifyOnCompletion() {
        ITrsndferPlayer.OnCompletionListener listener = mOnCompletionListener;
        if (listener != null)
            listener.onCompletion(this);
    }

    protected final void notifyOnBufferingUpdate(int percent) {
        ITrsndferPlayer.OnBufferingUpdateListener listener = mOnBufferingUpdateListener;
        if (listener != null)
            listener.onBufferingUpdate(this, percent);
    }

    protected final void notifyOnSeekComplete() {
        ITrsndferPlayer.OnSeekCompleteListener listener = mOnSeekCompleteListener;
        if (listener != null)
            listener.onSeekComplete(this);
    }

    protected final void notifyOnVideoSizeChanged(int width, int height) {
        ITrsndferPlayer.OnVideoSizeChangedListener listener = mOnVideoSizeChangedListener;
        if (listener != null)
            listener.onVideoSizeChanged(this, width, height);
    }

    protected final boolean notifyOnError(int what, int extra) {
        ITrsndferPlayer.OnErrorListener listener = mOnErrorListener;
        // The short-circuit skips the call when no listener is set, which yields false. Otherwise
        // the listener's own answer is returned; for example, a listener returning true for what
        // -1004 gives true to the subclass.
        boolean handle = listener != null && listener.onError(this, what, extra);
        return handle;
    }

    protected final boolean notifyOnInfo(int what, int extra) {
        ITrsndferPlayer.OnInfoListener listener = mOnInfoListener;
        // Same rule as notifyOnError: false unless a listener exists and returns true.
        boolean handle = listener != null && listener.onInfo(this, what, extra);
        return handle;
    }
}
