/*
 * Identity function over Boolean that CameraViewModel uses to map LiveData values through
 * unchanged.
 */
package app.camera;

import androidx.arch.core.util.Function;

public final class BooleanCaster implements Function<Boolean , Boolean> {

    public BooleanCaster() {
    }

    @Override
    public final Boolean apply(Boolean v) {
        return v;
    }

    public BooleanCaster(int i) {
    }

}
