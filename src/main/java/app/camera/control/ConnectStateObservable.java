package app.camera.control;

import rx.Emitter;
import rx.ObservableSource;

public final class ConnectStateObservable implements ObservableSource {
    public ConnectStateObservable() {
    }

    @Override
    public final void subscribe(Emitter s) {
        // Every subscription, including each retry, starts a new full state read.
        ConnectUseCase.subscribeConnectEvents(s);
    }
}
