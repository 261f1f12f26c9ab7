/*
 * Narrows RxJava's onError to UdpInteractiveException; an error of any other type reaches no
 * handler.
 */
package com.dorratec.zysocket.udp.interactive;

import io.reactivex.Observer;

public interface UdpInteractiveObserver<T> extends Observer<T> {

    @Override
    default void onError(Throwable t) {
        if (t instanceof UdpInteractiveException) {
            onError((UdpInteractiveException) t);
        }
    }

    void onError(UdpInteractiveException e);


}
