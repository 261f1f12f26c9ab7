/*
 * Interface for player views. Its only member is the nested listener type that ExoVideoView uses
 * to report errors.
 */
package com.dorratec.zyplayer;

/**
 * A video player view's events.
 */
public interface Player {

    /**
     * An event (an error) of the player: what names it, extra adds detail. Returns true when
     * handled.
     */
    interface OnEventListener {
        boolean onEvent(Player player, int what, int extra);
    }
}
