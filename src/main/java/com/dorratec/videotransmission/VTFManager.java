/*
 * Builds a video-transmission player view for the chosen backend type and hands it to
 * VtFilterManager with an optional scale and filter manager. It then attaches the inherited player
 * view to the caller's container. The shorter constructors pass null for a missing scale or filter
 * manager, and the chosen type is kept for getVtType.
 */
package com.dorratec.videotransmission;

import android.content.Context;
import android.view.ViewGroup;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.vt.ijkplayer.IjkManager;
import com.dorratec.vt.ijkplayer.PlayerView;
import com.dorratec.vt.videotransmissioninterface.BasePlayerView;
import com.dorratec.vt.videotransmissioninterface.IVideoTransmissionManager;
import com.dorratec.vt.vtplayer.VtManager;
import com.dorratec.vt.vtplayer.VtPlayerView;

/**
 * 描述:VideoTransmission and filter manager
 */
public class VTFManager extends VtFilterManager {

    private VtType vtType;

    public VTFManager(VtType type, ViewGroup playView, VideoTransmissionScale scale, FilterManager filterManager) {
        // The view is created inside the super argument list because Java allows no statement
        // before super; it is built from the container's context.
        super(getPlayView(type, playView.getContext()), scale, filterManager);
        playView.addView(mPlayerView);
        vtType = type;
    }

    public VTFManager(VtType type, ViewGroup playView, VideoTransmissionScale scale) {
        this(type, playView, scale, null);
    }

    public VTFManager(VtType type, ViewGroup playView, FilterManager filterManager) {
        this(type, playView, null, filterManager);
    }

    public VTFManager(VtType type, ViewGroup playView) {
        this(type, playView, null, null);
    }

    /**
     * IJK and VTMANAGER each map to their own view class; any other type yields null.
     */
    private static BasePlayerView getPlayView(VtType type, Context context) {
        switch (type) {
            case IJK:
                return new PlayerView(context);
            case VTMANAGER:
                return new VtPlayerView(context);
            default:
                return null;
        }
    }

    private static IVideoTransmissionManager getVtManager(VtType type) {
        switch (type) {
            case IJK:
                return new IjkManager();
            case VTMANAGER:
                return new VtManager();
            default:
                return null;
        }
    }

    public VtType getVtType() {
        return vtType;
    }
}
