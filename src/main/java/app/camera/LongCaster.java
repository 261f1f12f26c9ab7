/*
 * Identity function over Long; CameraViewModel maps the capture duration through it into
 * zoomSteps.
 */
package app.camera;

import androidx.arch.core.util.Function;

public final class LongCaster implements Function<Long, Long> {

    public LongCaster() {
    }

    @Override
    public final Long apply(Long v) {
        return v;
    }

    public LongCaster(int i) {
    }

}
