/*
 * Kotlin Function1 adapter for CameraViewModel.negate, so a null input yields false, as true does.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

public final class NegatingFunction implements Function1 {

    public NegatingFunction() {
    }

    @Override
    public final Object invoke(Object v) {
        return CameraViewModel.negate((Boolean) v);
    }

    public NegatingFunction(int i) {
    }

}
