package app.camera;

import da.l_2;

public final class TrueFunction implements l_2 {

    public TrueFunction() {
    }

    @Override
    public final Object invoke(Object v) {
        // Gives true for every Boolean, including null. Only the cast can fail.
        return CameraViewModel.alwaysTrue((Boolean) v);
    }

    public TrueFunction(int i) {
    }

}
