/*
 * Adapts a layout callback to a Function by casting the input to a Pair and passing it to
 * VideoTransmissionLayout.notifyFalse; the result is always null.
 */
package app.layout.callbacks;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;

import com.dorratec.remote.camera.layout.VideoTransmissionLayout;

public final class LayoutPairFunctionA implements Function {
    public LayoutPairFunctionA() {
    }

    @Override
    public final Object apply(Object input) {
        // Any input that is not a Pair fails here with a ClassCastException.
        VideoTransmissionLayout.notifyFalse((Pair) input);
        return null;
    }

    public LayoutPairFunctionA(int variant) {
    }
}
