/*
 * Adapts the one-shot full state read into an RxJava source: each subscription, retries included,
 * starts a new read that emits one state and completes, or signals an error.
 */
package app.camera.control;

import com.dorratec.remoteprotocol.data.StateInfoData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ConnectStateObservable implements ObservableOnSubscribe<StateInfoData> {
    public ConnectStateObservable() {
    }

    @Override
    public final void subscribe(ObservableEmitter<StateInfoData> s) {
        ConnectUseCase.subscribeConnectEvents(s);
    }
}
