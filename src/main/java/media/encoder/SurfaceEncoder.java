/*
 * Video encoder whose frames arrive through a codec input surface, so feedInputBuffer queues
 * nothing.
 */
package media.encoder;

import android.media.MediaCodec;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import encoding.BaseEncoder;
import encoding.EncoderListener;

import api.VideoEncoderApi;

public class SurfaceEncoder extends BaseEncoder<SurfaceEncoder, EncoderListener>
    implements VideoEncoderApi<SurfaceEncoder> {
    public Surface inputSurface;

    @Override public SurfaceEncoder self() {return this;}

    @Override public SurfaceEncoder prepare() {
        format = createSurfaceInputFormat();

        super.prepare();
        // Created after super.prepare, which must leave codec set; MediaCodec allows
        // createInputSurface only between configure and start.
        inputSurface = codec.createInputSurface();
        return self();
    }

    @Override public boolean feedInputBuffer(@NonNull MediaCodec codec, int index)
        throws Exception {
        return false;
    }

    /**
     * Null until prepare has run.
     */
    @Nullable @Override public Surface getInputSurface() {
        return inputSurface;
    }
}
