/*
 * Generic contract for attaching and fetching a render view of type T.
 */
package com.dorratec.vt.videotransmissioninterface;

public interface IPlayerView<T> {
    void addRenderView();

    T getRenderView();
}
