/*
 * Holds a tick observer and accepts one object by casting it to the reactive disposable type, so
 * any other type makes accept throw ClassCastException.
 */
package com.dorratec.common.util;

import function.Consumer2;

public final class DisposableConsumer implements Consumer2 {
    public final LongValidator.TickObserver callback;

    public DisposableConsumer(LongValidator.TickObserver tickObserver) {
        this.callback = tickObserver;
    }

    @Override // function.Consumer2
    public final void accept(Object obj) {
        io.reactivex.disposables.b_2 disposable = (io.reactivex.disposables.b_2) obj;
    }
}
