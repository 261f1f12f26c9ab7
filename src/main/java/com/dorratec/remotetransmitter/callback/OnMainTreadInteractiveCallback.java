/*
 * Package-private base that gives OnInteractiveCallback's onStart, onCompleted and onError empty
 * bodies, so scan and broadcast listeners override only what they need.
 */
package com.dorratec.remotetransmitter.callback;

import com.dorratec.zysocket.callback.OnInteractiveCallback;

interface OnMainTreadInteractiveCallback extends OnInteractiveCallback {
    @Override
    default void onStart() {

    }

    @Override
    default void onCompleted() {

    }

    @Override
    default void onError(String from, Throwable e, int code) {
    }
}
