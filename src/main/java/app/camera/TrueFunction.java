/*
 * Kotlin Function1 adapter that casts its input to Boolean and returns true, whatever the value.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

public final class TrueFunction implements Function1 {

    public TrueFunction() {
    }

    @Override
    public final Object invoke(Object v) {
        return CameraViewModel.alwaysTrue((Boolean) v);
    }

    public TrueFunction(int i) {
    }

}
