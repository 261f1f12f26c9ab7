/*
 * Casts each result value to Throwable and does nothing further with it; a non-null value of
 * another type throws ClassCastException.
 */
package app.videocontrol;

public final class ThrowableResultHandler implements ResultCallback{

    public ThrowableResultHandler() {
    }

    public ThrowableResultHandler(int unused) {
    }

    @Override
    public final void onResult(Object value) {
        Throwable e = (Throwable) value;
    }
}
