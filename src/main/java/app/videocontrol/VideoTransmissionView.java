/*
 * Binds a video transmission controller to a host layout. The first three constructors pass null
 * for a missing scale or filter manager and delegate to the four-argument one. That one builds a
 * VtRenderView from the root's context and hands it to the superclass, then adds the view to the
 * root. Two static factories create a render container or a default VtPlayer on their own.
 */
package app.videocontrol;

import android.content.Context;
import android.view.ViewGroup;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.videotransmission.VideoTransmissionController;
import com.dorratec.videotransmission.VideoTransmissionScale;

import app.video.player.VtPlayer;
import app.video.player.VtRenderView;
import video.player.RenderContainer;
import video.player.VideoPlayer;

public class VideoTransmissionView extends VideoTransmissionController {

    public VideoTransmissionView(ViewGroup root) {
        this(root, null, null);
    }

    public VideoTransmissionView(ViewGroup root, FilterManager filterManager) {
        this(root, null, filterManager);
    }

    public VideoTransmissionView(ViewGroup root, VideoTransmissionScale scale) {
        this(root, scale, null);
    }

    public VideoTransmissionView(ViewGroup root, VideoTransmissionScale scale, FilterManager filterManager) {
        super(new VtRenderView(root.getContext(), 0), scale, filterManager);
        // Attaches the inherited view field to the given root layout so the render output appears
        // inside it.
        root.addView(view);
    }

    public static RenderContainer createBridge(Context context) {
        return new VtRenderView(context, 0);
    }


    public static VideoPlayer createDefaultBridge() {
        return new VtPlayer();
    }
}
