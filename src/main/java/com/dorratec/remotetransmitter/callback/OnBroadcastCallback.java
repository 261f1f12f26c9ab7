/*
 * Broadcast listener whose one added hook, onBroadcasting, defaults to doing nothing.
 */
package com.dorratec.remotetransmitter.callback;

public interface OnBroadcastCallback extends OnMainTreadInteractiveCallback {
    default void onBroadcasting() {
    }
}
