/*
 * Adapts a view click to a shared ClickHandler by adding the source id fixed at construction.
 * Several views can then share one handler method.
 */
package callback;

/**
 * Passes a fixed source id with every click, so one handler can serve several views and tell them apart.
 */
public final class ViewClickListener implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ViewClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
