/*
 * Adapts the binding library's after-text-changed hook to a shared handler by adding the source id
 * fixed at construction. Several fields can then use one TextChangeHandler and be told apart by
 * that id.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Passes a fixed source id with every after-text-change, so one handler can serve several fields.
 */
public final class TextChangeListener implements TextViewBindingAdapter.AfterTextChanged {
    final TextChangeHandler mListener;
    final int mSourceId;

    public TextChangeListener(TextChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        // Delegates every edit, tagged with this listener's fixed id.
        mListener._internalCallbackAfterTextChanged(mSourceId, callbackArg_0);
    }

    public interface TextChangeHandler {
        void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0);
    }
}
