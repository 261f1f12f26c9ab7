/*
 * Forwards onPreventClick from the component library's interface to one shared Listener, passing
 * the clicked view with the source ID fixed at construction, so one receiver can serve many
 * sources.
 */
package com.dorratec.remote.generated.callback;

public final class OnPreventFastClickListener implements com.dorratec.component.callback.OnPreventFastClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnPreventFastClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public void onPreventClick(android.view.View view) {
        mListener._internalCallbackOnPreventClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnPreventClick(int sourceId , android.view.View view);
    }
}
