/*
 * Observer interface whose default onError passes only UdpInteractiveException on to onUdpError;
 * every other throwable is ignored.
 */
package net.altevel;

import a9.g0_2;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import e9.e_2;

public interface UdpErrorListener<T> extends g0_2<T> {

    @Override
    default void onError(@e_2 Throwable e) {
        if (e instanceof UdpInteractiveException) {
            onUdpError((UdpInteractiveException) e);
        }
    }

    void onUdpError(@e_2 UdpInteractiveException e);
}
