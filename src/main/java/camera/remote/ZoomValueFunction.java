/*
 * Maps a reply StateInfoData to its current zoom value, the same value setZoom reads from its
 * reply.
 */
package camera.remote;

import androidx.arch.core.util.Function;

import com.dorratec.remoteprotocol.data.StateInfoData;

public final class ZoomValueFunction implements Function {
    public ZoomValueFunction() {
    }

    public ZoomValueFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((StateInfoData) obj).getCameraCurrentZoom();
    }
}
