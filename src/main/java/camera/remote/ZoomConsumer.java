/*
 * Writes a fixed zoom value, kept in a final field, into the current-zoom field of each
 * StateInfoData it is given.
 */
package camera.remote;

import androidx.core.util.Consumer;

import com.dorratec.remoteprotocol.data.StateInfoData;

public final class ZoomConsumer implements Consumer {
    public final float zoom;

    public ZoomConsumer(float f) {
        this.zoom = f;
    }

    @Override
    public final void accept(Object obj) {
        float f = this.zoom;
        ((StateInfoData) obj).setCameraCurrentZoom(f);
    }
}
