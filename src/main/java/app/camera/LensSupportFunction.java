package app.camera;

import da.l_2;

public final class LensSupportFunction implements l_2 {

    public LensSupportFunction() {
    }

    @Override
    public final Object invoke(Object lensName) {
        // The argument must be a String or null, or the cast throws.
        return CameraViewModel.isSupportedLens((String) lensName);
    }

    public LensSupportFunction(int i) {
    }

}
