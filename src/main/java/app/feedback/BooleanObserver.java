package app.feedback;

import androidx.lifecycle.Observer;

/**
 * Observer that does nothing with any value it gets, null included. The int constructor argument
 * is not used.
 */
public final class BooleanObserver implements Observer<Boolean> {

    public BooleanObserver() {
    }

    public BooleanObserver(int i) {
    }

    @Override
    public final void onChanged(Boolean t) {
        // The received value is not used.
    }
}
