/*
 * Forwards MediaPlayer2 error callbacks to VtMediaController.dispatchFrame, so player errors reach
 * the controller's frame callback and are always reported as handled.
 */
package app.video.player;

import media.player.MediaPlayer2;

public final class PlayerErrorForwarder implements MediaPlayer2.OnErrorListener {

    public final VtMediaController controller;

    public PlayerErrorForwarder(VtMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onError(MediaPlayer2 player, int what, int extra) {
        return VtMediaController.dispatchFrame(controller, player, what, extra);
    }
}
