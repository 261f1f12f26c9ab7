package app.camera;

import da.l_2;

public final class NegatingFunction implements l_2 {

    public NegatingFunction() {
    }

    @Override
    public final Object invoke(Object v) {
        // A null input gives false. A non-Boolean argument throws ClassCastException.
        return CameraViewModel.negate((Boolean) v);
    }

    public NegatingFunction(int i) {
    }

}
