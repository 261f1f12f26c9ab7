/*
 * Kotlin Function1 adapter that casts its argument to String and returns
 * CameraViewModel.isSupportedLens for it.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

public final class LensSupportFunction implements Function1 {

    public LensSupportFunction() {
    }

    @Override
    public final Object invoke(Object lensName) {
        return CameraViewModel.isSupportedLens((String) lensName);
    }

    public LensSupportFunction(int i) {
    }

}
